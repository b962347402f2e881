package com.fentevia.funkeep.view;

import android.content.Context;
import android.util.AttributeSet;

import com.control.circleprogress.CircleProgress;

/**
 * Ring progress view of the home step card: an integer goal and progress over CircleProgress
 * (the value animates from the current arc position).
 */
public class CircleProgressBar extends CircleProgress {

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(int maxProgress) {
        setMaxValue(maxProgress);
    }

    public void setProgress(int progress) {
        setValue(progress);
    }
}
