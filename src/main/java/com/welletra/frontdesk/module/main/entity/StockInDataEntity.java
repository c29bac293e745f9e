/*
 * Full detail of one stock-in record: order number, creator and time, totals, supplier contact
 * fields, vendor ids and name, supply type, and the goods lines in data. Gson maps the annotated
 * fields from their snake_case keys.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class StockInDataEntity extends BaseResponseEntity {
    @SerializedName("ord_no")public String ordNo;
    @SerializedName("create_time")public String createTime;
    /**
     * The JSON key create_name lands in employee.
     */
    @SerializedName("create_name")public String employee;
    @SerializedName("total_amount")public String totalAmount;
    @SerializedName("total_quantity")public String totalQuantity;
    public List<GoodsItemEntity> data;
    public String address;//供应商地址
    public String contact;//供应商联系人
    public String phone;//供应商联系方式
    @SerializedName("vendor_id")public String vendorId;
    @SerializedName("vendor_uniqid")public String vendorUniqid;
    @SerializedName("vendor_name")public String vendorName;
    /**
     * The JSON keys uniqid and id fill stockInUniqid and stockInId respectively.
     */
    @SerializedName("uniqid")public String stockInUniqid;
    @SerializedName("supply_type")public String supplyType;
    @SerializedName("id")public String stockInId;
}
