/*
 * One goods line of a hold order, decoded by Gson or assembled through the nested Builder. Prices,
 * amounts, quantity and discount rate are all strings, so arithmetic needs parsing first. The
 * private constructor copies every Builder field, so in code an item only comes from build().
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

/**
 * description: 根据购物车生成挂单实体类
 */
public class CreateHoldOrderItem {

    /** 商品详情id */
    @SerializedName("shopping_id")
    public String shoppingId;

    /** 商品详情id（码单从这里取） */
    @SerializedName("detail_id")
    public String detailId;

    /** 商品唯一id */
    @SerializedName("order_uniqid")
    public String orderUniqid;

    /** 商品uniqid */
    @SerializedName("goods_uniqid")
    public String goodsUniqid;

    /** 商品名称 */
    @SerializedName("name")
    public String goodsName;

    /** 商品数量 */
    @SerializedName("quantity")
    public String quantity;

    /** 包材费 */
    @SerializedName("bag_cost")
    public String bagCost;

    /** 折后单价 */
    @SerializedName("disc_price")
    public String discountedPrice;

    /** 折后金额 */
    @SerializedName("disc_amt")
    public String discountedAmount;

    /** 原价 */
    @SerializedName("orig_price")
    public String originalPrice;

    /** 原金额 */
    @SerializedName("orig_amt")
    public String originalAmount;

    /** 支付金额 */
    @SerializedName("pay_amt")
    public String payAmount;

    /** 商品折扣 */
    @SerializedName("disc_rate")
    public String discountRate = "0";

    /** 商品是否可打折，0:否 1:是 */
    @SerializedName("is_disc")
    public String isDiscountable = "1";

    /**
     * Copies discountRate and isDiscountable too, so when the Builder leaves them unset they
     * become null rather than the 0 and 1 that the field initialisers give.
     */
    private CreateHoldOrderItem(Builder builder) {
        shoppingId = builder.shoppingId;
        detailId = builder.detailId;
        orderUniqid = builder.orderUniqid;
        goodsUniqid = builder.goodsUniqid;
        goodsName = builder.goodsName;
        quantity = builder.quantity;
        bagCost = builder.bagCost;
        discountedPrice = builder.discountedPrice;
        discountedAmount = builder.discountedAmount;
        originalPrice = builder.originalPrice;
        originalAmount = builder.originalAmount;
        payAmount = builder.payAmount;
        discountRate = builder.discountRate;
        isDiscountable = builder.isDiscountable;
    }

    /**
     * Fluent builder whose setters each store one value and return this for chaining; nothing
     * checks that values are present, numeric or consistent with each other, so the caller must
     * set every field the receiving side reads. For example, new
     * Builder().goodsName("Tea").quantity("2").build() yields an item with those two fields and
     * all others, discountRate and isDiscountable included, null.
     */
    public static final class Builder {
        private String shoppingId;
        private String detailId;
        private String orderUniqid;
        private String goodsUniqid;
        private String goodsName;
        private String quantity;
        private String bagCost;
        private String discountedPrice;
        private String discountedAmount;
        private String originalPrice;
        private String originalAmount;
        private String payAmount;
        private String discountRate;
        private String isDiscountable;

        public Builder() {
        }

        public Builder shoppingId(String val) {
            shoppingId = val;
            return this;
        }

        public Builder detailId(String val) {
            detailId = val;
            return this;
        }

        public Builder orderUniqid(String val) {
            orderUniqid = val;
            return this;
        }

        public Builder goodsUniqid(String val) {
            goodsUniqid = val;
            return this;
        }

        public Builder goodsName(String val) {
            goodsName = val;
            return this;
        }

        public Builder quantity(String val) {
            quantity = val;
            return this;
        }

        public Builder bagCost(String val) {
            bagCost = val;
            return this;
        }

        public Builder discountedPrice(String val) {
            discountedPrice = val;
            return this;
        }

        public Builder discountedAmount(String val) {
            discountedAmount = val;
            return this;
        }

        public Builder originalPrice(String val) {
            originalPrice = val;
            return this;
        }

        public Builder originalAmount(String val) {
            originalAmount = val;
            return this;
        }

        public Builder payAmount(String val) {
            payAmount = val;
            return this;
        }

        /**
         * Given as text; leaving it unset gives null, not 0.
         */
        public Builder discountRate(String val) {
            discountRate = val;
            return this;
        }

        /**
         * Expects 0 or 1 as text; leaving it unset gives null, not the default 1.
         */
        public Builder isDiscountable(String val) {
            isDiscountable = val;
            return this;
        }

        /**
         * Each call returns a new item from the Builder's current values, so one Builder can
         * produce several items, and later setter calls do not touch items already built.
         */
        public CreateHoldOrderItem build() {
            return new CreateHoldOrderItem(this);
        }
    }
}
