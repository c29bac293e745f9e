/*
 * One print job, carrying 80 mm and 58 mm line lists for the same content, flags for label, cash
 * drawer and front-desk receipt, and counters for reporting a repeated error. The constructors
 * fill only the fields they take. The rest keep Java defaults, with errStatus starting as an empty
 * string so it can be compared without a null check.
 */
package com.welletra.frontdesk.module.print.entity;

import java.util.List;

/**
 * 一张打印任务。字段名也是设备之间转发打印（notifyRoute / WebSocket）时的 JSON 键名。
 */
public class PrintData {

    /** 打印机编号，从 1 开始；服务器下发时可能是逗号分隔的多个编号 */
    public String printNum;

    /** 80mm 打印内容 */
    public List<PrintDataItem> printData;

    /** 58mm 打印内容 */
    public List<PrintDataItem> printData58;

    /** 服务器下发："1" 为标签 */
    public String printLabel;

    /**
     * Separate from printLabel; only this boolean is set by the constructors.
     */
    public boolean isLabel;

    public boolean isOpenDrawer;

    /** 前台小票 */
    public boolean isFont;

    public String qrcodeUrl;

    /** 同一错误已上报的次数 */
    public int errTimes;

    /** 上次上报的错误码 */
    public String errStatus = "";

    public PrintData() {
    }

    public PrintData(String printNum, List<PrintDataItem> printData, List<PrintDataItem> printData58) {
        this.printNum = printNum;
        this.printData = printData;
        this.printData58 = printData58;
    }

    public PrintData(String printNum, List<PrintDataItem> printData, List<PrintDataItem> printData58, boolean isLabel, boolean isOpenDrawer) {
        // Delegates so both constructors fill the three shared fields the same way.
        this(printNum, printData, printData58);
        this.isLabel = isLabel;
        this.isOpenDrawer = isOpenDrawer;
    }
}
