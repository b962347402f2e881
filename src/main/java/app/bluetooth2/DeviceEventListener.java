package app.bluetooth2;

/**
 * @Describe 设备事件监听器
 */
public interface DeviceEventListener {

    // 开始更新
    void onStart();

    // 出错
    void onError(int errorCode, int what, String extra);

    // 进度
    void onProgress(float progress);

    // 结果
    void onResult(int used);

    // 完成
    void onComplete();
}
