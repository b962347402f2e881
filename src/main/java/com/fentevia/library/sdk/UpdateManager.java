/*
 * Drives a firmware upgrade over Bluetooth as a request-and-acknowledge loop. init enters upgrade
 * mode, and startUpdate splits the package into a 27-byte header and a data body, then sends the
 * header. Each device reply passed to responseDisposal moves the transfer on: a 0xC1 reply sets
 * the chunk size and start offset, each 0xC3 reply names an offset and triggers the next 0xC2
 * chunk from there, and a 0xC5 reply reports the final result. Every outgoing frame is built by
 * sendCommandData with a checksum and a rolling 4-bit serial number. Progress and outcome reach
 * the caller only through the UpdateListener, and close leaves upgrade mode and drops the buffers.
 */
package com.fentevia.library.sdk;

import android.util.Log;

import com.fentevia.library.utils.Arith;
import com.fentevia.library.utils.TypeConversion;

public class UpdateManager {

    private static final String TAG = UpdateManager.class.getSimpleName();
    /**
     * Process-wide single instance, created lazily by getInstance with a check, a lock on the
     * class and a second check.
     */
    private static UpdateManager instance = null;
    private BTBluetoothManager mBluetoothManager;
    private BTCommandManager mCommandManager;
    /**
     * Frame counter from 0 to 15 packed into each flag byte; it wraps in getFlagStatus and
     * restarts from 0 in init.
     */
    private int serialNumber = 0;
    /**
     * Package body after the 27-byte header; chunks are sliced from it at the offsets the device
     * asks for.
     */
    private byte[] updateData = null;
    private byte[] updateHead = null;
    /**
     * Latest offset named by the device in a 0xC1 or 0xC3 reply, from which the next chunk is
     * taken.
     */
    private int offsetPosition = 0;
    /**
     * Largest chunk the device accepts, taken from the 0xC1 reply; it stays 0 until then.
     */
    private int allowSendLength = 0;
    private int dataTotalLength = 0;
    /**
     * Gates startUpdate, stopUpdate and responseDisposal; only init sets it and only close clears
     * it.
     */
    private boolean updating = false;
    private UpdateListener mUpdateListener;

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    private UpdateManager() {
        mBluetoothManager = BTBluetoothManager.getInstance();
        mCommandManager = BTCommandManager.getInstance();
    }

    /**
     * 初始化，进入固件升级模式
     */
    public void init(UpdateListener listener){
        // Both managers are switched into upgrade mode before any frame is sent, and the counters
        // are reset so a new session starts at serial 0 and offset 0.
        mBluetoothManager.setUpgradeState(true);
        mCommandManager.setFirmwareUpdateMode(true);
        mUpdateListener = listener;
        serialNumber = 0;
        offsetPosition = 0;
        allowSendLength = 0;
        updating = true;
    }

    /**
     * 退出固件升级模式
     */
    public void close(){
        mBluetoothManager.setUpgradeState(false);
        mCommandManager.setFirmwareUpdateMode(false);
        updating = false;
        updateData = null;
        updateHead = null;
        mUpdateListener = null;
    }

    /**
     * 请求开始升级,并传输升级头
     *
     * @param upgradeData 完整的升级包数据
     */
    public void startUpdate(byte[] upgradeData) {
        // Runs only after init with a listener, and only for a package longer than the header, so
        // the body has at least one byte; a null array throws here because both sides of the & are
        // evaluated.
        if (updating && (upgradeData.length > 27 & mUpdateListener != null)) {
            this.updateHead = new byte[27];
            this.updateData = new byte[upgradeData.length - 27];
            dataTotalLength = this.updateData.length;
            System.arraycopy(upgradeData, 0, updateHead, 0, 27);
            System.arraycopy(upgradeData, 27, updateData, 0, updateData.length);
            // 0xC0: 升级头信息
            sendCommandData((byte) 0xC0, this.updateHead);

            // The header is read after it is sent: byte 2 is the type, bytes 3 to 12 the version
            // text, bytes 13 to 16 a little-endian size.
            byte type = updateHead[2];
            byte[] softwareVersionBin = new byte[10];
            System.arraycopy(updateHead, 3 , softwareVersionBin, 0, softwareVersionBin.length);
            // 去掉版本号末尾补齐的0
            int n = softwareVersionBin.length - 1;
            // Counts trailing zero bytes from the end of the 10-byte field; e.g. "1.2.3" followed
            // by five zeros gives x = 5 and a 5-byte version, and an all-zero field gives an empty
            // string.
            int x = 0;
            while (n >= 0) {
                if (softwareVersionBin[n] == 0) {
                    x++;
                }else{
                    break;
                }
                n--;
            }
            byte[] softwareVersionBytes = new byte[10-x];
            System.arraycopy(softwareVersionBin, 0 , softwareVersionBytes, 0, softwareVersionBytes.length);
            // bytes2Chars maps each byte straight to one char, so the version is read as
            // single-byte text.
            String softwareVersion = TypeConversion.bytes2Chars(softwareVersionBytes);
            byte[] softwareTotalBin = new byte[4];
            System.arraycopy(updateHead, 13 , softwareTotalBin, 0, softwareTotalBin.length);
            int softwareTotalSize = TypeConversion.bytes2Int(softwareTotalBin);
            mUpdateListener.onReturnNewVersionInfo(type, softwareVersion, softwareTotalSize);
        }
    }

