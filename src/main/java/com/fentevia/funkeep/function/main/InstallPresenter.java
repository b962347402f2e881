/*
 * Drives the device settings screen: it reads the shared device configuration and the main
 * service's connection state, and decides which rows, icons, texts and battery level the
 * InstallFragment shows. Connection events and device notifications reach it through two listeners
 * that onLoadData registers and detachView removes. Both listeners only post message codes to a
 * main-looper Handler, so all view changes happen on the UI thread. The presenter also opens the
 * step-goal picker, sends goal, find and unbind commands through CommandSender, and, when no
 * device is connected, clears the stored binding data itself.
 */
package com.fentevia.funkeep.function.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.fentevia.library.utils.TypeConversion;

import app.util.ResourceUtils;

import com.control.NumberPickerView;
import com.hein.funtest.R;
import com.fentevia.funkeep.bean.EventMainService;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.service.MainService;
import com.fentevia.funkeep.view.AlertDialogView;

import java.io.File;

import app.health.query.InstallPresenterContract;
import app.health.query.NumberPickerConfirmListener;

import app.callback.ListenerRegistry;
import app.callback.ByteListenerRegistry;
import com.fentevia.funkeep.inteface.IBleConnectListener;
import com.fentevia.funkeep.inteface.IDeviceCommandListener;

import app.data.DataBoxManager;
import app.data.AppSettings;
import app.bluetooth2.CommandSender;

import app.fragment.FileUtil;
import app.fragment.SharedPrefsUtil;
import app.fragment.LogUtil;
import org.greenrobot.eventbus.EventBus;

public final class InstallPresenter implements InstallContract.Presenter {

    public final InstallPresenterContract view;
    public final MainService mainService;
    /**
     * Shared settings object whose in-memory fields are read for the UI and, in unbindDevice and
     * updateGoalSteps, written together with their SharedPrefsUtil copies.
     */
    public AppSettings deviceConfig;
    public CommandSender commandSender;

    public InstallPresenter(InstallPresenterContract view) {
        this.mainService = App.instance.mainService;
        LogUtil.logError("InstallPresenter mainService=="+mainService);
        this.view = view;
        ((InstallFragment) view).presenter = this;
        DataBoxManager.getInstance();
        deviceConfig = AppSettings.getInstance();
        commandSender = CommandSender.getInstance();
    }

    /**
     * Runs on whatever thread reports the connection, so it only posts a message code and leaves
     * the view work to the handler below.
     */
    public final IBleConnectListener bleListener = new IBleConnectListener() {
        @Override
        public void connectSuccess() {
            // Codes 1 (success) and 2 (failure) get the same full refresh, because refreshDeviceUi
            // reads the live service state instead of trusting which callback fired.
            handler.sendEmptyMessage(1);
        }
        @Override
        public void connectFail() {
            handler.sendEmptyMessage(2);
        }
        @Override
        public void deviceConnecthing(boolean is) {
            // The boolean argument is ignored; any call just shows the connecting text.
            handler.sendEmptyMessage(0);
        }
    };

    /**
     * Only notifications are handled; responses to commands this presenter sends are ignored.
     */
    public final IDeviceCommandListener bleCallback = new IDeviceCommandListener() {
        @Override
        public void onResponse(byte command) { }
        @Override
        public void onReceive(byte command) {
            // Only command 0x27 triggers a battery redraw, from the value already cached in
            // deviceConfig.
            if (command == (byte) 0x27) {
                handler.sendEmptyMessage(3);
            }
        }
    };

