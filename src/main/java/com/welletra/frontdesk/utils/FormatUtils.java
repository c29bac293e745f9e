/*
 * Turns numbers into text for quantities, weights and money amounts: every public method parses or
 * takes a double and sends it to format with either a three-decimal pattern that trims trailing
 * zeros or a fixed two-decimal pattern.
 */
package com.welletra.frontdesk.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字转文字：数量去掉多余的0，金额保留两位小数。结果还会被 Double.parseDouble 读回，所以固定用"."作小数点。
 * 先按十进制转成 BigDecimal 再四舍五入，2.675 得到 2.68 而不是 2.67。
 */
public class FormatUtils {

    // 数量、重量：最多三位小数（称重到克），末尾的0去掉
    private static final String QUANTITY_PATTERN = "#0.###";
    // 金额：两位小数
    private static final String MONEY_PATTERN = "#0.00";

    private FormatUtils() {
    }

    /**
     * 数量，如 3.0 -> "3"，2.50 -> "2.5"，0.255 -> "0.255"
     */
    public static String formatDouble(double value) {
        return format(value, QUANTITY_PATTERN);
    }

    /**
     * The String overloads throw NumberFormatException for non-numeric text and
     * NullPointerException for null; callers can pass StringUtil.ifNull first to turn empty input
     * into "0".
     */
    public static String formatDouble(String value) {
        return formatDouble(Double.parseDouble(value));
    }

    /**
     * 重量（kg），保留到克：1.2 -> "1.2"，0.2555 -> "0.256"，2.0 -> "2"
     */
    public static String formatWeight(double value) {
        return format(value, QUANTITY_PATTERN);
    }

    public static String formatWeight(String value) {
        return formatWeight(Double.parseDouble(value));
    }

    /**
     * 传给 Belritra 收款的金额（元），两位小数
     */
    public static String belritraMoney(double money) {
        // For example 3 gives "3.00" and 12.5 gives "12.50".
        return format(money, MONEY_PATTERN);
    }

    public static String belritraMoney(String money) {
        return belritraMoney(Double.parseDouble(money));
    }

    /**
     * 传给 TPay 收款、退款的金额（元），两位小数
     */
    public static String tradeMoney(String money) {
        return format(Double.parseDouble(money), MONEY_PATTERN);
    }

    /**
     * 收款结果里的金额做精度处理，两位小数
     */
    public static String decimalMoney(String money) {
        return format(Double.parseDouble(money), MONEY_PATTERN);
    }

    private static String format(double value, String pattern) {
        // The patterns have no grouping comma, so 12345.6 formats as "12345.6", and the "#0"
        // integer part keeps a leading zero, giving "0.5" rather than ".5".
        DecimalFormat df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(BigDecimal.valueOf(value));
    }
}
