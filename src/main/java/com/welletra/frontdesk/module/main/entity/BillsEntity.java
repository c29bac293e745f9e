/*
 * Response wrapping the decoded list of bill rows in its data field.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class BillsEntity extends BaseResponseEntity {
    public List<BillsItemEntity> data;
}
