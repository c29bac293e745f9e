package com.welletra.frontdesk.module.event;

/**
 * 支付成功事件
 * tag names the poster, so a subscriber can skip its own posts.
 */

public class PaySuccessEvent {
    private String tag;//标识
    private String result;

    public PaySuccessEvent(String tag, String result) {
        this.tag = tag;
        this.result = result;
    }

    public String getTag() {
        return tag;
    }
}
