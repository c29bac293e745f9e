/*
 * Runs the stock-in bill screen: a goods picker (category pager, barcode scans, a digit keypad and
 * prefix suggestions) beside the bill's list of lines. Barcode and suggestion picks go through
 * chooseGoods, which posts a TransListItem on EventBus. This fragment receives that item itself in
 * messageEventBus, adds it to StockInDetailAdapter, and updateNumAndPrice then refreshes the
 * totals and marks the bill as changed. The stock_in_action argument picks the mode: "1" is a new
 * bill, "2" edits a saved bill, and other values show a completed bill. Saved bills are loaded by
 * queryBill, and saveInfo sends the rows Base64-encoded through stockInOp. The isUpdated flag,
 * mirrored in the stock_in_detail_is_updated cache entry, gates printing and the
 * leave-without-saving prompt, and every EventBus handler acts only while the cached
 * stock_in_visible flag is true.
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
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.event.BackLastTableEvent;
import com.welletra.frontdesk.module.event.FoodChildUpdateEvent;
import com.welletra.frontdesk.module.event.InputEvent;
import com.welletra.frontdesk.module.main.GoodsChildFragment;
import com.welletra.frontdesk.module.main.Helper.FormatHelper;
import com.welletra.frontdesk.module.main.adapter.MyGoodsListAdapter;
import com.welletra.frontdesk.module.main.adapter.StockInDetailAdapter;
import com.welletra.frontdesk.module.main.adapter.TabFragmentPagerAdapter;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.module.main.entity.GoodsDataEntity;
import com.welletra.frontdesk.module.main.entity.GoodsEntity;
import com.welletra.frontdesk.module.main.entity.GoodsItemEntity;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.module.main.entity.StockInDataEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.module.main.entity.VendorIntentData;
import com.welletra.frontdesk.module.main.view.ChooseVendorDialog;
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
 * 入库详单界面
 */
