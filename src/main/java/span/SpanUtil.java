package span;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Styles the value at the front of a home-card text ("72" in "72bpm") the way the cards show
 * numbers: black and 28dp, leaving the unit after it as the view draws it.
 */
public final class SpanUtil {

    private SpanUtil() {
    }

    public static SpannableString formatValue(String text, int numberLength) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, numberLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(28, true), 0, numberLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
