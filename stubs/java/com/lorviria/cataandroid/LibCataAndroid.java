// Stand-in for the native library libcata_android.so (the AI-scale recognition engine that
// CataAndroid loads with System.loadLibrary("cata_android"); not served by the registries here).
// It holds the Java side of CataAndroid's native methods: under Robolectric the test shadow
// ShadowCataAndroid routes each native call here. There is no engine: init fails, the engine never
// reports started (so the app never calls the local AI service), and camera frames and lists are
// dropped without choosing a camera.
package com.lorviria.cataandroid;

import android.content.Context;
import android.util.Log;

public final class LibCataAndroid {

    private static final String TAG = "LibCataAndroid";
    /** What init returns: the engine could not start. */
    public static final int INIT_NOT_AVAILABLE = -1;

    private LibCataAndroid() {
    }

    public static int init(String extPath, String version) {
        Log.i(TAG, "init(" + extPath + ", " + version + "): AI-scale engine not available");
        return INIT_NOT_AVAILABLE;
    }

    public static boolean isStarted() {
        return false;
    }

    public static void initContext(Context context) {
    }

    public static void updateImage(int width, int height, byte[] image, String format) {
    }

    public static void updateCameraList(UsbInfo[] devices) {
    }

    public static boolean fixedCameraInfo(int vendorId, int productId) {
        return false;
    }
}
