/*
 * Drives the binding handshake with the connected device and then the sync of its settings.
 * runBindOperat sends a bind request and arms a 30 s disconnect timeout, which deviceConfirmBind
 * or deviceCancelBind cancel. Confirmation, or deviceBindToConfirmed for a device that is already
 * bound, fills sendQueue through setInfo. Commands then go out one at a time: each reply routed
 * into commandReturn releases the next, and a 5 s Timer sends the next anyway when no matching
 * reply arrives. Progress is reported after every send as the count sent out of sendLength.
 */
package com.fentevia.funkeep.service;

import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;

import com.fentevia.funkeep.callback.CallbackBleConnect;
import com.fentevia.funkeep.callback.CallbackSynchProgress;
import com.fentevia.funkeep.data.DBHelper;
import com.fentevia.funkeep.data.PreferencesHelper;
import com.fentevia.funkeep.single.WeatherData;
import com.fentevia.funkeep.thread.CachedThreadProxy;
import app.util.ResourceUtils;
import com.fentevia.funkeep.utils.Utils;
import com.fentevia.library.bean.ResponseState;
import com.fentevia.library.sdk.BTBluetoothManager;
import com.fentevia.library.sdk.BTCommandManager;
import com.fentevia.library.sdk.HIDBondUtils;
import app.fragment.LocaleUtil;

import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 设备绑定后的同步开机命令
 */
public class DeviceBindOperat {

    private static final String TAG = "DeviceBindOperat";
    /**
     * Bind reply window in milliseconds: 30000 ms is 30 s before bindResponseTimeout disconnects.
     */
    private final int TIMEOUT = 30000;
    private MainService mService;

    private BTBluetoothManager btBluetoothManager;
    private BTCommandManager btCommandManager;
    private PreferencesHelper preferencesHelper;
    private DBHelper dbHelper;

    /**
     * Handler() binds to the Looper of the thread that constructs this object, so that thread must
     * have one, and the timeout runnable runs there.
     */
    private Handler handler = new Handler();
    private Runnable bindResponseTimeout = new Runnable() {
        @Override
        public void run() {
            //绑定响应超时，断开连接
            btBluetoothManager.disconnect();
        }
    };

    public DeviceBindOperat(MainService mainService) {
        mService = mainService;
    }

    /**
     * Must run before the other methods, since the manager and helper fields stay null until these
     * singletons are fetched.
     */
    public void init() {
        btBluetoothManager = BTBluetoothManager.getInstance();
        btCommandManager = BTCommandManager.getInstance();
        preferencesHelper = PreferencesHelper.getInstance();
        dbHelper = DBHelper.getInstance();
    }

    /**
     * Sends the bind request with the locale-stored device id and arms the 30 s timeout; unless
     * deviceConfirmBind or deviceCancelBind removes it first, the link is dropped.
     */
    public void runBindOperat() {
        long deviceId = LocaleUtil.getDeviceId();
        btCommandManager.command_a2d_bindRequest(ResourceUtils.getContext(), deviceId);
        handler.postDelayed(bindResponseTimeout, TIMEOUT);
    }

    public void deviceConfirmBind() {
        Log.d(TAG, "deviceConfirmBind: 设备确认绑定");
        preferencesHelper.isDeviceBind();
        //绑定成功
        handler.removeCallbacks(bindResponseTimeout);
        // The success callback fires before the device check, so it is sent even on the branch
        // that then disconnects.
        CallbackBleConnect.getInstance().callbackConnectSuccess();
        if (btBluetoothManager.getDevice() != null) {

            // A device is present: mark it bound and start the queued settings sync.
            preferencesHelper.setDeviceBind(true);
            setInfo();
        } else {
            Log.e(TAG, "BluetoothDevice is null");
            btBluetoothManager.disconnect();
        }
    }

