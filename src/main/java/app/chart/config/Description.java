package app.chart.config;

import com.mpchart.charting.utils.Utils;
import android.graphics.Paint;

/**
 * The description label of the chart.
 */

public final class Description extends ComponentBase {

    /**
     * the description text
     */
    public final String label="Description Label";

    /**
     * Label and alignment are final, so every description has the same text and right alignment.
     */
    public final Paint.Align alignment=Paint.Align.RIGHT;

    /**
     * Overrides the base text size with a smaller one.
     */
    public Description() {
        // default text size of the description text
        this.mTextSize = Utils.convertDpToPixel(8f);
    }

}
