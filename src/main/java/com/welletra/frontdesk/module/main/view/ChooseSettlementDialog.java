/*
 * Shows one block per SettlementData record and returns the records still checked when OK is
 * pressed. Each block is a checkbox, checked by default and labelled with the payment number and
 * paid time, above a three-column grid of that record's settlement items. builder() inflates the
 * layout and finds ll_remark and the OK button; setData then builds every block in code and
 * appends it to ll_remark. checkBoxList is filled in the same loop that walks mData, so index i of
 * one matches index i of the other, and getChooseList relies on that pairing. show() widens the
 * window to 38 percent of the screen width.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.adapter.SettlePaidAdapter;
import com.welletra.frontdesk.module.main.entity.SettlementData;
import com.welletra.frontdesk.module.main.entity.SettlementItem;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.view.GeneralDialogViewModel;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ChooseSettlementDialog extends GeneralDialogViewModel<ChooseSettlementDialog> implements View.OnClickListener {

    private List<SettlementData> mData;
    private AutoLinearLayout ll_remark;
    private Button btn_ok;
    private OnOkClickListener mListener;
    private List<Boolean> mCheckList;
    /**
     * One checkbox per record, in the same order as mData.
     */
    private List<CheckBox> checkBoxList;
    private List<SettlementItem> settlementItemList = new ArrayList<>();

    public ChooseSettlementDialog(Context context) {
        super(context, "ChooseSettlementDialog", R.style.DialogStyle);
    }

    @Override
    protected void setLayout() {
    }

    @Override
    protected void initHeightAndWidth() {
    }

    @Override
    public ChooseSettlementDialog builder() {
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_settlement_mini, null);
        } else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_settlement, null);
        }

        ll_remark = (AutoLinearLayout) mContentView.findViewById(R.id.ll_remark);
        btn_ok = (Button) mContentView.findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(this);

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        initDialog(this, true, true, lp);
        return this;
    }

    public ChooseSettlementDialog setData(List<SettlementData> data) {
        mData = data;
        mCheckList = new ArrayList<>();
        checkBoxList = new ArrayList<>();
        CheckBox checkBox;
        // With a null list no rows are added.
        if (mData != null) {
            for (int index = 0; index < mData.size(); index++) {
                SettlementData ob = mData.get(index);
                LinearLayout linearLayout = new LinearLayout(mContext);
                AutoLinearLayout.LayoutParams lp = new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.WRAP_CONTENT, AutoLinearLayout.LayoutParams.WRAP_CONTENT);

                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Each record's row gets 40 on the left, top and right and no bottom margin; the
                // grid below adds its own 10 on top.
                lp.setMargins(40, 40, 40, 0);
                linearLayout.setLayoutParams(lp);
                checkBox = new CheckBox(mContext);
                lp = new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.WRAP_CONTENT, AutoLinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 0, 0);
                checkBox.setLayoutParams(lp);
                // Every record starts selected, so pressing OK without touching anything returns
                // all records.
                checkBox.setChecked(true);
                linearLayout.addView(checkBox);
                mCheckList.add(true);
                checkBoxList.add(checkBox);

                TextView textView = new TextView(mContext);
                lp = new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.WRAP_CONTENT, AutoLinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(10, 0, 0, 0);
                textView.setLayoutParams(lp);
                // setTextSize with a bare number uses scaled pixels, so the label is 20sp.
                textView.setTextSize(20);
                textView.setText(StringUtil.getString(R.string.payment_no_colon) + ob.recTradeNo + "\n" + StringUtil.getString(R.string.paid_time_colon) + ob.tradeTime);
                linearLayout.addView(textView);

                // The row is added before its grid, so ll_remark alternates row, grid, row, grid
                // in record order.
                ll_remark.addView(linearLayout);
                GridView gv = new GridView(mContext);
                AutoLinearLayout.LayoutParams lp2 = new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.MATCH_PARENT, AutoLinearLayout.LayoutParams.WRAP_CONTENT);
                lp2.setMargins(30, 10, 30, 30);
                gv.setLayoutParams(lp2);
                gv.setNumColumns(3);
                gv.setHorizontalSpacing(20);
                gv.setVerticalSpacing(20);
                ll_remark.addView(gv);

                // The grid shows the item list of this record only.
                settlementItemList = ob.settlementItemList;
                gv.setAdapter(new SettlePaidAdapter(mContext, settlementItemList));
            }
        }
        return this;
    }

    /**
     * Walks mData and checkBoxList together by index and keeps the records whose box is checked,
     * in their original order: with three records and only the second unchecked, it returns the
     * first and third. It reads the boxes at call time, so it needs setData to have run first.
     */
    public List<SettlementData> getChooseList() {
        List<SettlementData> choose = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (checkBoxList.get(i).isChecked()) {
                choose.add(mData.get(i));
            }
        }
        return choose;
    }


    public ChooseSettlementDialog setOnOkClickListener(OnOkClickListener listener) {
        mListener = listener;
        return this;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                List<SettlementData> choose = getChooseList();
                // The listener receives the checked records, possibly an empty list, before the
                // dialog closes; it must be set before OK can be pressed.
                mListener.onOk(choose);
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 38 percent of the screen width, truncated to whole pixels, applied after the base
        // show().
        lp.width = (int) (DimensUtil.getScreenWidth(mContext) * 0.38);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    public interface OnOkClickListener {
        void onOk(List<SettlementData> mList);
    }

}
