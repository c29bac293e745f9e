/*
 * Scan-to-pay response whose four fields are kept as strings; Gson fills them from snake_case JSON
 * keys through @SerializedName.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

public class ScanPayEntity extends BaseResponseEntity {
    @SerializedName("pay_status")public String payStatus;
    @SerializedName("is_pay_result_print")public String isPayResultPrint;
    @SerializedName("rec_trade_no")public String recTradeNo;
    @SerializedName("pay_amount")public String payAmount;
}
