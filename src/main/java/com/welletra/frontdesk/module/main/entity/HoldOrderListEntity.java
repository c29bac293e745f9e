/*
 * Response wrapper whose data field lists held orders by number and time.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class HoldOrderListEntity extends BaseResponseEntity {

    public List<HoldOrderListItem> data;


}
