/*
 * Carries one order's payment inputs as public String fields, filled through the nested Builder:
 * callers chain setters, then build() copies each builder field into a new AppData. A field whose
 * setter is never called stays null. No value is checked, so amount keeps whatever string it is
 * given. The fields are public and non-final, so an AppData can still be changed after build().
 */
package com.belritra.entity;

/**
 * 订单数据对象
 */

public class AppData {
    //外部订单号
    public String trade_no;
    //订单金额
    public String amount;
    //优惠标记
    public String pmt_tag;
    //备注
    public String remark;
    //用户 openid
    public String openId;
    public String openKey;


    /**
     * Copies the six references once, so later setter calls on the same Builder leave an AppData
     * already built unchanged, and one builder can produce several independent objects.
     */
    private AppData(Builder builder) {
        this.amount = builder.amount;
        this.trade_no = builder.trade_no;
        this.pmt_tag = builder.pmt_tag;
        this.remark = builder.remark;
        this.openId= builder.openId;
        this.openKey = builder.openKey;
    }

    public static final class Builder {
        private String trade_no;
        private String amount;
        private String pmt_tag;
        private String remark;
        private String openId;
        private String openKey;

        public Builder() {
        }

        /**
         * 设置商品的金额
         */
        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        /**
         * 设置外部订单号
         */
        public Builder setTradeNo(String trade_no) {
            this.trade_no = trade_no;
            return this;
        }

        /**
         * 优惠标记
         */
        public Builder setPmtTag(String pmt_tag) {
            this.pmt_tag = pmt_tag;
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
         * 用户openid
         */
        public Builder setOpenId(String openId) {
            this.openId = openId;
            return this;
        }

        public Builder setOpenKey(String openKey) {
            this.openKey = openKey;
            return this;
        }

        /**
         * 构建数据
         */
        public AppData build() {
            return new AppData(this);
        }
    }

}
