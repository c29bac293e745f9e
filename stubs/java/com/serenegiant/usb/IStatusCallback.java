/*
 * Stand-in for the UVC camera library (com.serenegiant.usb, libuvccamera), which no package registry reachable here serves.
 * Only the members the project calls.
 */
package com.serenegiant.usb;

import java.nio.ByteBuffer;

public interface IStatusCallback {
    void onStatus(int statusClass, int event, int selector, int statusAttribute, ByteBuffer data);
}
