/*
 * Event holding a bill item reference in a public, mutable field assigned by the constructor.
 */
package com.welletra.frontdesk.module.event;

import com.welletra.frontdesk.module.main.entity.BillsItemEntity;

/**
 * 跳转账单详情
 */

public class BillsDetailJumpEvent {

    public BillsItemEntity item;

    public BillsDetailJumpEvent(BillsItemEntity items) {
        this.item = items;
    }
}
