/*
 * Two public string fields, both set by the one constructor; this class does not validate or
 * transform them.
 */
package com.welletra.frontdesk.module.main.websocket;

/**
 * 新订单推送（status "1"）的回执：{"prepayId","status"}。
 */
public class WsSendEntity {
    public String prepayId;
    public String status;

    public WsSendEntity(String prepayId, String status) {
        this.prepayId = prepayId;
        this.status = status;
    }
}
