/*
 * Payment confirmation response carrying a trade number and a print-result flag as strings.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

/**
 * 确认支付实体
 */
public class MerchantConfirmPayEntity extends BaseResponseEntity {

    @SerializedName("rec_trade_no")
    public String recTradeNo;

    @SerializedName("is_pay_result_print")
    public String isPayResultPrint;

}
