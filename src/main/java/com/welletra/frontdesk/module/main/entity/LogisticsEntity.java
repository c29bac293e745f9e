/*
 * Response wrapper whose data field lists the available logistics companies.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class LogisticsEntity extends BaseResponseEntity {

    public List<LogisticsItem> data;
}
