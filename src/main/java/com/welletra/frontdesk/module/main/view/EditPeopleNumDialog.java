/*
 * Shows a centered dialog for entering a people count through an on-screen keypad, then hands the
 * entered text to a caller-supplied listener. builder() must run first, because it does all of the
 * setup. It inflates the small-screen or normal layout and looks up the views that every setter
 * uses. It also wires the keypad and the save button and configures the window. The keypad
 * callbacks edit the text field directly around its caret, and the save click reads that field
 * back, rejecting an empty value with a toast.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

/**
 * 编辑人数
 */
public class EditPeopleNumDialog extends GeneralDialogViewModel<EditPeopleNumDialog> implements View.OnClickListener {

    private EditText et_input_num;
    private Button btn_save; //提交按钮
    private TextView tv_title;
    /**
     * Receives the text on save; set it through setOnBtnClick before the save button is pressed,
     * since onClick calls it without a null check.
     */
    private OnBtnClickListener mBtnClicklistener;

    public EditPeopleNumDialog(Context context) {
        super(context, "EditPeopleNumDialog", R.style.SingleDialogStyle);
    }

    @Override
    public EditPeopleNumDialog builder() {
        // view
        if (MainScreenManager.getInstance().isMinScreen()) {
            // Small screens get the compact layout variant; both layouts must define the same view
            // ids, because the lookups below are shared.
            mContentView = View.inflate(mContext, R.layout.dialog_edit_people_num_mini, null);
        } else {
            mContentView = View.inflate(mContext, R.layout.dialog_edit_people_num, null);
        }
        tv_title = (TextView) mContentView.findViewById(R.id.tv_title);
        et_input_num = (EditText) mContentView.findViewById(R.id.et_input_num);
        // Stops the system soft keyboard from appearing on focus, so the layout's own keypad
        // writes the digits while the caret still works for positioned inserts.
        et_input_num.setShowSoftInputOnFocus(false);
        btn_save = (Button) mContentView.findViewById(R.id.btn_save);

        KeyboardView kbv = (KeyboardView) mContentView.findViewById(R.id.kbv);

        kbv.setOnClickListener(new KeyboardView.OnClickListener() {
            @Override
            public void onNum(String num) {
                String editText_Content = et_input_num.getText().toString();
                // A decimal point is dropped because a people count is whole; any other key text
                // is inserted at the caret.
                if (".".equals(num)) {
                    // 人数不允许输入小数点
                } else {
                    String newTxt = num;
                    // getSelectionEnd is the caret and is -1 when the field has no selection; then
                    // neither branch runs and the key text replaces the whole content. Example:
                    // "12" with caret 1 and key "5" gives "152".
                    int pos = et_input_num.getSelectionEnd();
                    if (pos > 0) {
                        newTxt = editText_Content.substring(0, pos) + newTxt + editText_Content.substring(pos);
                    } else if (pos == 0) {
                        newTxt = newTxt + editText_Content;
                    }
                    et_input_num.setText(newTxt);

                    // Moves the caret just past the inserted text, so for "152" above it lands at
                    // 2 and consecutive keys type left to right.
                    et_input_num.setSelection(pos + num.length());
                }
            }

            @Override
            public void onDelete() {
                String txt = et_input_num.getText().toString();
                if (!TextUtils.isEmpty(txt)) {
                    if (txt.length() >= 1) {
                        int pos = et_input_num.getSelectionEnd();
                        // With no caret, delete removes the last character instead. For example,
                        // "123" with caret -1 becomes "12". With caret 0 nothing is removed.
                        if (pos < 0) pos = txt.length();
                        if (pos > 0) {
                            int position = pos - 1;
                            // Removes the character before the caret and leaves the caret in the
                            // gap. Example: "152" with caret 2 gives "12" with caret 1.
                            String newtxt = txt.substring(0, position) + txt.substring(pos);
                            et_input_num.setText(newtxt);

                            et_input_num.setSelection(position);
                        }
                    }
                }
            }

            @Override
            public void onClear() {
                // Clears the whole field regardless of where the caret is.
                et_input_num.setText("");
            }

        });

        btn_save.setOnClickListener(this);

        // 设置dialog属性
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is sized to its content and centered; these attributes are set before
        // initDialog, which is passed the same object.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        // 设置dialog属性
        initDialog(this, true, true, lp);

        return this;
    }

    /**
     * The setters below write into views found in builder(), so they only work after builder() has
     * run; each returns this for chaining.
     */
    public EditPeopleNumDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public EditPeopleNumDialog setEtHint(String hint){
        et_input_num.setHint(hint);
        return this;
    }

    public EditPeopleNumDialog setOnBtnClick(OnBtnClickListener listener) {
        mBtnClicklistener = listener;
        return this;
    }

    @Override
    public void show() {
        // Shows only when a context was supplied; with a null context the call does nothing.
        if (mContext != null) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Sends the raw text, not a parsed number, so the listener does any conversion. An
                // empty field shows a toast and leaves the dialog open; otherwise the dialog
                // closes after the listener returns.
                String inputNum = et_input_num.getText().toString();
                if (!TextUtils.isEmpty(inputNum)) {
                    mBtnClicklistener.onSave(inputNum);
                    dismiss();
                } else {
                    MyToast.makeText(R.string.input_not_allow_null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callback for the save button, receiving the count exactly as typed.
     */
    public interface OnBtnClickListener {
        void onSave(String peopleNum);
    }

    @Override
    protected void initHeightAndWidth() {

    }

    @Override
    protected void setLayout() {

    }
}
