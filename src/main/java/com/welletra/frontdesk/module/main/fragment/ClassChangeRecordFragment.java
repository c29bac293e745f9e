/*
 * Lists records for a chosen date range and optional cashier name, and reprints a selected record.
 * On view creation it picks a layout by screen size, wires the click handlers, sets both dates to
 * today, loads the cashier list from cache or the network, and queries today's records with an
 * empty name. The six year, month and day fields are shared by the date pickers, the display
 * strings and the request timestamps, so a picked date takes effect on the next search. Tapping a
 * record's detail fetches its print data by id and hands it to PrintManager, split into one entry
 * per printer number.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.adapter.ClassChangeRecordAdapter;
import com.welletra.frontdesk.module.main.entity.CancelFoodResultEntity;
import com.welletra.frontdesk.module.main.entity.ClassChangeRecordEntity;
import com.welletra.frontdesk.module.main.entity.EmployeeListEntity;
import com.welletra.frontdesk.module.main.entity.EmployeeListItem;
import com.welletra.frontdesk.module.main.entity.RecordItemEntity;
import com.welletra.frontdesk.module.main.view.ChooseEmployeeDialog;
import com.welletra.frontdesk.module.print.PrintManager;
import com.welletra.frontdesk.module.print.entity.PrintData;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.TimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ClassChangeRecordFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout ll_bg;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private TextView tv_employee_name;
    private Button btn_search;
    private ListView lv_record;

    /**
     * Cashier choices for ChooseEmployeeDialog, always ending with an extra entry named by
     * R.string.all. It stays null when the cache holds "[]" or while the network fetch has not yet
     * succeeded, and is passed to the dialog as it stands.
     */
    private List<EmployeeListItem> employeeList;

    /**
     * Months are zero-based, as Calendar and DatePicker give them; the display and request strings
     * add one before formatting.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;

    /**
     * Type codes passed to showDateDialog to choose which date fields a picker reads and writes.
     */
    private static final int START_TIME = 0;
    private static final int END_TIME = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;

        // Both layouts must contain every id that initView looks up.
        if (MainScreenManager.getInstance().isMinScreen()) {
            rootView = inflater.inflate(R.layout.fragment_class_change_record_mini, null);
        } else {
            rootView = inflater.inflate(R.layout.fragment_class_change_record, null);
        }
        // initView must run first, because dateInit inside initData writes to tv_start_time and
        // tv_end_time.
        initView(rootView);
        initData();
        return rootView;
    }


    private void initView(View rootView) {
        ll_bg = rootView.findViewById(R.id.ll_bg);
        tv_start_time = rootView.findViewById(R.id.tv_start_time);
        tv_end_time = rootView.findViewById(R.id.tv_end_time);
        tv_employee_name = rootView.findViewById(R.id.tv_employee_name);
        btn_search = rootView.findViewById(R.id.btn_search);
        lv_record = rootView.findViewById(R.id.lv_record);

        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        tv_employee_name.setOnClickListener(this);

        // consumes clicks so they don't reach the views underneath
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initData() {
        dateInit();

        // An empty string means nothing was ever cached, so the list is fetched; "[]" means an
        // empty list was cached, which leaves employeeList null. Otherwise the cached JSON is
        // parsed and the "all" entry is appended, since the cache stores the list without it.
        String employeeListStr = CacheUtils.getStringData("cashier_list", "");
        if ("".equals(employeeListStr)) {
            queryEmployeeList();
        } else if (!TextUtils.isEmpty(employeeListStr) && !"[]".equals(employeeListStr)) {
            employeeList = GsonManager.getInstance().fromJson(employeeListStr,
                    new TypeToken<List<EmployeeListItem>>(){}.getType());
            EmployeeListItem employeeListItem = new EmployeeListItem();
            employeeListItem.cashierName = getString(R.string.all);
            employeeList.add(employeeListItem);
        }
        // Runs whatever the cache held, with the same empty name the search button sends once
        // "all" is picked or the choice is cancelled.
        queryRecord("");
    }

    /**
     * Results are kept in employeeList and cached under "cashier_list"; the records query started
     * by initData runs alongside this request.
     */
    private void queryEmployeeList() {
        showLoading();
        NetManager.getNetService().cashierList("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<EmployeeListEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<EmployeeListEntity>(getLoadingDialog()) {

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(EmployeeListEntity responseEntity) {
                        // Copied into a new list so that appending the "all" entry leaves
                        // responseEntity.data unchanged before it is serialized to the cache.
                        employeeList = new ArrayList<>(responseEntity.data);
                        EmployeeListItem employeeListItem = new EmployeeListItem();
                        employeeListItem.cashierName = getString(R.string.all);
                        employeeList.add(employeeListItem);
                        CacheUtils.cacheStringData("cashier_list",
                                GsonManager.getInstance().toJson(responseEntity.data));
                    }
                });
    }

    /**
     * Reads the date fields at call time. Each success builds a new adapter rather than updating
     * the old one, so the list is replaced, not appended.
     */
    private void queryRecord(String employeeName) {
        showLoading();
        NetManager.getNetService().record(getRequestStartDate(), getRequestEndDate(), employeeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ClassChangeRecordEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<ClassChangeRecordEntity>(getLoadingDialog()) {

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(ClassChangeRecordEntity responseEntity) {
                        ClassChangeRecordAdapter adapter = new ClassChangeRecordAdapter(getActivity(),
                                responseEntity.data);
                        lv_record.setAdapter(adapter);
                        adapter.setOnDetailClickListener(new ClassChangeRecordAdapter.OnDetailClickListener() {
                            @Override
                            public void onClick(int position, RecordItemEntity recordItem) {
                                // Only the record's id is sent; the server returns the data to
                                // print.
                                rePrint(recordItem.id);
                            }
                        });
                    }
                });
    }

    private void rePrint(String id) {
        showLoading();
        // The cached "paper_support" value, "0" when unset, is forwarded unchanged as the
        // is_details parameter.
        String is_details = CacheUtils.getStringData("paper_support", "0");
        NetManager.getNetService().rePrint(id, is_details)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CancelFoodResultEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<CancelFoodResultEntity>(getLoadingDialog()) {

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(CancelFoodResultEntity result) {
                        printMsg(result.data);
                    }
                });
    }

    // splits entries addressed to several printers into one entry per printer
    private void printMsg(List<PrintData> list) {
        // For printNum "1,2," split gives "1" and "2", because Java drops trailing empty strings,
        // so two entries sharing printData and printData58 are made. For ",3" the leading empty
        // piece is skipped by the isEmpty check. An entry with no comma is added as it is.
        List<PrintData> printList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PrintData entity = list.get(i);
            if (entity.printNum.contains(",")) {
                String[] split = entity.printNum.split(",");
                for (String printNum : split) {
                    if (!TextUtils.isEmpty(printNum)) {
                        PrintData printData = new PrintData(printNum, entity.printData, entity.printData58);
                        printList.add(printData);
                    }
                }
            } else {
                printList.add(entity);
            }
        }
        PrintManager.getInstance().printCancelFood(printList);
    }

    /**
     * Both dates start as today, so the first query covers only the current day.
     */
    private void dateInit() {
        Calendar calendar=Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        endYear = startYear;
        endMonth = startMonth;
        endDay = startDay;
        tv_start_time.setText(getShowStartDate());
        tv_end_time.setText(getShowEndDate());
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
            case R.id.btn_search:
                // The name comes from the label, which onSave and onCancel below keep empty for
                // "all" or a cancelled choice.
                queryRecord(tv_employee_name.getText().toString().trim());
                break;
            case R.id.tv_employee_name:
                new ChooseEmployeeDialog(getActivity()).builder().setEmployeeList(employeeList).setOnBtnClick(new ChooseEmployeeDialog.OnBtnClickListener() {
                    @Override
                    public void onSave(String name) {
                        // Compared against the same localized string used for the appended entry,
                        // so "all" maps to an empty filter rather than being sent as a name.
                        if (getString(R.string.all).equals(name)) {
                            tv_employee_name.setText("");
                        } else {
                            tv_employee_name.setText(name);
                        }
                    }
                }).setOnMyCancelListener(new ChooseEmployeeDialog.OnMyCancelListener() {
                    @Override
                    public void onCancel() {
                        tv_employee_name.setText("");
                    }
                }).show();
                break;
        }
    }


    private void showDateDialog(int type) {
        switch (type) {
            case START_TIME:
                DatePickerDialog startTimeDia = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                startYear = year;
                                startMonth = month;
                                startDay = dayOfMonth;
                                tv_start_time.setText(getShowStartDate());
                            }
                        }, startYear, startMonth, startDay);
                // The maximum date is now, so neither picker allows a future date; the two pickers
                // do not constrain each other.
                startTimeDia.getDatePicker().setMaxDate(new Date().getTime());
                startTimeDia.show();
                break;
            case END_TIME:
                DatePickerDialog endTimeDia = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                endYear = year;
                                endMonth = month;
                                endDay = dayOfMonth;
                                tv_end_time.setText(getShowEndDate());
                            }
                        }, endYear, endMonth, endDay);
                endTimeDia.getDatePicker().setMaxDate(new Date().getTime());
                endTimeDia.show();
                break;
        }

    }


    private String getShowStartDate() {
        // With startMonth 0 and startDay 7 this gives "year.01.07".
        return startYear + "." + getNum(startMonth + 1) + "." + getNum(startDay);
    }

    private String getRequestStartDate() {
        // Builds "yyyy-MM-dd 00:00:00" text and converts it with TimeUtils.dateToStamp using the
        // matching pattern, so the range starts at midnight of the start day.
        return TimeUtils.dateToStamp(startYear + "-"
                + getNum(startMonth + 1) + "-" + getNum(startDay) + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
    }

    private String getShowEndDate() {
        return endYear + "." + getNum(endMonth + 1) + "." + getNum(endDay);
    }

    private String getRequestEndDate() {
        // Uses 23:59:59, so records from any time on the end day fall inside the range.
        return TimeUtils.dateToStamp(endYear + "-"
                + getNum(endMonth + 1) + "-" + getNum(endDay) + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Pads to two digits for the date patterns: 3 gives "03", 12 gives "12".
     */
    private String getNum(int num) {
        if (num < 10) {
            return "0" + num;
        } else {
            return num + "";
        }
    }

}
