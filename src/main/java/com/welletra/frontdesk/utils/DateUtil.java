/*
 * Formats the device's current local time as yyyyMMddHHmmss; two calls within one second return
 * identical text.
 */
package com.welletra.frontdesk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * 当前时间，如 20240105143009，用作默认单号
     */
    public static String getNowDateTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }
}
