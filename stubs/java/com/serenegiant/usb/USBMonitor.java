/*
 * Stand-in for the UVC camera library (com.serenegiant.usb, libuvccamera), which no package registry reachable here serves.
 * Only the members the project calls. There is no UVC support here: the monitor lists no device, so
 * no camera is ever attached or connected.
 */
package com.serenegiant.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import java.util.ArrayList;
import java.util.List;

public class USBMonitor {

    public interface OnDeviceConnectListener {
        void onAttach(UsbDevice device);

        void onDettach(UsbDevice device);

        void onConnect(UsbDevice device, UsbControlBlock ctrlBlock, boolean createNew);

        void onDisconnect(UsbDevice device, UsbControlBlock ctrlBlock);

        void onCancel(UsbDevice device);
    }

    public static final class UsbControlBlock {
        private UsbControlBlock() {
        }
    }

    public USBMonitor(Context context, OnDeviceConnectListener listener) {
    }

    public void addDeviceFilter(DeviceFilter filter) {
    }

    public void register() {
    }

    public List<UsbDevice> getDeviceList() {
        return new ArrayList<>();
    }

    public boolean requestPermission(UsbDevice device) {
        return false;
    }
}
