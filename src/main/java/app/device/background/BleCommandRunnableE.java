/*
 * Requests one device config through the bind manager's sender with an empty payload: code 4 when
 * taskType is 0, and code 21 for any other value, so unknown types fall to 21.
 */
package app.device.background;

public final class BleCommandRunnableE implements Runnable {
    public final DeviceBindManager target;
    public final int taskType;

    public BleCommandRunnableE(DeviceBindManager target, int type) {
        this.taskType = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: { // 0x04
                DeviceBindManager device = this.target;
                device.sender.sendRequestConfig((byte) 4, new byte[0]);
            }
            break;

            default: { // 0x15
                DeviceBindManager device = this.target;
                device.sender.sendRequestConfig((byte) 21, new byte[0]);
            }
            break;
        }
    }
}
