/*
 * Requests one device config with an empty payload through the bind manager's sender: code 11 when
 * taskType is 0, and code 19 for any other taskType value.
 */
package app.device.background;

public final class BleCommandRunnableG implements Runnable {
    public final int taskType;
    public final DeviceBindManager target;

    public BleCommandRunnableG(DeviceBindManager target, int type) {
        this.taskType = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: { // 0x0B
                DeviceBindManager device = this.target;
                device.sender.sendRequestConfig((byte) 11, new byte[0]);
            }
            break;

            default: { // 0x13
                DeviceBindManager device = this.target;
                device.sender.sendRequestConfig((byte) 19, new byte[0]);
            }
            break;
        }
    }
}
