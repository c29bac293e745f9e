/*
 * One bill row as decoded by Gson, with each field filled from the snake_case key in its
 * @SerializedName. Every field is a string, including amounts, times and statuses, so callers must
 * parse numbers before doing any arithmetic or comparison.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

public class BillsItemEntity {
    public String id;
    public String cashier;
    @SerializedName("day_code")
    public String dayCode;
    @SerializedName("pay_type_name")
    public String payTypeName;
    @SerializedName("pay_time")
    public String payTime;
    @SerializedName("app_from_det")
    public String appFromDet;
    @SerializedName("inv_num")
    public String invNum;
    @SerializedName("rec_trade_no")
    public String recTradeNo;
    /**
     * The Java name payOrigAmount differs from the key pay_orig_amt; the annotation, not the field
     * name, decides which key fills it, so editing the annotation changes decoding.
     */
    @SerializedName("pay_orig_amt")
    public String payOrigAmount;
    @SerializedName("trade_no")
    public String tradeNo;
    @SerializedName("total_amount")
    public String totalAmount;
    @SerializedName("trade_status")
    public String tradeStatus;
    @SerializedName("refund_status")
    public String refundStatus;
    @SerializedName("table_num")
    public String tableNum;
    @SerializedName("bag_cost")
    public String bagCost;
    @SerializedName("mem_card_no")
    public String memCardNo;
    @SerializedName("trans_result")
    public String transResult;

}
