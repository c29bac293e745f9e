/*
 * Screen for building a loss-report bill of goods: rows are collected in ReportLossDetailAdapter,
 * totalled on screen, saved to the server through reportLossOp, and the saved bill can be printed.
 * Picks made here by barcode scanner, on-screen number pad or the prefix suggestion list go
 * through chooseGoods, which posts a TransListItem on EventBus; this fragment's own subscriber
 * then adds the row, but only while the cached "more_page_visible" flag is true. The
 * "report_loss_action" argument selects new ("1"), edit ("2") or read-only mode (any other value),
 * and edit and view modes load the stored bill with queryBill, which replaces the adapter. The
 * goods catalogue shown in category tabs comes from queryGoodsList, whose startTime field switches
 * between full and incremental loads. Unsaved changes are tracked in isUpdated, mirrored to a
 * cached flag, and gate printing and the back prompt.
 */
package com.welletra.frontdesk.module.main.fragment;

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
import com.welletra.frontdesk.module.main.adapter.ReportLossDetailAdapter;
import com.welletra.frontdesk.module.main.adapter.TabFragmentPagerAdapter;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.module.main.entity.GoodsDataEntity;
import com.welletra.frontdesk.module.main.entity.GoodsEntity;
import com.welletra.frontdesk.module.main.entity.GoodsItemEntity;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.module.main.entity.ReportLossDataEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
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
 * 报损单
 */
