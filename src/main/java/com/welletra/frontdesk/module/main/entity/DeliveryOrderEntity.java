/*
 * Response body whose data field carries a list of DeliveryOrderDataEntity groups, beside the
 * fields inherited from BaseResponseEntity.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class DeliveryOrderEntity extends BaseResponseEntity {

    public List<DeliveryOrderDataEntity> data;

}
