/*
 * Presenter behind the settings screen: it reads and writes the shared AppSettings singleton,
 * mirrors most changes into SharedPrefsUtil under a string key, sends one-byte commands through
 * CommandSender, and pushes results into MineFragment fields. The view passed in must be a
 * MineFragment, since nearly every method casts to it. Device replies arrive through bleListener,
 * which onLoadData registers and detachView removes, and a dormant reply is handed to
 * messageHandler so the view updates on the main thread. The set*Dialog methods only build and
 * show dialogs, giving each button handler the fragment and the RadioGroup built there.
 */
package com.fentevia.funkeep.function.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseLazyFragment;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.service.MainService;
import com.fentevia.funkeep.view.AlertDialogView;

import java.util.Locale;

import com.fentevia.funkeep.inteface.IDeviceCommandListener;
import app.bluetooth2.CommandSender;
import app.callback.ByteListenerRegistry;
import app.data.AppSettings;
import app.data.ClearTodayDataTask;
import app.data.DataBoxManager;
import com.fentevia.funkeep.thread.CachedThreadProxy;
import app.event.EventRegistrar;
import app.findphone.WeatherManager;
import app.fragment.BitmapUtil;
import app.fragment.ChannelUtil;
import app.fragment.FileUtil;
import app.fragment.LocaleUtil;
import app.fragment.LogUtil;
import app.fragment.SharedPrefsUtil;
import app.health.query.HomeViewContract;
import app.health.query.PressureQueryTask;
import app.health.query.SportQueryTask;
import app.temp.DormantQueryCallback;
import app.util.ResourceUtils;

public final class MinePresenter implements MineContract.Presenter {
    /**
     * In-memory copy of the settings; most setters below change a field here and write the
     * matching SharedPrefs key, so both must be kept equal when adding a setting.
     */
    public AppSettings deviceConfig;
    public CommandSender bleManager;
    public final HomeViewContract view;

