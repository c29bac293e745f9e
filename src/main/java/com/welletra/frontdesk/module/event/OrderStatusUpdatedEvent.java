/*
 * Mutable event holding an order id and a status description as strings; setters can replace both
 * after construction, so a receiver sees whatever values were last set.
 */
package com.welletra.frontdesk.module.event;

/**
 * 订单状态更新事件
 */

public class OrderStatusUpdatedEvent {

    private String id;
    private String statusDesc;

    public OrderStatusUpdatedEvent(String id, String statusDesc) {
        this.id = id;
        this.statusDesc = statusDesc;
    }

    public String getId() {
        return id;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
