/*
 * A RadioButton subclass that adds no behaviour; its three constructors pass straight to
 * RadioButton, so it can be inflated from XML with or without a default style attribute.
 */
package com.welletra.frontdesk.module.present.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 支付弹窗（paydialog_layout）里刷脸一项用的单选按钮，行为与 RadioButton 相同
 */
public class MyRadioButton extends RadioButton {

    public MyRadioButton(Context context) {
        super(context);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
