package com.welletra.frontdesk.module.main.websocket;

/**
 * 打印推送 websocket 上本机发出的消息类型（status 字段）。
 */
public class WsStatus {
    /** 连接建立后登记本机（uid、门店、打印优先级） */
    public static final String CONN = "1";
    /** 心跳：每次 machineHeartbeat 成功后发送 */
    public static final String HEARTBEAT = "2";
    /** 回执：确认收到服务器推送的订单或营业单据 */
    public static final String SEND = "3";

    private WsStatus() {
    }
}
