/*
 * Two public string fields, both set by the one constructor; this class reads or checks neither of
 * them.
 */
package com.welletra.frontdesk.module.main.websocket;

/**
 * 营业单据推送（status "4"）的回执：{"id","status"}。
 */
public class WsBusinessSendEntity {
    public String id;
    public String status;

    public WsBusinessSendEntity(String id, String status) {
        this.id = id;
        this.status = status;
    }
}
