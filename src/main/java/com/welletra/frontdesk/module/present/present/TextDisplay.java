/*
 * Customer-display page for payment text. update, setSelect and setOnClickListener may be called
 * before onCreate has built the views: each stores its argument in a field and only touches views
 * once they exist, and onCreate then replays the stored listener, text, state and selection.
 * update with a state decides which of the plain text, success text, progress bar, method chooser
 * and failure buttons are visible.
 */
package com.welletra.frontdesk.module.present.present;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.present.BasePresentation;
import com.welletra.frontdesk.module.present.utils.ScreenManager;

/**
 * 副屏文字页：支付时给顾客看的金额、支付中、成功、失败和再见提示。
 * 副屏上的选择支付方式（paymode_*）和失败后的按钮（present_fail_*）交给 setOnClickListener 设的监听处理。
 */
public class TextDisplay extends BasePresentation {

    /* update 的 state */
    public static final int STATE_PAY = 0;        // 待支付金额
    public static final int STATE_SUCCESS = 1;    // 支付确认 / 扫码成功
    public static final int STATE_BYE = 2;        // 再见
    public static final int STATE_PAYING = 3;     // 支付中
    public static final int STATE_FAIL = 4;       // 支付失败

    /* setSelect 的参数 */
    public static final int SELECT_CODE = 1;      // 付款码（现金）
    public static final int SELECT_FACE = 2;      // 刷脸

    private TextView tv;
    private TextView tvPaySuccess;
    private ProgressBar presentProgress;
    private LinearLayout llChoosePayMode;
    private LinearLayout llPayFail;
    private TextView paymodeOne;
    private TextView paymodeTwo;
    private TextView paymodeThree;
    private TextView presentFailOne;
    private TextView presentFailTwo;
    private TextView presentFailThree;

    /* 页面建好之前收到的内容，onCreate 时补上 */
    private String text = "";
    /**
     * Until an update arrives, the page opens in the waiting-to-pay state with the code method
     * marked.
     */
    private int state = STATE_PAY;
    private int select = SELECT_CODE;
    /**
     * Kept so that a listener set before onCreate is attached once the buttons exist.
     */
    private View.OnClickListener onClickListener;

    public TextDisplay(Context outerContext, Display display, int theme) {
        super(outerContext, display, theme);
    }

    /**
     * 每次调用都新建一个，副屏页面跟随当前的 Activity
     */
    public static TextDisplay getInstance(Context context, Display display, int theme) {
        // Each call builds a fresh page with isShow false and default state, so nothing carries
        // over from an earlier instance.
        return new TextDisplay(context, display, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager screenManager = ScreenManager.getInstance();
        // Vertical screens share one layout for tiny and min sizes, while horizontal screens have
        // three. Every layout must contain all the ids looked up below, because only the first
        // view of each group is null-checked later.
        if (screenManager.isVerScreen()) {
            if (screenManager.isTinyScreen() || screenManager.isMinScreen()) {
                setContentView(R.layout.vice_text_ver_mini_layout);
            } else {
                setContentView(R.layout.vice_text_ver_layout);
            }
        } else {
            if (screenManager.isTinyScreen()) {
                setContentView(R.layout.vice_text_min_layout);
            } else if (screenManager.isMinScreen()) {
                setContentView(R.layout.vice_text_mini_layout);
            } else {
                setContentView(R.layout.vice_text_layout);
            }
        }
        tv = findViewById(R.id.tv);
        tvPaySuccess = findViewById(R.id.tv_pay_success);
        presentProgress = findViewById(R.id.present_progress);
        llChoosePayMode = findViewById(R.id.ll_present_choose_pay_mode);
        llPayFail = findViewById(R.id.ll_present_pay_fail);
        paymodeOne = findViewById(R.id.paymode_one);
        paymodeTwo = findViewById(R.id.paymode_two);
        paymodeThree = findViewById(R.id.paymode_three);
        presentFailOne = findViewById(R.id.present_fail_one);
        presentFailTwo = findViewById(R.id.present_fail_two);
        presentFailThree = findViewById(R.id.present_fail_three);
        // The replay order is listener, then text and state, then selection, so the page opens
        // exactly as the last calls before onCreate left it.
        setOnClickListener(onClickListener);
        update(text, state);
        setSelect(select);
    }

    /**
     * 只换提示文字，其余不变
     */
    public void update(String text) {
        // Keeps the current state and visibility; only the plain text view changes.
        this.text = text;
        if (tv != null) {
            tv.setText(text);
        }
    }

    /**
     * @param state STATE_PAY 待支付（可选支付方式），STATE_SUCCESS 成功，STATE_BYE 再见，
     *              STATE_PAYING 支付中，STATE_FAIL 失败（可重试、换方式、取消）
     */
    public void update(String text, int state) {
        this.text = text;
        this.state = state;
        // tv is null only before onCreate. The stored text and state are applied there instead.
        if (tv == null) {
            return;
        }
        tv.setText(text);
        // Both text views get the text, and the state picks which one is shown. For example, state
        // 3 shows tv and the progress bar and hides the success text, the chooser and the failure
        // buttons.
        tvPaySuccess.setText(text);
        tv.setVisibility(state == STATE_SUCCESS ? View.GONE : View.VISIBLE);
        tvPaySuccess.setVisibility(state == STATE_SUCCESS ? View.VISIBLE : View.GONE);
        presentProgress.setVisibility(state == STATE_PAYING ? View.VISIBLE : View.GONE);
        llChoosePayMode.setVisibility(state == STATE_PAY ? View.VISIBLE : View.GONE);
        llPayFail.setVisibility(state == STATE_FAIL ? View.VISIBLE : View.GONE);
    }

    /**
     * 标出主屏上选中的支付方式：SELECT_CODE 付款码，SELECT_FACE 刷脸
     */
    public void setSelect(int select) {
        this.select = select;
        // paymodeTwo stands in for all the views; if it is null, the selection waits for onCreate.
        if (paymodeTwo == null) {
            return;
        }
        // paymodeOne is never highlighted. A value other than 1 or 2 leaves both buttons in the
        // normal background.
        paymodeTwo.setBackgroundResource(select == SELECT_CODE ? R.drawable.present_pay_mode_check : R.drawable.present_pay_mode_normal);
        paymodeThree.setBackgroundResource(select == SELECT_FACE ? R.drawable.present_pay_mode_check : R.drawable.present_pay_mode_normal);
    }

    /**
     * 副屏按钮 paymode_one/two/three、present_fail_one/two/three 的点击交给 listener
     */
    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
        // Before onCreate, only the field is set, and onCreate attaches the same listener to all
        // six buttons.
        if (paymodeOne == null) {
            return;
        }
        paymodeOne.setOnClickListener(listener);
        paymodeTwo.setOnClickListener(listener);
        paymodeThree.setOnClickListener(listener);
        presentFailOne.setOnClickListener(listener);
        presentFailTwo.setOnClickListener(listener);
        presentFailThree.setOnClickListener(listener);
    }

    /**
     * The page does nothing when it is shown or hidden; update and setSelect alone drive its
     * content.
     */
    @Override
    public void onSelect(boolean select) {
    }
}