    public void deviceCancelBind() {
        Log.d(TAG, "deviceCancelBind: 设备取消绑定");
        handler.removeCallbacks(bindResponseTimeout);

        // The HID flag and address are read before the reset below clears them, because they are
        // needed afterwards to remove the HID pairing.
        boolean supportHID = preferencesHelper.isSupportHID();
        String address = preferencesHelper.getDeviceAddress();
        preferencesHelper.setDeviceBind(false);
        preferencesHelper.setDeviceAddress("");
        preferencesHelper.setDeviceName("");
        preferencesHelper.setFirmwaVersion("");
        preferencesHelper.setUiVersion("");
        preferencesHelper.setPactVersion("");
        preferencesHelper.setSerialNumber(0);
        // Preferences return to defaults: all function bits 0xFFFFF, home module 0x3F, and sport
        // modes 0x0F, which matches the "[15]" string since 15 = 0x0F.
        preferencesHelper.setFunctionConfig(0xFFFFF);
        preferencesHelper.setHomeModule(0x3F);
        preferencesHelper.setSupportHID(false);
        preferencesHelper.setSupportSportModes(0x0F);
        preferencesHelper.setSupportSportModesDate("[15]");
        preferencesHelper.setHourSystem(false);
        preferencesHelper.setRaiseHand(false);
        preferencesHelper.setDeviceBattery(0);
        preferencesHelper.setFunctionSerial("");
        preferencesHelper.setFunctionSerial1("");
        preferencesHelper.setConnectCallBT(true);
        preferencesHelper.setMoreDiaUrl("");


        if (supportHID) {
            HIDBondUtils.removePairDevice(address);
        }

        // Disconnect and the day-data wipe come last, after every stored device field is reset.
        btBluetoothManager.disconnect();
        dbHelper.clearDayData();
    }


    //绑定过的设备
    public void deviceBindToConfirmed() {
        // Resets the capability fields to the same defaults as an unbind but keeps address, name
        // and versions, then starts the sync and clears day data.
        Log.e(TAG, "deviceBindToConfirmed: ");
        //绑定成功，设置信息
        preferencesHelper.setFunctionConfig(0xFFFFF);
        preferencesHelper.setHomeModule(0x3F);
        preferencesHelper.setSupportHID(false);
        preferencesHelper.setSupportSportModes(0x0F);
        preferencesHelper.setSupportSportModesDate("[15]");
        preferencesHelper.setMoreDiaUrl("");
        setInfo();
        dbHelper.clearDayData();
    }


    //接收设备返回的数据，判断是否继续发送队列中的下一条命令
    void commandReturn(byte dataType, Object object) {
        if (sendQueue.isEmpty()) {
            return;
        }
        switch (dataType) {
            case -1:
                if (object instanceof ResponseState) {
                    byte result = ((ResponseState) object).getType();
                    if (result == 0x02
                            || result == 0x16
                            || result == 0x2b
                            || result == 0x2d) {
                        nextCommand();
                    }
                }
                break;
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            case 8:
                nextCommand();
                break;
            case 10:
            case 11:
            case 12:
                nextCommand();
                break;
            case 19:
            case 20:
            case 21:
                nextCommand();
                break;
            case 25:
            case 26:
            case 27:
                nextCommand();
                break;
            case 29:
            case 30:
            case 64:
                nextCommand();
                break;
            case 33:
                if (((byte[]) object)[0] == 0x01) {
                    nextCommand();
                }
                break;
            default:
                break;
        }
        //未收到返回时超时后发送下一条
        startTimerTask();
    }


    /**
     * Synchronized so that poll and the size read after it form one step for both the reply path
     * and the Timer thread. Example: with 20 queued, poll leaves 19 and it reports 1 of 20. On an
     * empty queue it sends nothing and reports sendLength of sendLength.
     */
    private synchronized void nextCommand() {
        // 从队列取出下一条命令执行，并回调同步进度
        if (!sendQueue.isEmpty()) {
            CachedThreadProxy.getInstance().executeTask(sendQueue.poll());
        }
        int now = sendLength - sendQueue.size();
        CallbackSynchProgress.getInstance().callbackSynchProgress(now, sendLength);
    }

    /**
     * Pending send tasks in send order; only setInfo clears and refills it.
     */
    private final Queue<Runnable> sendQueue = new ConcurrentLinkedQueue<>();
    /**
     * Queue size right after setInfo fills it; the denominator of every progress report.
     */
    private int sendLength;

