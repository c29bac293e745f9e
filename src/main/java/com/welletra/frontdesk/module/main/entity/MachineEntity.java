/*
 * Account response fields read from JSON: uid, token, names, merchant, shop, role, app key, user
 * type and activation flag, all as strings.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

public class MachineEntity extends BaseResponseEntity {

    /**
     * uid, token, nickname and username have no SerializedName and use their Java names as JSON
     * keys.
     */
    public String uid;
    public String token;
    public String nickname;
    public String username;
    @SerializedName("merchant_id")
    public String merchantId;
    @SerializedName("is_activated")
    public String isActivated;
    @SerializedName("role_id")
    public String roleId;
    @SerializedName("shop_id")
    public String shopId;
    @SerializedName("app_key")
    public String appKey;
    @SerializedName("user_type")
    public String userType;
}
