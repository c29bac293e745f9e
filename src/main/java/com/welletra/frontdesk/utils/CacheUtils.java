/*
 * Opens two private SharedPreferences files through the application context from MyApplication.
 * Typed put and get helpers for strings, ints and booleans wrap only the second file, from
 * getMySp. Each put helper opens a fresh editor, writes one key and commits synchronously. Each
 * get helper returns the caller's default when the key is missing.
 */
package com.welletra.frontdesk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welletra.frontdesk.base.MyApplication;

/**
 * @desc 获取缓存的SharedPreferences工具类
 */

public class CacheUtils {

    /**
     * 获取外部应用的SharedPreferences
     *
     * @return
     */
    public static SharedPreferences getOutsideSp() {
        // Opens a differently named file from getMySp; none of the helpers below touch it.
        Context mContext = MyApplication.getInstants();
        return mContext.getSharedPreferences("merchant", Context.MODE_PRIVATE);
    }

    /**
     * 获取内部应用的SharedPreferences
     *
     * @return
     */
    public static SharedPreferences getMySp() {
        // MyApplication must already be created, since its instance supplies the context.
        Context mContext = MyApplication.getInstants();
        return mContext.getSharedPreferences("welletra", Context.MODE_PRIVATE);
    }


    /**
     * 缓存字符串数据
     *
     * @param key
     * @param data
     */
    public static void cacheStringData(String key, String data) {
        SharedPreferences sp = getMySp();
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, data);
        // commit writes to disk on the calling thread, and its boolean success result is
        // discarded.
        edit.commit();
    }

    /**
     * 取出字符串缓存
     *
     * @param key
     * @return
     */
    public static String getStringData(String key, String defaultValue) {
        // Returns defaultValue when the key is absent; a key stored with a non-string type makes
        // getString throw ClassCastException.
        SharedPreferences sp = getMySp();
        return sp.getString(key, defaultValue);
    }

    /**
     * 缓存int数据
     *
     * @param key
     * @param data
     */
    public static void cacheIntegerData(String key, int data) {
        SharedPreferences sp = getMySp();
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, data);
        edit.commit();
    }

    /**
     * 取出int缓存
     *
     * @param key
     * @param defaultValue 默认值
     * @return
     */
    public static int getIntegerData(String key, int defaultValue) {
        // The same type rule applies: a key saved as a boolean or string throws instead of falling
        // back to defaultValue.
        SharedPreferences sp = getMySp();
        return sp.getInt(key, defaultValue);
    }

    /**
     * 缓存Boolean数据
     *
     * @param key
     * @param data
     */
    public static void cacheBooleanData(String key, boolean data) {
        SharedPreferences sp = getMySp();
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, data);
        edit.commit();
    }

    /**
     * 取出Boolean缓存
     *
     * @param key
     * @param defaultValue 默认值
     * @return
     */
    public static boolean getBooleanData(String key, boolean defaultValue) {
        SharedPreferences sp = getMySp();
        // Returns defaultValue only when the key is absent.
        return sp.getBoolean(key, defaultValue);
    }
}
