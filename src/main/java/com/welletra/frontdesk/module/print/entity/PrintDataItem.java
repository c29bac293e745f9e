package com.welletra.frontdesk.module.print.entity;

/**
 * 一行打印内容
 */
public class PrintDataItem {

    /** 打印文字 */
    public String printMsg;

    /** 字体大小 "0"-"2"（倍数） */
    public String fontSize;

    /** 对齐方式：单个数字 0/1/2，或 ESC a n 指令字符串（PrintUtils.getAlignCmd） */
    public String location;

    public PrintDataItem(String printMsg, String fontSize, String location) {
        this.printMsg = printMsg;
        this.fontSize = fontSize;
        this.location = location;
    }
}
