/*
 * Event exposing one table list item through a public field set by the constructor.
 */
package com.welletra.frontdesk.module.event;

import com.welletra.frontdesk.module.main.entity.TableListItem;

/**
 * 桌台选择事件
 */

public class TableChooseEvent {
    public TableListItem item;

    public TableChooseEvent(TableListItem items) {
        this.item = items;
    }
}
