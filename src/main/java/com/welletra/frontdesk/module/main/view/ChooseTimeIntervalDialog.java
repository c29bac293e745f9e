/*
 * Shows a centered single-choice list of strings and hands the tapped string to a callback before
 * closing. builder() inflates the compact or full common-choice layout depending on
 * MainScreenManager, finds the title and list views, and sizes the window to its content.
 * setTitle, setEmployeeList and setOnBtnClick depend on those views and should follow it, and
 * show() is skipped when there is no context.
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
import com.welletra.frontdesk.module.main.adapter.ChooseTimeIntervalAdapter;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import java.util.List;

public class ChooseTimeIntervalDialog extends GeneralDialogViewModel<ChooseTimeIntervalDialog> {

    private OnBtnClickListener mBtnClicklistener;
    private ListView lv_list;
    private TextView tv_title;

    public ChooseTimeIntervalDialog(Context context) {
        // Uses the same single-dialog style as the member level dialog; views are created later in
        // builder().
        super(context, "ChooseTimeIntervalDialog", R.style.SingleDialogStyle);
    }


    @Override
    protected void setLayout() {
    }

    @Override
    protected void initHeightAndWidth() {
    }

    @Override
    public ChooseTimeIntervalDialog builder() {
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = View.inflate(mContext, R.layout.dialog_common_choose_mini, null);
        } else {
            mContentView = View.inflate(mContext, R.layout.dialog_common_choose, null);
        }


        tv_title = (TextView) mContentView.findViewById(R.id.tv_title);
        lv_list = (ListView) mContentView.findViewById(R.id.lv_list);

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        initDialog(this, true, true, lp);
        return this;
    }

    public ChooseTimeIntervalDialog setTitle(String str) {
        tv_title.setText(str);
        return this;
    }

    /**
     * The strings given to the adapter are the same list the click handler indexes by position, so
     * the value returned is the one at the tapped row's position.
     */
    public ChooseTimeIntervalDialog setEmployeeList(final List<String> mEmployeeList) {
        lv_list.setAdapter(new ChooseTimeIntervalAdapter(mContext
                , mEmployeeList));
        lv_list.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener runs before dismiss() and must be set before a row can be tapped.
                mBtnClicklistener.onSave(mEmployeeList.get(position));
                dismiss();
            }
        });
        return this;
    }

    public ChooseTimeIntervalDialog setOnBtnClick(OnBtnClickListener listener) {
        mBtnClicklistener = listener;
        return this;
    }

    public interface OnBtnClickListener {
        void onSave(String timeInterval);
    }

    @Override
    public void show() {

        // A null context leaves the dialog unshown without error.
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
