/*
 * Request parameter naming one order detail and how many of it to refund; both values are strings
 * written under snake_case keys.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

/**
 * description: 退菜参数
 */
public class CancelFoodEntity {

    /** 商品详情id */
    @SerializedName("order_det_id")
    public String orderDetId;

    /** 退菜数量 */
    @SerializedName("refund_num")
    public String refundNum;


    /**
     * Only constructor, so every instance starts with both values supplied, though nothing stops
     * either from being null.
     */
    public CancelFoodEntity(String orderDetId, String refundNum) {
        this.orderDetId = orderDetId;
        this.refundNum = refundNum;
    }
}
