/*
 * Mutable holder for one scale status entity, set by the constructor or by setData and returned
 * unchanged by getData.
 */
package com.welletra.frontdesk.module.event;

import com.welletra.frontdesk.module.main.entity.ScaleStatusEntity;

/**
 * 电子秤状态事件
 */

public class ScaleStatusEvent {

    private ScaleStatusEntity data;

    public ScaleStatusEvent(ScaleStatusEntity data) {
        this.data = data;
    }

    public ScaleStatusEntity getData() {
        return data;
    }

    public void setData(ScaleStatusEntity data) {
        this.data = data;
    }
}
