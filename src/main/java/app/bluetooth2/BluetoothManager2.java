/*
 * Singleton front end over one BLEBluetooth instance. init first checks the hex-encoded package
 * name against Ignore.AUTHORIZE_LIST, then creates BLEBluetooth and an A2DQueue bound to it. Every
 * other method checks bleBluetooth first and returns early while it is null, so listeners,
 * connect, scan and send do nothing until init has passed. The manager owns the listener list and
 * assigns that same list object to bleBluetooth.listeners on each add or remove. Outgoing frames
 * enter commandQueue through sendData, which is the path CommandSender uses.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.bluetooth.PacketHolder;
import app.bluetooth.ScanResultDispatcher;
import app.bluetooth.StartScanTask;
import com.fentevia.library.bluetooth.A2DOperation;
import com.fentevia.library.bluetooth.A2DQueue;
import com.fentevia.library.utils.TypeConversion;
import com.fentevia.library.utils.Ignore;
import app.util.log.ExecutorHolder;
import app.util.log.LogHelper;

import com.fentevia.library.bluetooth.BLEBluetooth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Describe 蓝牙管理器
 */
public final class BluetoothManager2 {

    // 单例对象
    public static volatile BluetoothManager2 instance;
    // 连接监听器列表
    public ArrayList<BTConnectListener> connectListeners = null;
    // BLE蓝牙工具
    public BLEBluetooth bleBluetooth = null;
    // 发送命令队列
    public A2DQueue commandQueue = null;

    // 构造函数
    public BluetoothManager2() {
        // The list is created here so that the add and remove paths never need a null check on it.
        connectListeners = new ArrayList<>();
    }

    // 获取单例对象
    public static BluetoothManager2 getInstance() {
        // The outer check skips locking once the instance exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each creating an instance. Because
        // the field is volatile, a reader sees a fully constructed object.
        if (instance == null) {
            synchronized (BluetoothManager2.class) {
                if (instance == null) {
                    instance = new BluetoothManager2();
                }
            }
        }
        return instance;
    }

    /*****************************************
     * @Describe 外部方法
     ****************************************/
    public final void init(Context context) {
        // 验证包名是否正确
        String resultStr = TypeConversion.bin2HexStr(context.getPackageName().getBytes());
        // 支持的app ID
        List<String> appIds = Arrays.asList(Ignore.AUTHORIZE_LIST);
        // The package name, as a hex string, must appear in Ignore.AUTHORIZE_LIST. On a mismatch
        // bleBluetooth stays null, so every other method here logs and returns early.
        if (!appIds.contains(resultStr)) {
            Log.e("[BTBluetoothManager]", "App ID does not match.");
            return;
        }

        // 如果为空,创建实例对象
        if (bleBluetooth == null) {
            // 创建实例
            bleBluetooth = new BLEBluetooth(context);
            // Creation happens only on the first call that passes the check. Later init calls
            // reuse the same BLEBluetooth and queue and only retry initialize().
            Log.d("[BTBluetoothManager]", "init HeinBluetooth ");
            // 初始化命令队列
            commandQueue = new A2DQueue(bleBluetooth);
        }
        // 初始化
        if (!bleBluetooth.initialize()) {
            // A failed initialize() is only logged. bleBluetooth stays non-null, so the other
            // methods still get past their null checks.
            Log.e("[BTBluetoothManager]", "Local Bluetooth adapter initialize fail.");
        }
    }

    public final void addConnectListener(BTConnectListener listener) {
        if (listener == null) {
            Log.d("[BTBluetoothManager]", "BTConnectListener is null");
            return;
        }
        if (bleBluetooth == null) {
            Log.d("[BTBluetoothManager]", "BLEBluetooth is null");
            return;
        }
        // A listener that is already in the list is ignored. The list reference itself is handed
        // to BLEBluetooth, so both objects share one list.
        if (!connectListeners.contains(listener)) {
            // 添加
            connectListeners.add(listener);
            // 同步
            bleBluetooth.listeners = connectListeners;
        }
    }

    public final void removeConnectListener(BTConnectListener listener) {
        if (listener == null) {
            Log.d("[BTBluetoothManager]", "BTConnectListener is null");
            return;
        }
        if (bleBluetooth == null) {
            Log.d("[BTBluetoothManager]", "BLEBluetooth is null");
            return;
        }
        if (connectListeners.contains(listener)) {
            // 删除
            connectListeners.remove(listener);
            // 同步
            bleBluetooth.listeners = connectListeners;
        }
    }

