/*
 * List response for stock-out records. Each StockOutListData row is the summary of one record,
 * keyed by customer rather than vendor and without goods lines. The rows arrive under the JSON key
 * list.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class StockOutListEntity extends BaseResponseEntity {
    public List<StockOutListData> list;

    /**
     * Declared as a non-static inner class, so each instance is bound to an enclosing
     * StockOutListEntity.
     */
    public class StockOutListData{
        public String status;
        /**
         * uniqid and id map to stockOutUniqid and stockOutId, and create_name maps to employee.
         */
        @SerializedName("uniqid")public String stockOutUniqid;
        @SerializedName("id")public String stockOutId;
        @SerializedName("ord_no")public String ordNo;
        @SerializedName("customer_name")public String customerName;
        @SerializedName("customer_uniqid")public String customerUniqid;
        public String address;
        public String phone;
        public String contact;
        @SerializedName("total_quantity")public String totalQuantity;
        @SerializedName("total_amount")public String totalAmount;
        @SerializedName("create_time")public String createTime;
        @SerializedName("create_name")public String employee;
    }
}
