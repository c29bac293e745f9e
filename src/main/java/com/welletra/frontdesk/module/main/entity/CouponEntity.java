/*
 * Coupon lookup response; fields come from snake_case keys, except remark and result, which Gson
 * reads under their own names.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

/**
 * Description 优惠券使用信息
 */
public class CouponEntity extends BaseResponseEntity {

    @SerializedName("coupon_name")
    public String couponName;
    @SerializedName("member_id")
    public String memberId;
    @SerializedName("coupon_no")
    public String couponNo;
    /**
     * Arrives as a string, so compare against text such as 2 rather than the integer 2.
     */
    @SerializedName("coupon_type")
    public String couponType;//优惠券类型，1：金额券 2：折扣券 3：兑换券 4：随机金额券 7：阶梯券 8：多倍积分券 9：加量不加价券
    @SerializedName("coupon_value")
    public String couponValue;
    @SerializedName("bill_limit")
    public String billLimit;
    @SerializedName("end_time")
    public String endTime;
    public String remark;
    public String result;
}
