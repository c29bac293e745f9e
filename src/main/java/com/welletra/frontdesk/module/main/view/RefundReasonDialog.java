/*
 * Shows a dialog where a refund reason is picked from preset phrases or typed, then returned as an
 * agreed or rejected refund. builder() inflates the layout that fits the screen size and binds the
 * views. setData(...) must come after builder(). It fills the recipient name, total and day
 * sequence, and loads the preset list chosen by status into the grid. The agree radio button later
 * swaps that list between the agree and reject presets. Tapping a preset copies it into the reason
 * box. OK checks that the box is not empty, hands reason and type to OnOkClickListener, then
 * dismisses.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.adapter.RemindOptionAdapter;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import java.util.ArrayList;
import java.util.List;

/**退款原因的对话框
 */

public class RefundReasonDialog extends GeneralDialogViewModel<RefundReasonDialog> implements View.OnClickListener{

    private TextView tv_day_seq;
    private TextView tv_recipient_name;
    private TextView tv_total;

    private RadioGroup rdg_refund_group;
    private RadioButton rb_agree_refund;
    private RadioButton rb_reject_refund;
    private EditText et_reason;
    private TextView tv_menu_name;

    private GridView gv_regularly_reason;

    private Button btn_ok;


    private RemindOptionAdapter regularlyAdapter;

    private OnOkClickListener mListener;

    /**
     * Preset phrases behind the current grid adapter. Each reload replaces the list and the
     * adapter together. The grid click listeners read this field when the click happens, so a
     * click always indexes the list that is currently shown.
     */
    private List<String> regularly;


    public RefundReasonDialog(Context context) {
        super(context, "RefundReasonDialog", R.style.DialogStyle);
    }

    @Override
    public RefundReasonDialog builder() {

        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_refund_reason_mini, null);
        } else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_refund_reason, null);
        }

        tv_menu_name = (TextView) mContentView.findViewById(R.id.tv_menu_name);
        rdg_refund_group = (RadioGroup)mContentView.findViewById(R.id.rdg_refund_group);
        rb_agree_refund = (RadioButton) mContentView.findViewById(R.id.rb_agree_refund);
        rb_reject_refund = (RadioButton) mContentView.findViewById(R.id.rb_reject_refund);
        et_reason = (EditText) mContentView.findViewById(R.id.et_reason);

        gv_regularly_reason = (GridView) mContentView.findViewById(R.id.gv_regularly_reason);

        tv_day_seq = (TextView) mContentView.findViewById(R.id.tv_day_seq);
        tv_recipient_name = (TextView) mContentView.findViewById(R.id.tv_recipient_name);
        tv_total = (TextView) mContentView.findViewById(R.id.tv_total);

        btn_ok = (Button) mContentView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);

        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        initDialog(this, true, true, lp);

        return this;
    }

    /**
     * Needs builder() first, since every view used here is bound there. For example, status 3
     * loads the agree presets and shows the radio group, status 1 loads the agree presets with the
     * group left as laid out, and any other status, such as 2, loads the reject presets.
     */
    public RefundReasonDialog setData(String receipientName, String receipientTotal, String dayseq, int status){

        tv_day_seq.setText(dayseq);//设置日序号的显示
        tv_recipient_name.setText(receipientName);//设置收件人名称的显示
        // The currency string is prefixed to the total as given, with no formatting, so "12.5"
        // stays "12.5".
        tv_total.setText(StringUtil.getString(R.string.currency_char) + receipientTotal);

        String []refundArray;
        if (status == 1 || status == 3) {
            refundArray = mContext.getResources().getStringArray(R.array.agree_refund_reason_array);
            if(status == 3){
                rdg_refund_group.setVisibility(View.VISIBLE);
            }
            tv_menu_name.setText(R.string.agree_refund_reason);
        } else {
            refundArray = mContext.getResources().getStringArray(R.array.reject_refund_reason_array);
            tv_menu_name.setText(R.string.reject_refund_reason);
        }
        // Copies the resource array into a list, the form RemindOptionAdapter is built from.
        regularly = new ArrayList<>();
        for (int i = 0; i < refundArray.length; i++) {
            regularly.add(refundArray[i]);
        }
        regularlyAdapter = new RemindOptionAdapter(mContext, regularly);
        gv_regularly_reason.setAdapter(regularlyAdapter);
        // A preset tap highlights that cell and overwrites the reason box with its phrase; the
        // text can still be edited before OK.
        gv_regularly_reason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long row) {
                regularlyAdapter.setSelectedPosition(pos);

                et_reason.setText(regularly.get(pos));
            }
        });

        // When checked, loads the agree presets. When unchecked, for example because the reject
        // button was picked in the same group, it loads the reject presets. Each swap builds a
        // fresh adapter, so any earlier preset highlight is dropped, while the reason box keeps
        // its text.
        rb_agree_refund.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener(){ //radioButton的处理事件
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {

                if (arg1) {
                    tv_menu_name.setText(R.string.agree_refund_reason);
                    String[] refundArray = mContext.getResources().getStringArray(R.array.agree_refund_reason_array);
                    regularly = new ArrayList<>();
                    for (int i = 0; i < refundArray.length; i++) {
                        regularly.add(refundArray[i]);
                    }
                    regularlyAdapter = new RemindOptionAdapter(mContext, regularly);
                    gv_regularly_reason.setAdapter(regularlyAdapter);
                    gv_regularly_reason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long row) {
                            regularlyAdapter.setSelectedPosition(pos);

                            et_reason.setText(regularly.get(pos));
                        }
                    });
                }else{
                    tv_menu_name.setText(R.string.reject_refund_reason);
                    String[] refundArray = mContext.getResources().getStringArray(R.array.reject_refund_reason_array);
                    regularly = new ArrayList<>();
                    for (int i = 0; i < refundArray.length; i++) {
                        regularly.add(refundArray[i]);
                    }
                    regularlyAdapter = new RemindOptionAdapter(mContext, regularly);
                    gv_regularly_reason.setAdapter(regularlyAdapter);
                    gv_regularly_reason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long row) {
                            regularlyAdapter.setSelectedPosition(pos);

                            et_reason.setText(regularly.get(pos));
                        }
                    });
                }

            }
        });


        return this;
    }

    public RefundReasonDialog setOnOkClickListener(OnOkClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // An empty reason shows a toast and returns before dismiss(), so the dialog stays open
            // for input.
            case R.id.btn_ok:
                String reason = et_reason.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    MyToast.makeText(R.string.input_not_allow_null);
                    return;
                }
                // Type is "reject" only while the reject button is checked; every other state,
                // including a hidden radio group, reports "agree".
                String type = rb_reject_refund.isChecked()? "reject" : "agree";

                mListener.onOk(reason, type);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        // The window is resized after super.show(). At that point the dialog's window is in place,
        // and the new attributes override the ones given in builder().
        super.show();

        final Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = DimensUtil.getScreenWidth(mContext);
        double factor;
        factor = 0.5;
        // Half the screen width, truncated by the int cast: a 1081 px screen gives 540.
        lp.width = (int) (width * factor);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    /**
     * Callback for the OK button; type is either "reject" or "agree".
     */
    public interface OnOkClickListener {
        void onOk(String reason, String type);
    }


    @Override
    protected void initHeightAndWidth() {

    }

    @Override
    protected void setLayout() {

    }
}
