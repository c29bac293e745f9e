/*
 * Shows a paged list of bills filtered by a date range, table number, order number, employee and
 * the bills_type argument, with pull-down refresh and pull-up load-more. queryList is the only
 * loader. It requests mLimit rows from a given offset, then fills or replaces the BillsAdapter,
 * and after a full page it fetches the next page one second later into cacheData without showing
 * it. A pull-up shows the first cached row at once and requests the following page; when that
 * succeeds, the rest of the cached page is appended and the new page is cached. isFinishLoadAll,
 * mLimitStart and cacheData are shared by the pull listener, the search button and the EventBus
 * subscribers, and any load from the start resets them.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.event.BillsChildUpdateEvent;
import com.welletra.frontdesk.module.event.BillsDetailJumpEvent;
import com.welletra.frontdesk.module.event.OrderStatusUpdatedEvent;
import com.welletra.frontdesk.module.main.adapter.BillsAdapter;
import com.welletra.frontdesk.module.main.entity.BillsEntity;
import com.welletra.frontdesk.module.main.entity.BillsItemEntity;
import com.welletra.frontdesk.module.main.entity.EmployeeListEntity;
import com.welletra.frontdesk.module.main.entity.EmployeeListItem;
import com.welletra.frontdesk.module.main.view.ChooseEmployeeDialog;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.TimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillsChildFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Selectors passed to showDateDialog to pick which date the dialog edits.
     */
    private static final int START_TIME = 0;
    private static final int END_TIME = 1;
    /**
     * Offset for the next page request; every successful load sets it to its own offset plus
     * mLimit, so it goes from 0 to 10 after the first page.
     */
    private int mLimitStart;
    /**
     * Page size; a page returned with fewer rows than this marks the end of the list.
     */
    private static final int mLimit = 10;
    /**
     * Held as DatePickerDialog and Calendar use them, so the month is zero-based and the display
     * and request strings add 1.
     */
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;
    private TextView tv_start_time, tv_end_time;
    private EditText et_table_num, et_order_num;
    private TextView tv_employee_name, tv_invoice_num, tv_mem_card_no;
    private PullToRefreshListView lv;
    private ListView lv_data;
    private BillsAdapter adapter;
    /**
     * Taken from the bills_type argument and sent with every bills request; it stays null when the
     * fragment has no arguments.
     */
    private String mType;
    /**
     * Page fetched ahead of display. Between a pull-up and its response, its first row is already
     * in the adapter and the other rows are still only here.
     */
    private List<BillsItemEntity> cacheData = new ArrayList<>();
    /**
     * Holds the delayed prefetch, so removeCallbacksAndMessages(null) can cancel it.
     */
    private Handler myHandler = new Handler();
    /**
     * Stays null when the cached cashier list is "[]" or while the request for it has not
     * succeeded.
     */
    private List<EmployeeListItem> employeeList;
    /**
     * Set once a page comes back empty or shorter than mLimit; the search button, pull-down and
     * the update event reset it.
     */
    private boolean isFinishLoadAll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Both layouts have to contain every id looked up in initView, since the views are used
        // without null checks.
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_bills_child_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_bills_child, null);
        }
        // Registered here and unregistered in onDestroyView, so events only arrive while this view
        // exists.
        EventBus.getDefault().register(this);
        initView(view);
        initData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BillsChildUpdateEvent event) {
        // Reloads the first page with the loading dialog, using the filters currently on screen.
        isFinishLoadAll = false;
        queryList(0, 0);
    }


    /**
     * 更新所有订单的订单状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(OrderStatusUpdatedEvent event) {
        // Changes only rows already in the adapter; no request is made.
        if (adapter != null && adapter.getCount() > 0) {
            adapter.updateOrderStatus(event.getId(), event.getStatusDesc());
        }
    }

    private void initView(View view) {
        TextView tv_table_num_title = view.findViewById(R.id.tv_table_num_title);
        TextView tv_table_title = view.findViewById(R.id.tv_table_title);
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        et_table_num = view.findViewById(R.id.et_table_num);
        et_order_num = view.findViewById(R.id.et_order_Num);
        tv_employee_name = view.findViewById(R.id.tv_employee_name);
        tv_invoice_num = view.findViewById(R.id.tv_invoice_num);
        tv_mem_card_no = view.findViewById(R.id.tv_mem_card_no);
        Button btn_search = view.findViewById(R.id.btn_search);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        tv_employee_name.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        lv = view.findViewById(R.id.lv_data);
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        lv_data = lv.getRefreshableView();
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                isFinishLoadAll = false;
                queryList(0, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载更多
                if (isFinishLoadAll) {
                    // Nothing more is on the server, so only the remaining cached rows are shown.
                    // The indicator is ended after 800 ms because no request here will call
                    // onRefreshComplete.
                    if (cacheData.size() > 0) {
                        adapter.addData(cacheData);
                        cacheData = new ArrayList<>();
                    }
                    lv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lv.onRefreshComplete();
                        }
                    }, 800);
                } else {
                    // Shows one row at once; the request below, on success, appends the rest of
                    // the cached page and caches the next one.
                    if (cacheData.size() > 0) {
                        adapter.addData(cacheData.subList(0, 1));
                    }
                    // Cancels a pending prefetch so it does not request the same offset a second
                    // time.
                    myHandler.removeCallbacksAndMessages(null);
                    queryList(mLimitStart, 2);
                }
            }
        });
        if ("3".equals(CacheUtils.getStringData("business_mode", "1"))) {
            //隐藏台号
            tv_table_num_title.setVisibility(View.GONE);
            tv_table_title.setVisibility(View.GONE);
            et_table_num.setVisibility(View.GONE);
        }

        // Either the invoice number or the member card field is shown, never both.
        if ("1".equals(CacheUtils.getStringData("is_show_mem_card", "0"))) {
            //显示会员卡
            tv_invoice_num.setVisibility(View.GONE);
        } else {
            //隐藏会员卡
            tv_mem_card_no.setVisibility(View.GONE);
        }
    }


    private void initData() {
        if (getArguments() != null) {
            mType = getArguments().getString("bills_type");
        }
        // The dates must be set before the first query, because queryList builds its time range
        // from them.
        initDate();
        // 每次请求开始的第一页
        queryList(0, 0);

        // An empty string means the list was never cached, so it is fetched. A cached "[]" is not
        // parsed, which leaves employeeList null.
        String cashList = CacheUtils.getStringData("cashier_list", "");
        if ("".equals(cashList)) {
            queryEmployeeList();
        } else {
//            是json字符串转换
            if (!TextUtils.isEmpty(cashList) && !"[]".equals(cashList)) {
                //解析,转换为list
                Type memberType = new TypeToken<List<EmployeeListItem>>() {
                }.getType();
                employeeList = GsonManager.getInstance().fromJson(cashList, memberType);
            }
        }
    }

    /**
     * 请求员工信息
     */
    private void queryEmployeeList() {
        showLoading();
        NetManager.getNetService().cashierList("")
                .subscribeOn(Schedulers.io())//请求在IO线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<EmployeeListEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }

                    @Override
                    protected void onSuccess(EmployeeListEntity entity) {
                        // Cached as JSON so that later openings of this page skip the request.
                        employeeList = entity.data;
                        String s = GsonManager.getInstance().toJson(entity.data);
                        CacheUtils.cacheStringData("cashier_list", s);
                    }
                });
    }

    /**
     * 分页获取账单列表
     *
     * @param limitStart 起始记录数
     * @param loadType   0 初次加载 1 下拉刷新 2 上拉加载更多
     */
    private void queryList(final int limitStart, final int loadType) {
        // Loads from the start (0 or 1) drop the prefetched page and the prefetch still waiting.
        // Only type 0 shows the dialog, since pull-down has its own indicator.
        if (loadType == 0 || loadType == 1) {
            cacheData.clear();
            myHandler.removeCallbacksAndMessages(null);
            if (loadType == 0) {
                showLoading();
            }
        }
        // Filters are read at call time, so a pull-up or delayed prefetch uses whatever is in the
        // fields then, not what was last searched.
        String startTime = getRequestStartDate();
        String endTime = getRequestEndDate();
        String employeeName = TextUtils.isEmpty(tv_employee_name.getText().toString()) ? "" : tv_employee_name.getText().toString();
        String tableNum = TextUtils.isEmpty(et_table_num.getText().toString()) ? "" : et_table_num.getText().toString();
        String orderNum = TextUtils.isEmpty(et_order_num.getText().toString()) ? "" : et_order_num.getText().toString();

        NetManager.getNetService().queryBills(limitStart, mLimit, startTime, endTime, orderNum, mType, employeeName, tableNum)
                .subscribeOn(Schedulers.io())//请求在IO线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BillsEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                        // The pull indicator is ended on failure too; without this it would keep
                        // spinning.
                        lv.onRefreshComplete();
                    }

                    @Override
                    protected void onNetError(String code, String message) {
                        super.onNetError(code, message);
                        lv.onRefreshComplete();
                    }

                    @Override
                    protected void onSuccess(BillsEntity entity) {
                        // Advances even when the page is empty, since it is based on the requested
                        // offset and not on the row count.
                        mLimitStart = limitStart + mLimit;
                        // For example, a page of 7 rows when mLimit is 10 marks the end, and so
                        // does an empty page.
                        if (CollectionUtil.isEmpty(entity.data) || entity.data.size() < mLimit) {
                            // 已全部加载完
                            isFinishLoadAll = true;
                        }
                        // The first success creates the adapter whatever the load type; later
                        // successes reuse it.
                        if (adapter == null) {
                            // 初始化
                            adapter = new BillsAdapter(getActivity(), entity.data);
                            lv_data.setAdapter(adapter);
                        } else {
                            // For a load-more, row 0 of the cached page was shown at pull time, so
                            // only rows 1 onward are appended here before this page becomes the
                            // new cache.
                            if (loadType == 2) {
                                if (cacheData.size() > 1) {
                                    adapter.addData(cacheData.subList(1, cacheData.size()));
                                }
                                cacheData = entity.data;
                            } else {
                                // Loads from the start replace all rows; queryList has already
                                // emptied cacheData for them.
                                adapter.setData(entity.data);
                            }

                            if (adapter.getCount() <= 0) {
                                adapter.clear();
                            }
                        }

                        // Prefetches only after a full page when nothing is cached. For example,
                        // after page one at offset 0, offset 10 is fetched 1 s later into
                        // cacheData. After a type-2 success cacheData holds the new page, so
                        // prefetches do not chain.
                        if (!isFinishLoadAll && entity.data.size() == mLimit && cacheData.size() == 0) {
                            myHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    queryList(mLimitStart, 2);
                                }
                            }, 1000);
                        }

                        // Set again on every success, replacing the earlier listener; a tap posts
                        // an event carrying that row's bill.
                        adapter.setOnDetailClickListener(new BillsAdapter.OnDetailClickListener() {
                            @Override
                            public void onClick(int position, BillsItemEntity entity) {
                                EventBus.getDefault().post(new BillsDetailJumpEvent(entity));
                            }
                        });

                        lv.onRefreshComplete();
                    }
                });
    }


    @Override
    public void onClick(View views) {
        switch (views.getId()) {
            case R.id.tv_start_time:
                showDateDialog(START_TIME);
                break;
            case R.id.tv_end_time:
                showDateDialog(END_TIME);
                break;
            case R.id.tv_employee_name:
                // Save puts the chosen name into the filter field and cancel empties it; the new
                // filter applies from the next load.
                ChooseEmployeeDialog employeeDialog = new ChooseEmployeeDialog(getActivity());
                employeeDialog.builder().setEmployeeList(employeeList)
                        .setOnBtnClick(new ChooseEmployeeDialog.OnBtnClickListener() {
                            @Override
                            public void onSave(String content) {
                                tv_employee_name.setText(content);
                            }
                        }).setOnMyCancelListener(new ChooseEmployeeDialog.OnMyCancelListener() {
                    @Override
                    public void onCancel() {
                        tv_employee_name.setText("");
                    }
                }).show();
                break;
            case R.id.btn_search:
                // 搜索
                isFinishLoadAll = false;
                queryList(0, 0);
                break;
        }
    }

    private void showDateDialog(int type) {
        switch (type) {
            case START_TIME:
                DatePickerDialog dialogStart = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        startYear = year;
                        startMonth = month;
                        startDay = dayOfMonth;
                        tv_start_time.setText(getShowStartDate());
                    }
                }, startYear, startMonth, startDay);
                // Neither date can be set later than today.
                dialogStart.getDatePicker().setMaxDate(new Date().getTime());
                dialogStart.show();
                break;
            case END_TIME:
                DatePickerDialog dialogEnd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        endYear = year;
                        endMonth = month;
                        endDay = dayOfMonth;
                        tv_end_time.setText(getShowEndDate());
                    }
                }, endYear, endMonth, endDay);
                dialogEnd.getDatePicker().setMaxDate(new Date().getTime());
                dialogEnd.show();
                break;
        }
    }

    private void initDate() {
        // Both dates start as today, so the first query covers today from 00:00:00 to 23:59:59.
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        endYear = startYear;
        endMonth = startMonth;
        endDay = startDay;
        tv_start_time.setText(getShowStartDate());
        tv_end_time.setText(getShowEndDate());
    }

    // 获取显示给用户看的开始时间
    private String getShowStartDate() {
        return startYear + "." + getNum(startMonth + 1) + "." + getNum(startDay);
    }

    // 获取请求中的开始时间
    private String getRequestStartDate() {
        // The start of day is formatted and passed to TimeUtils.dateToStamp with the matching
        // pattern; month index 0 and day 9 give "-01-09 00:00:00".
        return TimeUtils.dateToStamp(startYear + "-" + getNum(startMonth + 1) + "-" + getNum(startDay) + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
    }

    //获取显示给用户看的结束时间
    private String getShowEndDate() {
        return endYear + "." + getNum(endMonth + 1) + "." + getNum(endDay);
    }

    // 获取请求中的结束时间
    private String getRequestEndDate() {
        // The end date uses 23:59:59, so the range includes all of that day.
        return TimeUtils.dateToStamp(endYear + "-" + getNum(endMonth + 1) + "-" + getNum(endDay) + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
    }

    // 在月份或者天数之前是否要补0
    private String getNum(int num) {
        if (num < 10) {
            return "0" + num;
        }
        return "" + num;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so a destroyed view gets no list updates.
        EventBus.getDefault().unregister(this);
    }
}