public class StockInDetailFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Main-looper handler used only by doDelayed, so the delayed refocus of the barcode field runs
     * on the UI thread.
     */
    private Handler delayHandler = new Handler(Looper.getMainLooper());

    /**
     * Popup digit keypad that types into et_input_barcode; btn_number_keyboard toggles it, and its
     * own OK hides it together with the suggestion list.
     */
    private NumberKeyboard kbv;

    /**
     * 是否有数据更新
     */
    private boolean isUpdated = false;

    //========================点单界面========================
    /**
     * 点单界面子Fragment
     */
    private List<String> mTitleList = new ArrayList<>();
    /**
     * mTitleList and mFragmentList are index-aligned: entry i of each belongs to top-level
     * category i, and initFragmentViewPager clears and refills both together.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * 商品数据列表
     */
    private ArrayList<GoodsListEntity> goods;
    /**
     * The top-level pager shows the categories; the child tab layout and pager take its place in
     * handleChildCategory when the selected category has sub-categories.
     */
    private TabLayout mTabLayout, mChildTabLayout;
    private ViewPager mViewPager, mChildViewPager;
    private TabFragmentPagerAdapter mTabFragmentPagerAdapter;
    /**
     * ll_bottom and ll_mini_kbv swap visibility: the quantity keypad replaces the bottom bar while
     * one row's quantity is being edited.
     */
    private LinearLayout ll_bottom, ll_child_category;

    private RelativeLayout ll_mini_kbv;
    //========================点单界面========================

    //========================选择商品列表界面========================
    /**
     * 选择商品列表数据
     */
    private StockInDetailAdapter stockInDetailAdapter;
    private String mOrderType = "";
    private TextView tv_choose_goods_order_num,    // 流水号
            tv_choose_goods_time,    // 交易时间
            tv_choose_goods_amount,    // 金额
            tv_choose_goods_num;    // 商品件数
    private TextView tv_reduce_amount, tv_tittle;
    //满减
    private TextView tv_status;    // 交易状态
    //========================选择商品列表界面========================

    //========================底部功能按钮========================
    private ImageView iv_menu_icon, iv_clean_icon;
    //========================底部功能按钮========================

    private Button btn_number_keyboard,
            btn_add,
            btn_ok;

    /**
     * et_input_barcode takes scans, keypad digits and typed text; et_ord_no holds the order number
     * sent on save; et_input_num holds the quantity typed on the mini keypad.
     */
    private EditText et_input_barcode,
            et_ord_no,
            et_input_num;

    /**
     * Adapter for the prefix-suggestion list, created on the first match and reused for every
     * later search.
     */
    private MyGoodsListAdapter myGoodsListAdapter;
    private ListView lv_show_goods_list;
    private RelativeLayout ll_goods_list;
    private ListView lv_choose_goods_list;

    /**
     * Signature of the category tree from the last full load; queryGoodsList compares a freshly
     * built signature with it to choose between an in-place refresh and a full rebuild.
     */
    private String mCategoryString = "";
    /**
     * ll_update triggers a goods refresh; ll_kbv hosts the barcode keypad and is positioned in
     * initView.
     */
    private RelativeLayout ll_kbv, ll_update;
    /**
     * ll_bg takes focus between scans, consumes clicks and key events, and collects scanner digits
     * itself.
     */
    private RelativeLayout ll_bg;

    private TextView tv_employee, tv_vendor;

    private boolean isFragmentCreate = false;

    /**
     * 是否等待叫号
     */
    private boolean isWaitCall = false;

    /**
     * 是否是扫码输入
     */
    private boolean isScanInput = false;
    /**
     * 部分手机是按键时，通过此变量来缓存按下的数字
     */
    private String input = "";

    /**
     * Source tag passed unchanged to child fragments, FoodDetailDialog and each TransListItem
     * built here.
     */
    private int intFrom = 1;

    private List<String> buttonList = new ArrayList<>();

    /**
     * 存放所有子列表
     */
    private HashMap<Integer, List<GoodsDataEntity>> childrenList = new HashMap<>();

    /**
     * Used only to hide the soft keyboard when Enter is pressed in the order-number field.
     */
    private InputMethodManager inputMethodManager = null;

    /**
     * Always two decimals with at least one integer digit, e.g. 3 gives "3.00" and 0.5 gives
     * "0.50"; used for the loaded bill's total amount.
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    /**
     * Index of the bill row being edited or last touched; -1 means none, and the mini keypad's
     * cancel and OK act on a row only when it is not -1.
     */
    private int mPosition = -1;

    /**
     * Mode from the stock_in_action argument: "1" new bill, "2" saved bill being edited. saveInfo
     * turns "1" into "2" after the first successful save. With "0", btn_ok goes back and edits do
     * not mark the bill changed.
     */
    private String actionType = "";

    /**
     * Identify the bill being edited; empty until queryBill or a first save fills them, and an
     * empty mStockInId blocks printing.
     */
    private String mStockInId = "";
    private String mStockInUniqid = "";
    /**
     * Default supply type and vendor id, replaced by queryBill or by a vendor picked in
     * ChooseVendorDialog; an empty mVendorUniqid means no vendor is chosen and saveInfo refuses to
     * save.
     */
    private String mSupplyType = "1";
    private String mVendorId = "0";
    private String mVendorUniqid = "";

    /**
     * "0" requests a full goods load; otherwise it holds the seconds-since-epoch of the last
     * successful load and is sent as the start value of the next query.
     */
    private String startTime = "0";

    /**
     * Reloaded from the cached stock_in_visible flag at the top of each EventBus handler; when
     * false the handler returns at once, so events meant for other screens are ignored.
     */
    private boolean isUserVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The small or large layout is picked by screen mode; both must contain every view id
        // looked up in initView.
        View v;
        //根据屏幕模式选择大或小布局
        if (MainScreenManager.getInstance().isMinScreen()) {
            v = inflater.inflate(R.layout.fragment_stock_in_detail_mini, null);
        } else {
            v = inflater.inflate(R.layout.fragment_stock_in_detail, null);
        }
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        MyLog.iModule("StockInDetailFragment onCreateView");
        isFragmentCreate = true;
        isUserVisible = true;
        // Starts the unsaved-changes flag clean in both the field and its cached copy; every later
        // write to isUpdated in this class also writes the cache, keeping the two in step.
        isUpdated = false;
        CacheUtils.cacheBooleanData("stock_in_detail_is_updated", false);
        // initView must run first: initData writes into views that initView looks up, and initView
        // also starts queryBill in edit and detail modes.
        initView(v);
        initData();
        return v;
    }

    /**
     * 添加选择的商品
     *
     * @param transListItem
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(TransListItem transListItem) {
        // Receives every goods pick, including the ones posted by chooseGoods and FoodDetailDialog
        // in this class; the visibility gate keeps picks made on other screens out of this bill.
        MyLog.iModule("FoodDetailDialog onOk" + GsonManager.getInstance().toJson(transListItem));
        isUserVisible = CacheUtils.getBooleanData("stock_in_visible", false);
        if (!isUserVisible) {
            return;
        }
        // First pick on a new bill: the adapter does not exist yet, so it is created, given the
        // row listeners and attached to the list. queryBill builds an adapter with the same
        // listeners for saved bills, so a change to this wiring belongs in both places.
        if (stockInDetailAdapter == null) {
            List<TransListItem> datas = new ArrayList<>();
            datas.add(transListItem);
            stockInDetailAdapter = new StockInDetailAdapter(getActivity(), datas);
            stockInDetailAdapter.setOnAddSubClickListener(new StockInDetailAdapter.OnAddSubClickListener() {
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
                    // The quantity was changed through the row's own controls: remember the row
                    // and recompute the totals.
                    mPosition = position;
                    updateNumAndPrice();
                }
            });
            stockInDetailAdapter.setOnEditListener(new StockInDetailAdapter.OnEditListener() {
                @Override
                public void onEditing(int position) {
                    // Opens the mini keypad for this row: the bottom bar hides, the quantity field
                    // is emptied and focused, and the keypad's OK or cancel later acts on
                    // mPosition.
                    mPosition = position;
                    ll_bottom.setVisibility(View.GONE);
                    ll_mini_kbv.setVisibility(View.VISIBLE);
                    et_input_num.setText("");
                    et_input_num.requestFocus();
                }

                @Override
                public void onChanged() {
                    // When the last row is gone the screen is reset through clearChosen so the
                    // counters show zero; otherwise the totals are recomputed.
                    if (stockInDetailAdapter.getCount() <= 0) {
                        clearChosen();
                    } else {
                        updateNumAndPrice();
                    }
                }
            });
            // The constructor list already holds the item; clearing and re-adding it makes the
            // first row go through addNewItem like every later one.
            stockInDetailAdapter.clear();
            stockInDetailAdapter.addNewItem(transListItem);
            lv_choose_goods_list.setAdapter(stockInDetailAdapter);
        } else {
            stockInDetailAdapter.addNewItem(transListItem);
        }
        // Runs in both branches, so every pick updates count and amount and marks the bill changed
        // unless actionType is "0".
        updateNumAndPrice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BackLastTableEvent backLastTableEvent) {
        isUserVisible = CacheUtils.getBooleanData("stock_in_visible", false);
        if (!isUserVisible) {
            return;
        }
        // Back request from the host screen; doOnBack decides whether to ask before leaving.
        doOnBack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(InputEvent inputEvent) {
        isUserVisible = CacheUtils.getBooleanData("stock_in_visible", false);
        if (!isUserVisible) {
            return;
        }
        // Scanned codes bypass the suggestion list: isScanInput makes the TextWatcher hide it, and
        // the code is then matched exactly by addChooseByCode.
        isScanInput = true;
        et_input_barcode.setText(inputEvent.getData());
        et_input_barcode.setSelection(inputEvent.getData().length());
        addChooseByCode(inputEvent.getData());
    }

    /**
     * Linear search of goods by id that returns the first matching index, or -1 when nothing
     * matches; an id present twice resolves to its first position.
     */
    private int findGoodsPosition(String id) {
        int position = -1;
        for (int i = 0; i < goods.size(); i++) {
            if (!id.equals(goods.get(i).id)) {
                continue;
            }
            position = i;
            break;
        }
        return position;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        MyLog.iModule("StockInDetailFragment onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLog.iModule("StockInDetailFragment onDestroy");
    }


    private void initData() {
        // A new bill's order number defaults to the current date-time text, which the user may
        // edit before saving; queryBill overwrites it for saved bills.
        et_ord_no.setText(DateUtil.getNowDateTime());
        et_ord_no.setSelection(et_ord_no.length());
        tv_employee.setText(UserCenter.getEmployeeName());
        updateTime();
        // false: the first load is always a full one, because startTime is still "0".
        queryGoodsList(false);
    }

    private void queryGoodsList(boolean isUpdate) {
        // The request is bound to the fragment's DESTROY event, so a late response is dropped;
        // callbacks run on the main thread because they touch views and the pager.
        NetManager.getNetService().queryGoodsList(startTime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new EasyPaySubscriber<GoodsEntity>(getLoadingDialog()) {
            @Override
            protected void onFail(String code, String msg, Object o) {
                MyToast.makeText(msg);
            }

            @Override
            protected void onSuccess(GoodsEntity entity) {
                List<GoodsDataEntity> data = FormatHelper.formatFoodEntity(entity);

                // Builds the signature by joining each category's uniqid followed by its
                // children's uniqids, in order. Example: category "a1" with children "c1" and
                // "c2", then "b1" with none, gives "a1c1c2b1"; any added, removed or reordered
                // category changes it.
                String categoryIdString = "";

                for (int i = 0; i < data.size(); i++) {
                    categoryIdString += data.get(i).uniqid;
                    if (data.get(i).children.size() > 0) {
                        for (int x = 0; x < data.get(i).children.size(); x++) {
                            categoryIdString += data.get(i).children.get(x).uniqid;
                        }
                    }
                }

                // Refresh with an unchanged tree: child fragments get the new data through
                // FoodChildUpdateEvent, goods is updated in place, and startTime moves to the
                // current second.
                if (isUpdate && mCategoryString.equals(categoryIdString)) {
                    EventBus.getDefault().post(new FoodChildUpdateEvent(data));
                    FormatHelper.updateGoodsData(goods, data);
                    startTime = (System.currentTimeMillis() / 1000) + "";
                } else {
                    mCategoryString = categoryIdString;
                    // Full load: barcode lookups and suggestions use only the first category's
                    // goods list, and the whole pager is rebuilt.
                    if ("0".equals(startTime)) {
                        if (data.size() > 0) {
                            goods = data.get(0).goods;
                        }
                        initFragmentViewPager(data);
                        startTime = (System.currentTimeMillis() / 1000) + "";
                    } else {
                        //分类有变化，重新全量加载
                        startTime = "0";
                        // The tree changed during a refresh, so startTime is reset and everything
                        // is reloaded. The nested call sees startTime "0" and takes the full-load
                        // branch, so it cannot recurse a second time.
                        queryGoodsList(false);
                    }
                }
            }
        });
    }

    private void updateTime() {
        // New bills show the current time; queryBill replaces it with the saved creation date.
        String time = TimeUtils.stampToDateNoS(System.currentTimeMillis());
        tv_choose_goods_time.setText(time);
    }

    /** ------------------------------------------ 以下为view及数据初始化 ------------------------------------------ **/
    private void initView(View v) {
        // Looks up and wires every view. Order matters, because later listeners reference fields
        // assigned here. At the end it reads the mode argument.
        iv_menu_icon = v.findViewById(R.id.iv_menu_icon);
        iv_menu_icon.setOnClickListener(this);

        iv_clean_icon = v.findViewById(R.id.iv_clean_icon);
        iv_clean_icon.setOnClickListener(this);

        ll_bg = v.findViewById(R.id.ll_bg);
        // Empty listener, so taps on the background are consumed instead of reaching views behind
        // it.
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 屏蔽按钮
            }
        });
        // Collects hardware key digits while the background holds focus, since a scanner can send
        // a barcode as key events. keyCodeToString yields names such as "KEYCODE_7" or
        // "KEYCODE_NUMPAD_7", so the last character is the digit. Enter or down-arrow submits what
        // has built up. Returning true consumes every key, key-up events included.
        ll_bg.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // The field mirrors the buffer, so the field is read and trimmed; an empty
                        // field is ignored.
                        input = et_input_barcode.getText().toString().trim();
                        if (!"".equals(input)) {
                            isScanInput = true;
                            et_input_barcode.setText(input);
                            et_input_barcode.setSelection(input.length());
                            addChooseByCode(input);
                            // Buffer and field are reset and focus returns to the background, so
                            // the next scan starts a fresh code.
                            input = "";
                            et_input_barcode.setText("");
                            ll_bg.requestFocus();
                        }
                    } else if ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)
                            || (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9)) {
                        String result = KeyEvent.keyCodeToString(keyCode);
                        input = input + result.substring(result.length() - 1);
                        et_input_barcode.setText(input);
                        et_input_barcode.setSelection(input.length());
                    }
                }
                return true;
            }
        });

        //========================点单界面========================
        mTabLayout = v.findViewById(R.id.tab_layout_child_goods);
        mChildTabLayout = v.findViewById(R.id.tab_layout_child_category);
        ll_child_category = v.findViewById(R.id.ll_child_category);
        mViewPager = v.findViewById(R.id.view_pager_child_goods);
        mChildViewPager = v.findViewById(R.id.view_pager_child_child);
        //========================点单界面========================

        //========================选择商品列表界面========================
        et_ord_no = v.findViewById(R.id.et_ord_no);
        tv_employee = v.findViewById(R.id.tv_employee);
        tv_vendor = v.findViewById(R.id.tv_vendor);
        tv_choose_goods_order_num = v.findViewById(R.id.tv_choose_goods_order_num);
        tv_choose_goods_time = v.findViewById(R.id.tv_choose_goods_time);
        lv_choose_goods_list = v.findViewById(R.id.lv_choose_goods_list);
        lv_show_goods_list = v.findViewById(R.id.lv_show_goods_list);
        lv_choose_goods_list.setFocusable(false);
        btn_number_keyboard = v.findViewById(R.id.btn_number_keyboard);
        et_input_barcode = v.findViewById(R.id.et_input_barcode);
        et_input_num = v.findViewById(R.id.et_input_num);
        ll_update = v.findViewById(R.id.ll_update);
        // Manual refresh: passes true so queryGoodsList tries an in-place update before falling
        // back to a full load.
        ll_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryGoodsList(true);
            }
        });
        // Quantity is entered only through the mini keypad.
        et_input_num.setShowSoftInputOnFocus(false);
        // Enter in the order-number field only closes the soft keyboard and is consumed; every
        // other key is passed on.
        et_ord_no.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    inputMethodManager.hideSoftInputFromWindow(et_ord_no.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        et_input_barcode.requestFocus();
        // Enter or down-arrow on key-down submits the typed or scanned code. Other key-down events
        // return false so the field handles them normally. Key-up events return true.
        et_input_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        input = et_input_barcode.getText().toString().trim();
                        if (!"".equals(input)) {
                            isScanInput = true;
                            et_input_barcode.setText(input);
                            et_input_barcode.setSelection(input.length());
                            addChooseByCode(input);
                            input = "";
                            et_input_barcode.setText("");
                            // Focus is parked on ll_bg, whose key listener can collect the next
                            // scan, and doDelayed hands it back to this field 200 ms later.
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
        // Hides the system keyboard; digits come from the scanner or the popup keypad.
        et_input_barcode.setShowSoftInputOnFocus(false);
        //商品件数显示
        tv_choose_goods_num = v.findViewById(R.id.tv_choose_goods_num);
        //商品总金额
        tv_choose_goods_amount = v.findViewById(R.id.tv_choose_goods_amount);
        //满减
        tv_reduce_amount = v.findViewById(R.id.tv_reduce_amount);
        tv_status = v.findViewById(R.id.tv_status);
        tv_tittle = v.findViewById(R.id.tv_tittle);

        ll_bottom = v.findViewById(R.id.ll_bottom);
        ll_mini_kbv = v.findViewById(R.id.ll_mini_kbv);

        //========================选择商品列表界面========================
        btn_ok = v.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
        btn_add = v.findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);
        btn_number_keyboard.setOnClickListener(this);

        // A row tap selects the row only when isWaitCall is true.
        lv_choose_goods_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (isWaitCall) {
                    stockInDetailAdapter.setSelect(position);
                }
            }
        });
        // 长按
        lv_choose_goods_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Long press asks for confirmation, then removes that row and recomputes the
                // totals.
                DialogManager.getInstance().showSingleDialog(getActivity(), getString(R.string.dialog_delete_goods_r), getString(R.string.unsure), getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
                    @Override
                    public void onRightClick() {
                        stockInDetailAdapter.removeItem(position);
                        updateNumAndPrice();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
                return true;
            }
        });
        ll_kbv = v.findViewById(R.id.ll_kbv);
        // Places the barcode keypad with an absolute top margin measured up from the screen
        // bottom: 264 dp above it on the small layout, 360 dp on the large one. On a 1280 px tall
        // screen at 2 px per dp, the large layout gives a top margin of 1280 − 720 = 560 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_kbv.getLayoutParams();
        if (MainScreenManager.getInstance().isMinScreen()) {
            layoutParams.setMargins(DimensUtil.dp2px(getContext(), 219), DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 264), 0, 0);
        } else {
            layoutParams.setMargins(DimensUtil.dp2px(getContext(), 336), DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 360), 0, 0);
        }
        ll_kbv.setLayoutParams(layoutParams);
        kbv = v.findViewById(R.id.kbv);
        // Keypad edits clear isScanInput, so the TextWatcher shows prefix suggestions as digits
        // are typed or deleted.
        kbv.setOnClickListener(new NumberKeyboard.OnClickListener() {
            @Override
            public void onNum(String sNum) {
                isScanInput = false;
                String temp = et_input_barcode.getText().toString();
                et_input_barcode.setText(temp + sNum);
                et_input_barcode.setSelection(et_input_barcode.getText().length());
            }

            @Override
            public void onDelete() {
                isScanInput = false;
                String sNum = et_input_barcode.getText().toString();
                // 字符串为空或者字符串的长度一小于1 则不进行删除操作
                if (TextUtils.isEmpty(sNum) || sNum.length() < 1) {
                    return;
                }
                // 字符串长度减一
                sNum = sNum.substring(0, sNum.length() - 1);
                et_input_barcode.setText(sNum);
                et_input_barcode.setSelection(et_input_barcode.getText().length());
            }

            @Override
            public void onOk() {
                // 识别条形码
                String temp = et_input_barcode.getText().toString();
                if (!"".equals(temp)) {
                    addChooseByCode(temp);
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
        ll_goods_list = v.findViewById(R.id.ll_goods_list);
        // Same scheme as the keypad: suggestions sit 278 dp (small layout) or 394 dp (large
        // layout) above the screen bottom.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ll_goods_list.getLayoutParams();
        if (MainScreenManager.getInstance().isMinScreen()) {
            layoutParams2.setMargins(DimensUtil.dp2px(getContext(), 4), DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 278), 0, 0);
        } else {
            layoutParams2.setMargins(DimensUtil.dp2px(getContext(), 6), DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 394), 0, 0);
        }
        ll_goods_list.setLayoutParams(layoutParams2);
        et_input_barcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Suggestions appear only for non-empty manual input; scans and any emptying of
                // the field hide the list. Because addChooseByCode and onItemClick empty the field
                // after a pick, the list closes each time.
                String temp = et_input_barcode.getText().toString();
                if (!isScanInput && temp.length() > 0) {
                    ll_goods_list.setVisibility(View.VISIBLE);
                    showGoodsList(temp);
                } else {
                    ll_goods_list.setVisibility(View.GONE);
                }
            }
        });
        MiniKeyboard miniKeyboard = v.findViewById(R.id.mini_kbv);
        // Quantity keypad: a key is accepted only if the resulting text passes isDecimalHead or
        // isNumeric; otherwise the text stays as it was and a toast is shown.
        miniKeyboard.setOnClickListener(new MiniKeyboard.OnClickListener() {
            @Override
            public void onNum(String sNum) {
                String num = et_input_num.getText().toString();
                if (NumericUtil.isDecimalHead(num + sNum) || NumericUtil.isNumeric(num + sNum)) {
                    et_input_num.setText(num + sNum);
                    et_input_num.setSelection(et_input_num.getText().length());
                } else {
                    MyToast.makeText(R.string.please_input_numeric);
                }
            }

            @Override
            public void onDelete() {
                String sNum = et_input_num.getText().toString();
                // 字符串为空或者字符串的长度一小于1 则不进行删除操作
                if (TextUtils.isEmpty(sNum) || sNum.length() < 1) {
                    return;
                }
                // 字符串长度减一
                sNum = sNum.substring(0, sNum.length() - 1);
                et_input_num.setText(sNum);
                et_input_num.setSelection(et_input_num.getText().length());
            }

            @Override
            public void onClear() {
                et_input_num.setText("");
            }

            @Override
            public void onCancel() {
                // Cancel passes "0" with false to the adapter's update for the edited row, forgets
                // the row and brings back the bottom bar.
                if (mPosition != -1) {
                    stockInDetailAdapter.update(mPosition, "0", false);
                }
                mPosition = -1;
                ll_bottom.setVisibility(View.VISIBLE);
                ll_mini_kbv.setVisibility(View.GONE);
            }

            @Override
            public void onOk() {
                // The keypad closes before validation, so an empty or non-numeric entry leaves the
                // row as it was.
                ll_bottom.setVisibility(View.VISIBLE);
                ll_mini_kbv.setVisibility(View.GONE);
                String quantity = et_input_num.getText().toString().trim();
                if (quantity.length() > 0) {
                    if (NumericUtil.isNumeric(quantity)) {
                        if (mPosition != -1) {
                            // Only the exact text "0" deletes the row; any other numeric text,
                            // "0.0" included, goes to the adapter's update with true.
                            if ("0".equals(quantity)) {
                                stockInDetailAdapter.removeItem(mPosition);
                                updateNumAndPrice();
                            } else {
                                stockInDetailAdapter.update(mPosition, quantity, true);
                            }
                        }
                    } else {
                        MyToast.makeText(R.string.please_input_numeric);
                    }
                }
            }
        });
        // Mode setup: "1" only sets the title; "2" loads the saved bill for editing; every other
        // value shows a completed bill and labels btn_ok as back, which onClick honours only for
        // "0".
        actionType = getArguments().getString("stock_in_action");
        if (actionType.equals("1")) {
            tv_tittle.setText(R.string.add_stock_in);
        } else if (actionType.equals("2")) {
            mStockInId = getArguments().getString("stock_in_id");
            mStockInUniqid = getArguments().getString("stock_in_uniqid");
            tv_tittle.setText(R.string.stock_in_edit);
            queryBill(mStockInId, mStockInUniqid);
        } else {
            btn_ok.setText(R.string.back);
            tv_status.setText(R.string.completed);
            tv_tittle.setText(R.string.stock_in_detail);
            mStockInId = getArguments().getString("stock_in_id");
            mStockInUniqid = getArguments().getString("stock_in_uniqid");
            queryBill(mStockInId, mStockInUniqid);
        }
    }

    /**
     * Rebuilds the suggestion list from goods whose goodsCode starts with barCode, keeping at most
     * five in goods order. counter is raised before the check, so the sixth match ends the loop:
     * with seven matches the first five are shown. Codes shorter than the prefix are skipped
     * before substring, which keeps the substring in range.
     */
    private void showGoodsList(String barCode) {
        if (myGoodsListAdapter != null && myGoodsListAdapter.getCount() > 0) {
            myGoodsListAdapter.clear();
        }
        // Goods are not loaded yet, so the list stays empty.
        if (goods == null) {
            return;
        }
        int counter = 0;
        for (int i = 0; i < goods.size(); i++) {
            GoodsListEntity entity;
            if (barCode.length() > goods.get(i).goodsCode.length()) {
                continue;
            }
            String temp = goods.get(i).goodsCode.substring(0, barCode.length());
            if (!barCode.equals(temp)) {
                continue;
            }
            counter++;
            if (counter > 5) { // 最多显示5条
                break;
            }
            entity = goods.get(i);
            // First match ever: the adapter is created, and this fragment becomes the list's click
            // handler.
            if (myGoodsListAdapter == null) {
                List<GoodsListEntity> datas = new ArrayList<>();
                datas.add(entity);
                myGoodsListAdapter = new MyGoodsListAdapter(getActivity(), datas);
                myGoodsListAdapter.clear();
                myGoodsListAdapter.addNewItem(entity);
                lv_show_goods_list.setAdapter(myGoodsListAdapter);
                lv_show_goods_list.setOnItemClickListener(this);
            } else {
                myGoodsListAdapter.addNewItem(entity);
            }
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
        // A suggestion tap adds that goods item the same way as a scan, then closes the list and
        // empties the field.
        GoodsListEntity entity = myGoodsListAdapter.getItem(position);
        chooseGoods(entity);
        ll_goods_list.setVisibility(View.GONE);
        et_input_barcode.setText("");
    }

    private List<Map<String, Object>> getData() {
        // Wraps each buttonList entry in its own map under the key "txt", in list order.
        List<Map<String, Object>> mapsRet = new ArrayList<>();
        for (int i = 0; i < buttonList.size(); i++) {
            Map<String, Object> maps = new HashMap<>();
            maps.put("txt", buttonList.get(i));
            mapsRet.add(maps);
        }
        return mapsRet;
    }

    private void saveInfo() {
        // sid and suid stay empty for a new bill; only mode "2" sends the ids of the bill being
        // edited.
        String sid = "";
        String suid = "";
        if (actionType.equals("2")) {
            sid = mStockInId;
            suid = mStockInUniqid;
        }
        // Saving needs a chosen vendor and at least one row; otherwise a toast reports the missing
        // vendor first, then the empty list.
        if (!mVendorUniqid.isEmpty() && mVendorUniqid.length() != 0 && stockInDetailAdapter != null && stockInDetailAdapter.getCount() != 0) {
            showLoading();
            String ordNo = et_ord_no.getText().toString();
            String employeeUniqid = UserCenter.getUid();
            String itemJson = stockInDetailAdapter.getItemJson().toString();
            // Rows are sent as their JSON text, Base64-encoded with Android's DEFAULT flags, which
            // wrap the output into lines. Removed rows go separately through getDeletedRows.
            String items = Base64.encodeToString(itemJson.getBytes(), Base64.DEFAULT);
            String shopId = UserCenter.getShopId();
            NetManager.getNetService().stockInOp(actionType, shopId, sid, suid, mSupplyType, mVendorId, mVendorUniqid, tv_vendor.getText().toString(), ordNo, employeeUniqid, items, stockInDetailAdapter.getDeletedRows()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new EasyPaySubscriber<GeneralResponseEntity>(getLoadingDialog()) {
                @Override
                protected void onFail(String code, String msg, Object o) {
                    MyToast.makeText(msg);
                }

                @Override
                protected void onSuccess(GeneralResponseEntity entity) {
                    MyToast.makeText(R.string.save_success);
                    isUpdated = false;
                    CacheUtils.cacheBooleanData("stock_in_detail_is_updated", false);
                    // After the first save of a new bill, the mode becomes "2" so later saves edit
                    // the same record. The returned id is stored, and queryBill reloads the bill,
                    // replacing the adapter with the saved rows. Example: after saving once, the
                    // next OK press sends that id with mode "2".
                    if (actionType.equals("1")) {
                        actionType = "2";
                        if (TextUtils.isEmpty(mStockInId) && !TextUtils.isEmpty(entity.attach.id)) {
                            mStockInId = entity.attach.id;
                            mStockInUniqid = entity.attach.uniqid;
                            queryBill(mStockInId, mStockInUniqid);
                        }
                    }
                }
            });
        } else {
            if (mVendorUniqid.isEmpty() || mVendorUniqid.length() == 0) {
                MyToast.makeText(R.string.please_choose_vendor);
            } else {
                MyToast.makeText(R.string.details_list_is_null_can_not_save);
            }
        }
    }

    private void chooseGoods(GoodsListEntity mWaitingCallbackEntity) {
        // Goods with popUpFlag or inputFlag "1" open FoodDetailDialog, whose OK posts the finished
        // item. Other goods go straight in with quantity "1" and amount equal to costPrice. Either
        // way the item travels over EventBus to messageEventBus(TransListItem), which adds it to
        // the bill.
        if ("1".equals(mWaitingCallbackEntity.popUpFlag) || "1".equals(mWaitingCallbackEntity.inputFlag)) {
            FoodDetailDialog foodDetailDialog = new FoodDetailDialog(getActivity()).builder().setData(mWaitingCallbackEntity, intFrom, 4098).setOnOkClickListener(new FoodDetailDialog.OnOkClickListener() {
                @Override
                public void onOk(TransListItem item) {
                    EventBus.getDefault().post(item);
                }
            });
            foodDetailDialog.show();
        } else {
            TransListItem.Builder builder = new TransListItem.Builder().detailId("")
                    .goodsId(mWaitingCallbackEntity.id)
                    .goodsUniqid(mWaitingCallbackEntity.uniqid)
                    .discountedPrice(mWaitingCallbackEntity.discountedPrice)
                    .goodsName(mWaitingCallbackEntity.goodsName)
                    .inputFlag(mWaitingCallbackEntity.inputFlag)
                    .quantity("1")
                    .originalPrice(mWaitingCallbackEntity.originalPrice)
                    .costPrice(mWaitingCallbackEntity.costPrice)
                    .bagCost(mWaitingCallbackEntity.bagCost)
                    .cancelFlag("1")
                    .remarkId("")
                    .remarkList("")
                    .categoryUniqid(mWaitingCallbackEntity.categoryUniqid)
                    .specUniqid(mWaitingCallbackEntity.specUniqid)
                    .specTitle("")
                    .stock(mWaitingCallbackEntity.stock)
                    .intFrom(intFrom)
                    .goodsCode(mWaitingCallbackEntity.goodsCode)
                    .unitName(mWaitingCallbackEntity.unitName)
                    .amount(mWaitingCallbackEntity.costPrice)
                    .discountRate("0")
                    .isRulingPrice(mWaitingCallbackEntity.isRulingPrice)
                    .payPrice(mWaitingCallbackEntity.discountedPrice);
            // Posted from the main thread to a MAIN-mode subscriber, so EventBus delivers it at
            // once, before chooseGoods returns.
            EventBus.getDefault().post(builder.build());
        }
    }

    private void addChooseByCode(String code) {
        // 判断code是否在goods里
        int position = -1;
        // Exact, first-match lookup of code among each goods item's goodsCode; when goods is still
        // null nothing matches.
        for (int i = 0; goods != null && i < goods.size(); i++) {
            if (code.equals(goods.get(i).goodsCode)) {
                position = i;
                break;
            }
        }

        if (position != -1) {
            chooseGoods(goods.get(position));
            et_input_barcode.setText("");
        } else {
            // An unknown code leaves the field text in place and shows the code in a toast.
            MyToast.makeText(getString(R.string.not_find_no_colon) + code + getString(R.string.s_item));
        }
    }

    /**
     * 初始化Fragment ViewPager
     */
    private void initFragmentViewPager(List<GoodsDataEntity> categories) {
        // One GoodsChildFragment per category, carrying its data, index, intFrom and show_mode
        // 4098. childrenList stores each category's sub-categories under the same index for the
        // tab handler.
        if (mTitleList != null) {
            mTitleList.clear();
        }
        if (mFragmentList != null) {
            mFragmentList.clear();
        }
        for (int i = 0; i < categories.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("goods_list", categories.get(i));
            bundle.putInt("position", i);
            bundle.putInt("fragment_from", intFrom);
            bundle.putInt("show_mode", 4098);
            GoodsChildFragment fragment = new GoodsChildFragment();
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
            mTitleList.add(categories.get(i).categoryName);
            childrenList.put(i, categories.get(i).children);
        }
        if (mTabFragmentPagerAdapter != null) {
            mTabFragmentPagerAdapter.setNewFragments(false);
        }
        mTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(mTabFragmentPagerAdapter);
        // Give the TabLayout the ViewPager
        mTabLayout.clearOnTabSelectedListeners();
        // Listeners are cleared before setupWithViewPager and the handler below is added, so
        // repeated full loads do not stack several handlers on the same tabs.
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

    private TabFragmentPagerAdapter childTabFragmentPagerAdapter;

    private void handleChildCategory(final int position, final List<GoodsDataEntity> children) {
        // With sub-categories, the top pager hides and a child pager with one GoodsChildFragment
        // per sub-category takes its place. Each child's position is (position + 1) * 100 + j: top
        // tab 2 and sub-category 3 give 303. While there are fewer than 100 categories and 100
        // sub-categories each, no child position repeats or equals a top-level index.
        if (children.size() > 0) {
            mViewPager.setVisibility(View.GONE);
            mChildViewPager.setVisibility(View.VISIBLE);
            ll_child_category.setVisibility(View.VISIBLE);

            List<String> titleList = new ArrayList<>();
            List<Fragment> fragmentList = new ArrayList<>();
            for (int j = 0; j < children.size(); j++) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("goods_list", children.get(j));
                bundle.putInt("position", (position + 1) * 100 + j);
                bundle.putInt("fragment_from", intFrom);
                bundle.putInt("show_mode", 4098);
                GoodsChildFragment fragment = new GoodsChildFragment();
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
                titleList.add(children.get(j).categoryName);
            }

            if (childTabFragmentPagerAdapter != null) {
                childTabFragmentPagerAdapter.setNewFragments(true);
            }
            childTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), titleList, fragmentList);
            mChildViewPager.setAdapter(childTabFragmentPagerAdapter);
            mChildTabLayout.setupWithViewPager(mChildViewPager);
        } else {
            // No sub-categories: the top pager is shown and the child area hidden.
            mViewPager.setVisibility(View.VISIBLE);
            mChildViewPager.setVisibility(View.GONE);
            ll_child_category.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // The picked vendor sets id, uniqid and the shown name; saveInfo sends that shown
                // text as the vendor name.
                ChooseVendorDialog chooseVendorDialog = new ChooseVendorDialog(getActivity()).builder().setData().setOnItemClickListener(new ChooseVendorDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(VendorIntentData data) {
                        mVendorId = data.getVendorId();
                        mVendorUniqid = data.getVendorUniqid();
                        tv_vendor.setText(data.getVendorName());
                    }
                });
                chooseVendorDialog.show();
                break;
            case R.id.iv_clean_icon:
                cleanGoods();
                break;
            case R.id.iv_menu_icon:
                // Printing needs a saved bill with no unsaved changes; otherwise a notice dialog
                // appears whose buttons only close it.
                if ("".equals(mStockInId) || isUpdated) {
                    DialogManager.getInstance().showSingleDialog(getActivity(), getString(R.string.please_save_data_first_before_print), getString(R.string.cancel), getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                        }
                    });
                } else {
                    queryPrintContent(mStockInId, mStockInUniqid);
                }
                break;
            case R.id.btn_ok:
                // In mode "0" the button leaves the screen; in every other mode it saves.
                if (actionType.equals("0")) {
                    EventBus.getDefault().post(new BackLastTableEvent(BackLastType.STOCK_IN));
                } else {
                    saveInfo();
                }
                break;
            case R.id.btn_number_keyboard:
                // Toggles the barcode keypad.
                if (ll_kbv.getVisibility() == View.GONE) {
                    ll_kbv.setVisibility(View.VISIBLE);
                } else {
                    ll_kbv.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    private void queryPrintContent(String stockInId, String stockInUniqid) {
        // The cached paper_support value, "0" when absent, is sent with the bill ids. The returned
        // content goes to PrintManager with true, and the print outcome is not acted upon here.
        showLoading();
        String supportStr = CacheUtils.getStringData("paper_support", "0");
        NetManager.getNetService().queryStockInPrintContent(stockInId, stockInUniqid, supportStr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new EasyPaySubscriber<PrintContentEntity>(getLoadingDialog()) {
            @Override
            protected void onFail(String code, String msg, Object o) {
                MyToast.makeText(msg);
            }

            @Override
            protected void onSuccess(PrintContentEntity entity) {
                PrintManager.getInstance().printServicePush(entity, true, new PrintManager.OnCookPrintListener() {
                    @Override
                    public void onCookFailed(String title) {

                    }

                    @Override
                    public void onCookSuccess() {

                    }
                });
            }
        });
    }

    private void clearChosen() {
        // Does nothing before the adapter exists. Otherwise it empties the list, sets both
        // counters to zero and marks the bill changed unless the mode is "0".
        if (stockInDetailAdapter != null) {
            if (!actionType.equals("0")) {
                isUpdated = true;
                CacheUtils.cacheBooleanData("stock_in_detail_is_updated", true);
            }
            stockInDetailAdapter.clear();
            tv_choose_goods_num.setText("0");
            tv_choose_goods_amount.setText(StringUtil.getString(R.string.currency_char) + "0.00");
        }
    }

    public void updateNumAndPrice() {
        // Expects stockInDetailAdapter to exist, and every caller in this class runs after it has
        // been created. Empty data shows zero. Otherwise the adapter's total amount is shown as
        // given, and its total-quantity text is parsed and reformatted by
        // FormatUtils.formatDouble.
        if (!actionType.equals("0")) {
            isUpdated = true;
            CacheUtils.cacheBooleanData("stock_in_detail_is_updated", true);
        }
        if (CollectionUtil.isEmpty(stockInDetailAdapter.getData())) {
            tv_choose_goods_amount.setText(StringUtil.getString(R.string.currency_char) + "0.00");
            tv_choose_goods_num.setText("0");
        } else {
            tv_choose_goods_amount.setText(StringUtil.getString(R.string.currency_char) + stockInDetailAdapter.getTotalAmount());
            tv_choose_goods_num.setText(FormatUtils.formatDouble(Double.parseDouble(stockInDetailAdapter.getTotalNum())));
        }
    }

    public void doDelayed() {
        // Returns focus to the barcode field 200 ms after a submit moved it to ll_bg.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                et_input_barcode.requestFocus();
            }
        }, 200);
    }

    private void queryBill(String stockInId, String stockInUniqid) {
        // Fills the header from the saved bill and rebuilds the row adapter from entity.data,
        // replacing any adapter already shown.
        NetManager.getNetService().stockInDetails(stockInId, stockInUniqid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new EasyPaySubscriber<StockInDataEntity>(getLoadingDialog()) {
            @Override
            protected void onFail(String code, String msg, Object o) {
                MyToast.makeText(msg);
            }

            @Override
            protected void onSuccess(StockInDataEntity entity) {
                mStockInId = entity.stockInId;
                mStockInUniqid = entity.stockInUniqid;
                mSupplyType = entity.supplyType;
                mVendorId = entity.vendorId;
                mVendorUniqid = entity.vendorUniqid;
                et_ord_no.setText(entity.ordNo);
                tv_employee.setText(entity.employee);
                // createTime arrives in seconds, so it is multiplied by 1000 for the millisecond
                // stamp and shown as a date only.
                tv_choose_goods_time.setText(TimeUtils.stampToDate(Long.parseLong(entity.createTime) * 1000, "yyyy-MM-dd"));
                tv_vendor.setText(entity.vendorName);
                tv_choose_goods_num.setText(FormatUtils.formatDouble(Double.parseDouble(entity.totalQuantity)));
                tv_choose_goods_amount.setText(StringUtil.getString(R.string.currency_char) + df.format(Double.parseDouble(entity.totalAmount)));

                List<TransListItem> datas = new ArrayList<>();
                for (int i = 0; i < entity.data.size(); i++) {
                    GoodsItemEntity goodsItemEntity = entity.data.get(i);
                    // Saved rows map price to originalPrice and cost to costPrice, with bagCost
                    // "0" and cancelFlag "1"; the quantity is reformatted by
                    // FormatUtils.formatDouble.
                    TransListItem transListItem = new TransListItem.Builder().detailId(goodsItemEntity.detailId) // 交易详单id
                            .goodsUniqid(goodsItemEntity.goodsUniqid)
                            .goodsCode(goodsItemEntity.goodsCode)
                            .goodsName(goodsItemEntity.goodsName) // 商品名
                            .unitName(goodsItemEntity.unitName)
                            .originalPrice(goodsItemEntity.price) // 单价
                            .costPrice(goodsItemEntity.cost)
                            .specUniqid(goodsItemEntity.specUniqid)
                            .specTitle(goodsItemEntity.specTitle) // 规格名
                            .remarkId("")
                            .remarkList(goodsItemEntity.remarkList) // 备注
                            .remark("")
                            .cancelFlag("1")
                            .bagCost("0")
                            .quantity(FormatUtils.formatDouble(goodsItemEntity.quantity)) // 数量
                            .categoryUniqid(goodsItemEntity.categoryUniqid)
                            .discountRate(goodsItemEntity.discountRate)
                            .amount(goodsItemEntity.amount)
                            .build();
                    datas.add(transListItem);
                }
                stockInDetailAdapter = new StockInDetailAdapter(getActivity(), datas);
                lv_choose_goods_list.setAdapter(stockInDetailAdapter);
                // These listeners match the ones messageEventBus sets on a new adapter; keep both
                // sets the same.
                stockInDetailAdapter.setOnAddSubClickListener(new StockInDetailAdapter.OnAddSubClickListener() {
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
                stockInDetailAdapter.setOnEditListener(new StockInDetailAdapter.OnEditListener() {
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
                        if (stockInDetailAdapter.getCount() <= 0) {
                            clearChosen();
                        } else {
                            updateNumAndPrice();
                        }
                    }
                });
            }
        });
    }

    private void doOnBack() {
        // Asks before leaving only when there are unsaved changes and the mode is not "0"; in
        // every other case nothing happens here.
        if (isUpdated && !actionType.equals("0")) {
            DialogManager.getInstance().showSingleDialog(getActivity(), getString(R.string.some_work_not_completed_are_you_sure_to_go_back_question_mark), getString(R.string.cancel), getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
                @Override
                public void onRightClick() {
                    // isUpdated is cleared before posting because this fragment also subscribes to
                    // BackLastTableEvent. The event re-enters doOnBack, which then finds no
                    // changes and shows no second dialog.
                    isUpdated = false;
                    CacheUtils.cacheBooleanData("stock_in_detail_is_updated", false);
                    EventBus.getDefault().post(new BackLastTableEvent(BackLastType.STOCK_IN));
                }

                @Override
                public void onLeftClick() {

                }
            });
        }
    }

    private void cleanGoods() {
        // Emptying the list needs confirmation; on OK, clearChosen removes all rows and marks the
        // bill changed.
        DialogManager.getInstance().showSingleDialog(getActivity(), getString(R.string.are_you_sure_to_clear_details), getString(R.string.cancel), getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
            @Override
            public void onRightClick() {
                clearChosen();
            }

            @Override
            public void onLeftClick() {

            }
        });
    }
}
