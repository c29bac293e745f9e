/*
 * A numeric keypad view that turns button presses into callbacks: ten digit keys and a point key
 * send one-character strings to onNum, a tap on the delete key calls onDelete, and a long press on
 * it calls onClear. The constructor inflates the compact or regular key layout into this view and
 * wires each button to the shared onClick. A listener must be set through the
 * setOnClickListener(OnClickListener) overload before any key is pressed, since every callback is
 * called without a null check.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.utils.MainScreenManager;

/**
 * 可输入小数
 */
public class KeyboardView extends RelativeLayout implements View.OnClickListener {
    /**
     * Keyboard result listener, separate from the View's own click listener.
     */
    private OnClickListener mOnClickListener;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(MainScreenManager.getInstance().isMinScreen()) {
            // Inflates into this view itself; both layouts must contain all twelve button ids
            // found below.
            LayoutInflater.from(context).inflate(R.layout.popwin_mini, this, true);
        }
        else {
            LayoutInflater.from(context).inflate(R.layout.popwin, this, true);
        }
        Button btn_1 = findViewById(R.id.btn_1);
        Button btn_2 = findViewById(R.id.btn_2);
        Button btn_3 = findViewById(R.id.btn_3);
        Button btn_4 = findViewById(R.id.btn_4);
        Button btn_5 = findViewById(R.id.btn_5);
        Button btn_6 = findViewById(R.id.btn_6);
        Button btn_7 = findViewById(R.id.btn_7);
        Button btn_8 = findViewById(R.id.btn_8);
        Button btn_9 = findViewById(R.id.btn_9);
        Button btn_0 = findViewById(R.id.btn_0);
        Button btn_t = findViewById(R.id.btn_t);
        ImageButton btn_d = findViewById(R.id.btn_d);

        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        btn_4.setOnClickListener(this);
        btn_5.setOnClickListener(this);
        btn_6.setOnClickListener(this);
        btn_7.setOnClickListener(this);
        btn_8.setOnClickListener(this);
        btn_9.setOnClickListener(this);
        btn_0.setOnClickListener(this);
        btn_t.setOnClickListener(this);
        btn_d.setOnClickListener(this);
        // 长按事件
        btn_d.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed, so lifting the finger can also
                // deliver a normal click that calls onDelete after the clear.
                mOnClickListener.onClear();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; the point key sends "." and leaves its validity to the listener.
        switch (v.getId()) {
            case R.id.btn_1:
                mOnClickListener.onNum("1");
                break;
            case R.id.btn_2:
                mOnClickListener.onNum("2");
                break;
            case R.id.btn_3:
                mOnClickListener.onNum("3");
                break;
            case R.id.btn_4:
                mOnClickListener.onNum("4");
                break;
            case R.id.btn_5:
                mOnClickListener.onNum("5");
                break;
            case R.id.btn_6:
                mOnClickListener.onNum("6");
                break;
            case R.id.btn_7:
                mOnClickListener.onNum("7");
                break;
            case R.id.btn_8:
                mOnClickListener.onNum("8");
                break;
            case R.id.btn_9:
                mOnClickListener.onNum("9");
                break;
            case R.id.btn_0:
                mOnClickListener.onNum("0");
                break;
            case R.id.btn_t:
                mOnClickListener.onNum(".");
                break;
            case R.id.btn_d:
                mOnClickListener.onDelete();
                break;
            default:
                break;
        }
    }

    /**
     * 点击结果的监听器
     */
    public interface OnClickListener {
        /**
         * Receives "0" to "9" or ".".
         */
        void onNum(String num);

        void onClear();

        void onDelete();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        // Overloads View.setOnClickListener with the keyboard's own interface, so it does not
        // change how this view reacts to taps on itself.
        mOnClickListener = onClickListener;
    }
}
