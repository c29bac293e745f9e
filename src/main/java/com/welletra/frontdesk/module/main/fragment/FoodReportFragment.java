/*
 * Builds a dish sales report that can be filtered by date range, dish category, dish name and an
 * hour interval, and shows one block per time bucket that comes back. On creation the layout is
 * chosen by screen size, initDate sets both dates to today and writes them to the labels, then the
 * report and the category list are requested. Taps on the start/end labels open date pickers that
 * write the year/month/day fields, and taps on the category and interval labels open choice
 * dialogs. None of these re-query by themselves; the search button calls queryList, which reads
 * all current fields and the name box. The results replace the contents of ll_parent. Requests end
 * when the fragment reaches DESTROY.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.module.main.adapter.FoodReportAdapter;
import com.welletra.frontdesk.module.main.entity.CategoryEntity;
import com.welletra.frontdesk.module.main.entity.CategoryItem;
import com.welletra.frontdesk.module.main.entity.SalesReportEntity;
import com.welletra.frontdesk.module.main.entity.SalesReportList;
import com.welletra.frontdesk.module.main.view.ChooseCategoryDialog;
import com.welletra.frontdesk.module.main.view.ChooseTimeIntervalDialog;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.TimeUtils;
import com.welletra.frontdesk.view.ScrollviewListView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 更多--菜品销售报表
 */

public class FoodReportFragment extends BaseFragment implements View.OnClickListener {

    private TextView tv_start_time;
    private TextView tv_end_time;
    private TextView tv_food_type;
    private EditText et_food_name;
    private LinearLayout ll_parent;

