/*
 * Response wrapper whose data field carries the goods of a held order.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class HoldOrderEntity extends BaseResponseEntity {

    public List<HoldOrderItem> data;
}
