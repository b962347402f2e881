/*
 * Re-exports the CircleProgressBar styleable from the app's generated R class as constants in this
 * package: one attribute array plus one index per attribute. The array is what a view passes to
 * obtainStyledAttributes, and each index then picks that attribute's value out of the returned
 * TypedArray. The class holds no state and has no behaviour beyond copying these values when it is
 * initialised.
 */
package progress;

import com.hein.funtest.R;

/**
 * The CircleProgressBar styleable (attribute array and indexes) of the app's R.
 */
public final class Styleables {
    /**
     * The attribute array for obtainStyledAttributes; every index constant below is a position in
     * this array, so the indexes are only meaningful together with this same array.
     */
    public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
    /**
     * Each index is copied from R when the class initialises, so these constants always equal R's
     * values for the same build.
     */
    public static final int CircleProgressBar_animTime = R.styleable.CircleProgressBar_animTime;
    public static final int CircleProgressBar_antiAlias = R.styleable.CircleProgressBar_antiAlias;
    public static final int CircleProgressBar_arcColors = R.styleable.CircleProgressBar_arcColors;
    public static final int CircleProgressBar_arcWidth = R.styleable.CircleProgressBar_arcWidth;
    public static final int CircleProgressBar_bgArcColor = R.styleable.CircleProgressBar_bgArcColor;
    public static final int CircleProgressBar_bgArcWidth = R.styleable.CircleProgressBar_bgArcWidth;
    public static final int CircleProgressBar_drawIcon = R.styleable.CircleProgressBar_drawIcon;
    public static final int CircleProgressBar_drawRoundAngle = R.styleable.CircleProgressBar_drawRoundAngle;
    public static final int CircleProgressBar_hint = R.styleable.CircleProgressBar_hint;
    public static final int CircleProgressBar_hintColor = R.styleable.CircleProgressBar_hintColor;
    public static final int CircleProgressBar_hintSize = R.styleable.CircleProgressBar_hintSize;
    public static final int CircleProgressBar_icon = R.styleable.CircleProgressBar_icon;
    public static final int CircleProgressBar_maxValue = R.styleable.CircleProgressBar_maxValue;
    /**
     * Precision is read as a plain integer index like the others; turning it into a number format
     * is left to whoever reads the TypedArray.
     */
    public static final int CircleProgressBar_precision = R.styleable.CircleProgressBar_precision;
    public static final int CircleProgressBar_startAngle = R.styleable.CircleProgressBar_startAngle;
    public static final int CircleProgressBar_sweepAngle = R.styleable.CircleProgressBar_sweepAngle;
    public static final int CircleProgressBar_textOffsetPercentInRadius = R.styleable.CircleProgressBar_textOffsetPercentInRadius;
    public static final int CircleProgressBar_unit = R.styleable.CircleProgressBar_unit;
    public static final int CircleProgressBar_unitColor = R.styleable.CircleProgressBar_unitColor;
    public static final int CircleProgressBar_unitSize = R.styleable.CircleProgressBar_unitSize;
    public static final int CircleProgressBar_value = R.styleable.CircleProgressBar_value;
    public static final int CircleProgressBar_valueColor = R.styleable.CircleProgressBar_valueColor;
    public static final int CircleProgressBar_valueSize = R.styleable.CircleProgressBar_valueSize;

    /**
     * The private constructor keeps the class a pure constant holder that cannot be instantiated.
     */
    private Styleables() {
    }
}
