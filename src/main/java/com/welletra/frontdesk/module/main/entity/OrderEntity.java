/*
 * Gson response body for an order request. On top of BaseResponseEntity it carries pay_amt,
 * shopping_id and prepay_id, the same keys PrepayEntity reads, plus prepay_flag and trade_no, all
 * kept as strings.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

public class OrderEntity extends BaseResponseEntity {
    @SerializedName("pay_amt")
    public String payAmount;
    @SerializedName("shopping_id")
    public String shoppingId;
    @SerializedName("prepay_id")
    public String prepayId;
    @SerializedName("prepay_flag")
    public String prepayFlag;
    @SerializedName("trade_no")
    public String tradeNo;
}
