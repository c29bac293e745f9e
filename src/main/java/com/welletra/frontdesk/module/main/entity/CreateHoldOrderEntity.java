/*
 * Hold order built from the shopping cart, either decoded by Gson or assembled in code through its
 * Builder. The private constructor copies each Builder field one to one, so in code a new instance
 * only comes from build(). Amounts stay strings throughout, and the goods list holds the order's
 * lines.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

import java.util.List;

/**
 * description: 根据购物车生成挂单实体类
 */
public class CreateHoldOrderEntity extends BaseResponseEntity {

    /** 订单号 */
    @SerializedName("order_no")
    public String orderNo;

    /** 操作说明 */
    public String notice;

    /** 包材费 */
    @SerializedName("bag_cost")
    public String orderBagCost;

    /** 折后金额 */
    @SerializedName("disc_amt")
    public String orderDiscountedAmount;

    /** 原金额 */
    @SerializedName("orig_amt")
    public String orderOriginalAmount;

    /** 支付金额 */
    @SerializedName("pay_amt")
    public String orderPayAmount;

    /** 预打单号 */
    @SerializedName("prepay_id")
    public String prepayId;

    /** 服务费 */
    @SerializedName("service_charge")
    public String serviceCharge = "0.00";

    /** 商品列表 */
    public List<CreateHoldOrderItem> goods;

    /**
     * Copies every Builder field, including serviceCharge, so a Builder that never sets it yields
     * null in place of the 0.00 the field initialiser gives. The goods list is the Builder's own
     * reference, so later changes to that list show up in this entity.
     */
    private CreateHoldOrderEntity(Builder builder) {
        orderNo = builder.orderNo;
        notice = builder.notice;
        orderBagCost = builder.orderBagCost;
        orderDiscountedAmount = builder.orderDiscountedAmount;
        orderOriginalAmount = builder.orderOriginalAmount;
        orderPayAmount = builder.orderPayAmount;
        prepayId = builder.prepayId;
        serviceCharge = builder.serviceCharge;
        goods = builder.goods;
    }


    /**
     * Fluent builder: each setter stores one value and returns this so calls chain, and unset
     * fields stay null. Nothing is checked, so blank, non-numeric or inconsistent amounts pass
     * straight through. For example, new Builder().orderNo("A1").build() gives an entity with
     * orderNo A1 and every other field null.
     */
    public static final class Builder {
        private String orderNo;
        private String notice;
        private String orderBagCost;
        private String orderDiscountedAmount;
        private String orderOriginalAmount;
        private String orderPayAmount;
        private String prepayId;
        private String serviceCharge;
        private List<CreateHoldOrderItem> goods;

        public Builder() {
        }

        public Builder orderNo(String val) {
            orderNo = val;
            return this;
        }

        public Builder notice(String val) {
            notice = val;
            return this;
        }

        public Builder orderBagCost(String val) {
            orderBagCost = val;
            return this;
        }

        public Builder orderDiscountedAmount(String val) {
            orderDiscountedAmount = val;
            return this;
        }

        public Builder orderOriginalAmount(String val) {
            orderOriginalAmount = val;
            return this;
        }

        public Builder orderPayAmount(String val) {
            orderPayAmount = val;
            return this;
        }

        public Builder prepayId(String val) {
            prepayId = val;
            return this;
        }

        public Builder serviceCharge(String val) {
            serviceCharge = val;
            return this;
        }

        public Builder goods(List<CreateHoldOrderItem> val) {
            goods = val;
            return this;
        }

        /**
         * Creates a new entity from the Builder's current values; the Builder stays usable, and
         * two entities built from it share one goods list.
         */
        public CreateHoldOrderEntity build() {
            return new CreateHoldOrderEntity(this);
        }
    }
}
