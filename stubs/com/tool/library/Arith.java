// Stand-in for com.tool.library.Arith: exact decimal arithmetic (division and rounding) through BigDecimal.
package com.tool.library;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Arith {

    private static final int DEF_DIV_SCALE = 10;

    private Arith() {
    }

    /** v1 / v2, rounded half-up to 10 decimal places. */
    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /** v1 / v2, rounded half-up to {@code scale} decimal places. */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** v1 / v2, truncated (rounded down) to {@code scale} decimal places. */
    public static double divRoundDown(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, RoundingMode.DOWN).doubleValue();
    }

    /** v rounded half-up to {@code scale} decimal places. */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return new BigDecimal(Double.toString(v)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** v truncated (rounded down) to {@code scale} decimal places. */
    public static double roundDown(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return new BigDecimal(Double.toString(v)).setScale(scale, RoundingMode.DOWN).doubleValue();
    }
}
