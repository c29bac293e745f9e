/*
 * Takes a payment amount for one payment method, prefilled or left blank, and reports it to a
 * listener after checking it against the payable amount. setMode must run after builder() and
 * before typing, because the text watcher and keyPressHandler both parse the payable amount from
 * tv_payable_amount. For cash, the watcher recomputes change on every edit and keyPressHandler
 * subtracts that change before reporting; other methods may not exceed the payable amount.
 * Confirmation comes from the MoneyKeyboard's OK key or hardware Enter keys, and both paths run
 * keyPressHandler.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.NumericUtil;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class InputMoneyDialog extends GeneralDialogViewModel<InputMoneyDialog> {
    private OnOkClickListener mListener;

    private TextView tv_menu_name;
    private TextView tv_payable_amount;
    private TextView tv_change;
    private EditText et_input_num;
    private LinearLayout ll_change;

    /**
     * Set by setMode for cash; nothing here resets it, so it stays true for this dialog's life.
     * When true, amounts above the payable amount are allowed and become change.
     */
    private boolean payCash = false;



    /**
     * Two decimals with English symbols keep the decimal point a "." in any device locale, so the
     * formatted change parses back with Double.valueOf; 5 formats as "5.00".
     */
    DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    public InputMoneyDialog(Context context) { super(context, "InputMoneyDialog", R.style.DialogStyle); }

    @Override
    public InputMoneyDialog builder() {
        if(MainScreenManager.getInstance().isMinScreen()) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_money_mini, null);
        }
        else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_money, null);
        }

        ll_change = mContentView.findViewById(R.id.ll_change);
        tv_menu_name = mContentView.findViewById(R.id.tv_menu_name);
        tv_payable_amount = mContentView.findViewById(R.id.tv_payable_amount);
        tv_change = mContentView.findViewById(R.id.tv_change);
        et_input_num = mContentView.findViewById(R.id.et_input_num);
        et_input_num.setShowSoftInputOnFocus(false);
        et_input_num.requestFocus();
        et_input_num.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter and D-pad down are handled on key down; returning true stops the key from
                // also reaching the field.
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    if(keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        keyPressHandler();
                        return true;
                    }
                }
                else if(keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER){
                    keyPressHandler();
                    return true;
                }
                return false;
            }
        });
        et_input_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = et_input_num.getText().toString();
                // A lone "." becomes "0.", which parses as 0; this setText fires the watcher
                // again, so the rest runs twice on the same text.
                if(".".equals(value)) {
                    et_input_num.setText("0.");
                }
                if(!"".equals(et_input_num.getText().toString())) {
                    double dValue = Double.valueOf(et_input_num.getText().toString());
                    double payableAmout = Double.valueOf(tv_payable_amount.getText().toString());
                    // Change shows only when the input exceeds the payable amount: payable 38.50
                    // and input 50 give "11.50"; an equal or smaller input clears it.
                    if(dValue > payableAmout) {
                        String changeStr = df.format(dValue - payableAmout);
                        tv_change.setText(changeStr);
                    }
                    else {
                        tv_change.setText("");
                    }
                }
                else  {
                    tv_change.setText("");
                }
            }
        });
        MoneyKeyboard keyboardView = mContentView.findViewById(R.id.kbv);

        keyboardView.setOnClickListener(new MoneyKeyboard.OnClickListener() {
            @Override
            public void onNum(String num) {
                String inputStr = et_input_num.getText().toString();
                // Accepted only when the text with the key appended passes NumericUtil's checks;
                // otherwise a toast shows and the field stays as it was.
                if(NumericUtil.isDecimalHead(inputStr + num) || NumericUtil.isNumeric(inputStr + num)) {
                    int pos = et_input_num.getSelectionEnd();
                    if(pos > 0) {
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
                    if(pos == 0) return;
                    // No cursor (negative) deletes the last character; a cursor at the start
                    // deletes nothing.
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

            @Override
            public void onCancel() {
                // Cancel closes the dialog without calling the listener.
                dismiss();
            }

            @Override
            public void onOk() {
                keyPressHandler();
            }
        });

        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        initDialog(this, true, true, lp);
        return this;
    }

    private void keyPressHandler() {
        String value = et_input_num.getText().toString();
        if(TextUtils.isEmpty(value)) {
            MyToast.makeText(R.string.input_not_allow_null);
            return;
        }
        double dPayable = Double.valueOf(tv_payable_amount.getText().toString());
        double dInput = Double.valueOf(value);
        // Only non-cash payments are capped at the payable amount.
        if(dPayable < dInput && !payCash) {
            MyToast.makeText(R.string.input_amount_must_be_payable_amount_or_less);
            return;
        }

        String changeStr = tv_change.getText().toString();
        if(!"".equals(changeStr)) {
            // Subtracts the change so the reported amount is what is kept: input 50 minus change
            // 11.50 gives "38.50".
            dInput = Double.valueOf(value).doubleValue() - Double.valueOf(changeStr).doubleValue();
            value = df.format(dInput);
        }
        else {
            // With no change, the typed text is sent as is and the change goes out as "0.00".
            changeStr = "0.00";
        }

        // The first argument receives the net amount, the second the change.
        mListener.onOk(value, changeStr);
        dismiss();
    }

    @Override
    protected void setLayout() {
    }

    public InputMoneyDialog setMode(String payMode, String payableAmount, String discountDetail, String cardCode) {
        tv_payable_amount.setText(payableAmount);
        // payMode must be numeric or parsing throws; values above 100 take this branch, smaller
        // ones fall to the switch.
        double number = Double.parseDouble(payMode);

        if (number > 100) {
            tv_menu_name.setText(discountDetail);
            //判断是否为现金支付
            if("Cash".equals(cardCode)) {
                // Cash leaves the field empty and shows the change row so the user types the
                // amount received.
                payCash = true;
                ll_change.setVisibility(View.VISIBLE);
                return this;
            }
            // Any other card code prefills the payable amount with the cursor at the end.
            et_input_num.setText(payableAmount);
            et_input_num.setSelection(payableAmount.length());
            return this;
        }

        // Matches the exact string, so "2.0" parses to 2 but matches no case; unmatched codes
        // leave the title and field as the layout set them.
        switch (payMode) {
            case "2"://现金支付
                tv_menu_name.setText(R.string.cash);
                payCash = true;
                ll_change.setVisibility(View.VISIBLE);
                break;
            case "6"://电子券支付
                tv_menu_name.setText(R.string.coupon);
                // Coupon and bank card prefill the payable amount so OK can accept it directly.
                et_input_num.setText(payableAmount);
                et_input_num.setSelection(payableAmount.length());
                break;
            case "7"://银行卡支付
                tv_menu_name.setText(R.string.bank_card);
                et_input_num.setText(payableAmount);
                et_input_num.setSelection(payableAmount.length());
                break;
        }
        return this;
    }

    public InputMoneyDialog setOnOkClickListener(OnOkClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected void initHeightAndWidth() {
    }

    @Override
    public void show() {
        super.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // This dialog is wider, at 40% of the screen width; 1920 px gives 768 px.
        lp.width = (int) (DimensUtil.getScreenWidth(mContext) * 0.4);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public interface OnOkClickListener {
        /**
         * Receives the net amount and then the change, as built in keyPressHandler.
         */
        void onOk(String changeAmount, String feedAmount);
    }


}
