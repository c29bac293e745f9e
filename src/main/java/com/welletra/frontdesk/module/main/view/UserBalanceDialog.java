/*
 * Builds a centred dialog where a member code is entered, that member's shop balance is looked up
 * from the server, and an amount no larger than the payable amount is confirmed to a listener
 * together with the member id. Typing comes from an on-screen MiniKeyboard or a hardware keyboard
 * instead of the soft keyboard. focusIndex, kept current by the two fields' focus listeners,
 * decides which field each keyboard key edits. Leaving the member-code field with non-empty text
 * starts the lookup, whose result fills the member fields and pre-fills the amount. Enter, down or
 * the keyboard's OK first move focus to the amount and then confirm it. builder() must run before
 * setMode or show, since it assigns every view.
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
import android.widget.EditText;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.module.main.entity.UserShopBalanceEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.NumericUtil;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 用户余额页面
 *
 */
public class UserBalanceDialog extends GeneralDialogViewModel<UserBalanceDialog> {

    /**
     * Values of focusIndex naming the field that the on-screen keyboard edits.
     */
    private static final int USER_CODE_FOCUS = 0;
    private static final int PAY_FOCUS = 1;

    /**
     * Starts on the member-code field, matching the requestFocus call in builder().
     */
    private int            focusIndex = USER_CODE_FOCUS;
    private TextView       tv_user_code;
    private TextView       tv_user_name;
    private TextView       tv_user_phone;
    private TextView       tv_user_balance;
    private TextView       tv_user_points;
    private TextView       tv_menu_name;
    private TextView       tv_payable_amount;
    private EditText       et_input_num;
    private TextView       tv_balance_amount;
    private EditText       et_input_user_code;
    private OnOkClickListener mListener;
    private String balanceId;
    /**
     * Set by a successful lookup and passed to the listener on confirm; null before any successful
     * lookup and empty after clearMember.
     */
    private String memberId;

    public UserBalanceDialog(Context context) {
        super(context,"UserBalanceDialog", R.style.DialogStyle);
    }

    @Override
    protected void initHeightAndWidth() {

    }

    @Override
    protected void setLayout() {

    }


