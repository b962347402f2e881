/*
 * Runs one connect-time job picked by taskType: 0 sends the current date and time, 1 sends the app
 * language code as command 22, and any other value stops a scan on a ConntctFragment. target must
 * match the chosen branch or the cast throws.
 */
package app.device.background;

import app.bluetooth2.CommandSender;
import app.util.WeatherUtils;
import com.fentevia.funkeep.function.connect.ConntctFragment;

public final class ConnectTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public ConnectTaskRunnable(int type, Object task) {
        this.taskType = type;
        this.target = task;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                DeviceBindManager device = (DeviceBindManager) this.target;
                device.sender.sendDateTime();
            }
            break;

            case 1: { // 0x16
                DeviceBindManager device = (DeviceBindManager) this.target;
                CommandSender sender = device.sender;
                int lang = WeatherUtils.languageCode();
                // Only the low byte is sent; a code of 0x1F3 would go out as 0xF3.
                sender.sendCommand((byte) 22, new byte[]{(byte) (lang & 0xff)});
            }
            break;

            default: {
                ConntctFragment fragment = (ConntctFragment) this.target;
                fragment.stopScan();
            }
            break;
        }
    }
}
