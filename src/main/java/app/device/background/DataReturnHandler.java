/*
 * Turns parsed band replies into app state. handleBindResult stores a bound device's versions,
 * serial number and capability bits in AppSettings and shared preferences, then refills the bind
 * session's pending queue with follow-up commands and starts it. The receive methods merge
 * heart-rate, oxygen, pressure, sleep, step and temperature records into ObjectBox boxes keyed by
 * device address and date, and saveSportSpeeds appends sport speed lists. Most health handlers
 * drop zero readings and match incoming records against rows already stored for that day, so a
 * resent list updates rows instead of adding new ones. For today's date, they hand one newly
 * stored row to each real-time listener. The six health handlers all lock this instance, so their
 * reads and writes of a day's rows never interleave.
 */
package app.device.background;

import android.util.Log;
import android.util.SparseArray;

import com.tool.library.Arith;
import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.HeartRate_;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Oxygen_;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Pressure_;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sleep_;
import com.fentevia.data.bean.SportSpeed;
import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.Steps_;
import com.fentevia.data.bean.Temperature;
import com.fentevia.data.bean.Temperature_;
import com.fentevia.funkeep.bean.EventHomeFragment;
import com.fentevia.funkeep.bean.EventMainService;
import com.fentevia.funkeep.bean.HeartRateEvent;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.service.MainService;

import app.bluetooth2.CommandSender;
import app.callback.ByteListenerRegistry;
import app.callback.DeviceListenerRegistry;
import app.callback.ListenerRegistry;
import app.data.AppSettings;
import app.data.DataBoxManager;
import app.fragment.DateUtil;
import app.fragment.LogUtil;
import app.fragment.SharedPrefsUtil;
import device.data.BindResponse;
import device.data.HeartRatesReturn;
import device.data.OxygensReturn;
import device.data.PressuresReturn;
import device.data.SleepsReturn;
import device.data.SportSpeedReturn;
import device.data.StepsReturn;
import device.data.TempsReturn;
import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;
import com.fentevia.funkeep.inteface.IBleConnectListener;
import com.fentevia.funkeep.inteface.IRealTimeDataListener;
import com.fentevia.funkeep.utils.BtPactUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import org.greenrobot.eventbus.EventBus;
import com.google.gson.Gson;

/**
 * ============================================================
 * 功能描述：接收手环数据
 * <p>
 * ============================================================
 */
public final class DataReturnHandler {

    public final MainService service;
    /**
     * Every health handler reads the device address from here, and handleBindResult writes it
     * throughout. Each value changed in memory is also written to shared preferences under its own
     * key.
     */
    public AppSettings deviceConfig;
    /**
     * Supplies the ObjectBox boxes and query builders; saveSportSpeeds also creates the sport
     * speed box through it on first use.
     */
    public DataBoxManager dataStore;
    /**
     * Its listeners list receives one stored row when a batch belongs to today; a null or empty
     * list is skipped.
     */
    public DeviceListenerRegistry dataListeners;
    public CommandSender bleManager;
    public NotificationSender handler;
    /**
     * Receives the bind reply's dataId through dispatchByte after every state 0 reply, whether or
     * not a device is connected.
     */
    public ByteListenerRegistry retryTask;
    /**
     * Gives handleBindResult the retry handler and runnable, the connector, the settings whose
     * function bits choose the follow-up commands, and the pending command queue with its counter.
     */
    public DeviceBindManager bindSession;

    /**
     * Only the service is set here; the other collaborator fields stay null until the owner
     * assigns them, and the handlers dereference them without checks.
     */
    public DataReturnHandler(MainService service) {
        this.service = service;
    }

