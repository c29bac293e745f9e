/*
 * Shows a store's operating statement. On creation it puts today's date into both range fields,
 * loads the shop details, period totals and employee list, and at once queries the statement for
 * that range. The start and end date fields are the state shared by the date pickers, the labels
 * and the request. The pickers only change the fields and labels, and a new query is sent only
 * when the search button is pressed. The employee label doubles as the filter: its trimmed text
 * goes with every query, and responses are handled on the main thread until the fragment is
 * destroyed.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.module.main.entity.EmployeeListItem;
import com.welletra.frontdesk.module.main.entity.StatementEntity;
import com.welletra.frontdesk.module.main.entity.StatementInitEntity;
import com.welletra.frontdesk.module.main.view.ChooseEmployeeDialog;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.utils.TimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OperatingStatementFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Selects which of the two date fields showDateDialog edits and which listener writes the
     * picked date back.
     */
    private static final int START_TIME = 0;
    private static final int END_TIME = 1;

    private TextView tv_shop_name;
    private TextView tv_shop_id;
    private TextView tv_today;
    private TextView tv_week;
    private TextView tv_month;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private TextView tv_employee_name;
    private Button btn_search;
    private TextView tv_should_pay;
    private TextView tv_final_pay;
    private TextView tv_discount_amount;
    private TextView tv_num;
    private TextView tv_people;
    private TextView tv_avg;

    private List<EmployeeListItem> employeeList;

    /**
     * Formats the period totals from the init response with two decimals and at least one integer
     * digit, so "0.5" shows as "0.50" and "12" as "12.00".
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * The selected range, set to today by dateInit and changed only by the date pickers. Months
     * are zero-based like Calendar, so each formatter adds 1 before printing.
     */
    private int startYear;
    private int startMonth; // 0~11
    private int startDay;
    private int endYear;
    private int endMonth; // 0~11
    private int endDay;

    /**
     * Chooses the compact layout when MainScreenManager reports a small screen. Both layouts must
     * contain the same view ids, since initView looks them up without null checks. initView has to
     * run before initData, because dateInit and the responses write into the views it finds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if ( MainScreenManager.getInstance().isMinScreen() ){
            view = inflater.inflate(R.layout.fragment_operating_statement_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_operating_statement, null);
        }
        CacheUtils.cacheBooleanData("more_page_exist", false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        LinearLayout ll_bg = view.findViewById(R.id.ll_bg);
        tv_shop_name = view.findViewById(R.id.tv_shop_name);
        tv_shop_id = view.findViewById(R.id.tv_shop_id);
        tv_today = view.findViewById(R.id.tv_today);
        tv_week = view.findViewById(R.id.tv_week);
        tv_month = view.findViewById(R.id.tv_month);
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        tv_employee_name = view.findViewById(R.id.tv_employee_name);
        btn_search = view.findViewById(R.id.btn_search);
        tv_should_pay = view.findViewById(R.id.tv_should_pay);
        tv_final_pay = view.findViewById(R.id.tv_final_pay);
        tv_discount_amount = view.findViewById(R.id.tv_discount_amount);
        tv_num = view.findViewById(R.id.tv_num);
        tv_people = view.findViewById(R.id.tv_people);
        tv_avg = view.findViewById(R.id.tv_avg);

        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        tv_employee_name.setOnClickListener(this);

        // An empty listener makes the background clickable, so taps on it are consumed here and do
        // nothing.
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Loads the header data and then the statement for the initial range. The second request
     * starts right after the first is subscribed, without waiting for it, so the two responses can
     * arrive in either order.
     */
    private void initData() {
        dateInit();
        showLoading();
        NetManager.getNetService().operatingStatementInit("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<StatementInitEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String errorCode, String errorMsg, Object detailError) {
                        MyToast.makeText(errorMsg);
                    }

                    @Override
                    protected void onSuccess(StatementInitEntity result) {
                        tv_shop_name.setText(result.shopName);
                        tv_shop_id.setText(getString(R.string.merchant_no_colon)+result.shopId);
                        // The three totals arrive as text and are parsed to double before
                        // formatting. A value that is not a number makes parseDouble throw inside
                        // this callback.
                        tv_today.setText(StringUtil.getString(R.string.currency_char)+df.format(Double.parseDouble(result.today)));
                        tv_week.setText(StringUtil.getString(R.string.currency_char)+df.format(Double.parseDouble(result.week)));
                        tv_month.setText(StringUtil.getString(R.string.currency_char)+df.format(Double.parseDouble(result.month)));
                        // Kept for the employee chooser. It stays null until this call succeeds,
                        // and until then the dialog is given null.
                        employeeList = result.employeeList;
                    }
                });
        query();
    }

    /**
     * Sends the current range and employee filter. The employee is the label's trimmed text, which
     * is empty when no employee is chosen.
     */
    private void query() {
        showLoading();
        String employeeName = tv_employee_name.getText().toString().trim();
        NetManager.getNetService().operatingStatement(getRequestStartDate(),getRequestEndDate(),employeeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<StatementEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String errorCode, String errorMsg, Object detailError) {
                        MyToast.makeText(errorMsg);
                    }

                    @Override
                    protected void onSuccess(StatementEntity result) {
                        // The cached "business_mode" defaults to "1" when unset. Only "3" drops
                        // the description suffixes from the payable and paid lines; any other
                        // value appends them directly after the amount with no separator.
                        String businessMode = CacheUtils.getStringData("business_mode", "1");
                        if ( "3".equals(businessMode) ){
                            tv_should_pay.setText(StringUtil.getString(R.string.currency_char)+result.originalAmount);
                            tv_final_pay.setText(StringUtil.getString(R.string.currency_char)+result.totalAmount);

                        } else {
                            tv_should_pay.setText(StringUtil.getString(R.string.currency_char)+result.originalAmount + result.originalAmountDesc);
                            tv_final_pay.setText(StringUtil.getString(R.string.currency_char)+result.totalAmount + result.totalAmountDesc);
                        }

                        // Unlike the header totals, these amounts are shown exactly as the server
                        // sends them, without df formatting.
                        tv_discount_amount.setText(StringUtil.getString(R.string.currency_char)+result.discountedAmount);
                        tv_num.setText(result.num);
                        tv_people.setText(result.consumersNum);
                        tv_avg.setText(result.avg);
                    }
                });
    }

    /**
     * Sets both ends of the range to the current day in the device's default time zone, so the
     * first query covers just today.
     */
    private void dateInit() {
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DATE);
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
                query();
                break;
            case R.id.tv_employee_name:
                // The chooser is built fresh on each tap from employeeList. Saving puts the chosen
                // name in the label, and cancelling clears it so the next query sends an empty
                // employee name.
                new ChooseEmployeeDialog(getActivity()).builder()
                        .setEmployeeList(employeeList)
                        .setOnBtnClick(new ChooseEmployeeDialog.OnBtnClickListener() {
                            @Override
                            public void onSave(String name) {
                                tv_employee_name.setText(name);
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

    /**
     * 显示日期弹框
     */
    private void showDateDialog(final int type) {
        // Each dialog opens on the stored date and, on confirm, only updates the matching fields
        // and label; nothing is queried until search is pressed. The start is not checked against
        // the end, so a start after the end is sent as it is.
        switch (type) {
            case START_TIME:
                //创建一个日期选择器对话框
                DatePickerDialog startDateDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        startYear = year;
                        startMonth = month;
                        startDay = dayOfMonth;
                        tv_start_time.setText(getShowStartDate());
                    }
                }, startYear, startMonth, startDay);//传入年月日
                // Caps the picker at the current moment so no future day can be chosen; the
                // minimum is left at the picker's default.
                startDateDialog.getDatePicker().setMaxDate(new Date().getTime());
                startDateDialog.show();
                break;
            case END_TIME:
                //创建一个日期选择器对话框
                DatePickerDialog endDateDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        endYear = year;
                        endMonth = month;
                        endDay = dayOfMonth;
                        tv_end_time.setText(getShowEndDate());
                    }
                }, endYear, endMonth, endDay);//传入年月日
                endDateDialog.getDatePicker().setMaxDate(new Date().getTime());
                endDateDialog.show();
                break;
        }
    }

    /**
     * Builds the label text. For example, startMonth 2 and startDay 5 give the year followed by
     * ".03.05".
     */
    private String getShowStartDate() {
        return startYear + "." + getNum(startMonth+1) + "." + getNum(startDay);
    }

    /**
     * Builds "year-MM-dd 00:00:00" and parses it with the matching pattern through
     * TimeUtils.dateToStamp. The returned string is what the request sends as the start.
     */
    private String getRequestStartDate() {
        return TimeUtils.dateToStamp(startYear + "-" + getNum(startMonth + 1) + "-" + getNum(startDay) +" 00:00:00", "yyyy-MM-dd HH:mm:ss");
    }

    private String getShowEndDate() {
        return endYear + "." + getNum(endMonth+1) + "." + getNum(endDay);
    }

    /**
     * Uses 23:59:59 rather than midnight so records made during the end day fall inside the range.
     * With start and end on the same day, the range spans that whole day.
     */
    private String getRequestEndDate() {
        return TimeUtils.dateToStamp(endYear + "-" + getNum(endMonth + 1) + "-" + getNum(endDay) +" 23:59:59", "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Pads one-digit values to two characters: 3 becomes "03" and 12 stays "12", so labels and
     * request strings always have two-digit months and days.
     */
    private String getNum(int num) {
        if (num < 10) {
            return "0" + num;
        } else {
            return num + "";
        }
    }
}
