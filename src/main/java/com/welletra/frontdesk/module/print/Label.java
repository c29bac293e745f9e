/*
 * A plain holder for label paper settings, kept as the strings read from the file, with no parsing
 * or checks; every field starts as null. A Label produced by FileUtil.readLabel's last fallback
 * has only null fields, so callers converting to numbers must handle null.
 */
package com.welletra.frontdesk.module.print;

/**
 * 标签纸设置（label.xml）：尺寸和间隙为毫米，其余为点
 */
public class Label {

    /**
     * FileUtil's default label file holds width 40, height 30 and gap 2.
     */
    private String width;

    private String height;

    private String gap;

    private String lineHeight;

    private String marginLeft;

    private String referenceX;

    private String referenceY;

    /** 每行字数 */
    private String charsPerLine;

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public String getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(String lineHeight) {
        this.lineHeight = lineHeight;
    }

    public String getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(String marginLeft) {
        this.marginLeft = marginLeft;
    }

    public String getReferenceX() {
        return referenceX;
    }

    public void setReferenceX(String referenceX) {
        this.referenceX = referenceX;
    }

    public String getReferenceY() {
        return referenceY;
    }

    public void setReferenceY(String referenceY) {
        this.referenceY = referenceY;
    }

    public String getCharsPerLine() {
        return charsPerLine;
    }

    public void setCharsPerLine(String charsPerLine) {
        this.charsPerLine = charsPerLine;
    }
}
