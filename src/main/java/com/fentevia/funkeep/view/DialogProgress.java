/*
 * Builds its layout in code as a vertical white panel. The panel holds a centred title, a
 * horizontal progress bar of fixed width and a centred progress text. Sizes are given in dp and
 * scaled by the display density, so at density 2.0 the 16 dp padding becomes 32 px and the bar 480
 * px wide. The public fields give callers direct access to every view.
 */
package com.fentevia.funkeep.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hein.funtest.R;

/**
 * Dialog with a title, a horizontal progress bar and a progress text (e.g. "40%"). The views exist
 * from construction, so callers may update them before and after show(); title and cancelable are
 * applied when the dialog is created.
 */
public class DialogProgress extends Dialog {
    /**
     * Read only in onCreate, which runs once when the dialog is first created, so it must be set
     * before the first show(); after that, change tvTitle directly.
     */
    public String title = "";
    /**
     * Also applied only in onCreate; it controls both back-key cancellation and dismissal by
     * touching outside.
     */
    public boolean cancelable = true;
    public final TextView tvTitle;
    /**
     * Another name for the same TextView as tvTitle; writing to either one changes the same view.
     */
    public final TextView titleView;
    public final TextView tvProgress;
    /**
     * Another name for the same TextView as tvProgress.
     */
    public final TextView progressText;
    public final ProgressBar progressBar;

    public DialogProgress(Context context) {
        super(context, R.style.MyDialog);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(0xFFFFFFFF);

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(16);
        titleView = tvTitle;
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The horizontal style attribute gives a bar that shows a set progress value, instead of
        // the default spinning circle.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                (int) (240 * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.topMargin = padding;
        root.addView(progressBar, barParams);

        tvProgress = new TextView(context);
        tvProgress.setGravity(Gravity.CENTER);
        progressText = tvProgress;
        root.addView(tvProgress, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        tvTitle.setText(title);
    }
}
