/*
 * Collects a tip amount and a numeric entry in a centered dialog, with input from an on-screen
 * KeyboardView instead of the system soft keyboard. builder picks one of two layouts by screen
 * size and attaches focus listeners that record the active field in focusIndex. It also routes
 * keypad digits, delete and clear to that field at its cursor. setData then fills in the shipping
 * fee or switches to a tip-only mode, and the OK button passes both field texts to the registered
 * listener before closing. Calls must run in this order: builder, then setData and
 * setOnOkClickListener, then show.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import java.util.ArrayList;

public class ConfirmDispatchDialog extends GeneralDialogViewModel<ConfirmDispatchDialog> implements View.OnClickListener {
    private TextView tv_menu_name;
    private EditText et_tip_amount;
    private EditText et_input_num;
    private TextView tv_shipping_fee;
    private ArrayList<String> array = new ArrayList<>();
    /**
     * focusIndex holds one of these two values, and every keypad handler compares against them to
     * choose which EditText to edit.
     */
    private static final int TIP_AMOUNT_FOCUS = 0;
    private static final int COUPON_NO_FOCUS = 1;
    /**
     * Starts on the tip field to match the requestFocus in builder. That call runs before the
     * focus listeners are attached, so it does not set this value itself.
     */
    private int focusIndex = TIP_AMOUNT_FOCUS;
    private OnOkClickListener mListener;
    private Button btn_ok;
    private LinearLayout ll_shipping_fee;
    private LinearLayout ll_input_num;

    public ConfirmDispatchDialog(Context context) {
        super(context, "ConfirmDispatchDialog", R.style.DialogStyle);
    }

    @Override
    protected void setLayout() {

    }

    @Override
    public ConfirmDispatchDialog builder() {
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm_dispatch_mini, null);
        } else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm_dispatch, null);
        }
        ll_shipping_fee = (LinearLayout) mContentView.findViewById(R.id.ll_shipping_fee);
        ll_input_num = (LinearLayout) mContentView.findViewById(R.id.ll_input_num);
        tv_menu_name = (TextView) mContentView.findViewById(R.id.tv_menu_name);
        tv_shipping_fee = (TextView) mContentView.findViewById(R.id.tv_shipping_fee);
        btn_ok = (Button) mContentView.findViewById(R.id.btn_ok);
        et_tip_amount = mContentView.findViewById(R.id.et_tip_amount);
        // With the soft keyboard suppressed, text reaches these fields only through the
        // KeyboardView below or hardware keys.
        et_tip_amount.setShowSoftInputOnFocus(false);
        et_input_num = mContentView.findViewById(R.id.et_input_num);
        et_input_num.setShowSoftInputOnFocus(false);

        et_tip_amount.requestFocus();
        et_tip_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    focusIndex = TIP_AMOUNT_FOCUS;
                }
            }
        });
        et_input_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    focusIndex = COUPON_NO_FOCUS;
                }
            }
        });
        KeyboardView kbv = (KeyboardView) mContentView.findViewById(R.id.kbv);
        btn_ok.setOnClickListener(this);

        kbv.setOnClickListener(new KeyboardView.OnClickListener() {
            @Override
            public void onNum(String s) {
                if (focusIndex == TIP_AMOUNT_FOCUS) {
                    String text = et_tip_amount.getText().toString();
                    int index = et_tip_amount.getSelectionEnd();
                    String end;
                    if (index > 0) {
                        end = text.substring(0, index) + s + text.substring(index);
                    } else if (index == 0) {
                        end = s + text;
                    } else {
                        end = s;
                    }
                    et_tip_amount.setText(end);
                    et_tip_amount.setSelection(index + s.length());
                }

                if (focusIndex == COUPON_NO_FOCUS) {
                    String text = et_input_num.getText().toString();
                    // Unlike the tip field, the second field rejects a decimal point with a toast.
                    // It therefore only ever holds digits typed on this keypad.
                    if (!".".equals(s)) {
                        int index = et_input_num.getSelectionEnd();
                        String end;
                        if (index > 0) {
                            end = text.substring(0, index) + s + text.substring(index);
                        } else if (index == 0) {
                            end = s + text;
                        } else {
                            end = s;
                        }
                        et_input_num.setText(end);
                        et_input_num.setSelection(index + s.length());
                    } else {
                        MyToast.makeText(R.string.please_input_numeric);
                    }
                }
            }

            @Override
            public void onDelete() {
                // Deletes the character just before the cursor. For example, "123" with the cursor
                // at 2 becomes "13" with the cursor at 1.
                if (focusIndex == TIP_AMOUNT_FOCUS) {
                    String text = et_tip_amount.getText().toString();
                    if (!TextUtils.isEmpty(text) && text.length() >= 1) {
                        String start;
                        int selectionEnd = et_tip_amount.getSelectionEnd();
                        // With no selection, the last character is deleted. For example, "123"
                        // becomes "12".
                        if (selectionEnd < 0) {
                            selectionEnd = text.length();
                        }
                        // This fails only with the cursor at 0, where nothing is deleted.
                        if (selectionEnd > 0) {
                            int index = selectionEnd - 1;
                            start = text.substring(0, index) + text.substring(selectionEnd);
                            et_tip_amount.setText(start);
                            et_tip_amount.setSelection(index);
                        }
                    }
                }

                if (focusIndex == COUPON_NO_FOCUS) {
                    String text = et_input_num.getText().toString();
                    if (!TextUtils.isEmpty(text) && text.length() >= 1) {
                        String start;
                        int selectionEnd = et_input_num.getSelectionEnd();
                        if (selectionEnd < 0) {
                            selectionEnd = text.length();
                        }
                        if (selectionEnd > 0) {
                            int index = selectionEnd - 1;
                            start = text.substring(0, index) + text.substring(selectionEnd);
                            et_input_num.setText(start);
                            et_input_num.setSelection(index);
                        }
                    }
                }
            }

            @Override
            public void onClear() {
                if (focusIndex == TIP_AMOUNT_FOCUS) {
                    et_tip_amount.setText("");
                }
                if (focusIndex == COUPON_NO_FOCUS) {
                    et_input_num.setText("");
                }
            }
        });

        // Only the gravity is set before initDialog. The width is applied later in show, once the
        // window exists on screen.
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        initDialog(this, true, true, lp);
        return this;
    }

    public ConfirmDispatchDialog setData(String shippingFee, int mode) {
        // Mode 2 hides the shipping fee and second input rows and relabels the dialog for editing
        // a tip. Any other mode only writes the fee text and keeps both rows.
        if (mode == 2) {//修改小费
            ll_shipping_fee.setVisibility(View.GONE);
            ll_input_num.setVisibility(View.GONE);
            tv_menu_name.setText(R.string.zb_dispatch_update_tip);
            et_tip_amount.setHint(R.string.hint_input_tip_amount);
        } else {
            tv_shipping_fee.setText(shippingFee);
        }
        return this;
    }

    public ConfirmDispatchDialog setOnOkClickListener(OnOkClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            String tip_amount = et_tip_amount.getText().toString();
            String inputNum = et_input_num.getText().toString();
            mListener.onOk(tip_amount, inputNum);
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The width is fixed at 31% of the screen width, so a 1920-pixel-wide screen gives (int)
        // 595.2 = 595 pixels.
        p.width = (int) (DimensUtil.getScreenWidth(mContext) * 0.31);
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }

    @Override
    protected void initHeightAndWidth() {

    }

    /**
     * The second argument carries the text of et_input_num, as onClick passes it, whatever the
     * parameter is named.
     */
    public interface OnOkClickListener {
        void onOk(String tip_amount, String shipping_fee);
    }
}
