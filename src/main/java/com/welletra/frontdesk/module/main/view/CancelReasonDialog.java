/*
 * Presents a centered grid of cancellation reasons and reports the one tapped. builder() inflates
 * the small- or regular-screen layout and finds the grid. setData() then chooses a string array
 * resource, turns each entry into a Reason and installs a ReasonAdapter. The adapter's click
 * handler forwards the code and text to the registered OnMyItemClickListener and dismisses. Call
 * builder() before setData(), and register the listener before the grid can be tapped, because the
 * handler calls it without a null check.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.adapter.ReasonAdapter;
import com.welletra.frontdesk.module.main.entity.Reason;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import java.util.ArrayList;
import java.util.List;

public class CancelReasonDialog extends GeneralDialogViewModel<CancelReasonDialog> {
    private ReasonAdapter adapter;

    private OnMyItemClickListener mListener;

    private GridView gv_reason;

    public CancelReasonDialog(Context context) {
        super(context, "CancelReasonDialog", R.style.DialogStyle);
    }

    @Override
    public CancelReasonDialog builder() {
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_cancel_reason_mini, null);
        } else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_cancel_reason, null);
        }

        gv_reason = mContentView.findViewById(R.id.gv_reason);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;

        initDialog(this, true, true, lp);
        return this;
    }

    public CancelReasonDialog setData(String cancelReason) {
        List<Reason> reasons = new ArrayList<>();

        String[] cancelReasons;
        // Only the value "2" selects invalid_reason_array; any other value, null included, falls
        // back to cancel_reason_array.
        if ("2".equals(cancelReason)) {
            cancelReasons = mContext.getResources().getStringArray(R.array.invalid_reason_array);
        } else {
            cancelReasons = mContext.getResources().getStringArray(R.array.cancel_reason_array);
        }
        for (String itemReason : cancelReasons) {
            // Each entry is split on '@' into code then text, so "A@B" yields code "A" and reason
            // "B". An entry with no '@' gives a one-element array, and reason[1] throws
            // ArrayIndexOutOfBoundsException. Parts after a second '@' are ignored.
            String[] reason = itemReason.split("@");
            Reason reasonBean = new Reason.Builder()
                    .reasonCode(reason[0])
                    .reason(reason[1])
                    .build();
            reasons.add(reasonBean);
        }

        // Every call builds a new adapter from a fresh list, so calling setData() again replaces
        // the grid contents rather than appending to them.
        adapter = new ReasonAdapter(mContext, reasons);
        gv_reason.setAdapter(adapter);
        gv_reason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped Reason is read back from the adapter by position, so the code and
                // text passed on are the pair built from the same resource entry.
                Reason item = adapter.getItem(i);
                mListener.onItemClick(item.reasonCode, item.reason);
                dismiss();
            }
        });

        return this;
    }

    public CancelReasonDialog setOnMyItemClickListener(OnMyItemClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        Window w = mDialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // The width is 46% of the screen width, set after showing and truncated to int: 1920 px
        // gives 883.
        lp.width  =  (int)(DimensUtil.getScreenWidth(mContext)*0.46);
        lp.gravity = Gravity.CENTER;
        w.setAttributes(lp);
    }

    @Override
    protected void initHeightAndWidth() {

    }

    @Override
    protected void setLayout() {

    }

    public interface OnMyItemClickListener {
        void onItemClick(String reasonCode, String reason);
    }
}
