/*
 * Probes camera availability by trying Camera.open(). Only an exception marks it unusable, and an
 * opened camera is released at once so other code can open it.
 */
package com.welletra.frontdesk.utils;

import android.hardware.Camera;

/**
 * 相机工具类
 */
public class CameraUtil {
    //判断相机是否可用
    public static boolean isCameraCanUse() {
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
        } catch (Exception e) {
            canUse = false;
        }
        if (canUse && mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        return canUse;
    }
}
