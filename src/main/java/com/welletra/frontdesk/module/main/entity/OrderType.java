/*
 * String codes for order types, so they must be matched with equals rather than ==. The values 1
 * to 6 are consecutive, HOLD uses 14, and no constant covers the values in between.
 */
package com.welletra.frontdesk.module.main.entity;

/**
 * 订单类型
 */
public class OrderType {
    public static final String TAKE_OUT_SEND = "1"; // 外卖-配送

    public static final String EAT = "2"; // 堂食

    public static final String EAT_RESERVE = "3"; // 堂食-预定

    public static final String TAKE_OUT_SEND_RESERVE = "4"; // 外卖-配送-预定

    public static final String WAIT = "5"; // 代客等位

    public static final String TO_GO = "6"; // 外卖-自取

    public static final String HOLD = "14"; // 堂食-挂单
}
