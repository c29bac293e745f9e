/*
 * Config reply with app and merchant ids beside the inherited status.
 */
package com.tencent.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

public class WxpayConfigEntity extends BaseResponseEntity{
    public String appid;
    public String mchid;
    public String sub_mchid;
}
