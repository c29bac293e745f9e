/*
 * Offers the calls of a vendor print service with no service behind them. getState returns
 * STATE_NO_SERVICE, addText only logs the text, feedLine and autoCutPaper do nothing, and
 * startPrint reports an error to its listener at once.
 */
package com.welletra.frontdesk.module.print;

import android.os.RemoteException;

import com.welletra.frontdesk.utils.MyLog;

/**
 * USDK 打印机（类型 10，设备厂商的打印服务）。这个服务的接口不在本工程里，没有服务可以绑定，
 * 所以 getState() 一直报告打印机不可用，PrintManager 会保留打印任务并定时重试。
 */
public class USDKPrinter {

    /** 没有打印服务 */
    public static final int STATE_NO_SERVICE = -1;

    private static final USDKPrinter instance = new USDKPrinter();

    public interface OnPrintStubListener {
        void onError(String msg);

        void onFinish();
    }

    private USDKPrinter() {
    }

    public static USDKPrinter getInstance() {
        return instance;
    }

    /**
     * 0 为就绪
     */
    public int getState() throws RemoteException {
        return STATE_NO_SERVICE;
    }

    /**
     * @param size  0 沿用上一行字号，1 小，2 中，3 大
     * @param align 0 左，1 中，2 右
     */
    public void addText(String text, int size, int align) {
        MyLog.iPrint("没有USDK打印服务，未打印：" + text);
    }

    public void feedLine(int lines) {
    }

    public void startPrint(OnPrintStubListener listener) {
        // onError is called synchronously on the caller's thread; nothing here ever calls
        // onFinish.
        listener.onError("USDK printer service not available");
    }

    public void autoCutPaper() {
    }
}
