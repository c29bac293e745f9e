/*
 * Response holding the bill remarks as RemarkDataEntity items under bill_remark and the shop
 * remarks as ShopRemarkEntity items under shop_remark.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class RemarkEntity extends BaseResponseEntity {
    @SerializedName("bill_remark")
    public List<RemarkDataEntity> billRemark;
    @SerializedName("shop_remark")
    public List<ShopRemarkEntity> shopRemark;
}
