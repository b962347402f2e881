package app.chart.config;

import com.mpchart.charting.utils.Utils;
import android.graphics.Color;

/**
 * The offsets start at a raw 5 until subclasses replace them in their constructors.
 */
public abstract class ComponentBase
{

	/** is this component enabled? */
	public boolean mEnabled = true;

	/** the offset on the x-axis the component is offset (in pixels) */
	public float mXOffset = 5.0f;

	/** the offset on the y-axis the component is offset (in pixels) */
	public float mYOffset = 5.0f;

	/** the text size of the component */
	public float mTextSize = Utils.convertDpToPixel(10f);

	/** the text color to use */
	public int mTextColor = Color.BLACK;

	/**
	 * Resets the text size to the default of 10dp, converted to pixels.
	 */
	public final void resetTextSize() {
		// Uses the same expression as the field initializer; keep the two matching.
		this.mTextSize = Utils.convertDpToPixel(10f);
	}
}
