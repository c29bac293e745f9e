/*
 * Shows a dialog where the user picks a name from a spinner and types a number on the
 * KeyboardView, then hands both to a listener when OK is pressed. builder() must run first, since
 * it inflates the layout and finds the views that setData, show and the keyboard callbacks use.
 * setData fills the spinner from the array list, and onClick reads the chosen entry back from that
 * same list by position. The listener must be set before OK is pressed, because onClick calls it
 * without a check.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.SalesmanData;
import com.welletra.frontdesk.module.main.entity.SalesmanEntity;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import java.util.ArrayList;

public class InputCourierDialog extends GeneralDialogViewModel<InputCourierDialog> implements View.OnClickListener {
    /**
     * Backs the spinner adapter; onClick looks up the chosen name here by the spinner's position.
     */
    private ArrayList<String> array = new ArrayList<>();
    private OnOkClickListener mListener;
    private EditText et_input_num;
    private Spinner sp_courier_name;
    private Button btn_ok;


    public InputCourierDialog(Context context) {
        super(context, "InputCourierDialog", R.style.DialogStyle);
    }

    @Override
    public InputCourierDialog builder() {
        // Small screens get the compact layout; both layouts must provide the view ids looked up
        // below.
        if(MainScreenManager.getInstance().isMinScreen()) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_courier_mini, null);
        }
        else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_courier, null);
        }
        sp_courier_name = mContentView.findViewById(R.id.sp_courier_name);
        btn_ok = mContentView.findViewById(R.id.btn_ok);
        et_input_num = mContentView.findViewById(R.id.et_input_num);

        KeyboardView keyboardView = mContentView.findViewById(R.id.kbv);

        btn_ok.setOnClickListener(this);
        keyboardView.setOnClickListener(new KeyboardView.OnClickListener() {
            @Override
            public void onNum(String num) {
                String inputStr = et_input_num.getText().toString();
                // The decimal point key is refused with a toast, so only digits reach the field.
                if(!".".equals(num)) {
                    int pos = et_input_num.getSelectionEnd();
                    if(pos > 0) {
                        // Inserts at the cursor: with "123" and the cursor at 1, pressing 9 gives
                        // "1923" and the cursor moves to 2.
                        inputStr =inputStr.substring(0, pos) + num + inputStr.substring(pos);
                    }
                    else if(pos == 0) {
                        inputStr = num + inputStr;
                    }
                    else {
                        // A negative selection end means there is no cursor, so the key replaces
                        // the whole text.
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
                    // With the cursor absent, the last character is removed instead, e.g. "123"
                    // becomes "12". With the cursor at the start, nothing is removed.
                    if(pos == 0) return;
                    if(pos < 0) pos = inputStr.length();
                    // Removes the character left of the cursor: "1234" with the cursor at 2
                    // becomes "134" with the cursor at 1.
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

    public InputCourierDialog setData(SalesmanEntity salesmanEntity) {
        // Each call appends without clearing the list, so calling setData twice lists every name
        // twice. An empty data list leaves one placeholder entry, so the spinner is never empty.
        if(salesmanEntity.data.size()>0) {
            for(SalesmanData data:salesmanEntity.data) {
                array.add(data.salesName);
            }
        } else {
            array.add("未知");
        }
        ArrayAdapter adapter =new ArrayAdapter(mContext,android.R.layout.simple_spinner_item,array);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sp_courier_name.setAdapter(adapter);

        // Selects the first entry, so OK has a valid position to look up.
        sp_courier_name.setSelection(0, true);

        return this;
    }

    public InputCourierDialog setOnOkClickListener(OnOkClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected void initHeightAndWidth() {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_ok) {
            String inputNum = et_input_num.getText().toString();
            // The spinner position indexes the list the adapter shows; setData must have run, or
            // the list is empty and this lookup fails.
            mListener.onOk(array.get(sp_courier_name.getSelectedItemPosition()), inputNum);
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the window to 31% of the screen width after the base show runs, e.g. 1920 px gives
        // 595 px.
        lp.width = (int) (DimensUtil.getScreenWidth(mContext) * 0.31);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

    }

    public interface OnOkClickListener {
        /**
         * Receives the selected spinner text and the raw field text, which may be empty.
         */
        void onOk(String courierName, String inputPhoneNum);
    }


}
