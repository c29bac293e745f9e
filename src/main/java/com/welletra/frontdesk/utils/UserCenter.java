/*
 * Stores the logged-in session's ids, names and keys as strings in the app's shared preferences:
 * login writes them all, logout removes them, and each getter reads one back with "" as its
 * default.
 */
package com.welletra.frontdesk.utils;

import android.content.SharedPreferences;

import com.welletra.frontdesk.module.main.entity.MachineEntity;

/**
 * @desc 登录用户信息
 * The session is kept in the app's SharedPreferences (CacheUtils), so it outlives a restart of the
 * process until logout. The uid is stored under "uid", the key that the screens also read.
 */
public class UserCenter {

    private static final String UID = "uid";
    private static final String SHOP_ID = "shop_id";
    private static final String MERCHANT_ID = "merchant_id";
    private static final String EMPLOYEE_NAME = "employee_name";
    private static final String LOGIN_USERNAME = "login_username";
    private static final String APP_KEY = "app_key";
    private static final String TEMP_KEY = "temp_key";

    /**
     * logout clears only the keys listed here, so a key added to login must also be added to this
     * array or it survives logout.
     */
    private static final String[] KEYS = {UID, SHOP_ID, MERCHANT_ID, EMPLOYEE_NAME, LOGIN_USERNAME, APP_KEY, TEMP_KEY};

    /**
     * 保存登录结果
     *
     * @param entity  user/login 的返回
     * @param tempKey user/queryKey 取得的临时秘钥,app_key 用它加密
     */
    public static void login(MachineEntity entity, String tempKey) {
        // commit() writes synchronously, so the getters see the new values as soon as login
        // returns; a null entity throws before anything is written.
        CacheUtils.getMySp().edit()
                .putString(UID, entity.uid)
                .putString(SHOP_ID, entity.shopId)
                .putString(MERCHANT_ID, entity.merchantId)
                .putString(EMPLOYEE_NAME, entity.nickname)
                .putString(LOGIN_USERNAME, entity.username)
                .putString(APP_KEY, entity.appKey)
                .putString(TEMP_KEY, tempKey)
                .commit();
    }

    /**
     * 退出登录,清除用户信息
     */
    public static void logout() {
        // Removing named keys instead of clearing leaves other values in the same preferences file
        // in place.
        SharedPreferences.Editor editor = CacheUtils.getMySp().edit();
        for (String key : KEYS) {
            editor.remove(key);
        }
        editor.commit();
    }

    public static String getUid() {
        return CacheUtils.getStringData(UID, "");
    }

    public static String getShopId() {
        return CacheUtils.getStringData(SHOP_ID, "");
    }

    public static String getMerchantId() {
        return CacheUtils.getStringData(MERCHANT_ID, "");
    }

    public static String getEmployeeName() {
        return CacheUtils.getStringData(EMPLOYEE_NAME, "");
    }

    public static String getLoginUsername() {
        return CacheUtils.getStringData(LOGIN_USERNAME, "");
    }

    public static String getAppKey() {
        return CacheUtils.getStringData(APP_KEY, "");
    }

    public static String getTempKey() {
        return CacheUtils.getStringData(TEMP_KEY, "");
    }
}
