/*
 * Gives one shared entry point to a Bluetooth LE link (BLEBluetooth) and its command queue
 * (A2DQueue), through a lazily created singleton that first takes both objects from
 * app.bluetooth2.BluetoothManager2. init builds its own link and queue only when none was taken
 * over, and returns early, leaving them unset, when Ignore.match rejects the package name. Every
 * other method checks the link for null and logs instead of throwing, so calls made before a link
 * exists are dropped. Listeners are kept in a local list that is handed whole to the link after
 * each change, and commands go out through the queue.
 */
package com.fentevia.library.sdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fentevia.library.bluetooth.A2DQueue;
import com.fentevia.library.bluetooth.BLEBluetooth;
import com.fentevia.library.utils.Ignore;
import com.fentevia.library.utils.TLog;

import java.util.ArrayList;

public class BTBluetoothManager {

    public static final int STATE_NONE = 0;

    public static final int STATE_CONNECTING = 1;

    public static final int STATE_CONNECTED = 2;

    public static final int STATE_DISCONNECTED = 3;


    private static final String TAG = "[BTBluetoothManager]";

    /**
     * Double-checked locking: the first null test skips the lock once the instance exists, and the
     * second, under the class lock, stops two threads from both constructing it. The volatile
     * field makes the finished object visible to other threads.
     */
    public static BTBluetoothManager getInstance() {
        if (instance == null) {
            synchronized (BTBluetoothManager.class) {
                if (instance == null) {
                    instance = new BTBluetoothManager();
                }
            }
        }
        return instance;
    }

    private BTBluetoothManager() {
        arrList = new ArrayList<>();
        // the old command stack writes over the program's one link and command queue
        bleBluetooth = app.bluetooth2.BluetoothManager2.getInstance().bleBluetooth;
        // If BluetoothManager2 supplies a link but no queue, a2dQueue stays null, init does not
        // replace it, and both send methods log and drop their commands.
        a2dQueue = app.bluetooth2.BluetoothManager2.getInstance().commandQueue;

        initxlog();
    }

    public void init(Context context) {


        if (!Ignore.match(context.getPackageName())) {
            Log.e(TAG, "App ID does not match.");
            return;
        }
        if (bleBluetooth == null) {
            bleBluetooth = new BLEBluetooth(context);
            Log.d(TAG, "init HeinBluetooth ");

            a2dQueue = new A2DQueue(bleBluetooth);
        }

        // Runs on every init call, including when the link came from BluetoothManager2; a false
        // result is only logged, so the link stays assigned.
        if (!bleBluetooth.initialize()) {
            Log.e(TAG, "Local Bluetooth adapter initialize fail.");
            return;
        }

    }



    public void scanDevice(boolean enable) {
        if (bleBluetooth == null) {
            Log.d(TAG, "BLEBluetooth is null");
        } else {
            bleBluetooth.scanDevice(enable);
        }
    }


    synchronized public void connect(String address) {
        if (TextUtils.isEmpty(address)) {
            Log.d(TAG, "address is null!");

        } else {
            if (bleBluetooth == null) {
                Log.d(TAG, "BLEBluetooth is null");
            } else {
                TLog.error("链接设备...");
                bleBluetooth.connect(address);
            }
        }

    }



    public void disconnect() {
        if (bleBluetooth == null) {
            Log.d(TAG, "BLEBluetooth is null");
        } else {
            bleBluetooth.disconnect();
        }
    }


    public BluetoothDevice getDevice() {
        if (bleBluetooth == null) {
            Log.d(TAG, "BLEBluetooth is null");
            return null;
        } else {
            return bleBluetooth.getBluetoothDevice();
        }
    }


    /**
     * Returns STATE_NONE when there is no link; otherwise the link's own state value is passed
     * through unchanged.
     */
    public int getConnectionState() {
        if (bleBluetooth == null) {
            return STATE_NONE;
        } else {
            return bleBluetooth.getConnectionState();
        }
    }



    public void registerListener(BTConnectListener listener) {
        if (listener == null) {
            Log.d(TAG, "BTConnectListener is null");
        } else {
            if (bleBluetooth == null) {
                Log.d(TAG, "BLEBluetooth is null");
            } else {
                // The contains check keeps each listener once. A listener offered before the link
                // exists is not stored, so it must be registered again after init.
                if (!arrList.contains(listener)) {
                    arrList.add(listener);
                    bleBluetooth.setConnectListenerArr(arrList);
                }

            }
        }
    }
    public void unregisterListener(BTConnectListener listener) {
        if (listener == null) {
            Log.d(TAG, "BTConnectListener is null");
        } else {
            if (bleBluetooth == null) {
                Log.d(TAG, "BLEBluetooth is null");
            } else {
                if (arrList.contains(listener)) {
                    arrList.remove(listener);
                    bleBluetooth.setConnectListenerArr(arrList);
                }

            }
        }



    }

    void setUpgradeState(boolean upgrade) {
        if (bleBluetooth == null) {
            Log.d(TAG, "BLEBluetooth is null");
        } else {
            bleBluetooth.setUpgradeState(upgrade);
        }
    }

    /**
     * Both send methods are package-private and differ only in the queue call: synchronizedCommand
     * here, synchronizedCommandRequest below.
     */
    void sendCommand_a2d(byte[] command) {
        if (bleBluetooth == null) {
            Log.d(TAG, "BLEBluetooth is null");
        } else {
            if (a2dQueue == null) {
                Log.d(TAG, "A2DQueue is null");
            } else {
                a2dQueue.synchronizedCommand(command);
            }
        }
    }

    void sendCommand_a2d_Request(byte[] command) {
        if (bleBluetooth == null) {
            Log.d(TAG, "BLEBluetooth is null");
        } else {
            if (a2dQueue == null) {
                Log.d(TAG, "A2DQueue is null");
            } else {
                a2dQueue.synchronizedCommandRequest(command);
            }
        }
    }




    private static volatile BTBluetoothManager instance = null;




    private ArrayList<BTConnectListener> arrList = null;
    private BLEBluetooth bleBluetooth = null;
    private A2DQueue a2dQueue = null;

    private void initxlog() {




    }


}
