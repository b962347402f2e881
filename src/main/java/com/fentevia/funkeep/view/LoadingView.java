/*
 * Stacks three views in a centred vertical column, all sized to wrap their content: a status
 * image, a spinning progress indicator and a message text. The image starts hidden and the spinner
 * visible. A new view therefore shows the loading state until a caller changes their visibility.
 */
package com.fentevia.funkeep.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Loading / status panel: a spinning progress view or a status icon, above a message text.
 * Callers toggle statusView and progressView and set the text.
 */
public class LoadingView extends LinearLayout {
    public final ImageView statusView;
    public final ProgressBar progressView;
    public final TextView textView;

    public LoadingView(Context context) {
        // Sends code-built views through the same setup as views inflated from XML.
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        statusView = new ImageView(context);
        statusView.setVisibility(View.GONE);
        addView(statusView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressView = new ProgressBar(context);
        addView(progressView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * resId must name a string resource; setText(int) looks the text up by that id instead of
     * showing the number.
     */
    public void setText(int resId) {
        textView.setText(resId);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Sets the background to the given color resource.
     */
    public void setBg(int colorRes) {
        // colorRes is a resource id that is resolved to an ARGB value here. Passing a colour value
        // instead of an id makes the resource lookup fail.
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
