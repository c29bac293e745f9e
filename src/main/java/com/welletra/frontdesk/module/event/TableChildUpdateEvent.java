/*
 * Event wrapping a list of table data; the field is package-private, so classes in this package
 * can also reach it directly besides the getter.
 */
package com.welletra.frontdesk.module.event;

import com.welletra.frontdesk.module.main.entity.TableData;

import java.util.List;

/**
 * 桌台子版数据刷新
 */

public class TableChildUpdateEvent {
    List<TableData> tableData;

    public TableChildUpdateEvent(List<TableData> data) {
        this.tableData = data;
    }

    public List<TableData> getTableData() {
        return tableData;
    }
}
