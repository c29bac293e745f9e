package com.welletra.frontdesk.module.main.websocket;

/**
 * 连接和心跳消息：{"uid","shopId","priority","status"}。
 * priority is "1" when this device prints the table (front) bills itself (printTypeId "2"),
 * otherwise "2"; status is WsStatus.CONN or WsStatus.HEARTBEAT.
 */
public class WsConnEntity {
    public String uid;
    public String shopId;
    public String priority;
    public String status;
}
