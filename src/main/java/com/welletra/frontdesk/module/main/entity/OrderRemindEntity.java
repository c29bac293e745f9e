/*
 * Response listing reminders. Each RemindData entry holds a remindId and a create_time string,
 * keyed by those field names because neither is annotated.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

/**
 * 工单提醒
 */
public class OrderRemindEntity extends BaseResponseEntity {
    public List<RemindData> data;

    public class RemindData {
        public String remindId;
        public String create_time;
    }
}
