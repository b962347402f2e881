/*
 * Sends one device setting through the bind manager's sender: taskType 0 requests config 10 with
 * an empty payload, and any other value sends the sedentary interval 191 through its own sender
 * method.
 */
package app.device.background;

public final class BleCommandRunnableH implements Runnable {
    public final int taskType;
    public final DeviceBindManager target;

    public BleCommandRunnableH(DeviceBindManager target, int type) {
        this.taskType = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: { // 0x0A
                DeviceBindManager device = this.target;
                device.sender.sendRequestConfig((byte) 10, new byte[0]);
            }
            break;

            default: {
                DeviceBindManager device = this.target;
                device.sender.sendSedentaryInterval(191);
            }
            break;
        }
    }
}
