/*
 * Response for a prepay request holding pay_amt, shopping_id and prepay_id as strings; OrderEntity
 * carries these same keys plus two more.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

public class PrepayEntity extends BaseResponseEntity {
    @SerializedName("pay_amt")
    public String payAmount;
    @SerializedName("shopping_id")
    public String shoppingId;
    @SerializedName("prepay_id")
    public String prepayId;
}
