/*
 * Runs as a bound Android service that keeps the link to a BLE wearable. onCreate builds the
 * Bluetooth, command, pairing, reconnect and sync helpers, wires them together and registers them
 * with shared listener registries and system broadcasts; onUnbind removes them again. Connection
 * states arrive through bleCallback, which moves the shared serviceState through stateListener and
 * starts pairing or syncing on connect. On disconnect it schedules up to three reconnects before
 * handing over to a keep-alive timer. Incoming bytes are parsed in a task given to
 * CachedThreadProxy, and firmware-upgrade replies drive a chunked transfer. EventBus events,
 * device commands and weather results reach the device only while isReady reports a live link, and
 * firmware update checks query a remote service.
 */
package com.fentevia.funkeep.service;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Telephony;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.device.background.DataReceiver;
import app.device.background.DataReturnHandler;
import app.device.background.DeviceBindManager;
import app.device.background.DeviceReconnector;
import app.device.background.NotificationSender;
import app.device.background.ReconnectTimer;
import app.device.background.StepsUploadTask;

import app.bluetooth2.BTConnectListener;
import app.bluetooth2.BluetoothCommandManager;
import app.bluetooth2.BluetoothManager2;
import app.bluetooth2.CommandSender;
import app.bluetooth2.DeviceEventListener;

import app.callback.ByteListenerRegistry;
import app.callback.DeviceListenerRegistry;
import app.callback.ListenerRegistry;
import app.callback.MainActivityNotifier;
import app.callback.SmsListenerRegistry;

import com.hein.funtest.R;
import com.fentevia.data.bean.NewWeatherBean;
import com.fentevia.funkeep.base.BaseService;
import com.fentevia.funkeep.bean.EventFrontSynch;
import com.fentevia.funkeep.bean.EventMainService;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.net.ApiRetrofit;
import com.fentevia.funkeep.net.api.ApiServiceUpdate;
import com.fentevia.funkeep.net.bean.UpdateInfoEntity;
import com.fentevia.funkeep.net.bean.UpdateRequestEntity;
import com.fentevia.library.command.ReceiveCommandParse;
import com.fentevia.notification.CallService;
import com.fentevia.notification.SmsService;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.view.HeConfig;
import com.tool.library.PermissionsChecker;

import com.fentevia.library.sdk.HIDBondUtils;
import com.fentevia.library.utils.TypeConversion;

import app.data.AppSettings;
import app.data.DataBoxManager;

import device.data.BluetoothLeDevice;
import device.data.WeatherInfo;

import com.fentevia.funkeep.thread.CachedThreadProxy;

import app.findphone.RingPlayer;
import app.findphone.WeatherManager;

import app.util.NotificationHelper;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.fentevia.funkeep.inteface.IDeviceCommandListener;
import com.fentevia.funkeep.inteface.IBleConnectListener;
import com.fentevia.funkeep.inteface.IRealTimeDataListener;
import com.fentevia.funkeep.inteface.NotificationListener;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.ThreadMode;

import com.google.gson.Gson;

import app.event.EventRegistrar;

import app.fragment.FileUtil;
import app.fragment.LocaleUtil;
import app.fragment.LocationUtil;
import app.fragment.LogUtil;
import app.fragment.SharedPrefsUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.Subscribe;

/**
 * Background service that handles BLE functions like:
 * - Scanning, connecting, disconnecting to peripheral BLE device
 * - Syncing message notifications over BLE
 * - Getting latest weather and sending it to the device
 * - Checking for firmware updates
 */
public class MainService extends BaseService {

    public static final int INITIAL_FLAG = 0;
    /**
     * Set to this instance in onCreate and null before it; used as the Context for the reply
     * parser, permission checks, CallService, RingPlayer and the weather manager.
     */
    public MainService serviceContext;
    /**
     * Singleton settings shared with the helpers; deviceSupportHid, deviceBound, the firmware and
     * UI versions, the serial number, locationCity and prodMode are read from it here.
     */
    public AppSettings settings;
    /**
     * Handler for parsed device replies; onCreate fills its bind session, sender, settings, stores
     * and registries after every field it copies from this service has been built.
     */
    public DataReturnHandler commandSender;
    public BluetoothManager2 bluetoothManager;
    /**
     * Singleton that sends commands to the device; its firmwareUpdating flag stops normal reply
     * parsing, and it caches the lazily built ReceiveCommandParse.
     */
    public CommandSender commandManager;

    public DeviceBindManager pairingManager;
    public DeviceReconnector reconnectManager;
    /**
     * Fallback reconnect timer: started in onCreate and after three failed reconnect attempts,
     * stopped when a connection succeeds and in onUnbind.
     */
    public ReconnectTimer keepAliveManager;
    public NotificationSender syncManager;
    /**
     * Receives real-time device data through DeviceListenerRegistry and owns the step upload timer
     * that connectSuccess restarts.
     */
    public DataReceiver scheduler;
    public BluetoothStateReceiver bluetoothStateReceiver;
    /**
     * Created only when RECEIVE_SMS is granted, and registered as a receiver in the same branch,
     * so a non-null value tells onUnbind that it must be unregistered.
     */
    public SmsService smsService = null;
    /**
     * Created in listenForCalls only after the phone permissions pass; a non-null value means it
     * was attached to TelephonyManager and must be detached in onUnbind.
     */
    public CallService callService = null;