    /**
     * 结束升级
     */
    public void stopUpdate(){
        // Only sends the 0xC4 end frame with payload 0x03; upgrade mode and the buffers stay as
        // they are until close.
        if(updating) {
            // 0xC4: 结束升级
            sendCommandData((byte) 0xC4,new byte[]{0x03});
        }
    }

    /**
     * 升级回复数据处理
     *
     * @param response 传入回复的数据
     */
    public void responseDisposal(byte[] response){
        if (updating & response != null) {
            Log.d(TAG, "responseDisposal: data = "+TypeConversion.bin2HexStr(response));
            // A reply must be longer than 6 bytes: byte 3 holds the reply type and the payload
            // starts at byte 6. A reply with an empty payload is dropped, as is any type other
            // than 0xC1, 0xC3 or 0xC5.
            if(response.length > 6){
                byte op_id = response[3];
                byte[] responseData = new byte[response.length - 6];
                System.arraycopy(response, 6 , responseData, 0, responseData.length);
                switch (op_id) {
                    case (byte) 0xC1:
                        //升级请求
                        responseUpdateRequest(responseData);
                        break;
                    case (byte) 0xC3:
                        //升级过程
                        responseUpdateData(responseData);
                        break;
                    case (byte) 0xC5:
                        //升级结果
                        responseUpdateResult(responseData);
                        break;
                }
            }
        }
    }

    private void responseUpdateRequest(byte[] bytes) {
        // Expects exactly 9 bytes: a result byte, a little-endian permitted chunk length and a
        // little-endian start offset; any other length is ignored.
        if (bytes.length == 9 & mUpdateListener != null) {
            int resultValue = bytes[0] & 0xff;
            byte[] requestByteLength = new byte[4];
            byte[] offset = new byte[4];
            System.arraycopy(bytes,
                    1, requestByteLength, 0, 4);
            System.arraycopy(bytes,
                    5, offset, 0, 4);
            allowSendLength = TypeConversion.bytes2Int(requestByteLength);
            offsetPosition = TypeConversion.bytes2Int(offset);
            mUpdateListener.onResponseUpdateRequest(resultValue);
            // The listener has already seen the result. 0x01 accepts the request and starts
            // sending from the given offset; any other value sends the end frame.
            if(resultValue == 0x01){
                sendNextPackageData(offsetPosition);
            }else{
                stopUpdate();
            }
        }
    }

    private void responseUpdateData(byte[] bytes) {
        // Expects exactly 5 bytes: a result byte and the little-endian offset the device wants
        // next.
        if (bytes.length == 5 & mUpdateListener != null) {
            int resultValue = bytes[0] & 0xff;
            byte[] receivedOffset = new byte[4];
            System.arraycopy(bytes,
                    1, receivedOffset, 0, 4);
            offsetPosition = TypeConversion.bytes2Int(receivedOffset);
            // Delays each next chunk by at least 5 ms on the thread that delivered the reply.
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Here 0 means success, unlike the 0x01 of the request reply. Progress is offset over
            // body length: e.g. offset 5120 of a 10240-byte body gives 0.5 and a reported 50.0.
            if (resultValue == 0) {
                // 已发送数据占总数据的百分比
                double i = Arith.div(offsetPosition, dataTotalLength, 3) * 100;
                float v = (float) i;
                mUpdateListener.onResponseUpdateProgress(v);
                sendNextPackageData(offsetPosition);
            } else {
                // A failed chunk sends the end frame first and then reports the error.
                stopUpdate();
                mUpdateListener.onUpdateError();
            }

        }
    }

