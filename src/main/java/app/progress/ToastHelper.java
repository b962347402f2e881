/*
 * Builds and shows short text toasts through one shared Toast kept in a static field. Each
 * makeToast call inflates a fresh layout and points the static view fields at its views. It styles
 * the toast with a rounded, semi-transparent background and white text, hides the icon, and places
 * the toast at the bottom of the screen. showToast wraps this with the short duration.
 */
package app.progress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.util.ResourceUtils;

public final class ToastHelper {
    public static Toast toast;
    public static TextView messageView;
    public static ImageView iconView;
    public static LinearLayout toastBackground;

    public static Toast makeToast(@NonNull Context context,
                                  @NonNull CharSequence text, int duration) {
        // The Toast and its views use the application context, so no activity is kept alive by
        // the static fields.
        if (toast == null) {
            // The Toast is created once and reused, so a later call swaps the view and text on the
            // same instance.
            toast = new Toast(context.getApplicationContext());
        }
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view is inflated on every call, so the static view fields always point at the
        // latest toast's views.
        View view = inflater.inflate(LayoutIds.mn_toast_layout, null);
        messageView = view.findViewById(ViewIds.tvShowToast);
        iconView = view.findViewById(ViewIds.ivStartShow);
        toastBackground = view.findViewById(ViewIds.toastBackgroundView);

        toast.setView(view);

        int textColor = Color.parseColor("#FFFFFFFF");
        int bgColor = Color.parseColor("#b2000000");
        int strokeColor = Color.parseColor("#00000000");

        iconView.setVisibility(View.GONE);
        messageView.setTextColor(textColor);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(ResourceUtils.dpToPx(context, 6f));
        gradientDrawable.setColor(bgColor);
        gradientDrawable.setStroke(ResourceUtils.dpToPx(context, 0.0f), strokeColor);
        toastBackground.setBackground(gradientDrawable);

        messageView.setText(text);
        toast.setDuration(duration);
        // The offset converts 80dp to pixels and rounds to the nearest whole pixel: at density
        // 2.0, 80 × 2.0 + 0.5 = 160.5, which the int cast truncates to 160.
        toast.setGravity(Gravity.BOTTOM, 0, (int) (80f * context.getResources().getDisplayMetrics().density + 0.5f));
        return toast;
    }

    public static void showToast(@NonNull Context context, @NonNull CharSequence text) {
        makeToast(context, text, Toast.LENGTH_SHORT).show();
    }
}
