/*
 * Formats millisecond timestamps with SimpleDateFormat in the device's default time zone, and
 * parses date text back into second-based timestamp strings, which getStartTime and getEndTime
 * combine to get today's bounds.
 */
package com.welletra.frontdesk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具。服务器的时间戳以秒为单位，显示前调用方先乘以1000；发给服务器的时间戳也是秒。
 */
public class TimeUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    /**
     * 毫秒时间戳转成 yyyy-MM-dd HH:mm:ss
     */
    public static String stampToDate(long millis) {
        return stampToDate(millis, DATE_TIME);
    }

    /**
     * 毫秒时间戳按 pattern 格式化
     */
    public static String stampToDate(long millis, String pattern) {
        // A new formatter on each call means no SimpleDateFormat is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 毫秒时间戳转成 yyyy-MM-dd HH:mm，不带秒
     */
    public static String stampToDateNoS(long millis) {
        return stampToDate(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * 按 pattern 解析时间文字，返回秒级时间戳文字；解析失败返回""
     */
    public static String dateToStamp(String date, String pattern) {
        try {
            Date d = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            // Integer division drops the milliseconds: 12345 ms gives "12".
            return String.valueOf(d.getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            // Callers get "" instead of an exception and should check for it before parsing the
            // result as a number.
            return "";
        }
    }

    /**
     * 今天 00:00:00 的秒级时间戳
     */
    public static String getStartTime() {
        // Formats today as yyyy-MM-dd, appends midnight and parses it back, so the result is local
        // midnight in the device's time zone.
        return dateToStamp(stampToDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00:00", DATE_TIME);
    }

    /**
     * 今天 23:59:59 的秒级时间戳
     */
    public static String getEndTime() {
        return dateToStamp(stampToDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59:59", DATE_TIME);
    }

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getTime() {
        return stampToDate(System.currentTimeMillis());
    }

    /**
     * 当前时间，精确到毫秒（打印日志用）
     */
    public static String getTimeMill() {
        return stampToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS");
    }
}
