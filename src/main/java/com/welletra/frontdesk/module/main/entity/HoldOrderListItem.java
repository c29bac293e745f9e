/*
 * Holds one held-order entry: its order number and a time string.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

public class HoldOrderListItem {

    @SerializedName("order_no")
    public String orderNo;

    public String time;
}
