/*
 * Sends one of two device commands chosen by taskType through the bind manager's sender: 0 sends
 * command 32 with a two-byte payload, and any other value requests config 64 with an empty
 * payload.
 */
package app.device.background;

public final class BleCommandRunnableB implements Runnable {
    public final DeviceBindManager target;
    public final int taskType;

    public BleCommandRunnableB(DeviceBindManager target, int type) {
        this.taskType = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: { // 0x20
                DeviceBindManager device = this.target;
                byte[] data = new byte[2];
                // Index 0 keeps Java's default of 0, so the payload is {0, 63}.
                data[1] = (byte) 63;
                device.sender.sendCommand((byte) 32, data);
            }
            break;

            default: { // 0x40
                DeviceBindManager device1 = this.target;
                device1.sender.sendRequestConfig((byte) 64, new byte[0]);
            }
            break;
        }
    }
}
