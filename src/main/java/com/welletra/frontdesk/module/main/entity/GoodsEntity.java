/*
 * Response body carrying the category list in data and, under the goods_remark key, a list of
 * RemarkDataEntity values.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

public class GoodsEntity extends BaseResponseEntity {

    public List<GoodsDataEntity> data;
    @SerializedName("goods_remark")
    public List<RemarkDataEntity> goodsRemark;
}
