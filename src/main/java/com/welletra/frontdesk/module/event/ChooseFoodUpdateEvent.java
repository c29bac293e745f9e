/*
 * Event without setters that pairs a tag with a list of transaction items and an optional string
 * type.
 */
package com.welletra.frontdesk.module.event;

import com.welletra.frontdesk.module.main.entity.TransListItem;

import java.util.List;

/**
 * 机打父组件右侧数据刷新事件
 */

public class ChooseFoodUpdateEvent {

    private String tag;
    private List<TransListItem> data;
    private String type;

    /**
     * Leaves type null, so receivers that compare getType get null from this form.
     */
    public ChooseFoodUpdateEvent(String tag, List<TransListItem> data) {
        this.tag = tag;
        this.data = data;
    }

    public ChooseFoodUpdateEvent(String tag, List<TransListItem> data, String type) {
        this.tag = tag;
        this.data = data;
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns the same list reference that was passed in, so later changes by the sender or a
     * receiver are visible to both.
     */
    public List<TransListItem> getData() {
        return data;
    }

    public String getType() {
        return type;
    }

}
