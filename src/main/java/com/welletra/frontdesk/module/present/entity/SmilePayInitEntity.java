/*
 * Adds two public string fields to BaseResponseEntity, with no defaults or checks of its own.
 */
package com.welletra.frontdesk.module.present.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

/**
 * pay/alipaySmilePayInit 的结果：刷脸核身用的 zimId 与初始化数据
 */
public class SmilePayInitEntity extends BaseResponseEntity {
    public String zimId;
    public String zimInitClientData;
}
