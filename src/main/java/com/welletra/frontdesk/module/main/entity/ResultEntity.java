/*
 * Bundles the parameters of an order action into one object, built only through its Builder. These
 * include the order and record ids, source and type, delivery flags, a cancel or refuse reason,
 * courier details, a reminder reply and food data. The private constructor copies all fourteen
 * fields from the Builder as they stand at build() time, so callers set only the values a given
 * action needs.
 */
package com.welletra.frontdesk.module.main.entity;

public class ResultEntity {
    public String id;
    public String orderId;
    public String source = "1";
    public String type;
    public String isSelfDelivery = "0"; //是否自配送
    public String isPrtDeliveryOnly = "0";
    public String reasonCode;
    public String reason;
    public String courierName;
    public String courierPhone;
    public String remindId;
    public String replyId;
    public String replyContent;
    public String foodData;

    private ResultEntity(Builder builder) {
        id = builder.id;
        orderId = builder.orderId;
        source = builder.source;
        type = builder.type;
        isSelfDelivery = builder.isSelfDelivery;
        isPrtDeliveryOnly = builder.isPrtDeliveryOnly;
        reasonCode = builder.reasonCode;
        reason = builder.reason;
        courierName = builder.courierName;
        courierPhone = builder.courierPhone;
        remindId = builder.remindId;
        replyId = builder.replyId;
        replyContent = builder.replyContent;
        foodData = builder.foodData;
    }

    /**
     * Each setter stores its argument and returns this, so calls chain. A value never set reaches
     * the built object as null.
     */
    public static final class Builder {
        private String id;
        private String orderId;
        private String source;
        private String type;
        private String isSelfDelivery;
        private String isPrtDeliveryOnly;
        private String reasonCode;
        private String reason;
        private String courierName;
        private String courierPhone;
        private String remindId;
        private String replyId;
        private String replyContent;
        private String foodData;

        public Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder isSelfDelivery(String isSelfDelivery) {
            this.isSelfDelivery = isSelfDelivery;
            return this;
        }

        public Builder isPrtDeliveryOnly(String isPrtDeliveryOnly) {
            this.isPrtDeliveryOnly = isPrtDeliveryOnly;
            return this;
        }

        public Builder reasonCode(String reasonCode) {
            this.reasonCode = reasonCode;
            return this;
        }

        public Builder reason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder courierName(String courierName) {
            this.courierName = courierName;
            return this;
        }

        public Builder courierPhone(String courierPhone) {
            this.courierPhone = courierPhone;
            return this;
        }

        public Builder remindId(String remindId) {
            this.remindId = remindId;
            return this;
        }

        public Builder replyId(String replyId) {
            this.replyId = replyId;
            return this;
        }

        public Builder replyContent(String replyContent) {
            this.replyContent = replyContent;
            return this;
        }

        public Builder foodData(String foodData) {
            this.foodData = foodData;
            return this;
        }

        /**
         * Each call returns a new ResultEntity from the Builder's current values. Later setter
         * calls on the Builder do not affect objects already built.
         */
        public ResultEntity build() {
            return new ResultEntity(this);
        }
    }

}
