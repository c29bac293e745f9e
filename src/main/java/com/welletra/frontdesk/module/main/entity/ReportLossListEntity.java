/*
 * Response listing loss reports. Each ReportLossListData entry follows the keys in its sample,
 * with cost_amount where the single-report ReportLossDataEntity has origin_amount.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class ReportLossListEntity extends BaseResponseEntity {
    //处理记录
    public List<ReportLossListData> list;
    /**
     * Declared as a non-static inner class, so code that creates one directly needs an enclosing
     * ReportLossListEntity instance.
     */
    public class ReportLossListData{
        /**
         * "ord_no":"20190820a18dd0bdf5adfjiuy",
         * "create_name":"admin",
         * "create_time":"2019-08-20 17:33:48",
         * "total_amount":"134.40",
         * "total_quantity": 2,
         * "cost_amount": "67.20",
         * "uniqid": "5d5c12392403c2684#2",
         * "status": 1,
         * "detail":"测试报损金额无误",
         * "id": 2
         */
        @SerializedName("ord_no")
        public String ordNo;
        @SerializedName("create_name")
        public String employee;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("total_amount")
        public String totalAmount;
        /**
         * total_quantity, status and id arrive as numbers in the sample but are held as Strings,
         * so status is compared as text, for example "1".
         */
        @SerializedName("total_quantity")
        public String totalQuantity;
        @SerializedName("cost_amount")
        public String costAmount;
        public String status; // 报损单状态，1=报损中；2=已完成；3=已作废
        public String detail;
        @SerializedName("id")
        public String reportLossId;
        @SerializedName("uniqid")
        public String reportLossUniqid;
    }
}
