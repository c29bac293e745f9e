/*
 * Runs a stock-out bill screen. It loads goods from the server into category tabs, lets the user
 * add goods by scanner, typed code, on-screen keypad or tab selection, and keeps a list of chosen
 * lines with their total quantity and amount. A chosen good is not added to the list directly:
 * chooseGoods posts a TransListItem on the EventBus, and the TransListItem subscriber appends it
 * to a StockOutDetailAdapter, creating that adapter on first use. queryBill replaces the adapter
 * with the server's lines when an existing bill loads. The "stock_out_action" argument, held in
 * actionType, decides whether edits raise the shared "stock_out_detail_is_updated" flag and
 * whether OK saves or goes back. Bus events are ignored unless the cached "more_page_visible" flag
 * is true; the fragment registers on the bus in onCreateView and unregisters in onDestroyView.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.base.GeneralResponseEntity;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.manager.DialogManager;
import com.welletra.frontdesk.module.event.BackLastTableEvent;
import com.welletra.frontdesk.module.event.FoodChildUpdateEvent;
import com.welletra.frontdesk.module.event.InputEvent;
import com.welletra.frontdesk.module.main.GoodsChildFragment;
import com.welletra.frontdesk.module.main.Helper.FormatHelper;
import com.welletra.frontdesk.module.main.adapter.MyGoodsListAdapter;
import com.welletra.frontdesk.module.main.adapter.StockOutDetailAdapter;
import com.welletra.frontdesk.module.main.adapter.TabFragmentPagerAdapter;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.module.main.entity.CustomerIntentData;
import com.welletra.frontdesk.module.main.entity.GoodsDataEntity;
import com.welletra.frontdesk.module.main.entity.GoodsEntity;
import com.welletra.frontdesk.module.main.entity.GoodsItemEntity;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.module.main.entity.StockOutDataEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.module.main.view.ChooseCustomerDialog;
import com.welletra.frontdesk.module.main.view.FoodDetailDialog;
import com.welletra.frontdesk.module.main.view.MiniKeyboard;
import com.welletra.frontdesk.module.main.view.NumberKeyboard;
import com.welletra.frontdesk.module.print.PrintManager;
import com.welletra.frontdesk.module.print.entity.PrintContentEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.DateUtil;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.NumericUtil;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.utils.TimeUtils;
import com.welletra.frontdesk.utils.UserCenter;
import com.welletra.frontdesk.view.SingleDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles its own button clicks, and clicks on the prefix-suggestion list that showGoodsList
 * fills.
 */
