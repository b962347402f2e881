/*
 * Wraps an Android BLE GATT connection to one device. connect opens the link and posts a 30-second
 * timeout task. The connection, discovery and data callbacks post events to a main-looper Handler,
 * which updates the connection state, resets the A2DQueue of pending commands and notifies both
 * listener lists. Outgoing data goes through writeChunk in 20-byte pieces, and
 * onCharacteristicWrite continues those pieces and advances the command queue. Incoming
 * notifications and reads are reassembled into 0xAE-headed frames and checked against a checksum
 * before listeners receive them.
 */
package com.fentevia.library.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.bluetooth.BleUuids;
import app.bluetooth.OvertimeDisconnectTask;
import app.bluetooth.PacketHolder;
import app.bluetooth.ReceiveState;
import app.bluetooth.ScanResultDispatcher;

import app.bluetooth2.BTConnectListener;

import app.util.log.LogHelper;

import java.util.ArrayList;
import java.util.Queue;
import java.util.UUID;


@SuppressLint("MissingPermission")
public class BLEBluetooth
{
    public ScanResultDispatcher scanResultDispatcher = null;

    // 状态变化监听器
    public ArrayList<BTConnectListener> listeners = null;

    public BluetoothManager mBluetoothManager = null;
    public BluetoothAdapter mBluetoothAdapter = null;
    public BluetoothGatt mBluetoothGatt = null;
    /**
     * Holds STATE_CONNECTING, STATE_CONNECTED or STATE_DISCONNECTED; it starts at 0, which matches
     * none of them, so the first setConnectionState call notifies listeners.
     */
    public int mConnectionState = 0;

    public final Context context;
    /**
     * Set when connect starts and cleared by disconnect(); getBluetoothDevice hides it unless the
     * state is connected.
     */
    public BluetoothDevice mDevice = null;

    /**
     * Its write queue is cleared and its writing flag reset on disconnect, on a missing vendor
     * service and after service discovery, so commands from an old link are not carried over.
     */
    public A2DQueue commandQueue = null;

    /**
     * Called by the A2DQueue constructor, so the GATT callbacks can advance that queue.
     */
    public final void setQueue(A2DQueue queue) {
        this.commandQueue = queue;
    }

    /**
     * Listeners of the SDK entry point (BTBluetoothManager); they hear the same connect, state and
     * data events as listeners, and scan results through deviceLeScanCallback.
     */
    public ArrayList<com.fentevia.library.sdk.BTConnectListener> connectListenerArr = null;
    public DeviceLeScanCallback deviceLeScanCallback = null;

    public final void setConnectListenerArr(ArrayList<com.fentevia.library.sdk.BTConnectListener> arrList) {
        this.connectListenerArr = arrList;
    }

    /**
     * Starts or stops the LE scan for the SDK listeners. The callback is created once, with the
     * listener list current at that moment.
     */
    @SuppressLint("MissingPermission")
    public final void scanDevice(boolean enable) {
        if (mBluetoothAdapter == null) {
            Log.d("[Bluetooth]", "scanDevice: BluetoothAdapter is null");
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            Log.d("[Bluetooth]", "scanDevice: BluetoothAdapter is not enable");
            return;
        }
        // Created once so that startLeScan and stopLeScan get the same callback object, which is
        // how the adapter matches a stop to its start.
        if (deviceLeScanCallback == null) {
            deviceLeScanCallback = new DeviceLeScanCallback(connectListenerArr);
        }
        if (enable) {
            mBluetoothAdapter.startLeScan(deviceLeScanCallback);
        } else {
            mBluetoothAdapter.stopLeScan(deviceLeScanCallback);
        }
    }

