/*
 * Stores and reads single values in one private shared-preferences file. The typed put or get is
 * chosen from the simple class name of the value or default, and only String, Integer, Boolean,
 * Float and Long are handled.
 */
package com.welletra.frontdesk.module.present.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sharedpreference读取，缓存帮助类
 */
public class SharePreferenceUtil {
    // 文件名称
    private static final String FILE_NAME = "share_sunmimainscreenapp";

    public static void setParam(Context ctx, String key, Object object) {
        String type = object.getClass().getSimpleName();
        SharedPreferences.Editor editor = ctx.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE).edit();
        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if (("Long").equals(type)) {
            editor.putLong(key, (Long) object);
        }
        // Any other type, such as Double, writes nothing for the key, yet commit still runs
        // synchronously.
        editor.commit();
    }

    /**
     * The default fixes which type is read; for example, getParam(ctx, "k", 0) reads an int. A
     * default of any unsupported type returns null.
     */
    public static Object getParam(Context ctx, String key, Object defaultObject) {
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if (("Long").equals(type)) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        }
        return null;
    }

}
