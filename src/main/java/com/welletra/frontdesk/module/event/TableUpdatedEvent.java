/*
 * Mutable event holding a table number as a string, set at construction and replaceable later
 * through setTableNum.
 */
package com.welletra.frontdesk.module.event;

/**
 * 改台刷新
 */

public class TableUpdatedEvent {
    private String tableNum;

    public TableUpdatedEvent(String tableNum) {
        this.tableNum = tableNum;
    }

    public String getTableNum() {
        return tableNum;
    }

    public void setTableNum(String tableNum) {
        this.tableNum = tableNum;
    }
}
