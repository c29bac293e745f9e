/*
 * Returns a member's id, phone number, card number, nickname, balance, points and member number
 * alongside the shared response fields.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

/**
 * Balance and points are strings, so they must be parsed before arithmetic; id and memberId come
 * from separate keys, id and member_id.
 */
public class UserShopBalanceEntity extends BaseResponseEntity {

    /**
     * 会员id
     */
    public String id;

    /**
     * 获取手机号码
     */
    @SerializedName("phone_number")
    public String phoneNumber;

    /**
     * 获取会员卡号
     */
    @SerializedName("mem_card_no")
    public String memCardNo;

    /**
     * 获取昵称
     */
    public String nickname;

    /**
     * 获取余额
     */
    public String balance;

    /**
     * 获取可用积分
     */
    public String points;

    /**
     * 会员编号
     */
    @SerializedName("member_id")
    public String memberId;
}
