/*
 * Builds the list of watch dial themes for the fragment and sends the user's dial choice to the
 * device. onLoadData gets CommandSender and registers the listener, and onVisibleChange then sends
 * config request 25. The device replies drive a chain: 25 leads to request 26, and 26 posts to
 * ThemeHandler, which loads theme pictures from the cached JSON or fetches them from the server.
 * loadThemePictures feeds buildDialList and addMoreFooter, and onIndexChanged persists a new
 * selection and sends it to the device. selectedIndex and dialCount are shared between these
 * steps.
 */
package com.fentevia.funkeep.function.dial;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ResourceUtils;
import app.util.WeatherUtils;
import app.util.log.LogHelper;

import com.control.recycler.BaseTurboAdapter;
import com.hein.funtest.R;
import com.fentevia.funkeep.bean.ItemDial;
import com.fentevia.funkeep.bean.PicBean;
import com.fentevia.funkeep.bean.ThemePictureData;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.net.ApiRetrofit;
import com.fentevia.funkeep.net.api.ApiServiceUpdate;

import app.bluetooth2.CommandSender;

import app.callback.ByteListenerRegistry;

import device.data.Theme;

import app.data.AppSettings;

import dial.view.DialSettingPresenter;
import dial.view.DialSettingCallback;
import dial.view.DialUpdateObserver;

import app.fragment.LogUtil;
import app.fragment.SharedPrefsUtil;

import com.fentevia.funkeep.inteface.IDeviceCommandListener;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.google.gson.Gson;

public final class DialPresenter implements DialSettingCallback {
    public final DialSettingPresenter view;
    public final AppSettings deviceConfig;
    public final ThemeHandler themeHandler = new ThemeHandler();
    public final DeviceCallback bleListener = new DeviceCallback();
    public CommandSender bleCommander;

    /**
     * Bit i set means item i can be edited; for example 0b101 makes items 0 and 2 editable.
     */
    public int supportMask;
    public int dialCount;
    public int selectedIndex;


    public DialPresenter(DialFragment dialFragment) {
        view = dialFragment;
        dialFragment.presenter = this;
        deviceConfig = AppSettings.getInstance();
    }

    /**
     * The list holds the given thumbnails, then the extra-dial URL if present, then placeholder
     * icons until there are dialCount items. For example, 3 URLs plus the extra one with dialCount
     * 6 adds 2 placeholders; a list already at dialCount or longer is not trimmed.
     */
    public void buildDialList(List<PicBean> thumbList) {
        String moreDia;
        moreDia = deviceConfig.getBribeViaData();
        if (moreDia != null && !moreDia.equals("")) {
            PicBean picBean1 = new PicBean();
            picBean1.setPicurl(moreDia);
            thumbList.add(picBean1);
        }

        if (dialCount > thumbList.size()) {
            int missing = dialCount - thumbList.size();
            for (int i = 0; i < missing; i++) {
                PicBean picBean2 = new PicBean();
                picBean2.setPicid(R.mipmap.dial_icon);
                thumbList.add(picBean2);
            }
        }

        Log.e("TAG", "moreDiaUrl" + moreDia);


        // Set by DialEditPresenter after a successful upload; it is consumed once here so that the
        // edited dial is selected a single time.
        if (deviceConfig.isEdit) {
            deviceConfig.isEdit = false;
            SharedPrefsUtil.putBoolean(App.context, "isedit", false);
            selectedIndex = deviceConfig.editDialCount;
        }

        List<ItemDial> itemList = new ArrayList<>();
        for (int i = 0; i < thumbList.size(); i++) {
            // Names are 1-based, so item 0 is shown as the theme string followed by "1".
            String name = ResourceUtils.getString(R.string.dial_theme) + (i + 1);
            boolean isEditable = (supportMask & (1 << i)) != 0;
            ItemDial data = new ItemDial();
            data.setSelected(i == selectedIndex);
            data.setDialName(name);
            data.setSupportEdit(isEditable);
            data.setPictureurl(thumbList.get(i).getPicurl());
            data.setPictureid(thumbList.get(i).getPicid());
            itemList.add(data);
        }

        DialFragment dialFragment = (DialFragment) view;
        LogUtil.logError("获取主题表盘" + itemList.size());
        dialFragment.adapter.setData(itemList);
        dialFragment.rvDial.setAdapter(dialFragment.adapter);

    }

