/*
 * Lists stock-out bills in a pull-to-refresh list and lets staff search them, filter by a date
 * range, open a bill for adding or editing, delete it or mark it delivered. All list loads go
 * through queryList. The search button, pull-down, pull-up and initData each call it with an
 * offset and a mode, and its success handler advances the shared paging offset and either replaces
 * or appends adapter rows. Delete and deliver go through stockOutOp, which on success calls
 * initData, so the date range returns to today and the list reloads from offset 0. EventBus
 * registration made in onCreateView is undone in onDestroyView.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.base.GeneralResponseEntity;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.manager.DialogManager;
import com.welletra.frontdesk.module.event.BackLastTableEvent;
import com.welletra.frontdesk.module.main.Helper.FragmentJumpHelper;
import com.welletra.frontdesk.module.main.adapter.StockOutManageAdapter;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.module.main.entity.StockOutListEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.TimeUtils;
import com.welletra.frontdesk.utils.UserCenter;
import com.welletra.frontdesk.view.SingleDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 出库管理
 */

public class StockOutManageFragment extends BaseFragment
        implements View.OnClickListener,
        StockOutManageAdapter.OnClickDeleteListener,
        StockOutManageAdapter.OnClickEditListener,
        StockOutManageAdapter.OnClickDeliverListener {

    private boolean isFragmentCreate = false;
    private EditText et_input;
    private CheckBox cb_check;
    private TextView tv_start_time, tv_end_time;
    private PullToRefreshListView lv;
    private ListView lv_data;
    private StockOutManageAdapter adapter;
    /**
     * Offset of the next page to request. After each successful load it is set to that request's
     * offset plus mLimit. Being static, it is shared by all instances of this fragment.
     */
    private static int mLimitStart = 0;
    /**
     * Page size sent with every list request; a response shorter than this marks the end of the
     * data.
     */
    private static final int mLimit = 20;
    /**
     * Selectors passed to showDateDialog to choose which end of the range a picker edits.
     */
    private static final int START_TIME = 0;
    private static final int END_TIME = 1;
    /**
     * True once a page came back with fewer than mLimit rows, after which pull-up skips the
     * request. Callers that restart from offset 0 reset it before querying.
     */
    private boolean isFinishLoadAll;
    /**
     * Trimmed search text captured when the search button is pressed. Typing alone does not change
     * it, so pull refreshes keep using the last submitted text.
     */
    private String mSearchContent = "";
    /**
     * The range is kept in Calendar terms, with months counted from 0; the display and request
     * formatters add 1.
     */
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;
    InputMethodManager inputMethodManager = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Picks the compact layout on small screens; both layouts must provide every view id
        // looked up in initView.
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_stock_out_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_stock_out, null);
        }
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
        CacheUtils.cacheBooleanData("more_page_exist", false);
        // The subscriber stays registered only from here until onDestroyView.
        EventBus.getDefault().register(this);
        isFragmentCreate = true;
        // initView must run first because initData writes to the date labels and queryList reads
        // the checkbox.
        initView(view);
        initData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BackLastTableEvent event) {
        // On a MORE back event the pushed child fragment is popped and the list is reset and
        // reloaded, but only while the stock_out_detail_is_updated cache flag is false, which is
        // also its value when unset.
        if (event.getType() == BackLastType.MORE &&
                !CacheUtils.getBooleanData("stock_out_detail_is_updated", false)) {
            getChildFragmentManager().popBackStack();
            initData();
        }
    }

    private void initView(View view) {
        //禁止传递点击事件
        FrameLayout bg = (FrameLayout) view.findViewById(R.id.bg);
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
        cb_check = (CheckBox) view.findViewById(R.id.cb_check);
        et_input = (EditText) view.findViewById(R.id.et_input);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        //设置软键盘回车键监听事件
        et_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter only hides the keyboard and consumes the key; it does not start a search,
                // which needs the search button.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    inputMethodManager.hideSoftInputFromWindow(et_input.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        Button btn_search = (Button) view.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search restarts paging at offset 0 in mode 0, which shows the loading
                // dialog.
                mSearchContent = et_input.getText().toString().trim();
                isFinishLoadAll = false;
                queryList(0, 0);
            }
        });
        lv = (PullToRefreshListView) view.findViewById(R.id.lv_data);
        //设置刷新方式：同时支持上拉和下拉
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        //获取实际使用的ListView
        lv_data = lv.getRefreshableView();
        if (adapter != null) {
            lv_data.setAdapter(adapter);
        }
        //设置刷新事件
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads the first page without the loading dialog, and the success
                // handler replaces the rows.
                isFinishLoadAll = false;
                queryList(0, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // When the last page is already loaded no request is made; the indicator is
                // dismissed after 800 ms instead.
                if (isFinishLoadAll) {
                    lv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lv.onRefreshComplete();
                        }
                    }, 800);
                } else {
                    // Requests the page at the stored offset; mode 2 makes the success handler
                    // append rather than replace.
                    queryList(mLimitStart, 2);
                }
            }
        });
        Button btn_add = (Button) view.findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new bill is opened with only the action value, without any bill ids.
                Bundle bundle = new Bundle();
                bundle.putString("stock_out_action", "1"); //1:新增
                FragmentJumpHelper.jump2Fragment(StockOutManageFragment.this,
                        new StockOutDetailFragment(), bundle);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        MyLog.iModule("StockInManageFragment onDestroyView");
    }

    //起止日期默认为今天
    private void initData() {
        // Both ends of the range start at the current day. This also runs after every successful
        // delete or deliver, which replaces any range the user picked.
        Calendar c = Calendar.getInstance();
        startYear = c.get(Calendar.YEAR);
        startMonth = c.get(Calendar.MONTH);
        startDay = c.get(Calendar.DAY_OF_MONTH);
        endYear = startYear;
        endMonth = startMonth;
        endDay = startDay;
        tv_start_time.setText(getShowStartDate());
        tv_end_time.setText(getShowEndDate());
        // Resets the end-of-data flag because the reload starts again from offset 0.
        isFinishLoadAll = false;
        queryList(0, 0);
    }


    //type 0:查询 1:下拉刷新 2:加载更多
    private void queryList(final int limitStart, int type) {
        //加载框，判断type  根据具体类型判断是否需要显示加载进度框
        if (type == 0) {
            // Only an explicit query (mode 0) shows the loading dialog; pull-down and pull-up rely
            // on the list's own refresh indicator.
            showLoading();
        }
        String startTime = "", endTime = "";
        // The date filter is sent only when the checkbox is ticked; otherwise both bounds go out
        // as empty strings.
        if (cb_check.isChecked()) {
            startTime = getRequestStartDate();
            endTime = getRequestEndDate();
        }
        // The request runs on an IO thread and results are handled on the main thread.
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed.
        NetManager.getNetService()
                .stockOutList(mSearchContent,
                        startTime,
                        endTime,
                        limitStart,
                        mLimit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<StockOutListEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(StockOutListEntity response) {
                        //设置每次开始获取的位置
                        mLimitStart = limitStart + mLimit;
                        // Example: a load-more from offset 20 sets the next offset to 40. If that
                        // page holds 7 rows (fewer than 20) or none, paging stops.
                        if (CollectionUtil.isEmpty(response.list)
                                || response.list.size() < mLimit) {
                            isFinishLoadAll = true;
                        }
                        // The first successful response creates the adapter whatever the mode.
                        // Later responses append for mode 2 and replace for modes 0 and 1.
                        if (adapter == null) {
                            adapter = new StockOutManageAdapter(getActivity(),
                                    response.list);
                            lv_data.setAdapter(adapter);
                        } else {
                            if (type == 2) {
                                adapter.addData(response.list);
                            } else {
                                adapter.setData(response.list);
                            }
                            if (adapter.getCount() <= 0) {
                                adapter.clear();
                            }
                        }
                        // Listeners are attached after every load, which covers an adapter created
                        // just above.
                        adapter.setOnClickDeleteListener(StockOutManageFragment.this);
                        adapter.setOnClickEditListener(StockOutManageFragment.this);
                        adapter.setOnClickDeliverListener(StockOutManageFragment.this);
                        // The pull indicator is ended on success, failure and network error alike.
                        lv.onRefreshComplete();
                    }

                    @Override
                    protected void onFail(String code, String msg, Object response) {
                        MyToast.makeText(msg);
                        lv.onRefreshComplete();
                    }

                    @Override
                    protected void onNetError(String code, String msg) {
                        // Keeps the subscriber's default network-error handling before ending the
                        // pull indicator.
                        super.onNetError(code, msg);
                        lv.onRefreshComplete();
                    }
                });
    }

    //删除
    @Override
    public void onDelete(String stockOutId, String stockOutUniqid, String stockOutNo) {
        // Asks for confirmation with the bill number in the message. Only onRightClick sends
        // operation 3; onLeftClick does nothing.
        DialogManager.getInstance().showSingleDialog(getActivity(),
                getString(R.string.are_you_sure_to_delete_no) + stockOutNo + getString(R.string.s_stock_out_bill_question_mark),
                getString(R.string.cancel), getString(R.string.ok),
                new SingleDialog.OnBtnClickListener() {
                    @Override
                    public void onRightClick() {
                        stockOutOp("3", stockOutId, stockOutUniqid);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    //编辑
    @Override
    public void onEdit(StockOutListEntity.StockOutListData item, String stockOutAction) {
        // Passes the action chosen by the adapter together with the bill's id and uniqid to
        // StockOutDetailFragment.
        Bundle bundle = new Bundle();
        bundle.putString("stock_out_action", stockOutAction);
        bundle.putString("stock_out_id", item.stockOutId);
        bundle.putString("stock_out_uniqid", item.stockOutUniqid);
        FragmentJumpHelper.jump2Fragment(StockOutManageFragment.this,
                new StockOutDetailFragment(), bundle);
    }

    //出库
    @Override
    public void onDeliver(String stockOutId, String stockOutUniqid) {
        // Sends operation code 5 straight away, without the confirmation used for delete.
        stockOutOp("5", stockOutId, stockOutUniqid);
    }

    /**
     * Sends an operation code with the shop id from UserCenter and the bill's id and uniqid, plus
     * eight trailing fields sent as empty strings. Success shows a toast picked by the code and
     * calls initData, so the list reloads from offset 0 with today's range. Failure only shows the
     * server message and leaves the list unchanged.
     */
    private void stockOutOp(final String type, String stockOutId, String stockOutUniqid) {
        showLoading();
        String guid = UserCenter.getShopId();
        NetManager.getNetService()
                .stockOutOp(type, guid, stockOutId, stockOutUniqid,
                        "", "", "", "",
                        "", "", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<GeneralResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(GeneralResponseEntity response) {
                        if (type.equals("3")) {
                            MyToast.makeText(R.string.delete_success);
                        } else if (type.equals("3")) {
                            MyToast.makeText(R.string.edit_success);
                        } else if (type.equals("5")) {
                            MyToast.makeText(R.string.deliver_success);
                        } else {
                            MyToast.makeText(R.string.success);
                        }
                        initData();
                    }

                    @Override
                    protected void onFail(String code, String msg, Object response) {
                        MyToast.makeText(msg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Routes the two date labels to their picker; other ids match no case and do nothing.
        switch (v.getId()) {
            case R.id.tv_start_time:
                showDateDialog(START_TIME);
                break;
            case R.id.tv_end_time:
                showDateDialog(END_TIME);
                break;
        }
    }

    private void showDateDialog(int type) {
        switch (type) {
            case START_TIME:
                // The picker opens on the stored start date and writes the chosen day back to the
                // start fields and label. It does not requery, so the new range applies on the
                // next search or refresh.
                DatePickerDialog startTime_dlg = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker dp, int year,
                                                  int month, int day) {
                                startYear = year;
                                startMonth = month;
                                startDay = day;
                                tv_start_time.setText(getShowStartDate());
                            }
                        }, startYear, startMonth, startDay);
                startTime_dlg.getDatePicker().setMaxDate(new Date().getTime());//最大日期为当前时间
                startTime_dlg.show();
                break;
            case END_TIME:
                DatePickerDialog endTime_dlg = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker dp, int year,
                                                  int month, int day) {
                                endYear = year;
                                endMonth = month;
                                endDay = day;
                                tv_end_time.setText(getShowEndDate());
                            }
                        }, endYear, endMonth, endDay);
                endTime_dlg.getDatePicker().setMaxDate(new Date().getTime());//最大日期为当前时间
                endTime_dlg.show();
                break;
        }
    }

    /**
     * Display form is year.MM.dd; for example, startMonth 2 and startDay 5 give the suffix .03.05.
     */
    private String getShowStartDate() {
        return startYear +
                "." +
                getNum(startMonth + 1) +
                "." +
                getNum(startDay);
    }

    /**
     * Builds the start bound at 00:00:00 of the chosen day and converts it with
     * TimeUtils.dateToStamp; the resulting string is what the list request sends.
     */
    private String getRequestStartDate() {
        String date = startYear +
                "-" +
                getNum(startMonth + 1) +
                "-" +
                getNum(startDay) +
                " 00:00:00";
        String stamp = TimeUtils.dateToStamp(date, "yyyy-MM-dd HH:mm:ss");
        return stamp;
    }

    private String getShowEndDate() {
        return endYear +
                "." +
                getNum(endMonth + 1) +
                "." +
                getNum(endDay);
    }

    /**
     * The end bound uses 23:59:59, so a range whose start and end fall on the same day still
     * covers that whole day.
     */
    private String getRequestEndDate() {
        String date = endYear +
                "-" +
                getNum(endMonth + 1) +
                "-" +
                getNum(endDay) +
                " 23:59:59";
        String stamp = TimeUtils.dateToStamp(date, "yyyy-MM-dd HH:mm:ss");
        return stamp;
    }

    /**
     * Pads single digits to two characters: 3 gives 03, while 12 stays 12.
     */
    private String getNum(int num) {
        if (num < 10) {
            return "0" + num;
        } else {
            return "" + num;
        }
    }
}
