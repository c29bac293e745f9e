/*
 * Lets the user pick one person from each of two lists built from the same SalesmanData entries, a
 * salesman list and a waiter list, and returns both picks through a callback. builder() inflates
 * the layout and finds the views, setData fills both lists, and the OK button collects the
 * selection from each adapter. Each returned entry is tagged in its type field with "1" for the
 * salesman list or "2" for the waiter list. show() then widens the window to a fixed share of the
 * screen width.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.adapter.ChooseSalesAdapter;
import com.welletra.frontdesk.module.main.entity.SalesmanData;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseSalesmanDialog extends GeneralDialogViewModel<ChooseSalesmanDialog> implements View.OnClickListener {

    private ListView lv_salesman, lv_waiter;
    private TextView tv_title, tv_header;
    private Button btn_ok;
    private OnOkClickListener mListener;
    private ChooseSalesAdapter salesmanAdapter, waiterAdapter;

    public ChooseSalesmanDialog(Context context) {
        super(context, "ChooseSalesmanDialog", R.style.DialogStyle);
    }

    @Override
    protected void setLayout() {
    }

    @Override
    protected void initHeightAndWidth() {
    }

    @Override
    public ChooseSalesmanDialog builder() {
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_salesman_mini, null);
        } else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_salesman, null);
        }

        lv_salesman = (ListView) mContentView.findViewById(R.id.lv_salesman);
        lv_waiter = (ListView) mContentView.findViewById(R.id.lv_waiter);
        tv_title = (TextView) mContentView.findViewById(R.id.tv_title);
        tv_header = (TextView) mContentView.findViewById(R.id.tv_header);
        btn_ok = (Button) mContentView.findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(this);

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        initDialog(this, true, true, lp);
        return this;
    }


    /**
     * Shorthand for type 1, which keeps the title and header text from the layout.
     */
    public ChooseSalesmanDialog setData(List<SalesmanData> mData) {
        return setData(mData, 1);
    }

    public ChooseSalesmanDialog setData(List<SalesmanData> mData, int type) {

        // the waiter list works on its own copies so the two selections stay independent
        List<SalesmanData> tempData = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            SalesmanData temOb = mData.get(i);
            // All four fields, including selected, are carried over, so the waiter list starts
            // with the same marks as the caller's list, but later taps on one list do not touch
            // the other list's entries.
            SalesmanData ob = new SalesmanData(
                    temOb.uniqid, temOb.salesName, temOb.type, temOb.selected
            );
            tempData.add(ob);
        }
        // The salesman list uses the caller's objects directly, so the entry returned from it is
        // one of the caller's own SalesmanData instances.
        salesmanAdapter = new ChooseSalesAdapter(mContext, mData, lv_salesman);
        lv_salesman.setAdapter(salesmanAdapter);
        lv_salesman.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                salesmanAdapter.setSelect(position);
            }
        });

        waiterAdapter = new ChooseSalesAdapter(mContext, tempData, lv_waiter);
        lv_waiter.setAdapter(waiterAdapter);
        lv_waiter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                waiterAdapter.setSelect(position);
            }
        });
        // Only type 2 replaces the title and header with the guide strings; any other value leaves
        // the layout text as it is.
        if (type == 2) {
            tv_title.setText(R.string.choose_salesman_guide);
            tv_header.setText(R.string.shopping_guide);
        }

        return this;
    }


    public ChooseSalesmanDialog setOnOkClickListener(OnOkClickListener listener) {
        mListener = listener;
        return this;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // The result holds zero, one or two entries, salesman first: with only a waiter
                // picked it is a single entry whose type is "2".
                List<SalesmanData> reData = new ArrayList<>();
                if (salesmanAdapter.getSelected() != null) {
                    SalesmanData so = salesmanAdapter.getSelected();
                    // Setting type here writes into the selected object itself, which for the
                    // salesman list is the caller's instance.
                    so.type = "1";
                    reData.add(so);
                }

                if (waiterAdapter.getSelected() != null) {
                    SalesmanData so1 = waiterAdapter.getSelected();
                    so1.type = "2";
                    reData.add(so1);
                }

                // The listener must be set before OK can be pressed; it receives the list before
                // the dialog closes.
                mListener.onOk(reData);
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
        // Width is 38 percent of the screen width, truncated: a 1920-pixel-wide screen gives 729
        // pixels. It is set after the base show() and written back with setAttributes.
        lp.width = (int) (DimensUtil.getScreenWidth(mContext) * 0.38);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    public interface OnOkClickListener {
        void onOk(List<SalesmanData> reData);
    }

}
