/*
 * Reads the primary locale from the app resources configuration and derives a numeric device
 * identifier from build properties. The three locale getters take the first entry of getLocales on
 * API 24 and later, and the older locale field below that level.
 */
package app.fragment;

import android.os.Build;

import app.bribevia.DialogUtils;
import app.util.ResourceUtils;

import java.util.Locale;

public final class LocaleUtil {


    public static String getCountry2() {
        return (Build.VERSION.SDK_INT >= 24 ? ResourceUtils.getResources().getConfiguration().getLocales().get(0) : ResourceUtils.getResources().getConfiguration().locale).getCountry();

    }

    public static int getDeviceId() {
        // Seeds the string with "35" and appends one contribution per Build field through
        // DialogUtils.appendRemainder. A final digit comes from the length of Build.USER modulo
        // 10.
        StringBuilder sb = new StringBuilder("35");
        DialogUtils.appendRemainder(Build.BOARD, 10, sb);
        DialogUtils.appendRemainder(Build.BRAND,10, sb);
        DialogUtils.appendRemainder(Build.CPU_ABI, 10, sb);
        DialogUtils.appendRemainder(Build.DEVICE, 10, sb);
        DialogUtils.appendRemainder(Build.DISPLAY, 10, sb);
        DialogUtils.appendRemainder(Build.HOST, 10, sb);
        DialogUtils.appendRemainder(Build.ID, 10, sb);
        DialogUtils.appendRemainder(Build.MANUFACTURER, 10, sb);
        DialogUtils.appendRemainder(Build.MODEL, 10, sb);
        DialogUtils.appendRemainder(Build.PRODUCT, 10, sb);
        DialogUtils.appendRemainder(Build.TAGS, 10, sb);
        DialogUtils.appendRemainder(Build.TYPE, 10, sb);
        sb.append(Build.USER.length() % 10);
        // String.hashCode gives the same result for identical build properties, and the result can
        // be negative.
        return sb.toString().hashCode();
    }

    public static String getLanguage2() {
        return (Build.VERSION.SDK_INT >= 24 ? ResourceUtils.getResources().getConfiguration().getLocales().get(0) : ResourceUtils.getResources().getConfiguration().locale).getLanguage();
    }



    public static Locale getLocale() {
        return Build.VERSION.SDK_INT >= 24 ? ResourceUtils.getResources().getConfiguration().getLocales().get(0) : ResourceUtils.getResources().getConfiguration().locale;
    }

    public static boolean isChinese() {
        String language2 = getLanguage2();
        String country2 =getCountry2();
        // Only language zh with country CN qualifies, so zh with TW, or zh with no country,
        // returns false.
        return language2.equals("zh") && country2.equals("CN");
    }





}
