package com.welletra.frontdesk.utils;

import android.util.Log;

/**
 * @desc 日志工具类
 * iModule is the general module log, iPrint the printing log.
 */
public class MyLog {

    private static final String TAG_MODULE = "module";
    private static final String TAG_PRINT = "print";

    public static void iModule(String msg) {
        Log.i(TAG_MODULE, String.valueOf(msg));
    }

    public static void iPrint(String msg) {
        Log.i(TAG_PRINT, String.valueOf(msg));
    }
}
