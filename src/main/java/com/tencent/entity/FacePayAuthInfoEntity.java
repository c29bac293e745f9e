/*
 * Auth-info reply: app and merchant ids plus authinfo, beside the inherited status field.
 */
package com.tencent.entity;

import com.welletra.frontdesk.base.BaseResponseEntity;

public class FacePayAuthInfoEntity extends BaseResponseEntity {
    public String appid;
    public String mch_id;
    public String sub_appid;
    public String sub_mch_id;
    public String authinfo;
}
