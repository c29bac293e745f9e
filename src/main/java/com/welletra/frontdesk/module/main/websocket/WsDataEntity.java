package com.welletra.frontdesk.module.main.websocket;

/**
 * 外卖订单推送（WsReceiveEntity status "7" 的 data）。
 * source "1" is Meituan and "2" Eleme; status is the platform's order event code.
 */
public class WsDataEntity {
    /** 当日流水号 */
    public String daySeq;
    public String status;
    public String source;
    public String orderId;
    public String shoppingId;
    /** 取消、退款原因代码 */
    public String reasonCode;
}
