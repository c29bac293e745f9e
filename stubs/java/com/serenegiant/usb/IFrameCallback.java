/*
 * Stand-in for the UVC camera library (com.serenegiant.usb, libuvccamera), which no package registry reachable here serves.
 * Only the members the project calls.
 */
package com.serenegiant.usb;

import java.nio.ByteBuffer;

public interface IFrameCallback {
    void onFrame(ByteBuffer frame);
}
