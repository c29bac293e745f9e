/*
 * Shows a dialog for answering one of an order's reminders and returns the chosen reminder id,
 * reply type and reply text. A spinner lists each reminder's creation time. A grid of reply
 * options and a grid of stock phrases both fill the reply text box. builder() binds the views and
 * loads the stock phrases. setData(...) loads the reply options, which depend on source, and fills
 * the spinner from data. OK needs a selected reminder and non-empty text before it calls
 * OnOkClickListener and dismisses.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.adapter.RemindOptionAdapter;
import com.welletra.frontdesk.module.main.entity.OrderRemindEntity;
import com.welletra.frontdesk.module.main.entity.ReplyType;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.TimeUtils;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import java.util.ArrayList;
import java.util.List;

/**回复提醒的对话框
 */

public class RemindReplyDialog extends GeneralDialogViewModel<RemindReplyDialog> implements View.OnClickListener{

    private EditText et_reply_content;
    private GridView gv_reply_option;
    private Spinner sp_remind_time;
    private GridView gv_regularly_reply;

    private Button btn_ok;

    private RemindOptionAdapter optionAdapter;
    private RemindOptionAdapter regularlyAdapter;

    private OnOkClickListener mListener;

    private List<String> options;
    private List<String> regularly;

    /**
     * Chooses the option format: "1" uses plain strings and a 1-based position as the type; any
     * other value uses typed templates.
     */
    private String mSource = "1" ;

    /**
     * Reminders in the order given to setData; the spinner position indexes into this list.
     */
    private List<OrderRemindEntity.RemindData> mData;

    /**
     * Spinner labels, one formatted creation time appended per reminder by setData.
     */
    private ArrayList<String> array = new ArrayList<String>();


    public RemindReplyDialog(Context context) {
        super(context, "RemindReplyDialog", R.style.DialogStyle);
    }
    /**
     * Parallel to options by index when source is not "1"; each setData call appends to it.
     */
    List<ReplyType> mReplyType = new ArrayList<>();

    @Override
    public RemindReplyDialog builder() {

        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_remind_reply_mini, null);
        } else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_remind_reply, null);
        }

        et_reply_content = (EditText) mContentView.findViewById(R.id.et_reply_content);
        gv_reply_option = (GridView) mContentView.findViewById(R.id.gv_reply_option);
        gv_regularly_reply = (GridView) mContentView.findViewById(R.id.gv_regularly_reply);
        sp_remind_time = (Spinner) mContentView.findViewById(R.id.sp_remind_time);

        btn_ok = (Button) mContentView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);

        String[] regularlyReply = mContext.getResources().getStringArray(R.array.regularly_reply_array);
        regularly = new ArrayList<>();
        for (int i = 0; i < regularlyReply.length; i++) {
            regularly.add(regularlyReply[i]);
        }


        regularlyAdapter = new RemindOptionAdapter(mContext, regularly);
        gv_regularly_reply.setAdapter(regularlyAdapter);
        // A stock phrase only overwrites the text box; the reply type still comes from the option
        // grid's selection.
        gv_regularly_reply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long row) {
                regularlyAdapter.setSelectedPosition(pos);

                et_reply_content.setText(regularly.get(pos));
            }
        });



        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        initDialog(this, true, true, lp);

        return this;
    }

    public RemindReplyDialog setData(List<OrderRemindEntity.RemindData> data, String source){
        mSource = source;
        String[] replyOption;
        if ("1".equals(mSource)) {
            replyOption = mContext.getResources().getStringArray(R.array.reply_option_array);
        } else {
            replyOption = mContext.getResources().getStringArray(R.array.reply_type_array);
        }

        options = new ArrayList<>();
        for (int i = 0; i < replyOption.length; i++) {
            if ("1".equals(mSource)) {
                options.add(replyOption[i]);
            } else {
                // Each entry must hold "type@content"; otherwise replyTemplate[1] throws. For
                // example, "2@On its way" gives type "2" and the option text "On its way".
                String []replyTemplate = replyOption[i].split("@");
                ReplyType replyT = new ReplyType.Builder().type(replyTemplate[0]).content(replyTemplate[1]).build();
                mReplyType.add(replyT);
                options.add(replyTemplate[1]);
            }
        }

        optionAdapter = new RemindOptionAdapter(mContext, options);
        gv_reply_option.setAdapter(optionAdapter);
        // The first option starts selected and its text is prefilled. This needs at least one
        // option, or options.get(0) throws.
        optionAdapter.setSelectedPosition(0);
        et_reply_content.setText(options.get(0));
        gv_reply_option.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long row) {
                optionAdapter.setSelectedPosition(pos);
                // The option at position 3 clears the box instead of copying its text.
                if (pos == 3) {
                    et_reply_content.setText("");
                } else {
                    et_reply_content.setText(options.get(pos));
                }
                // Removes any stock-phrase highlight, since the box now holds option text.
                regularlyAdapter.setSelectedPosition(-1);
            }
        });
        mData = data;
        if(data.size() > 0){
            for(OrderRemindEntity.RemindData d : data){
                // create_time is parsed as seconds and multiplied by 1000 to get the milliseconds
                // stampToDate expects. A non-numeric value throws here.
                String dataCreatedTime = TimeUtils.stampToDate(Long.parseLong(d.create_time) * 1000);
                array.add(dataCreatedTime);
            }
        }

        ArrayAdapter<String> arrAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, array);
        arrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sp_remind_time.setAdapter(arrAdapter);


        // With an empty data list the spinner has no item. getSelectedItemPosition() then returns
        // -1, which onClick checks.
        sp_remind_time.setSelection(0,true);

        return this;
    }

    public RemindReplyDialog setOnOkClickListener(OnOkClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                int remindPos = sp_remind_time.getSelectedItemPosition();
                // No reminder is selected, so OK does nothing and the dialog stays open.
                if (remindPos < 0) {
                    return;
                }
                String remindId = mData.get(remindPos).remindId;
                String replyType;
                if ("1".equals(mSource)) {
                    // With source "1" the type is the option position plus one, so the third
                    // option (position 2) gives "3".
                    replyType = String.valueOf(optionAdapter.getSelectedPosition() + 1);
                } else {
                    replyType = mReplyType.get(optionAdapter.getSelectedPosition()).type;
                }
                String replyContent = et_reply_content.getText().toString();

                // An empty reply shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(replyContent)) {
                    MyToast.makeText(R.string.input_not_allow_null);
                    return;
                }

                mListener.onOk(remindId, replyType, replyContent);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();

        final Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = DimensUtil.getScreenWidth(mContext);
        double factor;
        factor = 0.6;
        // 60% of the screen width, truncated: 1920 px gives 1152.
        lp.width = (int) (width * factor);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public interface OnOkClickListener {
        void onOk(String remindId, String replyType, String replyContent);
    }


    @Override
    protected void initHeightAndWidth() {

    }

    @Override
    protected void setLayout() {

    }
}
