/*
 * Manages a customer list: search by text and phone, paged loading with pull-to-refresh, and add,
 * edit or delete through dialogs. queryList fetches pages of 50 starting at an offset, records the
 * next offset in mLimitStart, and sets isFinishLoadAll once a page comes back short, which stops
 * further load-more requests. The search button and pull-down reset the flag and reload from
 * offset 0, while pull-up appends the next page. customerOp sends the change with an action code,
 * and on success reloads from the first page with the current filters and shows a matching toast.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.manager.DialogManager;
import com.welletra.frontdesk.module.main.adapter.CustomerManageAdapter;
import com.welletra.frontdesk.module.main.entity.CustomerIntentData;
import com.welletra.frontdesk.module.main.entity.CustomerListEntity;
import com.welletra.frontdesk.module.main.view.CustomerDetailDialog;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.view.SingleDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CustomerManageFragment extends BaseFragment implements CustomerManageAdapter.OnClickDeleteListener,
        CustomerManageAdapter.OnClickEditListener {

    private EditText et_phone;
    private EditText et_input;
    private Button btn_add;
    private PullToRefreshListView lv;
    private ListView lv_data;

    /**
     * Captured only when search is pressed; refresh, load more and reload after a change reuse
     * these values even if the fields were edited since.
     */
    private String mSearchContent = "";
    private String mPhone = "";
    private static final int mLimit = 50;
    /**
     * Static, so the next offset is shared by every instance and survives view recreation; each
     * successful page sets it to the page's offset plus mLimit.
     */
    private static int mLimitStart;


    private CustomerManageAdapter adapter;

    private boolean isFinishLoadAll;
    InputMethodManager inputMethodManager = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        if (MainScreenManager.getInstance().isMinScreen()) {
            rootView = inflater.inflate(R.layout.fragment_customer_mini, null);
        } else {
            rootView = inflater.inflate(R.layout.fragment_customer, null);
        }
        // Written as false each time this view is created.
        CacheUtils.cacheBooleanData("more_page_exist", false);
        inputMethodManager = ((InputMethodManager)getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE));
        initView(rootView);
        initData();
        return rootView;
    }

    private void initView(View rootView) {
        LinearLayout ll_bg = rootView.findViewById(R.id.ll_bg);
        et_input = rootView.findViewById(R.id.et_input);
        et_phone = rootView.findViewById(R.id.et_phone);
        // Enter hides the keyboard and returns true to consume the key, so no other Enter handling
        // runs.
        et_input.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v,int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER){
                    inputMethodManager.hideSoftInputFromWindow(et_input.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        et_phone.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v,int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER){
                    inputMethodManager.hideSoftInputFromWindow(et_input.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        btn_add = rootView.findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomerDetailDialog(getActivity()).builder().setOnBtnClick(new CustomerDetailDialog.OnBtnClickListener() {
                    @Override
                    public void onSave(CustomerIntentData data) {
                        // "1" adds a customer, so id and customerId are sent empty.
                        customerOp("1","","",data.getCustomerName(),data.getContact(),data.getPhone(),data.getAddress());
                    }
                }).show();
            }
        });
        Button btn_search = rootView.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchContent = et_input.getText().toString().trim();
                mPhone = et_phone.getText().toString().trim();
                // Clearing the flag lets pull-up load more again under the new filters.
                isFinishLoadAll = false;
                queryList(0, 0);
            }
        });

        // consumes clicks so they don't reach the views underneath
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        lv = rootView.findViewById(R.id.lv_data);
        // BOTH enables pull-down refresh and pull-up load more.
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        lv_data = lv.getRefreshableView();
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isFinishLoadAll = false;
                queryList(0, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (isFinishLoadAll) {
                    // Nothing left to load, so no request is made; completing the refresh after
                    // 800 ms dismisses the pull indicator.
                    lv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lv.onRefreshComplete();
                        }
                    }, 800);
                } else {
                    queryList(mLimitStart, 2);
                }
            }
        });
    }

    private void initData() {
        isFinishLoadAll = false;
        queryList(0, 0);
    }

    // loadType: 0 = initial load with loading dialog, 1 = pull-down refresh, 2 = load more
    private void queryList(final int limitStart, final int loadType) {
        if (loadType == 0) {
            showLoading();
        }
        NetManager.getNetService().customerList(mSearchContent, mPhone, limitStart, mLimit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CustomerListEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<CustomerListEntity>(getLoadingDialog()) {

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                        lv.onRefreshComplete();
                    }

                    @Override
                    protected void onSuccess(CustomerListEntity responseEntity) {
                        // For limitStart 50 the next offset becomes 100. A failed request leaves
                        // the offset unchanged, so a retry asks for the same page.
                        mLimitStart = limitStart + mLimit;
                        // A page of 30 marks the end. A full page of exactly 50 does not, so the
                        // next pull-up may return an empty page, which then sets the flag.
                        if (CollectionUtil.isEmpty(responseEntity.list) || responseEntity.list.size() < mLimit) {
                            isFinishLoadAll = true;
                        }
                        // The first success creates the adapter with its list whatever the load
                        // type; later pages append on load more and replace on anything else.
                        if (adapter == null) {
                            adapter = new CustomerManageAdapter(getActivity(), responseEntity.list);
                            lv_data.setAdapter(adapter);
                        } else {
                            if (loadType == 2) {
                                adapter.addData(responseEntity.list);
                            } else {
                                adapter.setData(responseEntity.list);
                            }
                        }

                        // Re-set on every success so that a newly created adapter also reports
                        // delete and edit clicks here.
                        adapter.setOnClickDeleteListener(CustomerManageFragment.this);
                        adapter.setOnClickEditListener(CustomerManageFragment.this);

                        // Every path, success, server failure or network error, ends the refresh
                        // so the pull indicator never stays visible.
                        lv.onRefreshComplete();
                    }

                    @Override
                    protected void onNetError(String code, String msg) {
                        super.onNetError(code, msg);
                        lv.onRefreshComplete();
                    }
                });
    }

    @Override
    public void onDelete(final String id, final String customerId, String name) {
        // The message joins two localized strings around the customer name. Only the right-hand
        // button acts, sending action "3" with both ids and empty details.
        DialogManager.getInstance().showSingleDialog(getActivity(),
                getString(R.string.are_you_sure_to_delete_name) + name + getString(R.string.s_customer_question_mark),
                getString(R.string.cancel),
                getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
                    @Override
                    public void onRightClick() {
                        customerOp("3",id, customerId,"","","","");
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    @Override
    public void onEdit(CustomerListEntity.CustomerListData data) {
        // Copies every field, including both ids, so that the edit request identifies the same
        // customer.
        CustomerIntentData CustomerIntentData = new CustomerIntentData.Builder().id(data.id)
                .customerId(data.customerId).customerName(data.customerName).contact(data.contact)
                .phone(data.phone).address(data.address).build();
        new CustomerDetailDialog(getActivity()).builder().setData(CustomerIntentData).setOnBtnClick(new CustomerDetailDialog.OnBtnClickListener() {
            @Override
            public void onSave(CustomerIntentData data) {
                customerOp("2", data.getId(),data.getCustomerId(),data.getCustomerName(),
                        data.getContact(),data.getPhone(),data.getAddress());
            }
        }).show();
    }

    // actionType: "1" = add, "2" = edit, "3" = delete
    private void customerOp(final String actionType, String id, String customerId, String customerName, String contact, String phone, String address) {
        // Each action shows the loading dialog and toasts the server message on failure.
        showLoading();
        NetManager.getNetService().customerOp(actionType, id, customerId, customerName, contact, phone, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseResponseEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponseEntity responseEntity) {
                        // Runs before the toast and reloads from offset 0 with the loading dialog,
                        // resetting isFinishLoadAll; an unknown action code falls through to the
                        // edit message.
                        initData();
                        if (actionType.equals("3")) {
                            MyToast.makeText(R.string.delete_success);
                        } else if (actionType.equals("1")) {
                            MyToast.makeText(R.string.add_success);
                        } else {
                            MyToast.makeText(R.string.edit_success);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
