/*
 * Wraps PackageManager lookups: this app's version code and name, whether a package is installed,
 * and a package's display label. The version and install checks share getPackageInfo, which turns
 * NameNotFoundException into null, so callers get 0, an empty string or false rather than an
 * exception.
 */
package com.welletra.frontdesk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * @desc 应用信息工具类
 */
public class AppUtils {

    /**
     * 本应用的版本号
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 本应用的版本名
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        return info == null ? "" : info.versionName;
    }

    /**
     * 指定包名的应用是否已安装
     */
    public static boolean checkApkExist(Context context, String packageName) {
        // Null or empty names return false without asking the PackageManager.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        return getPackageInfo(context, packageName) != null;
    }

    /**
     * 指定包名的应用名称
     */
    public static String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package falls back to the name passed in, so there is still text to
            // display.
            return packageName;
        }
    }

    private static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
