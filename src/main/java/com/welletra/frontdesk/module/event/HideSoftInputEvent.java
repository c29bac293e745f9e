/*
 * Event holding a single string tag, fixed at construction and read through getTag.
 */
package com.welletra.frontdesk.module.event;

/**
 * 隐藏键盘自定义事件
 */

public class HideSoftInputEvent {
    private String tag;//标识

    public HideSoftInputEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
