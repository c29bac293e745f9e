/*
 * Response whose data field is the list of TableData categories.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class TableEntity extends BaseResponseEntity {
    public List<TableData> data;
}
