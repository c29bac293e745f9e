/*
 * Adds three public string fields to BaseResponseEntity; this class sets no defaults and makes no
 * checks.
 */
package com.welletra.frontdesk.module.present.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

/**
 * pay/alipayConfig 的结果：刷脸付的商户标识。空的 appId、partnerId 让 AlipaySmileModel 保留默认值
 */
public class AlipayConfigEntity extends BaseResponseEntity {
    public String appId;
    public String partnerId;
    public String merchantId;
}