    // A constant int for keeping track of the state of our service
    public int serviceState = 0; // 0 = Initiated; 1 = Bluetooth Connecting; 2 = Bluetooth Connected; 3 = Bluetooth Disconnected
    /**
     * Added to ListenerRegistry by onCreate, so bleCallback's broadcasts of states 1 and 3 reach
     * it and move serviceState; isReady accepts only state 2, which connectSuccess sets.
     */
    public final IBleConnectListener stateListener = new IBleConnectListener() {
        @Override
        public final void deviceConnecthing(boolean is) {
            // Any connecting broadcast makes isReady report false until connectSuccess runs.
            serviceState = 1;
        }

        @Override
        public final void connectSuccess() {
            serviceState = 2;
            // Restart the periodic data sync timer
            DataReceiver receiver = scheduler;
            // Locked on the receiver so that concurrent restarts cannot both create a timer; the
            // old timer and task are cancelled first, otherwise the previous timer would keep
            // firing alongside the new one.
            synchronized (receiver) {
                Timer timer = receiver.stepTimer;
                if (timer != null) {
                    timer.cancel();
                    receiver.stepTimer = null;
                }
                TimerTask task = receiver.pendingListener;
                if (task != null) {
                    task.cancel();
                    receiver.pendingListener = null;
                }
                receiver.stepTimer = new Timer();
                StepsUploadTask syncTask = new StepsUploadTask(receiver);
                receiver.pendingListener = syncTask;
                // Timer.schedule(task, delay, period): the first upload runs after intervalMs,
                // then repeats every timeoutMs until the next restart cancels it.
                receiver.stepTimer.schedule(syncTask, receiver.intervalMs, receiver.timeoutMs);
            }
        }

        @Override
        public final void connectFail() {
            serviceState = 3;
        }
    };

