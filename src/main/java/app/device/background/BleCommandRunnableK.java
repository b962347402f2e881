/*
 * Requests one device config with an empty payload through the bind manager's sender: code 30 when
 * taskType is 0, and code 12 for every other taskType value, including negative ones.
 */
package app.device.background;

public final class BleCommandRunnableK implements Runnable {
    public final int taskType;
    public final DeviceBindManager target;

    public BleCommandRunnableK(DeviceBindManager target, int type) {
        this.taskType = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: { // 0x1e
                DeviceBindManager device = this.target;
                device.sender.sendRequestConfig((byte) 30, new byte[0]);
            }
            break;

            default: { // 0x0c
                DeviceBindManager device = this.target;
                device.sender.sendRequestConfig((byte) 12, new byte[0]);
            }
            break;
        }
    }
}
