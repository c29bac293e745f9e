/*
 * Event with no fields; only its type carries meaning to receivers.
 */
package com.welletra.frontdesk.module.event;

/**
 * 点餐返回子版自动重新刷新子版数据
 */

public class BillsChildUpdateEvent {
    public BillsChildUpdateEvent() {
    }
}
