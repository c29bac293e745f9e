/*
 * Shop settings response holding a table flag, shop name, pay types, supervisor phone and two 0/1
 * flags, all kept as strings.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

public class InfoEntity extends BaseResponseEntity {

    @SerializedName("front_desk_table_flag")
    public String frontDeskTableFlag;

    @SerializedName("shop_name")
    public String shopName;

    /**
     * pay_type_list arrives as a single string, not a list, so callers split or parse it
     * themselves.
     */
    @SerializedName("pay_type_list")
    public String payTypeList;

    @SerializedName("supervisor_phone")
    public String supervisorPhone;

    /**
     * 挂单功能是否开启
     * 0：不开启
     * 1：开启
     */
    @SerializedName("is_show_hole")
    public String isShowHold;

    /***
     * 折扣消失
     * 0:没有权限
     * 1：有权限
     */
    @SerializedName("is_discount_gone")
    public String isDiscountGone;
}
