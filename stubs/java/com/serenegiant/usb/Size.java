/*
 * Stand-in for the UVC camera library (com.serenegiant.usb, libuvccamera), which no package registry reachable here serves.
 * Only the members the project uses.
 */
package com.serenegiant.usb;

public class Size {
    public int width;
    public int height;
    public int frame_type;
}
