/*
 * Holds preview dimensions and scale factors in static fields that every user shares, plus a
 * comparator that sorts Camera.Size objects by width.
 */
package app.camera.listeners;

import android.hardware.Camera;

import java.util.Comparator;

public final class CameraParams {
    public static int previewWidth;
    public static int previewHeight;
    public static float scaleX;
    public static float scaleY;
    public static CameraParams instance;
    public final WidthComparator widthComparator = new WidthComparator();

    public final class WidthComparator implements Comparator {
        @Override
        public final int compare(Object o, Object o2) {
            Camera.Size size = (Camera.Size) o;
            Camera.Size size2 = (Camera.Size) o2;
            // Sorts by width only, smallest first, so 640x480 comes before 1280x720, and two sizes
            // with the same width compare as equal whatever their heights.
            if (size.width == size2.width) {
                return 0;
            }
            return size.width > size2.width ? 1 : -1;
        }
    }
}
