/*
 * Response listing the payment methods offered. It holds online and offline lists of PaymentData,
 * a PostPaid block and the default pay type, all read by Gson from the annotated keys.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class PaymentTypeEntity extends BaseResponseEntity {
    @SerializedName("default_pay_type")
    public String defaultPayType; // 默认第一个支付方式
    @SerializedName("postpaid")
    public PostPaid postPaid; // 后付款信息
    @SerializedName("payment_data")
    public List<PaymentData> paymentData;
    @SerializedName("offline_payment_data")
    public List<PaymentData> offlinePaymentData;
}
