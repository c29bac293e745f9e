/*
 * Full detail of one stock-out record: order number, creator and time, totals, customer contact
 * fields, customer ids and name, supply type, and the goods lines in data. Gson maps annotated
 * fields from snake_case keys.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class StockOutDataEntity extends BaseResponseEntity {
    @SerializedName("ord_no")public String ordNo;
    @SerializedName("create_time")public String createTime;
    /**
     * The JSON key create_name lands in employee.
     */
    @SerializedName("create_name")public String employee;
    @SerializedName("total_amount")public String totalAmount;
    @SerializedName("total_quantity")public String totalQuantity;
    public List<GoodsItemEntity> data;
    public String address;
    public String contact;
    public String phone;
    @SerializedName("customer_id")public String customerId;
    @SerializedName("customer_uniqid")public String customerUniqid;
    @SerializedName("customer_name")public String customerName;
    /**
     * The JSON keys uniqid and id fill stockOutUniqid and stockOutId respectively.
     */
    @SerializedName("uniqid")public String stockOutUniqid;
    @SerializedName("supply_type")public String supplyType;
    @SerializedName("id")public String stockOutId;
}
