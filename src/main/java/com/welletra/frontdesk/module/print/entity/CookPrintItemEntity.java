/*
 * Plain data holder for one kitchen ticket, with the target printer number, department name,
 * ticket number, item lines and footer text as strings.
 */
package com.welletra.frontdesk.module.print.entity;

/**
 * 厨房联
 */
public class CookPrintItemEntity {

    /** 出品打印机编号 */
    public String printMachineNum;

    /** 出品部名称 */
    public String machineName;

    /** 单号 / 台号 */
    public String num;

    public String machineNameFontSize;

    /** 菜品明细 */
    public String printDes;

    /** 其他信息（时间、操作员等） */
    public String otherMsg;

    public String title;
}
