/*
 * Runs a secondary-screen ordering view: it shows goods by category, mirrors the main screen's
 * chosen items over EventBus, and drives checkout. Goods arrive from cache through a polling timer
 * or from the server through queryGoodsList. They fill mFoodList, the flat goods list and the tab
 * bars, and bindData turns the selected category into the grid. Taps become TransListItem events,
 * and list changes come back as ChooseFoodUpdateEvent. Every event this class posts is tagged
 * "FragmentDisplay", and its handlers ignore that tag so edits do not loop. Checkout runs
 * queryMenuList, then createOrder or createPostPayOrder, then a payment path, then
 * queryPrintContent and goToPayResult, which resets the shared order, member and goods state.
 */
package com.welletra.frontdesk.module.present.present;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.belritra.TPay;
import com.belritra.BelritraPay;
import com.belritra.data.util.Item;
import com.trello.rxlifecycle4.RxLifecycle;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.manager.DialogManager;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.event.BillsRemarkUpdateEvent;
import com.welletra.frontdesk.module.event.ChooseFoodUpdateEvent;
import com.welletra.frontdesk.module.event.FoodChildUpdateEvent;
import com.welletra.frontdesk.module.event.FoodRemarkUpdateEvent;
import com.welletra.frontdesk.module.event.HideSoftInputEvent;
import com.welletra.frontdesk.module.event.LogoutEvent;
import com.welletra.frontdesk.module.event.PaySuccessEvent;
import com.welletra.frontdesk.module.main.Helper.FormatHelper;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.module.main.adapter.BillRemarkGvAdapter;
import com.welletra.frontdesk.module.main.adapter.FoodGvAdapter;
import com.welletra.frontdesk.module.main.adapter.MyChooseFoodAdapter;
import com.welletra.frontdesk.module.main.adapter.MyGoodsListAdapter;
import com.welletra.frontdesk.module.main.entity.CalculateEntity;
import com.welletra.frontdesk.module.main.entity.CreateHoldOrderEntity;
import com.welletra.frontdesk.module.main.entity.CreateHoldOrderItem;
import com.welletra.frontdesk.module.main.entity.GoodsDataEntity;
import com.welletra.frontdesk.module.main.entity.GoodsEntity;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.module.main.entity.HoldOrderEntity;
import com.welletra.frontdesk.module.main.entity.HoldOrderItem;
import com.welletra.frontdesk.module.main.entity.InfoEntity;
import com.welletra.frontdesk.module.main.entity.JumpFoodChooseEntity;
import com.welletra.frontdesk.module.main.entity.MemLevelEntity;
import com.welletra.frontdesk.module.main.entity.MemberLevelItem;
import com.welletra.frontdesk.module.main.entity.MerchantConfirmPayEntity;
import com.welletra.frontdesk.module.main.entity.OrderEntity;
import com.welletra.frontdesk.module.main.entity.PaymentData;
import com.welletra.frontdesk.module.main.entity.PaymentListService;
import com.welletra.frontdesk.module.main.entity.PaymentTypeEntity;
import com.welletra.frontdesk.module.main.entity.RemarkDataEntity;
import com.welletra.frontdesk.module.main.entity.RemarkEntity;
import com.welletra.frontdesk.module.main.entity.RemarkListItem;
import com.welletra.frontdesk.module.main.entity.ScanPayEntity;
import com.welletra.frontdesk.module.main.entity.SetMenuDataEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.module.main.fragment.FoodFragment;
import com.welletra.frontdesk.module.main.view.CreateOrderDialog;
import com.welletra.frontdesk.module.main.view.FoodDetailDialog;
import com.welletra.frontdesk.module.main.view.NumberKeyboard;
import com.welletra.frontdesk.module.main.view.RemarkDetailDialog;
import com.welletra.frontdesk.module.present.BasePresentation;
import com.welletra.frontdesk.module.present.utils.ScreenManager;
import com.welletra.frontdesk.module.print.PrintManager;
import com.welletra.frontdesk.module.print.entity.PrintContentEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.ArithUtils;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.NumericUtil;
import com.welletra.frontdesk.utils.PhoneUtil;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.utils.TimeUtils;
import com.welletra.frontdesk.utils.UserCenter;
import com.welletra.frontdesk.view.CommonDialog;
import com.welletra.frontdesk.view.SingleDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens for clicks on the order and keypad buttons, and for taps in the barcode suggestion list;
 * every other view gets its own anonymous listener in initView.
 */
public class FragmentDisplay extends BasePresentation implements View.OnClickListener, AdapterView.OnItemClickListener {

    private final String TAG = "FragmentDisplay";
    /* 延迟标识，防二次单击 */
    private Handler delayHandler = new Handler(Looper.getMainLooper());
    /* 判断点击时间的bool值 */
    private boolean boolDelay = false;
    /* 商品信息列表 */
    private List<GoodsDataEntity> mFoodList;
    /* 一级菜单标题 */
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Image URLs for the top tabs, kept index-aligned with mTitleList; initFragmentViewPager
     * clears and refills both lists together so tab i gets title i and picture i.
     */
    private List<String> mCategoryPic = new ArrayList<>();
    /* 会员等级列表 */
    private List<MemberLevelItem> mMemberLevelList;
    /**
     * Grid adapter for the whole-bill remarks. showRemarkList creates a new one for each
     * selection, and it stays null until the first selection, so callers check it before reading
     * remark names.
     */
    private BillRemarkGvAdapter remarkGvAdapter;
    /**
     * Remark choices for both remark dialogs, from the bill_remark_list cache or queryRemarkList.
     * A cached "[]" leaves it null, and a tap on a chosen item then does nothing.
     */
    private List<RemarkDataEntity> billRemarkList;
    /* 点单或者点菜标识 */
    private String mOrderType = "";
    /**
     * Fingerprint of the category tree: every top and child category uniqid joined in order.
     * queryGoodsList compares a fresh one against it to decide between an in-place refresh and a
     * full tab rebuild.
     */
    private String mCategoryString = "";
    /**
     * Guest count sent with a prepaid order. queryPayType turns "0" into "1" before createOrder,
     * and goToPayResult sets it back to "0" for the next order.
     */
    private String consumersNumber = "0";
    /* 获取服务器标识 */
    private String frontDeskTableFlag;
    /* 从哪里过来的，是点单还是点菜 */
    private int intFrom = 1;
    /* 已选菜品的Adapter */
    private MyChooseFoodAdapter myChooseFoodAdapter;
    /**
     * Suggestion list for code-prefix search; showGoodsList creates it on the first match and
     * clears and reuses it for every later search.
     */
    private MyGoodsListAdapter myGoodsListAdapter;
    /* 桌台或包间信息 */
    private JumpFoodChooseEntity jumpFoodData;

    private TextView tv_choose_food_time;
    private ListView lv_choose_food_list;
    private ListView lv_show_goods_list;
    private TextView tv_choose_food_order_num;
    private Button btn_number_keyboard;
    private EditText et_choose_food_input_barcode;
    private TextView tv_choose_food_num;
    private TextView tv_choose_food_amount;
    private TextView tv_choose_food_reduce_amount;
    private LinearLayout ll_default_btn;
    private Button btn_continue_order;
    private GridView gv_remark;
    private GridView gv_function;
    private RelativeLayout ll_update;
    private RelativeLayout ll_single_dialog;
    private TextView tv_dialog_msg;
    private GridView gv_food;
    private TabLayout mTabLayout;
    private TabLayout mChildTabLayout;
    private LinearLayout ll_child_category;
    private TextView tv_member_level;
    private RelativeLayout ll_kbv;
    private RelativeLayout ll_goods_list;
    /**
     * Comma-separated pay type codes from the pay_type_list cache or queryFlag; getShowMode scans
     * it to choose the label of the second function button.
     */
    private String payTypeList;
    /**
     * The very list object held by the function grid's SimpleAdapter. The queryFlag callback
     * refills it in place and then notifies the adapter, so it must not be replaced by a new list.
     */
    private List<Map<String, Object>> functionData;

    InputMethodManager inputMethodManager = null;
    NumberKeyboard kbv;
    private int mPosition = -1;  // 当前操作的是哪个菜
    /**
     * Encoding: below 100 it is a top tab index; from 100 up it is (top index + 1) * 100 plus the
     * child tab index. Example: top tab 2, child tab 3 gives 303. FoodChildUpdateEvent decodes it.
     */
    private int mFragmentPosition = -1;   // 当前对应Fragment的哪个界面
    /**
     * Owned by startTimer. The task cancels and nulls it once polling ends, which lets a later
     * startTimer call schedule a new one.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Built without an explicit looper, so it posts to the looper of the thread that constructs
     * this object; it delays the clear echo and the notice hide.
     */
    private Handler myHandler = new Handler();
    /**
     * Parsed from the payment_type cache in queryPayType. createOrder gets it as an argument, and
     * scanPay reads its paymentData to turn a pmtTag into a pay name, so queryPayType has to run
     * first.
     */
    private PaymentTypeEntity mPayTypeEntity;
    private List<Item> shoppingItems = new ArrayList<>();
    /**
     * Child category lists keyed by top tab index, filled in initFragmentViewPager and read by the
     * top tab listener when a tab is selected.
     */
    private HashMap<Integer, List<GoodsDataEntity>> childrenList = new HashMap<>();
    private boolean isFragmentCreate = false;
    /**
     * Passed to getMyFoodJson for every order and calculate payload. When true, a tap on a chosen
     * item selects it instead of opening the remark dialog.
     */
    private boolean isWaitCall = false;
    private String isShowHold = "0";
    private String isDiscountGone = "0";
    /**
     * Goods sync time in epoch seconds, held as a string. "0" means no goods are loaded yet or a
     * full reload is wanted. It mirrors the goods_start_time cache key, which the timer polls.
     */
    private String startTime = "0";
    /**
     * Member discount from updateDiscount. One-key clear, payment success from another screen and
     * goToPayResult all put it back to 0.0, together with the three member fields below.
     */
    private double mDiscountRate = 0.0;
    private boolean mIsMember = false;
    /**
     * Sent with createOrder and createPostPayOrder. "0" and an empty name mean no member;
     * addChooseByCode fills them only when the level lookup returns a level.
     */
    private String mMemberId = "0";
    private String mMemberName = "";
    /**
     * Recomputed on every createOrder call and left at 0.0 for order type "6". It is sent as a
     * two-decimal string.
     */
    private double mServiceCharge = 0.0;   // 服务费
    private double mServiceChargeRate = 0.0;   // 服务费比率
    private int count = 0;
    /**
     * Poll period in milliseconds for startTimer, after its fixed 500 ms first delay.
     */
    private long INTERVAL_TIME = 500L;
    /**
     * Flat goods list used for barcode lookup, prefix search and set-menu matching. It is taken
     * from the first top category only and patched by FoodChildUpdateEvent.
     */
    private ArrayList<GoodsListEntity> goods;
    /**
     * Snapshot of the grid adapter's data, taken after a FoodChildUpdateEvent has refreshed the
     * grid.
     */
    private ArrayList<GoodsListEntity> goodsList;
    private String goodsData;
    /**
     * The outer context given to the constructor. initData casts it to MainActivity, so it must be
     * that activity.
     */
    private Context mContext;
    /**
     * Two-decimal money format used for the amounts this class shows and sends: bag cost, pay
     * amount, service charge and the discounted total.
     */
    DecimalFormat df = new DecimalFormat("#0.00");


    /**
     * Each constructor passes its arguments to BasePresentation and records the outer context. The
     * Display chooses the screen this presentation draws on.
     */
    public FragmentDisplay(Context outerContext, Display display) {
        super(outerContext, display);
        mContext = outerContext;
    }

    public FragmentDisplay(Context outerContext, Display display, int theme) {
        super(outerContext, display, theme);
        mContext = outerContext;
    }

    public FragmentDisplay(Context context, Display display, long key) {
        super(context, display, key);
        mContext = context;
    }

    /**
     * getInstance uses this form; an int displayId widens to the long key.
     */
    public FragmentDisplay(Context context, Display display, long key, int theme) {
        super(context, display, key, theme);
        mContext = context;
    }

    /**
     * Holds the presentation most recently built by getInstance.
     */
    private static FragmentDisplay instance;

    /**
     * 获取唯一实例的方法（单例模式）
     *
     * @param displayId 副屏ID
     * @return FragmentDisplay
     */
    public static FragmentDisplay getInstance(Context context, Display display, int displayId) {
        // The first call passes displayId as both key and theme. Every later call also builds a
        // new presentation, with the previous instance's getIndex() as the last argument, and
        // stores it in place of the old one.
        if (instance == null) {
            instance = new FragmentDisplay(context, display, displayId, displayId);
        } else {
            MyLog.iModule("FragmentDisplay副屏index->" + instance.getIndex());
            instance = new FragmentDisplay(context, display, displayId, instance.getIndex());
        }
        return instance;
    }


