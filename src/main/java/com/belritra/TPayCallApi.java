/*
 * Uses the same launch flow as TPayApi, but sends one encrypted data extra, reqMode 1 and the
 * caller's package name instead of an app id. isTabletDevice picks the URI scheme from the screen
 * size. callBelritra returns -1 for empty data or a failed launch, and 0 once the intent is
 * started.
 */
package com.belritra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

/**
 * Usage 调用塔中塔接口类
 */

public class TPayCallApi {
    public static int callConsume(Activity activity, String data){
        return callBelritra(activity, data, 4387);
    }

    public static int callCancel(Activity activity, String data){
        return callBelritra(activity, data, 4389);
    }

    public static int callPrint(Activity activity, String data){
        return callBelritra(activity, data, 4390);
    }

    public static int callQuery(Activity activity, String data){
        return callBelritra(activity, data, 4392);
    }

    public static int callBelritra(Activity activity, String data, int reqType){
        if (data == null || data.length() == 0){
            return -1;
        }

        try{
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (isTabletDevice(activity))
                intent.setData(Uri.parse("belritra_pay://"));
            else
                intent.setData(Uri.parse("belritra_phone_pay://"));
            intent.putExtra("data", data);
            intent.putExtra("reqMode", 1);
            intent.putExtra("reqType", reqType);
            // TPay hashes this same package name into its encryption key.
            intent.putExtra("package_name", activity.getPackageName());
            activity.startActivityForResult(intent, 4641);
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    public static boolean isTabletDevice(Context context){
        // Size classes 3 (large) and 4 (extra large) count as tablets, so a normal-size phone
        // screen, class 2, gets the phone scheme.
        return (context.getResources().getConfiguration().screenLayout& Configuration.SCREENLAYOUT_SIZE_MASK) >= 3;
    }
}
