/*
 * Runs the shift handover screen: it shows the current shift's totals and collection list, takes
 * an opening amount and a final amount through an on-screen keypad, then submits the handover and
 * prints the returned receipts. query fetches the shift summary for the signed-in employee and the
 * selected type and stores the shift's unique id, which printAndChange later sends with both
 * amounts. The radio group switches type between "2" and "3" and refetches, and becoming visible
 * refetches too. A successful handover prints, then posts LogoutEvent. EventBus is registered in
 * onCreateView and unregistered in onDestroyView.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.module.event.BackLastTableEvent;
import com.welletra.frontdesk.module.event.LogoutEvent;
import com.welletra.frontdesk.module.main.Helper.FragmentJumpHelper;
import com.welletra.frontdesk.module.main.adapter.ShiftSelfAdapter;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.module.main.entity.CancelFoodResultEntity;
import com.welletra.frontdesk.module.main.entity.ShiftBillsEntity;
import com.welletra.frontdesk.module.main.view.MiniKeyboard;
import com.welletra.frontdesk.module.print.PrintManager;
import com.welletra.frontdesk.module.print.entity.PrintData;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.NumericUtil;
import com.welletra.frontdesk.utils.TimeUtils;
import com.welletra.frontdesk.utils.UserCenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassChangeFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_time;
    private Button btn_query_list;
    private TextView tv_should_pay;
    private TextView tv_final_pay;
    private EditText et_open_amount;
    private EditText et_change_amount;
    private ListView lv_info;
    private Button btn_print_and_change;
    private String mKbId;//唯一id
    private RelativeLayout ll_mini_kbv;
    /**
     * Values of inputFocus that tell the keypad which of the two amount fields receives its keys.
     */
    private static final int INPUTTING_OPEN_AMOUNT = 0;
    private static final int INPUTTING_CHANGE_AMOUNT = 1;
    /**
     * Set by the focus and click listeners of the amount fields; it starts at 0, so the opening
     * field is the target until the other field is touched.
     */
    private int inputFocus;
    /**
     * Guards setUserVisibleHint, which can arrive before onCreateView, when the views and the
     * input service do not exist yet.
     */
    private boolean isFragmentCreate = false;
    /**
     * Shift bill type sent with both requests: "2" for the first radio button, "3" for the second;
     * the default matches the first.
     */
    private String type="2";
    InputMethodManager inputMethodManager = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isFragmentCreate = true;
        View view;
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_class_change_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_class_change, null);
        }
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        initView(view);
        // Initial load; later reloads come from visibility changes and from the radio group.
        query();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only when the page becomes visible after its views exist; an earlier call would find
        // tv_time and the other views still null.
        if (isVisibleToUser && isFragmentCreate) {
            query();
            try {
                // A null getCurrentFocus() makes this line throw, and the catch below absorbs it;
                // the query above has already been issued either way.
                if (getActivity().getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BackLastTableEvent event) {
        // Only CLASS_CHANGE belongs to this screen; other types, such as ORDER handled by
        // BillsFragment, are ignored.
        if (event.getType() == BackLastType.CLASS_CHANGE) {
            getChildFragmentManager().popBackStack();
        }
    }

    private void initView(View view) {
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        btn_query_list = (Button) view.findViewById(R.id.btn_query_list);
        tv_should_pay = (TextView) view.findViewById(R.id.tv_should_pay);
        tv_final_pay = (TextView) view.findViewById(R.id.tv_final_pay);
        et_open_amount = (EditText) view.findViewById(R.id.et_open_amount);
        et_change_amount = (EditText) view.findViewById(R.id.et_change_amount);
        ll_mini_kbv = (RelativeLayout) view.findViewById(R.id.ll_mini_kbv);
        lv_info = (ListView) view.findViewById(R.id.lv_info);
        btn_print_and_change = (Button) view.findViewById(R.id.btn_print_and_change);

        btn_print_and_change.setOnClickListener(this);
        btn_query_list.setOnClickListener(this);

        // The system keyboard is suppressed on both fields, so only the in-app keypad edits them.
        et_open_amount.setShowSoftInputOnFocus(false);
        et_change_amount.setShowSoftInputOnFocus(false);

        // Only gaining focus matters: it switches the keypad target and swaps the print button for
        // the keypad panel. Losing focus does nothing, so the panel stays until it is cancelled,
        // confirmed or toggled.
        et_open_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    inputFocus = INPUTTING_OPEN_AMOUNT;
                    btn_print_and_change.setVisibility(View.GONE);
                    ll_mini_kbv.setVisibility(View.VISIBLE);
                }
            }
        });
        // A click on a field that already has focus fires no focus change, so the click toggles
        // the panel: shown with this field as target if hidden, otherwise hidden with the print
        // button restored.
        et_open_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ll_mini_kbv.getVisibility() == View.GONE) {
                    inputFocus = INPUTTING_OPEN_AMOUNT;
                    btn_print_and_change.setVisibility(View.GONE);
                    ll_mini_kbv.setVisibility(View.VISIBLE);
                } else {
                    btn_print_and_change.setVisibility(View.VISIBLE);
                    ll_mini_kbv.setVisibility(View.GONE);
                }
            }
        });
        // Same handling as the opening field, with INPUTTING_CHANGE_AMOUNT as the target.
        et_change_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    inputFocus = INPUTTING_CHANGE_AMOUNT;
                    btn_print_and_change.setVisibility(View.GONE);
                    ll_mini_kbv.setVisibility(View.VISIBLE);
                }
            }
        });
        et_change_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ll_mini_kbv.getVisibility() == View.GONE) {
                    inputFocus = INPUTTING_CHANGE_AMOUNT;
                    btn_print_and_change.setVisibility(View.GONE);
                    ll_mini_kbv.setVisibility(View.VISIBLE);
                } else {
                    btn_print_and_change.setVisibility(View.VISIBLE);
                    ll_mini_kbv.setVisibility(View.GONE);
                }
            }
        });
        MiniKeyboard mini_kbv = (MiniKeyboard) view.findViewById(R.id.mini_kbv);
        mini_kbv.setOnClickListener(new MiniKeyboard.OnClickListener() {
            @Override
            public void onNum(String num) {
                // The key is appended to the targeted field and kept only if NumericUtil accepts
                // the result as a number or as the start of a decimal; otherwise the text stays as
                // it was and a toast asks for numeric input. For example "12." plus "5" gives
                // "12.5".
                if (inputFocus == INPUTTING_OPEN_AMOUNT) {
                    String amount = et_open_amount.getText().toString();
                    String amountAppend = amount + num;
                    if (NumericUtil.isDecimalHead(amountAppend) || NumericUtil.isNumeric(amountAppend)) {
                        et_open_amount.setText(amountAppend);
                        // Puts the cursor back at the end after setText replaces the content.
                        et_open_amount.setSelection(et_open_amount.getText().length());
                    } else {
                        MyToast.makeText(R.string.please_input_numeric);
                    }
                }
                if (inputFocus == INPUTTING_CHANGE_AMOUNT) {
                    String amount = et_change_amount.getText().toString();
                    String amountAppend = amount + num;
                    if (NumericUtil.isDecimalHead(amountAppend) || NumericUtil.isNumeric(amountAppend)) {
                        et_change_amount.setText(amountAppend);
                        et_change_amount.setSelection(et_change_amount.getText().length());
                    } else {
                        MyToast.makeText(R.string.please_input_numeric);
                    }
                }
            }

            @Override
            public void onDelete() {
                if (inputFocus == INPUTTING_OPEN_AMOUNT) {
                    String amount = et_open_amount.getText().toString();
                    // Nothing to delete on empty text; otherwise one character comes off the end,
                    // so "12.5" becomes "12.".
                    if (TextUtils.isEmpty(amount)) {
                        return;
                    }
                    if (amount.length() >= 1) {
                        amount = amount.substring(0, amount.length() - 1);
                        et_open_amount.setText(amount);
                        et_open_amount.setSelection(et_open_amount.getText().length());
                    }
                }
                if (inputFocus == INPUTTING_CHANGE_AMOUNT) {
                    String amount = et_change_amount.getText().toString();
                    if (TextUtils.isEmpty(amount)) {
                        return;
                    }
                    if (amount.length() >= 1) {
                        amount = amount.substring(0, amount.length() - 1);
                        et_change_amount.setText(amount);
                        et_change_amount.setSelection(et_change_amount.getText().length());
                    }
                }
            }

            @Override
            public void onClear() {
                // Clears only the field currently targeted by the keypad.
                if (inputFocus == INPUTTING_OPEN_AMOUNT) {
                    et_open_amount.setText("");
                }
                if (inputFocus == INPUTTING_CHANGE_AMOUNT) {
                    et_change_amount.setText("");
                }
            }

            @Override
            public void onCancel() {
                // Cancel and OK both just hide the keypad and show the print button again; the
                // typed text is kept either way.
                btn_print_and_change.setVisibility(View.VISIBLE);
                ll_mini_kbv.setVisibility(View.GONE);
            }

            @Override
            public void onOk() {
                btn_print_and_change.setVisibility(View.VISIBLE);
                ll_mini_kbv.setVisibility(View.GONE);
            }
        });

        //单选按钮
        RadioGroup rgroup = (RadioGroup) view.findViewById(R.id.rgroup);
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each change of radio button stores the new type and reloads the summary for it.
                switch (checkedId) {
                    case R.id.ch1: //单选按钮一
                        type="2";
                        query();
                        break;
                    case R.id.ch2: // 单选按钮二
                        type="3";
                        query();
                        break;
                }
            }
        });

    }

    private void query() {
        showLoading();
        String employeeName = UserCenter.getEmployeeName();
        // The employee name from UserCenter and the current type select which shift summary the
        // server returns.
        NetManager.getNetService().shiftBills(employeeName, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<ShiftBillsEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String msg, Object obj) {
                        // On failure every label falls back to its empty text and the list gets an
                        // adapter with no data; mKbId keeps whatever an earlier successful query
                        // stored.
                        tv_time.setText(R.string.working_hours_colon);
                        tv_should_pay.setText(R.string.receivable_amount_null);
                        tv_final_pay.setText(R.string.paid_amount_null);
                        lv_info.setAdapter(new ShiftSelfAdapter(getActivity(), null));
                    }

                    @Override
                    protected void onSuccess(ShiftBillsEntity shiftBillsEntity) {
                        // Stored for printAndChange, which sends it to identify the shift being
                        // handed over.
                        mKbId = shiftBillsEntity.openUniqid;
                        // openTime is parsed as seconds and multiplied by 1000 to give the
                        // millisecond value passed to stampToDate; the end of the range is the
                        // time returned by TimeUtils.getTime.
                        tv_time.setText(getString(R.string.working_hours_colon) + TimeUtils.stampToDate(Long.parseLong(shiftBillsEntity.openTime) * 1000) + " - " + TimeUtils.getTime());
                        tv_should_pay.setText(getString(R.string.receivable_amount_colon_4ch) + shiftBillsEntity.originalAmount);
                        tv_final_pay.setText(getString(R.string.paid_amount_colon_4ch) + shiftBillsEntity.totalAmount);
                        lv_info.setAdapter(new ShiftSelfAdapter(getActivity(), shiftBillsEntity.collection));
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_query_list:
                // Opens the shift record page through FragmentJumpHelper with no arguments.
                FragmentJumpHelper.jump2Fragment(this, new ClassChangeRecordFragment(), null);
                break;
            case R.id.btn_print_and_change:
                printAndChange();
                break;
        }
    }

    private void printAndChange() {
        String employeeName = UserCenter.getEmployeeName();
        String openAmount = et_open_amount.getText().toString();
        String finalAmount = et_change_amount.getText().toString();
        // Both amounts are required; an empty one stops here with a toast and no request is sent.
        if (TextUtils.isEmpty(openAmount) || TextUtils.isEmpty(finalAmount)) {
            MyToast.makeText(R.string.amount_can_no_be_null);
            return;
        }

        showLoading();
        // The cached paper setting, "0" when none was stored, is sent along with the shift id from
        // the last query and the current type.
        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        NetManager.getNetService().shiftAndPrint(mKbId, employeeName, openAmount, finalAmount, type,paperSupport)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<CancelFoodResultEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String msg, Object obj) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(CancelFoodResultEntity result) {
                        // The returned print data is printed first, then LogoutEvent is posted.
                        printMsg(result.data);
                        EventBus.getDefault().post(new LogoutEvent());
                    }
                });
    }

    /**
     * Expands entries whose printNum lists several printer numbers separated by commas into one
     * entry per number, each with the same printData and printData58 content; entries without a
     * comma pass through unchanged. For example "1,2" yields two entries, and "1,,2," also yields
     * two because empty segments are skipped.
     */
    private void printMsg(List<PrintData> data) {
        List<PrintData> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            PrintData printData = data.get(i);
            String printNumString = printData.printNum;
            if (printNumString.contains(",")) {
                String[] arr = printNumString.split(",");
                for (String aPrintNum : arr) {
                    if (!TextUtils.isEmpty(aPrintNum)) {
                        PrintData data2 = new PrintData(aPrintNum, printData.printData, printData.printData58);
                        list.add(data2);
                    }
                }
            } else {
                list.add(printData);
            }
        }
        // The expanded list goes to PrintManager in a single call.
        PrintManager.getInstance().printCancelFood(list);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so events stop arriving once the views are
        // gone.
        EventBus.getDefault().unregister(this);
    }

}
