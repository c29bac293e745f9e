/*
 * Hands every caller one shared, lazily created Gson instance.
 */
package com.welletra.frontdesk.manager;

import com.google.gson.Gson;

/**
 * 单例Gson - 线程安全
 */

public class GsonManager {

    private static Gson gsonInstance;

    /**
     * 获取Gson实例 --- 必须加锁同步，否则非线程安全
     */
    public synchronized static Gson getInstance() {
        // The class-level lock makes this check and the creation atomic, so concurrent first calls
        // all get the same instance.
        if (gsonInstance == null) {
            gsonInstance = new Gson();
        }
        return gsonInstance;
    }

}
