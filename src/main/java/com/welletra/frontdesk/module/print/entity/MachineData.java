/*
 * Plain data holder for the front-desk receipt: title, ticket number, name, body text for 80 mm
 * and 58 mm paper, their font sizes and an invoice QR link.
 */
package com.welletra.frontdesk.module.print.entity;

/**
 * 前台小票内容
 */
public class MachineData {

    public String title;

    /** 单号 */
    public String num;

    public String machineNumFontSize;

    public String machineName;

    public String machineNameFontSize;

    /** 80mm 正文 */
    public String main;

    public String machineMainFontSize;

    /** 58mm 正文 */
    public String main58;

    /** 开发票二维码 */
    public String qrcodeUrl;
}