    // 获取已连接的设备
    public final BluetoothDevice getConnectedDevice() {
        if (bleBluetooth == null) {
            Log.d("[BTBluetoothManager]", "BLEBluetooth is null");
            return null;
        }

        // A null GATT is only logged. The result depends solely on mConnectionState and mDevice.
        if (bleBluetooth.mBluetoothGatt == null) {
            Log.d("[Bluetooth]", "mBluetoothGatt is null");
        }

        // 如果未连接
        if (bleBluetooth.mConnectionState != BluetoothProfile.STATE_CONNECTED) {
            Log.d("[Bluetooth]", "Bluetooth not connected");
            return null;
        }

        // After disconnect() this is null even while mConnectionState may still read connected.
        return bleBluetooth.mDevice;
    }

    // 断开设备
    public final void disconnect() {
        if (bleBluetooth == null) {
            Log.d("[BTBluetoothManager]", "BLEBluetooth is null");
            return;
        }

        // A disconnect is requested only when both the adapter and the GATT exist. mDevice is
        // cleared at once rather than waiting for a state callback.
        if (bleBluetooth.mBluetoothAdapter != null) {
            BluetoothGatt gatt = bleBluetooth.mBluetoothGatt;
            if (gatt != null) {
                gatt.disconnect();
                bleBluetooth.mDevice = null;
                return;
            }
        }
        // Reached when either the adapter or the GATT is null; the same warning covers both cases.
        Log.w("[Bluetooth]", "BluetoothAdapter not initialized");
    }

    // 连接设备
    public final synchronized void connect(String deviceAddress) {
        // connect is synchronized on the manager, so concurrent calls reach bleBluetooth.connect
        // one at a time. Null or empty addresses are dropped.
        if (TextUtils.isEmpty(deviceAddress)) {
            Log.d("[BTBluetoothManager]", "address is null!");
            return;
        }
        if (bleBluetooth == null) {
            Log.d("[BTBluetoothManager]", "BLEBluetooth is null");
            return;
        }
        LogHelper.log("链接设备...");
        bleBluetooth.connect(deviceAddress);
    }

    // 扫描设备
    public final void scanDevice(boolean enable) {
        if (bleBluetooth == null) {
            Log.d("[BTBluetoothManager]", "BLEBluetooth is null");
            return;
        }
        // 获取蓝牙
        BluetoothAdapter bluetoothAdapter = bleBluetooth.mBluetoothAdapter;
        if (bluetoothAdapter == null) {
            Log.d("[Bluetooth]", "scanDevice: BluetoothAdapter is null");
            return;
        }
        // 蓝牙是否启用
        if (!bluetoothAdapter.isEnabled()) {
            Log.d("[Bluetooth]", "scanDevice: BluetoothAdapter is not enable");
            return;
        }

        // The dispatcher is created only once. It takes bleBluetooth.listeners as that field
        // stands at this moment.
        if (bleBluetooth.scanResultDispatcher == null) {
            bleBluetooth.scanResultDispatcher = new ScanResultDispatcher(bleBluetooth.listeners);
        }

        // Starting a scan runs StartScanTask on the shared executor, whose holder is created
        // lazily. Stopping calls stopLeScan directly with the dispatcher stored on bleBluetooth.
        if (enable) {
            // 在共享线程池中开始扫描
            if (ExecutorHolder.instance == null) {
                ExecutorHolder.instance = new ExecutorHolder();
            }
            ExecutorHolder.instance.executor.execute(new StartScanTask(bleBluetooth));
        } else {
            bluetoothAdapter.stopLeScan(bleBluetooth.scanResultDispatcher);
        }
    }

    // 直接发送数据
    public final void sendData(byte[] data) {
        if (bleBluetooth == null) {
            Log.d("[BTBluetoothManager]", "BLEBluetooth is null");
            return;
        }
        if (commandQueue == null) {
            Log.d("[BTBluetoothManager]", "A2DQueue is null");
            return;
        }
        // Commands are enqueued under the queue's monitor, the same lock that
        // CommandSender.sendRequestConfig takes. An empty array is logged and dropped, while a
        // null array throws at data.length.
        synchronized (commandQueue) {
            if (data.length == 0) {
                Log.d("[SendCommandQueue]", "byte[] is null");
            } else {
                commandQueue.addCommand(new A2DOperation(data));
            }
        }
    }
}
