package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

/**
 * description: 计算应收金额返回体
 */
public class CalculateEntity extends BaseResponseEntity {

    /** 分单原金额 */
    @SerializedName("orig_amt")
    public String originalAmount;

    /** 实收 */
    @SerializedName("act_amt")
    public String actualAmount;

    /** 店铺折扣 */
    @SerializedName("shop_disc")
    public String shopDiscount;

    /** 凭证折扣 */
    @SerializedName("points_disc")
    public String pointsDiscount;

    /** 抹零 */
    @SerializedName("reduce_amt")
    public String reduceAmount;

    /** 不收包材的原价 */
    @SerializedName("incl_bag_orig_amt")
    public String inclBagOrigAmount;

    /** 包材费 */
    @SerializedName("bag_cost")
    public String bagCost;

    /** 预打单标志 */
    @SerializedName("prepay_flag")
    public String prepayFlag;
}
