package com.amap.api.col.offline;

import java.math.BigDecimal;

/**
 * Decimal arithmetic helpers the app code calls under this name. Values go through their decimal
 * string form, so 0.1 + 0.2 style binary noise does not leak into the results.
 */
public final class v4_2 {

    /**
     * a / b kept to scale decimals, rounding half up. Example: o1(7, 2, 0) gives 4.0.
     */
    public static double o1(double a, double b, int scale) {
        return new BigDecimal(Double.toString(a))
                .divide(new BigDecimal(Double.toString(b)), scale, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    /**
     * a / b kept to scale decimals, dropping the rest. Example: p1(119, 60, 0) gives 1.0.
     */
    public static double p1(double a, double b, int scale) {
        return new BigDecimal(Double.toString(a))
                .divide(new BigDecimal(Double.toString(b)), scale, BigDecimal.ROUND_DOWN)
                .doubleValue();
    }

    /**
     * value rounded half up to scale decimals. Example: u1(5.25, 1) gives 5.3.
     */
    public static double u1(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * value rounded half up to scale decimals. Example: v1(6.2137, 2) gives 6.21.
     */
    public static double v1(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