    /**
     * Bound to the main looper, so view updates run on the UI thread whatever thread sends the
     * message. Message 0 redraws the whole screen, and message 1 only reloads the stored dormant
     * mode and shows it.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    refreshView();
                    break;
                case 1:
                    int dormantTime = SharedPrefsUtil.getInt2(App.instance, 2, "ble_dormant");
                    ((MineFragment) view).setDormantTime(dormantTime);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Only type 27 acts, and 27 is both the command sent by setDormantTime and the 0x1B query in
     * refreshView, so a dormant reply leads to message 1. Type 39 and every other type are
     * ignored, and onResponse does nothing.
     */
    public final IDeviceCommandListener bleListener = new IDeviceCommandListener() {
        @Override
        public void onReceive(byte type) {
            switch (type) {
                case 39:
                    break;
                case 27:
                    messageHandler.sendEmptyMessage(1);
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onResponse(byte dataType) {
        }
    };

    /**
     * Links view and presenter both ways by writing itself into the fragment's presenter field; a
     * view that is not a MineFragment fails here with ClassCastException.
     */
    public MinePresenter(HomeViewContract view) {
        this.view = view;
        ((MineFragment) this.view).presenter = this;
        deviceConfig = AppSettings.getInstance();
        bleManager = CommandSender.getInstance();
    }

    @Override
    public void onVisibleChange() {
        // Redraws first, so in zh-CN the switch still shows the old googleFitOpen value on this
        // pass, but the row is hidden below anyway.
        refreshView();
        //设置头像
        String userPortraitPath = deviceConfig.userPortraitPath;
        // The portrait is decoded from disk on every visibility change; an empty path or an
        // undecodable file leaves the current image in place.
        if (!ChannelUtil.isEmpty(userPortraitPath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(userPortraitPath);
            if (!ChannelUtil.isEmpty(bitmap)) {
                bitmap = BitmapUtil.toRoundBitmap(bitmap);
                ((MineFragment) view).imgPortrait.setImageBitmap(bitmap);
            }
        }
        // 如果是国内，隐藏且关闭谷歌数据同步
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // Only the exact pair zh plus CN counts, so zh with another country keeps the row. The
        // forced false is also persisted, not just applied for this session.
        if (language.equals("zh") && country.equals("CN")) {
            deviceConfig.googleFitOpen = false;
            SharedPrefsUtil.putBoolean(App.instance, "googlefit_open", false);
            ((MineFragment) view).llGoogleFit.setVisibility(View.GONE);
        } else {
            ((MineFragment) view).llGoogleFit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadData() {
        // Must be paired with detachView; otherwise the registry keeps a reference to this
        // presenter and, through it, the fragment.
        ByteListenerRegistry.getInstance().register(bleListener);
    }

    @Override
    public void detachView() {
        ByteListenerRegistry.getInstance().unregister(bleListener);
    }

    @Override
    public void setRaiseHand(boolean checked) {
        // Unchanged values are skipped, so no redundant command goes out. On is sent as byte 0x03
        // and off as 0x00 with command 8, and only then are the field and prefs updated.
        if (checked != deviceConfig.bleRaiseHand) {
            byte[] data = new byte[1];
            if (checked) {
                data[0] = 0x03;
            } else {
                data[0] = 0x00;
            }
            bleManager.sendCommand((byte) 8, data);
            deviceConfig.bleRaiseHand = checked;
            SharedPrefsUtil.putBoolean(App.instance,
                    "ble_raise_hand", checked);
        }
    }

    @Override
    public void setNightStatus(boolean checked) {
        // Only persisted; there is no deviceConfig field or device command for this setting.
        SharedPrefsUtil.putBoolean(App.instance,
                "night_status", checked);
    }

    @Override
    public void setGoogleFitOpen(boolean checked) {
        deviceConfig.googleFitOpen = checked;
        SharedPrefsUtil.putBoolean(App.instance, "googlefit_open", checked);
    }

    @Override
    public void cutPhotoResult(String file) {
        // The path is stored even when null, which clears the saved portrait; a null or
        // undecodable file skips the image update and leaves the old picture showing.
        deviceConfig.userPortraitPath = file;
        SharedPrefsUtil.putString(App.instance,
                "user_portrait_path", file);
        if (file != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(file);
            if (bitmap != null) {
                bitmap = BitmapUtil.toRoundBitmap(bitmap);
                ((MineFragment) view).imgPortrait.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void setTimeModeDialog() {
        boolean bleHourSystem = deviceConfig.bleHourSystem;
        BaseLazyFragment fragment = (MineFragment) view;
        View dialogView = ResourceUtils.inflate(R.layout.dialog_item_radio);
        RadioGroup group = (RadioGroup) dialogView.findViewById(R.id.rg_dialog_item);
        TextView item0 = (RadioButton) dialogView.findViewById(R.id.rb_dialog_item0);
        TextView item1 = (RadioButton) dialogView.findViewById(R.id.rb_dialog_item1);
        item0.setText(R.string.mine_time_mode24);
        item1.setText(R.string.mine_time_mode12);
        // Item1 carries the 12-hour label, so true (12-hour) preselects it and false preselects
        // item0 (24-hour).
        if (bleHourSystem) {
            group.check(R.id.rb_dialog_item1);
        } else {
            group.check(R.id.rb_dialog_item0);
        }
        AlertDialogView dialog = new AlertDialogView(fragment.activity);
        dialog.title = ResourceUtils.getString(R.string.mine_time_mode);
        dialog.setInflateVeiw(dialogView);
        String cancel = ResourceUtils.getString(R.string.cancel);
        String ok = ResourceUtils.getString(R.string.ok);
        dialog.textColor = ResourceUtils.getColor(R.color.textRed);
        dialog.setButtons(ok, cancel, new SportQueryTask(fragment, group));
        dialog.show();
    }

    @Override
    public void setTimeMode(boolean checked) {
        // Only a real change is sent: 12-hour (true) sends 0x01 as command 21, while 24-hour
        // leaves the new array at its default 0x00. Prefs and the label follow, using the same
        // texts as refreshView.
        if (checked != deviceConfig.bleHourSystem) {
            byte[] data = new byte[1];
            if (checked) {
                data[0] = (byte) 0x01;
            }
            bleManager.sendCommand((byte) 21, data);
            deviceConfig.bleHourSystem = checked;
            SharedPrefsUtil.putBoolean(App.instance,
                    "ble_hour_system", checked);
            // update
            MineFragment fragment = (MineFragment) view;
            if (checked) {
                fragment.tvTimeMode.setText(R.string.mine_time_mode12);
            } else {
                fragment.tvTimeMode.setText(R.string.mine_time_mode24);
            }
        }
    }

    @Override
    public void setMetricDialog() {
        boolean bleMetricSystem = deviceConfig.bleMetricSystem;
        BaseLazyFragment fragment = (MineFragment) view;
        View dialogView = ResourceUtils.inflate(R.layout.dialog_item_radio);
        RadioGroup group = (RadioGroup) dialogView.findViewById(R.id.rg_dialog_item);
        TextView item0 = (RadioButton) dialogView.findViewById(R.id.rb_dialog_item0);
        TextView item1 = (RadioButton) dialogView.findViewById(R.id.rb_dialog_item1);
        item0.setText(R.string.mine_metric);
        item1.setText(R.string.mine_imperial);
        // The order is the reverse of the time dialog: metric is item0, so true checks item0 and
        // false checks item1.
        if (bleMetricSystem) {
            group.check(R.id.rb_dialog_item0);
        } else {
            group.check(R.id.rb_dialog_item1);
        }
        AlertDialogView dialog = new AlertDialogView(fragment.activity);
        dialog.title = ResourceUtils.getString(R.string.mine_metric_mode);
        dialog.setInflateVeiw(dialogView);
        String cancel = ResourceUtils.getString(R.string.cancel);
        String ok = ResourceUtils.getString(R.string.ok);
        dialog.textColor = ResourceUtils.getColor(R.color.textRed);
        dialog.setButtons(ok, cancel, new PressureQueryTask(fragment, group));
        dialog.show();
    }

    @Override
    public void setMetric(boolean checked) {
        // The byte is inverted compared with setTimeMode: metric (true) sends 0x00 and imperial
        // sends 0x01 as command 19.
        if (checked != deviceConfig.bleMetricSystem) {
            byte[] data = new byte[1];
            if (!checked) {
                data[0] = (byte) 0x01;
            }
            bleManager.sendCommand((byte) 19, data);
            deviceConfig.bleMetricSystem = checked;
            SharedPrefsUtil.putBoolean(App.instance,
                    "ble_metric_system", checked);
            // update
            MineFragment fragment = (MineFragment) view;
            if (checked) {
                fragment.tvMetricMode.setText(R.string.mine_metric);
            } else {
                fragment.tvMetricMode.setText(R.string.mine_imperial);
            }
        }
        // These three posts run even when the value did not change, so anything listening for
        // event 10005 with keys 0, 1 and 2 is notified on every call.
        EventRegistrar.post(10005, 0 + "");
        EventRegistrar.post(10005, 1 + "");
        EventRegistrar.post(10005, 2 + "");
    }

    @Override
    public void setDormantTimeDialog() {
        int mode = SharedPrefsUtil.getInt2(App.instance, 2, "ble_dormant");
        BaseLazyFragment fragment = (MineFragment) view;
        View dialogView = ResourceUtils.inflate(R.layout.dialog_item_dormant);
        RadioGroup group = (RadioGroup) dialogView.findViewById(R.id.rg_dialog_dormant);
        ((RadioButton) dialogView.findViewById(R.id.rb_dialog_dormant0)).setText("6 " + ResourceUtils.getString(R.string.unit_second));
        ((RadioButton) dialogView.findViewById(R.id.rb_dialog_dormant1)).setText("10" + ResourceUtils.getString(R.string.unit_second));
        ((RadioButton) dialogView.findViewById(R.id.rb_dialog_dormant2)).setText("15" + ResourceUtils.getString(R.string.unit_second));
        ((RadioButton) dialogView.findViewById(R.id.rb_dialog_dormant3)).setText("20" + ResourceUtils.getString(R.string.unit_second));
        ((RadioButton) dialogView.findViewById(R.id.rb_dialog_dormant4)).setText("30" + ResourceUtils.getString(R.string.unit_second));
        // Stored modes 1 to 5 map in order to the 6, 10, 15, 20 and 30 second buttons; for
        // example, mode 3 checks rb_dialog_dormant2, labelled 15. Any other value leaves no button
        // checked.
        switch (mode) {
            case 1:
                group.check(R.id.rb_dialog_dormant0);
                break;
            case 2:
                group.check(R.id.rb_dialog_dormant1);
                break;
            case 3:
                group.check(R.id.rb_dialog_dormant2);
                break;
            case 4:
                group.check(R.id.rb_dialog_dormant3);
                break;
            case 5:
                group.check(R.id.rb_dialog_dormant4);
                break;
        }
        AlertDialogView dialog = new AlertDialogView(fragment.activity);
        dialog.title = ResourceUtils.getString(R.string.mine_dormant);
        dialog.setInflateVeiw(dialogView);
        String cancel = ResourceUtils.getString(R.string.cancel);
        String ok = ResourceUtils.getString(R.string.ok);
        dialog.textColor = ResourceUtils.getColor(R.color.textRed);
        dialog.setButtons(ok, cancel, new DormantQueryCallback(1, fragment, group));
        dialog.show();
    }

    @Override
    public void setDormantTime(int mode) {
        byte[] data = new byte[1];
        // Keeps only the low byte, so mode 3 is sent as 0x03 and 259 would also be sent as 0x03.
        // There is no change check here, so the command goes out on every call before prefs and
        // the view are updated.
        data[0] = (byte) (mode & 0xFF);
        bleManager.sendCommand((byte) 27, data);
        SharedPrefsUtil.putInt(App.instance, mode, "ble_dormant");
        ((MineFragment) view).setDormantTime(mode);
    }

    @Override
    public boolean allowUpgrade() {
        // Strictly above 30, so at exactly 30 the upgrade is refused; after restoreDevice sets the
        // battery to 0 this returns false until the field changes again.
        return deviceConfig.bleDeviceBattery > 30;
    }

    @Override
    public void restoreDevice() {
        WeatherManager weatherManager = WeatherManager.getInstance();
        LocaleUtil.getLanguage2();
        LocaleUtil.getCountry2();
        // Empties the weather cache file and the update directory before the device gets command 9
        // with a single 0 byte.
        WeatherManager.saveToFile("", weatherManager.heFengCacheFile);
        FileUtil.clearDir(FileUtil.getUpdateDir(App.instance).getPath());
        bleManager.sendCommand((byte) 9,
                new byte[]{(byte) 0x0});
        DataBoxManager dataBoxManager = DataBoxManager.getInstance();
        // Clearing today's stored data is handed to CachedThreadProxy as a task instead of being
        // done inline here.
        CachedThreadProxy.getInstance().executeTask(new ClearTodayDataTask(dataBoxManager));
        deviceConfig.themePictureData = "";
        SharedPrefsUtil.putString(App.instance,
                "themePictureData", "");
        deviceConfig.clockDialPicture = "";
        SharedPrefsUtil.putString(App.instance,
                "ClockdialPicture", "");
        deviceConfig.bleFirmwareVersion = "";
        SharedPrefsUtil.putString(App.instance,
                "ble_firmwa_version", "");
        deviceConfig.bleUiVersion = "";
        SharedPrefsUtil.putString(App
                        .instance,
                "ble_ui_version", "");
        deviceConfig.blePactVersion = "";
        SharedPrefsUtil.putString(App.instance,
                "ble_pact_version", "");
        deviceConfig.setBribeViaData("");

        deviceConfig.bleSerialNumber = 0x00;
        SharedPrefsUtil.putInt(App.instance,
                0x0, "ble_serial_number");

        // 0xFFFFF sets the low 20 bits, so after a reset refreshView shows the metric row (0x200)
        // and the dormant row (0x20000), and also the llWeChat row (0x40) in zh-CN.
        deviceConfig.bleFunctionConfig = 0xFFFFF;
        SharedPrefsUtil.putInt(App.instance,
                0xFFFFF, "ble_function_config");

        deviceConfig.homeModule = 0x3F;
        SharedPrefsUtil.putInt(App.instance,
                0x3F, "home_module");

        deviceConfig.bleSportMode = 0xF;
        SharedPrefsUtil.putInt(App.instance,
                0xF, "ble_sport_mode");

        // Hour system and raise-hand go back to false (24-hour, off); bleMetricSystem is not reset
        // here.
        deviceConfig.bleHourSystem = false;
        SharedPrefsUtil.putBoolean(App.instance,
                "ble_hour_system", false);

        deviceConfig.bleRaiseHand = false;
        SharedPrefsUtil.putBoolean(App.instance,
                "ble_raise_hand", false);

        LogUtil.logError("电量为0");
        // A battery level of 0 makes allowUpgrade return false.
        deviceConfig.bleDeviceBattery = 0;
        SharedPrefsUtil.putInt(App.instance,
                0, "ble_device_battery");

        deviceConfig.functionSerial = "";
        SharedPrefsUtil.putString(App.instance,
                "function_serial", "");
        deviceConfig.functionSerial1 = "";
        SharedPrefsUtil.putString(App.instance,
                "function_serial1", "");
    }

    @Override
    public boolean isConnected() {
        MainService mainService = App.instance.mainService;
        if (mainService == null) {
            return false;
        }
        // Connected only when the service exists and its state is exactly 2; every other state
        // counts as disconnected.
        return (mainService.serviceState == 2);
    }

    /**
     * Copies every displayed value from deviceConfig and prefs into the fragment's views, so it
     * must run on the main thread, which messageHandler message 0 ensures.
     */
    public void refreshView() {
        MineFragment fragment = (MineFragment) view;
        // 昵称刷新
        String name = deviceConfig.userName;
        if (name != null && !name.isEmpty()) {
            fragment.tvName.setText(name);
        } else {
            fragment.tvName.setText(R.string.personal_name);
        }
        // 性别
        int gender = deviceConfig.userGender;
        // Values outside 0..1 fall back to 0, so for example gender 5 shows the female icon.
        if (gender < 0 || gender > 1) {
            gender = 0;
        }
        if (gender == 0) {
            fragment.imgGender.setImageResource(R.mipmap.mine_female);
        } else {
            fragment.imgGender.setImageResource(R.mipmap.mine_male);
        }
        // 谷歌数据同步
        fragment.googleFitOn = deviceConfig.googleFitOpen;
        if (fragment.googleFitOn) {
            fragment.btGooglefit.setBackgroundResource(R.mipmap.switch_bg_on);
        } else {
            fragment.btGooglefit.setBackgroundResource(R.mipmap.switch_bg_off);
        }
        //公英制功能
        int bleFunctionConfig = deviceConfig.bleFunctionConfig;
        // Capability bits in bleFunctionConfig decide which rows exist: 0x200 for the metric row
        // and 0x20000 for the dormant row.
        boolean changeUnits = (bleFunctionConfig & 0x200) != 0;
        if (changeUnits) {
            fragment.llMetric.setVisibility(View.VISIBLE);
        } else {
            fragment.llMetric.setVisibility(View.GONE);
        }
        // 休眠时间功能
        boolean dormantTime = (bleFunctionConfig & 0x20000) != 0;
        if (dormantTime) {
            fragment.llDormant.setVisibility(View.VISIBLE);
        } else {
            fragment.llDormant.setVisibility(View.GONE);
        }

        // 查询休眠时间
        if (dormantTime) {
            // When dormant is supported, asks the device for its value; the type 27 reply reaches
            // bleListener and then messageHandler as message 1.
            bleManager.sendRequestConfig((byte) 0x1B, new byte[]{});
        }

        // 去微信页面
        String lang = LocaleUtil.getLanguage2();
        String country = LocaleUtil.getCountry2();
        boolean isChina = lang.equals("zh") && country.equals("CN");

        // The llWeChat row needs both the zh-CN locale and bit 0x40.
        if (isChina && (bleFunctionConfig & 0x40) != 0) {
            fragment.llWeChat.setVisibility(View.VISIBLE);
        } else {
            fragment.llWeChat.setVisibility(View.GONE);
        }

        // 获取设备信息
        String firmware = deviceConfig.bleFirmwareVersion;
        String ui = deviceConfig.bleUiVersion;
        int dormant = SharedPrefsUtil.getInt2(App.instance, 2, "ble_dormant");
        boolean is12HourSystem = deviceConfig.bleHourSystem;
        boolean isMetric = deviceConfig.bleMetricSystem;
        boolean raiseHand = deviceConfig.bleRaiseHand;
        // 抬手亮屏、休眠时间
        fragment.raiseHandOn = raiseHand;
        if (raiseHand) {
            fragment.btRaiseHand.setBackgroundResource(R.mipmap.switch_bg_on);
        } else {
            fragment.btRaiseHand.setBackgroundResource(R.mipmap.switch_bg_off);
        }
        // The dormant mode comes from prefs rather than deviceConfig, the same as in the dialog
        // and in the handler.
        fragment.setDormantTime(dormant);
        // 设置更改
        if (is12HourSystem) {
            fragment.tvTimeMode.setText(R.string.mine_time_mode12);
        } else {
            fragment.tvTimeMode.setText(R.string.mine_time_mode24);
        }
        if (isMetric) {
            fragment.tvMetricMode.setText(R.string.mine_metric);
        } else {
            fragment.tvMetricMode.setText(R.string.mine_imperial);
        }
        // Version strings are empty after restoreDevice, which shows blank text until they are set
        // again.
        fragment.tvFirmware.setText(firmware);
        fragment.tvUI.setText(ui);
    }
}
