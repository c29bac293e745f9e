/*
 * Pay type, name and icon for the after-payment option, nested inside PaymentTypeEntity under the
 * postpaid key.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

public class PostPaid{
    @SerializedName("pay_type")
    public String payType;
    @SerializedName("pay_name")
    public String payName;
    @SerializedName("pay_icon")
    public String payIcon;
}
