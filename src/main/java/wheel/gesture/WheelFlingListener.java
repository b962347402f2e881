/*
 * Turns a fling on a WheelView into scrolling. It schedules a FlingScrollTask that carries the
 * vertical velocity, and reports the gesture as handled.
 */
package wheel.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

import java.util.concurrent.TimeUnit;

import wheeltimer.FlingScrollTask;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        WheelView va = wheelView;
        va.a();
        // The task starts at once and repeats with a 5 ms delay between runs. Horizontal velocity
        // is not used.
        va.i = va.h.scheduleWithFixedDelay(new FlingScrollTask(va, velocityY), 0, 5, TimeUnit.MILLISECONDS);
        return true;
    }
}