    @Override
    public UserBalanceDialog builder() {
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_user_balance_mini, null);
        } else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_user_balance, null);
        }
        tv_user_code = mContentView.findViewById(R.id.tv_user_code);
        tv_user_name = mContentView.findViewById(R.id.tv_user_name);
        tv_user_phone = mContentView.findViewById(R.id.tv_user_phone);
        tv_user_balance = mContentView.findViewById(R.id.tv_user_balance);
        tv_user_points = mContentView.findViewById(R.id.tv_user_points);
        tv_menu_name = mContentView.findViewById(R.id.tv_menu_name);
        tv_payable_amount = mContentView.findViewById(R.id.tv_payable_amount);
        et_input_num = mContentView.findViewById(R.id.et_input_num);
        // The soft keyboard is suppressed, so input comes only from the MiniKeyboard or a hardware
        // keyboard.
        et_input_num.setShowSoftInputOnFocus(false);
        et_input_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusIndex = PAY_FOCUS;
                }
            }
        });
        tv_balance_amount = mContentView.findViewById(R.id.tv_balance_amount);
        et_input_user_code = mContentView.findViewById(R.id.et_input_user_code);
        et_input_user_code.setShowSoftInputOnFocus(false);
        // The member-code field gets focus first, so the initial focusIndex matches the focused
        // field.
        et_input_user_code.requestFocus();
        et_input_user_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusIndex = USER_CODE_FOCUS;
                } else {
                    // Losing focus, for example when Enter moves focus to the amount, triggers the
                    // lookup; blank or whitespace-only text is ignored.
                    String userCode = et_input_user_code.getText().toString().trim();
                    if (!"".equals(userCode)) {
                        showUserBalance(userCode);
                    }
                }
            }
        });
        et_input_user_code.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Enter or down on key down moves focus to the amount field, whose focus
                    // change then starts the lookup; returning true stops the default key
                    // handling.
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        et_input_num.requestFocus();
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    et_input_num.requestFocus();
                    return true;
                }
                return false;
            }
        });
        et_input_num.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The same keys on the amount field confirm through keyPressHandler instead of
                    // moving focus.
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        keyPressHandler();
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    keyPressHandler();
                    return true;
                }
                return false;
            }
        });
        MiniKeyboard kbv = mContentView.findViewById(R.id.kbv);
        kbv.setOnClickListener(new MiniKeyboard.OnClickListener() {
            @Override
            public void onNum(String num) {
                // Inserts the digit at the cursor; e.g. "12.5" with cursor 2 and num "3" gives
                // prev "12", next ".5", text "123.5" and cursor 3.
                if (focusIndex == PAY_FOCUS) {
                    String editStr = et_input_num.getText().toString();// 原来EditText的字符串
                    int pos = et_input_num.getSelectionEnd();
                    if (pos > 0) {
                        String prev = editStr.substring(0, pos);
                        String next = editStr.substring(pos);
                        editStr = prev + num + next;// 重新组合字符串
                    } else if (pos == 0) {
                        editStr = num + editStr;
                    } else {
                        editStr = num;
                    }
                    // The new text is kept only if one of the two NumericUtil checks accepts it;
                    // otherwise a toast is shown and the field keeps its old text.
                    if (NumericUtil.isDecimalHead(editStr) || NumericUtil.isNumeric(editStr)) {
                        et_input_num.setText(editStr);
                        et_input_num.setSelection(pos + num.length());
                    } else {
                        MyToast.makeText(R.string.please_input_numeric);
                    }
                }
                // The member-code field takes any key text without validation, using the same
                // cursor splice.
                if (focusIndex == USER_CODE_FOCUS) {
                    String editStr = et_input_user_code.getText().toString();// 原来EditText的字符串
                    int pos = et_input_user_code.getSelectionEnd();
                    if (pos > 0) {
                        String prev = editStr.substring(0, pos);
                        String next = editStr.substring(pos);
                        editStr = prev + num + next;// 重新组合字符串
                    } else if (pos == 0) {
                        editStr = num + editStr;
                    } else {
                        editStr = num;
                    }
                    et_input_user_code.setText(editStr);
                    et_input_user_code.setSelection(pos + num.length());
                }
            }

            @Override
            public void onDelete() {
                if (focusIndex == PAY_FOCUS) {
                    String editStr = et_input_num.getText().toString();// 原来EditText的字符串
                    if (!TextUtils.isEmpty(editStr) && editStr.length() >= 1) {
                        int pos = et_input_num.getSelectionEnd();// 字符串编辑点位置
                        // No cursor deletes the last character instead, e.g. "123" with cursor -1
                        // gives "12". A cursor at the start deletes nothing.
                        if (pos < 0) {
                            pos = editStr.length();
                        }
                        // Deletes the character before the cursor; e.g. "12.5" with cursor 3 gives
                        // prev "12", next "5", text "125" and cursor 2.
                        if (pos > 0) {
                            String prev = editStr.substring(0, pos - 1);
                            String next = editStr.substring(pos);
                            editStr = prev + next;// 重新组合字符串
                            et_input_num.setText(editStr);
                            et_input_num.setSelection(pos - 1);
                        }
                    }
                }
                // Member-code deletion follows the same cursor rules as the amount field above.
                if (focusIndex == USER_CODE_FOCUS) {
                    String editStr = et_input_user_code.getText().toString();// 原来EditText的字符串
                    if (!TextUtils.isEmpty(editStr) && editStr.length() >= 1) {
                        int pos = et_input_user_code.getSelectionEnd();// 字符串编辑点位置
                        if (pos < 0) {
                            pos = editStr.length();
                        }
                        if (pos > 0) {
                            String prev = editStr.substring(0, pos - 1);
                            String next = editStr.substring(pos);
                            editStr = prev + next;// 重新组合字符串
                            et_input_user_code.setText(editStr);
                            et_input_user_code.setSelection(pos - 1);
                        }
                    }
                }
            }

            @Override
            public void onClear() {
                // Clear empties only the field that has focus.
                if (focusIndex == PAY_FOCUS) {
                    et_input_num.setText("");
                }
                if (focusIndex == USER_CODE_FOCUS) {
                    et_input_user_code.setText("");
                }
            }

            @Override
            public void onCancel() {
                dismiss();
            }

            @Override
            public void onOk() {
                // OK on the keyboard behaves like Enter: it moves focus to the amount, or confirms
                // the amount.
                keyPressHandler();
            }
        });

        // Only gravity is set here; show() applies the width.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        initDialog(this, true, true, params);
        return this;
    }

    /**
     * On the member-code field it only moves focus to the amount with the cursor at the end, which
     * in turn starts the lookup; on the amount field it validates the amount and confirms it.
     */
    private void keyPressHandler() {
        if (focusIndex == USER_CODE_FOCUS) {
            et_input_num.requestFocus();
            et_input_num.setSelection(et_input_num.length());
        } else {
            String amount = et_input_num.getText().toString();// 输入的金额
            // An empty amount is rejected with a toast and the dialog stays open.
            if (TextUtils.isEmpty(amount)) {
                MyToast.makeText(R.string.input_not_allow_null);
                return;
            }
            // Both texts are compared as doubles; e.g. payable "30.00" accepts "25" and rejects
            // "35", and an equal amount passes.
            if (Double.valueOf(tv_payable_amount.getText().toString()) < Double.valueOf(amount)) {
                MyToast.makeText(R.string.input_amount_must_be_payable_amount_or_less);
                return;
            }
            // The listener gets the amount text as typed and the memberId left by the last lookup;
            // only then does the dialog close.
            mListener.onOk(amount, memberId);
            dismiss();
        }
    }

    /**
     * Must be called after builder(); the payable amount set here caps the confirmed amount and
     * the lookup's pre-fill. Only pType "4" changes the title text; other values leave it as it
     * is.
     */
    public UserBalanceDialog setMode(String pType, String payableAmount) {
        tv_payable_amount.setText(payableAmount);
        switch (pType) {
            case "4":
                tv_menu_name.setText(R.string.user_balance);
                break;
        }
        return this;
    }

    private void showUserBalance(String clientNum) {
        // The request runs on the IO scheduler and its callbacks on the main thread, so the views
        // can be updated directly inside them.
        NetManager.getNetService().memberShopBalance("1", clientNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasyPaySubscriber<UserShopBalanceEntity>(null) {
                    @Override
                    protected void onSuccess(UserShopBalanceEntity data) {
                        // A member counts as missing only when both the card number and the phone
                        // are empty strings; focus then returns to the member-code field and
                        // earlier data is cleared.
                        if ("".equals(data.memCardNo) && "".equals(data.phoneNumber)) {
                            MyToast.makeText(R.string.user_not_exist_retry_again);
                            et_input_user_code.requestFocus();
                            clearMember();
                        } else {
                            balanceId = data.id;
                            memberId = data.memberId;
                            tv_user_code.setText(data.memCardNo);
                            tv_user_name.setText(data.nickname);
                            tv_user_phone.setText(data.phoneNumber);
                            tv_user_balance.setText(data.balance);
                            tv_user_points.setText(data.points);
                            tv_balance_amount.setText(data.balance);
                            // Pre-fills the amount with the smaller of balance and payable amount;
                            // e.g. payable "35" with balance "20" gives "20", with balance "50"
                            // gives "35".
                            if (Double.valueOf(data.balance) < Double.valueOf(tv_payable_amount.getText().toString())) {
                                et_input_num.setText(data.balance);
                            } else {
                                et_input_num.setText(tv_payable_amount.getText().toString());
                            }
                            // The cursor goes to the end so further digits append.
                            et_input_num.setSelection(et_input_num.length());
                        }
                    }

                    @Override
                    protected void onFail(String errCode, String errMsg, Object o) {
                        // On failure the server message is shown and the member fields and the
                        // amount are cleared so no earlier member's data remains.
                        MyToast.makeText(errMsg);
                        clearMember();
                    }
                });
    }

    /**
     * Clears the member fields and the amount, so no earlier member's data remains.
     */
    private void clearMember() {
        balanceId = "";
        memberId = "";
        tv_user_code.setText("");
        tv_user_name.setText("");
        tv_user_phone.setText("");
        tv_user_balance.setText("");
        tv_user_points.setText("");
        tv_balance_amount.setText("");
        et_input_num.setText("");
    }

    public UserBalanceDialog setOnOkClickListener(OnOkClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Width is set after super.show(): 61% of the screen width on mini screens, 51% otherwise,
        // truncated; e.g. 1280 px gives 780 or 652.
        if (MainScreenManager.getInstance().isMinScreen()) {
            params.width = (int) (DimensUtil.getScreenWidth(mContext) * 0.61);
        } else {
            params.width = (int) (DimensUtil.getScreenWidth(mContext) * 0.51);
        }
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
    }

    /**
     * Receives the confirmed amount text and the member id from the lookup.
     */
    public interface OnOkClickListener {
        void onOk(String amount, String memberId);
    }
}
