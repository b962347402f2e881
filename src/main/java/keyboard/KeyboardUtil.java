package keyboard;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Soft-keyboard helper for activities that hide the keyboard when the user taps away from the
 * focused input field.
 */
public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    /**
     * True when the focused view is an EditText and the touch falls outside its bounds on screen.
     * Any other focus (or none) gives false, so the keyboard is left alone.
     */
    public static boolean isTouchOutside(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            float x = event.getRawX();
            float y = event.getRawY();
            return !(x > left && x < right && y > top && y < bottom);
        }
        return false;
    }
}