public class StockOutDetailFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private TabLayout mTabLayout;
    private TabLayout mChildTabLayout;
    private ViewPager mViewPager;
    private ViewPager mChildViewPager;
    private EditText et_ord_no;
    private TextView tv_employee;
    private TextView tv_customer;
    private TextView tv_choose_goods_order_num;
    private TextView tv_choose_goods_time;

    private ListView lv_choose_goods_list;
    private ListView lv_show_goods_list;

    private Button btn_number_keyboard;
    private EditText et_input_barcode;
    private EditText et_input_num;
    private Button btn_add;
    private Button btn_ok;
    private RelativeLayout ll_update;
    private RelativeLayout ll_bg;
    private ImageView iv_menu_icon;
    private ImageView iv_clean_icon;

    private TextView tv_choose_goods_num;
    private TextView tv_choose_goods_amount;
    private TextView tv_reduce_amount;
    private TextView tv_status;
    private TextView tv_tittle;

    private LinearLayout ll_child_category;
    private LinearLayout ll_bottom;

    private NumberKeyboard kbv;
    private RelativeLayout ll_mini_kbv;
    private RelativeLayout ll_kbv;
    private RelativeLayout ll_goods_list;
    /**
     * Main-looper handler used by doDelayed to give focus back to the barcode field 200 ms after a
     * submit from that field.
     */
    private Handler delayHandler = new Handler(Looper.getMainLooper());

    /**
     * Becomes true when the chosen lines change in new or edit mode, and is mirrored into the
     * cached "stock_out_detail_is_updated" flag. A successful save or a confirmed back clears it.
     * While it is true, printing is refused and going back asks for confirmation.
     */
    private boolean isUpdated = false;
    /**
     * 分类Tab标题列表
     */
    private List<String> mTitleList = new ArrayList<>();
    private TabFragmentPagerAdapter mTabFragmentPagerAdapter;
    /**
     * 分类Fragment列表
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    private TabFragmentPagerAdapter childTabFragmentPagerAdapter;

    private String mOrderType = "";
    private String mCategoryString = "";

    private boolean isFragmentCreate = false;

    /**
     * Taps on rows of the chosen list select a row only while this is true.
     */
    private boolean isWaitCall = false;

    /**
     * Marks barcode text as coming from a scan or an Enter submit, so the TextWatcher hides the
     * suggestion panel instead of showing prefix matches. The on-screen number keyboard clears it.
     */
    private boolean isScanInput = false;
    /**
     * Digits typed on a hardware keyboard while ll_bg has focus build up here until Enter or
     * DPAD_DOWN submits them.
     */
    private String input = "";

    /**
     * Passed unchanged to FoodDetailDialog, to every GoodsChildFragment bundle and to each
     * TransListItem this fragment builds.
     */
    private int intFrom = 1;
    private List<String> buttonList = new ArrayList<>();

    /**
     * Maps each top-level tab index to that category's sub-categories. initFragmentViewPager fills
     * it and the tab-selection listener reads it.
     */
    private HashMap<Integer, List<GoodsDataEntity>> childrenList = new HashMap<>();
    private InputMethodManager inputMethodManager = null;

    private MyGoodsListAdapter myGoodsListAdapter;

    /**
     * Formats to at least one integer digit and exactly two decimals, e.g. 12.5 becomes "12.50"
     * and 0.456 becomes "0.46".
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    private StockOutDetailAdapter stockOutDetailAdapter;

    /**
     * Index of the chosen row being edited through the mini keypad; -1 means no row is being
     * edited.
     */
    private int mPosition = -1;

    /**
     * The goods of the first category in the server list. Exact-code lookup and prefix suggestions
     * search only this list, and both do nothing while it is null.
     */
    private ArrayList<GoodsListEntity> goods;

    // 0=已完成 1=新增 2=编辑
    private String actionType = "";
    /**
     * Id and uniqid of the bill. In edit and read-only mode they come from the arguments; in new
     * mode they stay empty until a save returns an id.
     */
    private String mStockOutId = "";
    private String mStockOutUniqid = "";

    /**
     * Sent with each save. It keeps "1" unless a loaded bill supplies another value.
     */
    private String mSupplyType = "1";

    /**
     * Customer id sent on save. It holds "0" until a customer is picked in the dialog or a bill is
     * loaded.
     */
    private String mCustomerId = "0";

    /**
     * Saving is refused while this is empty, so a customer must be picked or loaded first.
     */
    private String mCustomerUniqid = "";

    /**
     * Sync point for queryGoodsList, in seconds since the epoch as a string. "0" asks for a full
     * load, which rebuilds the tabs.
     */
    private String startTime = "0";
    private boolean isUserVisible;

    /**
     * Inflates the compact layout on small screens. The bus is registered before initView and
     * initData run. Any queryBill that initView starts answers asynchronously, so its values
     * overwrite the defaults that initData writes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_stock_out_detail_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_stock_out_detail, null);
        }
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shared flag that this fragment is alive; onDestroyView sets it back to false.
        CacheUtils.cacheBooleanData("more_page_exist", true);
        EventBus.getDefault().register(this);
        MyLog.iModule("StockOutDetailFragment onCreateView");
        isFragmentCreate = true;
        isUserVisible = true;
        isUpdated = false;
        // Resets the shared unsaved-changes flag for the new screen, matching isUpdated above.
        CacheUtils.cacheBooleanData("stock_out_detail_is_updated", false);
        initView(view);
        initData();
        return view;
    }

    /**
     * Adds a chosen good to the detail list and refreshes the totals. The item is dropped when the
     * cached "more_page_visible" flag is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(TransListItem transListItem) {
        isUserVisible = CacheUtils.getBooleanData("more_page_visible", false);
        if (!isUserVisible) {
            return;
        }
        // On the first item, the adapter is built around a one-item list, then cleared and given
        // the item through addNewItem, so the first item goes in the same way as later ones. The
        // listeners set here match those that queryBill attaches to its own adapter.
        if (stockOutDetailAdapter == null) {
            List<TransListItem> list = new ArrayList<>();
            list.add(transListItem);
            stockOutDetailAdapter = new StockOutDetailAdapter(getActivity(), list);
            stockOutDetailAdapter.setOnAddSubClickListener(new StockOutDetailAdapter.OnAddSubClickListener() {
                // Plus and minus taps only record the row. Totals are recomputed when the adapter
                // reports update.
                @Override
                public void add(int position) {
                    mPosition = position;
                }

                @Override
                public void sub(int position) {
                    mPosition = position;
                }

                @Override
                public void update(int position) {
                    mPosition = position;
                    updateNumAndPrice();
                }
            });
            stockOutDetailAdapter.setOnEditListener(new StockOutDetailAdapter.OnEditListener() {
                // Opens the mini keypad for this row's quantity. The bottom bar is hidden while
                // the keypad is shown, and the entry field starts empty.
                @Override
                public void onEditing(int position) {
                    mPosition = position;
                    ll_bottom.setVisibility(View.GONE);
                    ll_mini_kbv.setVisibility(View.VISIBLE);
                    et_input_num.setText("");
                    et_input_num.requestFocus();
                }

                @Override
                public void onChanged() {
                    if (stockOutDetailAdapter.getCount() <= 0) {
                        clearChosen();
                    } else {
                        updateNumAndPrice();
                    }
                }
            });
            stockOutDetailAdapter.clear();
            stockOutDetailAdapter.addNewItem(transListItem);
            lv_choose_goods_list.setAdapter(stockOutDetailAdapter);
        } else {
            stockOutDetailAdapter.addNewItem(transListItem);
        }

        updateNumAndPrice();
    }

    /**
     * Back request. It is ignored unless the cached "more_page_visible" flag is true. This
     * fragment posts the same event itself; because isUpdated is already false when it does,
     * doOnBack shows no dialog when that event comes back here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BackLastTableEvent event) {
        isUserVisible = CacheUtils.getBooleanData("more_page_visible", false);
        if (!isUserVisible) {
            return;
        }
        doOnBack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(InputEvent event) {
        isUserVisible = CacheUtils.getBooleanData("more_page_visible", false);
        MyLog.iModule("Input->" + event.getData());
        if (!isUserVisible) {
            return;
        }
        isScanInput = true;
        et_input_barcode.setText(event.getData());
        et_input_barcode.setSelection(event.getData().length());
        addChooseByCode(event.getData());
    }

    /**
     * Fetches print content for a saved bill and pushes it to PrintManager. The cached
     * "paper_support" value, "0" when unset, goes with the request. Print success and failure
     * callbacks take no action; a request failure shows the server message.
     */
    private void queryPrintContent(String orderId, String orderUniqid) {
        showLoading();
        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        NetManager.getNetService().queryStockOutPrintContent(orderId, orderUniqid, paperSupport)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<PrintContentEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(PrintContentEntity printContentEntity) {
                        PrintManager.getInstance().printServicePush(printContentEntity, true, new PrintManager.OnCookPrintListener() {
                            @Override
                            public void onCookFailed(String errMsg) {
                            }

                            @Override
                            public void onCookSuccess() {
                            }
                        });
                    }

                    @Override
                    protected void onFail(String code, String msg, Object tag) {
                        MyToast.makeText(msg);
                    }
                });
    }

    /**
     * Recomputes the totals shown below the list from the adapter's rows. It dereferences
     * stockOutDetailAdapter, so that adapter must exist. Outside read-only mode, each call also
     * marks the bill as changed.
     */
    public void updateNumAndPrice() {
        if (!actionType.equals("0")) {
            isUpdated = true;
            CacheUtils.cacheBooleanData("stock_out_detail_is_updated", true);
        }

        if (CollectionUtil.isEmpty(stockOutDetailAdapter.getData())) {
            tv_choose_goods_amount.setText(StringUtil.getString(R.string.currency_char) + "0.00");
            tv_choose_goods_num.setText("0");
        } else {
            tv_choose_goods_amount.setText(StringUtil.getString(R.string.currency_char) + stockOutDetailAdapter.getTotalAmount());

            // The adapter returns quantity as a string. It is parsed as a double so that
            // FormatUtils can format it, e.g. "3.0" is parsed to 3.0 before formatting.
            String quantity = stockOutDetailAdapter.getTotalNum();
            tv_choose_goods_num.setText(FormatUtils.formatDouble(Double.parseDouble(quantity)));
        }
    }

    /**
     * Clears the "more_page_exist" flag and unregisters from the bus, undoing the registration
     * done in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CacheUtils.cacheBooleanData("more_page_exist", false);
        EventBus.getDefault().unregister(this);
        MyLog.iModule("StockOutDetailFragment onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLog.iModule("StockInDetailFragment onDestroy");
    }

    /**
     * Default header for a new bill: the order number is the current date-time text with the
     * cursor at its end, and the employee is the logged-in user. Then a full goods load starts
     * while startTime is still "0".
     */
    private void initData() {
        et_ord_no.setText(DateUtil.getNowDateTime());
        et_ord_no.setSelection(et_ord_no.length());
        tv_employee.setText(UserCenter.getEmployeeName());
        updateTime();
        queryGoodsList(false);
    }

    /**
     * Loads goods since startTime. When isUpdate is true and the category structure is unchanged,
     * it applies an incremental update; otherwise it rebuilds the tabs.
     */
    private void queryGoodsList(boolean isUpdate) {
        NetManager.getNetService().queryGoodsList(startTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<GoodsEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(GoodsEntity goodsEntity) {
                        List<GoodsDataEntity> list = FormatHelper.formatFoodEntity(goodsEntity);
                        // Signature of the category structure: every top-level and sub-category
                        // uniqid joined in order. Any added, removed or reordered category changes
                        // it.
                        String categoryString = "";
                        for (int i = 0; i < list.size(); i++) {
                            categoryString += list.get(i).uniqid;
                            if (list.get(i).children.size() > 0) {
                                for (int j = 0; j < list.get(i).children.size(); j++)
                                    categoryString += list.get(i).children.get(j).uniqid;
                            }
                        }
                        // Incremental path: child fragments receive a FoodChildUpdateEvent with
                        // the new list, goods and the list are passed to
                        // FormatHelper.updateGoodsData, and the sync point moves to now.
                        if (isUpdate && mCategoryString.equals(categoryString)) {
                            EventBus.getDefault().post(new FoodChildUpdateEvent(list));
                            FormatHelper.updateGoodsData(goods, list);
                            // Milliseconds are divided by 1000, so 5,432,100 ms is stored as
                            // "5432".
                            startTime = "" + System.currentTimeMillis() / 1000;
                        } else {
                            mCategoryString = categoryString;
                            // Only a full load ("0") rebuilds the tabs. For example, after a
                            // refresh tap where a category was added, startTime is non-zero: it is
                            // reset to "0" and the method calls itself with isUpdate false, and
                            // that second response takes this branch.
                            if ("0".equals(startTime)) {
                                // With an empty category list, goods keeps its previous value.
                                if (list.size() > 0) {
                                    goods = list.get(0).goods;
                                }
                                initFragmentViewPager(list);
                                startTime = "" + System.currentTimeMillis() / 1000;
                            } else {
                                startTime = "0";
                                queryGoodsList(false);
                            }
                        }
                    }

                    @Override
                    protected void onFail(String code, String msg, Object tag) {
                        MyToast.makeText(msg);
                    }
                });
    }

    /**
     * Shows the current time, formatted by TimeUtils.stampToDateNoS, as the bill time.
     */
    private void updateTime() {
        tv_choose_goods_time.setText(TimeUtils.stampToDateNoS(System.currentTimeMillis()));
    }

    /**
     * Looks up all views and wires their listeners. It then reads the "stock_out_action" argument,
     * which sets the title and whether an existing bill is loaded, so the fragment needs arguments
     * that contain that key.
     */
    private void initView(View view) {
        iv_menu_icon = (ImageView) view.findViewById(R.id.iv_menu_icon);
        iv_menu_icon.setOnClickListener(this);

        iv_clean_icon = (ImageView) view.findViewById(R.id.iv_clean_icon);
        iv_clean_icon.setOnClickListener(this);

        ll_bg = (RelativeLayout) view.findViewById(R.id.ll_bg);

        // Registering a listener, even an empty one, makes ll_bg clickable, so it takes the taps
        // made on it.
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Collects hardware-keyboard input while ll_bg has focus. Focus is moved to ll_bg after
        // each submit. Every key event is consumed because the listener returns true in all cases.
        ll_bg.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // Enter or DPAD_DOWN submits the barcode field's trimmed text. isScanInput
                        // makes the TextWatcher hide suggestions, and after the lookup the field
                        // and buffer are emptied and ll_bg takes focus again for the next code.
                        input = et_input_barcode.getText().toString().trim();
                        if (!"".equals(input)) {
                            isScanInput = true;
                            et_input_barcode.setText(input);
                            et_input_barcode.setSelection(input.length());
                            addChooseByCode(input);
                            input = "";
                            et_input_barcode.setText("");
                            ll_bg.requestFocus();
                        }
                    } else if ((keyCode >= 7 && keyCode <= 16) || (keyCode >= 144 && keyCode <= 153)) {
                        // keyCodeToString returns names such as "KEYCODE_NUMPAD_5", whose last
                        // character is the digit. For example, buffer "12" plus key 149 becomes
                        // "125".
                        String key = KeyEvent.keyCodeToString(keyCode);
                        input += key.substring(key.length() - 1);
                        et_input_barcode.setText(input);
                        et_input_barcode.setSelection(input.length());
                    }
                }
                return true;
            }
        });

        mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout_child_goods);
        mChildTabLayout = (TabLayout) view.findViewById(R.id.tab_layout_child_category);

        ll_child_category = (LinearLayout) view.findViewById(R.id.ll_child_category);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager_child_goods);
        mChildViewPager = (ViewPager) view.findViewById(R.id.view_pager_child_child);
        et_ord_no = (EditText) view.findViewById(R.id.et_ord_no);
        tv_employee = (TextView) view.findViewById(R.id.tv_employee);

        tv_customer = (TextView) view.findViewById(R.id.tv_customer);
        tv_choose_goods_order_num = (TextView) view.findViewById(R.id.tv_choose_goods_order_num);
        tv_choose_goods_time = (TextView) view.findViewById(R.id.tv_choose_goods_time);
        lv_choose_goods_list = (ListView) view.findViewById(R.id.lv_choose_goods_list);
        lv_show_goods_list = (ListView) view.findViewById(R.id.lv_show_goods_list);
        lv_choose_goods_list.setFocusable(false);

        btn_number_keyboard = (Button) view.findViewById(R.id.btn_number_keyboard);
        et_input_barcode = (EditText) view.findViewById(R.id.et_input_barcode);
        et_input_num = (EditText) view.findViewById(R.id.et_input_num);
        ll_update = (RelativeLayout) view.findViewById(R.id.ll_update);

        // The refresh area asks for an incremental goods sync, which falls back to a full reload
        // if the category structure changed.
        ll_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryGoodsList(true);
            }
        });
        // The soft keyboard is suppressed here because quantities are entered through the mini
        // keypad.
        et_input_num.setShowSoftInputOnFocus(false);
        // Enter only hides the soft keyboard and is consumed; all other keys reach the
        // order-number field as usual.
        et_ord_no.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_ENTER) {
                    inputMethodManager.hideSoftInputFromWindow(et_ord_no.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });

        et_input_barcode.requestFocus();
        // Enter or DPAD_DOWN on key-down submits the typed code, as the ll_bg listener does, and
        // doDelayed then gives focus back to this field. Only key-down events for other keys are
        // left to the EditText; every other event is consumed.
        et_input_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_DPAD_DOWN) {
                        input = et_input_barcode.getText().toString().trim();
                        if (!"".equals(input)) {
                            isScanInput = true;
                            et_input_barcode.setText(input);
                            et_input_barcode.setSelection(input.length());
                            addChooseByCode(input);
                            input = "";
                            et_input_barcode.setText("");
                            ll_bg.requestFocus();
                            doDelayed();
                        }
                    } else {
                        return false;
                    }
                }
                return true;
            }
        });
        et_input_barcode.setShowSoftInputOnFocus(false);

        tv_choose_goods_num = (TextView) view.findViewById(R.id.tv_choose_goods_num);
        tv_choose_goods_amount = (TextView) view.findViewById(R.id.tv_choose_goods_amount);
        tv_reduce_amount = (TextView) view.findViewById(R.id.tv_reduce_amount);
        tv_status = (TextView) view.findViewById(R.id.tv_status);
        tv_tittle = (TextView) view.findViewById(R.id.tv_tittle);
        ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);

        ll_mini_kbv = (RelativeLayout) view.findViewById(R.id.ll_mini_kbv);

        btn_ok = (Button) view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);

        btn_add = (Button) view.findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);
        btn_number_keyboard.setOnClickListener(this);

        // Row taps select a row only while isWaitCall is true.
        lv_choose_goods_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (isWaitCall) {
                    stockOutDetailAdapter.setSelect(i);
                }
            }
        });
        // A long press asks for confirmation, then removes row i and recomputes the totals.
        // Returning true stops the long press from also firing a tap.
        lv_choose_goods_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                DialogManager.getInstance().showSingleDialog(getActivity(), getString(R.string.dialog_delete_goods_r), getString(R.string.unsure), getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        stockOutDetailAdapter.removeItem(i);
                        updateNumAndPrice();
                    }
                });
                return true;
            }
        });

        // Places the number-keypad panel by margins. The top margin is the screen height minus 264
        // dp on small screens or 360 dp otherwise. For example, on an 800 px screen at density 1
        // the small-screen margins are 219 px left and 536 px top.
        ll_kbv = (RelativeLayout) view.findViewById(R.id.ll_kbv);
        RelativeLayout.LayoutParams layoutParams;
        layoutParams = (RelativeLayout.LayoutParams) ll_kbv.getLayoutParams();
        if (MainScreenManager.getInstance().isMinScreen()) {
            layoutParams.setMargins(DimensUtil.dp2px(getContext(), 219), DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 264), 0, 0);
        } else {
            layoutParams.setMargins(DimensUtil.dp2px(getContext(), 336), DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 360), 0, 0);
        }
        ll_kbv.setLayoutParams(layoutParams);
        kbv = (NumberKeyboard) view.findViewById(R.id.kbv);

        // On-screen keypad for the barcode field. Typing clears isScanInput, so the TextWatcher
        // shows prefix suggestions as digits are added.
        kbv.setOnClickListener(new NumberKeyboard.OnClickListener() {
            @Override
            public void onNum(String num) {

                isScanInput = false;

                CharSequence s = et_input_barcode.getText().toString();

                String str = s + num;

                et_input_barcode.setText(str);
                et_input_barcode.setSelection(et_input_barcode.getText().length());
            }

            @Override
            public void onDelete() {
                isScanInput = false;

                CharSequence s = et_input_barcode.getText().toString();
                // Drops the last character; an empty field is left as it is.
                if (!TextUtils.isEmpty(s) && s.length() >= 1) {
                    s = s.subSequence(0, s.length() - 1);
                    et_input_barcode.setText(s);
                    et_input_barcode.setSelection(et_input_barcode.getText().length());
                }
            }

            @Override
            public void onClear() {
                isScanInput = false;
                et_input_barcode.setText("");
            }

            // Looks up the typed text as an exact code, unless it is empty, and then hides both
            // the keypad and the suggestion panel.
            @Override
            public void onOk() {
                String code = et_input_barcode.getText().toString();
                if (!"".equals(code)) {
                    addChooseByCode(code);
                }
                ll_kbv.setVisibility(View.GONE);
                ll_goods_list.setVisibility(View.GONE);
            }

        });
        // Places the suggestion panel: its top sits 278 dp (small screens) or 394 dp above the
        // screen height, with a small left inset.
        ll_goods_list = (RelativeLayout) view.findViewById(R.id.ll_goods_list);
        RelativeLayout.LayoutParams layoutParams2;
        layoutParams2 = (RelativeLayout.LayoutParams) ll_goods_list.getLayoutParams();
        if (MainScreenManager.getInstance().isMinScreen()) {
            layoutParams2.setMargins(DimensUtil.dp2px(getContext(), 4), DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 278), 0, 0);
        } else {
            layoutParams2.setMargins(DimensUtil.dp2px(getContext(), 6), DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 394), 0, 0);
        }
        ll_goods_list.setLayoutParams(layoutParams2);
        // setText calls made elsewhere also trigger this watcher, so the isScanInput flag set
        // before them decides whether suggestions appear.
        et_input_barcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = et_input_barcode.getText().toString();
                // Typed, non-empty text shows up to five prefix matches. Scanned text or an empty
                // field hides the panel.
                if (!isScanInput && code.length() > 0) {
                    ll_goods_list.setVisibility(View.VISIBLE);
                    showGoodsList(code);
                } else {
                    ll_goods_list.setVisibility(View.GONE);
                }
            }
        });
        // Mini keypad for the quantity of the row at mPosition, which the adapter's onEditing
        // callback sets.
        MiniKeyboard miniKeyboard = (MiniKeyboard) view.findViewById(R.id.mini_kbv);
        miniKeyboard.setOnClickListener(new MiniKeyboard.OnClickListener() {
            @Override
            public void onNum(String num) {
                CharSequence s = et_input_num.getText().toString();
                String str = s + num;
                // A digit is appended only when NumericUtil.isDecimalHead or NumericUtil.isNumeric
                // accepts the resulting text; otherwise a toast appears and the field keeps its
                // old text.
                if (NumericUtil.isDecimalHead(str) || NumericUtil.isNumeric(str)) {
                    et_input_num.setText(str);
                    et_input_num.setSelection(et_input_num.getText().length());
                } else {
                    MyToast.makeText(R.string.please_input_numeric);
                }
            }

            @Override
            public void onDelete() {
                CharSequence s = et_input_num.getText().toString();
                if (!TextUtils.isEmpty(s) && s.length() >= 1) {
                    s = s.subSequence(0, s.length() - 1);
                    et_input_num.setText(s);
                    et_input_num.setSelection(et_input_num.getText().length());
                }
            }

            @Override
            public void onClear() {
                et_input_num.setText("");
            }

            // Cancel passes the row to adapter.update with "0" and false, then clears mPosition
            // and brings the bottom bar back.
            @Override
            public void onCancel() {
                if (mPosition != -1) {
                    stockOutDetailAdapter.update(mPosition, "0", false);
                }
                mPosition = -1;
                ll_bottom.setVisibility(View.VISIBLE);
                ll_mini_kbv.setVisibility(View.GONE);
            }

            // The layout is restored first, so even an empty or rejected entry closes the keypad.
            // An exact "0" removes the row and recomputes the totals. Any other numeric text,
            // including "0.0", goes to adapter.update with true.
            @Override
            public void onOk() {
                ll_bottom.setVisibility(View.VISIBLE);
                ll_mini_kbv.setVisibility(View.GONE);
                String count = et_input_num.getText().toString().trim();
                if (count.length() > 0) {
                    if (NumericUtil.isNumeric(count)) {
                        if (mPosition != -1) {
                            if ("0".equals(count)) {
                                stockOutDetailAdapter.removeItem(mPosition);
                                updateNumAndPrice();
                            } else {
                                stockOutDetailAdapter.update(mPosition, count, true);
                            }
                        }

                    } else {
                        MyToast.makeText(R.string.please_input_numeric);
                    }
                }
            }
        });

        // "1" opens an empty new bill, "2" loads the bill to edit, and any other value loads the
        // bill read-only: OK turns into a back button and the status shows completed.
        actionType = getArguments().getString("stock_out_action");

        if (actionType.equals("1")) {
            tv_tittle.setText(R.string.add_stock_out);
        } else if (actionType.equals("2")) {
            mStockOutId = getArguments().getString("stock_out_id");
            mStockOutUniqid = getArguments().getString("stock_out_uniqid");
            tv_tittle.setText(R.string.stock_out_edit);
            queryBill(mStockOutId, mStockOutUniqid);
        } else {
            btn_ok.setText(R.string.back);
            tv_status.setText(R.string.completed);
            tv_tittle.setText(R.string.stock_out_detail);
            mStockOutId = getArguments().getString("stock_out_id");
            mStockOutUniqid = getArguments().getString("stock_out_uniqid");
            queryBill(mStockOutId, mStockOutUniqid);
        }
    }

    /**
     * Fills the suggestion list with goods whose code starts with the typed code. The length check
     * keeps substring inside the code. For example, "69" against codes "6901" and "6" matches only
     * "6901". At the sixth match the method returns, so at most five goods are listed.
     */
    private void showGoodsList(String code) {
        if (myGoodsListAdapter != null && myGoodsListAdapter.getCount() > 0) {
            myGoodsListAdapter.clear();
        }
        if (goods != null) {
            int count = 0;
            for (int i = 0; i < goods.size(); i++) {
                if (code.length() <= goods.get(i).goodsCode.length() &&
                        code.equals(goods.get(i).goodsCode.substring(0, code.length()))) {
                    count++;
                    if (count > 5) {
                        return;
                    }
                    GoodsListEntity goodsListEntity = goods.get(i);
                    // The adapter is created on the first match and attached with this fragment as
                    // its item-click listener; later calls reuse it after clearing it above.
                    if (myGoodsListAdapter == null) {
                        List<GoodsListEntity> list = new ArrayList<>();
                        list.add(goodsListEntity);
                        myGoodsListAdapter = new MyGoodsListAdapter(getActivity(), list);
                        myGoodsListAdapter.clear();
                        myGoodsListAdapter.addNewItem(goodsListEntity);
                        lv_show_goods_list.setAdapter(myGoodsListAdapter);
                        lv_show_goods_list.setOnItemClickListener(this);
                    } else {
                        myGoodsListAdapter.addNewItem(goodsListEntity);
                    }
                }
            }
        }
    }

    /**
     * A tapped suggestion is chosen as if its code were scanned. The panel is then hidden and the
     * barcode field emptied.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        chooseGoods(myGoodsListAdapter.getItem(i));
        ll_goods_list.setVisibility(View.GONE);
        et_input_barcode.setText("");
    }

    /**
     * Wraps each buttonList entry in a map under the key "txt", one map per entry and in the same
     * order.
     */
    private List<Map<String, Object>> getData() {
        List<Map<String, Object>> items = new ArrayList<>();
        Map<String, Object> m;
        for (int i = 0; i < buttonList.size(); i++) {
            m = new HashMap<>();
            m.put("txt", buttonList.get(i));
            items.add(m);
        }
        return items;
    }

    /**
     * Sends the bill to the server. actionType is passed as the operation. The existing id and
     * uniqid are sent only in edit mode; a new bill sends empty ones.
     */
    private void saveInfo() {
        String orderId = "";
        String orderUniqid = "";
        if (actionType.equals("2")) {
            orderId = mStockOutId;
            orderUniqid = mStockOutUniqid;
        }
        if (mCustomerUniqid.isEmpty() || mCustomerUniqid.length() == 0) {
            MyToast.makeText(R.string.please_choose_customer);
            return;
        }
        if (stockOutDetailAdapter == null || stockOutDetailAdapter.getCount() == 0) {
            MyToast.makeText(R.string.details_list_is_null_can_not_save);
            return;
        }
        showLoading();
        String ordNo = et_ord_no.getText().toString();
        String uid = UserCenter.getUid();
        // Row JSON is Base64-encoded with DEFAULT flags, which break the output into lines. Rows
        // the adapter reports as deleted are sent alongside it.
        String items = Base64.encodeToString(stockOutDetailAdapter.getItemJson().getBytes(), Base64.DEFAULT);
        String shopId = UserCenter.getShopId();
        NetManager.getNetService().stockOutOp(actionType, shopId, orderId, orderUniqid, mSupplyType, mCustomerId, mCustomerUniqid, tv_customer.getText().toString(),
                ordNo, uid, items, stockOutDetailAdapter.getDeletedRows())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose((bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new EasyPaySubscriber<GeneralResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(GeneralResponseEntity generalResponseEntity) {
                        MyToast.makeText(R.string.save_success);

                        isUpdated = false;
                        CacheUtils.cacheBooleanData("stock_out_detail_is_updated", false);

                        // After a first save the screen switches to edit mode. If the server
                        // returned an id and none is held yet, the bill is reloaded so that it
                        // shows the saved rows and their ids.
                        if (actionType.equals("1")) {
                            actionType = "2";
                            if (TextUtils.isEmpty(mStockOutId) && !TextUtils.isEmpty(generalResponseEntity.attach.id)) {
                                mStockOutId = generalResponseEntity.attach.id;

                                mStockOutUniqid = generalResponseEntity.attach.uniqid;

                                queryBill(mStockOutId, mStockOutUniqid);
                            }
                        }
                    }

                    @Override
                    protected void onFail(String code, String msg, Object tag) {
                        MyToast.makeText(msg);
                    }
                });
    }

    /**
     * Items whose popUpFlag or inputFlag is "1" go through FoodDetailDialog, which builds the
     * TransListItem. Other items become a one-unit line priced at discountedPrice, with no remark
     * or spec title. Both paths post the item on the bus, so the visibility-checked subscriber
     * does the adding.
     */
    private void chooseGoods(GoodsListEntity goodsListEntity) {

        if ("1".equals(goodsListEntity.popUpFlag) || "1".equals(goodsListEntity.inputFlag)) {
            new FoodDetailDialog(getActivity()).builder().setData(goodsListEntity, intFrom, 4099)
                    .setOnOkClickListener(new FoodDetailDialog.OnOkClickListener() {
                        @Override
                        public void onOk(TransListItem transListItem) {
                            EventBus.getDefault().post(transListItem);
                        }
                    }).show();
        } else {
            TransListItem transListItem = new TransListItem.Builder()
                    .detailId("")
                    .goodsId(goodsListEntity.id)
                    .goodsUniqid(goodsListEntity.uniqid)
                    .discountedPrice(goodsListEntity.discountedPrice)
                    .goodsName(goodsListEntity.goodsName)
                    .inputFlag(goodsListEntity.inputFlag)
                    .quantity("1")
                    .originalPrice(goodsListEntity.originalPrice)
                    .costPrice(goodsListEntity.costPrice)
                    .bagCost(goodsListEntity.bagCost)
                    .cancelFlag("1")
                    .remark("")
                    .remarkId("")
                    .remarkList("")
                    .categoryUniqid(goodsListEntity.categoryUniqid)
                    .specUniqid(goodsListEntity.specUniqid)
                    .specTitle("")
                    .stock(goodsListEntity.stock)
                    .intFrom(intFrom)
                    .goodsCode(goodsListEntity.goodsCode)
                    .unitName(goodsListEntity.unitName)
                    .amount(goodsListEntity.discountedPrice)
                    .discountRate(goodsListEntity.discountRate)
                    .isRulingPrice(goodsListEntity.isRulingPrice)
                    .payPrice(goodsListEntity.discountedPrice).build();
            EventBus.getDefault().post(transListItem);
        }
    }

    /**
     * Finds the first good whose code equals code exactly, chooses it and empties the barcode
     * field. With no match, a toast shows the code between two string resources.
     */
    private void addChooseByCode(String code) {
        boolean isFind = false;
        if (goods != null) {
            for (int i = 0; i < goods.size(); i++) {
                if (code.equals(goods.get(i).goodsCode)) {
                    chooseGoods(goods.get(i));
                    isFind = true;
                    et_input_barcode.setText("");
                    break;
                }
            }
        }
        if (!isFind) {
            MyToast.makeText(getString(R.string.not_find_no_colon) + code + getString(R.string.s_item));
        }
    }

    /**
     * Builds one GoodsChildFragment per top-level category and records each category's children by
     * tab index. The old adapter is flagged with setNewFragments(false) before it is replaced.
     */
    private void initFragmentViewPager(List<GoodsDataEntity> categoryEntities) {

        if (mTitleList != null)
            mTitleList.clear();
        if (mFragmentList != null)
            mFragmentList.clear();

        for (int i = 0; i < categoryEntities.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("goods_list", categoryEntities.get(i));
            bundle.putInt("position", i);
            bundle.putInt("fragment_from", intFrom);
            bundle.putInt("show_mode", 4099);
            GoodsChildFragment fragment = new GoodsChildFragment();
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
            mTitleList.add(categoryEntities.get(i).categoryName);
            childrenList.put(i, categoryEntities.get(i).children);
        }
        if (mTabFragmentPagerAdapter != null) {
            mTabFragmentPagerAdapter.setNewFragments(false);
        }
        mTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(mTabFragmentPagerAdapter);
        // Old listeners are cleared before setupWithViewPager, so repeated rebuilds leave one
        // custom listener instead of adding one more on each rebuild.
        mTabLayout.clearOnTabSelectedListeners();
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                handleChildCategory(tab.getPosition(), childrenList.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * A category with children swaps the main pager for the child row and its own pager; one
     * without children restores the main pager. The local lists shadow the fields, so the
     * top-level titles and fragments stay intact.
     */
    private void handleChildCategory(int parentPosition, List<GoodsDataEntity> children) {
        if (children.size() > 0) {
            mViewPager.setVisibility(View.GONE);
            mChildViewPager.setVisibility(View.VISIBLE);
            ll_child_category.setVisibility(View.VISIBLE);

            List<String> mTitleList = new ArrayList<>();
            List<Fragment> mFragmentList = new ArrayList<>();
            for (int i = 0; i < children.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("goods_list", children.get(i));
                // Child positions are (parent + 1) * 100 + index, e.g. parent 2 and child 3 give
                // 303, which keeps them apart from top-level indices below 100.
                bundle.putInt("position", (parentPosition + 1) * 100 + i);
                bundle.putInt("fragment_from", intFrom);
                bundle.putInt("show_mode", 4099);
                GoodsChildFragment fragment = new GoodsChildFragment();
                fragment.setArguments(bundle);
                mFragmentList.add(fragment);
                mTitleList.add(children.get(i).categoryName);
            }
            if (childTabFragmentPagerAdapter != null) {
                childTabFragmentPagerAdapter.setNewFragments(true);
            }
            childTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
            mChildViewPager.setAdapter(childTabFragmentPagerAdapter);
            mChildTabLayout.setupWithViewPager(mChildViewPager);
        } else {
            mViewPager.setVisibility(View.VISIBLE);
            mChildViewPager.setVisibility(View.GONE);
            ll_child_category.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Routes taps for the add-customer, OK, print, clear and keypad-toggle controls registered
        // in initView.
        switch (view.getId()) {
            case R.id.btn_add: {
                // Opens the customer chooser. The picked id, uniqid and name are kept for
                // saveInfo.
                ChooseCustomerDialog chooseCustomerDialog = new ChooseCustomerDialog(getActivity()).builder()
                        .setData().setOnItemClickListener(
                                new ChooseCustomerDialog.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(CustomerIntentData data) {
                                        mCustomerId = data.getCustomerId();
                                        mCustomerUniqid = data.getCustomerUniqid();
                                        tv_customer.setText(data.getCustomerName());
                                    }
                                }
                        );
                chooseCustomerDialog.show();
            }
            break;
            case R.id.btn_ok: {
                // In read-only mode OK only posts the back event; in new and edit mode it saves.
                if (actionType.equals("0")) {
                    EventBus.getDefault().post(new BackLastTableEvent(BackLastType.MORE));
                } else {
                    saveInfo();
                }
            }
            break;
            case R.id.iv_menu_icon: {
                // Printing needs a bill id and no unsaved changes. Otherwise the dialog only tells
                // the user to save first, and both of its buttons do nothing.
                if ("".equals(mStockOutId) || isUpdated) {
                    DialogManager.getInstance().showSingleDialog(getActivity(), getString(R.string.please_save_data_first_before_print), getString(R.string.cancel), getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {

                        }
                    });
                } else {
                    queryPrintContent(mStockOutId, mStockOutUniqid);
                }
            }
            break;
            case R.id.iv_clean_icon: {
                cleanGoods();
            }
            break;
            case R.id.btn_number_keyboard: {
                // Toggles the barcode keypad panel.
                if (ll_kbv.getVisibility() == View.GONE) {
                    ll_kbv.setVisibility(View.VISIBLE);
                } else {
                    ll_kbv.setVisibility(View.GONE);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * 清空已选商品明细
     */
    private void clearChosen() {
        // Does nothing before any adapter exists. Outside read-only mode, clearing counts as a
        // change, so the bill is marked as updated.
        if (stockOutDetailAdapter != null) {
            if (!actionType.equals("0")) {
                isUpdated = true;
                CacheUtils.cacheBooleanData("stock_out_detail_is_updated", true);
            }
            stockOutDetailAdapter.clear();
            tv_choose_goods_num.setText("0");
            tv_choose_goods_amount.setText(StringUtil.getString(R.string.currency_char) + "0.00");
        }
    }

    /**
     * Gives focus back to the barcode field after 200 ms, once the submit that moved focus to
     * ll_bg has finished.
     */
    public void doDelayed() {
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                et_input_barcode.requestFocus();
            }
        }, 200);
    }

    /**
     * Loads an existing bill's header and rows. Both the bus handler and this method build a
     * StockOutDetailAdapter with the same listeners; this one replaces any current adapter with
     * the server's rows.
     */
    private void queryBill(String orderId, String orderUniqid) {
        NetManager.getNetService().stockOutDetails(orderId, orderUniqid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<StockOutDataEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(StockOutDataEntity dataEntity) {

                        // The id is taken from the response, but mStockOutUniqid keeps the value
                        // it was called with.
                        mStockOutId = dataEntity.stockOutId;

                        mSupplyType = dataEntity.supplyType;

                        mCustomerId = dataEntity.customerId;

                        mCustomerUniqid = dataEntity.customerUniqid;

                        et_ord_no.setText(dataEntity.ordNo);
                        tv_employee.setText(dataEntity.employee);
                        // createTime is in seconds and is multiplied by 1000 for the
                        // millisecond-based formatter, so "5432" becomes 5,432,000 ms.
                        tv_choose_goods_time.setText(TimeUtils.stampToDate(Long.parseLong(dataEntity.createTime) * 1000, "yyyy-MM-dd"));

                        tv_customer.setText(dataEntity.customerName);
                        // The totals come from the server's values, not from the rows. No call
                        // here marks the bill as changed, so a freshly loaded bill counts as
                        // unchanged.
                        tv_choose_goods_num.setText(FormatUtils.formatDouble(Double.parseDouble(dataEntity.totalQuantity)));
                        tv_choose_goods_amount.setText(StringUtil.getString(R.string.currency_char) + df.format(Double.parseDouble(dataEntity.totalAmount)));

                        List<TransListItem> data = new ArrayList<>();
                        GoodsItemEntity item;
                        for (int i = 0; i < dataEntity.data.size(); i++) {
                            item = dataEntity.data.get(i);
                            // Each row's single price fills the original, cost and discounted
                            // price fields; the bag cost is set to "0".
                            data.add(new TransListItem.Builder()
                                    .detailId(item.detailId)
                                    .goodsUniqid(item.goodsUniqid)
                                    .goodsCode(item.goodsCode)
                                    .goodsName(item.goodsName)
                                    .originalPrice(item.price)
                                    .costPrice(item.price)
                                    .discountedPrice(item.price)
                                    .specUniqid(item.specUniqid)
                                    .specTitle(item.specTitle)
                                    .remarkId("")
                                    .remarkList(item.remarkList)
                                    .remark("")
                                    .categoryUniqid(item.categoryUniqid)
                                    .cancelFlag("1")
                                    .bagCost("0")
                                    .quantity(FormatUtils.formatDouble(item.quantity))
                                    .unitName(item.unitName)
                                    .amount(item.amount)
                                    .discountRate(item.discountRate).build());
                        }
                        stockOutDetailAdapter = new StockOutDetailAdapter(getActivity(), data);
                        lv_choose_goods_list.setAdapter(stockOutDetailAdapter);

                        stockOutDetailAdapter.setOnAddSubClickListener(new StockOutDetailAdapter.OnAddSubClickListener() {
                            @Override
                            public void add(int position) {
                                mPosition = position;
                            }

                            @Override
                            public void sub(int position) {
                                mPosition = position;
                            }

                            @Override
                            public void update(int position) {
                                mPosition = position;
                                updateNumAndPrice();
                            }
                        });
                        stockOutDetailAdapter.setOnEditListener(new StockOutDetailAdapter.OnEditListener() {
                            @Override
                            public void onEditing(int position) {
                                mPosition = position;
                                ll_bottom.setVisibility(View.GONE);
                                ll_mini_kbv.setVisibility(View.VISIBLE);
                                et_input_num.setText("");
                                et_input_num.requestFocus();
                            }

                            @Override
                            public void onChanged() {
                                if (stockOutDetailAdapter.getCount() <= 0) {
                                    clearChosen();
                                } else {
                                    updateNumAndPrice();
                                }
                            }
                        });
                    }

                    @Override
                    protected void onFail(String code, String msg, Object tag) {
                        MyToast.makeText(msg);
                    }
                });
    }

    /**
     * With unsaved changes outside read-only mode, going back asks for confirmation. Confirming
     * clears the flag before posting, so the event that returns to this fragment passes through
     * without a second dialog. Otherwise this method takes no action.
     */
    private void doOnBack() {
        if (isUpdated && !actionType.equals("0")) {
            DialogManager.getInstance().showSingleDialog(getActivity(), getString(R.string.some_work_not_completed_are_you_sure_to_go_back_question_mark),
                    getString(R.string.cancel), getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
                        @Override
                        public void onRightClick() {
                            isUpdated = false;
                            CacheUtils.cacheBooleanData("stock_out_detail_is_updated", false);
                            EventBus.getDefault().post(new BackLastTableEvent(BackLastType.MORE));
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
        }
    }

    private void cleanGoods() {
        // 确认后清空已选商品明细
        DialogManager.getInstance().showSingleDialog(getActivity(), getString(R.string.are_you_sure_to_clear_details), getString(R.string.cancel), getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
            }

            // Clears only after the user confirms; the left button leaves the lines unchanged.
            @Override
            public void onRightClick() {
                clearChosen();
            }
        });
    }

}
