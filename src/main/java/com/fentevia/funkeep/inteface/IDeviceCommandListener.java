package com.fentevia.funkeep.inteface;

/**
 * 收到设备返回的数据包
 */
public interface IDeviceCommandListener {
    /**
     * 调用对应的命令
     * @param command
     */
    void onResponse(byte command);

    /**
     * 返回长度为0
     * @param command
     */
    void onReceive(byte command);

}
