package com.welletra.frontdesk.module.print.entity;

/**
 * 前台小票打印机
 */
public class FrontPrintItemEntity {

    /** 打印机编号 */
    public String num;
}
