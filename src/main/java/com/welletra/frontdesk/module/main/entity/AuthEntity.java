/*
 * Response with nickname, uid and role strings; Gson reads the role from the role_id key, not the
 * Java field name.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

public class AuthEntity extends BaseResponseEntity {

    public String nickname;
    public String uid;
    @SerializedName("role_id")
    public String roleId;

}
