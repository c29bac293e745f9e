/*
 * Collects a discount value through the KeyboardView and reports it, with the chosen discount
 * mode, to a listener. builder() inflates the views, then setMode picks percentage or money mode
 * and adjusts the labels; both must run before show. On OK, onClick refuses an empty field, and in
 * percentage mode asks for confirmation through DialogManager before accepting values outside the
 * usual ranges. The mode held in mChooseIndex is set by setMode and passed through to the
 * listener.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.manager.DialogManager;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.NumericUtil;
import com.welletra.frontdesk.view.GeneralDialogViewModel;
import com.welletra.frontdesk.view.SingleDialog;

public class InputDiscountDialog extends GeneralDialogViewModel<InputDiscountDialog> implements View.OnClickListener {
    /**
     * Mode codes accepted by setMode and handed unchanged to the listener as discountMode.
     */
    private static final int DISCOUNT_METHOD_PERCENTAGE = 0;
    private static final int DISCOUNT_METHOD_MONEY = 1;

    private OnOkClickListener mListener;
    private EditText et_input_num;
    private Button btn_ok;
    private TextView tv_discount_title;
    private TextView tv_menu_name;

    /**
     * Current mode; stays percentage unless setMode selects money.
     */
    private int mChooseIndex = 0;

    public InputDiscountDialog(Context context) {
        super(context, "InputDiscountDialog", R.style.DialogStyle);
    }

    @Override
    public InputDiscountDialog builder() {
        if(MainScreenManager.getInstance().isMinScreen()) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_discount_mini, null);
        }
        else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_discount, null);
        }

        tv_menu_name = mContentView.findViewById(R.id.tv_menu_name);
        tv_discount_title = mContentView.findViewById(R.id.tv_discount_title);
        btn_ok = mContentView.findViewById(R.id.btn_ok);
        et_input_num = mContentView.findViewById(R.id.et_input_num);
        // Keeps the system keyboard from opening so input comes from the KeyboardView, while focus
        // still gives the field the cursor the insert logic reads.
        et_input_num.setShowSoftInputOnFocus(false);
        et_input_num.requestFocus();
        KeyboardView keyboardView = mContentView.findViewById(R.id.kbv);

        btn_ok.setOnClickListener(this);
        keyboardView.setOnClickListener(new KeyboardView.OnClickListener() {
            @Override
            public void onNum(String num) {
                String inputStr = et_input_num.getText().toString();
                // The key is accepted only if the current text with the key appended at the end
                // passes NumericUtil's decimal-prefix or number check; the insertion below still
                // happens at the cursor.
                if(NumericUtil.isDecimalHead(inputStr + num) || NumericUtil.isNumeric(inputStr + num)) {
                    int pos = et_input_num.getSelectionEnd();
                    if(pos > 0) {
                        // With "12" and the cursor at 1, pressing 5 gives "152" and puts the
                        // cursor at 2.
                        inputStr =inputStr.substring(0, pos) + num + inputStr.substring(pos);
                    }
                    else if(pos == 0) {
                        inputStr = num + inputStr;
                    }
                    else {
                        inputStr = num;
                    }
                    et_input_num.setText(inputStr);
                    et_input_num.setSelection(pos + num.length());
                }
                else {
                    MyToast.makeText(R.string.please_input_numeric);
                }
            }

            @Override
            public void onDelete() {
                String inputStr = et_input_num.getText().toString();
                if (!TextUtils.isEmpty(inputStr) && !inputStr.isEmpty()) {
                    int pos = et_input_num.getSelectionEnd();
                    // A cursor at the start has nothing to its left to delete, and a missing
                    // (negative) cursor deletes from the end.
                    if(pos == 0) return;
                    if(pos < 0) pos = inputStr.length();
                    inputStr = inputStr.substring(0, pos - 1) + inputStr.substring(pos);
                    et_input_num.setText(inputStr);
                    et_input_num.setSelection(pos - 1);
                }
            }

            @Override
            public void onClear() {
                et_input_num.setText("");
            }
        });

        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        initDialog(this, true, true, lp);
        return this;
    }

    @Override
    protected void setLayout() {
    }

    public InputDiscountDialog setMode(int mode, String menu) {
        // An empty menu string keeps the title the layout already shows.
        if(!"".equals(menu)) tv_menu_name.setText(menu);
        switch (mode) {
            case DISCOUNT_METHOD_MONEY:
                mChooseIndex = DISCOUNT_METHOD_MONEY;
                et_input_num.setHint(R.string.inputting_discount_amount);
                tv_discount_title.setText(R.string.input_discount_amount);
                break;

            case DISCOUNT_METHOD_PERCENTAGE:
            // Any unknown mode falls back to percentage and keeps the layout's default hint and
            // title.
            default:
                mChooseIndex = DISCOUNT_METHOD_PERCENTAGE;
                break;
        }

        return this;
    }

    public InputDiscountDialog setOnOkClickListener(OnOkClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected void initHeightAndWidth() {
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_ok) {
            String value = et_input_num.getText().toString();
            if(TextUtils.isEmpty(value)) {
                MyToast.makeText(R.string.input_not_allow_null);
                return;
            }
            double fValue = Double.valueOf(value);
            // Percentage values pass straight through only in 0.50 to 1 or 50 to 100: 85 and 0.8
            // are accepted, while 30, 0.3 and 120 open the confirmation. Money mode never asks.
            if(mChooseIndex == DISCOUNT_METHOD_PERCENTAGE &&
                    ( fValue > 100 || (fValue < 50 && fValue > 1) || fValue < 0.50)) {
                DialogManager.getInstance().showSingleDialog(mContext,
                        mContext.getString(R.string.are_you_sure_to_input_abnormal_value),
                        mContext.getString(R.string.cancel), mContext.getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                // Confirming sends the same raw text as the direct path below.
                                mListener.onOk(value, mChooseIndex);
                                dismiss();
                            }
                        });
            }
            else {
                mListener.onOk(value, mChooseIndex);
                dismiss();
            }
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the window to 31% of the screen width once the base show has run.
        lp.width = (int) (DimensUtil.getScreenWidth(mContext) * 0.31);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public interface OnOkClickListener {
        /**
         * The first argument is the field text exactly as typed, not reformatted.
         */
        void onOk(String inputPhoneNum, int discountMode);
    }


}
