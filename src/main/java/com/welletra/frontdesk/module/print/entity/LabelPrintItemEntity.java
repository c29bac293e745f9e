package com.welletra.frontdesk.module.print.entity;

/**
 * 一张标签
 */
public class LabelPrintItemEntity {

    /** 标签打印机编号 */
    public String printMachineNum;

    /** 标签内容，按每行字数分好行 */
    public String printDes;
}
