/*
 * Adds, subtracts, multiplies and divides doubles by routing each through BigDecimal and
 * converting the result back to double.
 */
package com.welletra.frontdesk.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额、数量的精确运算。double 直接相加会出现 0.1 + 0.2 = 0.30000000000000004 这类误差，
 * 这里都先转成 BigDecimal 再计算。
 */
public class ArithUtils {

    // 默认除法精度
    private static final int DEF_DIV_SCALE = 10;

    private ArithUtils() {
    }

    /**
     * 加法
     */
    public static double add(double v1, double v2) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 and 0.2 enter as exact 0.1 and
        // 0.2 and the sum converts back as 0.3.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 减法
     */
    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 乘法
     */
    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 除法，精确到小数点后10位，之后四舍五入
     */
    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 除法，精确到小数点后 scale 位，之后四舍五入
     */
    public static double div(double v1, double v2, int scale) {
        // Rounds half up at scale: div(2, 3, 2) gives 0.67; a zero divisor throws
        // ArithmeticException.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
