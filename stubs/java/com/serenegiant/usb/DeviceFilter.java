/*
 * Stand-in for the UVC camera library (com.serenegiant.usb, libuvccamera), which no package registry reachable here serves.
 * Only the members the project calls.
 */
package com.serenegiant.usb;

public class DeviceFilter {

    public DeviceFilter(int vendorId, int productId, int deviceClass, int deviceSubclass, int deviceProtocol,
                        String manufacturerName, String productName, String serialNumber) {
    }
}
