/*
 * Shows a titled list of plain strings in a wrap-content dialog, reports the index of the row
 * tapped, and then dismisses. builder() inflates the mini or regular common-choose layout and
 * finds the title and list views. setTitle(), setList() and setOnMyItemClickListener() chain after
 * it, and the listener must be set before any tap, since the click handler calls it without a null
 * check.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.adapter.ChooseItemAdapter;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import java.util.ArrayList;

public class ChooseItemDialog extends GeneralDialogViewModel<ChooseItemDialog> {
    private TextView tv_title;
    private ListView lv_list;
    private OnMyItemClickListener mItemClickListener;

    public ChooseItemDialog(Context context) {
        super(context, "ChooseItemDialog", R.style.SingleDialogStyle);
    }

    @Override
    public ChooseItemDialog builder() {
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = View.inflate(mContext, R.layout.dialog_common_choose_mini, null);
        } else {
            mContentView = View.inflate(mContext, R.layout.dialog_common_choose, null);
        }
        tv_title = mContentView.findViewById(R.id.tv_title);
        lv_list = mContentView.findViewById(R.id.lv_list);

        //调整dialog背景大小
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the dialog sizes to its content.
        lp.width = -2;
        lp.height = -2;
        dialogWindow.setGravity(Gravity.CENTER);

        initDialog(this, true, true, lp);
        return this;
    }

    public ChooseItemDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    /**
     * The int overload calls TextView.setText(int), so title must be a string resource id, not a
     * number to display.
     */
    public ChooseItemDialog setTitle(int title) {
        tv_title.setText(title);
        return this;
    }

    public ChooseItemDialog setList(ArrayList<String> data) {
        // Each call installs a new adapter, so calling setList() again replaces the rows rather
        // than adding to them.
        lv_list.setAdapter(new ChooseItemAdapter(mContext, data));
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is passed, so the caller maps it back into its own list:
                // position 2 means data.get(2).
                mItemClickListener.onItemClick(position);
                dismiss();
            }
        });
        return this;
    }

    public ChooseItemDialog setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        mItemClickListener = onMyItemClickListener;
        return this;
    }

    @Override
    protected void initHeightAndWidth() {

    }

    @Override
    protected void setLayout() {

    }

    @Override
    public void show() {
        // Without a context the call is ignored and nothing is shown.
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

    public interface OnMyItemClickListener {
        void onItemClick(int position);
    }
}
