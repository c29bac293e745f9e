/*
 * Response for one loss report. It holds the handled goods in data plus the report's number,
 * creator, time, totals, uniqid, detail and id, read by Gson from the annotated keys.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class ReportLossDataEntity extends BaseResponseEntity {
    /**
     * "ord_no":"20190820a18dd0bdf5adfjiuy",
     * "create_name":"admin",
     * "create_time":"2019-08-20 17:33:48",
     * "total_amount":"134.40",
     * "total_quantity":2,
     * "origin_amount":"67.20",
     * "uniqid":"5d5c12392403c2684#2",
     * "detail":"测试报损金额无误",
     * "id":2
     */

    //处理记录
    public List<GoodsItemEntity> data;

    @SerializedName("ord_no")
    public String ordNo;
    @SerializedName("create_name")
    public String employee;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("total_amount")
    public String totalAmount;
    /**
     * Kept as a String even though the sample shows total_quantity as a number. Gson's String
     * handling turns a JSON number such as 2 into the text "2", and id is read the same way.
     */
    @SerializedName("total_quantity")
    public String totalQuantity;
    @SerializedName("origin_amount")
    public String originAmount;
    @SerializedName("uniqid")
    public String reportLossUniqid;
    public String detail;
    @SerializedName("id")
    public String reportLossId;
}
