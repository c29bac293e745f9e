/*
 * Holds one refund request as four public String fields, set through the nested Builder, whose
 * build() copies them into a new RefundData. A field whose setter is never called stays null. No
 * field is checked; setRemark is documented as optional, and nothing here enforces the other
 * fields either.
 */
package com.belritra.entity;

/**
 * 退款对象
 */

public class RefundData {
    //外部订单号
    public String trade_no;
    //退款订单号
    public String refund_ord_no;
    //退款金额
    public String refund_amount;
    //备注
    public String remark;

    /**
     * Copies the references at build time, so changing the Builder afterwards leaves this object
     * as it was.
     */
    private RefundData(Builder builder) {
        this.trade_no = builder.trade_no;
        this.refund_ord_no = builder.refund_ord_no;
        this.refund_amount = builder.refund_amount;
        this.remark = builder.remark;
    }

    public static final class Builder {
        private String trade_no;
        private String refund_amount;
        private String remark;
        private String refund_ord_no;

        public Builder() {
        }

        /**
         * 设置外部订单号
         */
        public Builder setTradeNo(String trade_no) {
            this.trade_no = trade_no;
            return this;
        }

        /**
         * 设置退款订单号
         */
        public Builder setRefundOrdNo(String refund_ord_no) {
            this.refund_ord_no = refund_ord_no;
            return this;
        }

        /**
         * 设置退款金额
         */
        public Builder setRefundAmount(String refund_amount) {
            this.refund_amount = refund_amount;
            return this;
        }


        /**
         * 备注，可选
         */
        public Builder setRemark(String remark) {
            this.remark = remark;
            return this;
        }


        /**
         * 构建数据
         */
        public RefundData build() {
            return new RefundData(this);
        }

    }

}
