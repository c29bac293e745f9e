/*
 * List response for stock-in records. Each StockInListData row holds the summary fields of one
 * record, with no goods lines. The rows arrive in the JSON array under the key list.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class StockInListEntity extends BaseResponseEntity {
    public List<StockInListData> list;

    /**
     * Declared as a non-static inner class, so each instance is bound to an enclosing
     * StockInListEntity.
     */
    public class StockInListData{
        public String status;
        /**
         * uniqid and id map to stockInUniqid and stockInId, and create_name maps to employee.
         */
        @SerializedName("uniqid")public String stockInUniqid;
        @SerializedName("id")public String stockInId;
        @SerializedName("ord_no")public String ordNo;
        @SerializedName("vendor_name")public String vendorName;
        @SerializedName("vendor_uniqid")public String vendorUniqid;
        public String address;
        public String phone;
        public String contact;
        @SerializedName("total_quantity")public String totalQuantity;
        @SerializedName("total_amount")public String totalAmount;
        @SerializedName("create_time")public String createTime;
        @SerializedName("create_name")public String employee;
    }
}
