/*
 * Adds the openId, url and openKey values of a third-party payment setup to the shared response
 * fields.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

/**
 * 第三方支付参数
 */
public class ThirdPayConfigEntity extends BaseResponseEntity {

    @SerializedName("open_id")
    public String openId;
    public String url;
    @SerializedName("open_key")
    public String openKey;
}
