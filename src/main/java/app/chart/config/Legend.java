/*
 * Holds legend layout settings on top of ComponentBase: fixed layout constants, an array of
 * LimitLine entries, form style and column limits, mutable measured sizes and three lists for
 * per-label measurements. The constructor replaces the inherited offsets with dp-based pixel
 * values.
 */
package app.chart.config;

import com.mpchart.charting.utils.Utils;
import java.util.ArrayList;

public final class Legend extends ComponentBase {

   public final int direction=1;

    public final int horizontalAlignment=3;

    public final int verticalAlignment=1;

    /** the legend entries array */
    public LimitLine entries[] = new LimitLine[] {};


    /**
     * Mutable, unlike most neighbouring settings, which are final.
     */
    public int formStyle =1;

    public int maxColumns =4;

    public final float formSize=8F;

    public final float formLineWidth=3F;

    public final float xEntrySpace=6f;

    public final float yEntrySpace=5f;

    public final float textSpace=3f;

    public final float  maxSizePercent=0.95f;

    /**
     * Starts at zero and is only a measured size, not a setting.
     */
    public float  neededWidth=0f;

    public float neededHeight=0f;

    public float textHeightMax=0f;

    /**
     * Starts empty with room for 16 items before it grows.
     */
    public final ArrayList labels = new ArrayList(16);

    public final ArrayList lineSizes = new ArrayList(16);

    public final ArrayList textSizes = new ArrayList(16);

    public Legend()
    {
        // default size
        this.mTextSize = Utils.convertDpToPixel(10f);
        mXOffset=Utils.convertDpToPixel(5F);
        // The vertical offset is 3dp, smaller than the 5dp horizontal one.
        mYOffset=Utils.convertDpToPixel(3F);
    }
}
