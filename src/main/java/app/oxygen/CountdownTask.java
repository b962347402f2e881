/*
 * Runs a countdown on its own thread, once per second, using the fragment's paused flag and
 * measureCountdown counter. It stops by setting paused when the counter reaches zero.
 */
package app.oxygen;

import android.os.Handler;

import com.fentevia.funkeep.bean.EventFrontSynch;
import com.fentevia.funkeep.function.bodetails.BODetailFragment;
import org.greenrobot.eventbus.EventBus;

/**
 * 计时器实现 倒计时结束或暂停后自动停止
 */
public final class CountdownTask implements Runnable {
    public final BODetailFragment fragment;

    public CountdownTask(BODetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BODetailFragment fragment = this.fragment;

        while (!fragment.paused) {
            // At zero it sets paused so the loop ends after this pass, replaces any pending
            // message 0 on the fragment's handler with a fresh one, and posts EventFrontSynch(0).
            if (fragment.measureCountdown == 0) {
                fragment.paused = true;
                Handler handler = fragment.handler;
                handler.removeMessages(0);
                handler.sendEmptyMessage(0);
                EventBus.getDefault().post(new EventFrontSynch(0));
            }

            // The decrement also runs on the pass that hit zero, so a start of 2 goes 2→1→0→-1 and
            // pauses on the third pass.
            fragment.measureCountdown--;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
