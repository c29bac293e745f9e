/*
 * One per-payment-type row of a shift summary; amount, num and total use their field names as JSON
 * keys.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

public class ShiftBillsCollection {
    @SerializedName("pay_type_name")public String payTypeName;
    public String amount;
    public String num;
    @SerializedName("refund_amount")public String refundAmount;
    public String total;
}
