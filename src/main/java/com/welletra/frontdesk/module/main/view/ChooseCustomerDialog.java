/*
 * Searches customers on the server by name text and phone, pages the results into a
 * pull-to-refresh list, and returns the tapped customer as a CustomerIntentData. builder() wires
 * the inputs, the search button and the pull handlers, and setData() starts the first load. Every
 * load goes through queryList(), which fetches one page of mLimit rows on an I/O thread and
 * handles the reply on the main thread. Paging state lives in mLimitStart, the next offset, and
 * isFinishLoadAll, which stops pull-up requests once a short page arrives. Call builder() before
 * setData() or show(), since the views are null until then.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.module.main.adapter.ChooseCustomerAdapter;
import com.welletra.frontdesk.module.main.entity.CustomerIntentData;
import com.welletra.frontdesk.module.main.entity.CustomerListEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ChooseCustomerDialog extends GeneralDialogViewModel<ChooseCustomerDialog> implements View.OnClickListener {
    private PullToRefreshListView lv;

    /**
     * These are the filters last confirmed by the search button. Pull-down and pull-up reuse them,
     * not whatever is typed in the boxes at that moment.
     */
    private String mSearchContent = "";
    private String mPhone = "";

    private ListView lv_data;
    private OnItemClickListener mListener;
    private ChooseCustomerAdapter adapter;

    /**
     * Offset for the next pull-up page. Being static, it is one value shared by every instance of
     * this dialog, and it changes only in onSuccess.
     */
    private static int mLimitStart = 0;
    /**
     * Page size sent with every request; a reply shorter than this marks the end of the list.
     */
    private final static int mLimit = 50;

    /**
     * Set once a page comes back empty or short; cleared by a new search, by setData() and by
     * pull-down.
     */
    private boolean isFinishLoadAll;

    private EditText et_input;
    private EditText et_phone;

    InputMethodManager inputMethodManager = null;

    public ChooseCustomerDialog(Context context) {
        super(context, "ChooseCustomerDialog", R.style.SingleDialogStyle);
    }

    @Override
    public ChooseCustomerDialog builder() {
        // Fetched before the key listeners are attached, because they use it to hide the soft
        // keyboard.
        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = View.inflate(mContext, R.layout.dialog_choose_customer_mini, null);
        } else {
            mContentView = View.inflate(mContext, R.layout.dialog_choose_customer, null);
        }

        et_input = mContentView.findViewById(R.id.et_input);
        et_phone = mContentView.findViewById(R.id.et_phone);
        et_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Enter only hides the keyboard and consumes the key, so it never reaches the
                // field and does not start a search; the search button is still needed.
                if (i == KeyEvent.KEYCODE_ENTER) {
                    inputMethodManager.hideSoftInputFromWindow(et_input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        et_phone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_ENTER) {
                    inputMethodManager.hideSoftInputFromWindow(et_input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        // load types: 0 = new search, 1 = pull-down refresh, 2 = load next page
        Button btn_search = mContentView.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed values are stored so that later refreshes and pages keep using this
                // search.
                mSearchContent = et_input.getText().toString().trim();
                mPhone = et_phone.getText().toString().trim();
                isFinishLoadAll = false;
                queryList(0, 0);
            }
        });

        //设置分页
        lv = mContentView.findViewById(R.id.lv_data);
        // BOTH enables pull-down, which reloads from offset 0, and pull-up, which loads the next
        // page.
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        lv_data = lv.getRefreshableView();
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                isFinishLoadAll = false;
                queryList(0, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // With nothing left to load, no request is sent. The refresh indicator is closed
                // after an 800 ms delay instead.
                if (isFinishLoadAll) {
                    lv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lv.onRefreshComplete();
                        }
                    },800);
                } else {
                    // Requests the page at the saved offset: after a first page from 0 this is 50,
                    // then 100, and so on.
                    queryList(mLimitStart, 2);
                }
            }
        });

        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;

        initDialog(this, true, true, lp);
        return this;
    }

    /**
     * Loads from offset 0 with the stored filters, which are empty strings on a fresh dialog.
     */
    public ChooseCustomerDialog setData() {
        isFinishLoadAll = false;
        queryList(0, 0);
        return this;
    }

    public ChooseCustomerDialog setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected void initHeightAndWidth() {
    }

    @Override
    protected void setLayout() {

    }

    public interface OnItemClickListener {
        void onItemClick(CustomerIntentData data);
    }

    @Override
    public void show() {
        if(mContext!=null) {
            super.show();
            Window w = mDialog.getWindow();
            WindowManager.LayoutParams lp = w.getAttributes();
            // The width is half the screen width, set after showing and truncated to int; 1920 px
            // gives 960.
            lp.width  =  (int)(DimensUtil.getScreenWidth(mContext)*0.5);
            lp.gravity = Gravity.CENTER;
            w.setAttributes(lp);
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * limitStart is the row offset sent to the server. loadType decides whether a successful reply
     * appends to the adapter (2) or replaces its data (0 and 1).
     */
    private void queryList(final int limitStart, final int loadType) {
        NetManager.getNetService().customerList(mSearchContent, mPhone, limitStart, mLimit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasyPaySubscriber<CustomerListEntity>(null) {
                    @Override
                    protected void onSuccess(CustomerListEntity data) {
                        // The next offset moves one page past the one just requested, even when
                        // that page was short; a request at 50 sets it to 100.
                        mLimitStart = limitStart + mLimit;
                        // An empty list or fewer than 50 rows means there is no more data. A full
                        // page of exactly 50 leaves paging open, so the next pull-up may return an
                        // empty page.
                        if (CollectionUtil.isEmpty(data.list) || data.list.size() < mLimit) {
                            isFinishLoadAll = true;
                        }
                        // The first successful reply creates the adapter and attaches it to the
                        // inner ListView, whatever the loadType; later replies reuse it.
                        if (adapter == null) {
                            adapter = new ChooseCustomerAdapter(ChooseCustomerDialog.this.mContext, data.list);
                            lv_data.setAdapter(adapter);
                        } else {
                            if (loadType == 2) {
                                adapter.addData(data.list);
                            } else {
                                adapter.setData(data.list);
                            }
                        }

                        // The item listener is installed again after every reply. Its handler
                        // copies six fields into CustomerIntentData, passes it to mListener, which
                        // must already be set, and dismisses the dialog.
                        adapter.setMyOnItemClickListener(new ChooseCustomerAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(CustomerListEntity.CustomerListData item) {
                                CustomerIntentData data = new CustomerIntentData.Builder()
                                        .customerId(item.customerId)
                                        .customerUniqid(item.customerUniqid)
                                        .customerName(item.customerName)
                                        .contact(item.contact)
                                        .phone(item.phone)
                                        .address(item.address)
                                        .build();
                                mListener.onItemClick(data);
                                ChooseCustomerDialog.this.dismiss();
                            }
                        });
                        // Each of the three callbacks ends the refresh state, so the indicator
                        // stops after success, failure or a network error alike.
                        lv.onRefreshComplete();
                    }

                    @Override
                    protected void onFail(String code, String message, Object data) {
                        // A failure shows the server's message and leaves mLimitStart and
                        // isFinishLoadAll as they were, so the same page can be requested again.
                        MyToast.makeText(message);
                        lv.onRefreshComplete();
                    }

                    @Override
                    protected void onNetError(String code, String message) {
                        super.onNetError(code, message);
                        lv.onRefreshComplete();
                    }
                });
    }
}
