/*
 * Keeps the notification switches as the bits of one int. onLoadData reads it from AppSettings,
 * updataNitificationList sets or clears a bit, and saveIgnore sends it to the device with command
 * 64 and persists it. getNitificationList redraws the fragment's toggles and rows from it. Every
 * update saves and redraws immediately.
 */
package com.fentevia.funkeep.function.notify;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.fentevia.funkeep.main.App;

import app.data.AppSettings;

import app.bluetooth2.CommandSender;

import app.fragment.SharedPrefsUtil;

import app.util.log.LogHelper;

import com.fentevia.library.utils.TypeConversion;

import contract.NotifyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 通知设置Presenter
 * notify_state的值，每个bit对应一个推送通知开关
 */
public final class NotifyPresenter implements NotifyContract.Presenter {
    /**
     * Typed as NotifyView but cast to NotifyFragment wherever widgets are touched, so it has to be
     * a NotifyFragment.
     */
    public final NotifyView view;
    public AppSettings settings;
    /**
     * A set bit i means the switch at position i is on; the positions used are 0 to 13, 15 to 17
     * and 31.
     */
    public int flags;

    /**
     * Writes itself into the fragment's presenter field, which is how the fragment gets its
     * presenter.
     */
    public NotifyPresenter(NotifyFragment view) {
        this.view = view;
        view.presenter = this;
    }

    @Override
    public void onVisibleChange() {
    }

    @Override
    public void onLoadData() {
        Log.e("","");
        // settings is first assigned here, so saveIgnore and getNitificationList depend on
        // onLoadData having run.
        settings = AppSettings.getInstance();
        flags = settings.notifyState;
        getNitificationList();
    }

    @Override
    public void getNitificationList() {
        boolean otherShow=false;
        boolean snapchatShow=false;
        String bleVersion =settings.blePactVersion;
        LogHelper.log("");

        // The version string loses its dots and is read as a number. "2.3" gives 23 and shows
        // snapchat, gmail and other; "2.2" gives 22 and shows only snapchat; a non-numeric string
        // shows none of them.
        if(!TextUtils.isEmpty(bleVersion)) {
            String regExp="\\.";
            try{
                int version=Integer.valueOf(bleVersion.replaceAll(regExp,""));
                if(version>=22){
                    snapchatShow=true;
                    if(version>=23){
                        otherShow=true;
                    }
                }
            }catch (NumberFormatException n){
                Log.e("","Abnormal parameter.");
            }
        }
        LogHelper.log("来这了 otherShow+="+otherShow+"snapchatShow=="+ snapchatShow);
        if(otherShow){
            ((NotifyFragment) view).llGmail.setVisibility(View.VISIBLE);
            ((NotifyFragment) view).llOther.setVisibility(View.VISIBLE);
        }else{
            ((NotifyFragment) view).llGmail.setVisibility(View.GONE);
            ((NotifyFragment) view).llOther.setVisibility(View.GONE);
        }
        if(snapchatShow){
            ((NotifyFragment) view).llSnapchat.setVisibility(View.VISIBLE);

        }else{
            ((NotifyFragment) view).llSnapchat.setVisibility(View.GONE);
        }
        List<Boolean> states = new ArrayList<>();
        for (int i = 0; i < 32; i++) {
            // With flags 5 (binary 101), the list is true at indices 0 and 2 and false at every
            // other index.
            states.add((flags & (1 << i)) != 0);
        }

        ((NotifyFragment) view).tbCall.setChecked(states.get(0));
        ((NotifyFragment) view).tbSms.setChecked(states.get(1));
        ((NotifyFragment) view).tbQQ.setChecked(states.get(2));
        ((NotifyFragment) view).tbWechat.setChecked(states.get(3));
        ((NotifyFragment) view).tbFacebook.setChecked(states.get(4));
        ((NotifyFragment) view).tbTwitter.setChecked(states.get(5));
        ((NotifyFragment) view).tbWhatsapp.setChecked(states.get(6));
        ((NotifyFragment) view).tbInstagram.setChecked(states.get(7));
        ((NotifyFragment) view).tbLinkedin.setChecked(states.get(8));
        ((NotifyFragment) view).tbMessenger.setChecked(states.get(9));
        ((NotifyFragment) view).tbSkype.setChecked(states.get(10));
        ((NotifyFragment) view).tbLine.setChecked(states.get(11));
        ((NotifyFragment) view).tbAlipay.setChecked(states.get(12));
        ((NotifyFragment) view).tbTaobao.setChecked(states.get(13));
        ((NotifyFragment) view).tbKakao.setChecked(states.get(15));
        ((NotifyFragment) view).tbSnapchat.setChecked(states.get(16));
        ((NotifyFragment) view).tbGmail.setChecked(states.get(17));
        ((NotifyFragment) view).tbOther.setChecked(states.get(31));

        // 18个开关依次对应bit 0-13、15-17和31
        boolean allSelected = true;
        // states has 32 entries, so i runs from 0 to 17. Indices 14 to 16 map to bits 15 to 17,
        // and 17 maps to bit 31, so i=17 reads states.get(31).
        for (int i = 0; i < states.size() - 14; i++) {
            Boolean state = states.get(i >= 14 && i <= 16 ? i + 1 : (i == 17 ? i + 14 : i));
            if (!state) {
                allSelected = false;
                break;
            }
        }
        ((NotifyFragment) view).allSelected = allSelected;
        ((NotifyFragment) view).tbAll.setChecked(allSelected);

        ((NotifyFragment) view).initializing=false;
    }

    /**
     * Sends the flags before storing them, then writes notifyState to both the settings object and
     * shared preferences.
     */
    public void saveIgnore() {
        CommandSender sender = CommandSender.getInstance();
        // the switches' bits, u16 before protocol 23, u32 from it on (as the watch's 0x40 answer reads)
        if (sender.clockHours < 23) {
            sender.sendCommand((byte) 64, Arrays.copyOf(TypeConversion.intToBytes(flags), 2));
        } else {
            sender.sendCommand((byte) 64, TypeConversion.intToBytes(flags));
        }
        settings.notifyState = flags;
        SharedPrefsUtil.putInt(App.instance, settings.notifyState, "notify_state");
    }

    @Override
    public void updataNitificationList(int itemPos, boolean enabled) {
        if (enabled) {
            // Flags 5 with itemPos 1 and enabled set become 7; disabling itemPos 0 after that
            // gives 6.
            flags = flags | (1 << itemPos);
        } else {
            flags = flags & ~(1 << itemPos);
        }
        // Saves and then redraws, so the toggles and the all switch always reflect the flags just
        // sent.
        saveIgnore();
        getNitificationList();
    }
}
