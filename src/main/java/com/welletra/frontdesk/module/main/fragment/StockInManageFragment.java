/*
 * A screen that lists stock-in bills page by page and lets the user search them by text and, when
 * the checkbox is ticked, by a date range. Every list request goes through queryList, which the
 * search button, pull-down, pull-up, initData and the EventBus handler all call. They share the
 * mLimitStart offset, the isFinishLoadAll flag and one adapter. Delete and entry clicks from the
 * adapter become stockInOp requests, and a successful one reloads the list. Add and edit open
 * StockInDetailFragment with a Bundle. The EventBus registration made in onCreateView is undone in
 * onDestroyView.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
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
import com.welletra.frontdesk.module.main.adapter.StockInManageAdapter;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.module.main.entity.StockInListEntity;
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
 * Receives delete, edit and entry clicks from the rows of StockInManageAdapter, and view clicks
 * from the two date labels.
 */
public class StockInManageFragment extends BaseFragment implements View.OnClickListener,
        StockInManageAdapter.OnClickDeleteListener, StockInManageAdapter.OnClickEditListener,
        StockInManageAdapter.OnClickEntryListener {

    private TextView tv_start_time; // 开始时间
    private TextView tv_end_time; // 结束时间
    private CheckBox cb_check; // 时间选择复选框
    private EditText et_input; // 输入框
    private PullToRefreshListView lv; // 下拉刷新
    private ListView lv_data;
    private StockInManageAdapter adapter; // 适配器

    /**
     * Values passed to showDateDialog to pick which date the dialog edits.
     */
    private static final int START_TIME = 0;
    private static final int END_TIME = 1;

    /**
     * Months are stored zero-based, as Calendar and DatePicker give them, so March is held as 2
     * and printed as "03" after adding one.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;

    /**
     * Offset of the next page to request; after each successful load it becomes the requested
     * offset plus mLimit, so loads at 0 and then 20 leave it at 20 and then 40.
     */
    private static int mLimitStart;
    /**
     * Page size; a page with fewer rows than this marks the end of the list.
     */
    private static final int mLimit = 20;
    private String mSearchContent = ""; // 查询条件内容
    /**
     * Set when a page comes back short or empty; reset by search, pull-down and initData; checked
     * by pull-up before it requests more.
     */
    private boolean isFinishLoadAll;//是否加载完成

    /**
     * Set in onCreateView; onResume reads it to decide which visibility flag to cache.
     */
    private boolean isFragmentCreate = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Picks the compact layout on small screens; both layouts must contain the same view ids,
        // since initView looks them all up.
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_stock_in_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_stock_in, null);
        }
        // Assigned before onResume and the Enter-key handler use it to hide the keyboard.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The isRegistered check keeps a second registration from being attempted, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            //加入EventBus订阅者
            EventBus.getDefault().register(this);
        }
        isFragmentCreate = true;

        // initView has to run before initData, because initData writes to the date labels and
        // reads the checkbox.
        initView(view);
        initData();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isFragmentCreate) {
            // Caches a "stock_in_visible" flag so other code can tell whether this list is on
            // screen.
            CacheUtils.cacheBooleanData("stock_in_visible", true);
            MyLog.iModule("StockInManageFragment 现在可见了");
            try {
                // getCurrentFocus returns null when no view has focus, and the catch below absorbs
                // the resulting NullPointerException.
                if (getActivity().getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        } else {
            CacheUtils.cacheBooleanData("stock_in_visible", false);
            MyLog.iModule("StockInManageFragment 现在隐藏了");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clears the same cached flag whenever the fragment leaves the foreground.
        CacheUtils.cacheBooleanData("stock_in_visible", false);
        MyLog.iModule("StockInManageFragment 现在隐藏了");
    }


    // 从入库详情返回且未更新时，回到列表并刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BackLastTableEvent event) {
        // Only STOCK_IN events are handled. If the detail screen left "stock_in_detail_is_updated"
        // false, the top child fragment is popped and initData resets both dates to today and
        // reloads from offset 0.
        if (event.getType() == BackLastType.STOCK_IN) {
            boolean isUpdated = CacheUtils.getBooleanData("stock_in_detail_is_updated", false);
            if (!isUpdated) {
                getChildFragmentManager().popBackStack();
                initData();
            }
        }

    }


    private void initView(View view) {
        // An empty listener makes the background clickable, so taps on it are consumed here
        // instead of reaching views behind this fragment.
        FrameLayout mFrameLayout = view.findViewById(R.id.bg);
        mFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        cb_check = view.findViewById(R.id.cb_check);
        et_input = view.findViewById(R.id.et_input);

        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);

        et_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter only hides the keyboard and is consumed; the search itself runs from the
                // search button.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    inputMethodManager.hideSoftInputFromWindow(et_input.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });


        Button btn_search = view.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search trims the text, clears the end flag and reloads from offset 0 with
                // the loading dialog (loadType 0).
                mSearchContent = et_input.getText().toString().trim();
                isFinishLoadAll = false;
                queryList(0, 0);
            }
        });

        lv = view.findViewById(R.id.lv_data);
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        lv_data = lv.getRefreshableView();
        // When the view is recreated the adapter field may already hold data, so it is reattached
        // to the new ListView.
        if (adapter != null) {
            lv_data.setAdapter(adapter);
        }

        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down starts over at offset 0 and replaces the rows (loadType 1) without the
                // loading dialog.
                isFinishLoadAll = false;
                queryList(0, 1);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Once every page is loaded, no request is sent; the pull-up indicator is closed
                // after 800 ms instead.
                if (isFinishLoadAll) {
                    lv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lv.onRefreshComplete();
                        }
                    }, 800);
                } else {
                    // Otherwise the next page is fetched from mLimitStart and appended (loadType
                    // 2).
                    queryList(mLimitStart, 2);
                }
            }
        });


        Button btn_add = view.findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Action "1" opens the detail screen with no bill ids; onEdit passes ids along
                // with the action the adapter chose.
                bundle.putString("stock_in_action", "1");
                FragmentJumpHelper.jump2Fragment(StockInManageFragment.this, new StockInDetailFragment(), bundle);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Undoes the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
        MyLog.iModule("StockInManageFragment onDestroyView");
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Resets both dates to today and reloads the first page, so any picked range and the
        // paging offset are discarded.
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DATE);

        endYear = startYear;
        endMonth = startMonth;
        endDay = startDay;

        tv_start_time.setText(getShowStartDate());
        tv_end_time.setText(getShowEndDate());

        isFinishLoadAll = false;
        queryList(0, 0);
    }


    /**
     * 查询单据
     *
     * @param loadType 0首次加载 1下拉刷新 2加载更多
     */
    private void queryList(final int limitStart, final int loadType) {
        // Only the first load shows the loading dialog; refreshes rely on the list's own pull
        // indicator. The dates are sent only while cb_check is ticked; otherwise both are empty
        // strings. The request is bound to DESTROY, so its callbacks are dropped once the fragment
        // is destroyed.
        if (loadType == 0) {
            showLoading();
        }
        String searchBegin = "";
        String searchEnd = "";
        if (cb_check.isChecked()) {
            searchBegin = getRequestStartDate();
            searchEnd = getRequestEndDate();
        }

        NetManager.getNetService().stockInList(mSearchContent,
                searchBegin,
                searchEnd,
                limitStart, mLimit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<StockInListEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<StockInListEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                        lv.onRefreshComplete();
                    }

                    @Override
                    protected void onSuccess(StockInListEntity data) {
                        // The offset grows by the page size, not by the rows returned: a load at
                        // 20 that returns 5 rows still sets 40.
                        mLimitStart = limitStart + mLimit;
                        // A full page of 20 leaves the flag false even if nothing follows; the
                        // next pull-up then gets an empty page and sets it.
                        if (CollectionUtil.isEmpty(data.list)
                                || data.list.size() < mLimit) {
                            //当前加载完成
                            isFinishLoadAll = true;

                        }
                        // The first success creates the adapter; later ones append for loadType 2
                        // and replace the rows for 0 and 1.
                        if (adapter == null) {
                            adapter = new StockInManageAdapter(getActivity(), data.list);
                            lv_data.setAdapter(adapter);
                        } else {
                            if (loadType == 2) { // 加载更多
                                // 需要添加数据
                                adapter.addData(data.list);
                            } else {
                                adapter.setData(data.list);
                            }
                            if (adapter.getCount() <= 0) {
                                adapter.clear();
                            }
                        }

                        // The three click listeners are set again after every load, on whichever
                        // adapter is current.
                        adapter.setOnClickDeleteListener(StockInManageFragment.this);
                        adapter.setOnClickEditListener(StockInManageFragment.this);
                        adapter.setOnClickEntryListener(StockInManageFragment.this);

                        // Each outcome (success, failure, network error) closes the pull
                        // indicator, so a refresh never stays open.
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
    public void onDelete(String stockInId, String stockInUniqId, String stockInNo) {
        // Asks for confirmation, showing the bill number between two string resources; only the
        // right (ok) button sends delete action "3", and cancel does nothing.
        DialogManager.getInstance().showSingleDialog(getActivity(),
                getString(R.string.are_you_sure_to_delete_no) + stockInNo + getString(R.string.s_stock_in_bill_question_mark), getString(R.string.cancel),
                getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        stockInOp("3", stockInId, stockInUniqId);
                    }
                });
    }


    @Override
    public void onEdit(StockInListEntity.StockInListData data, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("stock_in_action", action);
        bundle.putString("stock_in_id", data.stockInId);
        bundle.putString("stock_in_uniqid", data.stockInUniqid);
        FragmentJumpHelper.jump2Fragment(this, new StockInDetailFragment(), bundle);
    }

    @Override
    public void onEntry(String stockInId, String stockInUniqId) {
        // Entry sends action "5" at once, with no confirmation dialog.
        stockInOp("5", stockInId, stockInUniqId);
    }


    /**
     * 入库单操作
     *
     * @param actionType    操作类型 3删除 5入库
     * @param stockInId     入库单id
     * @param stockInUniqid 入库单唯一id
     */
    private void stockInOp(final String actionType, String stockInId, String stockInUniqid) {
        // Sends the action with the current shop id, the two bill ids and eight empty strings. On
        // success it shows a toast and calls initData, which resets the dates to today and reloads
        // from offset 0.
        showLoading();
        String shopId = UserCenter.getShopId();
        NetManager.getNetService().stockInOp(actionType,
                shopId,
                stockInId, stockInUniqid, "", "", "", "", "", "", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GeneralResponseEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<GeneralResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(GeneralResponseEntity data) {

                        // The toast text depends on the action: "3" shows delete success, "5"
                        // shows entry success, and any other value shows the generic success text.
                        if (actionType.equals("3")) { // 删除
                            MyToast.makeText(R.string.delete_success);
                        } else if (actionType.equals("3")) { // 编辑
                            MyToast.makeText(R.string.edit_success);
                        } else if (actionType.equals("5")) { // 入库
                            MyToast.makeText(R.string.entry_success);
                        } else {
                            MyToast.makeText(R.string.success);
                        }

                        // 重新请求数据
                        initData();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Only the two date labels are registered with this listener.
        switch (v.getId()) {
            case R.id.tv_start_time: // 开始时间
                showDateDialog(START_TIME);
                break;

            case R.id.tv_end_time: // 结束时间
                showDateDialog(END_TIME);
                break;
        }
    }


    InputMethodManager inputMethodManager = null;

    /**
     * 显示时间选择器
     *
     * @param which 0代表开始时间，1代表结束时间
     */
    private void showDateDialog(int which) {
        // Each dialog opens at the stored date. Picking a date updates only the fields and the
        // label; the list is not requeried until the next search or refresh.
        switch (which) {
            case START_TIME: // 开始时间

                DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int dayOfMonth) {
                        startYear = year;
                        startMonth = month;
                        startDay = dayOfMonth;
                        tv_start_time.setText(getShowStartDate());
                    }
                }, startYear, startMonth, startDay);

                // Days after the current moment cannot be picked. Each picker is bounded only by
                // today, not by the other date.
                dialog.getDatePicker().setMaxDate(new Date().getTime()); //设置可选的日期上限
                dialog.show();
                break;

            case END_TIME: // 结束时间

                DatePickerDialog dialog2 = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int dayOfMonth) {
                        endYear = year;
                        endMonth = month;
                        endDay = dayOfMonth;
                        tv_end_time.setText(getShowEndDate());
                    }
                }, endYear, endMonth, endDay);

                dialog2.getDatePicker().setMaxDate(new Date().getTime()); //设置可选的日期上限
                dialog2.show();
                break;
        }
    }


    /**
     * 获取显示给用户的时间
     */
    private String getShowStartDate() {
        // Display form year.MM.dd; month index 2 and day 5 print as "03" and "05".
        return startYear + "." + getNum(startMonth + 1) + "." + getNum(startDay);
    }

    /**
     * 获取请求服务器需要的时间
     */
    private String getRequestStartDate() {
        // Builds a "yyyy-MM-dd 00:00:00" string and converts it with TimeUtils.dateToStamp using
        // the matching pattern, so the range starts at the beginning of the start day.
        return TimeUtils.dateToStamp(startYear + "-" + getNum(startMonth + 1) + "-" + getNum(startDay) + " 00:00:00",
                "yyyy-MM-dd HH:mm:ss");
    }


    /**
     * 获取显示给用户的时间
     */
    private String getShowEndDate() {
        return endYear + "." + getNum(endMonth + 1) + "." + getNum(endDay);
    }

    /**
     * 获取请求服务器需要的时间
     */
    private String getRequestEndDate() {
        // Uses 23:59:59 so bills from the whole end day fall inside the range.
        return TimeUtils.dateToStamp(endYear + "-" + getNum(endMonth + 1) + "-" + getNum(endDay) + " 23:59:59",
                "yyyy-MM-dd HH:mm:ss");
    }


    /**
     * Pads one-digit values with a leading zero: 3 becomes "03", and 12 stays "12".
     */
    private String getNum(int day) {
        if (day < 10) {
            return "0" + day;
        } else {
            return day + "";
        }
    }
}
