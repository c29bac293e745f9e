/*
 * Connects the app to the native cata_android library and starts it either in this process or
 * through CataService. startService requests storage permission, and a background thread polls
 * each second for the write grant before calling initContext, then init. bindService binds to
 * CataService and schedules a five-second check that starts the service whenever its process is
 * absent. It also starts the service at once if that process is not running.
 */
package com.lorviria.cataandroid;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CataAndroid {

  private static final String TAG = CataAndroid.class.getSimpleName();

  private static String version;
  /**
   * Passed to every bind call; both callbacks only log the component name and keep no reference to
   * the binder.
   */
  protected static ServiceConnection mServerConn =
      new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
          Log.d(TAG, "onServiceDisconnected: " + componentName);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
          Log.d(TAG, "onServiceDisconnected: " + componentName);
        }
      };

  public static native int init(String extPath, String version);

  public static native boolean isStarted();

  /**
   * Every start path here and in CataService calls this before init, so the native side has the
   * application context first.
   */
  public static native void initContext(Context context);

  /** One camera frame for recognition, e.g. format "YUYV". */
  public static native void updateImage(int width, int height, byte[] image, String format);

  /** The USB video devices now attached. */
  public static native void updateCameraList(UsbInfo[] devices);

  /** Whether the camera with this vendor and product id is the one to open. */
  public static native boolean fixedCameraInfo(int vendorId, int productId);

  static {
    // If the library fails to load, class initialization fails and no member here is usable.
    System.loadLibrary("cata_android");
  }

  private static Timer checker = null;

  public synchronized static void startService(Activity activity) {
    if (CataAndroid.isStarted()) {
      return;
    }

    // The grant is not awaited here; the thread below polls for it instead. Request code 1 is also
    // used by bindService.
    ActivityCompat.requestPermissions(
        activity,
        new String[] {
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE
        },
        1);

    new Thread() {
      @Override
      public void run() {
        // Wait until storage permission is granted, checking once per second
        do {
          try {
            // Sleeps before the first check, so init starts at least one second after the request
            // even when permission was already granted.
            Thread.sleep(1000);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        } while (ActivityCompat.checkSelfPermission(
                activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED);
        try {
          // Read from the process environment; if the variable is unset, init receives null.
          String sdcardPath = System.getenv("EXTERNAL_STORAGE");

          CataAndroid.initContext(activity.getApplicationContext());
          int status = CataAndroid.init(sdcardPath, "UNKNOWN");
          Log.i(TAG, "init returned " + status);
        } catch (Exception e) {
          Log.e(TAG, "init failed", e);
        }
      }
    }.start();
  }

  /**
   * A null process list counts as running, so callers then skip starting the service.
   */
  private static boolean isNamedProcessRunning(String name, final Activity activity) {
    ActivityManager activityManager =
        (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> procInfo =
        activityManager.getRunningAppProcesses();
    if (procInfo == null) {
      Log.i(TAG, "isNamedProcessRunning get null result");
      return true;
    }
    for (final ActivityManager.RunningAppProcessInfo it : procInfo) {
      if (name.equals(it.processName)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Runs on the Timer's own thread, first after 5000 ms and then every 5000 ms, starting the
   * service whenever no process carries the given name.
   */
  private static void healthChecker(Intent serviceIntent, final Activity activity) {
    checker = new Timer();
    checker.schedule(
        new TimerTask() {
          @Override
          public void run() {
            String name = "com.lorviria.cataandroid";
            if (!isNamedProcessRunning(name, activity)) {
              activity.startService(serviceIntent);
            }
          }
        },
        5000,
        5000);
  }

  /**
   * The bind and the health check happen before the process test, so the timer runs even when this
   * returns early because the process already exists.
   */
  public synchronized static void bindService(final Activity activity) {
    Context c = activity.getApplicationContext();
    final Intent serviceIntent = new Intent(c, CataService.class);

    /** add parameters to startService if needed */
    serviceIntent.putExtra("Version", version);
    c.bindService(serviceIntent, mServerConn, Context.BIND_ABOVE_CLIENT);
    healthChecker(serviceIntent, activity);

    if (isNamedProcessRunning("com.lorviria.cataandroid", activity)) {
      return;
    }

    // Reached only when the process is absent; the service is started from a new thread without
    // waiting for the permission result.
    ActivityCompat.requestPermissions(
        activity,
        new String[] {
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE
        },
        1);

      new Thread() {
      @Override
      public void run() {
        activity.startService(serviceIntent);
      }
    }.start();
  }
}
