/*
 * One payment line in a settlement: pay type code and name, amount and trade number, all kept as
 * strings.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

public class SettlementItem {
    @SerializedName("pay_type")public String payType;
    @SerializedName("pay_type_name")public String payTypeName;
    public String amount;
    @SerializedName("rec_trade_no")public String recTradeNo;
}
