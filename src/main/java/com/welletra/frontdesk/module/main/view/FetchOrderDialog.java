/*
 * Shows a list of held orders and reports the order number of the one tapped. builder() inflates a
 * layout chosen by screen size and sizes the window, so call it before setTitle() and
 * setHoldOrderList(). Each tap calls the registered listener with that order's number, then closes
 * the dialog.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.adapter.FetchOrderAdapter;
import com.welletra.frontdesk.module.main.entity.HoldOrderListItem;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import java.util.List;

public class FetchOrderDialog extends GeneralDialogViewModel<FetchOrderDialog> {

    private ListView lv_details;
    private TextView tv_title;

    private OnBtnClickListener mBtnClickListener;

    public FetchOrderDialog(Context context) {
        super(context, "FetchOrderDialog", R.style.SingleDialogStyle);
    }

    @Override
    public FetchOrderDialog builder() {

        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = View.inflate(mContext, R.layout.dialog_fetch_order_mini, null);
        } else {
            mContentView = View.inflate(mContext, R.layout.dialog_fetch_order, null);
        }

        tv_title = mContentView.findViewById(R.id.tv_title);
        lv_details = mContentView.findViewById(R.id.lv_details);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        initDialog(this, true, true, lp);
        return this;
    }

    @Override
    protected void initHeightAndWidth() {
    }

    public FetchOrderDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    /**
     * The adapter and the click handler share the same list, so a tapped position i is read
     * straight from data. The listener field is read at tap time, so setOnBtnClickListener() may
     * be called before or after this method, but it must be set before the user taps a row.
     */
    public FetchOrderDialog setHoldOrderList(List<HoldOrderListItem> data) {
        lv_details.setAdapter(new FetchOrderAdapter(mContext, data));
        lv_details.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                mBtnClickListener.onOk(data.get(i).orderNo);
                dismiss();
            }
        });
        return this;
    }

    public FetchOrderDialog setOnBtnClickListener(OnBtnClickListener listener) {
        this.mBtnClickListener = listener;
        return this;
    }

    @Override
    protected void setLayout() {

    }

    @Override
    public void show() {
        // Shows nothing when no context was supplied.
        if (mContext != null)
            super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void hide() {
        super.hide();
    }

    /**
     * Gets the orderNo of the tapped HoldOrderListItem.
     */
    public interface OnBtnClickListener {
        void onOk(String orderNo);
    }
}
