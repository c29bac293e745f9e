/*
 * Shows a paged list of loss reports with an optional date-range filter, and lets the user add,
 * edit, delete or deliver a report. Creating the view inflates a layout chosen by screen size,
 * registers on the event bus, resets both dates to today and loads the first page through
 * queryList. Pull-down reloads from offset 0, and pull-up appends from the offset saved after the
 * last successful page. The adapter's delete, edit and deliver callbacks come back to this
 * fragment; delete and deliver send an operation request and then call initData, which resets the
 * dates and reloads the first page.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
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
import com.welletra.frontdesk.module.main.adapter.ReportLossManageAdapter;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.module.main.entity.ReportLossListEntity;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 报损单管理Fragment
public class ReportLossManageFragment extends BaseFragment implements View.OnClickListener
, ReportLossManageAdapter.OnClickDeleteListener, ReportLossManageAdapter.OnClickEditListener, ReportLossManageAdapter.OnClickDeliverListener {

    /**
     * Created by the first successful query and reused afterwards, so initView only attaches it
     * when it already exists from an earlier view.
     */
    private ReportLossManageAdapter adapter;

    /**
     * Page size sent with every list request; a page shorter than this marks the end of the data.
     */
    private static final int mLimit = 20;
    /**
     * Offset for the next pull-up page, set in onSuccess to the requested offset plus mLimit, e.g.
     * a page loaded at 20 sets it to 40. Being static, it is shared by every instance of this
     * fragment.
     */
    private static int mLimitStart = 0;

    private TextView tv_start_time;
    private TextView tv_end_time;

    InputMethodManager inputMethodManager = null;

    /**
     * Start date parts; the month is 0-based as Calendar and DatePicker give it, and the date
     * getters add 1.
     */
    private int startYear;
    private int startMonth;
    private int startDay;

    /**
     * Selects which date picker showDateDialog opens.
     */
    private static final int START_TIME = 0;
    private static final int END_TIME = 1;

    /**
     * End date parts, 0-based month like the start fields.
     */
    private int endYear;
    private int endMonth;
    private int endDay;

    private PullToRefreshListView lv;
    private ListView lv_data;

    private boolean isFragmentCreate = false;
    /**
     * Set true in onSuccess when a page is empty or shorter than mLimit, and cleared before every
     * reload from offset 0.
     */
    private boolean isFinishLoadAll;//加载是否全部完成

    /**
     * When checked, list requests carry the start and end dates; otherwise both are sent as empty
     * strings.
     */
    private CheckBox cb_check;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_report_loss_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_report_loss, null);
        }
        inputMethodManager = (InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        CacheUtils.cacheBooleanData("more_page_exist", false);

        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this);
        isFragmentCreate = true;
        initView(view);
        initData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BackLastTableEvent event) {
        // Only MORE events are handled, and the child back stack is popped and the list reloaded
        // only while the cached "report_loss_detail_is_updated" flag is false.
        if (event.getType() == BackLastType.MORE) {
            boolean updated = CacheUtils.getBooleanData("report_loss_detail_is_updated", false);
            if (!updated) {
                getChildFragmentManager().popBackStack();
                initData();
            }

        }

    }

    private void initView(View view) {
        FrameLayout bg = view.findViewById(R.id.bg);
        // 拦截点击，防止穿透到下层
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        cb_check = view.findViewById(R.id.cb_check);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);


        Button btn_completely_switch_on = view.findViewById(R.id.btn_search);
        btn_completely_switch_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search restarts at offset 0 with type 0, so the loading dialog is shown and
                // the list is replaced.
                isFinishLoadAll = false;
                queryList(0, 0);
            }
        });

        lv = view.findViewById(R.id.lv_data);
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        lv_data = lv.getRefreshableView();
        if (adapter != null) {
            lv_data.setAdapter(adapter);
        }
        // OnRefreshListener2 gives separate callbacks for the pull-down and pull-up directions
        // enabled by Mode.BOTH.
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isFinishLoadAll = false;
                // Pull-down uses type 1: no loading dialog, and the result replaces the adapter
                // data.
                queryList(0, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Once the last page has arrived no request is sent, and the refresh indicator is
                // closed after an 800 ms delay instead.
                if (!isFinishLoadAll) {
                    queryList(mLimitStart, 2);
                } else {
                    lv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lv.onRefreshComplete();
                        }
                    }, 800);
                }
            }
        });

        Button btn_add = view.findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Action "1" opens the detail page for a new report; edits instead pass the action
                // string the adapter supplies.
                bundle.putString("report_loss_action", "1");
                FragmentJumpHelper.jump2Fragment(ReportLossManageFragment.this, new ReportLossDetailFragment(), bundle);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        MyLog.iModule("StockInManageFragment onDestroyView");
    }

    private void initData() {
        //当前时间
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


    // type: 0 首次/搜索, 1 下拉刷新, 2 上拉加载更多
    private void queryList(int limitStart, int type) {
        // Only type 0 shows the loading dialog; pull types rely on the list's own refresh
        // indicator.
        if (type == 0) {
            showLoading();
        }
        String startDateInterval = "";
        String endDateInterval = "";
        if (cb_check.isChecked()) {
            startDateInterval = getRequestStartDate();
            endDateInterval = getRequestEndDate();
        }
        // Final copies let the anonymous subscriber read the arguments; the local mLimitStart
        // shadows the static field, which is why onSuccess qualifies it with the class name.
        final int mType = type;
        final int mLimitStart = limitStart;
        NetManager.getNetService().reportLossList(startDateInterval, endDateInterval, limitStart, mLimit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<ReportLossListEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                        lv.onRefreshComplete();
                    }

                    @Override
                    protected void onSuccess(ReportLossListEntity data) {

                        // The next pull-up continues after this page, e.g. a request at offset 0
                        // leaves 20.
                        ReportLossManageFragment.mLimitStart = mLimitStart + mLimit;
                        List<ReportLossListEntity.ReportLossListData> moreList = data.list;
                        // A full page of 20 keeps loading open, while 7 items end it; if exactly
                        // 20 remain, the following pull-up gets an empty page and ends it then.
                        if (CollectionUtil.isEmpty(moreList) || moreList.size() < mLimit) {
                            isFinishLoadAll = true;
                        }
                        if (adapter == null) {
                            adapter = new ReportLossManageAdapter(getActivity(), moreList);
                            lv_data.setAdapter(adapter);
                        } else {
                            // Type 2 appends to the shown rows, while types 0 and 1 replace them.
                            if (mType == 2) {
                                adapter.addData(moreList);
                            } else {
                                adapter.setData(moreList);
                            }
                            if (adapter.getCount() <= 0) {
                                adapter.clear();
                            }
                        }

                        // Listeners are set again after every success, so a newly created adapter
                        // also routes its row actions to this fragment.
                        adapter.setOnClickDeleteListener(ReportLossManageFragment.this);
                        adapter.setOnClickEditListener(ReportLossManageFragment.this);
                        adapter.setOnClickDeliverListener(ReportLossManageFragment.this);


                        // Every outcome, including onFail and onNetError, closes the pull
                        // indicator so the list can be pulled again.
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
    public void onDelete(String reportLossId, String reportLossUniqid, String reportLossNo) {
        // Asks for confirmation using the report number; only the right button sends action "3",
        // and the left button does nothing.
        DialogManager.getInstance().showSingleDialog(getActivity(),
                getString(R.string.are_you_sure_to_delete_no) + reportLossNo + getString(R.string.s_report_loss_bill_question_mark),
                getString(R.string.cancel), getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
                    @Override
                    public void onRightClick() {
                        reportLossOp("3", reportLossId, reportLossUniqid);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    @Override
    public void onEdit(ReportLossListEntity.ReportLossListData listData, String stockInAction) {
        Bundle bundle = new Bundle();
        bundle.putString("report_loss_action", stockInAction);
        bundle.putString("report_loss_id", listData.reportLossId);
        bundle.putString("report_loss_uniqid", listData.reportLossUniqid);
        FragmentJumpHelper.jump2Fragment(this, new ReportLossDetailFragment(), bundle);
    }

    @Override
    public void onDeliver(String reportLossId, String reportLossUniqid) {
        // Delivery sends action "5" at once, with no confirmation step.
        reportLossOp("5", reportLossId, reportLossUniqid);
    }

    /**
     * Sends the action with the current shop id, both report ids and four empty strings; on
     * success it shows a toast matching the action and reloads, on failure it only shows the
     * server message.
     */
    private void reportLossOp(String actionType, String reportLossId, String reportLossUniqid) {
        showLoading();
        String shopId = UserCenter.getShopId();
        NetManager.getNetService().reportLossOp(actionType, shopId, reportLossId, reportLossUniqid,
                "", "", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<GeneralResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(GeneralResponseEntity data) {
                        // "3" shows the delete message, "5" the deliver message, and any other
                        // action the generic success text.
                        if (actionType.equals("3")) {
                            MyToast.makeText(R.string.delete_success);
                        } else if (actionType.equals("3")) {
                            MyToast.makeText(R.string.edit_success);
                        } else if (actionType.equals("5")) {
                            MyToast.makeText(R.string.deliver_success);
                        } else {
                            MyToast.makeText(R.string.success);
                        }
                        // initData also resets the date filter to today before reloading the first
                        // page.
                        ReportLossManageFragment.this.initData();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Only the two date views use this fragment as click listener.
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
                DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // The picked month is 0-based and is stored as given, matching
                                // Calendar.
                                startYear = year;
                                startMonth = month;
                                startDay = dayOfMonth;
                                tv_start_time.setText(getShowStartDate());
                            }
                        }, startYear, startMonth, startDay);
                // Capping the picker at the current time keeps future dates from being chosen.
                dialog.getDatePicker().setMaxDate(new Date().getTime());
                dialog.show();
                break;
            case END_TIME:
                DatePickerDialog dialog2 = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                endYear = year;
                                endMonth = month;
                                endDay = dayOfMonth;
                                tv_end_time.setText(getShowEndDate());
                            }
                        }, endYear, endMonth, endDay);
                dialog2.getDatePicker().setMaxDate(new Date().getTime());
                dialog2.show();
                break;
        }
    }

    // 展示时间格式
    private String getShowStartDate() {
        // Shown form uses dots, e.g. startMonth 0 and startDay 5 give "YYYY.01.05".
        return startYear + "." + getNum(startMonth + 1) + "." + getNum(startDay);
    }

    // 上传请求时间格式
    private String getRequestStartDate() {
        // Builds the start of the chosen day at 00:00:00 and converts it with TimeUtils using the
        // pattern that matches that string.
        return TimeUtils.dateToStamp(startYear + "-" + getNum(startMonth + 1) + "-" + getNum(startDay) + " " + "00:00:00", "yyyy-MM-dd HH:mm:ss");
    }

    // 展示时间格式
    private String getShowEndDate() {
        return endYear + "." + getNum(endMonth + 1) + "." + getNum(endDay);
    }

    // 上传请求时间格式
    private String getRequestEndDate() {
        // Uses 23:59:59 so the range includes the whole end day.
        return TimeUtils.dateToStamp(endYear + "-" + getNum(endMonth + 1) + "-" + getNum(endDay) + " " + "23:59:59", "yyyy-MM-dd HH:mm:ss");
    }


    /**
     * Pads to two digits so the date strings match the "MM" and "dd" pattern parts, e.g. 3 gives
     * "03" and 12 gives "12".
     */
    private String getNum(int num) {
        if (num < 10) {
            return "0" + num;
        } else {
            return "" + num;
        }
    }


}
