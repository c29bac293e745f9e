/*
 * Event carrying a tag, an int type and either a remark item or a list position, depending on
 * which constructor built it.
 */
package com.welletra.frontdesk.module.event;

import com.welletra.frontdesk.module.main.entity.RemarkListItem;

/**
 * 更新父组件备注事件
 */

public class BillsRemarkUpdateEvent {

    private String tag;
    private int type;
    private int position;
    private RemarkListItem data;

    /**
     * Leaves position at its default of 0.
     */
    public BillsRemarkUpdateEvent(String tag, int type, RemarkListItem data) {
        this.tag = tag;
        this.type = type;
        this.data = data;
    }

    /**
     * Leaves data null, so getData returns null for events built this way.
     */
    public BillsRemarkUpdateEvent(String tag, int type, int position) {
        this.tag = tag;
        this.type = type;
        this.position = position;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public RemarkListItem getData() {
        return data;
    }
}
