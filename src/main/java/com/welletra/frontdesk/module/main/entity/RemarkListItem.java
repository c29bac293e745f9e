/*
 * Carries a remark list string together with a code telling where navigation came from, created
 * through its Builder.
 */
package com.welletra.frontdesk.module.main.entity;

public class RemarkListItem {
    public String remarkList;
    public int intFrom = 0; // 1; 表示从orderDetailActivity跳转回去，2：因为退款之后的操作，先跳转到主页去

    /**
     * This constructor is public, so it can also be called with a Builder directly; it copies both
     * values.
     */
    public RemarkListItem(Builder builder) {
        remarkList = builder.remarkList;
        intFrom = builder.intFrom;
    }

    public static final class Builder {
        private String remarkList;
        /**
         * Stays 0 unless intFrom is set, so an item built without a source code gets 0.
         */
        private int intFrom = 0;

        public Builder() {
        }

        public Builder remarkList(String remarkList) {
            this.remarkList = remarkList;
            return this;
        }

        public Builder intFrom(int intFrom) {
            this.intFrom = intFrom;
            return this;
        }

        public RemarkListItem build() {
            return new RemarkListItem(this);
        }
    }
}
