package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.fentevia.funkeep.main.App;

/**
 * Static access to the application's resources through App.instance, for code that has no context
 * at hand. Only valid once App.onCreate has run.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static Context getContext() {
        return App.instance;
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * The string resource as styled text (getText), for setText.
     */
    public static CharSequence c(int resId) {
        return getResources().getText(resId);
    }

    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return getContext().getColor(resId);
    }

    public static View inflate(int layoutId) {
        return View.inflate(getContext(), layoutId, null);
    }

    public static View inflateLayout(int layoutId) {
        return inflate(layoutId);
    }

    /**
     * Density-independent pixels to whole pixels for the given context, rounded to nearest.
     */
    public static int dpToPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
