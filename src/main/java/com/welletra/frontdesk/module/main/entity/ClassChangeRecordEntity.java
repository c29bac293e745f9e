package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

/**
 * description:切班记录
 */
public class ClassChangeRecordEntity extends BaseResponseEntity{

    /**
     * Stays null when the response has no data key, so check before iterating.
     */
    public List<RecordItemEntity> data;

}