    @SuppressLint("MissingPermission")
    public final void disconnect() {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            Log.w("[Bluetooth]", "BluetoothAdapter not initialized");
            return;
        }
        // Only requests disconnection; the GATT is closed later, when onConnectionStateChange
        // reports disconnected and the handler runs WHAT_DISCONNECT.
        mBluetoothGatt.disconnect();
        mDevice = null;
    }

    /**
     * The connected device, or null while not connected.
     */
    public final BluetoothDevice getBluetoothDevice() {
        if (mConnectionState != STATE_CONNECTED) {
            Log.d("[Bluetooth]", "Bluetooth not connected");
            return null;
        }
        return mDevice;
    }

    public final int getConnectionState() {
        return mConnectionState;
    }

    /**
     * During a firmware upgrade chunked writes are throttled (a pause before every tenth chunk).
     */
    public final void setUpgradeState(boolean upgrade) {
        // Resetting the counter puts the first pause on the tenth continued chunk after the mode
        // changes.
        this.throttled = upgrade;
        this.writeCounter = 0;
    }

    /**
     * Posted 30 seconds after a connect attempt starts; the handler removes it and sets this back
     * to null on discovery, disconnect or a missing vendor service.
     */
    public OvertimeDisconnectTask connectTimeout = null;
    /**
     * Listens for ACTION_STATE_CHANGED; the null check in initialize keeps repeated calls from
     * registering a second receiver.
     */
    public BluetoothCleanReceiver stateReceiver = null;

    // Handle Handler Event
    private static final int WHAT_CONNECT = 1000;
    /**
     * Codes for messages sent from the GATT callback thread to the main-thread handler, where
     * state changes and listener calls happen.
     */
    private static final int WHAT_DISCONNECT = 1001;
    private static final int WHAT_SERVICES_DISCOVERED = 1002;
    private static final int WHAT_DATA_RECEIVE = 1003;
    private static final int WHAT_UART_NOT_AVAILABLE = 1004;


    // Post event to main thread
    public final void postEvent(int eventWhat) {
        // The message goes onto the main looper, so it is handled after the callback returns, in
        // posting order.
        handler.sendEmptyMessage(eventWhat);
    }

    // Handle Main thread event
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("MissingPermission")
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                // Tears down in a fixed order: cancel the timeout, close the GATT, drop queued
                // commands, and only then report disconnected, so listeners that react to the
                // state find no leftover queue.
                case WHAT_DISCONNECT:
                    if (connectTimeout != null) {
                        handler.removeCallbacks(connectTimeout);
                        connectTimeout = null;
                    }
                    closeGatt();
                    if (commandQueue != null) {
                        ((Queue) commandQueue.writeQueue).clear();
                        commandQueue.isWriteing = false;
                    }
                    setConnectionState(STATE_DISCONNECTED);
                    break;
                // Discovery ends the connect timeout; the queue restarts with two A2DOperation
                // entries naming vendor characteristics 2 and 4, and STATE_CONNECTED comes later,
                // from onDescriptorWrite.
                case WHAT_SERVICES_DISCOVERED:
                    if (connectTimeout != null) {
                        handler.removeCallbacks(connectTimeout);
                        connectTimeout = null;
                    }
                    if (commandQueue != null) {
                        ((Queue) commandQueue.writeQueue).clear();
                        commandQueue.isWriteing = false;
                        commandQueue.addCommand(new A2DOperation(true, BleUuids.VENDOR_CHAR_2_UUID));
                        commandQueue.addCommand(new A2DOperation(true, BleUuids.VENDOR_CHAR_4_UUID));
                    }
                    // Listeners get onDeviceConnected here while the state is still connecting;
                    // the connected state follows only after characteristic 4's descriptor write
                    // succeeds.
                    final BluetoothDevice device = mDevice;
                    if (listeners != null && !listeners.isEmpty()) {
                        for (int i = 0, size = listeners.size(); i < size; i++) {
                            listeners.get(i).onDeviceConnected(device);
                        }
                    }
                    if (connectListenerArr != null) {
                        for (int i = 0, size = connectListenerArr.size(); i < size; i++) {
                            connectListenerArr.get(i).onConnectDevice(device);
                        }
                    }
                    break;
                // Posted when the vendor service or a needed characteristic is missing; it closes
                // the link like a disconnect but sends no device-connected event.
                case WHAT_UART_NOT_AVAILABLE:
                    if (connectTimeout != null) {
                        handler.removeCallbacks(connectTimeout);
                        connectTimeout = null;
                    }
                    closeGatt();
                    if (commandQueue != null) {
                        ((Queue) commandQueue.writeQueue).clear();
                        commandQueue.isWriteing = false;
                    }
                    setConnectionState(STATE_DISCONNECTED);
                    Log.w("[Bluetooth]", "Device doesn't support UART. Disconnecting");
                    break;
                case WHAT_DATA_RECEIVE:
                    // Stays null unless a complete frame passes its checksum, so listeners only
                    // ever receive verified frames.
                    byte[] realBytes = null;
                    LogHelper.log("接收数据===" + String.valueOf(msg.obj));
                    if (msg.obj instanceof byte[] && ((byte[]) msg.obj).length > 0) {
                        final byte[] data = (byte[]) msg.obj;
                        // Created on first use; its waitingForHeader, expectedLength, checksum and
                        // buffer carry a partly received frame from one message to the next.
                        if (packetParser == null) packetParser = new ReceiveState();
                        final ReceiveState parser = packetParser;
                        StringBuilder hex = new StringBuilder();
                        for (byte value : data) {
                            // %x on a Byte prints negative values as their unsigned form, so every
                            // byte becomes exactly two hex digits.
                            hex.append(String.format("%02x", Byte.valueOf(value)).toUpperCase());
                        }
                        LogHelper.log(new StringBuilder("===").append(hex.toString()).toString());
                        final ReceiveState.ResetTask resetTask = parser.resetTask;
                        final Handler timeoutHandler = parser.handler;
                        // 0xAE starts a new frame: [0xAE][checksum][..][..][len low][len high][payload...]
                        if (-82 == data[0] && parser.waitingForHeader) {
                            // A frame start of six bytes or fewer is dropped without changing the
                            // parser state.
                            if (data.length > 6) {
                                parser.checksum = data[1];
                                // The length field is little-endian in bytes 4 and 5 and counts
                                // what follows the 6-byte header; e.g. byte 4 = 0x0E and byte 5 =
                                // 0x00 give 14 + 6 = 20, a single-packet frame, while 0x10 gives
                                // 22 and waits for more packets.
                                parser.expectedLength = ((data[5] & 0xff) << 8 | (data[4] & 0xff)) + 6;
                                // Frames longer than 20 bytes are taken to span several packets;
                                // the 1-second reset task abandons the frame if the rest does not
                                // arrive.
                                if (parser.expectedLength > 20) {
                                    // frame spans several packets, wait for the rest
                                    parser.buffer = data;
                                    parser.waitingForHeader = false;
                                    timeoutHandler.removeCallbacks(resetTask);
                                    timeoutHandler.postDelayed(resetTask, 1000L);
                                } else {
                                    // The checksum is the byte sum, modulo 256, of everything from
                                    // byte 2 to the end; e.g. AE 09 01 02 01 00 05 has length 1 +
                                    // 6 = 7, and 1+2+1+0+5 = 9 matches byte 1.
                                    int payloadLen = data.length - 2;
                                    byte[] payload = new byte[payloadLen];
                                    System.arraycopy(data, 2, payload, 0, payloadLen);
                                    byte sum = payload[0];
                                    for (int i = 1; i < payloadLen; i++) {
                                        sum = (byte) (sum + payload[i] & ~0);
                                    }
                                    parser.expectedLength = 0;
                                    if (sum != parser.checksum) {
                                        Log.d("ReceiveCommandCheck", "Single packet verification error");
                                    } else {
                                        realBytes = data;
                                    }
                                }
                            }
                        } else if (parser.expectedLength != 0) {
                            // Each continuation packet restarts the 1-second timer, so an open
                            // frame only expires after a full second with no packets.
                            timeoutHandler.removeCallbacks(resetTask);
                            timeoutHandler.postDelayed(resetTask, 1000L);
                            byte[] previous = parser.buffer;
                            // Appends by copying into a new array, so the buffer grows by the
                            // length of each packet.
                            parser.buffer = new byte[previous.length + data.length];
                            System.arraycopy(previous, 0, parser.buffer, 0, previous.length);
                            System.arraycopy(data, 0, parser.buffer, previous.length, data.length);
                            byte[] frame = parser.buffer;
                            // A frame completes only on an exact length match; e.g. an expected 30
                            // bytes after a 20-byte first packet needs a 10-byte follow-up.
                            if (frame.length == parser.expectedLength) {
                                parser.waitingForHeader = true;
                                int payloadLen = frame.length - 2;
                                byte[] payload = new byte[payloadLen];
                                System.arraycopy(frame, 2, payload, 0, payloadLen);
                                byte sum = payload[0];
                                for (int i = 1; i < payloadLen; i++) {
                                    sum = (byte) (sum + payload[i] & ~0);
                                }
                                parser.expectedLength = 0;
                                if (sum == parser.checksum) {
                                    realBytes = parser.buffer;
                                } else {
                                    Log.d("ReceiveCommandCheck", "Multi-packet verification error");
                                }
                            } else if (frame.length > parser.expectedLength) {
                                timeoutHandler.removeCallbacks(resetTask);
                                parser.waitingForHeader = true;
                                parser.expectedLength = 0;
                                Log.d("ReceiveCommandCheck", "Multi-packet length error");
                            }
                        }
                    }
                    // realBytes is the whole frame, header and checksum included, not just the
                    // payload.
                    if (realBytes != null && listeners != null && !listeners.isEmpty()) {
                        for (int i = 0, size = listeners.size(); i < size; i++) {
                            listeners.get(i).onDataReceived(realBytes);
                        }
                    }
                    if (realBytes != null && connectListenerArr != null) {
                        for (int i = 0, size = connectListenerArr.size(); i < size; i++) {
                            connectListenerArr.get(i).onCommand_d2a(realBytes);
                        }
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * These values go unchanged to onStateChanged and onConnectState, so listeners see 1, 2 and 3.
     */
    private static final int STATE_CONNECTING = 1;// 蓝牙连接中
    private static final int STATE_CONNECTED = 2;// 蓝牙连接
    private static final int STATE_DISCONNECTED = 3;// 蓝牙断开

    /**
     * Called by BluetoothCleanReceiver when the adapter is on again: the old link is gone, so the
     * state becomes disconnected and listeners may connect again.
     */
    public final void onBluetoothOn() {
        // If the state is already disconnected, setConnectionState sends nothing.
        setConnectionState(STATE_DISCONNECTED);
    }

    public final void setConnectionState(final int newState) {
        // Repeated states are filtered out, so listeners hear only real transitions.
        if (this.mConnectionState != newState) {
            this.mConnectionState = newState;
            if (listeners != null && !listeners.isEmpty()) {
                for (int i = 0, size = listeners.size(); i < size; i++) {
                    listeners.get(i).onStateChanged(newState);
                }
            }
            if (connectListenerArr != null) {
                for (int i = 0, size = connectListenerArr.size(); i < size; i++) {
                    connectListenerArr.get(i).onConnectState(newState);
                }
            }
        }
    }

    // bluetooth gatt net work operation callback
    // bluetooth gatt 层 回调通信
    public final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        // Runs on a Bluetooth callback thread; the status argument is not checked, and newState
        // alone decides between posting connect and disconnect events.
        @SuppressLint("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                postEvent(WHAT_CONNECT);
                Log.i("[Bluetooth]", "Connected to GATT server.");
                // Attempts to discover services after successful connection.
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // discoverServices is called on the mBluetoothGatt field rather than the gatt
                // argument, so it relies on connect having stored that field.
                Log.i("[Bluetooth]", "Attempting to start service discovery:" + mBluetoothGatt.discoverServices());

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.i("[Bluetooth]", "Disconnected from GATT server.");
                postEvent(WHAT_DISCONNECT);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Only a successful discovery moves on; a failed one is just logged, and the connect
            // timeout stays pending.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                postEvent(WHAT_SERVICES_DISCOVERED);
            } else {
                Log.w("[Bluetooth]", "onServicesDiscovered received: " + status);
            }
        }

        // 远程特征通知而触发
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            LogHelper.log("远程特征通知而触发==" + gatt.toString());
            LogHelper.log("远程特征通知而触发==" + characteristic.toString());

            // Notifications and successful reads both become WHAT_DATA_RECEIVE messages, so both
            // go through the same frame reassembly on the main thread.
            byte[] value = characteristic.getValue();
            Message msg = new Message();
            msg.what = WHAT_DATA_RECEIVE;
            msg.obj = value;
            handler.sendMessage(msg);
        }

        // 获取特征
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogHelper.log("onCharacteristicRead  特征读取操作的结果");
                byte[] value = characteristic.getValue();
                Message msg = new Message();
                msg.what = WHAT_DATA_RECEIVE;
                msg.obj = value;
                handler.sendMessage(msg);
            }
        }

        // 按照队列特征写
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);

            // Writes to characteristic 3 come from writeChunk; each success sends the next 20
            // bytes of pendingData, and the queue advances only when none remain.
            if (BleUuids.VENDOR_CHAR_3_UUID.equals(characteristic.getUuid())) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // E.g. 45 bytes: the first write sends 20, remainLen 25 resends bytes 20-44
                    // through writeChunk (20 sent), then remainLen 5 sends the last 5, and the
                    // next remainLen of -15 advances the queue.
                    int remainLen = pendingData.length - 20;
                    if (remainLen > 0) {
                        // In throttled mode the 5 ms pause happens only on every tenth continued
                        // chunk; otherwise every continued chunk waits 5 ms.
                        if (throttled) {
                            writeCounter++;
                            if (writeCounter % 10 == 0) {
                                try {
                                    Thread.sleep(5);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                Thread.sleep(5);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        byte[] trimmed = new byte[remainLen];
                        System.arraycopy(pendingData, 20, trimmed, 0, remainLen);
                        writeChunk(trimmed);
                    } else if (commandQueue != null) {
                        commandQueue.nextCommand();
                    }
                } else if (commandQueue != null) {// Status Failure
                    commandQueue.nextCommand();
                }
            } else if (BleUuids.VENDOR_CHAR_4_UUID.equals(characteristic.getUuid())) {
                if (commandQueue != null) {
                    commandQueue.nextCommand();
                }
            }
        }

        @Override
        public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // The queue advances on every descriptor write, failed or not; the connected state is
            // set afterwards, and only for a successful write on characteristic 4.
            if (commandQueue != null) {
                commandQueue.nextCommand();
            }

            if (status == BluetoothGatt.GATT_SUCCESS && BleUuids.VENDOR_CHAR_4_UUID.equals(descriptor.getCharacteristic().getUuid())) {
                setConnectionState(STATE_CONNECTED);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
        }
    };

    /**
     * Only stores the context; scanDevice and connect log and return while initialize has not yet
     * supplied an adapter.
     */
    public BLEBluetooth(Context context) {
        Log.d("[Bluetooth]", "Bluetooth version is " + "___");
        this.context = context;
    }

    /**
     * Safe to call more than once: the manager and receiver are created once, while the adapter is
     * fetched again on each call; it returns false when either cannot be obtained.
     */
    public final boolean initialize() {
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                logError("Unable to initialize BluetoothManager.");
                return false;
            }
        }

        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            logError("Unable to obtain a BluetoothAdapter.");
            return false;
        }

        if (stateReceiver == null) {
            Log.d("[Bluetooth]", "registerReceiver");
            stateReceiver = new BluetoothCleanReceiver(this);
            final IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            context.registerReceiver(stateReceiver, filter);
        }
        return true;
    }

    /**
     * Connects to the GATT server hosted on the Bluetooth LE device.
     * The connection result is reported asynchronously through the
     * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
     * callback.
     *
     * @param address The device address of the destination device.
     */
    @SuppressLint("MissingPermission")
    public final synchronized void connect(String address) {
        if (mBluetoothAdapter == null) {
            Log.d("[Bluetooth]", "connect: BluetoothAdapter not initialized.");
            return;
        }

        if (!mBluetoothAdapter.isEnabled()) {
            Log.d("[Bluetooth]", "connect: BluetoothAdapter is not enable.");
            return;
        }

        //避免重复 链接
        if (mConnectionState == STATE_CONNECTING || mConnectionState == STATE_CONNECTED) {
            // Reached while connecting or connected; only the disconnected state or the initial 0
            // lets a new attempt through.
            Log.d("[Bluetooth]", "connect: Bluetooth device not disconnect.mConnectionState = " + mConnectionState);
            return;
        }

        if (TextUtils.isEmpty(address)) {
            Log.d("[Bluetooth]", "connect: Unspecified address.");
            return;
        }


        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            Log.d("[Bluetooth]", "connect: invalid BT address");
            return;
        }

        // 初始化连接
        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.

        closeGatt();
        // The previous GATT was closed just above, so only one GATT object is held at a time.
        final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            Log.w("[Bluetooth]", "connect: Device not found.  Unable to connect.");
            return;
        }

        // autoConnect false makes the platform try a direct connection instead of waiting in the
        // background for the device.
        mBluetoothGatt = device.connectGatt(context, false, mGattCallback);
        Log.d("[Bluetooth]", "Trying to create a new connection.");
        mDevice = device;
        // The state becomes connecting before any callback can report back, so a second connect
        // call is rejected in the meantime.
        setConnectionState(STATE_CONNECTING);

        //连接开始后，超时连接处理
        if (connectTimeout == null) connectTimeout = new OvertimeDisconnectTask(this);
        // Unless the handler removes it on discovery, disconnect or a missing vendor service, the
        // task runs 30 * 1000 ms = 30 s after the attempt started.
        handler.postDelayed(connectTimeout, 30 * 1000);
    }


    public final void closeGatt() {
        // Clearing the field in finally means even a close that throws leaves no stale GATT, and
        // later writes fail their null check.
        if (mBluetoothGatt == null) {
            return;
        }
        Log.w("[Bluetooth]", "mBluetoothGatt closed");
        try {
            mBluetoothGatt.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mBluetoothGatt = null;
        }
    }

    /**
     * Enables or disables notifications of the given characteristic of the vendor service.
     */
    @SuppressLint("MissingPermission")
    public final boolean enableNotification(final boolean enable, UUID keyId) {
        LogHelper.log("uuid==" + keyId.toString());
        if (mBluetoothGatt == null) {
            Log.d("[Bluetooth]", "Bluetooth device not connected. mBluetoothGatt = null");
            return false;
        }

        // The vendor service is looked up by VENDOR_CHAR_1_UUID; a missing service or
        // characteristic posts WHAT_UART_NOT_AVAILABLE, which closes the link.
        final BluetoothGattService mCustomService = mBluetoothGatt.getService(BleUuids.VENDOR_CHAR_1_UUID);
        if (mCustomService == null) {
            logError(">>>enableRXNotification  Rx service not found!<<<<<<<<<");
            postEvent(WHAT_UART_NOT_AVAILABLE);
            return false;
        }

        final BluetoothGattCharacteristic TxChar = mCustomService.getCharacteristic(keyId);
        if (TxChar == null) {
            logError(">>>>enableRXNotification  Tx characteristic not found!<<<<<<<<");
            postEvent(WHAT_UART_NOT_AVAILABLE);
            return false;
        }

        // A characteristic without the notify property returns false without touching the link or
        // posting an event.
        if ((TxChar.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
            return false;
        }
        mBluetoothGatt.setCharacteristicNotification(TxChar, enable);
        // setCharacteristicNotification only enables delivery on this side; writing the Client
        // Characteristic Configuration descriptor is what tells the remote device to start or stop
        // notifying.
        BluetoothGattDescriptor descriptor = TxChar.getDescriptor(clientConfigUuid);
        if (descriptor != null) {
            if (enable) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            } else {
                descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            }
            // The result only says whether the write was started; its completion arrives in
            // onDescriptorWrite, which advances the command queue.
            return mBluetoothGatt.writeDescriptor(descriptor);
        }
        return false;
    }


    public final boolean writeChunk(final byte[] chunk) {
        if (mBluetoothGatt == null) {
            Log.d("[Bluetooth]", "Bluetooth device not connected. mBluetoothGatt = null");
            return false;
        }

        if (mConnectionState != STATE_CONNECTED) {
            Log.d("[Bluetooth]", "Bluetooth device not connected. mConnectionState = " + mConnectionState);
            return false;
        }

        final BluetoothGattService mCustomService = mBluetoothGatt.getService(BleUuids.VENDOR_CHAR_1_UUID);
        if (mCustomService == null) {
            logError("writeRXCharacteristic Rx service not found!");
            postEvent(WHAT_UART_NOT_AVAILABLE);
            return false;
        }

        final BluetoothGattCharacteristic RxChar = mCustomService.getCharacteristic(BleUuids.VENDOR_CHAR_3_UUID);
        if (RxChar == null) {
            logError("writeRXCharacteristic Rx characteristic not found!");
            postEvent(WHAT_UART_NOT_AVAILABLE);
            return false;
        }

        // pendingData must hold all the data not yet written, because onCharacteristicWrite slices
        // the next piece from it.
        pendingData = new byte[chunk.length];
        pendingData = chunk;
        // Data of up to 20 bytes goes out in one write; longer data sends its first 20 bytes and
        // relies on onCharacteristicWrite to continue.
        if (chunk.length <= 20) {
            RxChar.setValue(chunk);
            final boolean succeed = mBluetoothGatt.writeCharacteristic(RxChar);
            Log.d("[Bluetooth]", "write TXchar - status=" + succeed);
            return succeed;
        }
        byte[] temp = new byte[20];
        System.arraycopy(chunk, 0, temp, 0, 20);
        RxChar.setValue(temp);
        return mBluetoothGatt.writeCharacteristic(RxChar);
    }

    /**
     * Writes the whole value to characteristic 4 in one call, without 20-byte splitting; its
     * completion advances the queue in onCharacteristicWrite.
     */
    public final boolean writeRxCharacteristic(final byte[] value) {
        if (mBluetoothGatt == null) {
            Log.d("[Bluetooth]", "Bluetooth device not connected. mBluetoothGatt = null");
            return false;
        }

        if (mConnectionState != STATE_CONNECTED) {
            Log.d("[Bluetooth]", "Bluetooth device not connected. mConnectionState = " + mConnectionState);
            return false;
        }

        final BluetoothGattService mCustomService = mBluetoothGatt.getService(BleUuids.VENDOR_CHAR_1_UUID);
        if (mCustomService == null) {
            logError("writeRXCharacteristic Rx service not found!");
            postEvent(WHAT_UART_NOT_AVAILABLE);
            return false;
        }

        final BluetoothGattCharacteristic vendorChar4 = mCustomService.getCharacteristic(BleUuids.VENDOR_CHAR_4_UUID);
        if (vendorChar4 == null) {
            logError("writeRXCharacteristic Rx characteristic not found!");
            postEvent(WHAT_UART_NOT_AVAILABLE);
            return false;
        }

        vendorChar4.setValue(value);

        return mBluetoothGatt.writeCharacteristic(vendorChar4);
    }


    /**
     * 数据处理
     */
    public ReceiveState packetParser = null;
    /**
     * The data for characteristic 3 whose first up-to-20 bytes are in flight;
     * onCharacteristicWrite sends the rest from it.
     */
    public byte[] pendingData;

    /**
     * Standard Client Characteristic Configuration descriptor, looked up on each characteristic
     * whose notifications are switched.
     */
    public final static UUID clientConfigUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public boolean throttled = false;  // pause only before every tenth chunk instead of every chunk
    /**
     * Counts continued chunks only in throttled mode; setUpgradeState resets it.
     */
    public int writeCounter = 0;

    public static void logError(String msg) {
        Log.e("[Bluetooth]", "Error:".concat(msg));
    }
}
