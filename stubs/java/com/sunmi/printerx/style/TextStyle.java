/*
 * Stand-in for the Sunmi PrinterX SDK (com.sunmi:printerx), which no package registry reachable here serves.
 * Only the members the project calls.
 */
package com.sunmi.printerx.style;

import com.sunmi.printerx.enums.Align;

public class TextStyle {

    private int textSize;
    private Align align = Align.LEFT;

    public static TextStyle getStyle() {
        return new TextStyle();
    }

    public TextStyle setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public TextStyle setAlign(Align align) {
        this.align = align;
        return this;
    }
}
