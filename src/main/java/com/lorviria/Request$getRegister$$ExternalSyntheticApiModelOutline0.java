package com.lorviria;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.module.main.MainActivity;

/**
 * Calls the registerReceiver overload that takes a flags argument, which exists only from API 26.
 */
public final class Request$getRegister$$ExternalSyntheticApiModelOutline0 {
    /**
     * Returns the sticky broadcast that matches the filter, or null when there is none.
     */
    public static Intent m(MyApplication myApplication, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
        return myApplication.registerReceiver(broadcastReceiver, intentFilter, i);
    }

    public static Intent m(MainActivity mainActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
        return mainActivity.registerReceiver(broadcastReceiver, intentFilter, i);
    }
}