    /*绑定返回*/
    public final void handleBindResult(byte dataId, Object object) {
        // Anything other than a BindResponse is ignored. State 0 stores the reply and starts the
        // follow-up queue, state 1 cancels the bind through the session, state 2 only rewrites the
        // codePath preference, and any other state does nothing.
        if (object instanceof BindResponse r) {
            int state = r.state;
            LogUtil.logError("state==" + state);
            if (state == 0) {
                int functionConfig = r.functionConfig;
                LogUtil.logError("functionConfig++" + functionConfig);
                int serialNumber = r.serialNumber;
                if (serialNumber == 109 || serialNumber == 114) {
                    String[] versionNumber = r.firmwareVersion.split("\\.");
                    if (versionNumber.length == 4 && Integer.valueOf(versionNumber[3]) < 6)
                        serialNumber = 1;
                }
                if (serialNumber == 116) {
                    String[] versionNumber = r.firmwareVersion.split("\\.");
                    if (versionNumber.length == 4) {
                        int num = Integer.valueOf(versionNumber[1] + versionNumber[2] + versionNumber[3]);
                        if (num <= 114 && num >= 111) serialNumber = 0;
                    }
                }
                // The comparison uses the serial after the remapping above, so a firmware update
                // that changes the remapped value also counts as a serial change.
                int oldSerialNumber = deviceConfig.oldBleSerialNumber;
                String pactVersion = r.pactVersion;
                String oldpactVersion = deviceConfig.blePactVersion;
                LogUtil.logError("序列号++" + serialNumber + "旧序列号++" + oldSerialNumber);
                // A serial change always clears the cached theme and dial pictures, both in memory
                // and in shared preferences. With an unchanged serial they are cleared only when
                // the protocol version string differs from the stored one.
                if (oldSerialNumber != serialNumber) {//真正的更新表盘列表 图片
                    deviceConfig.themePictureData = "";
                    SharedPrefsUtil.putString(App.instance, "themePictureData", "");
                    deviceConfig.clockDialPicture = "";
                    SharedPrefsUtil.putString(App.instance, "ClockdialPicture", "");
                } else {
                    if (!oldpactVersion.equals(pactVersion)) {
                        deviceConfig.themePictureData = "";
                        SharedPrefsUtil.putString(App.instance, "themePictureData", "");
                        deviceConfig.clockDialPicture = "";
                        SharedPrefsUtil.putString(App.instance, "ClockdialPicture", "");
                    }
                }
                //版本号
                deviceConfig.blePactVersion = r.pactVersion;
                // From here on each field is written to memory and to preferences in pairs; note
                // that putInt takes the value before the key, while putString and putBoolean take
                // the key first.
                SharedPrefsUtil.putString(App.instance, "ble_pact_version", deviceConfig.blePactVersion);
                //固件号
                deviceConfig.bleFirmwareVersion = r.firmwareVersion;
                SharedPrefsUtil.putString(App.instance, "ble_firmwa_version", deviceConfig.bleFirmwareVersion);
                //序列号
                deviceConfig.bleSerialNumber = serialNumber;
                SharedPrefsUtil.putInt(App.instance, serialNumber, "ble_serial_number");
                // The old serial is overwritten with the new one, so the next bind reply compares
                // against this reply's serial.
                deviceConfig.oldBleSerialNumber = serialNumber;
                SharedPrefsUtil.putInt(App.instance, serialNumber, "old_ble_serial_number");
                //功能配置
                deviceConfig.bleFunctionConfig = functionConfig;
                SharedPrefsUtil.putInt(App.instance, functionConfig, "ble_function_config");
                //UI版本号
                deviceConfig.bleUiVersion = r.uiVersion;
                SharedPrefsUtil.putString(App.instance, "ble_ui_version", deviceConfig.bleUiVersion);
                //平台
                String platform = r.platform;
                LogUtil.logError("platform==" + platform);
                SharedPrefsUtil.putString(App.instance, "devices_platform", platform);
                //单位公英制
                boolean isMetricSystem = (functionConfig & 0x0200) != 0;
                if (!isMetricSystem) {//只有为false的时候 才去改变单位
                    deviceConfig.bleMetricSystem = true;
                    SharedPrefsUtil.putBoolean(App.instance, "ble_metric_system", true);
                }
                //PPG
                boolean has_ppg = (functionConfig >> 13 & 0x01) == 1;
                //血压
                boolean has_ppg2bpt = (functionConfig >> 19 & 0x01) == 1;
                //更多表盘开关
                deviceConfig.showBribeVia = (functionConfig >> 18 & 0x01) == 1;
                SharedPrefsUtil.putBoolean(App.instance, "show_more_dial", deviceConfig.showBribeVia);
                //统一主界面 高位
                int home_module = 8 | (functionConfig & 7) | (has_ppg2bpt ? 1 : 0) << 5 | (has_ppg ? 1 : 0) << 4;
                // The AND keeps only modules the user had enabled that the device also supports,
                // so a bind can switch modules off but never switch new ones on.
                deviceConfig.homeModule = (deviceConfig.homeModule & home_module);
                SharedPrefsUtil.putInt(App.instance, deviceConfig.homeModule, "home_module");

                boolean connectCallBluetooth = (functionConfig & 0x200000) != 0;
                // Likewise an AND: the Bluetooth call option stays on only if it was on before and
                // the device sets bit 0x200000.
                deviceConfig.connectCallByBluetooth = deviceConfig.connectCallByBluetooth && connectCallBluetooth;
                SharedPrefsUtil.putBoolean(App.instance, "connect_call_bt", deviceConfig.connectCallByBluetooth);

                // Bit 0x1000000 controls the shared show-code flag and bit 0x2000000 controls the
                // ovulation display; both are stored exactly as reported.
                boolean supportShowCode = (functionConfig & 0x1000000) != 0;
                boolean ovulationShow = (functionConfig & 0x2000000) != 0;
                LogUtil.logError("是否显示生理周期+" + ovulationShow);
                deviceConfig.ovulationShow = ovulationShow;
                SharedPrefsUtil.putBoolean(App.instance, "OVULATION_SHOW", ovulationShow);
                deviceConfig.sharedShowCode = supportShowCode;
                SharedPrefsUtil.putBoolean(App.instance, "shared_show_code", deviceConfig.sharedShowCode);

                Log.d("DeviceBindOperat", "deviceConfirmBind: 设备确认绑定");
                // Removing the retry runnable from the session handler stops any pending bind
                // retry from firing now that the device has confirmed.
                bindSession.handler.removeCallbacks(bindSession.retryRunnable);
                // Connection listeners are told of success before the connected-device check
                // below, so they are notified even when the session then disconnects.
                ArrayList<IBleConnectListener> listeners = ListenerRegistry.getInstance().listeners;
                if (null != listeners && !listeners.isEmpty()) {
                    for (IBleConnectListener listener : listeners) {
                        listener.connectSuccess();
                    }
                }
                // The bound flag and the follow-up commands are set only while the connector
                // reports a connected device; otherwise the session disconnects instead.
                if (bindSession.connector.getConnectedDevice() != null) {
                    bindSession.settings.deviceBound = true;
                    SharedPrefsUtil.putBoolean(App.instance, "device_bind", true);
                    ConcurrentLinkedQueue<Runnable> queue = bindSession.pendingQueue;
                    //先清空待发送的指令
                    queue.clear();
                    // The queue is filled in a fixed order, and that order is the order in which
                    // sendNextQueued will find the tasks. Clearing first drops commands left over
                    // from an earlier connection.
                    queue.offer(new ConnectTaskRunnable(0, bindSession));
                    queue.offer(new ConnectTaskRunnable(1, bindSession));

                    queue.offer(new BleCommandRunnableE(bindSession, 1));
                    queue.offer(new AlarmSyncRunnable(1, bindSession));

                    // The bits are read back from bindSession.settings rather than from the local
                    // functionConfig. Seven tasks depend on them: 0x200 adds G(1), 0x80 adds C(0),
                    // 0x400000 adds H(0), 0x080000 adds DialSave(0), 0x020000 adds
                    // HeartRatePoll(0), 0x800000 adds K(0) and 0x20 adds HomeStatusPoll(1). The
                    // other fifteen tasks are always queued, so the queue ends with between 15 and
                    // 22 entries.
                    int functionConfig1 = bindSession.settings.bleFunctionConfig;

                    boolean has_Spo2_all = (functionConfig1 & 0x200) != 0;
                    if (has_Spo2_all) queue.offer(new BleCommandRunnableG(bindSession, 1));

                    queue.offer(new BleCommandRunnableH(bindSession, 1));
                    queue.offer(new DialSaveRunnable(1, bindSession));
                    queue.offer(new HeartRatePollRunnable(1, bindSession));
                    queue.offer(new BleCommandRunnableK(bindSession, 1));
                    queue.offer(new BleCommandRunnableB(bindSession, 1));
                    boolean has_sport_hrd = (functionConfig1 & 0x80) != 0;
                    if (has_sport_hrd)
                        queue.offer(new BleCommandRunnableC(bindSession, 0));
                    queue.offer(new HomeStatusPollRunnable(0, bindSession));

                    queue.offer(new BleCommandRunnableE(bindSession, 0));
                    queue.offer(new AlarmSyncRunnable(0, bindSession));
                    queue.offer(new BleCommandRunnableG(bindSession, 0));
                    boolean hasPpgAll = (functionConfig1 & 0x400000) != 0;
                    if (hasPpgAll) queue.offer(new BleCommandRunnableH(bindSession, 0));

                    boolean hasDialAll = (functionConfig1 & 0x080000) != 0;
                    if (hasDialAll) queue.offer(new DialSaveRunnable(0, bindSession));

                    boolean has_hr_all = (functionConfig1 & 0x020000) != 0;
                    if (has_hr_all) queue.offer(new HeartRatePollRunnable(0, bindSession));


                    Log.e("DeviceBindOperat", "setInfo: functionConfig = " + functionConfig1);
                    boolean hasSupportMultipleSportHr = (functionConfig1 & 0x800000) != 0;
                    if (hasSupportMultipleSportHr) {
                        Log.e("DeviceBindOperat", "setInfo: 支持多运动");
                        queue.offer(new BleCommandRunnableK(bindSession, 0));
                    }
                    queue.offer(new BleCommandRunnableB(bindSession, 0));


                    queue.offer(new BleCommandRunnableC(bindSession, 1));
                    boolean has_multi_home = (functionConfig1 & 0x20) != 0;
                    if (has_multi_home) queue.offer(new HomeStatusPollRunnable(1, bindSession));

                    // The count is taken after the last offer and before sending starts, so it
                    // matches the number of tasks the session will work through.
                    bindSession.pendingCount = (queue.size());
                    bindSession.sendNextQueued();
                } else {
                    Log.e("DeviceBindOperat", "BluetoothDevice is null");
                    // Without a connected device the session is disconnected, and the queue and
                    // bound flag are left untouched.
                    bindSession.connector.disconnect();
                }
                // This dispatch and the two events below run on both branches of the
                // connected-device check.
                retryTask.dispatchByte(dataId);
                Log.d("ReceiveDataParse", "bindReturn: bindResponse = " + r.toString());
                // Two events follow: one for the home fragment with value 1, and one for the main
                // service tagged device_bind.
                EventBus.getDefault().post(new EventHomeFragment(1));
                EventBus.getDefault().post(new EventMainService("device_bind"));
            } else if (state == 1) {//取消绑定
                bindSession.cancelBind();
            } else if (state == 2) {
                // State 2 only resets the stored codePath to a two-element JSON array; it changes
                // no other settings and sends no events.
                SharedPrefsUtil.putString(App.instance, "codePath", "[\"\",\"\"]");
            }
        }
    }

