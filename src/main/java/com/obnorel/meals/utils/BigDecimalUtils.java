package com.obnorel.meals.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @des 金额计算, on decimal strings
 */
public class BigDecimalUtils {

    /**
     * a + b rounded half up to scale places: 12.5 and 3 with scale 2 give "15.50".
     */
    public static String add(String a, String b, int scale) {
        return new BigDecimal(a).add(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