    /**
     * Set in initData from mContext. The timer uses it for runOnUiThread, and the payment paths
     * use its launching Intent and hand it to TPay and BelritraPay.
     */
    MainActivity mActivity = null;
    /**
     * True after an Enter-key commit, so the next text change hides the suggestions instead of
     * searching; every keypad action sets it back to false.
     */
    private boolean isScanInput = false;
    private String input = "";
    /**
     * Labels of the function grid. Position 0 is always one-key clear, and the grid click
     * dispatches on positions 0 and 1.
     */
    private List<String> buttonList = new ArrayList<>();
    /**
     * Set to true in onCreate. The PaySuccessEvent handler clears the order for another screen's
     * payment only while this is true.
     */
    private boolean isUserVisible;
    private String[] name;
    /**
     * True while the keypad edits a chosen item's quantity instead of entering a code. onEditing
     * sets it, onOk clears it, and afterTextChanged skips searching while it is set.
     */
    private boolean isEditingNum = false;
    /**
     * Text appended to the rounded service charge before it is parsed back; onCreate sets it from
     * round_precision, and it stays empty for the default precision.
     */
    private String fillZero = "";

    /**
     * Chooses the layout by orientation and then by size, with tiny checked before mini. It then
     * registers for EventBus, sets up unregistering on dismiss and cancel, and fixes the
     * service-charge rounding. initView and initData run last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ScreenManager.getInstance().isVerScreen()) {
            if (ScreenManager.getInstance().isTinyScreen()) {
                setContentView(R.layout.vice_fragment_ver_tiny_layout);
            } else if (ScreenManager.getInstance().isMinScreen()) {
                setContentView(R.layout.vice_fragment_ver_mini_layout);
            } else {
                setContentView(R.layout.vice_fragment_ver_layout);
            }
        } else {
            if (ScreenManager.getInstance().isTinyScreen()) {
                setContentView(R.layout.vice_fragment_tiny_layout);
            } else if (ScreenManager.getInstance().isMinScreen()) {
                setContentView(R.layout.vice_fragment_mini_layout);
            } else {
                setContentView(R.layout.vice_fragment_layout);
            }
        }
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Writes false under table_page_exist each time this presentation is created.
        CacheUtils.cacheBooleanData("table_page_exist", false);
        isUserVisible = true;
        // EventBus注册
        if (!EventBus.getDefault().isRegistered(this)) {
            MyLog.iModule("FragmentDisplay注册EventBus");
            EventBus.getDefault().register(this);
        }
        // Dismiss and cancel both unregister, so the subscriber methods stop touching these views
        // once the presentation is gone; onDisplayRemoved does the same.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (EventBus.getDefault().isRegistered(FragmentDisplay.this)) {
                    MyLog.iModule("FragmentDisplay取消EventBus");
                    EventBus.getDefault().unregister(FragmentDisplay.this);
                }
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (EventBus.getDefault().isRegistered(FragmentDisplay.this)) {
                    MyLog.iModule("FragmentDisplay取消EventBus");
                    EventBus.getDefault().unregister(FragmentDisplay.this);
                }
            }
        });
        // 设置格式
        String roundPrecisionFlag = CacheUtils.getStringData("round_precision", "0");
        // "1" rounds to one decimal and appends "0", "0" rounds to a whole number and appends
        // ".00", and any other value keeps two decimals with no suffix. Example with "0": a charge
        // of 21.5 formats half-even to "22", which becomes "22.00" and parses to 22.0.
        switch (roundPrecisionFlag) {
            case "1":
                payFormat = new DecimalFormat("#0.0");
                fillZero = "0";
                break;
            case "0":
                payFormat = new DecimalFormat("#0");
                fillZero = ".00";
                break;
            default:
                payFormat = new DecimalFormat("#0.00");
                break;
        }
        // initView must come first, because initData sets visibility on the buttons that initView
        // finds.
        initView();
        initData();
    }

    // EventBus响应事件（退出登录）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(LogoutEvent event) {
        // Drops the chosen-item adapter reference and empties the goods lists.
        // FoodChildUpdateEvent then returns early until goods load again, and the next
        // ChooseFoodUpdateEvent builds a new adapter; the ListView keeps the old one until then.
        gv_food.clearDisappearingChildren();
        if (myChooseFoodAdapter != null) myChooseFoodAdapter = null;
        if (mFoodList != null) {
            mFoodList.clear();
            mFoodList = null;
        }
        if (goods != null) {
            goods.clear();
            goods = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(FoodChildUpdateEvent event) {
        if (mFoodList == null) {
            MyLog.iModule("mFoodList变量为空->返回");
            return;
        }
        ArrayList<GoodsListEntity> goodsList = null;
        // 更新：mFoodList、goods
        List<GoodsDataEntity> updateList = event.getData();
        for (int i = 0; i < updateList.size(); i++) {
            // Only non-empty update lists are merged; FormatHelper.updateItemData joins the old
            // items with the new ones, and the result replaces the category's list.
            if (updateList.get(i).goods.size() > 0) {
                ArrayList<GoodsListEntity> updateGoodsList = updateList.get(i).goods;
                MyLog.iModule("mFoodList变量为空->" + (mFoodList == null));
                mFoodList.get(i).goods = FormatHelper.updateItemData(mFoodList.get(i).goods, updateGoodsList);
            }
            if (updateList.get(i).children.size() > 0) {
                ArrayList<GoodsDataEntity> updateGoodsDataList = updateList.get(i).children;
                for (int j = 0; j < updateGoodsDataList.size(); j++) {
                    if (updateGoodsDataList.get(j).goods.size() > 0) {
                        ArrayList<GoodsListEntity> updateGoodsList = updateGoodsDataList.get(j).goods;
                        mFoodList.get(i).children.get(j).goods = FormatHelper.updateItemData(mFoodList.get(i).children.get(j).goods, updateGoodsList);
                    }
                }
            }
        }
        // Also patches the flat goods list, so code lookup and search see the new stock and
        // prices.
        goods = FormatHelper.updateGoodsData(goods, updateList);
        // 更新：FoodGvAdapter
        if (mFragmentPosition >= 100) {
            // Decodes the grid position. Example: 203 gives firstVal 2, so the slice is top
            // category 1 (2 - 1), child 3 (203 - 200).
            int firstVal = mFragmentPosition / 100;
            goodsList = event.getData().get(firstVal - 1).children.get(mFragmentPosition - firstVal * 100).goods;
        } else {
            goodsList = event.getData().get(mFragmentPosition).goods;
        }
        // An empty slice leaves the grid untouched; otherwise the current adapter is updated in
        // place and its data copied into the goodsList field.
        if (goodsList.size() > 0) {
            adapter.updateItemData(goodsList);
            this.goodsList = (ArrayList<GoodsListEntity>) adapter.getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ChooseFoodUpdateEvent event) {
        MyLog.iModule("收到ChooseFoodUpdate=>FragmentDisplay;Type=>" + event.getType());
        // 自己发的不接收
        if ("FragmentDisplay".equals(event.getTag())) {
            return;
        }
        // 适配器不为空时更新或删除其中一项，为空时新建
        if (myChooseFoodAdapter != null) {
            if (event.getData() == null) {
                // A null list is the clear signal, so the payment notice is hidden together with
                // the items.
                ll_single_dialog.setVisibility(View.GONE);
                // 一键清空时清空适配器
                myChooseFoodAdapter.clear();
            } else {
                myChooseFoodAdapter.setData(event.getData());
            }
        } else {
            myChooseFoodAdapter = new MyChooseFoodAdapter(getContext(), event.getData(), "FragmentDisplay");
            lv_choose_food_list.setAdapter(myChooseFoodAdapter);

            // 接口-加减操作记录菜品所在位置
            myChooseFoodAdapter.setOnAddSubClickListener(new MyChooseFoodAdapter.OnAddSubClickListener() {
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
                }
            });
            // 接口-回调Adapter数据变更
            myChooseFoodAdapter.setOnEditListener(new MyChooseFoodAdapter.OnEditListener() {
                @Override
                public void onEditing(int position) {
                    mPosition = position;
                    // 编辑修改数量时，打开键盘显示
                    isEditingNum = true;
                    ll_kbv.setVisibility(View.VISIBLE);
                }

                @Override
                public void onChanged() {
                    if (myChooseFoodAdapter != null && myChooseFoodAdapter.getCount() <= 0) {
                        clearChose();
                    } else {
                        updateNumAndPrice();
                    }
                    // Also sent after clearChose, which schedules a null-data clear event of its
                    // own 500 ms later.
                    EventBus.getDefault().post(new ChooseFoodUpdateEvent("FragmentDisplay", myChooseFoodAdapter.getData(), "onChanged"));
                }
            });
        }
        // Runs for an existing adapter and a newly created one alike; with an empty list it only
        // writes zero totals.
        updateNumAndPrice();
    }

    // EventBus响应事件（备注更新）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(FoodRemarkUpdateEvent event) {
        // Ignores events tagged as this class. Remark changes apply only when the chosen-item
        // adapter already exists; otherwise the event is dropped, since no list is shown yet.
        if ("FragmentDisplay".equals(event.getTag())) {
            return;
        }
        if (myChooseFoodAdapter != null) {
            if (event.getData() == null) {
                myChooseFoodAdapter.clear();
            } else {
                myChooseFoodAdapter.setData(event.getData());
            }
            updateNumAndPrice();
        }
    }

    // EventBus响应事件（账单备注更新）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BillsRemarkUpdateEvent event) {
        // Type 1 carries a new remark selection and rebuilds the grid. Type 2 carries a position
        // to delete. Both match what this class posts from its own remark dialog and its delete
        // confirmation.
        if ("FragmentDisplay".equals(event.getTag())) {
            return;
        }
        if (event.getType() == 1) {
            // 备注项变更，更新界面
            showRemarkList(event.getData());
        } else if (event.getType() == 2) {
            remarkGvAdapter.removeItem(event.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(PaySuccessEvent event) {
        // 非自己发的，在已选菜品时执行清空
        if (isUserVisible && !"FragmentDisplay".equals(event.getTag())) {
            if (myChooseFoodAdapter != null && myChooseFoodAdapter.getCount() > 0) {
                // 支付成功后，一键清空
                clearChose(false);
                mDiscountRate = 0.0;
                mIsMember = false;
                mMemberId = "0";
                mMemberName = "";
                tv_member_level.setVisibility(View.GONE);
            }
            return;
        }
        myHandler.postDelayed(new Runnable() {
            public void run() {
                ll_single_dialog.setVisibility(View.GONE);
            }
        }, 5000);
    }

    /**
     * Finds the views and wires their listeners, fills the function grid from cached flags or
     * after queryFlag, and places the keypad and suggestion panels with margins computed from the
     * screen height.
     */
    private void initView() {
        RelativeLayout bg = findViewById(R.id.bg);
        // The empty listener makes the background clickable, so it takes the taps that no child
        // view handles.
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        gv_food = findViewById(R.id.gv_food);
        mTabLayout = findViewById(R.id.tab_layout_child_food);
        mChildTabLayout = findViewById(R.id.tab_layout_child_category);
        ll_child_category = findViewById(R.id.ll_child_category);
        tv_choose_food_order_num = findViewById(R.id.tv_choose_food_order_num);
        tv_choose_food_time = findViewById(R.id.tv_choose_food_time);
        tv_member_level = findViewById(R.id.tv_member_level);
        lv_choose_food_list = findViewById(R.id.lv_choose_food_list);
        lv_show_goods_list = findViewById(R.id.lv_show_goods_list);
        // Keeps the chosen-item list from taking focus, so the barcode field keeps receiving key
        // events from a scanner.
        lv_choose_food_list.setFocusable(false);
        btn_number_keyboard = findViewById(R.id.btn_number_keyboard);
        ll_update = findViewById(R.id.ll_update);
        ll_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false forces a full rebuild: queryGoodsList stores the tree, resets the sync
                // time to "0" and queries again before rebuilding the tabs.
                queryGoodsList(false);
            }
        });
        ll_single_dialog = findViewById(R.id.ll_single_dialog);
        ll_single_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_single_dialog.setVisibility(View.GONE);
            }
        });
        tv_dialog_msg = findViewById(R.id.tv_dialog_msg);
        et_choose_food_input_barcode = findViewById(R.id.et_choose_food_input_barcode);
        // On key-down, Enter or D-pad down commits the trimmed text as a code. Returning true
        // consumes the key so the field's default handling does not run; empty text is consumed
        // and ignored.
        et_choose_food_input_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        input = et_choose_food_input_barcode.getText().toString().trim();
                        if (!"".equals(input)) {
                            // Set before the text is rewritten, so the text watcher hides the
                            // suggestions instead of searching; the setText("") below fires the
                            // watcher again with empty text.
                            isScanInput = true;
                            et_choose_food_input_barcode.setText(input);
                            et_choose_food_input_barcode.setSelection(input.length());
                            addChooseByCode(input);
                            input = "";
                            et_choose_food_input_barcode.setText("");
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        // Gaining focus shows the in-app keypad; setShowSoftInputOnFocus(false) below keeps the
        // system keyboard from opening as well.
        et_choose_food_input_barcode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ll_kbv.setVisibility(View.VISIBLE);
                }
            }
        });
        et_choose_food_input_barcode.setShowSoftInputOnFocus(false);
        tv_choose_food_num = findViewById(R.id.tv_choose_food_num);
        tv_choose_food_amount = findViewById(R.id.tv_choose_food_amount);
        tv_choose_food_reduce_amount = findViewById(R.id.tv_choose_food_reduce_amount);
        ll_default_btn = findViewById(R.id.ll_default_btn);
        btn_continue_order = findViewById(R.id.btn_continue_order);
        // 整单备注列表，点击删除
        gv_remark = findViewById(R.id.gv_remark);
        // A tap on a bill remark asks before deleting it. On confirm, the item is removed here and
        // the position goes out as a type 2 event so other screens remove the same index.
        gv_remark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DialogManager.getInstance().showSingleDialog(getContext(),
                        StringUtil.getString(R.string.dialog_delete_remark),
                        StringUtil.getString(R.string.unsure),
                        StringUtil.getString(R.string.ok),
                        new SingleDialog.OnBtnClickListener() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                remarkGvAdapter.removeItem(position);
                                EventBus.getDefault().post(new BillsRemarkUpdateEvent("FragmentDisplay", 2, position));
                            }
                        });
            }
        });
        //更改动态条目布局
        gv_function = findViewById(R.id.gv_function);
        gv_function.setFocusable(false);
        frontDeskTableFlag = CacheUtils.getStringData("front_desk_table_flag", "2");
        payTypeList = CacheUtils.getStringData("pay_type_list", "");
        isShowHold = CacheUtils.getStringData("is_show_hold", "0");
        isDiscountGone = CacheUtils.getStringData("is_discount_gone", "");
        if (buttonList != null) buttonList.clear();
        // With no cached pay types the labels are filled only after queryFlag returns, so the grid
        // starts empty and is refreshed in place; if queryFlag fails, it stays empty. With a
        // cached list, the labels exist before getData() below.
        if ("".equals(payTypeList)) {
            queryFlag(new QueryFlagListener() {
                @Override
                public void onComplete() {
                    if (getShowMode().equals(FoodFragment.ShowMode.Belritra)) {
                        buttonList.add(StringUtil.getString(R.string.one_key_clear));
                        buttonList.add(StringUtil.getString(R.string.wait_call));
                    } else {
                        buttonList.add(StringUtil.getString(R.string.one_key_clear));
                        buttonList.add(StringUtil.getString(R.string.whole_bill_remark));
                    }
                    functionData.clear();
                    functionData.addAll(getData());
                    ((SimpleAdapter) gv_function.getAdapter()).notifyDataSetChanged();
                }
            });
        } else {
            if (getShowMode().equals(FoodFragment.ShowMode.Belritra)) {
                buttonList.add(StringUtil.getString(R.string.one_key_clear));
                buttonList.add(StringUtil.getString(R.string.wait_call));
            } else {
                buttonList.add(StringUtil.getString(R.string.one_key_clear));
                buttonList.add(StringUtil.getString(R.string.whole_bill_remark));
            }
        }
        int gridItem;
        if (ScreenManager.getInstance().isVerScreen()) {  // 竖屏模式
            if (ScreenManager.getInstance().isTinyScreen()) {
                gridItem = R.layout.grid_item_ver_tiny;
            } else if (ScreenManager.getInstance().isMinScreen()) {
                gridItem = R.layout.grid_item_ver_mini;
            } else {
                gridItem = R.layout.grid_item_ver;
            }
        } else {
            if (ScreenManager.getInstance().isTinyScreen()) {
                gridItem = R.layout.grid_item_tiny;
            } else if (ScreenManager.getInstance().isMinScreen()) {
                gridItem = R.layout.grid_item_mini;
            } else {
                gridItem = R.layout.grid_item;
            }
        }
        // Must be the same list object the SimpleAdapter holds, because the queryFlag callback
        // clears and refills it and then calls notifyDataSetChanged.
        functionData = getData();
        SimpleAdapter simpleAdapter = new SimpleAdapter(getContext(), functionData, gridItem, new String[]{"txt"}, new int[]{R.id.txt_item});
        gv_function.setAdapter(simpleAdapter);
        //绑定功能按钮点击事件
        gv_function.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView txtItem = view.findViewById(R.id.txt_item);
                switch (position) {
                    case 0: // 一键清空
                        clearChose();
                        mDiscountRate = 0.0;
                        mIsMember = false;
                        mMemberId = "0";
                        mMemberName = "";
                        tv_member_level.setVisibility(View.GONE);
                        break;
                    case 1: // 整单备注
                        // The picked remarks replace the remark grid and are broadcast as a type 1
                        // event for the other screens.
                        new RemarkDetailDialog(getContext())
                                .builder()
                                .setData(billRemarkList, intFrom)
                                .setOnOkClickListener(new RemarkDetailDialog.OnOkClickListener() {
                                    @Override
                                    public void onOk(RemarkListItem remarkList) {
                                        MyLog.iModule("选择的备注：" + remarkList.remarkList);
                                        // 将选中项更新到字符串
                                        showRemarkList(remarkList);
                                        EventBus.getDefault().post(new BillsRemarkUpdateEvent("FragmentDisplay", 1, remarkList));
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
        Button btnDesk = findViewById(R.id.btn_eat_room);
        Button btnPost = findViewById(R.id.btn_take_out);
        // Both order buttons and the continue and keypad buttons go through onClick below, which
        // applies the two-second double-tap guard to the order buttons.
        btnDesk.setOnClickListener(this);
        btnPost.setOnClickListener(this);
        btn_continue_order.setOnClickListener(this);
        btn_number_keyboard.setOnClickListener(this);
        // 已选菜列表事件
        lv_choose_food_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isWaitCall) {
                    myChooseFoodAdapter.setSelect(position);
                    return;
                }
                if (billRemarkList == null || billRemarkList.size() <= 0) return;
                new RemarkDetailDialog(getContext())
                        .builder()
                        .setData(billRemarkList, intFrom)
                        .setOnOkClickListener(new RemarkDetailDialog.OnOkClickListener() {
                            @Override
                            public void onOk(RemarkListItem remarkList) {
                                MyLog.iModule("选择的备注：" + remarkList.remarkList);
                                // 将选中项更新到字符串
                                myChooseFoodAdapter.updateRemarkList(position, remarkList, billRemarkList);
                            }
                        })
                        .show();
            }
        });
        // 已选菜列表长按删除
        lv_choose_food_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // Returns true so the long press is not also delivered as a click. After a confirmed
            // removal it echoes the new list and recomputes totals.
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                DialogManager.getInstance().showSingleDialog(getContext(),
                        StringUtil.getString(R.string.dialog_delete_goods),
                        StringUtil.getString(R.string.unsure),
                        StringUtil.getString(R.string.ok),
                        new SingleDialog.OnBtnClickListener() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                myChooseFoodAdapter.removeItem(position);
                                EventBus.getDefault().post(new ChooseFoodUpdateEvent("FragmentDisplay", myChooseFoodAdapter.getData(), "onRemoveItem"));
                                updateNumAndPrice();
                            }
                        });
                return true;
            }
        });
        ll_kbv = findViewById(R.id.ll_kbv);
        // Sets the keypad position with left and top margins. The top margin is the screen height
        // minus a fixed dp block; on the regular landscape layout, for example, the keypad's top
        // edge is 386 dp above the bottom of the screen.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_kbv.getLayoutParams();
        if (ScreenManager.getInstance().isVerScreen()) {  // 竖屏模式
            if (ScreenManager.getInstance().isTinyScreen()) {
                layoutParams.setMargins(DimensUtil.dp2px(getContext(), 280),
                        DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 460), 0, 0);
            } else if (ScreenManager.getInstance().isMinScreen()) {
                layoutParams.setMargins(DimensUtil.dp2px(getContext(), 280),
                        DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 520), 0, 0);
            } else {
                layoutParams.setMargins(DimensUtil.dp2px(getContext(), 366),
                        DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 600), 0, 0);
            }
        } else {
            if (ScreenManager.getInstance().isTinyScreen()) {
                layoutParams.setMargins(DimensUtil.dp2px(getContext(), 210),
                        DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 314), 0, 0);
            } else if (ScreenManager.getInstance().isMinScreen()) {
                layoutParams.setMargins(DimensUtil.dp2px(getContext(), 264),
                        DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 314), 0, 0);
            } else {
                layoutParams.setMargins(DimensUtil.dp2px(getContext(), 316),
                        DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 386), 0, 0);
            }
        }
        ll_kbv.setLayoutParams(layoutParams);
        kbv = findViewById(R.id.kbv);
        kbv.setOnClickListener(new NumberKeyboard.OnClickListener() {
            @Override
            public void onNum(String number) {
                // Keypad entry counts as manual typing, so the next text change shows the matching
                // goods again.
                isScanInput = false;
                String s = et_choose_food_input_barcode.getText().toString();
                // Inserts the digit at the cursor. getSelectionEnd returns -1 when the field has
                // no cursor, and then the digit replaces the whole text. Example: "1234" with the
                // cursor at 2 and digit "5" becomes "12534", with the cursor at 3.
                int start = et_choose_food_input_barcode.getSelectionEnd();
                // 往EditText中的第一个光标开始的地方加入number
                if (start > 0) {
                    s = s.substring(0, start) + number + s.substring(start);
                } else if (start == 0) {
                    s = number + s;
                } else {
                    s = number;
                }
                et_choose_food_input_barcode.setText(s);
                et_choose_food_input_barcode.setSelection(start + number.length());
            }

            @Override
            public void onDelete() {
                isScanInput = false;
                // 删除光标前的一个字符，无光标时删除最后一个字符
                String content = et_choose_food_input_barcode.getText().toString();
                if (TextUtils.isEmpty(content) || content.length() < 1) {
                    return;
                }
                // No cursor is treated as a cursor at the end, so the last character is removed.
                // Example: "1234" with the cursor at 2 becomes "134", with the cursor at 1. With
                // the cursor at 0 nothing is removed.
                int start = et_choose_food_input_barcode.getSelectionEnd();
                if (start < 0) {
                    start = content.length();
                }
                if (start > 0) {
                    String front = content.substring(0, start - 1);
                    String end = content.substring(start);
                    String newStr = front + end;
                    et_choose_food_input_barcode.setText(newStr);
                    et_choose_food_input_barcode.setSelection(start - 1);
                }
            }

            @Override
            public void onOk() {
                // The keypad has two modes. In quantity mode the text sets the selected row's
                // quantity. In code mode it goes to addChooseByCode, and both the keypad and the
                // suggestion panel close.
                String content = et_choose_food_input_barcode.getText().toString();
                if (isEditingNum) {
                    // 更新
                    isEditingNum = false;
                    if (content.length() > 0) {
                        if (NumericUtil.isNumeric(content)) {
                            // mPosition is -1 until some row is touched; in that case nothing
                            // changes and the typed text is kept.
                            if (mPosition != -1) {
                                // Zero removes the row and refreshes totals here; any other number
                                // goes to the adapter's update, and non-numeric text only shows a
                                // toast.
                                if ("0".equals(content)) {
                                    myChooseFoodAdapter.removeItem(mPosition);
                                    updateNumAndPrice();
                                } else {
                                    myChooseFoodAdapter.update(mPosition, content, true);
                                }
                                et_choose_food_input_barcode.setText("");
                            }
                        } else {
                            MyToast.makeText(R.string.please_input_numeric);
                        }
                    } else if (mPosition != -1) {
                        myChooseFoodAdapter.update(mPosition, "0", false);
                    }
                    // The keypad closes in every quantity-mode outcome, valid or not.
                    ll_kbv.setVisibility(View.GONE);
                } else {
                    // 添加
                    if (!"".equals(content)) {
                        addChooseByCode(content);
                    }
                    ll_kbv.setVisibility(View.GONE);
                    ll_goods_list.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClear() {
                isScanInput = false;
                et_choose_food_input_barcode.setText("");
            }
        });
        // The suggestion panel sits 3 to 6 dp from the left edge and uses the same top-margin
        // scheme as the keypad, just above it.
        ll_goods_list = findViewById(R.id.ll_goods_list);
        layoutParams = (RelativeLayout.LayoutParams) ll_goods_list.getLayoutParams();
        if (ScreenManager.getInstance().isVerScreen()) {  // 竖屏模式
            if (ScreenManager.getInstance().isTinyScreen()) {
                layoutParams.setMargins(DimensUtil.dp2px(getContext(), 3),
                        DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 420), 0, 0);
            } else if (ScreenManager.getInstance().isMinScreen()) {
                layoutParams.setMargins(DimensUtil.dp2px(getContext(), 4),
                        DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 480), 0, 0);
            } else {
                layoutParams.setMargins(DimensUtil.dp2px(getContext(), 6),
                        DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 580), 0, 0);
            }
        } else {
            if (ScreenManager.getInstance().isTinyScreen()) {
                layoutParams.setMargins(DimensUtil.dp2px(getContext(), 3),
                        DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 314), 0, 0);
            } else if (ScreenManager.getInstance().isMinScreen()) {
                layoutParams.setMargins(DimensUtil.dp2px(getContext(), 4),
                        DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 314), 0, 0);
            } else {
                layoutParams.setMargins(DimensUtil.dp2px(getContext(), 6),
                        DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 386), 0, 0);
            }
        }
        ll_goods_list.setLayoutParams(layoutParams);
        // Outside quantity mode, each edit searches the goods by code prefix; text committed by
        // Enter and empty text hide the panel instead.
        et_choose_food_input_barcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isEditingNum) {
                    String input = et_choose_food_input_barcode.getText().toString();
                    if (isScanInput || input.length() <= 0) {
                        ll_goods_list.setVisibility(View.GONE);
                        return;
                    }
                    ll_goods_list.setVisibility(View.VISIBLE);
                    showGoodsList(input);
                }
            }
        });
    }

    /**
     * setData must run before the presentation is created, because intFrom and jumpFoodData decide
     * the visible buttons and the time line here. intFrom 1 shows the default order buttons, and
     * any other value shows only the continue button.
     */
    private void initData() {
        // The cast throws ClassCastException unless the outer context is MainActivity.
        mActivity = (MainActivity) mContext;
        // 查询会员等级
        queryMemberLevel();
        if (intFrom == 1) {
            ll_default_btn.setVisibility(View.VISIBLE);
            btn_continue_order.setVisibility(View.GONE);
        } else {
            ll_default_btn.setVisibility(View.GONE);
            btn_continue_order.setVisibility(View.VISIBLE);
        }
        updateTime();
        // 读取整单备注列表，无缓存时查询
        String remarkContent = CacheUtils.getStringData("bill_remark_list", "");
        // An empty cache starts a server fetch. A cached "[]" leaves billRemarkList null, and the
        // early return is this method's last step.
        if ("".equals(remarkContent)) {
            queryRemarkList();
        } else {
            if (TextUtils.isEmpty(remarkContent) || "[]".equals(remarkContent))
                return;
            billRemarkList = GsonManager.getInstance().fromJson(remarkContent, new TypeToken<List<RemarkDataEntity>>() {
            }.getType());
        }
    }

    /**
     * Called on the main thread once queryFlag has stored the flags; it is never called when the
     * query fails.
     */
    interface QueryFlagListener {
        void onComplete();
    }

    /**
     * Each show() starts cache polling for goods; startTimer does nothing while a timer is already
     * running.
     */
    @Override
    public void show() {
        super.show();
        MyLog.iModule("FragmentDisplay开始从缓存读商品信息");
        startTimer();
    }

    /**
     * The task runs on the Timer's background thread, so all view work goes through
     * mActivity.runOnUiThread. getState() values of 3 or more skip that work, though the timer
     * still stops.
     */
    public void startTimer() {
        if (timer == null) {
            timer = new Timer();
            // The cache is polled every INTERVAL_TIME (500 ms) after a 500 ms initial delay, until
            // goods_start_time is no longer "0". At that point the task cancels its timer and the
            // goods are loaded on the UI thread. count is a field and is never reset. The first
            // run that finds a start time leaves it at 1. Every later startTimer call that finds
            // one pushes it to 2 or more, and then queues both the cache load and a server query.
            task = new TimerTask() {
                @Override
                public void run() {
                    // 从缓存中读取startTime，不为"0"时到主线程初始化商品列表
                    startTime = CacheUtils.getStringData("goods_start_time", "0");
                    if (!"0".equals(startTime)) {
                        // Cancelling from inside the running task stops all later runs, and
                        // clearing the field lets a later startTimer call start again.
                        timer.cancel();
                        timer = null;
                        if (MyApplication.getInstants().getState() < 3) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 初始化商品列表
                                    initGoodsList();
                                }
                            });
                        }
                        count++;
                    }
                    // 计数达到2次时停止计时并重新查询商品
                    if (count >= 2) {
                        if (timer != null) timer.cancel();
                        timer = null;
                        if (MyApplication.getInstants().getState() < 3) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    queryGoodsList(false);
                                }
                            });
                        }
                    }
                }
            };
            // First run after 500 ms, then one every INTERVAL_TIME until a start time appears in
            // the cache.
            timer.schedule(task, 500, INTERVAL_TIME);
        }
    }

    /**
     * Table data and order origin. initData, updateTime, queryMenuList and the continue button
     * read them; the continue button dereferences jumpFoodData, so it must not be null when
     * intFrom is not 1.
     */
    public void setData(JumpFoodChooseEntity entity, int intFrom) {
        jumpFoodData = entity;
        this.intFrom = intFrom;
    }

    /**
     * Grid adapter for the category on screen. bindData replaces it, and FoodChildUpdateEvent
     * updates it in place.
     */
    private FoodGvAdapter adapter;

    /**
     * Builds a new grid adapter for the given list and rebinds the click listener. The click reads
     * from the list passed in, so positions always refer to the goods the grid was built from.
     */
    public void bindData(final ArrayList<GoodsListEntity> goodsList) {
        String isZeroStockSale = CacheUtils.getStringData("is_zero_stock_sale", "0");
        adapter = new FoodGvAdapter(getContext(), goodsList, isZeroStockSale, true);
        gv_food.clearDisappearingChildren();
        gv_food.setAdapter(adapter);
        gv_food.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyLog.iModule("点击FoodChildFragment");
                GoodsListEntity entity = goodsList.get(position);
                String isZeroStockSale = CacheUtils.getStringData("is_zero_stock_sale", "0");
                // Any goodsStatus other than "1", and any isSetMenu other than "0", gets the same
                // sold-out toast, so set menus cannot be picked from the grid.
                if (!"1".equals(entity.goodsStatus) || !"0".equals(entity.isSetMenu)) {
                    MyToast.makeText(R.string.this_item_is_sold_out_choose_others_please_r);
                    return;
                }
                // Items with a pop-up, manual input or ruling price need choices first; the dialog
                // posts its own TransListItem when confirmed.
                if ("1".equals(entity.popUpFlag) || "1".equals(entity.inputFlag) || "1".equals(entity.isRulingPrice)) {
                    new FoodDetailDialog(getContext())
                            .builder()
                            .setData(entity, intFrom)
                            .setOnOkClickListener(new FoodDetailDialog.OnOkClickListener() {
                                @Override
                                public void onOk(TransListItem data) {
                                    EventBus.getDefault().post(data);
                                }
                            })
                            .show();
                    // Posted through the handler even with 0 delay, so the hide-keyboard event
                    // goes out on a later loop pass, after the dialog's show() has returned.
                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new HideSoftInputEvent("FragmentDisplay"));
                        }
                    }, 0);
                    return;
                }
                // One unit at list price: amount and payPrice both start at discountedPrice, and
                // detailId reuses the goods id. A subscriber elsewhere adds the posted item to the
                // order.
                TransListItem transListItem = new TransListItem.Builder()
                        .detailId(entity.id)
                        .goodsId(entity.id)
                        .goodsUniqid(entity.uniqid)
                        .goodsName(entity.goodsName)
                        .discountedPrice(entity.discountedPrice)
                        .memberPrice(entity.memberPrice)
                        .inputFlag(entity.inputFlag)
                        .quantity("1")
                        .originalPrice(entity.originalPrice)
                        .bagCost(entity.bagCost)
                        .amount(entity.discountedPrice)
                        .cancelFlag("1")
                        .remarkId("")
                        .remarkList("")
                        .specUniqid(entity.specUniqid)
                        .specTitle("")
                        .stock(entity.stock)
                        .intFrom(intFrom)
                        .goodsCode(entity.goodsCode)
                        .unitName(entity.unitName)
                        .memberDiscType(entity.memberDiscType)
                        .discountRate(entity.discountRate)
                        .isSetMenu(entity.isSetMenu)
                        .setMenu(entity.setMenu)
                        .isRulingPrice(entity.isRulingPrice)
                        .isDiscountable(entity.isDiscountable)
                        .payPrice(entity.discountedPrice)
                        .build();
                MyLog.iModule("发送EventBus");
                EventBus.getDefault().post(transListItem);
            }
        });
    }

    // 加套餐
    private void addSetMenuGoodsList(final TransListItem data) {
        if ("1".equals(data.isSetMenu)) {
            final List<SetMenuDataEntity> setMenu = data.setMenu;
            for (int i = 0; i < setMenu.size(); i++) {
                for (int j = 0; j < goods.size(); j++) {
                    if (setMenu.get(i).goodsUniqid.equals(goods.get(j).id) && "1".equals(goods.get(j).popUpFlag)) {
                        myChooseFoodAdapter.addSetMenuGoodsList(goods.get(j));
                    }
                }
            }
        }
    }

    /**
     * Service-charge rounding format chosen in onCreate from round_precision; it is null until
     * onCreate has run.
     */
    DecimalFormat payFormat;

    private void queryMemberLevel() {
        // Reads member levels from cache only. Empty or "[]" leaves mMemberLevelList as it was,
        // and updateDiscount then treats every level as not found.
        String memberLevels = CacheUtils.getStringData("member_level", "");
        if (TextUtils.isEmpty(memberLevels) || "[]".equals(memberLevels)) return;
        mMemberLevelList = GsonManager.getInstance().fromJson(memberLevels, new TypeToken<List<MemberLevelItem>>() {
        }.getType());
    }

    /**
     * 提交已选菜品并下单
     */
    private void queryMenuList(final String orderType, final String tableNum) {
        // Returns quietly when no items are chosen or orderType is empty. With zero-stock sale on,
        // no stock is held: business mode "1" totals the items locally and goes to queryPayType,
        // and other modes create a post-paid order. With it off, createHoldOrder runs first and
        // its result takes the same two routes.
        if (myChooseFoodAdapter == null || myChooseFoodAdapter.getCount() <= 0 || orderType.equals(""))
            return;
        if ("1".equals(CacheUtils.getStringData("is_zero_stock_sale", "0"))) {
            if ("1".equals(CacheUtils.getStringData("business_mode", "1"))) {
                List<TransListItem> totalList = myChooseFoodAdapter.getData();
                List<CreateHoldOrderItem> list = new ArrayList<>();
                double orderPayAmount = 0.0;
                for (int i = 0; i < totalList.size(); i++) {
                    TransListItem data = totalList.get(i);
                    String bagCost;
                    double payAmount;
                    // Order type "6" adds the per-unit bag cost. Example: price 10.00, bag 0.50,
                    // quantity 2 gives bag "1.00" and pay 21.00; any other type pays 20.00 with
                    // bag "0.00".
                    if (orderType.equals("6")) {
                        bagCost = df.format(ArithUtils.mul(Double.parseDouble(data.bagCost), Double.parseDouble(data.quantity)));
                        payAmount = ArithUtils.mul(ArithUtils.add(Double.parseDouble(data.discountedPrice), Double.parseDouble(data.bagCost)), Double.parseDouble(data.quantity));
                    } else {
                        payAmount = ArithUtils.mul(Double.parseDouble(data.discountedPrice), Double.parseDouble(data.quantity));
                        bagCost = "0.00";
                    }
                    // Summed as a plain double and formatted to two decimals only once, when the
                    // entity is built.
                    orderPayAmount += payAmount;
                    list.add(new CreateHoldOrderItem.Builder()
                            .detailId("")
                            .goodsName(data.goodsName)
                            .quantity(data.quantity)
                            .bagCost(bagCost)
                            .originalAmount(df.format(ArithUtils.mul(Double.parseDouble(data.originalPrice), Double.parseDouble(data.quantity))))
                            .discountedAmount(df.format(ArithUtils.mul(Double.parseDouble(data.discountedPrice), Double.parseDouble(data.quantity))))
                            .discountRate(data.discountRate)
                            .isDiscountable(data.isDiscountable)
                            .payAmount(df.format(payAmount))
                            .build());
                }
                queryPayType(
                        new CreateHoldOrderEntity.Builder()
                                .orderPayAmount(df.format(orderPayAmount))
                                .goods(list)
                                .build(),
                        orderType, tableNum
                );
            } else {
                // Uses the table's guest count when jumpFoodData is set, and otherwise the field.
                createPostPayOrder("", UserCenter.getEmployeeName(), jumpFoodData == null ? consumersNumber : jumpFoodData.consumersNum, orderType, tableNum);
            }
        } else {
            // The chosen items go to the server as Base64 of the adapter's JSON; Base64.DEFAULT
            // inserts line breaks into long output.
            String goodsData = Base64.encodeToString(myChooseFoodAdapter.getMyFoodJson(isWaitCall).getBytes(), Base64.DEFAULT);
            NetManager.getNetService()
                    .createHoldOrder(orderType, "", goodsData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new EasyPaySubscriber<CreateHoldOrderEntity>(null) {
                        @Override
                        protected void onFail(String errCode, String msg, Object errObj) {
                            MyToast.makeText(msg);
                        }

                        @Override
                        protected void onSuccess(CreateHoldOrderEntity entity) {
                            if ("1".equals(CacheUtils.getStringData("business_mode", "1"))) {
                                queryPayType(entity, orderType, tableNum);
                            } else {
                                createPostPayOrder("", UserCenter.getEmployeeName(), jumpFoodData == null ? consumersNumber : jumpFoodData.consumersNum, orderType, tableNum);
                            }
                        }
                    });
        }
    }

    /**
     * 查询支付方式
     */
    public void queryPayType(final CreateHoldOrderEntity entity, final String orderType, final String tableNum) {
        // Parses the cached payment types into mPayTypeEntity, which createOrder and later scanPay
        // depend on. A guest count of "0" is sent as "1", and this path ignores jumpFoodData's
        // count.
        String paymentType = CacheUtils.getStringData("payment_type", "");
        mPayTypeEntity = GsonManager.getInstance().fromJson(paymentType, PaymentTypeEntity.class);
        String employeeName = UserCenter.getEmployeeName();
        MyLog.iModule("consumersNum" + consumersNumber);
        if (consumersNumber.equals("0"))
            consumersNumber = "1";
        createOrder(mPayTypeEntity, "", employeeName, consumersNumber, orderType, tableNum, entity);
    }

    /**
     * 生成订单
     */
    private void createOrder(final PaymentTypeEntity payTypeEntity, final String shoppingId, final String employeeName, String consumersNum, final String orderType,
                             final String tableNum, final CreateHoldOrderEntity entity) {
        // Strips a leading "| -" from the shown reduction. Example: "| -5.00" becomes "5.00"; any
        // other text is sent as it is, and an empty field sends an empty reduction.
        String reduceAmountTemp = tv_choose_food_reduce_amount.getText().toString();
        if (reduceAmountTemp.length() >= 3 && "| -".equals(reduceAmountTemp.substring(0, 3))) {
            reduceAmountTemp = tv_choose_food_reduce_amount.getText().toString().substring(3);
        } else {
            reduceAmountTemp = tv_choose_food_reduce_amount.getText().toString();
        }
        final String reduceAmount = reduceAmountTemp;
        String remarkListString = "";
        if (remarkGvAdapter != null) {
            remarkListString = remarkGvAdapter.getRemarkNameList();
        }
        String businessMode = CacheUtils.getStringData("business_mode", "");
        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        String labelCharsPerLine = CacheUtils.getStringData("label_chars_per_line", "24");
        String goodsData = Base64.encodeToString(myChooseFoodAdapter.getMyFoodJson(isWaitCall).getBytes(), Base64.DEFAULT);
        BehaviorSubject<Object> subject = BehaviorSubject.create();
        // 不是外卖时，计算服务费
        mServiceCharge = 0.0;
        if (!"6".equals(mOrderType)) {
            mServiceChargeRate = Double.parseDouble(CacheUtils.getStringData("service_charge_rate", "0"));
            if (mServiceChargeRate > 0) {
                mServiceCharge = Double.parseDouble(payFormat.format(ArithUtils.mul(Double.parseDouble(myChooseFoodAdapter.getTotalAmount()), mServiceChargeRate)) + fillZero);
            }
        }
        final String totalServiceCharge = df.format(mServiceCharge);
        // The rate is sent only when a charge was actually computed; otherwise "0.00" goes out
        // even if a rate is configured.
        final String totalServiceChargeRate = mServiceCharge != 0.0 ? df.format(mServiceChargeRate) : "0.00";
        NetManager.getNetService().createOrder(orderType, goodsData, shoppingId, tableNum,
                employeeName, consumersNum, reduceAmount, remarkListString, businessMode, "1", "", paperSupport, labelCharsPerLine, mMemberId,
                mMemberName, totalServiceCharge, totalServiceChargeRate, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(subject))
                .subscribe(new EasyPaySubscriber<OrderEntity>(null) {
                    @Override
                    protected void onFail(String errCode, String msg, Object errObj) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(final OrderEntity data) {
                        // The dialog's discounted amount adds the reduction back onto the server's
                        // pay amount. Example: pay 95.00 with reduction 5.00 shows 100.00, while
                        // orderPayAmount keeps 95.00.
                        String payAmount = data.payAmount;
                        if (!"".equals(reduceAmount)) {
                            payAmount = df.format(ArithUtils.add(Double.parseDouble(payAmount), Double.parseDouble(reduceAmount)));
                        }
                        entity.orderDiscountedAmount = payAmount;
                        entity.orderPayAmount = data.payAmount;
                        entity.orderNo = data.shoppingId;
                        entity.prepayId = data.prepayId;
                        entity.serviceCharge = totalServiceCharge;
                        // 副屏模式下仅有一种MBCARD支付方式时直接调起TPay支付
                        if ("1".equals(CacheUtils.getStringData("is_presenter_mode", "0")) && payTypeEntity.paymentData.size() == 1 &&
                                payTypeEntity.paymentData.get(0).pmtTag.length() >= 6 &&
                                "MBCARD".equals(payTypeEntity.paymentData.get(0).pmtTag.substring(0, 6).toUpperCase())) {
                            // This path needs exactly one payment method whose tag starts with
                            // MBCARD in any letter case; the length check runs before substring(0,
                            // 6). The notice is shown and then hidden in this same callback, once
                            // TPay has been started.
                            tv_dialog_msg.setText(R.string.pay_paying_wait);
                            ll_single_dialog.setVisibility(View.VISIBLE);
                            PaymentData payData = payTypeEntity.paymentData.get(0);
                            List<PaymentListService> paymentList = new ArrayList<>();
                            paymentList.add(new PaymentListService.Builder()
                                    .payType(payData.payType)
                                    .payName(payData.payName)
                                    .pmtTag(payData.pmtTag)
                                    .amount(data.payAmount)
                                    .change("0")
                                    .buyerUid("")
                                    .build());
                            String paidData = GsonManager.getInstance().toJson(paymentList);
                            // Payment details travel as extras on the activity's launching Intent.
                            // This TPay path sets request_source 4114, the same value as the
                            // dialog's TPay path.
                            Intent intent = mActivity.getIntent();
                            intent.putExtra("paid_data", paidData);
                            intent.putExtra("shoppingId", data.shoppingId);
                            intent.putExtra("prepay_id", data.prepayId);
                            intent.putExtra("pay_source", "1");
                            intent.putExtra("request_source", 4114);
                            // 调用TPay支付
                            TPay.getInstance().setActivity(mActivity);
                            TPay.getInstance().belritraPay(data.shoppingId, data.prepayId, data.payAmount, payData.pmtTag);
                            ll_single_dialog.setVisibility(View.GONE);
                            return;
                        }
                        // Otherwise the payment dialog takes over. Each payment callback pays
                        // straight away when inputAmount equals 1; for any other value it first
                        // calls editOrder, pays only if that succeeds, and returns held stock if
                        // it fails.
                        CreateOrderDialog orderDialog = new CreateOrderDialog(mActivity);
                        orderDialog.builder()
                                .setData(entity, payTypeEntity.paymentData, myChooseFoodAdapter.getTotalNum())
                                .setGoodsData(FragmentDisplay.this.goodsData)
                                .setOnOkClickListener(new CreateOrderDialog.OnOkClickListener() {
                                    @Override
                                    public void onPayCash(final String paidData, final String inputAmount, final CreateHoldOrderEntity entity) {
                                        // Double.valueOf unboxes for this comparison, so "1",
                                        // "1.0" and "1.00" all take the direct path.
                                        if (Double.valueOf(inputAmount) == 1) {
                                            // 现金整单支付
                                            cashPay(paidData, data.shoppingId, data.prepayId);
                                        } else {
                                            String employeeName = UserCenter.getEmployeeName();
                                            String isMember = mIsMember ? "1" : "0";
                                            NetManager.getNetService()
                                                    .editOrder("0", data.shoppingId, inputAmount, entity.orderPayAmount, "", employeeName, isMember)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(null) {
                                                        @Override
                                                        protected void onFail(String errCode, String msg, Object errObj) {
                                                            returnTempStock(data.shoppingId);
                                                            MyToast.makeText(msg);
                                                        }

                                                        @Override
                                                        protected void onSuccess(BaseResponseEntity entity) {
                                                            cashPay(paidData, data.shoppingId, data.prepayId);
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onPayScan(final String scanInfo, final String inputAmount, final CreateHoldOrderEntity entity, final String paidData,
                                                          final String pmtTag, final String payableAmount) {
                                        if (Double.valueOf(inputAmount) == 1) {
                                            scanPay(data.shoppingId, scanInfo, paidData, data.prepayId, pmtTag, payableAmount);
                                        } else {
                                            String employeeName = UserCenter.getEmployeeName();
                                            String isMember = mIsMember ? "1" : "0";
                                            NetManager.getNetService()
                                                    .editOrder("0", data.shoppingId, inputAmount, entity.orderPayAmount, "", employeeName, isMember)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(null) {
                                                        @Override
                                                        protected void onFail(String errCode, String msg, Object errObj) {
                                                            returnTempStock(data.shoppingId);
                                                            MyToast.makeText(msg);
                                                        }

                                                        @Override
                                                        protected void onSuccess(BaseResponseEntity entity) {
                                                            scanPay(data.shoppingId, scanInfo, paidData, data.prepayId, pmtTag, payableAmount);
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onPayPostPaid(final PaymentData paymentData, final String inputAmount,
                                                              final CreateHoldOrderEntity entity, String type) {
                                        if (Double.valueOf(inputAmount) == 1) {
                                            confirmPostPaid(data.shoppingId, data.prepayId); // 消费后支付只用确认接口即可
                                        } else {
                                            String employeeName = UserCenter.getEmployeeName();
                                            String isMember = mIsMember ? "1" : "0";
                                            NetManager.getNetService()
                                                    .editOrder("0", data.shoppingId, inputAmount, entity.orderPayAmount, "", employeeName, isMember)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(null) {
                                                        @Override
                                                        protected void onFail(String errCode, String msg, Object errObj) {
                                                            returnTempStock(data.shoppingId);
                                                            MyToast.makeText(msg);
                                                        }

                                                        @Override
                                                        protected void onSuccess(BaseResponseEntity entity) {
                                                            confirmPostPaid(data.shoppingId, data.prepayId);
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onPayBelriTra(final String paidData, final String inputAmount, final CreateHoldOrderEntity entity, final PaymentData paymentData, String type) {
                                        Intent intent = mActivity.getIntent();
                                        intent.putExtra("paid_data", paidData);
                                        intent.putExtra("shoppingId", data.shoppingId);
                                        intent.putExtra("prepay_id", data.prepayId);
                                        intent.putExtra("pay_source", "1");
                                        // The BelritraPay path tags the intent with a different
                                        // request_source from the TPay paths. Whatever reads the
                                        // result relies on that value, so keep it matched to the
                                        // payment library called below.
                                        intent.putExtra("request_source", 4113);
                                        if (Double.valueOf(inputAmount) == 1) {
                                            // 调用TlinxPay收款
                                            BelritraPay.getInstance().setActivity(mActivity);
                                            BelritraPay.getInstance().belritraPay(data.shoppingId, data.prepayId, paymentData.amount, shoppingItems);
                                        } else {
                                            String employeeName = UserCenter.getEmployeeName();
                                            String isMember = mIsMember ? "1" : "0";
                                            NetManager.getNetService()
                                                    .editOrder("0", data.shoppingId, inputAmount, entity.orderPayAmount, "", employeeName, isMember)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(null) {
                                                        @Override
                                                        protected void onFail(String errCode, String msg, Object errObj) {
                                                            returnTempStock(data.shoppingId);
                                                            MyToast.makeText(msg);
                                                        }

                                                        @Override
                                                        protected void onSuccess(BaseResponseEntity entity) {
                                                            BelritraPay.getInstance().setActivity(mActivity);
                                                            BelritraPay.getInstance().belritraPay(data.shoppingId, data.prepayId, paymentData.amount, shoppingItems);
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onPayTaotaogu(final String paidData, final String inputAmount, final CreateHoldOrderEntity entity, final PaymentData paymentData, String type) {
                                        Intent intent = mActivity.getIntent();
                                        intent.putExtra("paid_data", paidData);
                                        intent.putExtra("shoppingId", data.shoppingId);
                                        intent.putExtra("prepay_id", data.prepayId);
                                        intent.putExtra("pay_source", "1");
                                        intent.putExtra("request_source", 4114);
                                        if (Double.valueOf(inputAmount) == 1) {
                                            // 调用TPay收款
                                            TPay.getInstance().setActivity(mActivity);
                                            TPay.getInstance().belritraPay(data.shoppingId, data.prepayId, paymentData.amount, paymentData.pmtTag);
                                        } else {
                                            String employeeName = UserCenter.getEmployeeName();
                                            String isMember = mIsMember ? "1" : "0";
                                            NetManager.getNetService()
                                                    .editOrder("0", data.shoppingId, inputAmount, entity.orderPayAmount, "", employeeName, isMember)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(null) {
                                                        @Override
                                                        protected void onFail(String errCode, String msg, Object errObj) {
                                                            returnTempStock(data.shoppingId);
                                                            MyToast.makeText(msg);
                                                        }

                                                        @Override
                                                        protected void onSuccess(BaseResponseEntity entity) {
                                                            TPay.getInstance().setActivity(mActivity);
                                                            TPay.getInstance().belritraPay(data.shoppingId, data.prepayId, paymentData.amount, paymentData.pmtTag);
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onAlipaySmilePay(ScanPayEntity entity) {
                                        // Only payStatus "804" takes the success path. Any other
                                        // status returns the held stock, shows the server's
                                        // message and restarts scanning.
                                        if ("804".equals(entity.payStatus)) {
                                            goToPayResult(StringUtil.getString(R.string.pay_success), StringUtil.getString(R.string.pay_success_have_a_good_date));
                                            // 查询打印内容并打印
                                            queryPrintContent(data.shoppingId, data.prepayId, false, false);
                                        } else {
                                            returnTempStock(data.shoppingId);
                                            MyToast.makeText(entity.statusMsg);
                                            // 重新开始扫码
                                            restartScan();
                                        }
                                    }
                                })
                                .setOnMyCancelListener(new CreateOrderDialog.OnMyCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        // Closing the dialog without paying releases the stock
                                        // held for this order.
                                        MyLog.iModule("FoodFragment支付取消了");
                                        returnTempStock(data.shoppingId);
                                    }
                                })
                                .show();
                    }
                });
    }

    /**
     * 返还临时库存
     *
     * @param shoppingId 订单号
     */
    private void returnTempStock(final String shoppingId) {
        // 开启零库存的不作任何操作
        if ("1".equals(CacheUtils.getStringData("is_zero_stock_sale", "0"))) {
            return;
        }
        // Fire and forget: a failure only shows a toast, and the caller's flow has already moved
        // on.
        NetManager.getNetService()
                .returnTempStock(shoppingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(null) {
                    @Override
                    protected void onFail(String errCode, String msg, Object errObj) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponseEntity data) {
                        MyLog.iModule("取消锁定库存成功了");
                    }
                });
    }

    /**
     * 后付款生成订单
     */
    private void createPostPayOrder(String shoppingId, String employeeName, String consumersNum, String orderType, String tableNum) {
        // Strips the reduction prefix the same way as createOrder, but sends "0.00" for both
        // service charge fields and "2" where createOrder sends "1". A successful order goes
        // straight to confirmPostPaid.
        String reduceAmountTemp = tv_choose_food_reduce_amount.getText().toString();
        if (reduceAmountTemp.length() >= 3 && "| -".equals(reduceAmountTemp.substring(0, 3))) {
            reduceAmountTemp = tv_choose_food_reduce_amount.getText().toString().substring(3);
        } else {
            reduceAmountTemp = tv_choose_food_reduce_amount.getText().toString();
        }
        String remarkListString = "";
        if (remarkGvAdapter != null) {
            remarkListString = remarkGvAdapter.getRemarkNameList();
        }
        String businessMode = CacheUtils.getStringData("business_mode", "");
        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        String labelCharsPerLine = CacheUtils.getStringData("label_chars_per_line", "24");
        String goodsData = Base64.encodeToString(myChooseFoodAdapter.getMyFoodJson(isWaitCall).getBytes(), Base64.DEFAULT);
        NetManager.getNetService().createOrder(orderType, goodsData, shoppingId, tableNum, employeeName,
                consumersNum, reduceAmountTemp, remarkListString, businessMode, "2", "", paperSupport, labelCharsPerLine, mMemberId,
                mMemberName, "0.00", "0.00", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasyPaySubscriber<OrderEntity>(null) {
                    @Override
                    protected void onFail(String errCode, String msg, Object errObj) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(OrderEntity data) {
                        confirmPostPaid(data.shoppingId, data.prepayId);
                    }
                });
    }

    /**
     * 起单并现金支付
     *
     * @param paidData   支付流水参数
     * @param shoppingId 订单号
     * @param prepayId   流水号
     */
    private void cashPay(String paidData, final String shoppingId, final String prepayId) {
        String employeeName = UserCenter.getEmployeeName();
        // On success it shows the result and prints with the cash-drawer flag on; on failure it
        // returns the held stock.
        NetManager.getNetService()
                .merchantConfirmPay(shoppingId, paidData, employeeName, prepayId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasyPaySubscriber<MerchantConfirmPayEntity>(null) {
                    @Override
                    protected void onFail(String errCode, String msg, Object errObj) {
                        returnTempStock(shoppingId);
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(MerchantConfirmPayEntity entity) {
                        MyLog.iModule("支付成功");
                        goToPayResult(StringUtil.getString(R.string.pay_success), StringUtil.getString(R.string.pay_success_have_a_good_date));
                        // 查询打印内容并打印，开钱柜
                        queryPrintContent(shoppingId, prepayId, false, true);
                    }
                });
    }

    /**
     * 条码/二维码支付
     */
    private void scanPay(final String shoppingId, String scanInfo, String paidData, final String prepayId, final String pmtTag, final String payableAmount) {
        String employeeName = UserCenter.getEmployeeName();
        // Looks up the pay name in mPayTypeEntity by exact pmtTag match; an empty tag or no match
        // sends an empty name.
        String payName = "";
        if (!"".equals(pmtTag)) {
            List<PaymentData> paymentData = mPayTypeEntity.paymentData;
            for (int i = 0; i < paymentData.size(); i++) {
                if (pmtTag.equals(paymentData.get(i).pmtTag)) {
                    payName = paymentData.get(i).payName;
                    break;
                }
            }
        }
        NetManager.getNetService()
                .codePay(shoppingId, scanInfo, paidData, employeeName, prepayId, pmtTag, payName, "2", payableAmount, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasyPaySubscriber<ScanPayEntity>(null) {
                    @Override
                    protected void onFail(String errCode, String msg, Object errObj) {
                        // A request failure is handled like an unpaid status: the stock is
                        // returned, the message is shown and scanning restarts.
                        returnTempStock(shoppingId);
                        MyToast.makeText(msg);
                        restartScan();
                    }

                    @Override
                    protected void onSuccess(ScanPayEntity entity) {
                        if ("804".equals(entity.payStatus)) {
                            goToPayResult(StringUtil.getString(R.string.pay_success), StringUtil.getString(R.string.pay_success_have_a_good_date));
                            // 查询打印内容并打印
                            queryPrintContent(shoppingId, prepayId, false, false);
                        } else {
                            returnTempStock(shoppingId);
                            MyToast.makeText(entity.statusMsg);
                            // 重新开始扫码
                            restartScan();
                        }
                    }
                });
    }

    /**
     * 后付款
     *
     * @param shoppingId 订单号
     */
    private void confirmPostPaid(final String shoppingId, final String prepayId) {
        // On success it shows a toast. For intFrom 2 it also shows a notice and posts a
        // self-tagged PaySuccessEvent after 1 s, whose handler hides the notice 5 s later. It then
        // prints with isPostPaid set.
        NetManager.getNetService()
                .merchantConfirmPostpaidOrder(shoppingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(null) {
                    @Override
                    protected void onFail(String errCode, String msg, Object errObj) {
                        returnTempStock(shoppingId);
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponseEntity entity) {
                        MyToast.makeText(R.string.apply_pay_after_consuming_success);
                        if (intFrom == 2) {
                            tv_dialog_msg.setText(R.string.apply_pay_after_consuming_success);
                            ll_single_dialog.setVisibility(View.VISIBLE);
                            delayHandler.postDelayed(new Runnable() {
                                public void run() {
                                    EventBus.getDefault().post(new PaySuccessEvent("FragmentDisplay", "success"));
                                }
                            }, 1000);
                        }
                        // 查询打印内容并打印
                        queryPrintContent(shoppingId, prepayId, true, false);
                    }
                });
    }

    /**
     * 获取打印内容
     */
    private void queryPrintContent(final String shoppingId, final String prepayId, final boolean isPostPaid, final boolean isOpenDrawer) {
        // isOpenDrawer is passed to the printer unchanged, and the cook-print results are ignored;
        // for post-paid orders the reset follows the print push.
        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        String labelCharsPerLine = CacheUtils.getStringData("label_chars_per_line", "24");
        NetManager.getNetService()
                .queryPrintContent(shoppingId, prepayId, "", paperSupport, labelCharsPerLine)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasyPaySubscriber<PrintContentEntity>(null) {
                    @Override
                    protected void onFail(String errCode, String msg, Object errObj) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(PrintContentEntity data) {
                        PrintManager.getInstance().printServicePush(data, isOpenDrawer, new PrintManager.OnCookPrintListener() {
                            @Override
                            public void onCookFailed(String msg) {
                            }

                            @Override
                            public void onCookSuccess() {
                            }
                        });
                        if (isPostPaid) {
                            goToPayResult(StringUtil.getString(R.string.apply_pay_after_consuming_success), StringUtil.getString(R.string.pay_after_consuming_notice));
                        }
                    }
                });
    }

    /**
     * Resets for the next order: clears items (with the echo), the member, the reduction and the
     * guest count, restamps the time, and reloads goods with jump true so stock changes refresh in
     * place when the categories are unchanged.
     */
    private void goToPayResult(String msg, String ext) {
        MyToast.makeText(msg + "\n" + ext);
        clearChose();
        // 会员信息清空
        mDiscountRate = 0.0;
        mIsMember = false;
        mMemberId = "0";
        mMemberName = "";
        tv_member_level.setVisibility(View.GONE);
        tv_choose_food_reduce_amount.setText("0.00");
        tv_choose_food_reduce_amount.setText("0.00");
        tv_choose_food_reduce_amount.setVisibility(View.GONE);
        // For intFrom 2 the notice stays up; the delayed PaySuccessEvent from confirmPostPaid
        // hides it.
        if (intFrom == 1) {
            ll_single_dialog.setVisibility(View.GONE);
        }
        consumersNumber = "0";
        updateTime();
        queryGoodsList(true);
    }

    // 查询商品信息
    private void queryGoodsList(final boolean jump) {
        // The cached goods_start_time goes to the server as the sync point for this query.
        startTime = CacheUtils.getStringData("goods_start_time", "0");
        MyLog.iModule("FragmentDisplay查询商品信息,isUpdate->" + jump);
        NetManager.getNetService()
                .queryGoodsList(startTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasyPaySubscriber<GoodsEntity>(null) {
                    @Override
                    protected void onFail(String errCode, String msg, Object errObj) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(GoodsEntity data) {
                        List<GoodsDataEntity> foodList = FormatHelper.formatFoodEntity(data);
                        // Builds the tree fingerprint. Example: top A with children A1 and A2,
                        // then top B, gives "AA1A2B" from their uniqids.
                        StringBuilder categoryString = new StringBuilder();
                        for (int i = 0; i < foodList.size(); i++) {
                            categoryString.append(foodList.get(i).uniqid);
                            if (foodList.get(i).children.size() > 0) {
                                for (int j = 0; j < foodList.get(i).children.size(); j++) {
                                    categoryString.append(foodList.get(i).children.get(j).uniqid);
                                }
                            }
                        }
                        // 分类未变的更新只通知刷新商品数据
                        if (jump && mCategoryString.equals(categoryString.toString())) {
                            EventBus.getDefault().post(new FoodChildUpdateEvent(foodList));
                            startTime = System.currentTimeMillis() / 1000 + "";
                        } else {
                            // Otherwise the new tree is stored. With sync time "0" the tabs are
                            // rebuilt at once. With any other time the sync point is reset to "0"
                            // and the query repeats, so a changed tree always ends in a full
                            // rebuild.
                            mFoodList = foodList;
                            mCategoryString = categoryString.toString();
                            if ("0".equals(startTime)) {
                                if (mFoodList.size() > 0) {
                                    // goods comes from the first top category only.
                                    goods = mFoodList.get(0).goods;
                                }
                                initFragmentViewPager(mFoodList);
                                startTime = System.currentTimeMillis() / 1000 + "";
                            } else {
                                startTime = "0";
                                CacheUtils.cacheStringData("goods_start_time", startTime);
                                queryGoodsList(false);
                            }
                        }
                        // Stores the new sync time in seconds. On the repeat branch this writes
                        // "0" again, and the nested query writes the final value.
                        CacheUtils.cacheStringData("goods_start_time", startTime);
                    }
                });
    }

    // 查询整单备注
    private void queryRemarkList() {
        NetManager.getNetService()
                .queryRemarkList("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasyPaySubscriber<RemarkEntity>(null) {
                    @Override
                    protected void onFail(String errCode, String msg, Object errObj) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(RemarkEntity entity) {
                        // Keeps the bill remarks in memory and caches both remark lists, so later
                        // starts read them without a request.
                        billRemarkList = entity.billRemark;
                        CacheUtils.cacheStringData("bill_remark_list", GsonManager.getInstance().toJson(entity.billRemark));
                        CacheUtils.cacheStringData("shop_remark_list", GsonManager.getInstance().toJson(entity.shopRemark));
                    }
                });
    }

    // 更新时间
    private void updateTime() {
        // The start time is the current moment; the table number is appended only when
        // jumpFoodData is set.
        if (jumpFoodData == null) {
            tv_choose_food_time.setText(StringUtil.getString(R.string.start_time_colon) + TimeUtils.stampToDateNoS(System.currentTimeMillis()));
        } else {
            tv_choose_food_time.setText(StringUtil.getString(R.string.start_time_colon)
                    + TimeUtils.stampToDateNoS(System.currentTimeMillis())
                    + "  " + StringUtil.getString(R.string.table_no_colon) + jumpFoodData.tableNum);
        }
    }

    // 查询开关标识
    private void queryFlag(final QueryFlagListener queryFlagListener) {
        // Asks for four flags in one comma-joined key list and caches three of them;
        // frontDeskTableFlag is kept in memory only. A failure is silent and never calls the
        // listener.
        NetManager.getNetService()
                .queryInfo("pay_type_list,front_desk_table_flag,is_show_hold,is_discount_gone")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasyPaySubscriber<InfoEntity>(null) {
                    @Override
                    protected void onFail(String errCode, String msg, Object errObj) {
                    }

                    @Override
                    protected void onSuccess(InfoEntity entity) {
                        payTypeList = entity.payTypeList;
                        frontDeskTableFlag = entity.frontDeskTableFlag;
                        CacheUtils.cacheStringData("pay_type_list", entity.payTypeList);
                        isShowHold = entity.isShowHold;
                        CacheUtils.cacheStringData("is_show_hold", entity.isShowHold);
                        isDiscountGone = entity.isDiscountGone;
                        CacheUtils.cacheStringData("is_discount_gone", entity.isDiscountGone);
                        queryFlagListener.onComplete();
                        MyLog.iModule("queryFlag完成");
                    }
                });
    }

    private void buildChooseGoods(HoldOrderEntity entity) {
        List<HoldOrderItem> list = entity.data;
        List<TransListItem> transListItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HoldOrderItem data = list.get(i);
            int position = findGoodsPosition(data.goodsUniqid);
            transListItems.add(new TransListItem.Builder()
                    .detailId(data.goodsId)
                    .goodsId(data.goodsId)
                    .goodsUniqid(data.goodsUniqid)
                    .goodsName(data.goodsName)
                    .originalPrice(data.originalPrice)
                    .discountedPrice(data.discountedPrice)
                    .payPrice(data.discountedPrice)
                    .quantity(FormatUtils.formatDouble(Double.parseDouble(data.quantity)))
                    .bagCost(position == -1 ? "0" : goods.get(position).bagCost)
                    .inputFlag(position == -1 ? "2" : goods.get(position).inputFlag)
                    .cancelFlag("1")
                    .remarkId("")
                    .remarkList(TextUtils.isEmpty(data.remarkList) ? "" : data.remarkList)
                    .specUniqid(data.specUniqid)
                    .specTitle(TextUtils.isEmpty(data.specTitle) ? "" : data.specTitle)
                    .stock(position == -1 ? data.quantity : goods.get(position).stock)
                    .intFrom(intFrom)
                    .goodsCode(position == -1 ? "" : goods.get(position).goodsCode)
                    .unitName(position == -1 ? "pcs" : goods.get(position).unitName)
                    .discountRate(data.discountRate)
                    .amount(df.format(ArithUtils.mul(Double.parseDouble(data.discountedPrice), Double.parseDouble(data.quantity))))
                    .isSetMenu(position == -1 ? "0" : goods.get(position).isSetMenu)
                    .isRulingPrice(position == -1 ? "0" : goods.get(position).isRulingPrice)
                    .isDiscountable(position == -1 ? "1" : goods.get(position).isDiscountable)
                    .setMenu(position == -1 ? new ArrayList<SetMenuDataEntity>() : goods.get(position).setMenu)
                    .build());
        }
        if (myChooseFoodAdapter == null) {
            myChooseFoodAdapter = new MyChooseFoodAdapter(getContext(), transListItems, "FragmentDisplay");
            lv_choose_food_list.setAdapter(myChooseFoodAdapter);
            // 接口-加减操作记录菜品所在位置
            myChooseFoodAdapter.setOnAddSubClickListener(new MyChooseFoodAdapter.OnAddSubClickListener() {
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
                }
            });
            myChooseFoodAdapter.setOnEditListener(new MyChooseFoodAdapter.OnEditListener() {
                @Override
                public void onEditing(int position) {
                    mPosition = position;
                    // 编辑修改数量时，打开键盘显示
                    isEditingNum = true;
                    ll_kbv.setVisibility(View.VISIBLE);
                }

                @Override
                public void onChanged() {
                    if (myChooseFoodAdapter != null && myChooseFoodAdapter.getCount() <= 0) {
                        clearChose();
                        return;
                    }
                    updateNumAndPrice();
                    EventBus.getDefault().post(new ChooseFoodUpdateEvent("FragmentDisplay", myChooseFoodAdapter.getData(), "onChanged"));
                }
            });
        } else {
            myChooseFoodAdapter.setTimeItemData(transListItems);
            EventBus.getDefault().post(new ChooseFoodUpdateEvent("FragmentDisplay", myChooseFoodAdapter.getData(), "onSetTimeItemData"));
        }
        updateNumAndPrice();
    }

    // 寻找商品，判断商品的位置
    private int findGoodsPosition(String uniqid) {
        for (int i = 0; i < goods.size(); i++) {
            if (uniqid.equals(goods.get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    private void removeHoldOrder(String ordersheetId) {
        NetManager.getNetService()
                .holdOrderService("3", ordersheetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasyPaySubscriber<HoldOrderEntity>(null) {
                    @Override
                    protected void onFail(String errCode, String msg, Object errObj) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(HoldOrderEntity data) {
                    }
                });
    }

    // 更新已选统计数量与金额
    public void updateNumAndPrice() {
        // Needs the chosen-item adapter to exist. An empty list shows zeros. With zero-stock sale
        // on, totals are computed locally; otherwise the server calculates the amount, and the
        // adapter keeps its pending change with apply() on success or undoes it with goBack() on
        // failure.
        if (CollectionUtil.isEmpty(myChooseFoodAdapter.getData())) {
            tv_choose_food_amount.setText("0.00");
            tv_choose_food_num.setText("0");
            return;
        }
        if ("1".equals(CacheUtils.getStringData("is_zero_stock_sale", "0"))) {
            tv_choose_food_amount.setText(df.format(Double.parseDouble(myChooseFoodAdapter.getTotalAmount())));
            tv_choose_food_num.setText(FormatUtils.formatDouble(myChooseFoodAdapter.getTotalNum()));
            return;
        }
        String tempGoodsData = Base64.encodeToString(myChooseFoodAdapter.getMyFoodJson(isWaitCall).getBytes(), Base64.DEFAULT);
        NetManager.getNetService()
                .calculate("2", tempGoodsData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasyPaySubscriber<CalculateEntity>(null) {
                    @Override
                    protected void onFail(String errCode, String msg, Object errObj) {
                        if (myChooseFoodAdapter != null) {
                            myChooseFoodAdapter.goBack();
                        }
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(CalculateEntity entity) {
                        // The amount is the server's actualAmount, which can differ from the
                        // adapter's own total; the count comes from the adapter.
                        tv_choose_food_amount.setText(entity.actualAmount);
                        tv_choose_food_num.setText(FormatUtils.formatDouble(Double.parseDouble(myChooseFoodAdapter.getTotalNum())));
                        myChooseFoodAdapter.apply();
                    }
                });
    }

    private void initGoodsList() {
        // Loads goods from the goods_list cache when a sync time exists, and otherwise queries the
        // server. It builds the same fingerprint as queryGoodsList so a later refresh can compare
        // against it.
        if (MyApplication.getInstants().getState() >= 3) {
            return;
        }
        startTime = CacheUtils.getStringData("goods_start_time", "0");
        if ("0".equals(startTime)) {
            queryGoodsList(false);
        } else {
            String goodsList = CacheUtils.getStringData("goods_list", "");
            if ("".equals(goodsList)) {
                queryGoodsList(false);
            } else {
                if (TextUtils.isEmpty(goodsList) || "[]".equals(goodsList)) {
                    queryGoodsList(false);
                    return;
                }
                mFoodList = GsonManager.getInstance().fromJson(goodsList, new TypeToken<List<GoodsDataEntity>>() {
                }.getType());
                StringBuilder categoryString = new StringBuilder();
                for (int i = 0; i < mFoodList.size(); i++) {
                    categoryString.append(mFoodList.get(i).uniqid);
                    if (mFoodList.get(i).children.size() > 0) {
                        for (int j = 0; j < mFoodList.get(i).children.size(); j++) {
                            categoryString.append(mFoodList.get(i).children.get(j).uniqid);
                        }
                    }
                }
                mCategoryString = categoryString.toString();
                goods = mFoodList.get(0).goods;
                if (MyApplication.getInstants().getState() < 3) {
                    initFragmentViewPager(mFoodList);
                }
            }
        }
    }

    private FoodFragment.ShowMode getShowMode() {
        // Belritra mode is on when "51" is one of the comma-separated pay types. Example: "1,51,3"
        // matches, while "510" does not.
        String[] strings = payTypeList.split(",");
        for (int i = 0; i < strings.length; i++) {
            if ("51".equals(strings[i])) {
                return FoodFragment.ShowMode.Belritra;
            }
        }
        return FoodFragment.ShowMode.Normal;
    }

    // 更新备注显示
    private void showRemarkList(RemarkListItem data) {
        // Splits comma-separated names and drops the empty pieces. Example: "A,,B," gives A and B.
        // A fresh grid adapter is built each time.
        String[] remarkList = data.remarkList.split(",");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < remarkList.length; i++) {
            if (!"".equals(remarkList[i])) {
                list.add(remarkList[i]);
            }
        }
        remarkGvAdapter = new BillRemarkGvAdapter(getContext(), list, gv_remark);
        gv_remark.setAdapter(remarkGvAdapter);
    }

    // 搜索菜品
    private void showGoodsList(String barCode) {
        // Matches goods whose code starts with the typed text and lists at most five. Example:
        // typing "12" lists the first five codes that start with "12" and stops at the sixth
        // match.
        if (myGoodsListAdapter != null && myGoodsListAdapter.getCount() > 0)
            myGoodsListAdapter.clear();
        int count = 0;
        for (int i = 0; i < goods.size(); i++) {
            // The length check comes first, so substring never runs past the end of a shorter
            // code.
            if (barCode.length() <= goods.get(i).goodsCode.length() && barCode.equals(goods.get(i).goodsCode.substring(0, barCode.length()))) {
                count++;
                if (count > 5) {
                    return;
                }
                GoodsListEntity entity = goods.get(i);
                if (myGoodsListAdapter == null) {
                    List<GoodsListEntity> list = new ArrayList<>();
                    list.add(entity);
                    myGoodsListAdapter = new MyGoodsListAdapter(getContext(), list, true, ScreenManager.getInstance().isVerScreen());
                    myGoodsListAdapter.clear();
                    myGoodsListAdapter.addNewItem(entity);
                    lv_show_goods_list.setAdapter(myGoodsListAdapter);
                    lv_show_goods_list.setOnItemClickListener(this);
                } else {
                    myGoodsListAdapter.addNewItem(entity);
                }
            }
        }
    }

    /**
     * Handles the suggestion list. It picks the tapped goods, closes the panel and empties the
     * field; the empty text then fires the text watcher, which keeps the panel hidden.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        chooseGoods(myGoodsListAdapter.getItem(position));
        ll_goods_list.setVisibility(View.GONE);
        et_choose_food_input_barcode.setText("");
    }

    // 添加动态条目
    private List<Map<String, Object>> getData() {
        // Wraps each label in a map under "txt", the key the function grid's SimpleAdapter binds
        // to R.id.txt_item.
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> map;
        for (int i = 0; i < buttonList.size(); i++) {
            map = new HashMap<>();
            map.put("txt", buttonList.get(i));
            list.add(map);
        }
        return list;
    }

    /**
     * Works like the grid click, but checks only goodsStatus, so set menus are accepted here.
     * Items that need choices open FoodDetailDialog, and the rest go out as a quantity 1 item
     * without goodsCode.
     */
    private void chooseGoods(final GoodsListEntity entity) {
        MyLog.iModule("点击FoodFragment");
        String isZeroStockSale = CacheUtils.getStringData("is_zero_stock_sale", "0");
        if (!"1".equals(entity.goodsStatus)) {
            MyToast.makeText(R.string.this_item_is_sold_out);
            return;
        }
        if ("1".equals(entity.popUpFlag) || "1".equals(entity.inputFlag) || "1".equals(entity.isRulingPrice)) {
            MyLog.iModule("FoodFragment需要弹框" + GsonManager.getInstance().toJson(entity));
            new FoodDetailDialog(getContext())
                    .builder()
                    .setData(entity, intFrom)
                    .setOnOkClickListener(new FoodDetailDialog.OnOkClickListener() {
                        @Override
                        public void onOk(TransListItem data) {
                            EventBus.getDefault().post(data);
                        }
                    })
                    .show();
            return;
        }
        TransListItem transListItem = new TransListItem.Builder()
                .detailId(entity.id)
                .goodsId(entity.id)
                .goodsUniqid(entity.uniqid)
                .goodsName(entity.goodsName)
                .originalPrice(entity.originalPrice)
                .discountedPrice(entity.discountedPrice)
                .memberPrice(entity.memberPrice)
                .payPrice(entity.discountedPrice)
                .quantity("1")
                .bagCost(entity.bagCost)
                .cancelFlag("1")
                .inputFlag(entity.inputFlag)
                .specUniqid(entity.specUniqid)
                .specTitle("")
                .remarkId("")
                .remarkList("")
                .stock(entity.stock)
                .intFrom(intFrom)
                .unitName(entity.unitName)
                .memberDiscType(entity.memberDiscType)
                .discountRate(entity.discountRate)
                .amount(entity.discountedPrice)
                .isSetMenu(entity.isSetMenu)
                .setMenu(entity.setMenu)
                .isRulingPrice(entity.isRulingPrice)
                .isDiscountable(entity.isDiscountable)
                .build();
        EventBus.getDefault().post(transListItem);
    }

    // 根据条码添加，会员码，手机号，桌码
    private void addChooseByCode(final String barCode) {
        // Codes that getCodeType classifies are sent to queryLevel as a member code, phone or
        // table code, with the type number as the query kind. Anything else must match a goods
        // code exactly, and the first match wins.
        final int type = getCodeType(barCode);
        if (type > 0) {
            String memberCode = "";
            String phone = "";
            String tableId = "";
            switch (type) {
                case 1:
                    memberCode = barCode;
                    break;
                case 2:
                    phone = barCode;
                    break;
                case 3:
                    tableId = barCode;
                    break;
            }
            NetManager.getNetService()
                    .queryLevel(String.valueOf(type), memberCode, phone, tableId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new EasyPaySubscriber<MemLevelEntity>(null) {
                        @Override
                        protected void onFail(String errCode, String msg, Object errObj) {
                            MyToast.makeText(msg);
                        }

                        @Override
                        protected void onSuccess(MemLevelEntity entity) {
                            // An empty level means no member was found; the member fields keep
                            // their earlier values.
                            if (!TextUtils.isEmpty(entity.level)) {
                                mIsMember = true;
                                mMemberId = entity.memberId;
                                mMemberName = entity.memberName;
                                et_choose_food_input_barcode.setText("");
                                updateDiscount(entity);
                            } else {
                                MyToast.makeText(R.string.member_not_found);
                            }
                        }
                    });
        } else {
            boolean isFind = false;
            for (int i = 0; i < goods.size(); i++) {
                if (barCode.equals(goods.get(i).goodsCode)) {
                    chooseGoods(goods.get(i));
                    et_choose_food_input_barcode.setText("");
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                MyToast.makeText(StringUtil.getString(R.string.not_find_no_colon) + barCode + StringUtil.getString(R.string.s_item));
            }
        }
    }

    // 更新折扣
    private void updateDiscount(final MemLevelEntity entity) {
        // Looks up the member level's rate. An unknown level keeps rate 0, labels the member by
        // name only and shows an alert. A linked table also gets the member stored on the server.
        // With an item list present, the rate is applied and totals are recomputed 200 ms later.
        boolean isFind = false;
        double discountRate = 0;
        if (mMemberLevelList != null && mMemberLevelList.size() > 0) {
            for (MemberLevelItem item : mMemberLevelList) {
                if (entity.level.equals(item.levelId)) {
                    isFind = true;
                    // The level's discountRate must parse as a double; otherwise
                    // NumberFormatException is thrown.
                    discountRate = Double.parseDouble(item.discountRate);
                    tv_member_level.setText(entity.memberName + " (" + item.levelName + ")");
                    tv_member_level.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        mDiscountRate = discountRate;
        if (!isFind) {
            tv_member_level.setText(StringUtil.getString(R.string.member_colon) + entity.memberName);
            gv_remark.setNumColumns(3);
            tv_member_level.setVisibility(View.VISIBLE);
            showAlert(StringUtil.getString(R.string.member_level_not_found) + entity.level);
        }
        MyLog.iModule("折扣率->" + mDiscountRate);
        if (jumpFoodData != null && !TextUtils.isEmpty(jumpFoodData.tableId)) {
            String employeeName = UserCenter.getEmployeeName();
            NetManager.getNetService()
                    .updateTableMember(jumpFoodData.tableId, jumpFoodData.bookUniqid, entity.memberId, entity.memberName, entity.level, String.valueOf(discountRate), employeeName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(null) {
                        @Override
                        protected void onFail(String errCode, String msg, Object errObj) {
                            MyToast.makeText(msg);
                        }

                        @Override
                        protected void onSuccess(BaseResponseEntity responseEntity) {
                        }
                    });
        }
        if (myChooseFoodAdapter != null) {
            myChooseFoodAdapter.setDiscountRate(discountRate);
            delayHandler.postDelayed(new Runnable() {
                public void run() {
                    // 更新数量与金额
                    updateNumAndPrice();
                }
            }, 200);
        }
    }

    // 0->不正确，1->会员码，2->手机号，3->桌码
    private int getCodeType(String barCode) {
        int type = 0;
        // Checked in order. Eighteen characters starting "31" is a member code even if PhoneUtil
        // would also accept it. The length tests run before substring(0, 2), so short input is
        // never cut. Example: a 10-character code starting "33" that PhoneUtil rejects gives 3.
        if (barCode.length() == 18 && "31".equals(barCode.substring(0, 2))) {
            type = 1; // 会员码
        } else if (PhoneUtil.isPhoneNumber(barCode)) {
            type = 2; // 手机号
        } else if (barCode.length() >= 8 && barCode.length() <= 20 && "33".equals(barCode.substring(0, 2))) {
            type = 3; // 桌码
        }
        return type;
    }

    private void showAlert(int resId) {
        showAlert(StringUtil.getString(resId));
    }

    private void showAlert(String msg) {
        // Dialog with a single OK button; both click callbacks are empty, so OK has no action of
        // its own.
        CommonDialog dialog = new CommonDialog(getContext())
                .builder()
                .setMsg(msg)
                .setLeftBtnText("")
                .setRightBtnText(StringUtil.getString(R.string.ok))
                .setLeftBtnVisibility(View.GONE)
                .setRightBtnVisibility(View.VISIBLE)
                .setOnBtnClick(new CommonDialog.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
        dialog.show();
    }

    // 动态添加一级菜单
    private void initFragmentViewPager(final List<GoodsDataEntity> foodList) {
        // Rebuilds the top tabs from scratch, records each tab's children by index, shows the
        // first category's goods and resets mFragmentPosition to 0. Clearing listeners first
        // leaves only one tab listener.
        if (mTitleList != null) {
            mTitleList.clear();
        }
        if (mCategoryPic != null) {
            mCategoryPic.clear();
        }
        if (mTabLayout != null) {
            mTabLayout.removeAllTabs();
        }
        int size = foodList.size();
        for (int i = 0; i < size; i++) {
            // tab一级菜单添加
            mTitleList.add(foodList.get(i).categoryName);
            mCategoryPic.add(foodList.get(i).categoryPic);
            childrenList.put(i, foodList.get(i).children);
            mTabLayout.addTab(mTabLayout.newTab().setText(foodList.get(i).categoryName));
        }
        setupTabIcons(foodList.size(), mTitleList, mTabLayout, mCategoryPic);
        // 一级商品数据添加
        bindData(size > 0 ? foodList.get(0).goods : new ArrayList<GoodsListEntity>());

        mFragmentPosition = 0;
        mTabLayout.clearOnTabSelectedListeners();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a top tab hands its stored children to handleChildCategory, which
                // picks between the child tab row and the category's own goods.
                int position = tab.getPosition();
                final List<GoodsDataEntity> children = childrenList.get(position);
                handleChildCategory(position, children);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void handleChildCategory(final int parent, final List<GoodsDataEntity> children) {
        // With children, it rebuilds the child tab row, shows the first child's goods and sets
        // mFragmentPosition to (parent + 1) * 100 plus the child index. Example: parent 0, child 2
        // gives 102. Without children, it hides the row and uses the parent index itself.
        if (children.size() > 0) {
            ll_child_category.setVisibility(View.VISIBLE);
            List<String> subTitle = new ArrayList<>();
            List<GoodsDataEntity> subFood = new ArrayList<>();
            List<String> subCategoryPic = new ArrayList<>();
            if (mChildTabLayout != null) {
                // Listeners are cleared before the tabs are removed and added, so the old
                // listener, which holds the previous parent and children, cannot fire for the new
                // tabs.
                mChildTabLayout.clearOnTabSelectedListeners();
                mChildTabLayout.removeAllTabs();
            }
            for (int j = 0; j < children.size(); j++) {
                subTitle.add(children.get(j).categoryName);
                subCategoryPic.add(children.get(j).categoryPic);
                mChildTabLayout.addTab(mChildTabLayout.newTab().setText(children.get(j).categoryName));
            }
            setupTabIcons(children.size(), subTitle, mChildTabLayout, subCategoryPic);
            // 子商品数据添加
            bindData(children.get(0).goods);
            mFragmentPosition = (parent + 1) * 100;
            mChildTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    mFragmentPosition = tab.getPosition() + (parent + 1) * 100;
                    bindData(children.get(tab.getPosition()).goods);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        } else {
            mFragmentPosition = parent;
            // Reads mFoodList, so it must still hold the tree that built the tabs.
            bindData(mFoodList.get(parent).goods);
            ll_child_category.setVisibility(View.GONE);
        }
    }

    private void setupTabIcons(int count, List<String> title, TabLayout tabLayout, List<String> categoryPic) {
        // count must not exceed the number of tabs, because getTabAt returns null past the last
        // one.
        for (int i = 0; i < count; i++) {
            tabLayout.getTabAt(i).setCustomView(getTabView(i, title, categoryPic));
        }
    }

    public View getTabView(int i, List<String> title, List<String> pic) {
        View v;
        // The size class comes from MainScreenManager here; Glide loads the category image URL
        // into the tab and shows the placeholder while loading.
        if (MainScreenManager.getInstance().isMinScreen()) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_mini, null);
        } else {
            v = LayoutInflater.from(getContext()).inflate(R.layout.item_tab, null);
        }
        TextView tv_item_name = v.findViewById(R.id.tv_item_name);
        tv_item_name.setText(title.get(i));
        ImageView iv_item_pic = v.findViewById(R.id.iv_item_pic);
        Glide.with(getContext())
                .load(pic.get(i))
                .placeholder(R.drawable.icon_dunpin)
                .into(iv_item_pic);
        return v;
    }

    @Override
    public void onClick(View v) {
        // The order buttons share boolDelay: the first tap sets it and doDelayed clears it 2 s
        // later, so repeat taps inside that window are ignored. Eat-in sends order type "2",
        // take-out sends "6" only when items exist, and continue uses the table's type and number.
        switch (v.getId()) {
            case R.id.btn_continue_order:
                if (!boolDelay) {
                    boolDelay = true;
                    doDelayed();
                    queryMenuList(jumpFoodData.orderType, jumpFoodData.tableNum);
                }
                break;
            case R.id.btn_eat_room:
                if (!boolDelay) {
                    boolDelay = true;
                    doDelayed();
                    eat("2");
                }
                break;
            case R.id.btn_number_keyboard:
                // 关闭/开启已选菜区域内部键盘
                if (ll_kbv.getVisibility() == View.GONE) {
                    ll_kbv.setVisibility(View.VISIBLE);
                } else {
                    ll_kbv.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_take_out:
                if (!boolDelay) {
                    boolDelay = true;
                    doDelayed();
                    if (myChooseFoodAdapter == null) return;
                    if (myChooseFoodAdapter.getCount() > 0) {
                        eat("6");
                    }
                }
                break;
        }
    }

    private void clearChose() {
        // The no-argument form always echoes the clear to other screens.
        clearChose(true);
    }

    /**
     * Empties the items and bill remarks and zeros the totals. With isSendMessage, a null-data
     * ChooseFoodUpdateEvent follows 500 ms later, which the ChooseFoodUpdateEvent handler reads as
     * clear all.
     */
    private void clearChose(boolean isSendMessage) {
        if (myChooseFoodAdapter != null) {
            myChooseFoodAdapter.clear();
            if (isSendMessage) {
                myHandler.postDelayed(new Runnable() {
                    public void run() {
                        EventBus.getDefault().post(new ChooseFoodUpdateEvent("FragmentDisplay", null, "onClearChose"));
                    }
                }, 500);
            }
            tv_choose_food_num.setText("0");
            tv_choose_food_amount.setText("0.00");
        }
        if (remarkGvAdapter != null) {
            remarkGvAdapter.clear();
        }
    }

    private void eat(String orderType) {
        // Stores the order type for createOrder's service-charge check; these orders carry no
        // table number.
        mOrderType = orderType;
        queryMenuList(orderType, "");
    }

    public void doDelayed() {
        // Clears the double-tap guard 2 s after an order button press.
        delayHandler.postDelayed(new Runnable() {
            public void run() {
                boolDelay = false;
            }
        }, 2000);
    }

    /**
     * Also unregisters from EventBus when the display goes away, with the same guard the dismiss
     * and cancel listeners use.
     */
    @Override
    public void onDisplayRemoved() {
        super.onDisplayRemoved();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void restartScan() {
    }

    @Override
    public void onSelect(boolean select) {
    }

    public enum ShowMode {
        Normal,
        Belritra
    }
}
