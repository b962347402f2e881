package app.bpdetail;

import com.fentevia.funkeep.bean.EventFrontSynch;
import com.fentevia.funkeep.function.bpdetails.BPDetailFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Blood-pressure measuring countdown, run on its own thread: counts fragment.measureProgress down
 * once a second until fragment.paused is set. Reaching 0 sets paused, tells the fragment's handler
 * the measurement is over (message 0) and asks for a data sync.
 */
public final class MeasureTask implements Runnable {
    public final BPDetailFragment fragment;

    public MeasureTask(BPDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BPDetailFragment fragment = this.fragment;
        while (!fragment.paused) {
            if (fragment.measureProgress == 0) {
                fragment.paused = true;
                fragment.handler.removeMessages(0);
                fragment.handler.sendEmptyMessage(0);
                EventBus.getDefault().post(new EventFrontSynch(0));
            }
            fragment.measureProgress--;
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