    /**
     * Bound to the main looper so the fragment's views are touched only on the UI thread,
     * whichever thread posted the code.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Codes: 0 connecting text only, 1 and 2 full device and battery refresh, 3 battery
            // only; other codes are ignored.
            switch (msg.what) {
                case 1:
                case 2:
                    refreshDeviceUi();
                    refreshBattery();
                    break;
                case 0:
                    String state = ResourceUtils.getString(R.string.connecting);
                    ((InstallFragment) view).tvDeviceState.setText(state);
                    break;
                case 3:
                    refreshBattery();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 刷新设备信息和设备UI
     */
    public void refreshDeviceUi(){
        // Each feature row follows one bit of bleFunctionConfig; with the reset value 0xfffff
        // (bits 0 to 19 set) the page row is hidden, dial, drink and temperature rows are shown,
        // and the contacts row (bit 21) is hidden.
        int bleFunction = deviceConfig.bleFunctionConfig;
        // Unlike the other bits, a set bit 15 hides the row, so the check is == 0.
        boolean devicePageShowFunction = ((bleFunction & (1 << 15)) == 0); //主页显示 功能 0x8000 位含义相反
        InstallFragment fragment = (InstallFragment) view;
        LogUtil.logError("devicePageShowFunction++"+devicePageShowFunction);
        if (devicePageShowFunction) {
            fragment.llPageShow.setVisibility(View.VISIBLE);
        } else {
            fragment.llPageShow.setVisibility(View.GONE);
        }

        boolean deviceDialFunction = ((bleFunction & (1 << 16)) != 0); //表盘 功能
        LogUtil.logError("deviceDialFunction++"+deviceDialFunction);
        if (deviceDialFunction) {
            fragment.llDial.setVisibility(View.VISIBLE);
        } else {
            fragment.llDial.setVisibility(View.GONE);
        }

        boolean deviceDrinkFunction = ((bleFunction & (1 << 7)) != 0); //水量 功能 128
        LogUtil.logError("deviceDrinkFunction++"+deviceDrinkFunction);
        if (deviceDrinkFunction) {
            fragment.llDrink.setVisibility(View.VISIBLE);
        } else {
            fragment.llDrink.setVisibility(View.GONE);
        }

        boolean deviceTempFunction = ((bleFunction & (1 << 19)) != 0); //温度 功能
        LogUtil.logError("deviceTempFunction++"+deviceTempFunction);
        if (deviceTempFunction) {
            fragment.llTepm.setVisibility(View.VISIBLE);
        } else {
            fragment.llTepm.setVisibility(View.GONE);
        }

        boolean deviceContactsFunction = ((bleFunction & (1 << 21)) != 0); //联系人 功能
        LogUtil.logError("deviceContactsFunction++"+deviceContactsFunction);
        if (deviceContactsFunction) {
            fragment.llContacts.setVisibility(View.VISIBLE);
        } else {
            fragment.llContacts.setVisibility(View.GONE);
        }

        //设备显示
        boolean isBind = deviceConfig.deviceBound;
        String deviceName  = deviceConfig.deviceName;
        String deviceAddress = deviceConfig.deviceAddress;
        LogUtil.logError("mainService=="+mainService);
        LogUtil.logError("bind=="+isBind);
        String state = ResourceUtils.getString(R.string.blunoconnected);
        // The text starts as the not-connected string and only changes when a service exists and a
        // device is bound; an unbound device always shows that default.
        if (mainService != null && isBind) {
            int service_state = mainService.serviceState;
            // isConnected means serviceState 2; state 1 is shown as connecting and every other
            // value falls back to not connected.
            if (isConnected()){//连上了
                state = ResourceUtils.getString(R.string.bluconnected);
            }else if (service_state == 1){//正在连接
                state = ResourceUtils.getString(R.string.connecting);
            }else{//未连接成功
                state = ResourceUtils.getString(R.string.blunoconnected);
            }
        }
        Log.e("InstallPresenter", "getDeviceInfo: deviceName = " + deviceName);
        // An empty or missing stored name is shown as a fixed default so the label is never blank.
        if (deviceName == null || deviceName.equals(""))
            deviceName = "SmartWatch";
        fragment.tvDeviceName.setText(deviceName);
        fragment.tvDeviceState.setText(state);
        fragment.tvAddress.setText(deviceAddress);
        LogUtil.logError("showBtUnbind=="+isBind);
        LogUtil.logError("绑定==="+isConnected());
        // Three layouts: bound and connected, bound but offline (battery views stay visible, off
        // icon), and unbound, which hides the battery and turns the button into a connect prompt.
        if (isBind && isConnected()) {
            fragment.tvUnbind.setText(R.string.install_unbind);
            fragment.imgConnectState.setImageResource(R.mipmap.install_connect_state_on);
            fragment.imgDeviceIco.setImageResource(R.mipmap.install_device_on);
            fragment.imgBattery.setVisibility(View.VISIBLE);
            fragment.tvBattery.setVisibility(View.VISIBLE);
        } else if (isBind && !isConnected()) {
            fragment.imgBattery.setVisibility(View.VISIBLE);
            fragment.tvBattery.setVisibility(View.VISIBLE);
            fragment.tvUnbind.setText(R.string.install_unbind);
            fragment.imgDeviceIco.setImageResource(R.mipmap.install_device_on);
            fragment.imgConnectState.setImageResource(R.mipmap.install_connect_state_off);
        } else {
            fragment.imgBattery.setVisibility(View.GONE);
            fragment.tvBattery.setVisibility(View.GONE);
            fragment.tvUnbind.setText(R.string.install_connect_device);
            fragment.imgDeviceIco.setImageResource(R.mipmap.install_device_off);
            fragment.imgConnectState.setImageResource(R.mipmap.install_connect_state);
        }
    }

