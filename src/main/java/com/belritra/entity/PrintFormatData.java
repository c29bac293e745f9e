/*
 * Describes one element of a print layout, such as a text line or a straight line, as a plain
 * holder read through getters. The fields align, str, size and width are typed Object, and each
 * has two setters, one taking String and one taking Object. A String argument selects the String
 * overload, which writes the same field, so both overloads give the same result. type,
 * bottom_line, top_line, style, font_line, lineHeight and bmp are plain fields. No setter
 * validates its value.
 */
package com.belritra.entity;

import android.graphics.Bitmap;

/**
 * 音图打印数据
 */
public class PrintFormatData {
    /**
     * {"type":"text","align":"center","str":"收银凭条","size":"large"}
     * 文本
     * align    对齐方式    左对齐：left居中center右对齐：right
     * str        最终内容    字符串
     * size    字符大小    标准：normal大：large
     * <p>
     * 直线
     * width    线长    float
     * style    线形    实线：solid虚线：dash
     * 点线：dot
     * 点划线：dotdash双划线：dashdash
     */
    private String type;
    /**
     * Typed Object so that setAlign(Object) can store a non-string value. getAlign returns
     * whatever was stored, so a reader must check the type before casting; the same holds for str,
     * size and width.
     */
    private Object align;
    private Object str;
    private String bottom_line;
    private String top_line;

    private Object size;
    private Object width;
    private String style;
    /**
     * An int, so it reads as 0 when setLineHeight is never called.
     */
    private int lineHeight;
    private String font_line;//字体格式
    /**
     * The Bitmap reference is stored as given, so recycling that bitmap elsewhere also affects
     * what this object holds.
     */
    private Bitmap bmp;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getBottom_line() {
        return bottom_line;
    }

    public void setBottom_line(String bottom_line) {
        this.bottom_line = bottom_line;
    }

    public String getTop_line() {
        return top_line;
    }

    public void setTop_line(String top_line) {
        this.top_line = top_line;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getFont_line() {
        return font_line;
    }

    public void setFont_line(String font_line) {
        this.font_line = font_line;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public Bitmap getBmp() {
        return bmp;
    }

    public void setBmp(Bitmap bmp) {
        this.bmp = bmp;
    }

    public Object getAlign() {
        return align;
    }

    public void setAlign(Object align) {
        this.align = align;
    }

    public Object getStr() {
        return str;
    }

    public void setStr(Object str) {
        this.str = str;
    }

    public Object getSize() {
        return size;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public Object getWidth() {
        return width;
    }

    public void setWidth(Object width) {
        this.width = width;
    }
}
