/*
 * Checks input text against two anchored patterns: a finished plain decimal number, and a number
 * still being typed that ends in a point.
 */
package com.welletra.frontdesk.utils;

import java.util.regex.Pattern;

/**
 * 输入的数字校验
 */
public class NumericUtil {

    // 整数或小数，如 12、0.25
    private static final Pattern NUMERIC = Pattern.compile("[0-9]+(\\.[0-9]+)?");
    // 正在输入的小数：数字后跟小数点，如 "3."
    private static final Pattern DECIMAL_HEAD = Pattern.compile("[0-9]+\\.");

    private NumericUtil() {
    }

    /**
     * 是否是数字（整数或小数）
     */
    public static boolean isNumeric(String str) {
        // matches() requires the whole string, so "-1", ".5", "1e3", "3." and "" are all rejected.
        return str != null && NUMERIC.matcher(str).matches();
    }

    /**
     * 是否是还没输完的小数，如 "3."
     */
    public static boolean isDecimalHead(String str) {
        return str != null && DECIMAL_HEAD.matcher(str).matches();
    }
}
