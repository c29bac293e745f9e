/*
 * Validates an 11-digit mobile number with the regex; null, spaces, dashes or a country prefix
 * fail the match.
 */
package com.welletra.frontdesk.utils;

import java.util.regex.Pattern;

/**
 * @desc 手机号工具类
 */
public class PhoneUtil {

    // 11位,1开头,第二位3-9
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为手机号
     */
    public static boolean isPhoneNumber(String str) {
        return str != null && PHONE_PATTERN.matcher(str).matches();
    }
}
