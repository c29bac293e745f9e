/*
 * One sold-goods row of the sales report with name, spec, category and create time, plus amount
 * and quantity as unparsed strings. amount and quantity use their own field names, while the rest
 * use annotated keys.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

public class SalesReportListItem {
    @SerializedName("goods_name")
    public String goodsName;
    public String amount;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("spec_title")
    public String specTitle;
    public String quantity;
    @SerializedName("category_uniqid")
    public String categoryUniqid;
    @SerializedName("category_name")
    public String categoryName;
}
