/*
 * Runs one job by taskType: 0 and 1 request config 27 or 1 with an empty payload, and any other
 * value runs a one-second countdown on the heart-rate detail fragment until its paused flag is
 * set. The countdown blocks its thread for a second per step and stops early if paused is set
 * elsewhere.
 */
package app.device.background;

import android.os.Handler;

import com.fentevia.funkeep.bean.EventFrontSynch;
import com.fentevia.funkeep.function.detailshr.HRDetailFragment;
import org.greenrobot.eventbus.EventBus;

public final class HeartRatePollRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public HeartRatePollRunnable(int type, Object target) {
        this.taskType = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: { // 0x1b

                DeviceBindManager device = (DeviceBindManager) this.target;
                device.sender.sendRequestConfig((byte) 27, new byte[0]);
            }
            break;

            case 1: { // 0x01
                DeviceBindManager device = (DeviceBindManager) this.target;
                device.sender.sendRequestConfig((byte) 1, new byte[0]);
            }
            break;

            default: {
                HRDetailFragment fragment = (HRDetailFragment) this.target;
                while (!fragment.paused) {
                    // At zero, paused ends the loop, message 0 is replaced by a single fresh one,
                    // and EventFrontSynch(0) goes to EventBus.getDefault().post.
                    if (fragment.measureProgress == 0) {
                        fragment.paused = true;
                        Handler handler = fragment.handler;
                        handler.removeMessages(0);
                        handler.sendEmptyMessage(0);
                        EventFrontSynch synch = new EventFrontSynch(0);
                        EventBus.getDefault().post(synch);
                    }

                    // The decrement also runs on the zero pass, so a countdown from 3 sleeps four
                    // times and leaves measureProgress at -1 when the loop exits.
                    --fragment.measureProgress;
                    try {
                        // An interrupt is printed and the loop goes on; only paused ends it.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
        }
    }
}
