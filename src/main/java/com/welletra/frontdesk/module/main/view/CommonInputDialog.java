/*
 * Collects a code, amount or text through the on-screen KeyboardView instead of the system
 * keyboard. setMode() stores the mode and sets the title, hint and button label: 2 verification
 * code, 3 reduce amount, 4 username then password, 5 member. Key presses edit the field at the
 * cursor, and OK checks the text and passes it to OnOkClickListener before dismissing. In mode 4
 * the first OK calls onNext and turns the same dialog into the password step. builder() must run
 * before setMode() and show().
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
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

public class CommonInputDialog extends GeneralDialogViewModel<CommonInputDialog> implements View.OnClickListener{

    private TextView tv_menu_name;
    private EditText et_input_num;
    private Button btn_ok;

    /**
     * Defaults to 2; the mode decides whether "." is accepted and how OK is handled.
     */
    private int mModel = 2;
    private OnOkClickListener mListener;


    public CommonInputDialog(Context context) {
        super(context,"CommonInputDialog",R.style.DialogStyle);
    }

    @Override
    public CommonInputDialog builder() {
        if (MainScreenManager.getInstance().isMinScreen()){
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_input_mini,null);
        }else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_input,null);
        }
        tv_menu_name = (TextView)mContentView.findViewById(R.id.tv_menu_name);
        btn_ok = (Button)mContentView.findViewById(R.id.btn_ok);
        et_input_num =  (EditText) mContentView.findViewById(R.id.et_input_num);
        // Keeps the system keyboard hidden so text enters only through KeyboardView.
        et_input_num.setShowSoftInputOnFocus(false);
        KeyboardView kbv = (KeyboardView)mContentView.findViewById(R.id.kbv);
        btn_ok.setOnClickListener(this);
        kbv.setOnClickListener(new KeyboardView.OnClickListener() {
            @Override
            public void onNum(String num) {
                String old = et_input_num.getText().toString();
                // "." is accepted only in mode 3 and only once, e.g. "12" then "." gives "12.",
                // and a second "." shows a toast.
                if (".".equals(num) && (mModel != 3 || old.contains("."))) {
                    MyToast.makeText(R.string.please_input_numeric);
                }else {
                    // Inserts at the cursor, e.g. "125" with the cursor at 2 plus "0" gives "1205"
                    // with the cursor at 3; with no cursor (-1) the field is replaced by the key
                    // alone.
                    int start = et_input_num.getSelectionEnd();
                    String text = num;
                    if (start > 0) {
                        text = old.substring(0, start) + num + old.substring(start);
                    } else if (start == 0) {
                        text = num + old;
                    } else {
                        start = 0;
                    }
                    et_input_num.setText(text);
                    et_input_num.setSelection(start + num.length());
                }
            }

            @Override
            public void onDelete() {
                String old = et_input_num.getText().toString();
                if (TextUtils.isEmpty(old) || old.length() < 1) {
                    return;
                }
                // With no cursor, the last character is removed, e.g. "123" becomes "12". With
                // the cursor at the start, nothing is removed.
                int start = et_input_num.getSelectionEnd();
                if (start < 0) {
                    start = old.length();
                }
                if (start > 0) {
                    // Removes the character before the cursor, e.g. "1234" with the cursor at 2
                    // gives "134" with the cursor at 1.
                    old = old.substring(0, start - 1) + old.substring(start);
                    et_input_num.setText(old);
                    et_input_num.setSelection(start - 1);
                }
            }

            @Override
            public void onClear() {
                et_input_num.setText("");
            }
        });

        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity  = Gravity.CENTER;
        initDialog(this,true,true,params);
        return this;
    }

    @Override
    protected void initHeightAndWidth() {

    }

    @Override
    protected void setLayout() {

    }

    /**
     * Other mode values are stored but leave the labels as the layout set them.
     */
    public CommonInputDialog setMode(int model, String num){
        mModel = model;
        switch (model){
            case 2:
                tv_menu_name.setText(R.string.input_verification_code);
                // num is placed between the two string resources to form the hint.
                et_input_num.setHint(StringUtil.getString(R.string.input) + num + StringUtil.getString(R.string.phone_received_verification_code));
                btn_ok.setText(R.string.ok);
                break;
            case 3:
                tv_menu_name.setText(R.string.input_reduce_amount);
                et_input_num.setHint(R.string.inputting_reduce_amount);
                btn_ok.setText(R.string.ok);
                break;
            case 4:
                tv_menu_name.setText(R.string.input_auth_username);
                et_input_num.setHint(R.string.input_auth_username);
                btn_ok.setText(R.string.next);
                break;
            case 5:
                tv_menu_name.setText(R.string.set_member);
                et_input_num.setHint(R.string.please_input_member_hint);
                btn_ok.setText(R.string.ok);
                break;
        }
        return this;
    }

    public CommonInputDialog setOnOkClickListener(OnOkClickListener listener){
        mListener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 31% of the screen, e.g. 1920 px gives 595 px.
        params.width = (int)(DimensUtil.getScreenWidth(mContext) * 0.31);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_ok:
                String stringNum = et_input_num.getText().toString();
                // Mode 4 rejects empty input in both steps.
                if (mModel == 4){
                    if (TextUtils.isEmpty(stringNum)) {
                        MyToast.makeText(R.string.input_not_allow_null);
                        return;
                    }
                    // The step is told by the button label: "next" means the username step, and
                    // relabelling it to OK routes the following press to onOk.
                    if (btn_ok.getText().toString().equals(StringUtil.getString(R.string.next))) {
                        mListener.onNext(stringNum);
                        btn_ok.setText(R.string.ok);
                        tv_menu_name.setText(R.string.input_auth_password);
                        et_input_num.setHint(R.string.input_supervisor_password);
                        et_input_num.setText("");
                        // Changes the field's input type for the password step.
                        et_input_num.setInputType(129);
                    } else {
                        mListener.onOk(stringNum);

                        dismiss();
                    }
                }else {
                    // In the other modes a lone "." is rejected, a leading "." gets a "0" prefix,
                    // e.g. ".5" becomes "0.5", and empty input is rejected.
                    if (".".equals(stringNum)){
                        MyToast.makeText(R.string.please_input_numeric);
                        return;
                    }
                    if (stringNum.length() > 1 && ".".equals(stringNum.substring(0,1))){
                        stringNum = "0" + stringNum;
                    }
                    if(TextUtils.isEmpty(stringNum)){
                        MyToast.makeText(R.string.input_not_allow_null);
                        return;
                    }
                    mListener.onOk(stringNum);
                    dismiss();
                }

                break;
            default:
                break;
        }
    }



    /**
     * onNext is called only in mode 4's first step; onOk receives the final text in every mode.
     */
    public interface OnOkClickListener{
        void onOk(String num);
        void onNext(String str1);
    }
}
