/*
 * Reports whether an app with a given package name is installed. It asks the PackageManager for
 * that package's info and treats a NameNotFoundException as absent.
 */
package com.tencent.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 检查刷脸支付要用的应用是否已安装
 */
public class InstallApkUtils {

    /**
     * 微信刷脸支付应用的包名，刷脸 SDK 通过它提供服务
     */
    public static String payfacePkgName = "com.tencent.wxpayface";

    /**
     * 包名为 pkg 的应用已安装时返回 true
     */
    public static boolean checkApkExist(Context context, String pkg) {
        // A null context, or a null or empty package name, returns false without querying the
        // system.
        if (context == null || TextUtils.isEmpty(pkg)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
