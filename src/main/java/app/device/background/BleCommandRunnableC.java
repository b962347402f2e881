/*
 * Sends one of two device commands through the bind manager's sender: taskType 0 requests config
 * 20 with an empty payload, and any other value sends command 45 with the single byte 15.
 */
package app.device.background;

public final class BleCommandRunnableC implements Runnable {
    public final DeviceBindManager target;
    public final int taskType;

    public BleCommandRunnableC(DeviceBindManager target, int type) {
        this.taskType = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: { // 0x14
                DeviceBindManager device = this.target;
                device.sender.sendRequestConfig((byte) 20, new byte[0]);
            }
            break;

            default: { // 0x2D
                DeviceBindManager device = this.target;
                device.sender.sendCommand((byte) 45, new byte[]{(byte) 15});
            }
            break;
        }
    }
}
