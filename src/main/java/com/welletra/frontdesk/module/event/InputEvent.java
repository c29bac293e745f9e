package com.welletra.frontdesk.module.event;

/**
 * 键盘/扫码枪输入事件
 * data holds the characters typed before ENTER.
 */

public class InputEvent {
    private String data;

    public InputEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
