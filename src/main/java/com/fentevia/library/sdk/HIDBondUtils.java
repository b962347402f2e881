/*
 * Bonds, unbonds and checks devices by calling BluetoothDevice methods looked up by name through
 * reflection. removePairDevice and pairConnectedState both walk the default adapter's bonded
 * devices and act on entries whose address equals the given string exactly, so the string must
 * match the case the platform reports. With no default adapter, neither method does anything, and
 * pairConnectedState returns 0.
 */
package com.fentevia.library.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.fentevia.library.utils.TLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

public class HIDBondUtils {
    private static final String TAG = HIDBondUtils.class.getSimpleName();

    /**
     * Looks up a no-argument createBond on the given class and invokes it on btDevice. The result
     * is logged, and a null result or any exception yields false.
     */
    public static boolean createBond(Class<BluetoothDevice> btClass, BluetoothDevice btDevice) {
        try {

            Method createBondMethod = btClass.getMethod("createBond");
            Boolean returnValue = (Boolean) createBondMethod.invoke(btDevice);
            TLog.error("returnValue==" + returnValue);
            return returnValue == null ? false : returnValue.booleanValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private static boolean removeBond(Class<BluetoothDevice> btClass, BluetoothDevice btDevice) {
        try {
            Method removeBondMethod = btClass.getMethod("removeBond");
            Boolean returnValue = (Boolean) removeBondMethod.invoke(btDevice);
            return returnValue == null ? false : returnValue.booleanValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    public static void removePairDevice(String address) {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
                .getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            Set<BluetoothDevice> devices = mBluetoothAdapter.getBondedDevices();
            for (BluetoothDevice bluetoothDevice : devices) {
                if (bluetoothDevice.getAddress().equals(address)) {
                    Log.d(TAG, "removePairDevice:  解绑设备   "
                            + bluetoothDevice.getAddress()
                            + "   name  "
                            + bluetoothDevice.getName() + "\n");
                    // Runs for every bonded device with a matching address; the boolean outcome is
                    // only logged, never returned.
                    boolean remove = removeBond(BluetoothDevice.class,
                            bluetoothDevice);
                    Log.e(TAG, "removePairDevice: remove = " + remove);
                }
            }
        }
    }

    // 0: not bonded, 1: bonded, 2: bonded and connected
    public static int pairConnectedState(String address) {
        int pair = 0;
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
                .getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            Set<BluetoothDevice> devices = mBluetoothAdapter.getBondedDevices();
            for (BluetoothDevice bluetoothDevice : devices) {
                try {
                    // The method lookup is repeated for each bonded device, before the address
                    // test. If the lookup or the invoke throws one of the three caught exceptions,
                    // pair keeps its previous value, which is 0 unless an earlier match set it.
                    Method method = BluetoothDevice.class.getMethod(
                            "isConnected", new Class[] {});
                    int state = 1;
                    method.setAccessible(true);

                    if (bluetoothDevice.getAddress().equals(address)) {
                        boolean isConnected = (boolean) method
                                .invoke(bluetoothDevice, new Object[]{});
                        // state starts at 1 for any bonded match and becomes 2 only when
                        // isConnected returns true.
                        if (isConnected) {
                            state = 2;
                        }
                        pair = state;
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        return pair;
    }

}
