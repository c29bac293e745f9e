/*
 * Pairs a reason code with its reason text and is built only through the Builder. Both are Strings
 * with the same names and types as the reasonCode and reason values that ResultEntity.Builder
 * accepts.
 */
package com.welletra.frontdesk.module.main.entity;

public class Reason {
    public String reasonCode;
    public String reason;

    private Reason(Builder builder) {
        reasonCode = builder.reasonCode;
        reason = builder.reason;
    }


    public static final class Builder {
        private String reasonCode;
        private String reason;

        public Builder() {
        }

        public Builder reasonCode(String reasonCode) {
            this.reasonCode = reasonCode;
            return this;
        }

        public Builder reason(String reason) {
            this.reason = reason;
            return this;
        }

        public Reason build() {
            return new Reason(this);
        }
    }
}
