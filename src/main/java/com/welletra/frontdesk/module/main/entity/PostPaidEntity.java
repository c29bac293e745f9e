/*
 * Response that adds one string, beforepay, to BaseResponseEntity, read under its own field name.
 */
package com.welletra.frontdesk.module.main.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

public class PostPaidEntity extends BaseResponseEntity {
    public String beforepay;
}
