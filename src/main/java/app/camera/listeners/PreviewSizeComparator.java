/*
 * Orders camera sizes by pixel area, largest first: 1920x1080 (2073600) sorts before 1280x720
 * (921600), and sizes with equal areas compare as equal.
 */
package app.camera.listeners;

import android.hardware.Camera;

import java.util.Comparator;

public final class PreviewSizeComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o2) {
        Camera.Size size = (Camera.Size) o;
        Camera.Size size2 = (Camera.Size) o2;
        int area = size.height * size.width;
        int area2 = size2.height * size2.width;
        if (area2 < area) {
            return -1;
        }
        return area2 > area ? 1 : 0;
    }
}
