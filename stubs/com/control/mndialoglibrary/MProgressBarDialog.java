// Stand-in for com.control.mndialoglibrary.MProgressBarDialog (MNProgressHUD's progress-bar dialog): a dialog
// with a message and a horizontal progress bar that showProgress updates.
package com.control.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MProgressBarDialog {

    public static final int MProgressBarDialogStyle_Horizontal = 0;
    public static final int MProgressBarDialogStyle_Circle = 1;

    public static class Builder {
        public Context context;
        public int backgroundWindowColor = Color.TRANSPARENT;
        public int backgroundViewColor = 0xDD000000;
        public float cornerRadius = 6;
        public int textColor = Color.WHITE;
        public int progressColor = Color.WHITE;
        public int style = MProgressBarDialogStyle_Horizontal;

        public Builder(Context context) {
            this.context = context;
        }
    }

    public final Context context;
    public final Builder builder;
    public Dialog dialog;
    public ProgressBar horizontalProgressBar;
    public TextView messageView;

    public MProgressBarDialog(Context context, Builder builder) {
        this.context = context;
        this.builder = builder == null ? new Builder(context) : builder;
        initDialog();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private void initDialog() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(dp(16), dp(16), dp(16), dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundViewColor);
        background.setCornerRadius(dp(builder.cornerRadius));
        content.setBackground(background);

        // Builder.style and Builder.progressColor are never read, so this horizontal bar is used
        // for both styles in its default tint; the library's dialog shows a circular bar for
        // MProgressBarDialogStyle_Circle and colours the bar with progressColor.
        horizontalProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        horizontalProgressBar.setMax(100);
        content.addView(horizontalProgressBar, new LinearLayout.LayoutParams(dp(220), ViewGroup.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setTextColor(builder.textColor);
        messageView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(10);
        content.addView(messageView, textParams);

        dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(content);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(builder.backgroundWindowColor));
        }
    }

    /** Shows the dialog (if not yet shown) with the given progress (0..100) and message. */
    public void showProgress(int progress, String message) {
        horizontalProgressBar.setProgress(progress);
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
