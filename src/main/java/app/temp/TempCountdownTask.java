/*
 * Counts a fragment's measureCountdown down once per second on the calling thread until the
 * fragment's paused flag is set. On reaching zero, it sets paused itself, replaces the handler's
 * pending message 0 and posts an EventFrontSynch event.
 */
package app.temp;

import com.fentevia.funkeep.bean.EventFrontSynch;
import com.fentevia.funkeep.function.detailstemp.TempDetailFragment;
import org.greenrobot.eventbus.EventBus;

public final class TempCountdownTask implements Runnable {
    public final TempDetailFragment fragment;

    public TempCountdownTask(TempDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void run(){
        boolean running = !fragment.paused;
        while (running){
            // Countdown finished: stop, refresh the view and post the sync event
            if (fragment.measureCountdown == 0){
                fragment.paused = true;

                fragment.handler.removeMessages(0);
                fragment.handler.sendEmptyMessage(0);

                EventFrontSynch event = new EventFrontSynch(0);
                EventBus.getDefault().post(event);
            }

            // The decrement also runs on the finishing pass, leaving -1. Starting from 3, the
            // event fires on the fourth pass, after three sleeps.
            fragment.measureCountdown--;

            try {
                Thread.sleep(1000L);
            }catch (InterruptedException e){
                e.printStackTrace();
            }
            running = !fragment.paused;
        }
    }
}