    private void responseUpdateResult(byte[] bytes) {
        // A single result byte: 0 reports 100 percent and then completion, anything else an error;
        // upgrade mode stays on until close.
        if (bytes.length == 1 & mUpdateListener != null) {
            int resultValue = bytes[0] & 0xff;
            //根据结果值判断升级成功与否
            if (resultValue == 0) {
                mUpdateListener.onResponseUpdateProgress(100);
                mUpdateListener.onUpdateCompleted();
            } else {
                mUpdateListener.onUpdateError();
            }
        }
    }

    /**
     * 传输数据方法。
     * 按照offset发送数据
     *
     * @param offset 发送数据的位置
     */
    private void sendNextPackageData(final int offset) {
        // The chunk is allowSendLength capped by the bytes left after the offset: e.g. limit 200,
        // body 1000 and offset 900 leave 100, so 100 bytes go out. An offset outside 0 to the body
        // length, an offset at the end, or a zero limit gives length 0 and takes the
        // end-frame-and-error branch.
        int length = allowSendLength;
        int off = offset;
        int leftLength = (off >= 0 && off <= updateData.length) ? updateData.length - off : 0; // 剩余字节数
        if (length > leftLength) {
            length = leftLength;
        }
        if (length > 0) {
            // The payload is the chunk length and the offset, each as 4 little-endian bytes,
            // followed by the chunk bytes.
            byte[] sendData = new byte[8 + length];
            sendData[0] = (byte) (length & 0xFF);
            sendData[1] = (byte) ((length >> 8) & 0xFF);
            sendData[2] = (byte) ((length >> 16) & 0xFF);
            sendData[3] = (byte) ((length >> 24) & 0xFF);
            sendData[4] = (byte) (off & 0xFF);
            sendData[5] = (byte) ((off >> 8) & 0xFF);
            sendData[6] = (byte) ((off >> 16) & 0xFF);
            sendData[7] = (byte) ((off >> 24) & 0xFF);
            //分割数组
            System.arraycopy(updateData, off, sendData, 8, length);
            // 0xC2: 升级数据
            sendCommandData((byte) 0xC2,sendData);
        }else {
            stopUpdate();
            mUpdateListener.onUpdateError();
        }
    }

    /**
     * 数据发送方法
     *
     * @param cmd  命令id
     * @param data 按照协议要求组装好的数据
     */
    private void sendCommandData(byte cmd,byte[] data){
        if (mBluetoothManager == null) {
            Log.d(TAG, "mBluetoothManager is null ");
            return ;
        }
        // Frame layout: 0xAE, checksum, flag, command, 2-byte little-endian payload length,
        // payload. The long-package bit is set when the whole frame exceeds 20 bytes; e.g. the
        // 27-byte header makes a 33-byte frame.
        boolean longPackage = (data.length + 6) > 20;
        byte flag = getFlagStatus(longPackage);
        byte[] content = new byte[data.length + 4];
        content[0] = flag;
        content[1] = cmd;
        content[2] = (byte) (data.length & 0xFF);
        // Only the low 16 bits of the payload length fit in the frame.
        content[3] = (byte) ((data.length >> 8) & 0xFF);
        System.arraycopy(data, 0, content, 4, data.length);
        byte[] array = new byte[data.length + 6];
        array[0] = (byte) 0xAE;
        // The checksum covers flag, command, length and payload, but not the 0xAE lead byte.
        array[1] = getCheck(content);
        System.arraycopy(content, 0, array, 2, content.length);
        mBluetoothManager.sendCommand_a2d(array);
        Log.d(TAG, "sendCommandData: sendValue = "+TypeConversion.bin2HexStr(array));
    }

    /**
     * Adds all bytes with 8-bit wraparound: e.g. 0xFF and 0x02 give 0x01.
     */
    private byte getCheck(byte[] bytes) {
        byte iCheck = bytes[0];
        for (int i = 1; i < bytes.length; i++) {
            iCheck += bytes[i];
            iCheck &= 0xFF;
        }
        return iCheck;
    }

    private byte getFlagStatus(boolean longPackage) {
        // Serial numbers run from 0 to 15 and wrap before reaching 16, so they fit bits 3 to 6.
        if (serialNumber == 16) {
            serialNumber = 0;
        }
        // Bit 0 is always set and bit 2 marks a long package; e.g. serial 5 on a long frame gives
        // 0x01 | 0x04 | 0x28 = 0x2D, and the counter moves on to 6.
        byte status = (byte) (longPackage ? (0x01 << 2) : 0x00);
        status |= (byte) (serialNumber++ << 3);
        status |= 0x01;
        return status;
    }

}
