/*
 * Response type that adds one public token string to the shared response base.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

public class AppAuthTokenEntity extends BaseResponseEntity {

    /** 支付宝授权token */
    public String appAuthToken;
}
