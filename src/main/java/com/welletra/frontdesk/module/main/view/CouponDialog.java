/*
 * Looks up a coupon by its number and, once the cashier confirms, passes the deduction amount and
 * coupon record to a listener. The number goes into a single field that keeps focus, typed either
 * on hardware keys or on a MiniKeyboard. Enter, D-pad down, numpad enter, the keypad OK or the
 * save button starts a verifyCoupon request on the IO scheduler, and the result is handled on the
 * main thread. A successful lookup stores couponEntity and fills the type-specific fields and the
 * deduction amount. A second OK then validates that amount through keyPressHandler, calls the
 * listener and dismisses. clearText resets the stored coupon and every shown detail, and setMode
 * must supply the payable amount before any lookup.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.module.main.entity.CouponEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.ArithUtils;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.utils.TimeUtils;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DecimalFormat;

public class CouponDialog extends GeneralDialogViewModel<CouponDialog> implements View.OnClickListener {
    private TextView tv_coupon_type;
    private TextView tv_coupon_name;
    private TextView tv_coupon_value;
    private TextView tv_menu_name;
    private TextView tv_payable_amount;
    private TextView tv_input_num;
    DecimalFormat df = new DecimalFormat("#0.00");
    private OnOkClickListener mListener;
    private Button btn_save;
    private Button btn_manual_input;
    private TextView tv_remark;
    private TextView tv_value_title;
    private TextView tv_deduct_amount_title;
    private TextView tv_valid_date;
    private MiniKeyboard kbv;
    private EditText et_coupon_no;
    /**
     * Set only by a successful lookup and set back to null by clearText. keyPressHandler refuses
     * to confirm while it is null.
     */
    private CouponEntity couponEntity;

    public CouponDialog(Context context) {
        super(context, "CouponDialog", R.style.DialogStyle);
    }

    @Override
    protected void setLayout() {

    }

    @Override
    public CouponDialog builder() {
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupon_mini, null);
        } else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupon, null);
        }
        tv_valid_date = (TextView) mContentView.findViewById(R.id.tv_valid_date);
        tv_coupon_type = (TextView) mContentView.findViewById(R.id.tv_coupon_type);
        tv_coupon_name = (TextView) mContentView.findViewById(R.id.tv_coupon_name);
        tv_value_title = (TextView) mContentView.findViewById(R.id.tv_value_title);
        tv_deduct_amount_title = (TextView) mContentView.findViewById(R.id.tv_deduct_amount_title);
        tv_remark = (TextView) mContentView.findViewById(R.id.tv_remark);
        tv_menu_name = (TextView) mContentView.findViewById(R.id.tv_menu_name);
        tv_payable_amount = (TextView) mContentView.findViewById(R.id.tv_payable_amount);
        tv_input_num = (TextView) mContentView.findViewById(R.id.tv_input_num);
        tv_coupon_value = (TextView) mContentView.findViewById(R.id.tv_coupon_value);
        btn_manual_input = (Button) mContentView.findViewById(R.id.btn_manual_input);
        btn_save = (Button) mContentView.findViewById(R.id.btn_save);
        et_coupon_no = mContentView.findViewById(R.id.et_coupon_no);
        btn_manual_input.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        et_coupon_no.setShowSoftInputOnFocus(false);

        // Focus is requested before the focus listener is attached, so this first call does not
        // trigger clearText.
        et_coupon_no.requestFocus();
        // Gaining focus wipes the previous coupon, and losing focus immediately asks for it back.
        // The number field therefore keeps receiving hardware key events.
        et_coupon_no.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    clearText();
                } else {
                    et_coupon_no.requestFocus();
                }
            }
        });

        // On key-down, Enter or D-pad down starts a lookup, while on other actions only numpad
        // Enter does. Returning false lets the EditText still handle the key itself.
        et_coupon_no.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_DPAD_DOWN) {
                        String couponNo = et_coupon_no.getText().toString().trim();
                        if (!"".equals(couponNo)) {
                            showCoupon(couponNo);
                        }
                    }
                } else {
                    if (i == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        if (i == KeyEvent.KEYCODE_NUMPAD_ENTER || i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_DPAD_DOWN) {
                            String couponNo = et_coupon_no.getText().toString().trim();
                            if (!"".equals(couponNo)) {
                                showCoupon(couponNo);
                            }
                        }
                    }
                }

                return false;
            }
        });

        kbv = (MiniKeyboard) mContentView.findViewById(R.id.kbv);

        kbv.setOnClickListener(new MiniKeyboard.OnClickListener() {
            @Override
            public void onNum(String s) {
                // Always appends at the end, whatever the cursor position, so "12" plus "3" gives
                // "123". Typing into an empty field first runs clearText, so starting a new number
                // clears the details of the last coupon.
                String text = et_coupon_no.getText().toString();
                if ("".equals(text)) {
                    clearText();
                }
                et_coupon_no.setText(text + s);
                et_coupon_no.setSelection(et_coupon_no.getText().length());
            }

            @Override
            public void onDelete() {
                String text = et_coupon_no.getText().toString();
                if (!TextUtils.isEmpty(text) && text.length() >= 1) {
                    String start = text.substring(0, text.length() - 1);
                    et_coupon_no.setText(start);
                    et_coupon_no.setSelection(et_coupon_no.getText().length());
                }
            }

            @Override
            public void onClear() {
                clearText();
            }

            @Override
            public void onCancel() {
                dismiss();
            }

            @Override
            public void onOk() {
                if (TextUtils.isEmpty(tv_input_num.getText().toString())) {
                    String couponNo = et_coupon_no.getText().toString().trim();
                    if (!"".equals(couponNo)) {
                        showCoupon(couponNo);
                    }
                } else {
                    keyPressHandler();
                }
            }
        });

        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        initDialog(this, true, true, lp);
        return this;
    }

    /**
     * The checks run in order: an amount must be shown, then a coupon must be stored, then the
     * cash cap must be met. Each failure shows a toast and keeps the dialog open.
     */
    private void keyPressHandler() {
        String payAmount = tv_input_num.getText().toString();
        if (TextUtils.isEmpty(payAmount)) {
            MyToast.makeText(R.string.deduct_amount_cat_not_be_null);
            return;
        }
        if (null == couponEntity) {
            MyToast.makeText(R.string.input_not_allow_null);
            return;
        }

        // Only type "1" coupons are capped at the payable amount, so a payable amount of 15 with
        // an amount of 20 is rejected. Double.valueOf throws NumberFormatException if either text
        // is not numeric.
        if ("1".equals(couponEntity.couponType) && Double.valueOf(tv_payable_amount.getText().toString()) < Double.valueOf(payAmount)) {
            MyToast.makeText(R.string.input_amount_must_be_payable_amount_or_less);
            return;
        }

        mListener.onOk(payAmount, couponEntity);
        dismiss();
    }

    /**
     * The payable amount set here is sent with every lookup and parsed as a number in later
     * comparisons, so this must run before any coupon is looked up. Only type "6" changes the
     * title.
     */
    public CouponDialog setMode(String transactionType, String payableAmount) {
        tv_payable_amount.setText(payableAmount);
        switch (transactionType) {
            case "6":
                tv_menu_name.setText(R.string.verify_coupon);
                break;
        }
        return this;
    }

    private void showCoupon(final String couponNo) {
        String startTime = TimeUtils.getStartTime();
        String endTime = TimeUtils.getEndTime();
        // The first argument is always "1". The request also carries TimeUtils' start and end
        // times and the payable amount as displayed.
        NetManager.getNetService().verifyCoupon("1", couponNo, startTime, endTime, tv_payable_amount.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasyPaySubscriber<CouponEntity>(null) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                        clearText();
                        et_coupon_no.setHint(couponNo);
                    }

                    @Override
                    protected void onSuccess(final CouponEntity entity) {
                        // An empty memberId is treated as an invalid coupon even though the
                        // request succeeded.
                        if ("".equals(entity.memberId)) {
                            MyToast.makeText(R.string.coupon_invalid_retry_again);
                            et_coupon_no.requestFocus();
                            clearText();
                        } else {
                            couponEntity = entity;
                            // Empties the field for the next entry but shows the found coupon
                            // number as its hint.
                            et_coupon_no.setText("");
                            et_coupon_no.setHint(entity.couponNo);
                            String endTime = "";
                            if (!TextUtils.isEmpty(entity.endTime)) {
                                // endTime arrives in seconds and is multiplied by 1000 to get
                                // milliseconds for formatting.
                                endTime = TimeUtils.stampToDate(Long.parseLong(entity.endTime) * 1000, "yyyy-MM-dd");
                            }
                            tv_valid_date.setText(endTime);
                            tv_coupon_name.setText(entity.couponName);
                            tv_remark.setText(entity.remark);

                            if ("1".equals(entity.couponType)) {//现金券
                                tv_coupon_type.setText(R.string.money_coupon);
                                tv_value_title.setText(R.string.coupon_value_colon);
                                tv_deduct_amount_title.setText(R.string.deduct_amount_colon);
                                tv_coupon_value.setText(entity.couponValue);
                                if ("ok".equals(entity.result)) {//优惠券有效
                                    // The deduction is the smaller of coupon value and payable
                                    // amount. A coupon of 10 against 15 gives 10, while 20 against
                                    // 15 gives 15; equal values take the else branch with the same
                                    // result.
                                    if (Double.valueOf(entity.couponValue) < Double.valueOf(tv_payable_amount.getText().toString())) {//优惠券价值小于待付金额
                                        tv_input_num.setText(entity.couponValue);
                                    } else {
                                        tv_input_num.setText(tv_payable_amount.getText().toString());
                                    }
                                } else { //优惠券无效
                                    // When the result is not "ok", the details are still shown but
                                    // tv_input_num is not set. The next OK then follows whatever
                                    // that field already holds.
                                    MyToast.makeText(entity.remark);
                                }
                            } else if ("2".equals(entity.couponType)) {//折扣券
                                tv_coupon_type.setText(R.string.disc_coupon);
                                tv_value_title.setText(R.string.coupon_disc_colon);
                                tv_deduct_amount_title.setText(R.string.count_percentage_colon);
                                tv_coupon_value.setText(entity.couponValue + StringUtil.getString(R.string.discount));
                                if ("ok".equals(entity.result)) {
                                    // couponValue is multiplied by ten before formatting, so
                                    // "0.85" gives 8.5.
                                    double v = ArithUtils.mul(Double.parseDouble(entity.couponValue), 10.0);
                                    tv_input_num.setText(FormatUtils.formatWeight(v));
                                } else {
                                    MyToast.makeText(entity.remark);
                                }
                            } else {
                                tv_coupon_type.setText(R.string.prize_coupon);
                                tv_coupon_value.setText(entity.couponValue);
                                tv_value_title.setText(R.string.coupon_prize_colon);
                                tv_deduct_amount_title.setText(R.string.deduct_amount_colon);
                                if ("ok".equals(entity.result)) {
                                    // Any other coupon type deducts 0, and a 0 still counts as an
                                    // entered amount for keyPressHandler.
                                    tv_input_num.setText("0");
                                } else {
                                    MyToast.makeText(entity.remark);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Leaves the payable amount and the title labels unchanged, so a new lookup can run without
     * calling setMode again.
     */
    private void clearText() {
        couponEntity = null;
        tv_valid_date.setText("");
        tv_coupon_type.setText("");
        tv_coupon_name.setText("");
        tv_remark.setText("");
        tv_coupon_value.setText("");
        et_coupon_no.setText("");
        et_coupon_no.setHint("");
        tv_input_num.setText("");
    }

    public CouponDialog setOnOkClickListener(OnOkClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The small-screen layout takes 61% of the screen width and the normal layout 51%, so a
        // 1920-pixel-wide normal screen gives (int) 979.2 = 979 pixels.
        if (MainScreenManager.getInstance().isMinScreen()) {
            p.width = (int) (DimensUtil.getScreenWidth(mContext) * 0.61);
        } else {
            p.width = (int) (DimensUtil.getScreenWidth(mContext) * 0.51);
        }
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_manual_input:
                // The keypad and the save button are shown alternately, because the keypad's own
                // OK takes over the save role.
                if (kbv.getVisibility() == View.GONE) {
                    btn_save.setVisibility(View.GONE);
                    kbv.setVisibility(View.VISIBLE);
                    btn_manual_input.setText(R.string.hide_manual_input);
                } else {
                    btn_save.setVisibility(View.VISIBLE);
                    kbv.setVisibility(View.GONE);
                    btn_manual_input.setText(R.string.show_manual_input);
                }
                break;
            case R.id.btn_save:
                if (TextUtils.isEmpty(tv_input_num.getText().toString())) {
                    String couponNo = et_coupon_no.getText().toString().trim();
                    if (!"".equals(couponNo)) {
                        showCoupon(couponNo);
                    }
                } else {
                    keyPressHandler();
                }
                break;
        }
    }

    @Override
    protected void initHeightAndWidth() {

    }

    public interface OnOkClickListener {
        void onOk(String realPayAmount, CouponEntity couponEntity);
    }
}
