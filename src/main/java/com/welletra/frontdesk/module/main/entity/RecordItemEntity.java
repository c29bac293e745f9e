/*
 * One shift-handover record read by Gson: an id, cashier mapped to cashierName, and sub_time and
 * end_time kept as unparsed strings.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 交接班记录item
 */
public class RecordItemEntity {
    public String id;
    @SerializedName("cashier")
    public String cashierName;
    @SerializedName("sub_time")
    public String subTime;
    @SerializedName("end_time")
    public String endTime;
}