    @Override
    public void onVisibleChange() {
        // bleCommander is only assigned in onLoadData, so that must have run first.
        bleCommander.sendRequestConfig((byte) 25, new byte[0]);
    }


    @Override
    public void onLoadData() {
        bleCommander = CommandSender.getInstance();
        ByteListenerRegistry.getInstance().register(bleListener);
    }

    @Override
    public void onIndexChanged(int pos) {
        int last = selectedIndex;
        DialFragment dialFragment = (DialFragment) view;
        BaseTurboAdapter adapter = dialFragment.adapter;
        // Only clears the old highlight when the old index is inside the current item list; the
        // payload 0 asks for a partial rebind of that row.
        if (adapter != null && last >= 0 && last < adapter.items.size()) {
            ((ItemDial) adapter.items.get(last)).setSelected(false);
            dialFragment.adapter.notifyItemChanged(last, Integer.valueOf(0));
        }

        deviceConfig.dialIndex = pos;
        // Saved even when Bluetooth is not connected, so the choice persists without reaching the
        // device.
        SharedPrefsUtil.putInt(App.context, deviceConfig.dialIndex, "dial_index");

        if (WeatherUtils.isBluetoothConnected()) {
            Theme theme = new Theme();
            theme.count = dialCount;
            theme.dialIndex = pos;

            CommandSender bleCommander = CommandSender.getInstance();
            // Payload is [count, index], each reduced to its low 8 bits; for example 5 dials with
            // pos 2 sends {5, 2}.
            byte[] data = new byte[2];
            data[0] = (byte) (theme.count & 0xff);
            data[1] = (byte) (theme.dialIndex & 0xff);
            bleCommander.sendCommand((byte) 25, data);
        }

        selectedIndex = pos;
    }

    @Override
    public void onFinished() {
        ByteListenerRegistry.getInstance().unregister(bleListener);
    }

    private final class DeviceCallback implements IDeviceCommandListener {
        @Override
        public void onReceive(byte command) {
            // Command 25 is answered by requesting 26. Command 26 triggers the picture load, and
            // requests 28 too when bit 0x40000 of bleFunctionConfig is set.
            if (command == 25) {
                LogHelper.log("==" + command);
                bleCommander.sendRequestConfig((byte) 26, new byte[0]);
            } else if (command == 26) {
                int dialCount1 = deviceConfig.dialCount;
                int dialIndex = deviceConfig.dialIndex;
                Log.e("TAG", "onReceive****dialCount----" + dialCount1);
                Log.e("TAG", "onReceive****dialIndex----" + dialIndex);

                themeHandler.sendEmptyMessage(0);

                boolean isNewDial = (deviceConfig.bleFunctionConfig & 0x40000) != 0;
                if (isNewDial) {
                    bleCommander.sendRequestConfig((byte) 28, new byte[0]);
                }
            }
        }

        @Override
        public void onResponse(byte command) {
        }
    }

    /**
     * Remembers which adapter already has the footer, so repeated loads do not add a second one; a
     * new adapter instance gets its own.
     */
    private BaseTurboAdapter footerAdapter;