    @Override
    public boolean isBind() {
        // Reads only the cached flag; it does not check the live connection.
        return deviceConfig.deviceBound;
    }

    @Override
    public void findDevice() {
        // Sends command byte -128 with a one-byte zero payload.
        commandSender.sendCommand((byte) -128, new byte[1]);
    }

    /**
     * 刷新电池
     */
    @Override
    public void onVisibleChange() {
        // Redraws from cached values first, then posts the event so fresh battery data can come
        // back later through the listeners.
        refreshDeviceUi();
        refreshBattery();
        //刷新数据
        EventMainService eventMainService = new EventMainService("device_battery");
        EventBus.getDefault().post(eventMainService);
    }

    @Override
    public void onLoadData() {
        ListenerRegistry listenerRegistry = ListenerRegistry.getInstance();
        IBleConnectListener l = bleListener;
        if (l != null) {
            // The contains check keeps repeated onLoadData calls from adding the same listener
            // twice, which would double every UI refresh.
            if (!listenerRegistry.listeners.contains(l)) {
                listenerRegistry.listeners.add(l);
            }
        }

        ByteListenerRegistry byteListenerRegistry = ByteListenerRegistry.getInstance();
        byteListenerRegistry.register(bleCallback);
    }

    @Override
    public void setPickerGoalValue() {
        int goal = deviceConfig.bleGoalStep;
        // Picker entries are the strings "1000" to "99000" in steps of 1000, so entry i stands for
        // (i + 1) * 1000 steps.
        String[] values = new String[99];
        // 得到的价值从 1000 开始
        for (int index = 1; index <= 99; index++) {
            values[index - 1] = index + "000";
        }

        int currentIndex = 0;
        // Example: a goal of 8000 gives 8000 / 1000 - 1 = 7, the index of "8000"; 500 gives -1 and
        // 100000 gives 99, and both are outside the list and reset to index 0.
        int realGoal = goal / 1000 - 1;
        if (realGoal < 0 || realGoal >= 99) currentIndex = 0;
        else currentIndex = realGoal;
        InstallFragment fragment = (InstallFragment) view;
        View dialogView = ResourceUtils.inflate(R.layout.dialog_item_prcker);
        NumberPickerView picker = (NumberPickerView) dialogView.findViewById(R.id.picker_dialog_single);
        picker.setFocusable(true);
        picker.setFocusableInTouchMode(true);
        picker.setDisplayedValues(values);
        picker.setValue(currentIndex);
        AlertDialogView dialog = new AlertDialogView(fragment.activity);
        dialog.title = ResourceUtils.getString(R.string.install_goal_step);
        dialog.setInflateVeiw(dialogView);
        dialog.unit = ResourceUtils.getString(R.string.install_step_unit);
        dialog.textColor = ResourceUtils.getColor(R.color.toolbarbg);
        String cancel = ResourceUtils.getString(R.string.cancel);
        // Confirming hands the picker and its value list to NumberPickerConfirmListener, which
        // holds the fragment to report the choice.
        dialog.setButtons(ResourceUtils.getString(R.string.ok), cancel, new NumberPickerConfirmListener(fragment, picker, values));
        dialog.show();
    }

