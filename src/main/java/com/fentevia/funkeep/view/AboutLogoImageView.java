/*
 * Shows the about_version toast when the user holds a finger on the image for at least 3 seconds
 * without moving more than 30 pixels on either axis.
 */
package com.fentevia.funkeep.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.hein.funtest.R;

public class AboutLogoImageView extends AppCompatImageView {
    public float downX = 0;
    public float downY = 0;
    public final Context context;

    public AboutLogoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps this view receiving the stream after ACTION_DOWN,
        // which it needs in order to see ACTION_UP.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                long downTime = event.getDownTime();
                long upTime = event.getEventTime();
                // Offsets are in pixels, so the 30 limit covers less physical distance on denser
                // screens. Example: down at (100,100) and up at (120,95) after 3200 ms passes the
                // check.
                float offsetX = Math.abs(upX - downX);
                float offsetY = Math.abs(upY - downY);
                // 长按不动 3 秒以上显示版本信息
                if (offsetX <= 30 && offsetY <= 30 && upTime - downTime >= 3000) {
                    Toast.makeText(context, R.string.about_version, Toast.LENGTH_LONG).show();
                }
                break;
        }
        return true;
    }
}
