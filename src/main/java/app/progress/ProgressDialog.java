/*
 * Shows a full-screen, non-cancelable progress dialog with a spinning wheel and an optional
 * message, styled from a fresh OverlayStyle on each show. show first tears down any previous
 * dialog, then createDialog inflates and styles the views; createDialog relies on options already
 * being set. dismiss clears every reference so the next show starts from scratch. Both show and
 * dismiss synchronize on the instance, and a click on the background dismisses only when
 * options.enabled is set.
 */
package app.progress;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.overlay.OverlayStyle;
import app.util.ResourceUtils;
import com.control.mndialoglibrary.view.MProgressWheel;

public final class ProgressDialog {
    public Dialog dialog;
    public OverlayStyle options;
    public LinearLayout windowBackground;
    public LinearLayout viewBackground;
    public MProgressWheel progressWheel;
    public TextView messageView;

    public synchronized void dismiss() {
        // Only a showing dialog is torn down; a dialog that exists but is not showing keeps all
        // its references.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
            options = null;
            windowBackground = null;
            viewBackground = null;
            progressWheel = null;
            messageView = null;
        }
    }

    public void createDialog(AppCompatActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View dialogView = inflater.inflate(LayoutIds.mn_progress_dialog_layout, null);

        dialog = new Dialog(activity, StyleIds.MNCustomDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);

        // Stretch the dialog window over the whole screen
        DisplayMetrics dm = new DisplayMetrics();
        // The window's layout width and height are set to the display's pixel metrics read here.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        dialog.getWindow().setAttributes(layoutParams);

        windowBackground = dialogView.findViewById(ViewIds.dialog_window_background);
        viewBackground = dialogView.findViewById(ViewIds.dialog_view_bg);
        progressWheel = dialogView.findViewById(ViewIds.progress_wheel);
        messageView = dialogView.findViewById(ViewIds.tv_show);

        // Start the wheel spinning
        progressWheel.lastTimeAnimated = SystemClock.uptimeMillis();
        progressWheel.isSpinning = true;
        progressWheel.invalidate();
        // options is read here without a null check, so createDialog must run after options is
        // assigned, as show does.
        dialog.setCanceledOnTouchOutside(options.enabled);
        // Color 0 is fully transparent; the same 0 is used below for the stroke color and for the
        // wheel rim color and width.
        windowBackground.setBackgroundColor(0);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(options.shadowColor);
        gradientDrawable.setStroke(ResourceUtils.dpToPx(activity, 0.0F), 0);
        gradientDrawable.setCornerRadius(ResourceUtils.dpToPx(activity, options.cornerRadius));
        viewBackground.setBackground(gradientDrawable);

        progressWheel.setBarColor(options.backgroundColor);
        progressWheel.setBarWidth(ResourceUtils.dpToPx(activity, options.strokeWidth));
        progressWheel.setRimColor(0);
        progressWheel.setRimWidth(0);

        messageView.setTextColor(options.strokeColor);

        windowBackground.setOnClickListener(new DismissClickListener(this));
    }

    public synchronized void show(AppCompatActivity activity, String message) {
        // The new options are built before dismiss(), which nulls this.options, and are assigned
        // afterwards so createDialog can read them.
        OverlayStyle options = new OverlayStyle();
        dismiss();
        this.options = options;
        createDialog(activity);
        if (dialog == null || messageView == null) {
            return;
        }
        // Null and empty messages both hide the text view.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
        dialog.show();
    }
}
