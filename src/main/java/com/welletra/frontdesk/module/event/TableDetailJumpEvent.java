/*
 * Event carrying one table list item in a public field that the constructor sets and any code may
 * reassign.
 */
package com.welletra.frontdesk.module.event;

import com.welletra.frontdesk.module.main.entity.TableListItem;

/**
 * 跳转桌台点餐
 */

public class TableDetailJumpEvent {

    public TableListItem item;

    public TableDetailJumpEvent(TableListItem items) {
        this.item = items;
    }
}
