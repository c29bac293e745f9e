/*
 * Offers a titled list of employees in a wrap-content dialog and reports either the chosen cashier
 * name or a cancel. builder() inflates the common-choose layout for the current screen size, finds
 * the title and list views, and registers a cancel listener that forwards to OnMyCancelListener.
 * setTitle() and setEmployeeList() fill the views and must come after builder(). Both listeners
 * are called without null checks, so register them before showing the dialog.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.adapter.ChooseEmployeeAdapter;
import com.welletra.frontdesk.module.main.entity.EmployeeListItem;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import java.util.List;

public class ChooseEmployeeDialog extends GeneralDialogViewModel<ChooseEmployeeDialog> {
    private TextView tv_title;
    private ListView lv_list;
    private OnBtnClickListener mBtnClicklistener;
    private OnMyCancelListener mOnMyCancelListener;

    public ChooseEmployeeDialog(Context context) {
        super(context, "ChooseEmployeeDialog", R.style.SingleDialogStyle);
    }

    @Override
    public ChooseEmployeeDialog builder() {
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
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the window wraps its content in width
        // and height.
        lp.width = -2;
        lp.height = -2;
        dialogWindow.setGravity(Gravity.CENTER);

        initDialog(this, true, true, lp);
        // The handler reads mOnMyCancelListener only when a cancel happens, so setting that
        // listener after builder() is still in time.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mOnMyCancelListener.onCancel();
            }
        });
        return this;
    }

    public ChooseEmployeeDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public ChooseEmployeeDialog setEmployeeList(List<EmployeeListItem> data) {
        // Each call replaces the adapter and click handler, so only the list from the latest call
        // is shown and used for lookups.
        lv_list.setAdapter(new ChooseEmployeeAdapter(mContext, data));
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the cashierName of the tapped row is passed on. The row comes from the list
                // object given to setEmployeeList().
                mBtnClicklistener.onSave(data.get(position).cashierName);
                dismiss();
            }
        });
        return this;
    }

    public ChooseEmployeeDialog setOnBtnClick(OnBtnClickListener listener) {
        mBtnClicklistener = listener;
        return this;
    }

    public ChooseEmployeeDialog setOnMyCancelListener(OnMyCancelListener listener) {
        mOnMyCancelListener = listener;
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


    public interface OnBtnClickListener {
        void onSave(String cashierName);
    }

    public interface OnMyCancelListener {
        void onCancel();
    }
}
