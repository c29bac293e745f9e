/*
 * A singleton that accepts built-in printer calls (text, line feed, paper cut, QR code and cash
 * drawer) and only writes a log line for each. Nothing reaches a device, and every argument except
 * the text content is ignored.
 */
package com.welletra.frontdesk.module.print;

import com.welletra.frontdesk.utils.MyLog;

/**
 * 内置打印机（设备厂商的 AIDL 打印服务）。这个服务的接口不在本工程里，没有服务可以绑定，
 * 所以这里的打印调用只记日志，不打印任何内容——即“没有内置打印机”。
 */
public class AidlUtil {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AidlUtil instance = new AidlUtil();

    private AidlUtil() {
    }

    public static AidlUtil getInstance() {
        return instance;
    }

    /**
     * @param size  字号，0 为默认大小
     * @param align 0 左，1 中，2 右
     */
    public void printText(String content, float size, int align) {
        MyLog.iPrint("没有内置打印机服务，未打印：" + content);
    }

    public void printLine(int lines) {
        MyLog.iPrint("没有内置打印机服务，未走纸");
    }

    public void cutPaper() {
        MyLog.iPrint("没有内置打印机服务，未切纸");
    }

    public void printQr(String data, int moduleSize, int errorLevel) {
        MyLog.iPrint("没有内置打印机服务，未打印二维码");
    }

    public void openDrawer() {
        MyLog.iPrint("没有内置打印机服务，未开钱箱");
    }
}
