/*
 * Plain data holder for a delivery receipt: body text for two paper widths, plus title, shop,
 * payment, total, address, recipient and note, with font sizes kept as strings.
 */
package com.welletra.frontdesk.module.print.entity;

/**
 * 外卖小票内容
 */
public class DeliveryData {

    /** 80mm 正文 */
    public String main;

    /** 58mm 正文 */
    public String main58;

    public String title;

    public String titleFontSize;

    public String shopName;

    public String machineNameFontSize;

    public String machineMainFontSize;

    /** 支付信息 */
    public String payDesc;

    public String totalAmount;

    public String address;

    /** 收货人 */
    public String recipientInfo;

    /** 备注 */
    public String caution;
}
