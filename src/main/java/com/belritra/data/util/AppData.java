/*
 * Holds one purchase order as plain public string fields plus a list of Item lines. Callers chain
 * the Builder's setters, and each setter stores one value and returns the same Builder. build()
 * then copies every builder field into a new AppData through the private constructor. No value is
 * checked, parsed or formatted anywhere, so amounts leave exactly as the caller wrote them. Any
 * field never set stays null.
 */
package com.belritra.data.util;

import java.util.List;

/**
 * 消费订单数据对象，Gson 成 JSON 后加密发给收款应用
 */
public class AppData {
    //原价
    public String original_amount;
    //外部订单号
    public String trade_no;
    //交易金额
    public String trade_amount;
    //不参与优惠的金额
    public String no_discount_amount;
    //订单名称
    public String ord_name;
    //备注
    public String remark;
    //卡包
    public String card_bag;
    //交易类型
    public String type;
    //商品明细
    public List<Item> ord_sales;

    /**
     * Only the Builder creates an AppData; fields it never set stay null.
     */
    private AppData(Builder builder) {
        // Each field is copied once, at build time, so setter calls made on the Builder afterwards
        // do not change an AppData that was already built.
        this.original_amount = builder.original_amount;
        this.trade_no = builder.trade_no;
        this.trade_amount = builder.trade_amount;
        this.no_discount_amount = builder.no_discount_amount;
        this.ord_name = builder.ord_name;
        this.remark = builder.remark;
        this.card_bag = builder.card_bag;
        this.type = builder.type;
        // Only the list reference is copied, so items added to or removed from that same list
        // after build() also show up in this order.
        this.ord_sales = builder.ord_sales;
    }

    /**
     * One Builder can be reused: every build() call yields a separate AppData holding the values
     * set so far.
     */
    public static final class Builder {
        private String original_amount;
        private String trade_no;
        private String trade_amount;
        private String no_discount_amount;
        private String ord_name;
        private String remark;
        private String card_bag;
        private String type;
        private List<Item> ord_sales;

        public Builder() {
        }

        /**
         * 原价
         */
        public Builder setOriginalAmount(String original_amount) {
            this.original_amount = original_amount;
            // Returning this lets the setters be chained in any order, and calling a setter twice
            // keeps only the last value.
            return this;
        }

        /**
         * 外部订单号
         */
        public Builder setTradeNo(String trade_no) {
            this.trade_no = trade_no;
            return this;
        }

        /**
         * 交易金额
         */
        public Builder setTradeAmount(String trade_amount) {
            this.trade_amount = trade_amount;
            return this;
        }

        /**
         * 不参与优惠的金额
         */
        public Builder setNoDiscountAmount(String no_discount_amount) {
            this.no_discount_amount = no_discount_amount;
            return this;
        }

        /**
         * 订单名称
         */
        public Builder setOrdName(String ord_name) {
            this.ord_name = ord_name;
            return this;
        }

        /**
         * 备注
         */
        public Builder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        /**
         * 卡包
         */
        public Builder setCardBag(String card_bag) {
            this.card_bag = card_bag;
            return this;
        }

        /**
         * 交易类型
         */
        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * 商品明细
         */
        public Builder setOrdSales(List<Item> ord_sales) {
            this.ord_sales = ord_sales;
            return this;
        }

        /**
         * 构建数据
         */
        public AppData build() {
            // Nothing is required here, so an order built without setTradeNo or setTradeAmount
            // carries null in those fields.
            return new AppData(this);
        }
    }
}
