/*
 * Reads and writes boolean, int and string values in the "SDK_user" preferences file in private
 * mode (0). The writers use commit, which writes synchronously, and its success result is dropped.
 */
package app.fragment;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentevia.funkeep.main.App;

public final class SharedPrefsUtil {

    public static boolean getBoolean2(Context app, String key, boolean defValue) {
        // A missing key returns defValue, while a key stored with another type throws
        // ClassCastException.
        return app.getSharedPreferences("SDK_user", 0).getBoolean(key, defValue);
    }

    /**
     * The value comes before the key here and in putInt, the reverse of the other methods.
     */
    public static int getInt2(Context app, int defValue, String key) {
        return app.getSharedPreferences("SDK_user", 0).getInt(key, defValue);
    }

    public static String getString2(Context context, String key, String defValue) {
        return context.getSharedPreferences("SDK_user", 0).getString(key, defValue);
    }
    public static void putBoolean(Context app, String key, boolean value) {
        SharedPreferences.Editor edit = app.getSharedPreferences("SDK_user", 0).edit();
        edit.putBoolean(key, value);
        edit.commit();
    }
    public static void putInt(Context app, int value, String key) {
        SharedPreferences.Editor edit = app.getSharedPreferences("SDK_user", 0).edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static void putString(Context app, String key, String value) {
        SharedPreferences.Editor edit = app.getSharedPreferences("SDK_user", 0).edit();
        edit.putString(key, value);
        edit.commit();
    }

}
