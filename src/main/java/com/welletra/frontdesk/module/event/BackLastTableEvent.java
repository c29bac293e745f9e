package com.welletra.frontdesk.module.event;

/**
 * 返回上一级页面事件
 * type is the tab whose page goes back one level (see BackLastType).
 */

public class BackLastTableEvent {
    private int type;

    public BackLastTableEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
