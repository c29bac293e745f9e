/*
 * Finds attached USB devices through UsbManager, either by device path or by vendor and product
 * IDs compared as decimal strings.
 */
package com.welletra.frontdesk.module.print;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class Utils {

    /**
     * 按设备名（如 /dev/bus/usb/001/002）找已连接的 USB 设备，找不到返回 null
     */
    public static UsbDevice getUsbDeviceFromName(Context context, String deviceName) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // Returns the first device whose name matches exactly.
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (device.getDeviceName().equals(deviceName)) {
                return device;
            }
        }
        return null;
    }

    /**
     * 按厂商号、产品号找 USB 设备，优先取设备名也相同的那台；找不到返回 null
     */
    public static UsbDevice findUsbDevice(Context context, String vendorId, String productId, String deviceName) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDevice found = null;
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            // IDs are compared as decimal text, so a setting of "1234" matches vendor ID 1234, not
            // 0x1234.
            if (String.valueOf(device.getVendorId()).equals(vendorId) && String.valueOf(device.getProductId()).equals(productId)) {
                if (device.getDeviceName().equals(deviceName)) {
                    return device;
                }
                // Without a name match, the last matching device in the map's iteration order is
                // returned.
                found = device;
            }
        }
        return found;
    }
}