    /**
     * 心率
     */
    public final synchronized void receiveHeartRates(Object obj) {
        // Only a HeartRatesReturn is processed, but the HeartRateEvent at the end is posted for
        // any argument, including one of another type.
        if (obj instanceof HeartRatesReturn) {
            Box<HeartRate> hrBox = dataStore.getHeartRateBox();
            QueryBuilder<HeartRate> queryBuilder = dataStore.getHeartRateBox().query();
            HeartRatesReturn heartRatesReturn = (HeartRatesReturn) obj;
            Log.d("ReceiveDataParse", "hrsReturn: heartRatesReturn = " + heartRatesReturn.toString());
            //天 年月日
            int year = heartRatesReturn.year + 2000;
            int month = heartRatesReturn.month;
            int day = heartRatesReturn.day;
            String date = BtPactUtil.date2Str(BtPactUtil.getDate(year, month, day));
            int week = BtPactUtil.getYearToWeek(date);
            String bleAddress = deviceConfig.deviceAddress;

            //记录
            ArrayList<HeartRatesReturn.HeartRate2> hrList = heartRatesReturn.hrList;
            HeartRatesReturn.HeartRate2 heartRate2;
            int length;
            int v_timestamp;
            boolean isT_y_m_d = false;//数据的时间戳在 当前时间之前

            //处理掉timestamp value 为0 时候 处理掉timestamp
            SparseArray<HeartRatesReturn.HeartRate2> temp = new SparseArray<>();
            Date d = new Date();
            SimpleDateFormat sdf = DateUtil.dateTimeFormat;
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            int h = cal.get(Calendar.HOUR_OF_DAY);
            d = new Date();
            cal = Calendar.getInstance();
            cal.setTime(d);
            // Minutes since midnight: at 14:30, min is 14 * 60 + 30 = 870. Heart rate timestamps
            // are compared against this value directly.
            int min = h * 60 + cal.get(Calendar.MINUTE);
            isT_y_m_d = BtPactUtil.date2Str(new Date()).equals(date);//判断当前日期和 接收内协议的数据日期 是否一致
            for (int i = 0; i < hrList.size(); i++) {
                heartRate2 = hrList.get(i);
                Log.d("ReceiveDataParse", "hrsReturn: heartRate = " + heartRate2.toString());
                v_timestamp = heartRate2.timestamp;
                // Records with a zero timestamp or zero value are dropped. For today's batch, a
                // timestamp past the current minute is dropped too, so at min 870 a record at 900
                // is skipped; a batch for any other day keeps every nonzero record.
                if (v_timestamp != 0 && heartRate2.value != 0) {
                    if (isT_y_m_d) {
                        if (v_timestamp <= min) {
                            temp.put(v_timestamp, heartRate2);
                        }
                    } else temp.put(v_timestamp, heartRate2);
                }
            }
            // All rows already stored for this date and device are loaded once and indexed by
            // timestamp, so matching each incoming record costs no further query.
            queryBuilder.equal(HeartRate_.date, date);
            queryBuilder.equal(HeartRate_.bleAddress, bleAddress);
            List<HeartRate> dbValuesDay = queryBuilder.build().find();
            SparseArray<HeartRate> dbValues = new SparseArray<>();
            int timestamp;
            for (HeartRate value : dbValuesDay) {
                timestamp = value.getTimestamp();
                dbValues.put(timestamp, value);
            }
            length = temp.size();
            Log.d("ReceiveDataParse", "hrsReturn: length = " + length);
            List<HeartRate> data = new ArrayList<>();
            HeartRate heartRate;
            for (int i = 0; i < length; i++) {
                heartRate2 = temp.valueAt(i);
                timestamp = heartRate2.timestamp;
                // An existing row is reused, so ObjectBox put updates it in place instead of
                // inserting a duplicate. Only new rows are built with upload false; a reused row
                // keeps its upload flag even though its value changes.
                heartRate = dbValues.get(timestamp);
                if (heartRate == null) {
                    heartRate = new HeartRate();
                    heartRate.setUpload(false);
                    heartRate.setBleAddress(bleAddress);
                    heartRate.setDate(date);
                    heartRate.setDateYear(year);
                    heartRate.setDateMonth(month);
                    heartRate.setDateDay(day);
                    heartRate.setDateWeek(week);
                    heartRate.setTimestamp(timestamp);
                }
                heartRate.setValue(heartRate2.value);
                // Every row written from this batch, new or reused, gets the batch's whole
                // dataStr, not just its own record.
                heartRate.setData(heartRatesReturn.dataStr);
                data.add(heartRate);
            }
            if (!data.isEmpty()) {
                hrBox.put(data);
                String today = BtPactUtil.getCurDateStr();
                if (today.equals(date)) {//为当天数据的时候 刷新数据
                    // Because of the sorted keys, the last element is the record with the largest
                    // timestamp, not the last one received.
                    HeartRate lastData = data.get(data.size() - 1);//找到最后一条数据
                    List<IRealTimeDataListener> sportListeners = dataListeners.listeners;
                    if (sportListeners != null && !sportListeners.isEmpty()) {
                        for (IRealTimeDataListener listener : sportListeners) {
                            listener.receiveHeartRate(lastData);
                        }
                    }
                }
            }
        }
        EventBus.getDefault().post(new HeartRateEvent("receiveHeartRate"));
    }

