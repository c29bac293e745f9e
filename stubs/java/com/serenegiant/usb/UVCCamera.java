/*
 * Stand-in for the UVC camera library (com.serenegiant.usb, libuvccamera), which no package registry reachable here serves.
 * Only the members the project calls. There is no UVC support here: open() fails, and a camera that
 * was never opened has no sizes and shows no preview.
 */
package com.serenegiant.usb;

import android.graphics.SurfaceTexture;

import java.util.ArrayList;
import java.util.List;

public class UVCCamera {

    public UVCCamera() {
    }

    public void open(USBMonitor.UsbControlBlock ctrlBlock) {
        throw new UnsupportedOperationException("UVC camera library not available");
    }

    public void setStatusCallback(IStatusCallback callback) {
    }

    public List<Size> getSupportedSizeList() {
        return new ArrayList<>();
    }

    public void setPreviewSize(int width, int height, int frameFormat, float bandwidthFactor) {
    }

    public void setPreviewTexture(SurfaceTexture texture) {
    }

    public void setFrameCallback(IFrameCallback callback, int pixelFormat) {
    }

    public void startPreview() {
    }

    public void stopPreview() {
    }

    public void destroy() {
    }
}