    public void addMoreFooter() {
        boolean isNewDial = (deviceConfig.bleFunctionConfig & 0x40000) != 0;
        if (isNewDial) {
            DialFragment dialFragment = (DialFragment) view;
            if (footerAdapter == dialFragment.adapter) {
                return;
            }
            footerAdapter = dialFragment.adapter;
            View footerView = ResourceUtils.inflate(R.layout.item_dial_data_foot);
            footerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            ((TextView) footerView.findViewById(R.id.tv_dial_item_more))
                    .setOnClickListener(v -> dialFragment.addFootClick(v));
            dialFragment.adapter.addFooterView(footerView);
        }
    }

    public void loadThemePictures(String themePictureData) {
        LogUtil.logError("getThemePicture");
        List<PicBean> thumbList = new ArrayList<>();
        ThemePictureData bean = (ThemePictureData) new Gson().fromJson(themePictureData, ThemePictureData.class);
        // A missing body or a code other than "0" falls back to placeholder icons for every dial
        // the device reports.
        if (bean == null || !bean.getCode().equals("0")) {
            dialCount = deviceConfig.dialCount;
            selectedIndex = deviceConfig.dialIndex;

            String moreDia = deviceConfig.getBribeViaData();
            if (moreDia != null && !moreDia.equals("")) {
                // One slot is reserved for the extra-dial URL that buildDialList appends; for
                // example, 5 dials become 4 placeholders plus that URL.
                dialCount -= 1;
            }
            for (int i = 0; i < dialCount; i++) {
                PicBean picBean = new PicBean();
                picBean.setPicid(R.mipmap.dial_icon);
                thumbList.add(picBean);
            }

            supportMask = deviceConfig.dialSupportEdit;

            // More than 30 dials sends command 9 with 0x00 and closes the activity, though the
            // list below is still built.
            if (dialCount > 30) {
                bleCommander.sendCommand((byte) 9, new byte[]{0x00});
                ((DialFragment) view).activity.finish();
            }

            buildDialList(thumbList);
            addMoreFooter();
        } else {
            List<String> picurl = bean.getALL();
            // An empty or missing URL list leaves the list and the cache untouched.
            if (picurl != null && picurl.size() > 0) {
                for (int i = 0; i < picurl.size(); i++) {
                    PicBean picBean = new PicBean();
                    picBean.setPicurl(picurl.get(i));
                    thumbList.add(picBean);
                }

                // Caching the JSON makes ThemeHandler skip the network request on later loads.
                deviceConfig.themePictureData = themePictureData;
                SharedPrefsUtil.putString(App.context, "themePictureData", themePictureData);

                dialCount = deviceConfig.dialCount;

                selectedIndex = deviceConfig.dialIndex;

                Log.e("TAG", "dialCount--" + dialCount);
                Log.e("TAG", "dialIndex--" + selectedIndex);

                supportMask = deviceConfig.dialSupportEdit;

                if (dialCount > 30) {
                    bleCommander.sendCommand((byte) 9, new byte[]{0x00});
                    ((DialFragment) view).activity.finish();
                }

                buildDialList(thumbList);
                addMoreFooter();
            }
        }
    }

    private final class ThemeHandler extends Handler {
        ThemeHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // An empty cache starts a server request keyed by the device serial number,
                    // and its result goes to DialUpdateObserver; otherwise the cached JSON is
                    // parsed directly on the main thread.
                    String themePictureData = deviceConfig.themePictureData;
                    Log.e("TAG", "themePictureData--" + themePictureData);
                    if (themePictureData.equals("")) {
                        LogHelper.log("走 if");
                        ApiServiceUpdate updateApi = ApiRetrofit.getInstance().getApiServiceUpdate();
                        LogHelper.log("preferencesHelper.getSerialNumber()==" + deviceConfig.bleSerialNumber);
                        LogHelper.log("appUpdate==" + updateApi.toString());
                        updateApi.getThemePicture(deviceConfig.bleSerialNumber)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DialUpdateObserver(DialPresenter.this));

                    } else {
                        LogHelper.log("else ");
                        loadThemePictures(themePictureData);
                    }
                    break;
            }

            super.handleMessage(msg);

        }


    }
}
