/*
 * Stand-in for the Sunmi PrinterX SDK (com.sunmi:printerx), which no package registry reachable here serves.
 * Only the members the project calls.
 */
package com.sunmi.printerx.style;

import com.sunmi.printerx.enums.ErrorLevel;

public class QrStyle {

    private int dot;
    private ErrorLevel errorLevel = ErrorLevel.M;

    public static QrStyle getStyle() {
        return new QrStyle();
    }

    public QrStyle setDot(int dot) {
        this.dot = dot;
        return this;
    }

    public QrStyle setErrorLevel(ErrorLevel errorLevel) {
        this.errorLevel = errorLevel;
        return this;
    }
}
