package com.fentevia.library.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers for dial pictures sent to the watch.
 */
public class ImageCacheUtils {

    /**
     * The bitmap scaled to exactly width x height (aspect ratio not kept).
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / w, (float) height / h);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

    /**
     * Pixels row by row as 16-bit RGB565 (the 16 bits per pixel DialTool writes in the image
     * header), low byte first like the other multi-byte protocol fields. Alpha is dropped.
     */
    public static byte[] bitmap2RGB(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[pixels.length * 2];
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            int r = (color >> 16) & 0xFF;
            int g = (color >> 8) & 0xFF;
            int b = color & 0xFF;
            int rgb565 = ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
            data[i * 2] = (byte) (rgb565 & 0xFF);
            data[i * 2 + 1] = (byte) ((rgb565 >> 8) & 0xFF);
        }
        return data;
    }
}
