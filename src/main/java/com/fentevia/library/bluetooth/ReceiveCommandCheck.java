/*
 * Reassembles and checks framed packets: commandCheck returns a full frame whose check byte
 * matches, and null while one is still arriving or fails. A frame starts with 0xAE, has its check
 * byte at index 1 and a little-endian length at indexes 4 and 5; longer frames span calls, with
 * state kept in these fields and cleared by runnable one second after the last packet.
 */
package com.fentevia.library.bluetooth;

import android.os.Handler;
import android.util.Log;

import com.fentevia.library.utils.TLog;
import com.fentevia.library.utils.TypeConversion;

public class ReceiveCommandCheck {
    private static final String TAG = "ReceiveCommandCheck";

    /**
     * While false, even a packet starting with 0xAE is appended as a continuation.
     */
    private boolean newCommand = true;
    private byte[] dataValue;
    private byte checkCode;
    private int datalength;
    /**
     * Bound to the Looper of the constructing thread, so that thread needs a Looper and runnable
     * runs there.
     */
    private Handler handler = new Handler();
    // 分包接收超时后重置状态
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            newCommand = true;
            datalength = 0;
            checkCode = 0;
            dataValue = null;
        }
    };

    /**
     * value needs at least one byte, as value[0] is read first; a start packet of six bytes or
     * fewer returns null and changes nothing.
     */
    public byte[] commandCheck(byte[] value) {
        TLog.error("===" + TypeConversion.getHexString(value));
        if (((byte) 0xAE) == (value[0]) && newCommand) {
            if (value.length > 6) {
                checkCode = value[1];
                // Example: bytes 0x10 and 0x00 give 16, plus 6 is 22, over 20, so this packet is
                // kept and more awaited; a length of 14 gives 20 and is checked at once.
                datalength = (value[4] & 0xff) | ((value[5] & 0xff) <<
                        8);
                datalength += 6;
                if (datalength > 20) {
                    dataValue = value;
                    newCommand = false;
                    startTimer();
                } else {

                    // The checksum skips the first two bytes, the start byte and the check byte.
                    byte[] data = new byte[value.length - 2];
                    System.arraycopy(value, 2, data, 0, data.length);
                    byte tempCode = getCheck(data);
                    datalength = 0;
                    if (tempCode == checkCode) {
                        return value;
                    } else {
                        Log.d(TAG, "Single packet verification error");
                    }
                }
            }
        } else if (datalength != 0) {
            startTimer();
            byte[] temp = dataValue;
            dataValue = new byte[temp.length + value.length];
            System.arraycopy(temp, 0, dataValue, 0, temp.length);
            System.arraycopy(value, 0, dataValue, temp.length, value.length);
            // Only an exact match of the accumulated length completes the frame.
            if (dataValue.length == datalength) {
                newCommand = true;
                byte[] data = new byte[dataValue.length - 2];
                System.arraycopy(dataValue, 2, data, 0, data.length);
                byte tempCode = getCheck(data);
                datalength = 0;
                if (tempCode == checkCode) {
                    return dataValue;
                } else {
                    Log.d(TAG, "Multi-packet verification error");
                }
            }
        }
        return null;
    }

    /**
     * Restarting on every packet means reset happens only after a full second with none.
     */
    private void startTimer() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    // 获取校验
    private byte getCheck(byte[] value) {
        byte check = value[0];
        for (int i = 1; i < value.length; i++) {
            byte a = value[i];
            check = (byte) (check + a & 0xFF);
        }
        return check;
    }
}