public class ReportLossDetailFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Header icons: the menu icon starts printing of the saved bill and the clean icon asks before
     * clearing all rows.
     */
    private ImageView iv_menu_icon, iv_clean_icon;
    /**
     * ll_kbv holds the barcode number pad, ll_mini_kbv the quantity keypad that replaces ll_bottom
     * while a row is edited, ll_goods_list the prefix suggestion popup, and ll_bg catches hardware
     * scanner keys when it has focus.
     */
    private RelativeLayout ll_update, ll_goods_list, ll_bg, ll_kbv, ll_mini_kbv;
    private LinearLayout ll_child_category, ll_bottom;
    private NumberKeyboard kbv;
    /**
     * et_input_barcode collects codes from the scanner, the number pad or InputEvent; et_input_num
     * holds the quantity typed on the mini keypad; et_ord_no holds the shop order number sent on
     * save.
     */
    private EditText et_input_barcode, et_input_num, et_ord_no;
    private TextView tv_choose_goods_order_num, tv_reduce_amount, tv_choose_goods_amount, tv_customer,
            tv_choose_goods_num, tv_employee, tv_choose_goods_time, tv_status, tv_tittle;
    private Button btn_number_keyboard, btn_ok;
    /**
     * lv_choose_goods_list shows the bill rows; lv_show_goods_list shows at most five goods whose
     * code starts with the typed text.
     */
    private ListView lv_choose_goods_list, lv_show_goods_list;
    /**
     * Bound to the main looper so the Runnable posted by doDelayed can touch views.
     */
    private Handler delayHandler = new Handler(Looper.getMainLooper());
    // 是否修改过内容
    private boolean isUpdated = false;
    /**
     * The top tabs and pager list one page per top-level category; the child pair is shown instead
     * when the selected category has subcategories.
     */
    private TabLayout mTabLayout, mChildTabLayout;
    private ViewPager mViewPager, mChildViewPager;
    /**
     * Titles and pages for the top pager, cleared and refilled in place by initFragmentViewPager;
     * mTabFragmentPagerAdapter is built over these same lists.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private String mOrderType = "";
    /**
     * Goods of the first top-level category from the last full catalogue load; null until that
     * load succeeds, and the only list searched for barcode matches and suggestions.
     */
    private ArrayList<GoodsListEntity> goods;
    /**
     * Refreshed from the cached "more_page_visible" flag by each EventBus handler, which ignores
     * events while it is false.
     */
    private boolean isUserVisible;
    private TabFragmentPagerAdapter mTabFragmentPagerAdapter;
    private TabFragmentPagerAdapter childTabFragmentPagerAdapter;

    /**
     * Concatenated uniqids of all categories and subcategories from the last full load, compared
     * by queryGoodsList to detect a changed category tree.
     */
    private String mCategoryString = "";

    // 是fragment否创建
    private boolean isFragmentCreate = false;

    // 是否可以点菜
    private boolean isWaitCall = false;

    // 是否是扫码输入
    private boolean isScanInput = false;
    /**
     * Digit buffer filled by the key listener on ll_bg from hardware key codes until Enter or down
     * arrow submits the field.
     */
    private String input = "";
    /**
     * Passed to GoodsChildFragment as "fragment_from" and to FoodDetailDialog and each new
     * TransListItem as the source tag.
     */
    private int intFrom = 1;
    // 显示规则
    private List<String> buttonList = new ArrayList<>();
    /**
     * Subcategory lists keyed by top tab index, read when a tab is selected to decide whether the
     * child pager is shown.
     */
    private HashMap<Integer, List<GoodsDataEntity>> childrenList = new HashMap<>();
    /**
     * Created lazily by showGoodsList and reused; this fragment is its item click listener.
     */
    private MyGoodsListAdapter myGoodsListAdapter;
    /**
     * Holds the bill rows; created by the first TransListItem event or replaced wholesale by
     * queryBill. Null before that, so updateNumAndPrice is called only after it exists.
     */
    private ReportLossDetailAdapter reportLossDetailAdapter;

    /**
     * Used only to hide the soft keyboard when Enter is pressed in the order number field.
     */
    private InputMethodManager inputMethodManager = null;
    /**
     * Formats the loaded bill total with two decimals, for example 12.5 becomes "12.50" and 3
     * becomes "3.00".
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    // 当前的item位置
    private int mPosition = -1;

    // 点菜方式 1为新增，2为修改,0为查看
    private String actionType = "";
    /**
     * Server id and uniqid of the bill; empty for a new bill until the first save returns them. An
     * empty id blocks printing.
     */
    private String mReportLossId = "", mReportLossUniqid = "";
    /**
     * Seconds since the epoch as a string, or "0" to request the whole catalogue; queryGoodsList
     * sets it after each successful load.
     */
    private String startTime = "0";// 修改点菜内容的时间戳，如果商品有更新，就更新该时间戳

    /**
     * Inflates the compact layout on small screens, then registers for EventBus and sets
     * "more_page_exist"; both are undone in onDestroyView, so each view creation must be paired
     * with one destruction, since EventBus rejects a second registration of the same subscriber.
     * The dirty flag and its cached copy start cleared. initView must run before initData because
     * initData writes into the views initView finds, and initView already reads the arguments and
     * may start loading the bill.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        if (MainScreenManager.getInstance().isMinScreen()) {
            rootView = inflater.inflate(R.layout.fragment_report_loss_detail_mini, null);
        } else {
            rootView = inflater.inflate(R.layout.fragment_report_loss_detail, null);
        }
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
        CacheUtils.cacheBooleanData("more_page_exist", true);
        EventBus.getDefault().register(this);
        MyLog.iModule("ReportLossDetailFragment onCreateView");
        isFragmentCreate = true;
        isUserVisible = true;
        isUpdated = false;
        CacheUtils.cacheBooleanData("report_loss_detail_is_updated", false);
        initView(rootView);
        initData();
        return rootView;
    }

    /**
     * Appends one picked row to the bill on the main thread. The first row builds the adapter and
     * its listeners; later rows are just added. Totals are refreshed afterwards, which in add or
     * edit mode also marks the bill as changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(TransListItem transListItem) {
        isUserVisible = CacheUtils.getBooleanData("more_page_visible", false);
        if (!isUserVisible) {
            return;
        }
        // The adapter is built over a one-item list, cleared, and the item added again through
        // addNewItem before it is attached to the list view.
        if (reportLossDetailAdapter == null) {
            List<TransListItem> transListItems = new ArrayList<>();
            transListItems.add(transListItem);
            reportLossDetailAdapter = new ReportLossDetailAdapter(getActivity(), transListItems);
            // add and sub only record the touched row; update also refreshes totals. queryBill
            // installs the same listeners on the adapter it creates.
            reportLossDetailAdapter.setOnAddSubClickListener(new ReportLossDetailAdapter.OnAddSubClickListener() {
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
            reportLossDetailAdapter.setOnEditListener(new ReportLossDetailAdapter.OnEditListener() {
                // Entering quantity edit swaps the bottom bar for the mini keypad with an empty
                // field; the keypad's ok or cancel restores the bar and acts on mPosition.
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
                    // When the last row goes, clearChosen zeroes the labels and marks the bill
                    // changed; otherwise the totals are recomputed.
                    if (reportLossDetailAdapter.getCount() <= 0) {
                        clearChosen();
                    } else {
                        updateNumAndPrice();
                    }
                }
            });
            reportLossDetailAdapter.clear();
            reportLossDetailAdapter.addNewItem(transListItem);
            lv_choose_goods_list.setAdapter(reportLossDetailAdapter);
        } else {
            reportLossDetailAdapter.addNewItem(transListItem);
        }
        updateNumAndPrice();
    }

    /**
     * Back request from the host, handled only while the page is visible and passed to doOnBack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BackLastTableEvent backLastTableEvent) {
        isUserVisible = CacheUtils.getBooleanData("more_page_visible", false);
        if (!isUserVisible) {
            return;
        }
        doOnBack();
    }

    /**
     * Text injected as an InputEvent is treated like a scan: isScanInput keeps the suggestion
     * popup hidden while the field shows the code, and addChooseByCode looks for an exact match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(InputEvent inputEvent) {
        isUserVisible = CacheUtils.getBooleanData("more_page_visible", false);
        MyLog.iModule("Input->" + inputEvent.getData());
        if (isUserVisible) {
            isScanInput = true;
            et_input_barcode.setText(inputEvent.getData());
            et_input_barcode.setSelection(inputEvent.getData().length());
            addChooseByCode(inputEvent.getData());
        }
    }


    /**
     * Fetches print content for the saved bill, sending the cached "paper_support" value or "0"
     * when unset, and pushes the result to PrintManager. showLoading opens the dialog the
     * subscriber is built with; failures only show the server message and the print callbacks do
     * nothing.
     */
    private void queryPrintContent(String bill_id,String bill_uniqid) {
        showLoading();
        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        NetManager.getNetService().queryStockOutPrintContent(bill_id, bill_uniqid,paperSupport)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<PrintContentEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String resultCode, String errMsg, Object data) {
                        MyToast.makeText(errMsg);
                    }

                    @Override
                    protected void onSuccess(PrintContentEntity printContentEntity) {
                        PrintManager.getInstance().printServicePush(printContentEntity, true, new PrintManager.OnCookPrintListener() {
                            @Override
                            public void onCookSuccess() {

                            }

                            @Override
                            public void onCookFailed(String msg) {

                            }
                        });
                    }
                });
    }

    //数量总金额数
    public void updateNumAndPrice() {
        // Any total refresh outside view mode ("0") counts as a change, so the dirty flag and its
        // cached copy are set before the labels are written.
        if (!actionType.equals("0")) {
            isUpdated = true;
            CacheUtils.cacheBooleanData("report_loss_detail_is_updated", true);
        }
        // With no rows the labels show the currency sign with 0.00 and a count of 0; otherwise the
        // adapter's total amount string is shown as is and its total quantity string is parsed and
        // reformatted.
        if (CollectionUtil.isEmpty(reportLossDetailAdapter.getData())) {
            tv_choose_goods_amount.setText(StringUtil.getString(R.string.currency_char) + "0.00");
            tv_choose_goods_num.setText("0");
        } else {
            tv_choose_goods_amount.setText(StringUtil.getString(R.string.currency_char) + reportLossDetailAdapter.getTotalAmount());
            tv_choose_goods_num.setText(FormatUtils.formatDouble(Double.parseDouble(reportLossDetailAdapter.getTotalNum())));
        }
    }

    /**
     * Undoes the EventBus registration and the "more_page_exist" flag set in onCreateView, so no
     * event reaches this fragment once its views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CacheUtils.cacheBooleanData("more_page_exist", false);
        EventBus.getDefault().unregister(this);
        MyLog.iModule("ReportLossDetailFragment onDestroyView");
    }

    /**
     * Only logs; network calls bound to the DESTROY event are disposed by their lifecycle binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLog.iModule("ReportLossDetailFragment onDestroy");
    }

    /**
     * Fills header defaults: the order number starts as the current date-time string with the
     * cursor at its end, the employee is the signed-in user and the time label shows now.
     * queryGoodsList(false) with startTime still "0" performs the first full catalogue load. In
     * edit and view mode queryBill, started earlier from initView, later overwrites the header.
     */
    private void initData() {
        et_ord_no.setText(DateUtil.getNowDateTime());
        et_ord_no.setSelection(et_ord_no.length());
        tv_employee.setText(UserCenter.getEmployeeName());
        updateTime();
        queryGoodsList(false);
    }

    /**
     * 查询商品菜单
     */
    private void queryGoodsList(boolean isUpdate) {
        // Requests goods changed since startTime, or all goods for "0". The reply is flattened
        // into a key of every category and subcategory uniqid in order; a refresh (isUpdate true)
        // whose key equals the stored one is applied in place. Any other outcome with a nonzero
        // startTime means the tree changed or this was not a refresh, so startTime is reset to "0"
        // and the method calls itself once for a full load, which rebuilds the tabs.
        NetManager.getNetService().queryGoodsList(startTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<GoodsEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String resultCode, String errMsg, Object data) {
                        MyToast.makeText(errMsg);
                    }

                    @Override
                    protected void onSuccess(GoodsEntity goodsEntity) {
                        List<GoodsDataEntity> goodsDataEntityList = FormatHelper.formatFoodEntity(goodsEntity);
                        String categoryString = "";
                        for (int i = 0; i < goodsDataEntityList.size(); i++) {
                            categoryString = categoryString + goodsDataEntityList.get(i).uniqid;
                            if (goodsDataEntityList.get(i).children.size() > 0) {
                                for (int j = 0; j < goodsDataEntityList.get(i).children.size(); j++) {
                                    categoryString = categoryString + goodsDataEntityList.get(i).children.get(j).uniqid;
                                }
                            }
                        }
                        // In-place refresh: child pages receive the new data through
                        // FoodChildUpdateEvent, the first-category goods list used for code lookup
                        // is merged, and startTime moves to now in seconds.
                        if (isUpdate && mCategoryString.equals(categoryString)) {
                            // 子Fragment修改
                            EventBus.getDefault().post(new FoodChildUpdateEvent(goodsDataEntityList));
                            // 数据修改完整性
                            FormatHelper.updateGoodsData(goods, goodsDataEntityList);
                            startTime = System.currentTimeMillis() / 1000 + "";
                        } else {
                            // 更新数据,重新加载
                            mCategoryString = categoryString;
                            // Full load path. The first call runs with "0" and lands here
                            // directly; a refresh after the categories changed has a nonzero
                            // startTime, so it resets to "0", calls itself with isUpdate false and
                            // then lands here.
                            if ("0".equals(startTime)) {
                                if (goodsDataEntityList.size() > 0) {
                                    // Only the first category's goods are kept for barcode search;
                                    // with no categories, goods keeps its previous value.
                                    goods = goodsDataEntityList.get(0).goods;
                                }
                                initFragmentViewPager(goodsDataEntityList);
                                // Integer division drops the milliseconds, e.g. a clock reading of
                                // 1000000500 ms is stored as "1000000".
                                startTime = System.currentTimeMillis() / 1000 + "";
                            } else {
                                startTime = "0";
                                queryGoodsList(false);
                            }
                        }
                    }
                });
    }

    /**
     * Shows the current time via stampToDateNoS; queryBill later replaces it with the bill's own
     * date.
     */
    private void updateTime() {
        tv_choose_goods_time.setText(TimeUtils.stampToDateNoS(System.currentTimeMillis()));//更新时间
    }

    /**
     * Finds and wires every view, then reads "report_loss_action" from the arguments, which must
     * be present because actionType is compared straight away. Edit and view modes start queryBill
     * from here.
     */
    private void initView(View rootView) {
        iv_menu_icon = rootView.findViewById(R.id.iv_menu_icon);
        iv_menu_icon.setOnClickListener(this);
        iv_clean_icon = rootView.findViewById(R.id.iv_clean_icon);
        iv_clean_icon.setOnClickListener(this);
        ll_bg = rootView.findViewById(R.id.ll_bg);
        // An empty click listener makes the background clickable, so taps on it are consumed
        // there.
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // 扫描枪输入监听
        ll_bg.setOnKeyListener(new View.OnKeyListener() {
            // Hardware scanner input arrives here while ll_bg holds focus, and every key event is
            // consumed. Digits are accumulated in input; Enter or down arrow submits the field's
            // trimmed text as a scan, then clears both field and buffer and returns focus to
            // ll_bg.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {// Enter和向下键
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
                        return true;
                    }
                    if ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)
                            || (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9)) {
                        // keyCodeToString yields names such as "KEYCODE_7" or "KEYCODE_NUMPAD_7",
                        // so the last character is the digit.
                        String code = KeyEvent.keyCodeToString(keyCode);
                        code = code.substring(code.length() - 1);
                        input = input + code;
                        et_input_barcode.setText(input);
                        et_input_barcode.setSelection(input.length());
                        return true;
                    }
                    return true;
                }
                return true;
            }
        });
        mTabLayout = rootView.findViewById(R.id.tab_layout_child_goods);
        mChildTabLayout = rootView.findViewById(R.id.tab_layout_child_category);
        ll_child_category = rootView.findViewById(R.id.ll_child_category);
        mViewPager = rootView.findViewById(R.id.view_pager_child_goods);
        mChildViewPager = rootView.findViewById(R.id.view_pager_child_child);
        et_ord_no = rootView.findViewById(R.id.et_ord_no);
        tv_employee = rootView.findViewById(R.id.tv_employee);
        tv_customer = rootView.findViewById(R.id.tv_customer);
        tv_choose_goods_order_num = rootView.findViewById(R.id.tv_choose_goods_order_num);
        tv_choose_goods_time = rootView.findViewById(R.id.tv_choose_goods_time);
        lv_choose_goods_list = rootView.findViewById(R.id.lv_choose_goods_list);
        lv_show_goods_list = rootView.findViewById(R.id.lv_show_goods_list);
        lv_choose_goods_list.setFocusable(false);
        btn_number_keyboard = rootView.findViewById(R.id.btn_number_keyboard);
        et_input_barcode = rootView.findViewById(R.id.et_input_barcode);
        et_input_num = rootView.findViewById(R.id.et_input_num);
        ll_update = rootView.findViewById(R.id.ll_update);
        // Refresh button: asks for an incremental catalogue refresh, which falls back to a full
        // reload when the categories differ.
        ll_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更新点菜列表
                queryGoodsList(true);
            }
        });
        // The quantity field is filled only by the mini keypad, so the soft keyboard stays hidden.
        et_input_num.setShowSoftInputOnFocus(false);
        // Enter in the order number field only hides the soft keyboard and is consumed; other keys
        // pass through.
        et_ord_no.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    inputMethodManager.hideSoftInputFromWindow(et_ord_no.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        // The barcode field starts focused so a scanner acting as a keyboard types straight into
        // it.
        et_input_barcode.requestFocus();
        // Submits the barcode field on Enter or down arrow key-down: after adding, focus moves to
        // ll_bg and doDelayed hands it back 200 ms later. Other key-down events return false and
        // edit the field normally, while all key-up events are consumed.
        et_input_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {// Enter和向下键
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
                        return true;
                    }
                    return false;
                }
                return true;
            }
        });
        // Codes come from the scanner or the on-screen pad, never the soft keyboard.
        et_input_barcode.setShowSoftInputOnFocus(false);
        tv_choose_goods_num = rootView.findViewById(R.id.tv_choose_goods_num);
        tv_choose_goods_amount = rootView.findViewById(R.id.tv_choose_goods_amount);
        tv_reduce_amount = rootView.findViewById(R.id.tv_reduce_amount);
        tv_status = rootView.findViewById(R.id.tv_status);
        tv_tittle = rootView.findViewById(R.id.tv_tittle);
        ll_bottom = rootView.findViewById(R.id.ll_bottom);
        ll_mini_kbv = rootView.findViewById(R.id.ll_mini_kbv);
        btn_ok = rootView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
        btn_number_keyboard.setOnClickListener(this);
        // 点菜列表点击
        lv_choose_goods_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row taps act only when isWaitCall is true, marking the tapped row as selected.
                if (isWaitCall) {
                    // 选择事件
                    reportLossDetailAdapter.setSelect(position);
                    return;
                }
            }
        });
        // 长按删除事件
        lv_choose_goods_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // Long press asks for confirmation; only the right button removes the row and
            // refreshes totals, which marks the bill changed outside view mode. Returning true
            // consumes the press so no item click follows.
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // 提示框
                DialogManager.getInstance().showSingleDialog(getActivity(),
                        getString(R.string.dialog_delete_goods_r),
                        getString(R.string.unsure),
                        getString(R.string.ok),
                        new SingleDialog.OnBtnClickListener() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                reportLossDetailAdapter.removeItem(position);
                                updateNumAndPrice();
                            }
                        });
                return true;
            }
        });

        // 键盘
        ll_kbv = rootView.findViewById(R.id.ll_kbv);
        // Places the number pad by margins: 219 dp from the left (336 dp on large screens) and a
        // top margin of screen height minus 264 dp (360 dp). On an 800 px tall screen at one pixel
        // per dp the compact top margin is 800 - 264 = 536 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_kbv.getLayoutParams();
        if (MainScreenManager.getInstance().isMinScreen()) {
            layoutParams.setMargins(DimensUtil.dp2px(getContext(), 219),
                    DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 264),
                    0, 0);
        } else {
            layoutParams.setMargins(DimensUtil.dp2px(getContext(), 336),
                    DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 360),
                    0, 0);
        }

        ll_kbv.setLayoutParams(layoutParams);
        kbv = rootView.findViewById(R.id.kbv);
        kbv.setOnClickListener(new NumberKeyboard.OnClickListener() {
            @Override
            public void onNum(String num) {
                // Pad input is manual, so isScanInput is cleared and the text watcher shows
                // suggestions for the growing prefix.
                isScanInput = false;
                String inputNum = et_input_barcode.getText().toString();
                et_input_barcode.setText(inputNum + num);
                et_input_barcode.setSelection(et_input_barcode.getText().length());
            }

            @Override
            public void onDelete() {
                isScanInput = false;
                String inputNum = et_input_barcode.getText().toString();
                if (TextUtils.isEmpty(inputNum)) {
                    return;
                }
                if (inputNum.length() >= 1) {
                    inputNum = inputNum.substring(0, inputNum.length() - 1);
                    et_input_barcode.setText(inputNum);
                    et_input_barcode.setSelection(et_input_barcode.getText().length());
                }
            }

            @Override
            public void onOk() {
                // Ok submits the field as an exact code, then hides both the pad and the
                // suggestion popup whether or not a match was found; only a match clears the
                // field.
                String inputNum = et_input_barcode.getText().toString();
                if (!"".equals(inputNum)) {
                    addChooseByCode(inputNum);
                }
                ll_kbv.setVisibility(View.GONE);
                ll_goods_list.setVisibility(View.GONE);
            }

            @Override
            public void onClear() {
                isScanInput = false;
                et_input_barcode.setText("");
            }
        });
        // 商品列表
        ll_goods_list = rootView.findViewById(R.id.ll_goods_list);
        // The suggestion popup is placed the same way: 4 dp (6 dp) from the left and a top margin
        // of screen height minus 278 dp (394 dp).
        RelativeLayout.LayoutParams GoodsLayoutParams = (RelativeLayout.LayoutParams) ll_goods_list.getLayoutParams();
        if (MainScreenManager.getInstance().isMinScreen()) {
            GoodsLayoutParams.setMargins(DimensUtil.dp2px(getContext(), 4),
                    DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 278),
                    0, 0);
        } else {
            GoodsLayoutParams.setMargins(DimensUtil.dp2px(getContext(), 6),
                    DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 394),
                    0, 0);
        }
        ll_goods_list.setLayoutParams(GoodsLayoutParams);
        et_input_barcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Scanned text never opens the popup; manually typed, non-empty text lists
                // matching goods. Clearing the field hides it.
                String inputNum = et_input_barcode.getText().toString();
                if (isScanInput || inputNum.length() <= 0) {
                    ll_goods_list.setVisibility(View.GONE);
                } else {
                    ll_goods_list.setVisibility(View.VISIBLE);
                    showGoodsList(inputNum);
                }
            }
        });
        // 小键盘
        MiniKeyboard miniKbv = rootView.findViewById(R.id.mini_kbv);
        miniKbv.setOnClickListener(new MiniKeyboard.OnClickListener() {

            @Override
            public void onNum(String num) {
                String inputNum = et_input_num.getText().toString();
                // 只能输入数字或小数点
                if (NumericUtil.isDecimalHead(inputNum + num) || NumericUtil.isNumeric(inputNum + num)) {
                    et_input_num.setText(inputNum + num);
                    et_input_num.setSelection(et_input_num.getText().length());
                } else {
                    MyToast.makeText(R.string.please_input_numeric);
                }
            }

            @Override
            public void onDelete() {
                String inputNum = et_input_num.getText().toString();
                if (TextUtils.isEmpty(inputNum)) {
                    return;
                }
                if (inputNum.length() >= 1) {
                    inputNum = inputNum.substring(0, inputNum.length() - 1);
                    et_input_num.setText(inputNum);
                    et_input_num.setSelection(et_input_num.getText().length());
                }
            }

            @Override
            public void onClear() {
                et_input_num.setText("");
            }

            @Override
            public void onCancel() {
                // Cancel passes the edited row back to the adapter with "0" and false, then leaves
                // edit mode with no row selected.
                if (mPosition != -1) {
                    reportLossDetailAdapter.update(mPosition, "0", false);
                }
                mPosition = -1;
                ll_bottom.setVisibility(View.VISIBLE);
                ll_mini_kbv.setVisibility(View.GONE);
            }

            @Override
            public void onOk() {
                // The keypad closes before validation, so an empty or rejected entry also ends
                // editing; mPosition is not reset on this path.
                ll_bottom.setVisibility(View.VISIBLE);
                ll_mini_kbv.setVisibility(View.GONE);
                String input = et_input_num.getText().toString().trim();
                if (input.length() <= 0) {
                    return;
                }
                if (NumericUtil.isNumeric(input)) {
                    if (mPosition != -1) {
                        // Only the exact text "0" deletes the row and refreshes totals; any other
                        // text that passes isNumeric is sent to the adapter's update with true.
                        if ("0".equals(input)) {
                            // 数量为0，删除记录
                            reportLossDetailAdapter.removeItem(mPosition);
                            updateNumAndPrice();
                        } else {
                            reportLossDetailAdapter.update(mPosition, input, true);
                        }
                    }
                } else {
                    MyToast.makeText(R.string.please_input_numeric);
                }
            }
        });
        // "1" starts an empty new bill, "2" loads the bill named by "report_loss_id" and
        // "report_loss_uniqid" for editing, and any other value opens it read-only with the ok
        // button turned into back.
        actionType = getArguments().getString("report_loss_action");
        if (actionType.equals("1")) {//点菜
            tv_tittle.setText(R.string.add_report_loss);
        } else if (actionType.equals("2")) {//修改
            mReportLossId = getArguments().getString("report_loss_id");
            mReportLossUniqid = getArguments().getString("report_loss_uniqid");
            tv_tittle.setText(R.string.edit_report_loss);
            queryBill(mReportLossId, mReportLossUniqid);
        } else {                    //查看
            btn_ok.setText(R.string.back);
            tv_status.setText(R.string.completed);
            tv_tittle.setText(R.string.report_loss_detail);
            mReportLossId = getArguments().getString("report_loss_id");
            mReportLossUniqid = getArguments().getString("report_loss_uniqid");
            queryBill(mReportLossId, mReportLossUniqid);
        }
    }

    /**
     * 选菜键盘搜尋
     */

    private void showGoodsList(String inputNum) {
        // Rebuilds the suggestion list for a typed prefix: goods whose code starts with inputNum,
        // in catalogue order, at most five. Typing "12" matches codes "12" and "1234" but not "1",
        // which is shorter than the prefix, or "312". The loop returns at the sixth match, so the
        // adapter keeps the first five; while goods is null only the clearing happens.
        if (myGoodsListAdapter != null && myGoodsListAdapter.getCount() > 0) {
            myGoodsListAdapter.clear();
        }
        if (goods != null) {
            int count = 0;
            for (int i = 0; i < goods.size(); i++) {
                if (inputNum.length() <= goods.get(i).goodsCode.length() && inputNum.equals(goods.get(i).goodsCode.substring(0, inputNum.length()))) {
                    count += 1;
                    if (count > 5) {
                        // 最多显示5个
                        return;
                    }
                    GoodsListEntity goodsListItem = goods.get(i);
                    // The first match builds the adapter around a one-item list, clears it and
                    // adds the item again, then attaches it with this fragment as click listener;
                    // later matches are appended.
                    if (myGoodsListAdapter == null) {
                        List<GoodsListEntity> goodsListItems = new ArrayList<>();
                        goodsListItems.add(goodsListItem);
                        myGoodsListAdapter = new MyGoodsListAdapter(getActivity(), goodsListItems);
                        myGoodsListAdapter.clear();
                        myGoodsListAdapter.addNewItem(goodsListItem);
                        lv_show_goods_list.setAdapter(myGoodsListAdapter);
                        lv_show_goods_list.setOnItemClickListener(this);
                    } else {
                        myGoodsListAdapter.addNewItem(goodsListItem);
                    }
                }
            }
        }
    }

    /**
     * Picking a suggestion adds that goods item and hides the popup; clearing the barcode field
     * also fires the watcher, which keeps the popup hidden for empty text.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        chooseGoods(myGoodsListAdapter.getItem(position));
        ll_goods_list.setVisibility(View.GONE);
        et_input_barcode.setText("");
    }


    /**
     * Wraps each entry of buttonList in a map under the key "txt"; an empty buttonList gives an
     * empty list.
     */
    private List<Map<String, Object>> getData() {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < buttonList.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("txt", buttonList.get(i));
            list.add(map);
        }
        return list;
    }

    /**
     * 暂存、提交订单信息
     */
    private void saveInfo() {
        // The server receives actionType as the operation, so "1" creates and "2" updates; only an
        // update sends the existing id and uniqid. A missing or empty row list stops here with a
        // toast, before the loading dialog opens.
        String bill_id = "";
        String bill_uniqid = "";

        if (actionType.equals("2")) {
            bill_id = mReportLossId;
            bill_uniqid = mReportLossUniqid;
        }
        if (reportLossDetailAdapter == null || reportLossDetailAdapter.getCount() == 0) {
            MyToast.makeText(R.string.details_list_is_null_can_not_save);
            return;
        }
        showLoading();
        String shopOrdNo = et_ord_no.getText().toString();
        String employeeUid = UserCenter.getUid();

        // Row JSON is Base64-encoded with DEFAULT flags, which insert line breaks in the output;
        // rows removed from a stored bill travel separately via getDeletedRows.
        String itemJson = Base64.encodeToString(reportLossDetailAdapter.getItemJson().getBytes(), Base64.DEFAULT);
        String shopId = UserCenter.getShopId();
        NetManager.getNetService().reportLossOp(actionType, shopId, bill_id, bill_uniqid, shopOrdNo
                , employeeUid, itemJson, reportLossDetailAdapter.getDeletedRows())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<GeneralResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String resultCode, String errMsg, Object data) {
                        MyToast.makeText(errMsg);
                    }

                    @Override
                    protected void onSuccess(GeneralResponseEntity response) {
                        MyToast.makeText(R.string.save_success);

                        // A successful save clears the dirty state, so printing and leaving
                        // without a prompt become possible.
                        isUpdated = false;
                        CacheUtils.cacheBooleanData("report_loss_detail_is_updated", false);

                        // After its first save a new bill switches to edit mode so later saves
                        // update it; when the reply carries an id, the bill is reloaded so rows
                        // pick up their server detail ids.
                        if (actionType.equals("1")) {
                            actionType = "2";
                            if (TextUtils.isEmpty(mReportLossId) && !TextUtils.isEmpty(response.attach.id)) {
                                mReportLossId = response.attach.id;
                                mReportLossUniqid = response.attach.uniqid;
                                queryBill(mReportLossId, mReportLossUniqid);
                            }
                        }
                    }
                });
    }

    /**
     * 添加菜品
     *
     * @param goods
     */
    private void chooseGoods(GoodsListEntity goods) {
        // Turns a catalogue item into a bill row. Items flagged for a pop-up or for input open
        // FoodDetailDialog first; others become a row with quantity 1 whose amount and pay price
        // equal the discounted price. Both paths post the row on EventBus, where messageEventBus
        // adds it, so a pick made while the page is hidden is dropped.
        if ("1".equals(goods.popUpFlag) || "1".equals(goods.inputFlag)) {
            new FoodDetailDialog(getActivity())
                    .builder()
                    .setData(goods, intFrom, 4099)
                    .setOnOkClickListener(new FoodDetailDialog.OnOkClickListener() {
                        @Override
                        public void onOk(TransListItem transListItem) {
                            EventBus.getDefault().post(transListItem);
                        }
                    })
                    .show();
        } else {
            TransListItem transListItem = new TransListItem.Builder()
                    .detailId("")
                    .goodsId(goods.id)
                    .goodsUniqid(goods.uniqid)
                    .discountedPrice(goods.discountedPrice)
                    .goodsName(goods.goodsName)
                    .inputFlag(goods.inputFlag)
                    .quantity("1")

                    .originalPrice(goods.originalPrice)
                    .costPrice(goods.costPrice)
                    .bagCost(goods.bagCost)
                    .cancelFlag("1")
                    .remark("")
                    .remarkId("")
                    .remarkList("")
                    .categoryUniqid(goods.categoryUniqid)
                    .specUniqid(goods.specUniqid)
                    .specTitle("")
                    .stock(goods.stock)
                    .intFrom(intFrom)
                    .goodsCode(goods.goodsCode)
                    .unitName(goods.unitName)
                    .amount(goods.discountedPrice)
                    .discountRate(goods.discountRate)
                    .isRulingPrice(goods.isRulingPrice)
                    .payPrice(goods.discountedPrice)
                    .build();
            EventBus.getDefault().post(transListItem);
        }
    }

    /**
     * Searches goods in order for an exact goodsCode match; the first match is added through
     * chooseGoods and the field cleared. Partial codes never match here, unlike the prefix search
     * in showGoodsList.
     */
    private void addChooseByCode(String code) {
        // 商品列表未加载时直接提示未找到
        for (int i = 0; goods != null && i < goods.size(); i++) {
            if (code.equals(goods.get(i).goodsCode)) {
                chooseGoods(goods.get(i));
                et_input_barcode.setText("");
                return;
            }
        }
        // The toast names the code that failed, so scanning "9999" with no such goods reports
        // "9999".
        MyToast.makeText(getString(R.string.not_find_no_colon) + code + getString(R.string.s_item));
    }

    // 大类
    private void initFragmentViewPager(List<GoodsDataEntity> result) {
        // Rebuilds the top pager from a full catalogue: one GoodsChildFragment per category,
        // receiving the category, its index, intFrom and display mode 4099, with the category name
        // as tab title. childrenList is keyed by the same index for later subcategory lookups.
        if (mTitleList != null) {
            mTitleList.clear();
        }
        if (mFragmentList != null) {
            mFragmentList.clear();
        }
        for (int i = 0; i < result.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("goods_list", result.get(i));
            bundle.putInt("position", i);
            bundle.putInt("fragment_from", intFrom);
            bundle.putInt("show_mode", 4099);
            GoodsChildFragment fragment = new GoodsChildFragment();
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
            mTitleList.add(result.get(i).categoryName);
            childrenList.put(i, result.get(i).children);
        }
        // 防止因数据空指针
        if (mTabFragmentPagerAdapter != null) {
            // The previous adapter is flagged with false before a new one is built over the same
            // title and page lists.
            mTabFragmentPagerAdapter.setNewFragments(false);
        }
        mTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(mTabFragmentPagerAdapter);
        // Listeners are cleared before setupWithViewPager so repeated full loads do not stack tab
        // listeners; the new listener routes each selection to handleChildCategory with that tab's
        // subcategories.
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

    // 子分类点击
    private void handleChildCategory(int position, List<GoodsDataEntity> childList) {
        // A category with subcategories hides the top pager and shows a child pager with one page
        // per subcategory; one without them shows the top pager again. Child pages get position
        // (position + 1) * 100 + i, so subcategory 3 of tab 2 is 303, apart from top-level indices
        // while there are fewer than 100 categories.
        if (childList.size() > 0) {
            mViewPager.setVisibility(View.GONE);
            mChildViewPager.setVisibility(View.VISIBLE);
            ll_child_category.setVisibility(View.VISIBLE);
            List<String> childTitleList = new ArrayList<>();
            List<Fragment> childFragmentList = new ArrayList<>();
            for (int i = 0; i < childList.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("goods_list", childList.get(i));
                bundle.putInt("position", (position + 1) * 100 + i);
                bundle.putInt("fragment_from", intFrom);
                bundle.putInt("show_mode", 4099);
                GoodsChildFragment fragment = new GoodsChildFragment();
                fragment.setArguments(bundle);
                childFragmentList.add(fragment);
                childTitleList.add(childList.get(i).categoryName);
            }
            // 防止因数据空指针
            if (childTabFragmentPagerAdapter != null) {
                // The outgoing child adapter is flagged with true, unlike the top pager's false,
                // before it is replaced.
                childTabFragmentPagerAdapter.setNewFragments(true);
            }
            childTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), childTitleList, childFragmentList);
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
        switch (view.getId()) {
            case R.id.iv_menu_icon:
                // Printing needs a bill the server already holds with no unsaved changes;
                // otherwise a notice appears whose buttons do nothing further.
                if ("".equals(mReportLossId) || isUpdated) {
                    DialogManager.getInstance().showSingleDialog(getActivity(),
                            getString(R.string.please_save_data_first_before_print),
                            getString(R.string.cancel),
                            getString(R.string.ok),
                            new SingleDialog.OnBtnClickListener() {
                                @Override
                                public void onLeftClick() {
                                }

                                @Override
                                public void onRightClick() {
                                }
                            });
                    return;
                }
                queryPrintContent(mReportLossId, mReportLossUniqid);//进行打印
                break;
            case R.id.iv_clean_icon:
                cleanGoods();
                break;
            case R.id.btn_number_keyboard:
                // Toggles the barcode number pad.
                if (ll_kbv.getVisibility() == View.GONE) {
                    ll_kbv.setVisibility(View.VISIBLE);
                } else {
                    ll_kbv.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_ok:
                // In view mode ok acts as back; this fragment's own back handler ignores the event
                // there, because doOnBack acts only on unsaved editable bills.
                if (actionType.equals("0")) {
                    EventBus.getDefault().post(new BackLastTableEvent(BackLastType.MORE));
                } else {
                    saveInfo();
                }
                break;
        }
    }

    /**
     * 清空订单
     */
    private void clearChosen() {
        // Does nothing before the adapter exists. Clearing an editable bill marks it as changed.
        if (reportLossDetailAdapter != null) {
            if (!actionType.equals("0")) {
                isUpdated = true;
                CacheUtils.cacheBooleanData("report_loss_detail_is_updated", true);
            }
            // Only the rows and labels are reset; the bill id stays, and a save right afterwards
            // is refused by saveInfo because the list is empty.
            reportLossDetailAdapter.clear();
            tv_choose_goods_num.setText("0");
            tv_choose_goods_amount.setText(StringUtil.getString(R.string.currency_char) + "0.00");
        }
    }

    /**
     * 延时让条码输入框重新获取焦点
     */
    public void doDelayed() {
        // Returns focus to the barcode field 200 ms later on the main thread, after the Enter
        // handler moved it to ll_bg, so the next scan lands in the field.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                et_input_barcode.requestFocus();
            }
        }, 200);
    }

    /**
     * 请求接口
     *
     * @param bill_id
     * @param bill_uniqid
     */
    private void queryBill(String bill_id, String bill_uniqid) {
        // Loads a saved bill and rebuilds the screen from it. Header labels come from the reply,
        // including server totals rather than sums of the rows. Each detail becomes a row whose
        // original, cost and discounted price all equal the stored price. A new adapter replaces
        // any existing one and gets the same listeners messageEventBus installs.
        NetManager.getNetService().reportLossDetails(bill_id, bill_uniqid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<ReportLossDataEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String resultCode, String errMsg, Object data) {
                        MyToast.makeText(errMsg);
                    }

                    @Override
                    protected void onSuccess(ReportLossDataEntity reportLossData) {
                        // Only the id is refreshed from the reply; the uniqid stays as passed in.
                        mReportLossId = reportLossData.reportLossId;
                        et_ord_no.setText(reportLossData.ordNo);
                        tv_employee.setText(reportLossData.employee);
                        // createTime is in seconds, so "1000000" becomes 1000000000 ms before
                        // formatting as yyyy-MM-dd.
                        tv_choose_goods_time.setText(TimeUtils.stampToDate(Long.parseLong(reportLossData.createTime) * 1000, "yyyy-MM-dd"));
                        tv_choose_goods_num.setText(FormatUtils.formatDouble(Double.parseDouble(reportLossData.totalQuantity)));
                        // A totalAmount of "7.5" is shown after the currency sign as "7.50".
                        tv_choose_goods_amount.setText(StringUtil.getString(R.string.currency_char) + df.format(Double.parseDouble(reportLossData.totalAmount)));
                        List<TransListItem> goodsList = new ArrayList<>();
                        for (int i = 0; i < reportLossData.data.size(); i++) {
                            GoodsItemEntity goodsItemEntity = reportLossData.data.get(i);
                            TransListItem transListItem = new TransListItem.Builder()
                                    .detailId(goodsItemEntity.detailId)
                                    .goodsUniqid(goodsItemEntity.goodsUniqid)
                                    .goodsCode(goodsItemEntity.goodsCode)
                                    .goodsName(goodsItemEntity.goodsName)
                                    .originalPrice(goodsItemEntity.price)
                                    .costPrice(goodsItemEntity.price)
                                    .discountedPrice(goodsItemEntity.price)
                                    .specUniqid(goodsItemEntity.specUniqid)
                                    .specTitle(goodsItemEntity.specTitle)
                                    .remarkId("")
                                    .remarkList(goodsItemEntity.remarkList)
                                    .remark("")
                                    .categoryUniqid(goodsItemEntity.categoryUniqid)
                                    .cancelFlag("1")
                                    .bagCost("0")
                                    .quantity(FormatUtils.formatDouble(goodsItemEntity.quantity))
                                    .unitName(goodsItemEntity.unitName)
                                    .amount(goodsItemEntity.amount)
                                    .discountRate(goodsItemEntity.discountRate)
                                    .build();
                            goodsList.add(transListItem);
                        }
                        // Nothing here sets the dirty flag, so a freshly loaded bill counts as
                        // unchanged.
                        reportLossDetailAdapter = new ReportLossDetailAdapter(getActivity(), goodsList);
                        lv_choose_goods_list.setAdapter(reportLossDetailAdapter);
                        reportLossDetailAdapter.setOnAddSubClickListener(new ReportLossDetailAdapter.OnAddSubClickListener() {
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
                        reportLossDetailAdapter.setOnEditListener(new ReportLossDetailAdapter.OnEditListener() {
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
                                if (reportLossDetailAdapter.getCount() <= 0) {
                                    clearChosen();
                                } else {
                                    updateNumAndPrice();
                                }
                            }
                        });
                    }
                });

    }

    /**
     * 返回
     */
    private void doOnBack() {
        // Asks before leaving only for an editable bill with unsaved changes. Confirming clears
        // the dirty flag first, so when the posted BackLastTableEvent reaches this fragment's own
        // handler again, doOnBack does nothing.
        if (isUpdated && !actionType.equals("0")) {
            // 提示框
            DialogManager.getInstance().showSingleDialog(getActivity(),
                    getString(R.string.some_work_not_completed_are_you_sure_to_go_back_question_mark),
                    getString(R.string.cancel),
                    getString(R.string.ok),
                    new SingleDialog.OnBtnClickListener() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            isUpdated = false;
                            CacheUtils.cacheBooleanData("report_loss_detail_is_updated", false);
                            EventBus.getDefault().post(new BackLastTableEvent(BackLastType.MORE));
                        }
                    });
        }
    }

    /**
     * 清空
     */
    private void cleanGoods() {
        // 提示框
        DialogManager.getInstance().showSingleDialog(getActivity(),
                getString(R.string.are_you_sure_to_clear_details),
                getString(R.string.cancel),
                getString(R.string.ok),
                new SingleDialog.OnBtnClickListener() {
                    // Only the right button clears the rows via clearChosen; the left one leaves
                    // the bill as it is.
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        clearChosen();
                    }
                });
    }

}
