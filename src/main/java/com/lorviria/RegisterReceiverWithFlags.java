/*
 * Forwards a broadcast receiver registration that carries flags, such as exported or not exported,
 * to the process-wide application or to the main activity through the Context registerReceiver
 * overload that takes flags.
 */
package com.lorviria;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.module.main.MainActivity;

public final class RegisterReceiverWithFlags {
    public static Intent register(MyApplication myApplication, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        // Returns the current sticky broadcast that matches the filter, or null when there is
        // none.
        return myApplication.registerReceiver(broadcastReceiver, intentFilter, flags);
    }

    public static Intent register(MainActivity mainActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        return mainActivity.registerReceiver(broadcastReceiver, intentFilter, flags);
    }
}