    /**
     * Receives connection states, raw bytes and scan results from BluetoothManager2; it is added
     * in onCreate and removed in onUnbind.
     */
    public final BTConnectListener bleCallback = new BTConnectListener() {

        /**
         * 回调蓝牙设备的连接状态
         * state 1: connecting, 2: connected, 3: disconnected
         * @param state
         */
        @Override
        public final void onStateChanged(int state) {
            Log.e("MainService", "onConnectState: 蓝牙状态改变 state = " + state);
            int pairState = state;
            // States 1 and 3 are passed to every IBleConnectListener in ListenerRegistry,
            // stateListener included; any other value is ignored.
            switch (pairState){
                case 1://链接变更
                    ArrayList<IBleConnectListener> listeners = ListenerRegistry.getInstance().listeners;
                    if (listeners != null && !listeners.isEmpty()) {
                        for (IBleConnectListener listener : listeners) {
                            listener.deviceConnecthing(true);
                        }
                    }
                    break;
                case 2://链接成功
                    // A live connection no longer needs the fallback reconnect timer.
                    keepAliveManager.stopTimer();
                    BluetoothDevice connectedDevice;
                    // HID-capable devices are bonded before the sync window opens; the flag comes
                    // from the last matching scan result cached by onDataParsed.
                    if (settings.deviceSupportHid) {
                        try {
                            // Waits two seconds on the callback thread before the bond state is
                            // queried.
                            Thread.sleep(2000L);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        Log.d("MainService", "STATE_CONNECTED 设备支持HID");
                        connectedDevice = bluetoothManager.getConnectedDevice();
                        if (connectedDevice != null) {
                             int pairConnectedState = HIDBondUtils.pairConnectedState(connectedDevice.getAddress());
                            Log.i("MainService", "updataConnectState: pairConnectedState = " + pairConnectedState);
                            // Result 2 from HIDBondUtils opens the sync window; any other value
                            // asks for a bond by calling createBond through reflection, and a
                            // failure there is only logged.
                            if (pairConnectedState == 2) {
                                pairingManager.startSyncWindow();
                            } else {
                                try {
                                    Boolean bool = (Boolean) BluetoothDevice.class.getMethod("createBond").invoke(connectedDevice);
                                    if (bool != null) {
                                        bool.booleanValue();
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        } else {
                            // With no connected device to bond, the link is dropped.
                            Log.w("MainService", "BluetoothDevice is null");
                            bluetoothManager.disconnect();
                        }
                    } else {
                        pairingManager.startSyncWindow();
                    }
                    // A successful connection ends the retry streak, so the next disconnect gets
                    // three fresh attempts.
                    reconnectCount = 0;
                    break;
                case 3://链接失败
                    ArrayList<IBleConnectListener> listeners1 = ListenerRegistry.getInstance().listeners;
                    if (listeners1 != null && !listeners1.isEmpty()) {
                        for (IBleConnectListener listener : listeners1) {
                            listener.connectFail();
                        }
                    }
                    // Only bound devices are reconnected. The first three disconnects in a row
                    // each schedule startReconnectTimer(600). On the fourth, with reconnectCount
                    // at 3, the counter resets and the keep-alive timer takes over.
                    if (settings.deviceBound) {
                        Log.d("MainService", "STATE_DISCONNECTED: 蓝牙断连发起重连reconnectCount = " + reconnectCount);
                        if (reconnectCount < 3) {
                            startReconnectTimer(600);
                            reconnectCount++;
                            break;
                        }
                        reconnectCount = 0;
                        keepAliveManager.startTimer();
                    }
                    break;
            }
        }

        @Override
        public final void onDataReceived(final byte[] data) {
            // Parsing runs as a task given to CachedThreadProxy rather than inside the Bluetooth
            // callback; data is captured as a final array.
            CachedThreadProxy.getInstance().executeTask(new Runnable() {
                @Override
                public final void run() {
                    CommandSender sender = commandManager;
                    // While a firmware transfer runs, ordinary replies are not parsed; the upgrade
                    // branch below still sees them.
                    if (sender.firmwareUpdating) {
                        Log.d("[SendCommandManager]", "command_d2a_parse: Updating firmware.");
                    } else if (serviceContext != null && data != null && commandSender != null) {
                        // The parser is built on first use and cached on the shared CommandSender.
                        if (sender.commandParser == null) {
                            sender.commandParser = new ReceiveCommandParse(serviceContext);
                        }
                        sender.commandParser.bleCallback(data, commandSender);
                    }

                    // Handle firmware upgrade responses
                    BluetoothCommandManager upgradeManager = BluetoothCommandManager.getInstance();
                    // Upgrade packets carry the command at byte 3, and the payload is everything
                    // from index 6 on, so a 15-byte packet yields a 9-byte payload.
                    if (upgradeManager.connected & data != null) {
                        Log.d("e", "responseDisposal: data = " + TypeConversion.bin2HexStr(data));
                        if (data.length > 6) {
                            byte command = data[3];
                            int payloadLength = data.length - 6;
                            byte[] payload = new byte[payloadLength];
                            System.arraycopy(data, 6, payload, 0, payloadLength);
                            // Command -63 with a 9-byte payload: a status byte, then four bytes of
                            // chunk length and four of offset, both decoded with
                            // TypeConversion.bytes2Int. After onResult, status 1 sends the chunk
                            // at that offset; any other status ends the link.
                            if (command == -63) {
                                if (payloadLength == 9 & upgradeManager.callback != null) {
                                    int status = payload[0] & 0xff;
                                    byte[] maxLengthBytes = new byte[4];
                                    byte[] offsetBytes = new byte[4];
                                    System.arraycopy(payload, 1, maxLengthBytes, 0, 4);
                                    System.arraycopy(payload, 5, offsetBytes, 0, 4);
                                    upgradeManager.chunkLength = TypeConversion.bytes2Int(maxLengthBytes);
                                    upgradeManager.chunkOffset = TypeConversion.bytes2Int(offsetBytes);
                                    upgradeManager.callback.onResult(status);
                                    if (status == 1) {
                                        upgradeManager.sendDataChunk(upgradeManager.chunkOffset);
                                    } else {
                                        upgradeManager.disconnect();
                                    }
                                }
                            } else if (command == -61) {
                                // Command -61 with a 5-byte payload: a status byte, then a
                                // four-byte offset that replaces chunkOffset. Status 0 reports
                                // progress and sends the next chunk from that offset; anything
                                // else disconnects and completes.
                                if (payloadLength == 5 & upgradeManager.callback != null) {
                                    int status = payload[0] & 0xff;
                                    byte[] offsetBytes = new byte[4];
                                    System.arraycopy(payload, 1, offsetBytes, 0, 4);
                                    upgradeManager.chunkOffset = TypeConversion.bytes2Int(offsetBytes);
                                    try {
                                        // A five-millisecond pause before the next step of the
                                        // transfer.
                                        Thread.sleep(5L);
                                    } catch (InterruptedException interruptedException) {
                                        interruptedException.printStackTrace();
                                    }
                                    if (status == 0) {
                                        double sent = upgradeManager.chunkOffset;
                                        double total = upgradeManager.totalLength;
                                        BigDecimal sentDecimal = new BigDecimal(Double.toString(sent));
                                        BigDecimal totalDecimal = new BigDecimal(Double.toString(total));
                                        double ratio = 0.0;
                                        try {
                                            // The ratio is kept to three decimals with rounding
                                            // mode 4 (half up). For example, offset 512 of 2048
                                            // gives 0.250, so onProgress receives 25.0. A zero
                                            // total throws, is caught, and reports 0.
                                            ratio = sentDecimal.divide(totalDecimal, 3, 4).doubleValue();
                                        } catch (ArithmeticException arithmeticException) {
                                        }
                                        float progress = (float) (ratio * 100.0);
                                        upgradeManager.callback.onProgress(progress);
                                        upgradeManager.sendDataChunk(upgradeManager.chunkOffset);
                                    } else {
                                        upgradeManager.disconnect();
                                        upgradeManager.callback.onComplete();
                                    }
                                }
                            } else if (command == -59) {
                                // Command -59 with a one-byte payload: 0 reports 100 percent and
                                // calls onStart, and any other value calls onComplete.
                                DeviceEventListener callback = upgradeManager.callback;
                                if (payloadLength == 1 & callback != null) {
                                    if ((payload[0] & 0xff) == 0) {
                                        callback.onProgress(100.0F);
                                        upgradeManager.callback.onStart();
                                    } else {
                                        callback.onComplete();
                                    }
                                }
                            }
                        }
                    }

                    if (data.length > 6 && data[3] == 97) {
                    } else if (data.length > 6 && data[3] == 99) {
                    }
                }
            });
        }


        @Override
        public final void onDeviceConnected(BluetoothDevice device) {

        }

        /**
         * 回调扫描设备
         * @param device
         */
        @Override
        public final void onDataParsed(BluetoothLeDevice device ) {
            Log.d("MainService", "onScanDevice: device = " + device.toString());
            // Only results above -90 dBm count, and only while a device is bound. If the address
            // matches the stored one, the service connects, stops scanning, clears the
            // reconnector's reconnecting flag and removes its pending stopTask callback.
            if (device.rssi > -90 && settings.deviceBound) {
                boolean flag = false;
                DeviceReconnector reconnector = reconnectManager;
                BluetoothDevice localBluetoothDevice = device.device;
                String address = reconnector.settings.deviceAddress;
                if (localBluetoothDevice.getAddress().equals(address)) {
                    Log.d("DeviceReconnect", "onScanDevice: 连接已绑定设备");
                    BluetoothManager2 manager = reconnector.connector;
                    manager.connect(address);
                    manager.scanDevice(false);

                    if (reconnector.reconnecting) {
                        reconnector.reconnecting = false;
                        reconnector.handler.removeCallbacks(reconnector.stopTask);
                    }
                    flag = true;
                }
                if (flag) {
                    // HID support from the matching scan result is cached in settings and
                    // persisted under "device_support_hid"; onStateChanged reads it when the
                    // connection succeeds.
                    boolean supportHid = settings.deviceSupportHid = device.supportHid;
                    SharedPrefsUtil.putBoolean(App.instance, "device_support_hid", supportHid);
                }
            }
        }
    };

    /**
     * Consecutive reconnect attempts after disconnects; it is incremented in state 3 and reset on
     * connect or after the third attempt.
     */
    public int reconnectCount = 0;

    /**
     * Attaches CallService to call-state changes. On API 23 and later, both READ_PHONE_STATE and
     * READ_CALL_LOG must be granted (0 is PERMISSION_GRANTED), otherwise it returns without
     * listening. The CallService instance is created once and reused.
     */
    public final void listenForCalls()
    {
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionsChecker _checker   = new PermissionsChecker( serviceContext );
            boolean            phoneState =  (ContextCompat.checkSelfPermission(_checker.context, Manifest.permission.READ_PHONE_STATE)==0);
            boolean            callLog    = (ContextCompat.checkSelfPermission(_checker.context, Manifest.permission.READ_CALL_LOG)==0);

            if(!phoneState || !callLog){
                Log.i("MainService", "READ_PHONE_STATE or READ_CALL_LOG permission denied");
                return;
            }
        }

        if (callService == null) {
            callService = new CallService(serviceContext);
        }
        TelephonyManager telephonyManager = (TelephonyManager) serviceContext.getSystemService(TELEPHONY_SERVICE);
        telephonyManager.listen(callService, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Gate for every send to the device. If WeatherUtils reports Bluetooth as disconnected, it
     * schedules a reconnect with delay 20 and returns false; otherwise it is true only when
     * serviceState is 2.
     */
    public final boolean isReady() {
        if (WeatherUtils.isBluetoothDisconnected()) {
            Log.d("MainService", "Reconnect: 发送数据发起重连");
            startReconnectTimer(20);
            return false;
        }
        return serviceState == 2;
    }

    /**
     * Binder handed to bound clients; getService returns this service for direct calls.
     */
    public final class LocalBinder extends Binder {
        public final MainService getService() {
            return MainService.this;
        }
    }

    /* -- 以下为父类方法 -- */

    @Override
    @Nullable
    public final IBinder onBind(Intent intent) {
        // Each bind gets a new binder, and every one resolves to the same service.
        return new LocalBinder();
    }

    /**
     * Sets up everything the service runs on, and order matters. The helpers are constructed
     * first; then DeviceBindManager and DataReturnHandler copy fields through their service
     * reference, so bluetoothManager, commandManager, pairingManager and syncManager must already
     * be set. Registrations skip listeners already present, and the method ends by scheduling a
     * reconnect and the keep-alive timer.
     */
    @Override
    public final void onCreate() {
        Log.e("TAG", "ManserviceonCreate");
        super.onCreate();
        serviceContext = this;
        settings = AppSettings.getInstance();
        NotificationHelper.showTrackingNotification(App.instance, App.instance.getResources().getString(R.string.app_name));

        // Get instance of our BLE manager/handler
        bluetoothManager = BluetoothManager2.getInstance();

        commandManager = CommandSender.getInstance();

        pairingManager = new DeviceBindManager(MainService.this);

        // Command parsing manager
        commandSender = new DataReturnHandler(MainService.this);

        // ConnectBluetooth to already scanned/connected BLE device
        reconnectManager = new DeviceReconnector(bluetoothManager);

        syncManager = new NotificationSender(serviceContext, commandManager);

        // BroadcastReceivers for bluetooth
        bluetoothStateReceiver = new BluetoothStateReceiver(reconnectManager, pairingManager);

        keepAliveManager = new ReconnectTimer(reconnectManager);

        scheduler = new DataReceiver();

        // bindManager.service is the instance passed to its constructor, this service, so these
        // assignments copy this service's own managers.
        DeviceBindManager bindManager = pairingManager;
        MainService bindOwner = bindManager.service;
        bindManager.connector = bindOwner.bluetoothManager;
        bindManager.sender = bindOwner.commandManager;
        bindManager.settings = AppSettings.getInstance();
        bindManager.bindRecord = DataBoxManager.getInstance();

        // Wired the same way; handler receives syncManager, which was built above.
        DataReturnHandler returnHandler = commandSender;
        MainService handlerOwner = returnHandler.service;
        returnHandler.bindSession = handlerOwner.pairingManager;
        returnHandler.bleManager = handlerOwner.commandManager;
        returnHandler.deviceConfig = AppSettings.getInstance();
        returnHandler.dataStore = DataBoxManager.getInstance();
        returnHandler.handler = handlerOwner.syncManager;
        returnHandler.dataListeners = DeviceListenerRegistry.getInstance();
        returnHandler.retryTask = ByteListenerRegistry.getInstance();

        WeatherManager instance = WeatherManager.getInstance();
        instance.context = serviceContext;

        LocaleUtil.getLanguage2();
        LocaleUtil.getCountry2();

        // Weather requests use Lang.ZH_HANS. The QWeather SDK is then initialised with the id and
        // key from string resources and switched to its business service.
        instance.language =Lang.ZH_HANS;
       HeConfig.init(ResourceUtils.getString(R.string.api_he_id), ResourceUtils.getString(R.string.api_he_key));
        HeConfig.switchToBizService();
        // onUnbind sets this listener back to null.
        WeatherManager.getInstance().listener = weatherCallback;

        bluetoothManager.addConnectListener(bleCallback);
        ArrayList<IBleConnectListener> stateListeners = ListenerRegistry.getInstance().listeners;
        // stateListener is added only once, so a second onCreate does not duplicate state
        // callbacks.
        if (stateListener != null && !stateListeners.contains(stateListener)) {
            stateListeners.add(stateListener);
        }
        Log.i("MainService", "startSmsService()");

        boolean readSmsPermission = true;
        // Below API 23, runtime permissions do not apply, so the SMS receiver is registered
        // without a check.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionsChecker _checker   = new PermissionsChecker( serviceContext );
            readSmsPermission=  (ContextCompat.checkSelfPermission(_checker.context, Manifest.permission.RECEIVE_SMS)==0);
        }
        if(readSmsPermission) {
            if (smsService == null) {
                smsService = new SmsService();
            }
            IntentFilter receiveSmsFilter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
            registerReceiver(smsService, receiveSmsFilter);
        }else {
            Log.i("MainService", "RECEIVE_SMS permission denied");
        }
        listenForCalls();

        // One receiver handles adapter on/off, bond changes and ACL connect/disconnect; onUnbind
        // unregisters it.
        IntentFilter BluetoothConnectedReceiver = new IntentFilter();
        BluetoothConnectedReceiver.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        BluetoothConnectedReceiver.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        BluetoothConnectedReceiver.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        BluetoothConnectedReceiver.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(bluetoothStateReceiver, BluetoothConnectedReceiver);

        ArrayList<NotificationListener> smsListeners = SmsListenerRegistry.getInstance().listeners;
        // syncManager receives SMS notifications from SmsListenerRegistry and is added only once.
        if (syncManager != null && !smsListeners.contains(syncManager)) {
            smsListeners.add(syncManager);
        }

        RingPlayer ringPlayer = RingPlayer.getInstance(serviceContext);
        AssetManager assets = serviceContext.getAssets();
        try {
            // The alarm sound's descriptor stays open for RingPlayer until onUnbind closes it; an
            // open failure is only logged.
            ringPlayer.assetFile = assets.openFd("music/Alarm_Beep_03.ogg");
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }

        ArrayList<IRealTimeDataListener> deviceListeners = DeviceListenerRegistry.getInstance().listeners;
        // scheduler receives real-time device data, and commandReceiver receives device command
        // bytes.
        if (scheduler != null && !deviceListeners.contains(scheduler)) {
            deviceListeners.add(scheduler);
        }
        ByteListenerRegistry.getInstance().register(commandReceiver);
        // Starts connecting at once: a reconnect with delay 600, with the keep-alive timer as
        // fallback.
        startReconnectTimer(600);
        keepAliveManager.startTimer();
    }

    /**
     * Only logs; the teardown of listeners and receivers happens in onUnbind.
     */
    @Override
    public final void onDestroy() {
        Log.e("TAG", "ManserviceonDestroy");
        super.onDestroy();
    }

    /**
     * Undoes the registrations made in onCreate: registries, location updates, the weather
     * listener, broadcast receivers, the call listener, the Bluetooth callback, the ring asset
     * descriptor, the keep-alive timer and queued handler messages. The Bluetooth receiver is
     * unregistered unconditionally because onCreate always registers it; the SMS and call
     * listeners are removed only when they were created.
     */
    @Override
    public final boolean onUnbind(Intent intent) {
        Log.e("TAG", "ManserviceonUnbind");
        ByteListenerRegistry.getInstance().unregister(commandReceiver);
        ArrayList<IRealTimeDataListener> deviceListeners = DeviceListenerRegistry.getInstance().listeners;
        if (deviceListeners != null) {
            deviceListeners.remove(scheduler);
        }

        // Stop location updates and detach the weather listener
        WeatherManager weatherManager = WeatherManager.getInstance();
        LocationManager locationManager = LocationUtil.locationManager;
        // Location updates stop, and the static LocationUtil references are set to null.
        if (locationManager != null) {
            LocationUtil.GpsListener locationListener = LocationUtil.gpsListener;
            if (locationListener != null) {
                locationManager.removeUpdates(locationListener);
                LocationUtil.gpsListener = null;
            }
            LocationUtil.locationManager = null;
        }
        weatherManager.listener = null;
        unregisterReceiver(bluetoothStateReceiver);
        if (smsService != null) {
            unregisterReceiver(smsService);
        }
        if (callService != null) {
            TelephonyManager telephonyManager = (TelephonyManager) serviceContext.getSystemService(TELEPHONY_SERVICE);
            telephonyManager.listen(callService, PhoneStateListener.LISTEN_NONE);
        }
        ArrayList<NotificationListener> smsListeners = SmsListenerRegistry.getInstance().listeners;
        if (smsListeners != null) {
            smsListeners.remove(syncManager);
        }
        ArrayList<IBleConnectListener> stateListeners = ListenerRegistry.getInstance().listeners;
        if (stateListeners != null) {
            stateListeners.remove(stateListener);
        }
        bluetoothManager.removeConnectListener(bleCallback);
        RingPlayer ringPlayer = RingPlayer.getInstance(serviceContext);
        try {
            ringPlayer.assetFile.close();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
        keepAliveManager.stopTimer();
        // A null token removes every pending callback and message.
        messageHandler.removeCallbacksAndMessages(null);
        return super.onUnbind(intent);
    }


    // Handles app events that must be forwarded to the device
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void receiveEventMessage(EventMainService event) {
        // Each event is dropped unless isReady passes, and a disconnected link also triggers a
        // reconnect there. Messages not listed below are ignored.
        if (!isReady()) {
            return;
        }

        String msg = event.getMessage();
        if (msg.equals("time_change") ) {
            commandManager.sendDateTime();
        } else if (msg.equals("locale_changed")) {
            Log.d("MainService", "receiveEventMessage: Language = " + WeatherUtils.languageCode());
            int languageCode = WeatherUtils.languageCode();
            // Command 22 carries one byte: the low 8 bits of the language code.
            commandManager.sendCommand((byte) 22, new byte[]{(byte) (languageCode & 0xff)});
        } else if (msg.equals("device_battery")) {
            commandManager.sendSedentaryInterval(128);
        } else if (msg.equals("device_bind")) {
            Log.e("TAG", "设备绑定成功");
        }

    }

    /**
     * Requests a real-time sync with command 32 and a two-byte payload: the first byte stays 0 and
     * the second is the low byte of the event type, so type 3 gives {0, 3}. Nothing is sent when
     * the link is not ready.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void sendRealSynchCommand(EventFrontSynch event) {
        if (isReady()) {
            int type = event.getType();
            byte[] data = new byte[2];
            data[1] = (byte) (type & 0xff);
            commandManager.sendCommand((byte) 32, data);

        }
    }

    /**
     * 检查固件升级
     *
     * @param type 0:OTA,1:UI
     */
    public final void checkFirmwareUpdate(final int type) {
        // The model sent to the server is the device serial number as text.
        int currentVersion = settings.bleSerialNumber;
        String version = settings.bleFirmwareVersion;
        String filename = "bracelet_ota.bin";
        // 0:OTA,1:UI
        if (type == 0) {
            String[] split = version.split("\\.");
            if (split.length == 4) {
                version = split[1] + "." + split[2] + "." + split[3];
            } else {
                version = "";
            }
        } else {
            version = settings.bleUiVersion;
            filename = "bracelet_ui.bin";
        }

        String filePath = FileUtil.getUpdateDir(App.instance).getPath() + "/";
        // A file already in the update directory skips the network call and posts the type with an
        // empty version.
        if (FileUtil.fileExists(filePath + filename)) {
            // 文件存在,提示升级
            MainActivityNotifier.getInstance().postStatus(type, "");
        } else {
            ApiServiceUpdate apiServiceUpdate = ApiRetrofit.getInstance().getApiServiceUpdate();

            // 0:OTA,1:UI
            String updateType = type == 0 ? "OTA" : "UI";
            // prodMode selects the "prod" or "dev" argument passed to getUpdateInfo.
            String activeMode = settings.prodMode ? "prod" : "dev";
            UpdateRequestEntity updateRequestEntity = new UpdateRequestEntity();
            updateRequestEntity.setModel(String.valueOf(currentVersion));
            updateRequestEntity.setType(updateType);
            updateRequestEntity.setVersion(version);
            Log.d("MainService", "startUpdateCheck: updateRequestEntity = " + updateRequestEntity.toString());

            // The request runs on the io scheduler, and its result is handled on the main thread.
            apiServiceUpdate.getUpdateInfo(activeMode, updateRequestEntity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        // Kept from onSubscribe so that completion or error can dispose the
                        // subscription.
                        public Disposable disposable;

                        @Override
                        public final void onNext(Object response) {
                            ResponseBody feedbackResponse = (ResponseBody) response;
                            try {
                                String string = feedbackResponse.string();
                                UpdateInfoEntity updateInfoEntity = (UpdateInfoEntity) new Gson().fromJson(string, UpdateInfoEntity.class);
                                String code = updateInfoEntity.getCode();
                                Log.d("MainService", "onNext: update : " + string);

                                // A matching code posts the offered version to the activity. On
                                // any other code, an OTA check falls through to a UI check, and a
                                // failed UI check stops there, so the recursion goes at most one
                                // level deep.
                                boolean isSuccess = "CD000001".equals(code);
                                if (isSuccess) {
                                    String upgradeVersion = updateInfoEntity.getBody().getUpgrade_version();
                                    MainActivityNotifier.getInstance().postStatus(type, upgradeVersion);
                                } else {
                                    if (type == 0) {
                                        // 检查OTA升级失败,检查UI固件
                                        checkFirmwareUpdate(1);
                                    }
                                }
                            } catch (IOException e) {
                                // Reading the body can throw IOException; it is only logged.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public final void onSubscribe(Disposable disposable) {
                            this.disposable = disposable;
                        }

                        @Override
                        public final void onComplete() {
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }

                        @Override
                        public final void onError(Throwable throwable) {
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    });
        }

    }

    // Command 97 from the device starts the firmware update check
    public final IDeviceCommandListener commandReceiver = new IDeviceCommandListener() {
        @Override
        public final void onReceive(byte command) {
            LogUtil.logError("onReceive++"+command);
            // Besides the update check, command 97 empties syncManager's push queue and clears its
            // sending flag.
            if (command == 97) {
                checkFirmwareUpdate(0);
                syncManager.pushQueue.clear();
                syncManager.sending = false;
            }
        }

        @Override
        public final void onResponse(byte action) {
            // Action 65 is passed to syncManager.onPushSent.
            if (action == 65) {
                syncManager.onPushSent();
            }
        }
    };

    // Converts weather results and sends them to the device

    public final WeatherManager.WeatherListener weatherCallback = new WeatherManager.WeatherListener() {
        @Override
        public final void onWeatherReceived(String jsonStr) {
            // Nothing is parsed or sent unless the link is ready.
            if(!isReady()){
                return;
            }

            NewWeatherBean newWeatherBean2 = null;


            Log.e("TAG", "onTianQiApiWeather--" + jsonStr);

            // Any parse or number-format failure below is caught by the outer catch, including an
            // empty days list reaching weatherList.get(0), and then nothing is sent for that
            // update.
            try {
                newWeatherBean2 = (NewWeatherBean) new Gson().fromJson(jsonStr, NewWeatherBean.class);
                ArrayList<WeatherInfo> weatherList = new ArrayList<>();
                if (newWeatherBean2 == null) {
                    return;
                }
                // Builds one WeatherInfo per day, in order; the first entry is also posted as
                // event 10003.
                for (int i = 0; i < newWeatherBean2.getDays().size(); i++) {
                    if (newWeatherBean2.getDays() == null || newWeatherBean2.getDays().size() <= 0) {

                    } else {
                        double temp = 0;
                        // An empty day temperature leaves temp at 0; otherwise the string is
                        // parsed as a double.
                        if (!newWeatherBean2.getDays().get(i).getTemp().equals("")) {
                           temp = Double.valueOf(newWeatherBean2.getDays().get(i).getTemp()) ;
                        }
                        //如果是第一天
                        if (i == 0) {
                            // Without hourly entries, day 0 keeps its daily temperature; if
                            // several hours match, the last one wins.
                            if(newWeatherBean2.getHours().size()==0){
                            }else {
                                //获取当前时间
                                long currentTime = System.currentTimeMillis();
                                //实例化一个date对象出来
                                Date date = new Date(currentTime);
                                Calendar calendar = Calendar.getInstance();
                                //让Calendar指向指定时间
                                calendar.setTime(date);
                                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                                List<NewWeatherBean.HoursDTO> hours = newWeatherBean2.getHours();
                                for (NewWeatherBean.HoursDTO dd : hours) {
                                    // The first two characters of each hourly time are compared
                                    // with the current hour, two digits. A match replaces today's
                                    // temperature, for example "09:00" at 9:xx.
                                    String substring = dd.getTime().substring(0, 2);
                                    if (substring.equals((hour < 10 ? "0" : "") + hour)) {
                                        temp = Double.parseDouble(dd.getTemperature());
                                    }
                                }
                            }
                        }
                        // Temperatures are parsed as doubles and later cast to int, which
                        // truncates toward zero: "23.7" becomes 23 and "-2.5" becomes -2.
                        double highTemp = Double.valueOf(newWeatherBean2.getDays().get(i).getHighTemp());
                        double lowTemp = Double.valueOf(newWeatherBean2.getDays().get(i).getLowTemp());
                        String icon1 = newWeatherBean2.getDays().get(i).getWeatherImg();
                        int icon2 = newWeatherBean2.getDays().get(i).getIcon();
                        String pollution = newWeatherBean2.getDays().get(i).getPollution();
                        // Pollution must be an integer string; Integer.parseInt throws on decimals
                        // or blanks.
                        int aqi = Integer.parseInt(pollution);

                        WeatherInfo weatherInfo = new WeatherInfo();
                        // Type 0 maps the weather image string through WeatherUtils, type 1 maps
                        // the numeric icon through the table below, and type 2 maps it by range;
                        // any other type leaves state at its default.
                        if (newWeatherBean2.getType() == 0) {
                            weatherInfo.state = WeatherUtils.weatherCode(icon1);
                            WeatherUtils.checkWeatherCode(icon1);
                        } else if (newWeatherBean2.getType() == 1) {

                            // Map the icon code to the device weather state
                            byte code = 0;
                            // Unlisted icon codes reach default and keep state 0. Several codes
                            // share a state; for example, 103 and 153 both give 1.
                            switch (icon2) {
                                case 100:
                                    code = 0;
                                    break;
                                case 101:
                                    code = 3;
                                    break;
                                case 102:
                                    code = 5;
                                    break;
                                case 103:
                                case 153:
                                    code = 1;
                                    break;
                                case 104:
                                case 154:
                                    code = 2;
                                    break;
                                case 300:
                                case 301:
                                    code = 9;
                                    break;
                                case 302:
                                case 303:
                                    code = 24;
                                    break;
                                case 305:
                                case 309:
                                    code = 7;
                                    break;
                                case 306:
                                case 314:
                                    code = 31;
                                    break;
                                case 307:
                                    code = 8;
                                    break;
                                case 308:
                                case 311:
                                case 312:
                                case 317:
                                case 318:
                                    code = 39;
                                    break;
                                case 304:
                                    code = 33;
                                    break;
                                case 310:
                                    code = 55;
                                    break;
                                case 313:
                                    code = 29;
                                    break;
                                case 315:
                                    code = 38;
                                    break;
                                case 316:
                                    code = 35;
                                    break;
                                case 350:
                                    code = 9;
                                    break;
                                case 351:
                                    code = 24;
                                    break;
                                case 399:
                                    code = 16;
                                    break;
                                case 400:
                                case 457:
                                    code = 11;
                                    break;
                                case 401:
                                case 408:
                                case 409:
                                    code = 12;
                                    break;
                                case 402:
                                case 403:
                                case 410:
                                    code = 13;
                                    break;
                                case 404:
                                case 405:
                                case 406:
                                case 456:
                                    code = 14;
                                    break;
                                case 407:
                                    code = 11;
                                    break;
                                case 499:
                                    code = 15;
                                    break;
                                case 500:
                                case 501:
                                case 502:
                                case 503:
                                case 504:
                                case 507:
                                case 508:
                                case 509:
                                case 510:
                                case 511:
                                case 512:
                                case 513:
                                case 514:
                                case 515:
                                    code = 23;
                                    break;
                                case 900:
                                    code = 0;
                                    break;
                                case 901:
                                    code = 2;
                                    break;

                                default:
                                    break;
                            }
                            weatherInfo.state = code;
                        } else if (newWeatherBean2.getType() == 2) {
                            byte code = 0;
                            // Maps by range. For example, 804 misses the exact 800 check and falls
                            // in 800 to 899, giving 3. Codes below 200, from 400 to 499 and from
                            // 900 up match no range and stay 0.
                            if (200 <= icon2 && icon2 < 300) {
                                code = 27;
                            } else if (300 <= icon2 && icon2 < 400) {
                                code = 7;
                            } else if (500 <= icon2 && icon2 < 600) {
                                code = 16;
                            } else if (600 <= icon2 && icon2 < 700) {
                                code = 15;
                            } else if (700 <= icon2 && icon2 < 800) {
                                code = 23;
                            } else if (icon2 == 800) {
                                code = 0;
                            } else if (800 <= icon2 && icon2 < 900) {
                                code = 3;
                            }
                            weatherInfo.state = code;
                        }

                        weatherInfo.pollution = aqi;
                        weatherInfo.highTemp = (int) highTemp;
                        weatherInfo.lowTemp = (int) lowTemp;
                        weatherInfo.temp = (int) temp;

                        LogUtil.logError("天气==" + new Gson().toJson(weatherInfo));
                        weatherList.add(weatherInfo);


                    }


                }


                // The city name comes from settings and is sent with the whole list through
                // sendWeather.
                String cityName = settings.locationCity;
                EventRegistrar.post(10003, weatherList.get(0));
                LogUtil.logError("从这里发送的天气==" + new Gson().toJson(weatherList));
                commandManager.sendWeather(cityName,weatherList);


            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };

    /**
     * Delegates to DeviceReconnector.startReconnect; callers pass 600 at startup and after
     * disconnects, and 20 from isReady.
     */
    public final void startReconnectTimer(final int delay) {
        reconnectManager.startReconnect(delay);
    }

    /**
     * onUnbind clears its queue.
     */
    public final MessageHandler messageHandler = new MessageHandler();

}