    /**
     * Builds the whole command list, then sends only the first. The rest wait for replies or the
     * fallback timer, which this method does not arm itself.
     */
    private void setInfo() {
        sendQueue.clear();
        sendQueue.offer(() -> btCommandManager.command_a2d_setTime());
        sendQueue.offer(() -> btCommandManager.command_a2d_setLanguage(Utils.getSystemLanguage()));
        sendQueue.offer(() -> btCommandManager.command_a2d_getHourSystem());
        sendQueue.offer(() -> btCommandManager.command_a2d_getRaiseHand());

        // Each of the bits 0x0200, 0x0080, 0x400000, 0x080000, 0x020000, 0x800000 and 0x20 adds
        // one optional task. With 0xFFFFF (bits 0 to 19), 0x0200, 0x0080, 0x080000, 0x020000 and
        // 0x20 are set, giving 15 fixed tasks plus 5, so 20.
        int functionConfig = preferencesHelper.getFunctionConfig();
        boolean isUnit = (functionConfig & 0x0200) != 0;
        if (isUnit) {
            sendQueue.offer(() -> btCommandManager.command_a2d_getMetricSystem());
        }

        sendQueue.offer(() -> btCommandManager.command_a2d_requestData(0xbf));
        sendQueue.offer(() -> btCommandManager.command_a2d_getUserInfo());
        sendQueue.offer(() -> btCommandManager.command_a2d_getSportGoal());
        sendQueue.offer(() -> btCommandManager.command_a2d_getDeviceFunction());
        sendQueue.offer(() -> btCommandManager.command_a2d_getNotifySwitch());

        boolean isDrinkOpen = (functionConfig & 0x0080) != 0;
        if (isDrinkOpen) {
            sendQueue.offer(() -> btCommandManager.command_a2d_getDrinkEnable());
        }

        sendQueue.offer(() -> btCommandManager.command_a2d_getAlarmClock());
        sendQueue.offer(() -> btCommandManager.command_a2d_getSedentary());
        sendQueue.offer(() -> btCommandManager.command_a2d_getDisturb());

        sendQueue.offer(() -> btCommandManager.command_a2d_getAlmeMex());
        boolean isBP = (functionConfig & 0x400000) != 0;
        if (isBP) {
            sendQueue.offer(() -> btCommandManager.command_a2d_getHRAlert());
        }

        boolean isTempOpen = (functionConfig & 0x080000) != 0;
        if (isTempOpen) {
            sendQueue.offer(() -> btCommandManager.command_a2d_getTempDetect());
        }
        boolean isDormant = (functionConfig & 0x020000) != 0;
        if (isDormant) {
            sendQueue.offer(() -> btCommandManager.command_a2d_getDormant());
        }

        //运动模式
        Log.e(TAG, "setInfo: functionConfig = " + functionConfig);
        if ((functionConfig & 0x800000) != 0) {
            Log.e(TAG, "setInfo: 支持多运动");
            sendQueue.offer(() -> btCommandManager.command_a2d_getSportMode());
        }


        sendQueue.offer(() -> btCommandManager.command_a2d_setSynchRealData(0x3F));
        sendQueue.offer(() -> btCommandManager.command_a2d_requestSportData(0x0F));

        //天气
        if ((functionConfig & 0x20) != 0) {
            // The auto-location setting is read when this task runs, not when it is queued.
            sendQueue.offer(() -> {
                boolean autLocation = preferencesHelper.isAutLocation();
                if (autLocation) {
                    WeatherData.getInstance().requestWeather();
                } else {
                    WeatherData.getInstance().getNewWeather();
                }
            });
        }

        // Captured before nextCommand polls, so progress counts against the full list.
        sendLength = sendQueue.size();

        nextCommand();
    }


    /**
     * Fallback timer state, replaced on every startTimerTask and guarded by this object's monitor.
     */
    private TimerTask mTask;
    private Timer mTimer;

    /**
     * A fresh Timer is built for every arming because a cancelled Timer cannot schedule again. The
     * task fires once after 5 s, sends the next command, and clears itself only if it is still the
     * current task, so it never cancels a newer one armed in the meantime.
     */
    private synchronized void startTimerTask() {
        stopTimerTask();
        // 初始化Timer
        mTimer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                Log.e(TAG, "run: 无返回同步下一条");
                nextCommand();
                synchronized (DeviceBindOperat.this) {
                    if (mTask == this) {
                        stopTimerTask();
                    }
                }
            }
        };
        mTimer.schedule(mTask, 5 * 1000);
    }

    /**
     * Callers hold the monitor; cancelling the Timer also ends its thread.
     */
    private void stopTimerTask() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    /**
     * Sends the settings and query commands directly in one burst, without the queue, the reply
     * gating or progress reports.
     */
    private void settingInfo() {
        DateFormat.is24HourFormat(ResourceUtils.getContext());
        btCommandManager.command_a2d_setTime();
        btCommandManager.command_a2d_setLanguage(Utils.getSystemLanguage());

        //24时， 返回
        btCommandManager.command_a2d_getHourSystem();

        //抬手
        btCommandManager.command_a2d_getRaiseHand();

        //电量，返回
        btCommandManager.command_a2d_requestData(96);

        //用户信息，返回
        btCommandManager.command_a2d_getUserInfo();

        //目标步数，返回
        btCommandManager.command_a2d_getSportGoal();

        //功能状态
        btCommandManager.command_a2d_getDeviceFunction();

        //消息提醒开关，返回
        btCommandManager.command_a2d_getNotifySwitch();


        btCommandManager.command_a2d_setSynchRealData(0x1f);

        //步数
        btCommandManager.command_a2d_requestSportData(0x0F);
    }
}
