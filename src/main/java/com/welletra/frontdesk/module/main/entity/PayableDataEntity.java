/*
 * Snapshot of a member's payable funds, assembled through its Builder. Callers chain setters on a
 * Builder and then call build(), which hands the Builder to the private constructor; that
 * constructor copies each of the seven values across. The fields are public, so they can still
 * change after build().
 */
package com.welletra.frontdesk.module.main.entity;

public class PayableDataEntity {
    public String memberId;
    public String userId;
    public String phoneNumber;
    public double currency;
    public double balance;
    public double points;
    public boolean isEnough;

    private PayableDataEntity(Builder builder) {
        memberId = builder.memberId;
        userId = builder.userId;
        phoneNumber = builder.phoneNumber;
        currency = builder.currency;
        balance = builder.balance;
        points = builder.points;
        isEnough = builder.isEnough;
    }


    /**
     * Each setter stores its argument and returns the same Builder, so calls chain. Any value
     * never set stays at its Java default: null for the strings, 0.0 for currency, balance and
     * points, and false for isEnough.
     */
    public static final class Builder {
        private String memberId;
        private String userId;
        private String phoneNumber;
        private double currency;
        private double balance;
        private double points;
        private boolean isEnough;

        public Builder() {
        }

        public Builder memberId(String memberId) {
            this.memberId = memberId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder phoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder currency(double currency) {
            this.currency = currency;
            return this;
        }

        public Builder balance(double balance) {
            this.balance = balance;
            return this;
        }

        public Builder points(double points) {
            this.points = points;
            return this;
        }

        public Builder isEnough(boolean isEnough) {
            this.isEnough = isEnough;
            return this;
        }

        /**
         * Each call creates a new instance from the Builder's current values, so one Builder can
         * produce several objects.
         */
        public PayableDataEntity build() {
            return new PayableDataEntity(this);
        }
    }
}
