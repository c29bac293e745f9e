/*
 * Lets the user pick one day on a calendar and print that day's report on each printer the server
 * lists. Clicking the print button turns the selected day into start and end timestamps for
 * 00:00:00 and 23:59:59. These go to the network service together with the cached paper setting.
 * On success, printDateStatistics wraps the returned text into one PrintData per listed printer
 * and hands the list to PrintManager. The calendarView field is set in initDateChoose and read in
 * onClick, so the view must be built before any click arrives.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.module.main.entity.DatePrintEntity;
import com.welletra.frontdesk.module.print.PrintManager;
import com.welletra.frontdesk.module.print.entity.PrintData;
import com.welletra.frontdesk.module.print.entity.PrintDataItem;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.TimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DatePrintFragment extends BaseFragment implements View.OnClickListener{
    private MaterialCalendarView calendarView;
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Small screens get the compact layout; both layouts must contain ll_bg, btn_print_ok and
        // calendarView, because initView looks them up without checking.
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.activity_date_print_mini, null);
        } else {
            view = inflater.inflate(R.layout.activity_date_print, null);
        }
        // Resets the cached "more_page_exist" flag to false each time this view is created.
        CacheUtils.cacheBooleanData("more_page_exist", false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // A listener that does nothing makes ll_bg clickable, so taps on the background are
        // consumed here instead of reaching views underneath.
        LinearLayout.OnClickListener ignoreClick = new LinearLayout.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        };

        LinearLayout ll_bg =(LinearLayout)view.findViewById(R.id.ll_bg);
        ll_bg.setOnClickListener(ignoreClick);

        Button btn = view.findViewById(R.id.btn_print_ok);
        btn.setOnClickListener(this);

        initDateChoose(view);
    }

    /**
     * 日历选择器
     */
    private void initDateChoose(View view) {
        calendarView = (MaterialCalendarView)view.findViewById(R.id.calendarView);

        // Opens on the current month with today already selected, so a date is selected before the
        // user touches the calendar.
        calendarView.setCurrentDate(new Date());
        calendarView.setDateSelected(new Date(), true);

        calendarView.setSelectionColor(getResources().getColor(R.color.bg_color));
        calendarView.setDateTextAppearance(R.style.calendar_date_text_style);
        calendarView.setHeaderTextAppearance(R.style.calendar_head_text_style);
        calendarView.setWeekDayTextAppearance(R.style.calendar_week_text_style);
    }

    @Override
    public void onClick(View view) {
        if (R.id.btn_print_ok == view.getId()){
            // Only btn_print_ok is handled; clicks from any other view id are ignored.
            Date timeDate = calendarView.getSelectedDate().getDate();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String selectedDate =  sdf.format(timeDate);

            // For a selected day D the range runs from "D 00:00:00" to "D 23:59:59", covering the
            // whole day to the second.
            String startTimeStamp = TimeUtils.dateToStamp(selectedDate+" 00:00:00","yyyy-MM-dd HH:mm:ss");
            String endTimeStamp = TimeUtils.dateToStamp(selectedDate+" 23:59:59","yyyy-MM-dd HH:mm:ss");

            print(startTimeStamp,endTimeStamp);
        }
    }

    private void print(String startTimeStamp, String endTimeStamp) {
        showLoading();

        // Falls back to "0" when no paper_support value has been cached, and passes it to the
        // request unchanged.
        String paper_support = CacheUtils.getStringData("paper_support", "0");
        // The request runs on the io scheduler and results arrive on the main thread;
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so no
        // callback touches a destroyed fragment.
        NetManager.getNetService().datePrint(startTimeStamp,endTimeStamp,paper_support)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<DatePrintEntity>(this.getLoadingDialog()) {
                    @Override
                    protected void onFail(String requestId, String errorReason, Object backObject) {
                        MyToast.makeText(errorReason);
                    }

                    @Override
                    protected void onSuccess(DatePrintEntity datePrintEntity) {
                        // False is passed as the sale-statistics flag, so every job built from
                        // this screen carries false there.
                        printDateStatistics(datePrintEntity,false);
                    }
                });
    }

    private void printDateStatistics(DatePrintEntity result, boolean isSaleStatistice) {
        List<PrintData> printDataList = new ArrayList<>();
        // Two item lists are built, one from printMsg and one from printMsg58, each holding a
        // single item whose other two arguments are fixed at "0".
        PrintDataItem printDataItem = new PrintDataItem(result.printMsg,"0","0");
        PrintDataItem printDataItem58 = new PrintDataItem(result.printMsg58,"0","0");
        List<PrintDataItem> printDataItems = new ArrayList<>();
        List<PrintDataItem> printDataItems58 = new ArrayList<>();
        printDataItems.add(printDataItem);
        printDataItems58.add(printDataItem58);


        // Each printerNum entry yields one PrintData that shares the same two item lists; an empty
        // printerNum sends an empty list to PrintManager, and a null one throws
        // NullPointerException.
        for(int i=0; i < result.printerNum.size(); i++){
            PrintData printData = new PrintData(result.printerNum.get(i).prtNum,
                    printDataItems,
                    printDataItems58,
                    false,
                    isSaleStatistice);

            printDataList.add(printData);
        }

        PrintManager.getInstance().printCancelFood(printDataList);
    }

}
