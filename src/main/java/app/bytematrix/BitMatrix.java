/*
 * Fixed-size grid of bytes, stored as rows indexed [y][x] and read and written by (x, y). toString
 * prints the grid one row per line.
 */
package app.bytematrix;

import java.lang.reflect.Array;

public final class BitMatrix {
    public final byte[][] bytes;
    public final int width;
    public final int height;

    public BitMatrix(int width, int height) {
        // Creates height rows of width bytes, all starting at 0.
        this.bytes = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{height, width});
        this.width = width;
        this.height = height;
    }

    public final byte get(int x, int y) {
        return this.bytes[y][x];
    }

    public final void set(int x, int y, int value) {
        // Only the low 8 bits are kept, so 257 is stored as 1.
        this.bytes[y][x] = (byte) value;
    }

    public final void setBit(int x, int y, boolean value) {
        this.bytes[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The size is only a starting capacity: two characters per cell plus two. The builder
        // grows to fit the newlines.
        StringBuilder stringBuilder = new StringBuilder(((this.width * 2) * this.height) + 2);
        for (int y = 0; y < this.height; y++) {
            byte[] row = this.bytes[y];
            for (int x = 0; x < this.width; x++) {
                byte value = row[x];
                if (value == (byte) 0) {
                    stringBuilder.append(" 0");
                } else if (value != (byte) 1) {
                    stringBuilder.append("  ");
                } else {
                    stringBuilder.append(" 1");
                }
            }
            stringBuilder.append('\n');
        }
        return stringBuilder.toString();
    }
}
