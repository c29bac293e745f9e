package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

/**
 * description: 配送单详细
 */
public class DeliveryEntity extends BaseResponseEntity {

    /** 配送单号 */
    @SerializedName("delivery_no")
    public String deliveryNo;

    /** 快递公司 */
    @SerializedName("logistics_company")
    public String logisticsCompany;

    /** 快递单号 */
    @SerializedName("logistics_code")
    public String logisticsCode;
}
