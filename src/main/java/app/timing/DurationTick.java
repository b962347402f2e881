package app.timing;

import android.os.Message;

import com.fentevia.funkeep.function.track.SportTracker;

import app.util.DelayedTask;

/**
 * The once-a-second tick of a running sport: recomputes the active time (pauses left out) and
 * hands it to the tracker's main-thread handler (what 0, seconds in arg1) for the timer text.
 */
public final class DurationTick implements DelayedTask.Runnable {
    public final SportTracker tracker;

    public DurationTick(SportTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        SportTracker tracker = this.tracker;
        int durationSeconds = (int) (SportTracker.currentSeconds() - tracker.startTime - tracker.pausedTotalSeconds);
        tracker.durationSeconds = durationSeconds;
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = durationSeconds;
        tracker.messageHandler.sendMessage(msg);
    }
}