    /**
     * 血氧处理
     */
    public final synchronized void receiveOxygens(Object obj) {
        // Same merge as for heart rates, but without the current-minute cut-off, so today's
        // records timestamped after now are kept. Here the HeartRateEvent is posted only when the
        // argument is an OxygensReturn.
        if (obj instanceof OxygensReturn) {
            Box<Oxygen> oxyBox = dataStore.getOxygenBox();
            QueryBuilder<Oxygen> builder = dataStore.getOxygenBox().query();
            //天 年月日
            OxygensReturn oxygensReturn = (OxygensReturn) obj;
            Log.d("ReceiveDataParse", "oxygensReturn: " + oxygensReturn.toString());
            int year = oxygensReturn.year + 2000;
            int month = oxygensReturn.month;
            int day = oxygensReturn.day;
            String date = BtPactUtil.date2Str(BtPactUtil.getDate(year, month, day));
            int week = BtPactUtil.getYearToWeek(date);
            String bleAddress = deviceConfig.deviceAddress;

            //记录
            ArrayList<OxygensReturn.Oxygen2> oxygenList = oxygensReturn.oxygenList;
            OxygensReturn.Oxygen2 oxygen2;
            int length;
            int v_timestamp;
            // Keyed by timestamp as with heart rates: duplicates keep the last one in the list,
            // and the ascending key order decides which row is last.
            SparseArray<OxygensReturn.Oxygen2> temp = new SparseArray<>();
            for (int i = 0; i < oxygenList.size(); i++) {
                oxygen2 = oxygenList.get(i);
                Log.d("ReceiveDataParse", "oxygensReturn: oxygen = " + oxygen2.toString());
                v_timestamp = oxygen2.timestamp;
                if (v_timestamp != 0 && oxygen2.value != 0) {
                    temp.put(v_timestamp, oxygen2);
                }
            }
            builder.equal(Oxygen_.date, date);
            builder.equal(Oxygen_.bleAddress, bleAddress);
            List<Oxygen> dbValuesDay = builder.build().find();

            SparseArray<Oxygen> dbValues = new SparseArray<>();
            for (Oxygen value : dbValuesDay) {
                dbValues.put(value.getTimestamp(), value);
            }
            length = temp.size();
            Log.d("ReceiveDataParse", "oxygensReturn: length = " + length);
            List<Oxygen> data = new ArrayList<>();
            Oxygen oxygen;
            for (int i = 0; i < length; i++) {
                oxygen2 = temp.valueAt(i);
                // A stored row with the same timestamp is reused and only its value and data
                // change; its upload flag and date fields stay as stored.
                oxygen = dbValues.get(oxygen2.timestamp);
                if (oxygen == null) {
                    oxygen = new Oxygen();
                    oxygen.setUpload(false);
                    oxygen.setBleAddress(bleAddress);
                    oxygen.setDate(date);
                    oxygen.setDateYear(year);
                    oxygen.setDateMonth(month);
                    oxygen.setDateDay(day);
                    oxygen.setDateWeek(week);
                    oxygen.setTimestamp(oxygen2.timestamp);
                }
                oxygen.setValue(oxygen2.value);
                oxygen.setData(oxygensReturn.dataStr);
                data.add(oxygen);
            }
            if (!data.isEmpty()) {
                oxyBox.put(data);
                String today = BtPactUtil.getCurDateStr();
                if (today.equals(date)) {//为当天数据的时候 刷新数据
                    // The listeners receive the oxygen row with the largest timestamp among those
                    // just written.
                    Oxygen lastData = data.get(data.size() - 1);//找到最后一条数据
                    List<IRealTimeDataListener> sportListeners = dataListeners.listeners;
                    if (sportListeners != null && !sportListeners.isEmpty()) {
                        for (IRealTimeDataListener listener : sportListeners) {
                            listener.receiveOxygen(lastData);
                        }
                    }
                }
            }
            Log.d("ReceiveDataParse", "oxygensReturn----------------");
            EventBus.getDefault().post(new HeartRateEvent("oxygensReturn"));
        }
    }