    /**
     * 解绑设备
     */
    @Override
    public void unbindDevice() {
        // The update directory is emptied on both paths, before the connected check.
        File file = FileUtil.getUpdateDir(App.instance);
        FileUtil.clearDir(file.getPath());
        // While connected only command 98 is sent and nothing local is cleared here; the local
        // reset below runs only when no device is connected.
        if (isConnected()) {
            commandSender.sendCommand((byte) 98, new byte[]{0x01});
        } else {
            // Each field is reset in memory and in SharedPrefsUtil as a pair, so the next start
            // reads the same unbound state.
            deviceConfig.deviceBound = false;
            SharedPrefsUtil.putBoolean(App.instance, "device_bind", false);
            deviceConfig.deviceAddress = "";
            SharedPrefsUtil.putString(App.instance, "device_address", "");
            deviceConfig.deviceName = "";
            SharedPrefsUtil.putString(App.instance, "device_name", "");

            //删除设备标记
            deviceConfig.bleFirmwareVersion = "";
            SharedPrefsUtil.putString(App.instance,"ble_firmwa_version","");
            deviceConfig.bleUiVersion = "";
            SharedPrefsUtil.putString(App.instance,"ble_ui_version","");
            deviceConfig.blePactVersion = "";
            SharedPrefsUtil.putString(App.instance,"ble_pact_version","");
            deviceConfig.bleSerialNumber = 0;
            // putInt takes the value before the key, unlike putString and putBoolean.
            SharedPrefsUtil.putInt(App.instance,0,"ble_serial_number");
            // 0xfffff sets bits 0 to 19, so refreshDeviceUi treats those features as present and
            // bit 21 as absent until a device reports its own configuration.
            deviceConfig.bleFunctionConfig = 0xfffff;
            SharedPrefsUtil.putInt(App.instance,0xfffff,"ble_function_config");
            deviceConfig.homeModule = 63;
            SharedPrefsUtil.putInt(App.instance,63,"home_module");
            deviceConfig.bleSportMode = 15;
            SharedPrefsUtil.putInt(App.instance,15,"ble_sport_mode");
            deviceConfig.bleHourSystem = false;
            SharedPrefsUtil.putBoolean(App.instance,"ble_hour_system",false);
            deviceConfig.bleRaiseHand = false;
            SharedPrefsUtil.putBoolean(App.instance,"ble_raise_hand",false);

            //电量清零
            LogUtil.logError("unbindDevice  电量为 0");
            deviceConfig.bleDeviceBattery = 0;
            SharedPrefsUtil.putInt(App.instance, 0, "ble_device_battery");

            deviceConfig.functionSerial = "";
            SharedPrefsUtil.putString(App.instance,"function_serial","");
            deviceConfig.functionSerial1 = "";
            SharedPrefsUtil.putString(App.instance,"function_serial1","");
            deviceConfig.connectCallByBluetooth = true;
            SharedPrefsUtil.putBoolean(App.instance, "connect_call_bt",true);

            // Redraw right away so the screen shows the unbound layout and an empty battery
            // without waiting for an event.
            refreshDeviceUi();
            refreshBattery();
        }
    }

    @Override
    public void detachView() {
        ListenerRegistry listenerRegistry = ListenerRegistry.getInstance();
        IBleConnectListener l = bleListener;
        // Removal is guarded by a null check on the list; the byte callback is unregistered on
        // every call.
        if (listenerRegistry.listeners != null) {
            listenerRegistry.listeners.remove(l);
        }
        ByteListenerRegistry byteListenerRegistry = ByteListenerRegistry.getInstance();
        byteListenerRegistry.unregister(bleCallback);
    }

    @Override
    public boolean isConnected() {
        // With no service there is no connection, so the UI falls back to the not-connected
        // layout.
        if (mainService == null) {
            return false;
        }
        int service_state = mainService.serviceState;
        // Only state 2 counts as connected; state 1 (connecting) and every other value return
        // false.
        if (service_state == 2) {
            return true;
        }
        return false;
    }

    public void refreshBattery() {
        boolean hasInstall = isConnected();
        // The empty-battery icon is the default, kept both when offline and for a cached level of
        // 10 or below.
        int level = R.mipmap.install_battery0;
        if (hasInstall) {
            int battery = deviceConfig.bleDeviceBattery;
            // Thresholds are strict: 95 gives the 100 icon, 90 the 80 icon, 60 the 40 icon, 35 the
            // 20 icon, 15 the 10 icon.
            if (battery > 90) {
                level = R.mipmap.install_battery100;
            } else if (battery > 70) {
                level = R.mipmap.install_battery80;
            } else if (battery > 50) {
                level = R.mipmap.install_battery40;
            } else if (battery > 30) {
                level = R.mipmap.install_battery20;
            } else if (battery > 10) {
                level = R.mipmap.install_battery10;
            }
            // Offline shows an empty label instead of a stale percentage.
            String strValue = battery + "%";
            ((InstallFragment) view).showBattery(level, strValue);
        } else {
            ((InstallFragment) view).showBattery(R.mipmap.install_battery0, "");
        }
    }

    @Override
    public void updateGoalSteps(int value) {
        // The goal is saved in memory and in preferences before it is sent, so it is kept even if
        // the device does not receive the command.
        deviceConfig.bleGoalStep = value;
        SharedPrefsUtil.putInt(App.instance, value, "ble_goal_step");
        CommandSender cs = CommandSender.getInstance();
        // Command 1 carries the goal converted by TypeConversion.intToBytes.
        cs.sendCommand((byte) 1, TypeConversion.intToBytes(value));
    }

}