    /**
     * Passed to showDateDialog to choose which set of year/month/day fields the picker edits.
     */
    private static final int START_TIME = 0;
    private static final int END_TIME = 1;
    /**
     * An empty id means no category filter; it matches the id of the "all" entry added in
     * queryCategory.
     */
    private String mChooseCategoryId = "";
    /**
     * Months in these fields are zero-based, as Calendar and DatePicker give them, and get 1 added
     * only when formatted.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;
    /**
     * Null until queryCategory succeeds; after that it holds the server's categories followed by
     * one appended "all" entry.
     */
    private List<CategoryItem> mCategoryList;
    /**
     * Its displayed text doubles as the hours value sent with each report query.
     */
    private TextView tv_time_how_long;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = null;
        if (MainScreenManager.getInstance().isMinScreen()) {
            inflate = inflater.inflate(R.layout.fragment_food_report_mini, null);
        } else {
            inflate = inflater.inflate(R.layout.fragment_food_report, null);
        }
        // Writes false to the same flag that the shop-binding screen sets to true while it is
        // showing.
        CacheUtils.cacheBooleanData("more_page_exist", false);
        initView(inflate);
        initData();
        return inflate;
    }

    private void initView(View view) {
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);

        tv_food_type = view.findViewById(R.id.tv_food_type);
        et_food_name = view.findViewById(R.id.et_food_name);

        tv_time_how_long = view.findViewById(R.id.tv_time_how_long);

        Button btn_search = view.findViewById(R.id.btn_search);

        ll_parent = view.findViewById(R.id.ll_parent);

        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        tv_food_type.setOnClickListener(this);
        tv_time_how_long.setOnClickListener(this);

        btn_search.setOnClickListener(this);

    }

    private void initData() {
        // Must run before queryList, because the request dates are built from the fields it sets,
        // and after initView, because it writes to the date labels.
        initDate();
        queryList();
        queryCategory();
    }

    /**
     * 查询菜品种类
     */
    private void queryCategory() {
        NetManager.getNetService().queryCategory("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<CategoryEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String errorCode, String errorMsg, Object data) {
                        MyToast.makeText(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CategoryEntity data) {
                        // The response list is kept and a pseudo-entry is appended so the dialog
                        // can offer a way back to "no filter". For example, two server categories
                        // become three choices, with "all" last.
                        mCategoryList = data.data;
                        //添加全部，查询时不要种类
                        CategoryItem allCategory = new CategoryItem();
                        allCategory.categoryId = "";
                        allCategory.categoryName = getString(R.string.all);
                        mCategoryList.add(allCategory);
                    }
                });
    }

    private void queryList() {
        // Shown before the request, and the same loading dialog is handed to the subscriber, which
        // owns it for the rest of the call.
        showLoading();
        String startTime = getRequestStartDate();
        String endTime = getRequestEndDate();
        String categoryId = mChooseCategoryId;
        // Collapses the name box to "" when nothing has been typed.
        String foodName = TextUtils.isEmpty(et_food_name.getText().toString()) ? "" : et_food_name.getText().toString();
        // The interval is sent as the label's trimmed text, so it depends only on what the
        // interval dialog last wrote there.
        String hours = tv_time_how_long.getText().toString().trim();
        NetManager.getNetService().salesReport(startTime, endTime, categoryId, foodName, hours)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<SalesReportEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String errorCode, String errorMsg, Object data) {
                        MyToast.makeText(errorMsg);
                    }

                    @Override
                    protected void onSuccess(SalesReportEntity data) {
                        List<SalesReportList> salesReportList = data.data;
                        // Clears the earlier results first, so a repeat search replaces the blocks
                        // instead of appending to them.
                        ll_parent.removeAllViews();
                        boolean isMini = MainScreenManager.getInstance().isMinScreen();
                        // Builds one inflated block per returned time bucket: its time text plus a
                        // list of its orders. For example, four buckets give four stacked blocks.
                        for (int i = 0; i < salesReportList.size(); i++) {
                            SalesReportList salesReportList1 = salesReportList.get(i);
                            View view = null;
                            if (isMini) {
                                view = View.inflate(getActivity(), R.layout.view_food_report_mini, null);
                            } else {
                                view = View.inflate(getActivity(), R.layout.view_food_report, null);
                            }
                            TextView tv_time = view.findViewById(R.id.tv_time);
                            ScrollviewListView lv_food_report = view.findViewById(R.id.lv_food_report);

                            tv_time.setText(salesReportList1.time);
                            FoodReportAdapter foodReportAdapter = new FoodReportAdapter(getActivity(), salesReportList1.order);
                            lv_food_report.setAdapter(foodReportAdapter);
                            ll_parent.addView(view);
                        }

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
                showDateDialog(START_TIME);
                break;

            case R.id.tv_end_time:
                showDateDialog(END_TIME);
                break;

            case R.id.tv_food_type:
                // The dialog is given whatever mCategoryList holds at this moment. Saving a choice
                // only stores its id and label, and the report is not refreshed until search is
                // pressed.
                new ChooseCategoryDialog(getActivity()).builder()
                        .setTitle(getString(R.string.choose_category))
                        .setList(mCategoryList)
                        .setOnBtnClick(new ChooseCategoryDialog.OnBtnClickListener() {
                            @Override
                            public void onSave(CategoryItem chooseCategory) {
                                mChooseCategoryId = chooseCategory.categoryId;
                                tv_food_type.setText(chooseCategory.categoryName);
                            }
                        })
                        .show();
                break;

            case R.id.tv_time_how_long:
                // The fixed hour options are passed as strings; the chosen one is written to the
                // label and read back by queryList.
                List<String> items = new ArrayList<>();
                items.add("3");
                items.add("6");
                items.add("12");
                items.add("24");
                new ChooseTimeIntervalDialog(getActivity()).builder()
                        .setTitle(getString(R.string.choose_time_interval))
                        .setEmployeeList(items)
                        .setOnBtnClick(new ChooseTimeIntervalDialog.OnBtnClickListener() {
                            @Override
                            public void onSave(String interval) {
                                tv_time_how_long.setText(interval);
                            }
                        })
                        .show();
                break;

            case R.id.btn_search:
                // Re-queries with whatever dates, category, name and interval are currently set.
                queryList();
                break;
        }
    }

    /**
     * 设置开始和结束时间
     *
     * @param type 开始或者结束
     */
    private void showDateDialog(int type) {

        // Each picker opens on the date stored for its side, and writes the chosen date back into
        // those fields and its label.
        switch (type) {
            case START_TIME:
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        startYear = year;
                        startMonth = monthOfYear;
                        startDay = dayOfMonth;
                        tv_start_time.setText(getShowStartDate());
                    }
                }, startYear, startMonth, startDay);
                // Dates after the current moment cannot be chosen; the start and end pickers are
                // limited independently of each other.
                dialog.getDatePicker().setMaxDate(new Date().getTime());
                dialog.show();
                break;

            case END_TIME:
                DatePickerDialog dialog2 = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        endYear = year;
                        endMonth = monthOfYear;
                        endDay = dayOfMonth;
                        tv_end_time.setText(getShowEndDate());
                    }
                }, endYear, endMonth, endDay);
                dialog2.getDatePicker().setMaxDate(new Date().getTime());
                dialog2.show();
                break;
        }

    }

    /**
     * 初始化年月日
     */
    private void initDate() {
        // Start and end both begin as today, so the first report covers today from 00:00:00 to
        // 23:59:59.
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

    private String getShowStartDate() {
        // Produces the label text. For example, month index 2 and day 5 give "<year>.03.05".
        return startYear + "." + getNum(startMonth + 1) + "." + getNum(startDay);
    }

    /**
     * 格式化开始时间
     */
    private String getRequestStartDate() {
        // Builds a "yyyy-MM-dd 00:00:00" string and converts it with TimeUtils.dateToStamp using
        // the same pattern, so the start bound is the first second of the chosen day.
        return TimeUtils.dateToStamp(startYear + "-" + getNum(startMonth + 1) + "-" + getNum(startDay) + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
    }

    private String getShowEndDate() {
        return endYear + "." + getNum(endMonth + 1) + "." + getNum(endDay);
    }

    /**
     * 格式化结束时间
     */
    private String getRequestEndDate() {
        // Uses 23:59:59 so that the whole end day is included in the range.
        return TimeUtils.dateToStamp(endYear + "-" + getNum(endMonth + 1) + "-" + getNum(endDay) + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
    }

    private String getNum(int num) {
        // Pads to two digits, so that 3 becomes "03" while 12 stays "12", which keeps the strings
        // in line with the MM and dd parts of the parse pattern.
        if (num < 10) {
            return "0" + num;
        }

        return num + "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters this fragment from the default EventBus when its view is torn down.
        EventBus.getDefault().unregister(this);
    }
}
