package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

/**
 * 易宝会员信息
 */
public class YibaoMemberEntity extends BaseResponseEntity {

    /**
     * id
     */
    public String id;

    /**
     * nickname
     */
    public String nickname;

    /**
     * mobile
     */
    public String mobile;

    /**
     * charge
     */
    public String charge;

    /**
     * credit1
     */
    public String credit1;

    /**
     * credit2
     */
    public String credit2;

    /**
     * credit2_price
     */
    @SerializedName("credit2_price")
    public String credit2Price;
}
