/*
 * Holds one refund request, built the same way as AppData. The Builder's chained setters collect
 * up to five string values, and build() copies them into a new RefundData through the private
 * constructor. Any value never set stays null. Nothing is validated or converted, so the amounts
 * and order numbers go out exactly as the caller passed them.
 */
package com.belritra.data.util;

/**
 * 退款（冲正）数据对象，Gson 成 JSON 后加密发给收款应用
 */
public class RefundData {
    //外部订单号
    public String trade_no;
    //退款订单号
    public String refund_ord_no;
    //退款订单名称
    public String refund_ord_name;
    //优惠金额
    public String discount_amount;
    //不参与优惠的金额
    public String no_discount_amount;

    /**
     * Only the Builder creates a RefundData; fields it never set stay null.
     */
    private RefundData(Builder builder) {
        // The values are copied at build time, so changing the Builder afterwards leaves this
        // object as it was.
        this.trade_no = builder.trade_no;
        this.refund_ord_no = builder.refund_ord_no;
        this.refund_ord_name = builder.refund_ord_name;
        this.discount_amount = builder.discount_amount;
        this.no_discount_amount = builder.no_discount_amount;
    }

    public static final class Builder {
        private String trade_no;
        private String refund_ord_no;
        private String refund_ord_name;
        private String discount_amount;
        private String no_discount_amount;

        public Builder() {
        }

        /**
         * 外部订单号
         */
        public Builder setTradeNo(String trade_no) {
            this.trade_no = trade_no;
            return this;
        }

        /**
         * 退款订单号
         */
        public Builder setRefundOrdNo(String refund_ord_no) {
            this.refund_ord_no = refund_ord_no;
            return this;
        }

        /**
         * 退款订单名称
         */
        public Builder setRefundOrdName(String refund_ord_name) {
            this.refund_ord_name = refund_ord_name;
            return this;
        }

        /**
         * 优惠金额
         */
        public Builder setDiscountAmount(String discount_amount) {
            this.discount_amount = discount_amount;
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
         * 构建数据
         */
        public RefundData build() {
            // Each call creates a new RefundData, so one Builder can produce several requests that
            // differ only in the fields changed between calls.
            return new RefundData(this);
        }
    }
}
