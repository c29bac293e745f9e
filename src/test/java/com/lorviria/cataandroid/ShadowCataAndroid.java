package com.lorviria.cataandroid;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Binds CataAndroid's native methods to the stand-in for libcata_android (LibCataAndroid) under
 * Robolectric. robolectric.properties instruments com.lorviria.cataandroid, which also turns
 * CataAndroid's System.loadLibrary("cata_android") into a no-op, and registers this shadow.
 */
@Implements(CataAndroid.class)
public class ShadowCataAndroid {

    @Implementation
    protected static int init(String extPath, String version) {
        return LibCataAndroid.init(extPath, version);
    }

    @Implementation
    protected static boolean isStarted() {
        return LibCataAndroid.isStarted();
    }

    @Implementation
    protected static void initContext(Context context) {
        LibCataAndroid.initContext(context);
    }

    @Implementation
    protected static void updateImage(int width, int height, byte[] image, String format) {
        LibCataAndroid.updateImage(width, height, image, format);
    }

    @Implementation
    protected static void updateCameraList(UsbInfo[] devices) {
        LibCataAndroid.updateCameraList(devices);
    }

    @Implementation
    protected static boolean fixedCameraInfo(int vendorId, int productId) {
        return LibCataAndroid.fixedCameraInfo(vendorId, productId);
    }
}
