/*
 * Presents a centered single-choice list of MemberLevelItem entries and hands the tapped entry to
 * a callback. Callers construct it, call builder() to inflate the layout and size the window, then
 * call setTitle, setList and setOnBtnClick, and finally show(). builder() must run first, because
 * it is where the title and list views are looked up. setList wires a row click to the listener
 * and closes the dialog after the listener returns.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.adapter.ChooseMemberLevelAdapter;
import com.welletra.frontdesk.module.main.entity.MemberLevelItem;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import java.util.List;

public class ChooseMemberLevelDialog extends GeneralDialogViewModel<ChooseMemberLevelDialog> {

    private OnBtnClickListener mBtnClickListener;
    private ListView lv_list;
    private TextView tv_title;

    /**
     * Passes the tag string and the single-dialog style to the base class; no views exist until
     * builder() runs.
     */
    public ChooseMemberLevelDialog(Context context) {
        super(context, "ChooseMemberLevelDialog", R.style.SingleDialogStyle);
    }


    @Override
    protected void setLayout() {
    }

    @Override
    protected void initHeightAndWidth() {
    }

    @Override
    public ChooseMemberLevelDialog builder() {
        // The compact layout is chosen when MainScreenManager reports a small screen; both layouts
        // must contain tv_title and lv_list for the lookups below.
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = View.inflate(mContext, R.layout.dialog_common_choose_mini, null);
        } else {
            mContentView = View.inflate(mContext, R.layout.dialog_common_choose, null);
        }
        tv_title = (TextView) mContentView.findViewById(R.id.tv_title);
        lv_list = (ListView) mContentView.findViewById(R.id.lv_list);

        // The window is sized to its content in both directions and centered, and these attributes
        // are handed to the base initDialog.
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        initDialog(this, true, true, lp);
        return this;
    }

    public ChooseMemberLevelDialog setTitle(String str) {
        tv_title.setText(str);
        return this;
    }

    public ChooseMemberLevelDialog setList(final List<MemberLevelItem> data) {
        lv_list.setAdapter(new ChooseMemberLevelAdapter(mContext
                , data));
        lv_list.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is taken by the clicked position from the same list given to the
                // adapter. The listener runs before the dialog closes, so it must be set before
                // any row can be tapped.
                mBtnClickListener.onSave(data.get(position));
                dismiss();
            }
        });
        return this;
    }

    public ChooseMemberLevelDialog setOnBtnClick(OnBtnClickListener listener) {
        mBtnClickListener = listener;
        return this;
    }

    public interface OnBtnClickListener {
        void onSave(MemberLevelItem item);
    }

    @Override
    public void show() {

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


}