    /*
     * 处理血压
     */
    public final synchronized void receivePressures(Object obj) {
        // Same merge as for oxygen, keyed by timestamp with no current-minute cut-off; a record is
        // kept only when its timestamp, low value and high value are all nonzero.
        if (obj instanceof PressuresReturn) {
            Box<Pressure> pressureBox = dataStore.getPressureBox();
            QueryBuilder<Pressure> builder = dataStore.getPressureBox().query();
            //年月日
            PressuresReturn pressuresReturn = (PressuresReturn) obj;
            Log.d("ReceiveDataParse", "pressuresReturn: pressuresReturn = " + pressuresReturn.toString());
            int year = pressuresReturn.year + 2000;
            int month = pressuresReturn.month;
            int day = pressuresReturn.day;
            String date = BtPactUtil.date2Str(BtPactUtil.getDate(year, month, day));
            int week = BtPactUtil.getYearToWeek(date);
            String bleAddress = deviceConfig.deviceAddress;
            ArrayList<PressuresReturn.Pressure2> pressureList = pressuresReturn.pressureList;
            PressuresReturn.Pressure2 pressure2;
            int length;
            int v_timestamp;

            // A reading with only one of its two pressure values set is dropped whole, never
            // stored half-filled.
            SparseArray<PressuresReturn.Pressure2> temp = new SparseArray<>();
            for (int i = 0; i < pressureList.size(); i++) {
                pressure2 = pressureList.get(i);
                Log.d("ReceiveDataParse", "pressuresReturn: pressure = " + pressure2.toString());
                v_timestamp = pressure2.timestamp;
                //无效数据的不要
                if (v_timestamp != 0 && pressure2.lowValue != 0 && pressure2.highValue != 0) {
                    temp.put(v_timestamp, pressure2);
                }
            }
            builder.equal(Pressure_.date, date);
            builder.equal(Pressure_.bleAddress, bleAddress);
            List<Pressure> dbValuesDay = builder.build().find();

            SparseArray<Pressure> dbValues = new SparseArray<>();
            Pressure value;
            for (int i = 0; i < dbValuesDay.size(); i++) {
                value = dbValuesDay.get(i);
                dbValues.put(value.getTimestamp(), value);
            }
            length = temp.size();
            Log.d("ReceiveDataParse", "pressuresReturn: length = " + length);

            Pressure pressure3;
            List<Pressure> data = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                pressure2 = temp.valueAt(i);
                // Matching again uses the stored rows indexed by timestamp. Both pressure values
                // and the batch data are overwritten on a reused row.
                pressure3 = dbValues.get(pressure2.timestamp);
                if (pressure3 == null) {
                    pressure3 = new Pressure();
                    pressure3.setUpload(false);
                    pressure3.setBleAddress(bleAddress);
                    pressure3.setDate(date);
                    pressure3.setDateYear(year);
                    pressure3.setDateMonth(month);
                    pressure3.setDateDay(day);
                    pressure3.setDateWeek(week);
                    pressure3.setTimestamp(pressure2.timestamp);
                }
                pressure3.setLowValue(pressure2.lowValue);
                pressure3.setHighValue(pressure2.highValue);
                pressure3.setData(pressuresReturn.dataStr);
                data.add(pressure3);
            }
            if (!data.isEmpty()) {
                pressureBox.put(data);
                String today = BtPactUtil.getCurDateStr();
                if (today.equals(date)) {//为当天数据的时候 刷新数据
                    // The listeners receive the pressure row with the largest timestamp, because
                    // the rows were built in key order.
                    Pressure lastData = data.get(data.size() - 1);//找到最后一条数据
                    List<IRealTimeDataListener> sportListeners = dataListeners.listeners;

                    if (sportListeners != null && !sportListeners.isEmpty()) {
                        for (IRealTimeDataListener listener : sportListeners) {
                            listener.receivePressure(lastData);
                        }
                    }
                }
            }

            Log.d("ReceiveDataParse", "pressuresReturn ----------------");
            EventBus.getDefault().post(new HeartRateEvent("pressuresReturn"));
        }
    }

    /*
     * 睡眠
     * */
    public final synchronized void receiveSleeps(Object obj) {
        // Sleep is written once per day. If any Sleep row already exists for this date and device,
        // the whole batch is discarded. Records are never merged, and they are not deduplicated by
        // timestamp either.
        if (obj instanceof SleepsReturn) {
            Box<Sleep> sleepBox = dataStore.getSleepBox();
            QueryBuilder<Sleep> sleepBuilder = dataStore.getSleepBox().query();

            SleepsReturn sleepsReturn = (SleepsReturn) obj;
            Log.d("ReceiveDataParse", "sleepsReturn: sleepsReturn = " + sleepsReturn.toString());
            //天 年月日
            int year = sleepsReturn.year + 2000;
            int month = sleepsReturn.month;
            int day = sleepsReturn.day;
            String date = BtPactUtil.date2Str(BtPactUtil.getDate(year, month, day));
            String bleAddress = deviceConfig.deviceAddress;
            sleepBuilder.equal(Sleep_.date, date);
            sleepBuilder.equal(Sleep_.bleAddress, bleAddress);
            Sleep dbValue = sleepBuilder.build().findFirst();
            if (null != dbValue) return;//当天已有数据 不存入
            int week = BtPactUtil.getYearToWeek(date);
            ArrayList<SleepsReturn.Sleep2> sleepList = sleepsReturn.sleepList;
            SleepsReturn.Sleep2 sleep2;
            int length1 = sleepList.size();
            int loopTimes;
            List<Sleep> data = new ArrayList<>();

            loopTimes = length1;
            Sleep sleep;
            for (int i = 0; i < loopTimes; i++) {
                sleep2 = sleepList.get(i);
                Log.d("ReceiveDataParse", "sleepsReturn: sleep = " + sleep2.toString());
                // Only a zero timestamp excludes a record; its mode and detail are copied as they
                // come, and a repeated timestamp within one list yields two rows.
                if (sleep2.timestamp != 0) {
                    sleep = new Sleep();
                    sleep.setUpload(false);
                    sleep.setBleAddress(bleAddress);
                    sleep.setDate(date);
                    sleep.setDateYear(year);
                    sleep.setDateMonth(month);
                    sleep.setDateDay(day);
                    sleep.setDateWeek(week);
                    sleep.setTimestamp(sleep2.timestamp);
                    sleep.setMode(sleep2.mode);
                    sleep.setData(sleep2.detail);
                    data.add(sleep);
                }
            }
            if (!data.isEmpty()) {
                sleepBox.put(data);
                String today = BtPactUtil.getCurDateStr();
                if (today.equals(date)) {//为当天数据的时候 刷新数据
                    // With no SparseArray here, the last row is the last non-zero-timestamp record
                    // in received order.
                    Sleep lastData = data.get(data.size() - 1);//找到最后一条数据
                    List<IRealTimeDataListener> sportListeners = dataListeners.listeners;
                    if (sportListeners != null && !sportListeners.isEmpty()) {
                        for (IRealTimeDataListener listener : sportListeners) {
                            listener.receiveSleep(lastData);
                        }
                    }
                }
            }

            // Unlike the heart rate, oxygen, pressure and temperature handlers, this one posts no
            // HeartRateEvent.
            Log.d("ReceiveDataParse", "sleepsReturn ----------------");

        }
    }

    /**
     * Appends one SportSpeed row per element, tagged with deviceType and holding the element's
     * start timestamp and times. Stored rows are never looked up, so sending the same list twice
     * stores it twice. The element cast is unchecked, so the list must hold SportSpeedReturn
     * objects.
     */
    public final void saveSportSpeeds(int deviceType, Object obj) {
        if (obj instanceof ArrayList) {
            ArrayList<SportSpeedReturn> speeds = (ArrayList<SportSpeedReturn>) obj;
            if (!speeds.isEmpty()) {
                ArrayList<SportSpeed> speedsList = new ArrayList<>();
                for (int i = 0; i < speeds.size(); i++) {
                    SportSpeed speedDayList = new SportSpeed();

                    SportSpeedReturn spReturn = speeds.get(i);
                    speedDayList.setUpload(false);
                    speedDayList.setStartTimestamp(spReturn.startTimestamp);
                    speedDayList.setType(deviceType);
                    speedDayList.setValue(spReturn.times);
                    speedsList.add(speedDayList);
                }
                DataBoxManager store = this.dataStore;
                // 首次使用时再创建运动速度的Box
                if (store.sportSpeedBox == null) {
                    store.sportSpeedBox = store.store.boxFor(SportSpeed.class);
                }
                store.sportSpeedBox.put(speedsList);
            }
        }
    }

    /**
     * Keeps two kinds of Steps rows. Hour rows (dayData false) hold one row per timestamp. The day
     * row (dayData true) is one per date and device, and it copies its figures from the last
     * record of the list.
     */
    public final void receiveSteps(Object obj) {
        // Locking this matches the synchronized methods above, so step writes never overlap with
        // the other handlers' writes.
        synchronized (this) {
            if (obj instanceof StepsReturn) {
                Box<Steps> stepsBox = dataStore.getStepsBox();
                StepsReturn stepsReturn = (StepsReturn) obj;
                Log.e("stepsReturn", "stepsReturn: stepsReturn = " + stepsReturn.toString());
                //天 年月日
                int year = stepsReturn.year + 2000;
                int month = stepsReturn.month;
                int day = stepsReturn.day;
                String date = BtPactUtil.date2Str(BtPactUtil.getDate(year, month, day));
                int week = BtPactUtil.getYearToWeek(date);
                String bleAddress = deviceConfig.deviceAddress;

                //记录
                ArrayList<StepsReturn.Step> stepArray = stepsReturn.stepList;
                StepsReturn.Step step;
                int length1 = stepArray.size();
                int loopTimes;
                int v_timestamp;
                int dateHour;
                Steps stepsDayList;
                QueryBuilder<Steps> builder;
                List<Steps> data = new ArrayList<>();

                loopTimes = length1;
                for (int i = 0; i < loopTimes; i++) {
                    step = stepArray.get(i);
                    Log.e("ReceiveDataParse", "stepsReturn: step = " + step.toString());
                    stepsDayList = null;
                    v_timestamp = step.timestamp;
                    // Zero-step records are skipped entirely. Each remaining record runs its own
                    // query for an hour row with the same address, date and timestamp.
                    if (step.step != 0) {
                        // each record updates the stored hour row of its timestamp, so a repeated list adds none
                        builder = dataStore.stepsQueryBuilder();
                        builder.equal(Steps_.bleAddress, bleAddress);
                        builder.equal(Steps_.date, date);
                        builder.equal(Steps_.dayData, false);
                        builder.equal(Steps_.timestamp, v_timestamp);
                        stepsDayList = builder.build().findFirst();

                        if (null == stepsDayList) {
                            stepsDayList = new Steps();//构造新的
                            // The hour is the timestamp divided by 60 and rounded down: 135 gives
                            // 2, and anything below 60 gives 0.
                            dateHour = v_timestamp < 60 ? 0 : (int) Math.floor(v_timestamp / 60.0F);
                            stepsDayList.setUpload(false);
                            stepsDayList.setDayData(false);
                            stepsDayList.setBleAddress(bleAddress);
                            stepsDayList.setDate(date);
                            stepsDayList.setDateYear(year);
                            stepsDayList.setDateMonth(month);
                            stepsDayList.setDateDay(day);
                            stepsDayList.setDateWeek(week);
                            stepsDayList.setDateHour(dateHour);
                            stepsDayList.setTimestamp(v_timestamp);
                        }
                        // On a reused hour row only mode, steps, time, distance and calorie
                        // change; its date fields and upload flag stay as stored.
                        stepsDayList.setMode(step.mode);
                        stepsDayList.setSteps(step.step);
                        stepsDayList.setTime(step.time);
                        stepsDayList.setDistance(step.distance);
                        stepsDayList.setCalorie(step.cal);

                        data.add(stepsDayList);
                    }
                }

                // 最后一条作为当天的汇总数据
                step = stepArray.get(stepArray.size() - 1);
                if (step.step == 0) return;
                builder = dataStore.stepsQueryBuilder();
                builder.equal(Steps_.date, date);
                builder.equal(Steps_.bleAddress, bleAddress);
                builder.equal(Steps_.dayData, true);
                // At most one day row is looked up per date and device; if none exists, a new one
                // is built without a timestamp or hour.
                stepsDayList = builder.build().findFirst();

                if (stepsDayList == null) {
                    stepsDayList = new Steps();//构造新的
                    stepsDayList.setUpload(false);
                    stepsDayList.setDayData(true);
                    stepsDayList.setBleAddress(bleAddress);
                    stepsDayList.setDate(date);
                    stepsDayList.setDateYear(year);
                    stepsDayList.setDateMonth(month);
                    stepsDayList.setDateDay(day);
                    stepsDayList.setDateWeek(week);
                }
                stepsDayList.setMode(step.mode);
                stepsDayList.setSteps(step.step);
                stepsDayList.setTime(step.time);
                stepsDayList.setDistance(step.distance);
                stepsDayList.setCalorie(step.cal);

                // Hour rows and the day row go to the box in a single put.
                data.add(stepsDayList);
                stepsBox.put(data);
                String today = BtPactUtil.getCurDateStr();
                // For today, listeners receive the day row, not an hour row, and no HeartRateEvent
                // is posted for steps.
                if (today.equals(date)) {
                    LogUtil.logError("步数==dbSteps==" + new Gson().toJson(stepsDayList));
                    List<IRealTimeDataListener> sportListeners = dataListeners.listeners;
                    if (sportListeners != null && !sportListeners.isEmpty()) {
                        for (IRealTimeDataListener listener : sportListeners) {
                            listener.receiveSteps(stepsDayList);
                        }
                    }
                }
                Log.d("ReceiveDataParse", "stepsReturn ----------------");
            }
        }
    }


    /*温度*/
    public final void receiveTemperatures(Object obj) {
        // Locks this like the other health handlers. The merge matches records by minute instead
        // of by raw timestamp.
        synchronized (this) {
            System.out.print(obj);
            if (obj instanceof TempsReturn) {
                Box<Temperature> tBox = dataStore.getTemperatureBox();
                QueryBuilder<Temperature> builder = dataStore.getTemperatureBox().query();
                TempsReturn tempsReturn = (TempsReturn) obj;
                Log.d("ReceiveDataParse", "tempsReturn: " + tempsReturn.toString());
                int year = tempsReturn.year + 2000;
                int month = tempsReturn.month;
                int day = tempsReturn.day;
                String date = BtPactUtil.date2Str(BtPactUtil.getDate(year, month, day));
                int week = BtPactUtil.getYearToWeek(date);
                String bleAddress = deviceConfig.deviceAddress;
                //记录
                ArrayList<TempsReturn.Temp> tempList = tempsReturn.tempList;
                TempsReturn.Temp temp;
                int v_timestamp;
                int length;
                List<Temperature> data;
                SparseArray<TempsReturn.Temp> temp1 = new SparseArray<>();
                int minute;

                Date d = new Date();
                SimpleDateFormat sdf = DateUtil.dateTimeFormat;
                Calendar cal = Calendar.getInstance();
                cal.setTime(d);
                int h = cal.get(Calendar.HOUR_OF_DAY);
                d = new Date();
                cal = Calendar.getInstance();
                cal.setTime(d);
                int min = h * 60 + cal.get(Calendar.MINUTE);
                boolean isT_y_m_d = BtPactUtil.date2Str(new Date()).equals(date);//判断当前日期和 接收内协议的数据日期 是否一致

                for (int i = 0; i < tempList.size(); i++) {
                    temp = tempList.get(i);
                    Log.d("ReceiveDataParse", "tempsReturn: temp = " + temp.toString());
                    v_timestamp = temp.timestamp;
                    if (v_timestamp != 0 && temp.value != 0) {
                        // The minute is the value Arith.divRoundDown gives for the timestamp and
                        // 60 with scale 0. For today's batch it is compared with the current
                        // minute of day, and minutes past now are dropped.
                        minute = (int) Arith.divRoundDown(v_timestamp, 60.0, 0);
                        if (isT_y_m_d) {
                            if (minute <= min) {
                                // Keying by minute means two records in the same minute collapse
                                // into one, and the later one in the list wins.
                                temp1.put(minute, temp);
                            }
                        } else {
                            temp1.put(minute, temp);
                        }
                    }
                }
                length = temp1.size();
                Log.d("ReceiveDataParse", "tempsReturn: length = " + length);
                data = new ArrayList<>();
                Temperature temperature;
                for (int i = 0; i < length; i++) {
                    temp = temp1.valueAt(i);
                    // The key, not a value recomputed from the timestamp, is used as the minute
                    // for the lookup and for new rows.
                    minute = temp1.keyAt(i);
                    v_timestamp = temp.timestamp;
                    temperature = null;
                    // each record updates the stored row of its minute, so a repeated list adds none
                    builder = dataStore.getTemperatureBox().query();
                    builder.equal(Temperature_.date, date);
                    builder.equal(Temperature_.bleAddress, bleAddress);
                    builder.equal(Temperature_.minute, minute);
                    // One query per kept minute finds an existing row for this date, device and
                    // minute.
                    temperature = builder.build().findFirst();

                    if (null == temperature) {
                        temperature = new Temperature();//构造新的
                        temperature.setUpload(false);
                        temperature.setBleAddress(bleAddress);
                        temperature.setDate(date);
                        temperature.setDateYear(year);
                        temperature.setDateMonth(month);
                        temperature.setDateDay(day);
                        temperature.setDateWeek(week);
                        // The timestamp is written only on new rows, so a reused row keeps its
                        // first timestamp even when a later record in the same minute carries a
                        // different one.
                        temperature.setTimestamp(v_timestamp);
                        temperature.setMinute(minute);
                    }
                    // Both the value and the surface value are overwritten, together with the
                    // batch's dataStr.
                    temperature.setValue(temp.value);
                    temperature.setSurfaceValue(temp.surfaceValue);
                    temperature.setData(tempsReturn.dataStr);
                    data.add(temperature);
                }
                if (!data.isEmpty()) {
                    tBox.put(data);
                    String today = BtPactUtil.getCurDateStr();
                    if (today.equals(date)) {//为当天数据的时候 刷新数据
                        // The listeners receive the temperature row with the largest minute,
                        // because rows were built in ascending key order.
                        Temperature lastData = data.get(data.size() - 1);//找到最后一条数据
                        List<IRealTimeDataListener> sportListeners = dataListeners.listeners;
                        if (sportListeners != null && !sportListeners.isEmpty()) {
                            for (IRealTimeDataListener listener : sportListeners) {
                                listener.receiveTemperature(lastData);
                            }
                        }
                    }
                }
                Log.d("ReceiveDataParse", "tempsReturn----------------");
                // The HeartRateEvent tagged tempsReturn is posted only for a TempsReturn argument,
                // even when no rows were stored.
                EventBus.getDefault().post(new HeartRateEvent("tempsReturn"));
            }
        }
    }
}
