/*
 * Event pairing a string tag with a list of transaction items; both are fixed at construction and
 * returned by the getters without copying.
 */
package com.welletra.frontdesk.module.event;

import com.welletra.frontdesk.module.main.entity.TransListItem;

import java.util.List;

/**
 * 更新父组件备注数据事件
 */

public class FoodRemarkUpdateEvent {

    private String tag;
    private List<TransListItem> data;

    public FoodRemarkUpdateEvent(String tag, List<TransListItem> data) {
        this.tag = tag;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public List<TransListItem> getData() {
        return data;
    }
}
