/*
 * Pairs a reply type code with its display text; both are set through the nested Builder and read
 * afterwards as public fields.
 */
package com.welletra.frontdesk.module.main.entity;

/**
 * 催单回复的预设选项：type 是提交给平台的回复类型代码，content 是显示的文字。
 * Built from one "type@content" entry of reply_type_array. Same shape as Reason.
 */
public class ReplyType {
    /**
     * Public and non-final, so code holding an instance can still change these after build().
     */
    public String type;
    public String content;

    private ReplyType(Builder builder) {
        type = builder.type;
        content = builder.content;
    }


    public static final class Builder {
        private String type;
        private String content;

        public Builder() {
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public ReplyType build() {
            return new ReplyType(this);
        }
    }
}
