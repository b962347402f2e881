package com.fentevia.funkeep.inteface;

/**
 * 自定义 连接成功 连接失败 接口
 */
public interface IBleConnectListener {
    /**
     * Success and failure arrive as separate callbacks. Neither carries a reason or a device.
     */
    void connectSuccess();
    void connectFail();
    void deviceConnecthing(boolean is);
}
