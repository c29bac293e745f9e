/*
 * Describes one payment method with its amount and change. Gson reads it by the annotated keys,
 * and code creates it through the Builder, whose nine values the private constructor copies.
 * PaymentTypeEntity holds lists of these for online and offline payment, and the class also
 * extends BaseResponseEntity.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

public class PaymentData extends BaseResponseEntity {
    /**
     * amount and change are strings, so any arithmetic on them needs parsing first. Both are read
     * under their own field names because neither is annotated.
     */
    public String amount;
    public String change;
    @SerializedName("pay_type")
    public String payType;
    @SerializedName("pay_name")
    public String payName;
    @SerializedName("pay_icon")
    public String payIcon;
    @SerializedName("un_use_pay_icon")
    public String unUsePayIcon;
    @SerializedName("pmt_tag")
    public String pmtTag;
    @SerializedName("member_id")
    public String buyerUid; // 买家支付宝/微信uid/会员id只用作智能收银的计算
    /**
     * isExcept is a boolean here and reads is_except. It is false when it is absent from the JSON
     * or never set on the Builder.
     */
    @SerializedName("is_except")
    public boolean isExcept;

    private PaymentData(Builder builder) {
        amount = builder.amount;
        change = builder.change;
        payType = builder.payType;
        payName = builder.payName;
        payIcon = builder.payIcon;
        unUsePayIcon = builder.unUsePayIcon;
        pmtTag = builder.pmtTag;
        buyerUid = builder.buyerUid;
        isExcept = builder.isExcept;
    }


    /**
     * Setters store their value and return this for chaining. Anything left unset reaches the
     * built object as null, or as false for isExcept.
     */
    public static final class Builder {
        private String payType;
        private String payIcon;
        private String unUsePayIcon;
        private String payName;
        private String amount;
        private String change;
        private String buyerUid;
        private String pmtTag;
        private boolean isExcept;

        public Builder() {
        }

        public Builder payType(String payType) {
            this.payType = payType;
            return this;
        }

        public Builder payIcon(String payIcon) {
            this.payIcon = payIcon;
            return this;
        }

        public Builder unUsePayIcon(String unUsePayIcon) {
            this.unUsePayIcon = unUsePayIcon;
            return this;
        }

        public Builder payName(String payName) {
            this.payName = payName;
            return this;
        }

        public Builder amount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder change(String change) {
            this.change = change;
            return this;
        }

        public Builder buyerUid(String buyerUid) {
            this.buyerUid = buyerUid;
            return this;
        }

        public Builder pmtTag(String pmtTag) {
            this.pmtTag = pmtTag;
            return this;
        }

        public Builder isExcept(boolean isExcept) {
            this.isExcept = isExcept;
            return this;
        }

        /**
         * Returns a new PaymentData on each call, copying the Builder's current values.
         */
        public PaymentData build() {
            return new PaymentData(this);
        }
    }
}
