package com.welletra.frontdesk.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.welletra.frontdesk.base.MyApplication;

/**
 * @desc Toast工具类
 * Shown with the application context. Calls from other threads (receivers, printer callbacks) are
 * passed to the main thread.
 */
public class MyToast {

    public static void makeText(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getInstants(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getInstants(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void makeText(int resId) {
        makeText(StringUtil.getString(resId));
    }
}
