/*
 * Sends requests to an external payment app as an ACTION_VIEW intent carrying appid, encrypted
 * appdata, a request type and a fixed appAccess extra. The four public calls differ only in the
 * reqType they pass to callBelritra, which reads the mutable static TPAY_MODE on each call to
 * choose the URI scheme.
 */
package com.belritra;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Usage 调用塔中塔接口类
 */

public class TPayApi {
    public static int TPAY_MODE = 1;//1表示调用 belritra_pay，其它值调用 belritra_phone_pay
    /*************************消费*****************************/
    public static int callConsume(Activity activity, String appid, String appdata){
        return callBelritra(activity, appid, appdata, 4387);
    }

    /*************************冲正（退款）*****************************/
    public static int callCancel(Activity activity, String appid, String appdata){
        return callBelritra(activity, appid, appdata, 4389);
    }

    /*************************打印*****************************/
    public static int callPrint(Activity activity, String appid, String appdata){
        return callBelritra(activity, appid, appdata, 4390);
    }

    /*************************查询*****************************/
    public static int callQuery(Activity activity, String appid, String appdata){
        return callBelritra(activity, appid, appdata, 4392);
    }

    public static int callBelritra(Activity activity, String appid, String appdata, int reqType){
        // An empty app id or empty data returns -1 before any intent is built.
        if (appid == null || appid.length() == 0 || appdata == null || appdata.length() == 0){
            return -1;
        }

        try{
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (TPAY_MODE == 1)
                intent.setData(Uri.parse("belritra_pay://"));
            else
                intent.setData(Uri.parse("belritra_phone_pay://"));
            intent.putExtra("appid", appid);
            intent.putExtra("appdata", appdata);
            intent.putExtra("reqType", reqType);
            intent.putExtra("appAccess", "123");
            // The payment app's answer comes back to the calling Activity's onActivityResult under
            // request code 4641.
            activity.startActivityForResult(intent, 4641);
        }catch (Exception e){
            e.printStackTrace();
            // Any launch failure, such as no app handling the scheme, also returns -1.
            return -1;
        }
        // 0 means only that the intent was started.
        return 0;
    }
}
