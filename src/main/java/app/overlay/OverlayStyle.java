/*
 * Drawing values for an overlay: a background with 0xB2 alpha, white stroke and shadow, 8 corner
 * radius, 2 stroke width, and an enabled flag that starts false.
 */
package app.overlay;

import android.graphics.Color;

public final class OverlayStyle {
     public final int backgroundColor = Color.parseColor("#b2000000");

     public final float cornerRadius = 8.0f;

     public boolean enabled = false;

     public final int shadowColor = Color.WHITE;

     public final float strokeWidth = 2.0f;

     public final int strokeColor = Color.WHITE;

    public OverlayStyle() {
    }
}
