/*
 * A plain holder for one printer's settings, filled through setters and read back through getters
 * with no checks or conversions. Numeric fields start at 0 and string fields at null, except
 * ipaddr, which starts as an empty string. How the type codes, ports and paper fields are
 * interpreted is left to the code that reads them.
 */
package com.welletra.frontdesk.module.print;

/**
 * 一台打印机的配置（打印机配置文件中的一个 device 元素）
 */
public class Device {

    /** 打印机类型：1/2/3 网络打印机，5/7/9 USB ESC/POS，10 USDK，11 商米 PrinterX */
    private String type;

    /** 网络打印机 IP；内置打印机为空（配置中没有 ipaddr 时） */
    private String ipaddr = "";

    /**
     * Port values are stored as given; nothing here checks their range.
     */
    private int dataport;

    private int statusport;

    /** 0：80mm，1：58mm */
    private int papertype;

    /** USB / WIFI */
    private String connMethod;

    /**
     * ESC_POS_EPSON_ANDROID.open passes this, together with the vendor id and product id, to look
     * up the USB printer, and names it in the log when no printer is found.
     */
    private String usbName;

    /** 十进制 */
    private String vendorId;

    /** 十进制 */
    private String productId;

    /** 打印份数 */
    private int copies;

    /** 切纸前走纸行数 */
    private int feedLines;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public int getPapertype() {
        return papertype;
    }

    public void setPapertype(int papertype) {
        this.papertype = papertype;
    }

    public String getConnMethod() {
        return connMethod;
    }

    public void setConnMethod(String connMethod) {
        this.connMethod = connMethod;
    }

    public String getUsbName() {
        return usbName;
    }

    public void setUsbName(String usbName) {
        this.usbName = usbName;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getCopies() {
        return copies;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public int getFeedLines() {
        return feedLines;
    }

    public void setFeedLines(int feedLines) {
        this.feedLines = feedLines;
    }
}
