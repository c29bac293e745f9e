/*
 * Mutable holder for one scale data entity; the constructor and setData both replace the
 * reference, and getData returns it as is.
 */
package com.welletra.frontdesk.module.event;

import com.welletra.frontdesk.module.main.entity.ScaleDataEntity;

/**
 * 电子秤数据事件
 */

public class ScaleDataEvent {

    private ScaleDataEntity data;

    public ScaleDataEvent(ScaleDataEntity data) {
        this.data = data;
    }

    public ScaleDataEntity getData() {
        return data;
    }

    public void setData(ScaleDataEntity data) {
        this.data = data;
    }
}
