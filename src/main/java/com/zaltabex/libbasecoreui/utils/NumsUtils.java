package com.zaltabex.libbasecoreui.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumsUtils {

    /**
     * Rounds half up to two decimals. NaN and infinities (an unknown total) come back unchanged.
     */
    public static double formatTwoDecimal(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
