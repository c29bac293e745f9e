/*
 * Response whose data field is a list of SettlementData records, each with its own item breakdown.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class SettlementEntity extends BaseResponseEntity {
    public List<SettlementData> data;
}
