/*
 * Runs one job by taskType: 0 requests config 3, and 1 refreshes the weather, either by messaging
 * the weather manager's handler when auto location is on or by updating directly. Any other value
 * polls the home fragment once a second while it is active and pushes a Bluetooth status code and
 * label. The poll re-reads the app's main service and the settings on each pass, so it follows a
 * service that starts or stops during the loop.
 */
package app.device.background;

import android.os.Handler;

import app.data.AppSettings;
import app.findphone.WeatherManager;
import com.hein.funtest.R;
import com.fentevia.funkeep.function.main.HomeFragment;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.service.MainService;

public final class HomeStatusPollRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public HomeStatusPollRunnable(int task, Object target) {
        this.taskType = task;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: { // 0x03
                DeviceBindManager device = (DeviceBindManager) this.target;
                device.sender.sendRequestConfig((byte) 3, new byte[0]);
            }
            break;

            case 1: {
                DeviceBindManager device = (DeviceBindManager) this.target;
                boolean auto = device.settings.autoLocation;
                if (auto) {
                    Handler handler = WeatherManager.getInstance().handler;
                    // With auto location on, the update goes through message 4 on the weather
                    // manager's handler instead of a direct call.
                    handler.sendEmptyMessage(4);
                } else {
                    WeatherManager.getInstance().updateWeather();
                }
            }
            break;

            default: {
                HomeFragment fragment = (HomeFragment) this.target;
                while (fragment.isActive) {
                    fragment.service = App.instance.mainService;
                    if (fragment.service != null) {

                        fragment.settings = AppSettings.getInstance();
                        if (fragment.settings.deviceBound) {
                            MainService service = fragment.service;
                            // Service state 2 maps to code 9 with the bluconnected string, 1 to
                            // code 8, and any other value to code 7; both of those use the
                            // blunoconnected string.
                            int state = service.serviceState;
                            boolean connected = service != null && state == 2;
                            if (connected) {
                                fragment.updateBluetoothState(9, HomeFragment.context.getString(R.string.bluconnected));
                            } else if (state == 1) {
                                fragment.updateBluetoothState(8, HomeFragment.context.getString(R.string.blunoconnected));
                            } else {
                                fragment.updateBluetoothState(7, HomeFragment.context.getString(R.string.blunoconnected));
                            }
                        } else
                            fragment.updateBluetoothState(7, HomeFragment.context.getString(R.string.blunoconnected));
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            break;
        }
    }
}
