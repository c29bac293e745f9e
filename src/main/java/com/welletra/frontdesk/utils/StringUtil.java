/*
 * Small string helpers: resource lookup through the application context, random digit strings,
 * null-to-"0" defaulting, Chinese-character detection, a lower-case test, left trimming by a
 * character set and repetition.
 */
package com.welletra.frontdesk.utils;

import android.text.TextUtils;

import com.welletra.frontdesk.base.MyApplication;

import java.util.Random;

/**
 * @desc 字符串工具类
 */
public class StringUtil {

    /**
     * 获取字符串资源(application context)
     */
    public static String getString(int resId) {
        return MyApplication.getInstants().getString(resId);
    }

    /**
     * 生成指定长度的随机数字串(交易单号)
     */
    public static String getNumRandom(int length) {
        // Each digit is drawn independently, so leading zeros occur, and length 0 gives "".
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * 空值返回"0",用于数字解析
     */
    public static String ifNull(String str) {
        if (TextUtils.isEmpty(str)) {
            // Null and "" both become "0"; whitespace-only text is returned unchanged.
            return "0";
        }
        return str;
    }

    /**
     * 是否包含汉字
     */
    public static boolean isChinese(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Chinese punctuation, such as the full-width comma, falls outside this range and does
            // not count.
            if (c >= '\u4e00' && c <= '\u9fa5') {
                return true;
            }
        }
        return false;
    }

    /**
     * 字母是否全为小写(至少一个小写字母)
     */
    public static boolean isLowerCase(String str) {
        boolean hasLower = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Any uppercase letter fails at once, while digits and symbols are ignored: "abc1" is
            // true, and "123" is false because it has no lowercase letter. Null throws.
            if (Character.isUpperCase(c)) {
                return false;
            }
            if (Character.isLowerCase(c)) {
                hasLower = true;
            }
        }
        return hasLower;
    }

    /**
     * 去掉开头的指定字符,如 ltrim(",a,b", ",") 得 "a,b"
     */
    public static String ltrim(String str, String chars) {
        int i = 0;
        // chars is a set, not a prefix: ltrim(", ,a", ", ") strips commas and spaces in any order
        // and returns "a".
        while (i < str.length() && chars.indexOf(str.charAt(i)) >= 0) {
            i++;
        }
        return str.substring(i);
    }

    /**
     * 重复字符串 count 次
     */
    public static String repeatString(int count, String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(str);
        }
        return sb.toString();
    }
}
