/*
 * A dispatch dialog that collects a logistics company and a tracking number and reports both to a
 * listener. The company is picked from the list passed to setData, through a nested
 * ChooseItemDialog. The number is typed on an in-dialog KeyboardView, and the system soft keyboard
 * is suppressed. Callers chain builder(), setData, setOnOkClickListener and show, and setData must
 * come before the user taps the company field because that tap walks the list. show() widens the
 * window to a fixed share of the screen width after the base show runs.
 */
package com.welletra.frontdesk.module.main.view;

import android.annotation.SuppressLint;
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
import com.welletra.frontdesk.module.main.entity.LogisticsItem;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 发货单详情
 */
@SuppressLint("InflateParams")
public class DispatchDialog extends GeneralDialogViewModel<DispatchDialog>
        implements View.OnClickListener {

    private TextView tv_logistics_company;
    private EditText et_input_num;
    private Button btn_ok;

    private OnOkClickListener mListener;

    /**
     * This is the code reported when no company has been picked.
     */
    private String mLogisticsCode = "0";
    private int mPosition = 0;

    private ArrayList<String> array = new ArrayList<>();

    /**
     * Indexed by the position returned from the chooser, which works because the chooser's names
     * are built from this list in the same order.
     */
    private List<LogisticsItem> mLogisticsList;


    public DispatchDialog(Context context) {
        super(context, "DispatchDialog", R.style.DialogStyle);
    }

    public DispatchDialog builder() {
        // 获取Dialog布局

        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_dispatch_mini, null);
        }else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_dispatch, null);
        }

        tv_logistics_company = mContentView.findViewById(R.id.tv_logistics_company);
        btn_ok = mContentView.findViewById(R.id.btn_ok);
        et_input_num = mContentView.findViewById(R.id.et_input_num);
        // With the system keyboard disabled on focus, the only ways to change the text are the
        // KeyboardView callbacks below and picking a company.
        et_input_num.setShowSoftInputOnFocus(false);
        KeyboardView keyboardView = mContentView.findViewById(R.id.kbv);

        // 设置点击事件
        tv_logistics_company.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        keyboardView.setOnClickListener(new KeyboardView.OnClickListener() {
            @Override
            public void onNum(String str) {
                String target = et_input_num.getText().toString();
                // Every key except "." is inserted at the cursor, while "." only shows a toast, so
                // the field never receives a decimal point from this keyboard.
                if (!".".equals(str)) {
                    // 获取光标索引值
                    int selectionEnd = et_input_num.getSelectionEnd();
                    // 如果有选择值，截取拼接，将输入的值加入截取字符的中间
                    if (selectionEnd > 0) {
                        // For example, with "AB12" and the cursor at 2, pressing "3" gives
                        // "AB312", and the cursor moves to 3.
                        target = target.substring(0, selectionEnd) + str + target.substring(selectionEnd);
                    }
                    // 光标在开头时，将输入的值加在前面
                    else if (selectionEnd == 0) {
                        target = str + target;
                    }
                    // 没有光标时，为输入字符串赋值
                    else {
                        // A negative selection means there is no cursor, so the whole text is
                        // replaced by the key. For example, "AB12" becomes "5", with the cursor
                        // set to 1.
                        target = str;
                        selectionEnd = 0;
                    }
                    //输入框设置值
                    et_input_num.setText(target);
                    // The cursor lands just after the inserted text, at its old index plus the
                    // key's length.
                    et_input_num.setSelection(str.length() + selectionEnd);
                } else {
                    MyToast.makeText(R.string.please_input_numeric);
                }
            }

            @Override
            public void onDelete() {
                String target = et_input_num.getText().toString();
                if (!TextUtils.isEmpty(target) && target.length() >= 1) {
                    int selectionEnd = et_input_num.getSelectionEnd();
                    // With the cursor absent, the last character is deleted. For example, "AB12"
                    // becomes "AB1" with the cursor at 3. The cursor at the start deletes nothing.
                    if (selectionEnd < 0) {
                        selectionEnd = target.length();
                    }
                    if (selectionEnd > 0) {
                        // 删除光标前的一个字符
                        et_input_num.setText(target.substring(0, selectionEnd - 1) + target.substring(selectionEnd));
                        // 设置新的索引
                        et_input_num.setSelection(selectionEnd - 1);
                    }
                }


            }

            @Override
            public void onClear() {
                // Clearing touches only the number, so the chosen company and its code remain.
                et_input_num.setText("");
            }
        });


        // Only gravity is set here, because the window width is applied later in show().
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        initDialog(this, true, true, lp);

        return this;
    }

    public DispatchDialog setData(List<LogisticsItem> logisticsList) {
        mLogisticsList = logisticsList;
        return this;
    }


    public DispatchDialog setOnOkClickListener(OnOkClickListener clickListener) {
        mListener = clickListener;

        return this;
    }


    @Override
    public void onClick(View view) {

        int id = view.getId();
        switch (id) {
            case R.id.tv_logistics_company:
                // 选择物流公司
                ArrayList<String> list = new ArrayList<>();
                // Throws if setData was never called, since the list is null until then.
                for (LogisticsItem item : mLogisticsList) {
                    list.add(item.logisticsCompany);
                }
                new ChooseItemDialog(mContext).builder()
                        .setTitle(R.string.choose_logistics_company)
                        .setList(list)
                        .setOnMyItemClickListener(new ChooseItemDialog.OnMyItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                mPosition = position;
                                mLogisticsCode = mLogisticsList.get(position).logisticsCode;
                                tv_logistics_company.setText(mLogisticsList.get(position).logisticsCompany);
                                // Choosing a company replaces anything already typed with that
                                // company's headerChars prefix. The cursor goes to the end of the
                                // prefix so that new digits follow it.
                                et_input_num.setText(mLogisticsList.get(position).headerChars);
                                et_input_num.setSelection(mLogisticsList.get(position).headerChars.length());
                            }
                        })
                        .show();

                break;
            case R.id.btn_ok:
                // 确定
                String company = tv_logistics_company.getText().toString();
                // The number is passed as typed, with no trimming or empty check.
                String number = et_input_num.getText().toString();
                mListener.onOk(mLogisticsCode, company, number);

                dismiss();
                break;
        }
    }


    @Override
    public void show() {
        super.show();

        //设置宽度
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a screen 1920 pixels wide gives 595.2, which the cast truncates to 595. The
        // height is left as set before.
        lp.width = (int) (DimensUtil.getScreenWidth(mContext) * 0.31);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    /**
     *
     * 按钮点击事件回调
     *
     */
    public interface OnOkClickListener {

        /**
         * Arguments arrive in the order code, company label text, number.
         */
        void onOk(String code, String company, String num);
    }


    /**
     * Sizing is done in show() and the layout in builder(), so this hook and initHeightAndWidth
     * are left empty.
     */
    @Override
    protected void setLayout() {

    }

    @Override
    protected void initHeightAndWidth() {

    }

}
