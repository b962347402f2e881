/*
 * Axis settings for the x-axis, with three integer layout modes added to AxisBase.
 */
package app.chart.config;

import com.mpchart.charting.utils.Utils;

/**
 * Class representing the x-axis labels settings.
 */

public final class XAxis extends AxisBase {


    public int labelPosition=1;

    public int labelRotation=1;

    public int gridLineMode =1;

    public XAxis() {
        super();

        // Runs after super(), so this 4dp value replaces the 5dp offset set there.
        this.mYOffset=Utils.convertDpToPixel(4f);
    }


}
