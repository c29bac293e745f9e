/*
 * Stand-in for the Sunmi PrinterX SDK (com.sunmi:printerx), which no package registry reachable here serves.
 * Only the members the project calls.
 */
package com.sunmi.printerx.api;

import com.sunmi.printerx.SdkException;
import com.sunmi.printerx.style.BaseStyle;
import com.sunmi.printerx.style.QrStyle;
import com.sunmi.printerx.style.TextStyle;

public interface LineApi {

    void initLine(BaseStyle style) throws SdkException;

    void addText(String text, TextStyle style) throws SdkException;

    void printText(String text, TextStyle style) throws SdkException;

    void printQrCode(String content, QrStyle style) throws SdkException;

    void autoOut() throws SdkException;
}
