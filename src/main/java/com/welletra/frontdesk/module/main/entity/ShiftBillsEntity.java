/*
 * Shift summary response carrying the opening time and id, amount totals, customer and sales
 * counts, and averages, all as strings. The per-payment-type rows arrive in collection. Gson maps
 * each annotated field from the snake_case key shown beside it.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class ShiftBillsEntity extends BaseResponseEntity {
    @SerializedName("open_time")public String openTime;
    @SerializedName("open_uniqid")public String openUniqid;
    @SerializedName("total_amount")public String totalAmount;
    @SerializedName("discounted_amount")public String discountedAmount;
    @SerializedName("original_amount")public String originalAmount;
    @SerializedName("free_amount")public String freeAmount;
    @SerializedName("int_amount")public String intAmount;
    @SerializedName("consumers_num")public String consumersNum;
    @SerializedName("man_avg")public String manAvg;
    @SerializedName("sell_out_num")public String sellOutNum;
    @SerializedName("order_avg")public String orderAvg;
    public List<ShiftBillsCollection> collection;
}
