/*
 * Hosts the native library in an Android Service. onStartCommand reads the optional Version extra,
 * falls back to "Unknown", and calls startService. startService hands the application context to
 * the native side at once and runs init on a new thread. Binding with ACTION_CATA_SERVICE yields a
 * Messenger whose handler drops every message, and onDestroy ends the whole process.
 */
package com.lorviria.cataandroid;

import android.app.Service;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

public class CataService extends Service {
  private final String TAG = this.getClass().getSimpleName();

  public static final String ACTION_CATA_SERVICE =
      "com.lorviria.cataandroid.CataService.ACTION_CATA_SERVICE";
  /**
   * A start with a null intent keeps the value from the previous start.
   */
  private String version;

  /** Handler of incoming messages from clients; messages are ignored */
  private final Handler mHandler =
      new Handler() {
        @Override
        public void handleMessage(Message msg) {}
      };

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      version = intent.getStringExtra("Version");
    }
    String release = version == null ? "Unknown" : version;
    try {
      startService(release);
    } catch (Exception e) {
      Log.d(TAG, "CataService", e);
    }

    // If the system kills the process, the service is not recreated until another start request,
    // such as the one from CataAndroid's health check.
    return START_NOT_STICKY;
  }

  @Override
  public void onDestroy() {
    CataService.super.onDestroy();
    System.exit(0);
  }

  /**
   * When binding to the service, we return an interface to our messenger for sending messages to
   * the service.
   */
  @Override
  public IBinder onBind(Intent intent) {
    // Any other action, including the actionless intent CataAndroid.bindService uses, gets no
    // binder.
    if (ACTION_CATA_SERVICE.equals(intent.getAction())) {
      Messenger mMessenger = new Messenger(mHandler);
      return mMessenger.getBinder();
    } else {
      return null;
    }
  }

  boolean isWifiEnable(WifiManager manager) {
    try {
      return manager.isWifiEnabled();
    } catch (Exception e) {
    }
    return false;
  }

  public void startService(String release) throws Exception {
    String sdcardPath = System.getenv("EXTERNAL_STORAGE");
    // Only an empty release is replaced here; null was already replaced in onStartCommand.
    String ver = "".equals(release) ? "Unknown" : release;

    Log.i(TAG, "initContext");
    CataAndroid.initContext(CataService.this.getApplicationContext());

    new Thread() {
      @Override
      public void run() {
        try {
          Log.i(TAG, "start service");
          String verText = ver;

          CataAndroid.init(sdcardPath, verText);
        } catch (Exception e) {
          Log.d(TAG, "error running CataAndroid", e);
        }
      }
    }.start();
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    try {
      Log.i(TAG, "onTaskRemoved");
      super.onTaskRemoved(rootIntent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
