/*
 * Bean for scale settings, with a plain getter and setter per field and no validation.
 * UsbScaleManager reads vendorId, productId, usbName and baudrate from it to find and configure a
 * USB scale.
 */
package com.welletra.frontdesk.module.scale;

/**
 * 电子秤设置（scale.xml）
 */
public class Scale {

    /** 1：启用 */
    private int enable;

    private String deviceNo;

    /** COM / USB */
    private String connMethod;

    /** 厂商，scalevendor_array 中的文字 */
    private String scaleVendor;

    /** 串口名，如 ttyS4 */
    private String portName;

    /**
     * Used by UsbScaleManager as the line-coding rate, for example 9600. The serial manager reads
     * its rate from the cache instead.
     */
    private int baudrate;

    private String ipaddr;

    private int dataport;

    private int statusport;

    /**
     * Device path compared with UsbDevice.getDeviceName to pick one of several scales with the
     * same vendor and product ID.
     */
    private String usbName;

    /** 十进制 */
    private String vendorId;

    /** 十进制 */
    private String productId;

    /** AI 秤激活码 */
    private String passphrase;

    /**
     * The field note gives 1 as enabled; other values are not checked here.
     */
    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getConnMethod() {
        return connMethod;
    }

    public void setConnMethod(String connMethod) {
        this.connMethod = connMethod;
    }

    public String getScaleVendor() {
        return scaleVendor;
    }

    public void setScaleVendor(String scaleVendor) {
        this.scaleVendor = scaleVendor;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public int getBaudrate() {
        return baudrate;
    }

    public void setBaudrate(int baudrate) {
        this.baudrate = baudrate;
    }

    public String getIpaddr() {
        return ipaddr;
    }

    public void setIpaddr(String ipaddr) {
        this.ipaddr = ipaddr;
    }

    public int getDataport() {
        return dataport;
    }

    public void setDataport(int dataport) {
        this.dataport = dataport;
    }

    public int getStatusport() {
        return statusport;
    }

    public void setStatusport(int statusport) {
        this.statusport = statusport;
    }

    public String getUsbName() {
        return usbName;
    }

    public void setUsbName(String usbName) {
        this.usbName = usbName;
    }

    /**
     * Returned as stored; Utils.findUsbDevice compares it with the device's decimal ID text.
     */
    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    /**
     * Same decimal-text comparison as the vendor ID.
     */
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPassphrase() {
        return passphrase;
    }

    public void setPassphrase(String passphrase) {
        this.passphrase = passphrase;
    }
}
