/*
 * Payment entry built only through its Builder, whose values the private constructor copies. It
 * mirrors PaymentData without the icon fields, with two differences: buyerUid is serialized as
 * buyer_uid instead of member_id, and isExcept is a String rather than a boolean. Moving data over
 * from a PaymentData therefore means turning that flag into text.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

public class PaymentListService {
    public String amount;
    public String change;
    @SerializedName("buyer_uid")
    public String buyerUid;
    @SerializedName("pay_type")
    public String payType;
    @SerializedName("pay_name")
    public String payName;
    @SerializedName("pmt_tag")
    public String pmtTag;
    @SerializedName("is_except")
    public String isExcept;

    private PaymentListService(Builder builder) {
        payType = builder.payType;
        payName = builder.payName;
        pmtTag = builder.pmtTag;
        amount = builder.amount;
        change = builder.change;
        buyerUid = builder.buyerUid;
        isExcept = builder.isExcept;
    }


    /**
     * Each setter stores its value and returns this. Fields left unset come through as null,
     * including isExcept.
     */
    public static final class Builder {
        private String payType;
        private String payName;
        private String pmtTag;
        private String amount;
        private String change;
        private String buyerUid;
        private String isExcept;

        public Builder() {
        }

        public Builder payType(String payType) {
            this.payType = payType;
            return this;
        }

        public Builder payName(String payName) {
            this.payName = payName;
            return this;
        }

        public Builder pmtTag(String pmtTag) {
            this.pmtTag = pmtTag;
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

        public Builder isExcept(String isExcept) {
            this.isExcept = isExcept;
            return this;
        }

        public PaymentListService build() {
            return new PaymentListService(this);
        }
    }
}
