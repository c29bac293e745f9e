/*
 * Runs the goods-picking and checkout screen. Category tabs of FoodChildFragment pages show the
 * goods, and a chosen item is posted on EventBus as a TransListItem. It comes back to the
 * TransListItem handler here, which prices it for the current member and adds it to
 * MyChooseFoodAdapter. Input also arrives from a hardware scanner through the barcode field's key
 * listener, from InputEvent and from the on-screen NumberKeyboard, and is resolved to a goods
 * code, a member code or a member query string. A checkout runs eat, queryMenuList, queryPayType
 * or createPostPayOrder, createOrder, a payment call and then queryPrintContent. The
 * jump_food_data argument picks a default flow (intFrom 1) or a table flow (intFrom 2), and
 * settings and goods are shared through CacheUtils keys.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lorviria.Request;
import com.lorviria.cataandroid.CataAndroid;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.belritra.TPay;
import com.belritra.BelritraPay;
import com.belritra.data.util.Item;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.manager.DialogManager;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.event.BackLastTableEvent;
import com.welletra.frontdesk.module.event.BillsRemarkUpdateEvent;
import com.welletra.frontdesk.module.event.ChooseFoodUpdateEvent;
import com.welletra.frontdesk.module.event.FoodChildUpdateEvent;
import com.welletra.frontdesk.module.event.FoodRemarkUpdateEvent;
import com.welletra.frontdesk.module.event.HideSoftInputEvent;
import com.welletra.frontdesk.module.event.InputEvent;
import com.welletra.frontdesk.module.event.PaySuccessEvent;
import com.welletra.frontdesk.module.event.TableChooseEvent;
import com.welletra.frontdesk.module.main.FoodChildFragment;
import com.welletra.frontdesk.module.main.Helper.FormatHelper;
import com.welletra.frontdesk.module.main.Helper.FragmentJumpHelper;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.module.main.adapter.BillRemarkGvAdapter;
import com.welletra.frontdesk.module.main.adapter.MyChooseFoodAdapter;
import com.welletra.frontdesk.module.main.adapter.MyGoodsListAdapter;
import com.welletra.frontdesk.module.main.adapter.SalesmanGvAdapter;
import com.welletra.frontdesk.module.main.adapter.TabFragmentPagerAdapter;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.module.main.entity.CalculateEntity;
import com.welletra.frontdesk.module.main.entity.CoverChargeGoods;
import com.welletra.frontdesk.module.main.entity.CreateHoldOrderEntity;
import com.welletra.frontdesk.module.main.entity.CreateHoldOrderItem;
import com.welletra.frontdesk.module.main.entity.FeedbackItemEntity;
import com.welletra.frontdesk.module.main.entity.GoodsDataEntity;
import com.welletra.frontdesk.module.main.entity.GoodsEntity;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.module.main.entity.HoldOrderEntity;
import com.welletra.frontdesk.module.main.entity.HoldOrderItem;
import com.welletra.frontdesk.module.main.entity.HoldOrderListEntity;
import com.welletra.frontdesk.module.main.entity.InfoEntity;
import com.welletra.frontdesk.module.main.entity.JumpFoodChooseEntity;
import com.welletra.frontdesk.module.main.entity.MemLevelEntity;
import com.welletra.frontdesk.module.main.entity.MemberLevelItem;
import com.welletra.frontdesk.module.main.entity.MerchantConfirmPayEntity;
import com.welletra.frontdesk.module.main.entity.OrderEntity;
import com.welletra.frontdesk.module.main.entity.PaymentData;
import com.welletra.frontdesk.module.main.entity.PaymentTypeEntity;
import com.welletra.frontdesk.module.main.entity.RemarkDataEntity;
import com.welletra.frontdesk.module.main.entity.RemarkEntity;
import com.welletra.frontdesk.module.main.entity.RemarkListItem;
import com.welletra.frontdesk.module.main.entity.SalesmanData;
import com.welletra.frontdesk.module.main.entity.SalesmanEntity;
import com.welletra.frontdesk.module.main.entity.ScanPayEntity;
import com.welletra.frontdesk.module.main.entity.SetMenuDataEntity;
import com.welletra.frontdesk.module.main.entity.SunwafuMemberEntity;
import com.welletra.frontdesk.module.main.entity.TableListItem;
import com.welletra.frontdesk.module.main.entity.TableStatusEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.module.main.view.ChooseSalesmanDialog;
import com.welletra.frontdesk.module.main.view.CommonInputDialog;
import com.welletra.frontdesk.module.main.view.CreateOrderDialog;
import com.welletra.frontdesk.module.main.view.EditPeopleNumDialog;
import com.welletra.frontdesk.module.main.view.FetchOrderDialog;
import com.welletra.frontdesk.module.main.view.FoodDetailDialog;
import com.welletra.frontdesk.module.main.view.NumberKeyboard;
import com.welletra.frontdesk.module.main.view.PredictGoodsDialog;
import com.welletra.frontdesk.module.main.view.RemarkDetailDialog;
import com.welletra.frontdesk.module.present.bean.MenusBean;
import com.welletra.frontdesk.module.present.present.FragmentDisplay;
import com.welletra.frontdesk.module.present.present.TextDisplay;
import com.welletra.frontdesk.module.present.present.VideoDisplay;
import com.welletra.frontdesk.module.present.present.VideoMenuDisplay;
import com.welletra.frontdesk.module.print.PrintManager;
import com.welletra.frontdesk.module.print.entity.PrintContentEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.ArithUtils;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.KeyCodeUtil;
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
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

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
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @desc: 选择商品界面
 */
public class FoodFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = "FoodFragment";
    private AutoLinearLayout ll_salesman;
    private LinearLayout ll_child_category;
    private TextView tv_choose_food_time;
    private TextView tv_member_level;
    private TextView tv_choose_food_order_num;
    private ListView lv_choose_food_list;
    private ListView lv_show_goods_list;
    private Button btn_number_keyboard;
    private EditText et_choose_food_input_barcode;
    private TextView tv_choose_food_num;
    private TextView tv_choose_food_amount;
    private TextView tv_choose_food_reduce_amount;   //减免金额
    private TextView tv_message;
    private LinearLayout ll_message;
    private LinearLayout ll_default_btn;
    private Button btn_eat_room;
    private Button btn_take_out;
    private Button btn_continue_order;
    private GridView gv_remark;
    private GridView gv_function;
    private RelativeLayout ll_update;

    private TabLayout mTabLayout;
    private TabLayout mChildTabLayout;
    private ViewPager mViewPager;
    private ViewPager mChildViewPager;
    /**
     * On-screen keypad. Its callbacks edit the barcode field, or, while isEditingNum is set, the
     * quantity of the basket row at mPosition.
     */
    NumberKeyboard kbv;
    private RelativeLayout ll_kbv;
    private RelativeLayout ll_goods_list;
    private ImageView iv_close;
    /**
     * Adapter for the top-level category pager. onSaveInstanceState nulls it, so the next
     * initFragmentViewPager builds a new one instead of calling setData on the old one.
     */
    private TabFragmentPagerAdapter mTabFragmentPagerAdapter;
    /**
     * Kept so initFragmentViewPager can remove the previous listener before adding a new one;
     * without that, each goods reload would stack another tab listener.
     */
    private TabLayout.OnTabSelectedListener mTabSelectedListener;
    /**
     * Replaced on every parent-tab selection that has sub-categories; the previous instance first
     * gets setNewFragments(true).
     */
    private TabFragmentPagerAdapter childTabFragmentPagerAdapter;

    /**
     * Filled by queryMemberLevel from the cached "member_level" JSON; it keeps its last value when
     * that cache is empty or "[]".
     */
    private List<MemberLevelItem> mMemberLevelList;
    /**
     * Remark options for the whole bill and for single lines. They are read from the
     * "bill_remark_list" cache or fetched by queryRemarkList. The per-line remark dialog is not
     * opened while this is null or empty.
     */
    private List<RemarkDataEntity> billRemarkList;
    /**
     * mTitleList, mFragmentList and mCategoryPic are parallel lists indexed by top-level category
     * position: title, page fragment and picture for tab i.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mCategoryPic = new ArrayList<>();
    private MyChooseFoodAdapter myChooseFoodAdapter;
    private MyGoodsListAdapter myGoodsListAdapter;
    private BillRemarkGvAdapter remarkGvAdapter;
    private SalesmanGvAdapter salesmanGvAdapter;
    /**
     * Decides how eat obtains a number: "1" asks for it in a dialog, "2" sends none, and "3" opens
     * ChooseTableFragment. Read from cache in initView (default "2") and refreshed by queryFlag.
     */
    private String frontDeskTableFlag;
    /**
     * Order type of the last eat call. The TableChooseEvent handler opens a table only while this
     * is non-empty, and passes it on to queryMenuList.
     */
    private String mOrderType = "";
    /**
     * Comma-separated pay type codes. When empty, initView fetches the flags before it builds the
     * function buttons, and getShowMode scans this list.
     */
    private String payTypeList;
    /**
     * 1 when no jump_food_data argument was given and 2 when it was. Set in initData, written into
     * each TransListItem and compared on receipt, so items built for the other flow are ignored.
     */
    private int intFrom;
    /**
     * Table context from the fragment arguments. When present, it supplies the table number,
     * consumers count, order type, member data and discount rate used throughout checkout.
     */
    private JumpFoodChooseEntity jumpFoodData;
    /**
     * True between onResume and onPause. Most EventBus handlers return at once while it is false,
     * so a hidden instance does not react to scans or table events.
     */
    private boolean isUserVisible;
    /**
     * Toggled by the wait-call button. It is passed to getMyFoodJson for every order payload, and
     * it switches a basket-row tap from editing the remark to selecting the row.
     */
    private boolean isWaitCall = false;
    private boolean isFragmentCreate = false;
    /**
     * True when the barcode field was filled by a scanner or an InputEvent, which stops the
     * TextWatcher from opening the suggestion list. Any keypad press sets it back to false.
     */
    private boolean isScanInput = false;
    /**
     * input collects only unshifted digits, and scanInput collects every character the key
     * listener decodes. The Enter handler compares the two, then resets both to "".
     */
    private String input = "";
    private String scanInput = "";
    /**
     * Set on a shift key-down and cleared after the next decoded key or on shift key-up, so only
     * one character takes the shifted form.
     */
    private boolean isShift = false;
    /**
     * Labels of the function buttons in display order. getData turns them into the rows of
     * gv_function, and the click handler maps their positions back to fixed action indexes.
     */
    private List<String> buttonList = new ArrayList<>();
    /**
     * The gv_function SimpleAdapter holds this same list object. That is why the late queryFlag
     * callback clears and refills it in place instead of assigning a new list.
     */
    private List<Map<String, Object>> functionData;
    /**
     * "0" means no count is known yet. openTable stores a table's count only when it is not "0",
     * queryPayType turns "0" into "1" for the default flow, and goToPayResult resets it to "0".
     */
    private String consumersNumber = "0";
    /**
     * Second-screen presentations taken from MainActivity in initData. fragmentDisplay is used in
     * presenter mode, videoMenuDisplay shows the live basket otherwise, and videoDisplay is the
     * standby screen.
     */
    private VideoDisplay videoDisplay = null;
    private VideoMenuDisplay videoMenuDisplay = null;
    private TextDisplay textDisplay = null;
    private FragmentDisplay fragmentDisplay = null;
    MainActivity mActivity = null;
    /**
     * Debounce for the order buttons. The first tap sets it and doDelayed clears it 2000 ms later,
     * so further taps in that window are ignored.
     */
    private boolean boolDelay = false;
    /**
     * Bound to the main looper. It resets the debounce flag and runs the 200 ms recalculation
     * after a member discount change.
     */
    private Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs the 500 ms clear broadcast, the 10 s standby switch, the delayed goods refresh and the
     * scale check.
     */
    private Handler myHandler = new Handler();
    /**
     * Taken from jumpFoodData in the table flow. When isCoverCharge is "1", initData adds a
     * cover-charge line from its coverChargeGoods.
     */
    private TableStatusEntity mTableStatusEntity = null;
    /**
     * timer and task drive the message animation. Both are null while no animation runs, which is
     * the condition startTimer checks before creating a new pair.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Held so that a second tap on the predict button does not open another dialog while one is
     * still showing.
     */
    private PredictGoodsDialog dialog;
    /**
     * Rebuilt by every buildMenuJson call and handed to BelritraPay.belritraPay, so a payment uses
     * the basket as of the last display update.
     */
    private List<Item> shoppingItems = new ArrayList<>();
    /**
     * Sub-categories keyed by top-level tab position. The tab listener reads them to decide
     * whether the child pager is shown.
     */
    private HashMap<Integer, List<GoodsDataEntity>> childrenList = new HashMap<>();
    private String isShowHold = "0";
    /**
     * "1" drops the reduce-amount button in business modes "1" and "2". The button click handler
     * then adds one to positions from 3 upward to keep the action indexes fixed.
     */
    private String isDiscountGone = "0";
    /**
     * Parsed from the "payment_type" cache by queryPayType. scanPay reads it later to turn a
     * pmtTag into its payName.
     */
    private PaymentTypeEntity mPayTypeEntity;
    /**
     * Customer-display JSON from the last buildMenuJson call, handed to CreateOrderDialog through
     * setGoodsData.
     */
    private String goodsData;
    /**
     * Goods list of the first category. The barcode lookup, prefix suggestions, set-menu expansion
     * and hold-order rebuilding search only this list, and incremental loads refresh it through
     * FormatHelper.updateGoodsData.
     */
    private ArrayList<GoodsListEntity> goods;
    private RelativeLayout ll_ai_predict;


    /**
     * Two-decimal format for amounts sent to the server and for display, for example 12.5 becomes
     * "12.50" and 3 becomes "3.00".
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    InputMethodManager inputMethodManager = null;
    /**
     * Basket row last touched through add, sub, update or edit. It is -1 until the first touch,
     * and the keypad OK handler leaves quantities alone while it is -1.
     */
    private int mPosition = -1;
    /**
     * True while the keypad edits a row quantity instead of the barcode. The TextWatcher shows no
     * suggestions during that time, and onOk clears the flag.
     */
    private boolean isEditingNum = false;
    /**
     * Concatenated uniqids of every category and sub-category from the last load. A different
     * string on an incremental refresh means the category tree changed, and that forces a full
     * reload.
     */
    private String mCategoryString = "";

    /**
     * Member discount as a fraction, applied as price * (1 - rate); for example 0.1 turns 20.00
     * into 18.00. It is 0 for non-members.
     */
    private double mDiscountRate = 0;
    /**
     * Seconds timestamp of the last goods load, mirrored in the "goods_start_time" cache. "0"
     * makes queryGoodsList ask for everything instead of changes since that time.
     */
    private String startTime = "0";
    private boolean mIsMember = false;
    /**
     * "1" shows fragmentDisplay on the second screen instead of the video menu. It is re-read from
     * cache whenever the goods pages are built.
     */
    private String mIsPresenterMode = "0";
    /**
     * Current member data. clearMember restores these defaults, and mMemberId and mMemberName are
     * sent with every createOrder call.
     */
    private String mUserId = "0";
    private String mMemberId = "0";
    private String mMemberName = "";
    private String mBalance = "0";
    /**
     * The service charge and its rate are recomputed on each createOrder; the rate is read from
     * the "service_charge_rate" cache at that moment.
     */
    private double mServiceCharge = 0;
    private double mServiceChargeRate = 0;

    /**
     * Cached business mode, "1" by default. It decides between paying now and creating a post-pay
     * order, which function buttons exist, and how button positions map to actions.
     */
    private String mBusinessMode;

    /**
     * Set by the predict dialog's feedback action. The next item added to the basket is then sent
     * as feedback, and this flag is cleared.
     */
    private boolean mIsFeedback = false;
    /**
     * Suffix appended to payFormat output so the service charge always parses back as a
     * two-decimal value, for example "12" + ".00".
     */
    private String fillZero = "";

    /**
     * Rounding format for the service charge, chosen in onCreateView from the "round_precision"
     * cache.
     */
    DecimalFormat payFormat;
    /**
     * Tick counter shared by both animation types; timerType 1 blinks the message colour and
     * timerType 2 grows the text and then hides it.
     */
    private int timerCount = 0;
    private int timerType = 1;

    /**
     * Belritra is chosen when pay type "51" is enabled, and it reduces the function buttons to clear
     * and wait-call.
     */
    public enum ShowMode {
        Normal, Belritra
    }

    /**
     * Picks the layout by screen size, registers for EventBus once, and builds the service-charge
     * formats. It then runs initView before initData, because initData sets the visibility of
     * views that initView looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        if(MainScreenManager.getInstance().isTinyScreen()) {
            view = inflater.inflate(R.layout.fragment_food_tiny, null);
        } else if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_food_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_food, null);
        }

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Cleared here; initData sets it back to true only for the table flow, and onDestroyView
        // clears it again.
        CacheUtils.cacheBooleanData("table_page_exist", false);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mBusinessMode = CacheUtils.getStringData("business_mode", "1");
        String round_precision = CacheUtils.getStringData("round_precision", "0");
        // With a service charge of 12.34, "0" gives "12" plus ".00", "1" gives "12.3" plus "0",
        // and any other value gives "12.34" with no suffix.
        switch ((round_precision)) {
            case "0":
                payFormat = new DecimalFormat("#0");
                fillZero = ".00";
                break;
            case "1":
                payFormat = new DecimalFormat("#0.0");
                fillZero = "0";
                break;
            default:
                payFormat = new DecimalFormat("#0.00");
                break;
        }

        // isFragmentCreate tells onResume that the views exist, so it can refresh the time label
        // and goods.
        isFragmentCreate = true;
        isUserVisible = true;
        initView(view);
        initData();

        return view;
    }

    /**
     * Shows the presenter display again if it was hidden, then refreshes the time label, runs an
     * incremental goods query and hides the soft keyboard when a view has focus.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyLog.iModule("FoodFragment onResume");
        if ("1".equals(mIsPresenterMode)){
            if (fragmentDisplay != null && !fragmentDisplay.isShow) {
                MyLog.iModule("重启时onResume show");
                fragmentDisplay.show();
            }
        }
        if (isFragmentCreate) {
            isUserVisible = true;
            MyLog.iModule("FoodFragment 现在可见了");
            updateTime();
            queryGoodsList(true);
            // getActivity or its focused view can be null during transitions; the
            // NullPointerException is caught and printed instead of ending the resume.
            try{
                if(getActivity().getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(this.getActivity().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }catch(NullPointerException e)
            {e.printStackTrace();}
        } else {
            isUserVisible = false;
            MyLog.iModule("FoodFragment 现在隐藏了");
        }
    }

    /**
     * Marks the screen hidden so the EventBus handlers that check isUserVisible stop acting.
     */
    @Override
    public void onPause() {
        super.onPause();
        isUserVisible = false;
        MyLog.iModule("FoodFragment 现在隐藏了");
    }

    /**
     * Receives each item chosen on this screen, its category pages or its dialogs, re-prices it
     * for a member and adds it to the basket. In presenter mode items are still accepted while the
     * screen is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(TransListItem item) {
        MyLog.iModule("FoodFragment收到EventBus的点餐->" + GsonManager.getInstance().toJson(item));
        if (!isUserVisible && !"1".equals(mIsPresenterMode)) {
            return;
        }
        // Items carry the intFrom of the screen that built them; one meant for the other flow is
        // dropped here.
        if (intFrom != item.intFrom) {
            return;
        }

        // Example with member discount 0.1: memberDiscType "3", discountable, memberPrice 20.00
        // gives 18.00. Type "1" uses 20.00 as is. Another type with originalPrice 25.00 and
        // discountable gives 22.50. isRulingPrice "1" skips the member-price branch.
        if (mIsMember) {
            if (("1".equals(item.memberDiscType) || "3".equals(item.memberDiscType)) && !"1".equals(item.isRulingPrice)) {
                if ("3".equals(item.memberDiscType) && "1".equals(item.isDiscountable)) {
                    item.discountedPrice = String.valueOf(ArithUtils.mul(Double.parseDouble(item.memberPrice), (1 - mDiscountRate)));
                    item.payPrice = item.discountedPrice;
                } else {
                    item.discountedPrice = item.memberPrice;
                    item.payPrice = item.memberPrice;
                }
            } else {
                if ("1".equals(item.isDiscountable)) {
                    item.discountedPrice = String.valueOf(ArithUtils.mul(Double.parseDouble(item.originalPrice), (1 - mDiscountRate)));
                    item.payPrice = item.discountedPrice;
                }
            }
            // Recomputed for every member item, even when the price is unchanged; for example
            // 18.00 at quantity 2 gives 36.0.
            item.amount = String.valueOf(ArithUtils.mul(Double.parseDouble(item.discountedPrice), Double.parseDouble(item.quantity)));
        }

        // The first item creates the adapter and its listeners; later items are appended to the
        // existing adapter.
        if (myChooseFoodAdapter == null) {
            List<TransListItem> items = new ArrayList<>();
            items.add(item);
            myChooseFoodAdapter = new MyChooseFoodAdapter(getActivity(), items, "FoodFragment");
            addSetMenuGoodsList(item);
            // These callbacks only record which row was touched, so the keypad's OK action knows
            // which quantity to edit.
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

            // onEditing opens the keypad for a quantity edit. onChanged clears everything when the
            // last row is gone and otherwise recalculates totals.
            myChooseFoodAdapter.setOnEditListener(new MyChooseFoodAdapter.OnEditListener() {
                @Override
                public void onEditing(int position) {
                    mPosition = position;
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
                    // Tagged "FoodFragment" so this fragment's own ChooseFoodUpdateEvent handler
                    // skips it, while other screens mirror the basket.
                    EventBus.getDefault().post(new ChooseFoodUpdateEvent("FoodFragment", myChooseFoodAdapter.getData(), "onChagned"));
                }
            });
            myChooseFoodAdapter.clear();
            myChooseFoodAdapter.addNewItem(item);
            lv_choose_food_list.setAdapter(myChooseFoodAdapter);
        } else {
            myChooseFoodAdapter.addNewItem(item);
            addSetMenuGoodsList(item);
        }

        // One-shot feedback after the predict dialog. It switches the message animation to the
        // grow-and-hide mode and sends the item's uniqid and name, together with tv_message, to
        // Request.feedback.
        if (mIsFeedback) {
            mIsFeedback = false;
            iv_close.setVisibility(View.GONE);
            timerType = 2;
            FeedbackItemEntity feedbackItemEntity = new FeedbackItemEntity.Builder()
                    .feedback(item.goodsUniqid)
                    .backpropagation(true)
                    .name(item.goodsName)
                    .build();
            String json = GsonManager.getInstance().toJson(feedbackItemEntity);
            Pair<String, TextView> para = new Pair<>(json, tv_message);
            new Request.feedback().execute(para);
        }
    }

    /**
     * Mirrors basket changes made on other screens; null data clears the basket. Events tagged
     * "FoodFragment" came from this fragment and are skipped, so changes do not bounce back and
     * forth.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ChooseFoodUpdateEvent event) {
        if ("FoodFragment".equals(event.getTag())) {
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

    /**
     * Same mirroring as for ChooseFoodUpdateEvent, for remark changes made on another screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(FoodRemarkUpdateEvent event) {
        if ("FoodFragment".equals(event.getTag())) {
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

    /**
     * Type 1 replaces the bill remark grid with the posted item, and type 2 removes the remark at
     * the posted position. This matches the two kinds of event that this fragment posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BillsRemarkUpdateEvent event) {
        if ("FoodFragment".equals(event.getTag())) {
            return;
        }
        if (event.getType() == 1) {
            showRemarkList(event.getData());
        } else if (event.getType() == 2){
            remarkGvAdapter.removeItem(event.getPosition());
        }
    }


    /**
     * Lets another screen ask this one to hide the soft keyboard; a missing activity or focus is
     * caught instead of crashing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(HideSoftInputEvent event) {
        if ("FoodFragment".equals(event.getTag())) {
            return;
        }
        try{
            if (this.getActivity().getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(this.getActivity().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Arrives after ChooseTableFragment, pushed by eat when the flag is "3", has picked a table.
     * The pop removes that page, then the table is opened for the pending order type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(TableChooseEvent event) {
        if(!isUserVisible) {
            return;
        }
        getChildFragmentManager().popBackStack();
        TableListItem item = event.item;
        if (!"".equals(mOrderType)) {
            openTable(item.tableId, item.tableNum, item.consumersNum);
        }
    }

    /**
     * Only BackLastType.FOOD pops the child back stack; other types are for other screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BackLastTableEvent event) {
        if(!isUserVisible) {
            return;
        }
        if (event.getType() == BackLastType.FOOD){
            getChildFragmentManager().popBackStack();
        }
    }

    /**
     * Example: "6901234" is all digits, so it is placed in the barcode field and resolved by
     * addChooseByCode. "x?mid=42" has other characters, so it goes to queryMember.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(InputEvent event) {
        if(!isUserVisible) {
            return;
        }
        // Set first, so the text set below does not open the suggestion list through the
        // TextWatcher.
        isScanInput = true;
        StringBuilder inputBiz = new StringBuilder();
        char[] chars = event.getData().toCharArray();
        for (char c : chars) {
            if (NumericUtil.isNumeric(String.valueOf(c))) {
                inputBiz.append(c);
            }
        }
        if (event.getData().equals(inputBiz.toString())) {
            et_choose_food_input_barcode.setText(event.getData());
            et_choose_food_input_barcode.setSelection(event.getData().length());
            et_choose_food_input_barcode.requestFocus();
            addChooseByCode(event.getData());
        } else {
            queryMember(event.getData());
        }
    }

    /**
     * After a payment finished elsewhere, the basket and member are cleared. clearChose(false)
     * posts no clear event, so other screens are not told to clear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(PaySuccessEvent event) {
        if (!isUserVisible) {
            return;
        }

        if (myChooseFoodAdapter != null && myChooseFoodAdapter.getCount() > 0) {
            clearChose(false);
            clearMember();
            tv_member_level.setVisibility(View.GONE);
        }

    }

    /**
     * 遍历该份套餐包含有附加区分属性的商品，将符合条件的加到选菜列表里
     */
    private void addSetMenuGoodsList(TransListItem item) {
        // Each set-menu entry's goodsUniqid is compared with every goods id. A matching goods
        // entry whose popUpFlag is "1" is handed to the adapter as a set-menu component.
        if ("1".equals(item.isSetMenu)) {
            List<SetMenuDataEntity> setMenuData = item.setMenu;
            for (int i = 0; i < setMenuData.size(); i++) {
                for (int j = 0; j < goods.size(); j++) {
                    if (setMenuData.get(i).goodsUniqid.equals(goods.get(j).id) && "1".equals(goods.get(j).popUpFlag)) {
                        myChooseFoodAdapter.addSetMenuGoodsList(goods.get(j));
                    }
                }
            }
        }
    }

    /**
     * Marks the table busy with setTableStatus(tableId, "1", ""). On success it keeps the table's
     * consumer count unless that is "0", then continues checkout with the pending order type and
     * the table number.
     */
    private void openTable(String tableId, String tableNum, String consumersNum) {
        showLoading();
        NetManager.getNetService().setTableStatus(tableId, "1", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }

                    @Override
                    protected void onSuccess(BaseResponseEntity data) {
                        if (!consumersNum.equals("0")) {
                            consumersNumber = consumersNum;
                        }
                        queryMenuList(mOrderType, tableNum);
                    }
                });
    }

    /**
     * Reads the level list from cache only. updateDiscount calls it again before every lookup, so
     * a newer cache value is picked up.
     */
    private void queryMemberLevel() {
        String memberLevelListJson = CacheUtils.getStringData("member_level", "");
        if (!TextUtils.isEmpty(memberLevelListJson) && !"[]".equals(memberLevelListJson)) {
            mMemberLevelList = GsonManager.getInstance().fromJson(memberLevelListJson, new TypeToken<List<MemberLevelItem>>() {
            }.getType());
        }
    }

    /**
     * Checkout entry point; it does nothing when the basket is empty or the order type is "". With
     * zero-stock sale on, the hold-order entity is built locally. Otherwise the server creates a
     * hold order first and returns the entity.
     */
    private void queryMenuList(String orderType, String num) {
        if (myChooseFoodAdapter != null && myChooseFoodAdapter.getCount() > 0 && !"".equals(orderType)) {
            if ("1".equals(CacheUtils.getStringData("is_zero_stock_sale", "0"))) {
                if ("1".equals(mBusinessMode) || "4".equals(mBusinessMode)) {
                    List<TransListItem> adapterList = myChooseFoodAdapter.getData();
                    List<CreateHoldOrderItem> createHoldOrderItems = new ArrayList<>();
                    double orderPayAmount = 0;
                    double itemPayAmount = 0;
                    String bagCost;
                    // Example for order type "6": discountedPrice 10, bagCost 1, quantity 2 gives
                    // a pay amount of 22 and a bag cost of "2.00". Any other type gives 20 and
                    // "0.00".
                    for (int i = 0; i < adapterList.size(); i++) {
                        TransListItem item = adapterList.get(i);
                        if (orderType.equals("6")) {
                            itemPayAmount = ArithUtils.mul(ArithUtils.add(Double.parseDouble(item.discountedPrice), Double.parseDouble(item.bagCost)), Double.parseDouble(item.quantity));
                            bagCost = df.format(ArithUtils.mul(Double.parseDouble(item.bagCost), Double.parseDouble(item.quantity)));
                        } else {
                            itemPayAmount = ArithUtils.mul(Double.parseDouble(item.discountedPrice), Double.parseDouble(item.quantity));
                            bagCost = "0.00";
                        }
                        orderPayAmount = orderPayAmount + itemPayAmount;
                        String itemPayAmountString = df.format(itemPayAmount);
                        createHoldOrderItems.add(new CreateHoldOrderItem.Builder()
                                .detailId("")
                                .goodsName(item.goodsName)
                                .quantity(item.quantity)
                                .bagCost(bagCost)
                                .originalAmount(df.format(ArithUtils.mul(Double.parseDouble(item.originalPrice), Double.parseDouble(item.quantity))))
                                .discountedAmount(df.format(ArithUtils.mul(Double.parseDouble(item.discountedPrice), Double.parseDouble(item.quantity))))
                                .discountRate(item.discountRate)
                                .isDiscountable(item.isDiscountable)
                                .payAmount(itemPayAmountString)
                                .build());
                    }
                    // Sum of the rounded-per-line values is not used; the raw doubles are summed
                    // and then formatted once.
                    String orderPayAmountString = df.format(orderPayAmount);
                    CreateHoldOrderEntity entity = new CreateHoldOrderEntity.Builder()
                            .orderPayAmount(orderPayAmountString)
                            .goods(createHoldOrderItems)
                            .build();
                    queryPayType(entity, orderType, num);
                } else {
                    // Business modes other than "1" and "4" create a post-pay order. This branch
                    // reads jumpFoodData when the table flow set it, and consumersNumber otherwise.
                    String nickName = UserCenter.getEmployeeName();
                    createPostPayOrder("", nickName,  jumpFoodData == null ? consumersNumber : jumpFoodData.consumersNum, orderType, num);
                }
            } else {
                // The basket JSON is Base64-encoded before it is sent, the same encoding used by
                // every order and calculate call in this class.
                String mFoodList = myChooseFoodAdapter.getMyFoodJson(isWaitCall);
                String base64FoodList = Base64.encodeToString(mFoodList.getBytes(), Base64.DEFAULT);
                NetManager.getNetService().createHoldOrder(orderType, "", base64FoodList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(new EasyPaySubscriber<CreateHoldOrderEntity>(null) {
                            @Override
                            protected void onFail(String code, String message, Object data) {
                                MyToast.makeText(message);
                            }

                            @Override
                            protected void onSuccess(CreateHoldOrderEntity data) {
                                if ("1".equals(mBusinessMode) || "4".equals(mBusinessMode)) {
                                    queryPayType(data, orderType, num);
                                } else {
                                    String nickName = UserCenter.getEmployeeName();
                                    // Same split as the zero-stock branch: modes "1" and "4" go to
                                    // payment, and other modes create a post-pay order from
                                    // jumpFoodData or consumersNumber.
                                    createPostPayOrder("", nickName,  jumpFoodData == null ? consumersNumber : jumpFoodData.consumersNum, orderType, num);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Loads the cached payment types, then picks the consumer count. The table flow uses
     * jumpFoodData's count. Flag "3" with no known count asks for one in EditPeopleNumDialog, and
     * otherwise a count of "0" becomes "1".
     */
    public void queryPayType(CreateHoldOrderEntity holdOrderEntity, String orderType, String num) {
        String payTypeData = CacheUtils.getStringData("payment_type", "");
        mPayTypeEntity = GsonManager.getInstance().fromJson(payTypeData, PaymentTypeEntity.class);
        String nickName = UserCenter.getEmployeeName();
        if (jumpFoodData == null) {
            // Reached when a table was opened whose stored count was "0", so openTable left
            // consumersNumber at "0".
            if ("3".equals(frontDeskTableFlag) && consumersNumber.equals("0")) {
                new EditPeopleNumDialog(getActivity())
                        .builder()
                        .setTitle(getString(R.string.fill_number_of_persons))
                        .setEtHint(getString(R.string.input_number_of_persons))
                        .setOnBtnClick(new EditPeopleNumDialog.OnBtnClickListener() {
                            @Override
                            public void onSave(String inputNum) {
                                createOrder(mPayTypeEntity, "", nickName, inputNum, orderType, num, holdOrderEntity);
                            }
                        })
                        .show();
            } else {
                MyLog.iModule("consumersNum" + consumersNumber);
                if (consumersNumber.equals("0")) {
                    consumersNumber = "1";
                }
                createOrder(mPayTypeEntity, "", nickName, consumersNumber, orderType, num, holdOrderEntity);
            }
        } else {
            createOrder(mPayTypeEntity, "", nickName,  jumpFoodData.consumersNum, orderType, num, holdOrderEntity);
        }
    }

    /**
     * Creates the order to be paid now, then opens CreateOrderDialog on the returned shoppingId
     * and prepayId. Each dialog callback adjusts the order when needed and runs one payment path.
     */
    private void createOrder(PaymentTypeEntity payTypeEntity, String phone, String nickName, String consumersNum, String orderType, String num, CreateHoldOrderEntity holdOrderEntity) {
        String orderDiscountAmount;
        // setReduceAmount writes "| -" before the value, so "| -5.00" is cut to "5.00". A text
        // without the prefix, such as the reset value "0.00", is sent unchanged.
        String reduceAmount = tv_choose_food_reduce_amount.getText().toString();
        if (reduceAmount.length() >= 3 && "| -".equals(reduceAmount.substring(0, 3))) {
            orderDiscountAmount = tv_choose_food_reduce_amount.getText().toString().substring(3);
        } else {
            orderDiscountAmount = tv_choose_food_reduce_amount.getText().toString();
        }

        // Remarks come from the grid adapter when one exists; otherwise an empty string is sent.
        String remarkNameList = "";
        if (remarkGvAdapter != null) {
            remarkNameList = remarkGvAdapter.getRemarkNameList();
        }

        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        String labelNum = CacheUtils.getStringData("label_chars_per_line", "24");

        String mFoodList = myChooseFoodAdapter.getMyFoodJson(isWaitCall);
        String base64FoodList = Base64.encodeToString(mFoodList.getBytes(), Base64.DEFAULT);

        // The service charge applies only outside business mode "2" and never to order type "6".
        // When the cached rate is 0 or less, mServiceCharge stays 0.
        mServiceCharge = 0;
        if (!"2".equals(mBusinessMode) && !"6".equals(orderType)) {
            mServiceChargeRate = Double.parseDouble(CacheUtils.getStringData("service_charge_rate", "0"));
            if (mServiceChargeRate > 0) {
                // Example with total 123.40, rate 0.1 and round_precision "0": 12.34 formats to
                // "12", ".00" is appended and 12.0 is parsed back.
                mServiceCharge = Double.parseDouble(payFormat.format(ArithUtils.mul(Double.parseDouble(myChooseFoodAdapter.getTotalAmount()), mServiceChargeRate)) + fillZero);
            }
        }
        String base64SalesmanList = "";
        String serviceCharge = df.format(mServiceCharge);
        // The rate is reported only when a charge was applied, so a positive rate with a zero
        // result still sends "0.00".
        String serviceChargeRate = mServiceCharge != 0 ? df.format(mServiceChargeRate) : "0.00";

        if (salesmanGvAdapter != null) {
            String salesmanJson = salesmanGvAdapter.getJson();
            base64SalesmanList = Base64.encodeToString(salesmanJson.getBytes(), Base64.DEFAULT);
        }

        // The tenth argument is "1" here and "2" in createPostPayOrder; everything else is built
        // the same way in both methods.
        NetManager.getNetService().createOrder(orderType, base64FoodList, phone, num, nickName, consumersNum, orderDiscountAmount, remarkNameList, mBusinessMode, "1", "", paperSupport, labelNum,  mMemberId, mMemberName, serviceCharge, serviceChargeRate, base64SalesmanList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<OrderEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }

                    @Override
                    protected void onSuccess(OrderEntity data) {
                        // Example: a payAmount of "95.00" with a reduce amount of "5.00" gives an
                        // amount of "100.00" before the reduction. When no reduction text exists,
                        // the pay amount is used.
                        String orderPayAmount = data.payAmount;
                        String orderAmount = "".equals(orderDiscountAmount) ? orderPayAmount : df.format(ArithUtils.add(Double.parseDouble(orderPayAmount), Double.parseDouble(orderDiscountAmount)));
                        // The entity given to the dialog is updated in place with the server's
                        // totals and ids, so the dialog shows what the server created.
                        holdOrderEntity.orderDiscountedAmount = orderAmount;
                        holdOrderEntity.orderPayAmount = data.payAmount;
                        holdOrderEntity.orderNo = data.shoppingId;
                        holdOrderEntity.prepayId = data.prepayId;
                        holdOrderEntity.serviceCharge = serviceCharge;

                        new CreateOrderDialog(getActivity())
                                .builder()
                                .setData(holdOrderEntity, payTypeEntity.paymentData, myChooseFoodAdapter.getTotalNum(),null, mIsMember, mMemberId, mBalance)
                                .setGoodsData(goodsData)
                                .setOnOkClickListener(new CreateOrderDialog.OnOkClickListener() {
                                    @Override
                                    public void onPayCash(String cash, String precision, CreateHoldOrderEntity entity) {
                                        // A precision of exactly 1 pays the order as created. Any
                                        // other value first sends editOrder with the dialog
                                        // entity's orderPayAmount and pays only if that succeeds.
                                        if (Double.parseDouble(precision) == 1) {
                                            cashPay(cash, data.shoppingId, data.prepayId);
                                        } else {
                                            String employeeName = UserCenter.getEmployeeName();
                                            String isMember = mIsMember ? "1" : "0";
                                            NetManager.getNetService().editOrder("0", data.shoppingId, precision, entity.orderPayAmount, "", employeeName, isMember)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                                                        @Override
                                                        protected void onFail(String code, String message, Object data1) {
                                                            // On a failed edit the stock held for this order is
                                                            // handed back before the error toast; the same
                                                            // applies in the other payment callbacks.
                                                            returnTempStock(data.shoppingId);
                                                            MyToast.makeText(message);
                                                        }

                                                        @Override
                                                        protected void onSuccess(BaseResponseEntity data1) {
                                                            cashPay(cash, data.shoppingId, data.prepayId);
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onPayScan(String paidData, String precision, CreateHoldOrderEntity entity, String paidChannel, String pmtTag, String paidList) {
                                        // Same edit-then-pay pattern as cash payment, ending in
                                        // scanPay with the scanned data and channel.
                                        if (Double.parseDouble(precision) == 1) {
                                            scanPay(data.shoppingId, paidData, paidChannel, data.prepayId, pmtTag, paidList);
                                        } else {
                                            String employeeName = UserCenter.getEmployeeName();
                                            String isMember = mIsMember ? "1" : "0";
                                            NetManager.getNetService().editOrder("0", data.shoppingId, precision, entity.orderPayAmount, "", employeeName, isMember)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                                                        @Override
                                                        protected void onFail(String code, String message, Object data1) {
                                                            returnTempStock(data.shoppingId);
                                                            MyToast.makeText(message);
                                                        }

                                                        @Override
                                                        protected void onSuccess(BaseResponseEntity data1) {
                                                            scanPay(data.shoppingId, paidData, paidChannel, data.prepayId, pmtTag, paidList);
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onPayPostPaid(PaymentData paymentData, String precision, CreateHoldOrderEntity entity, String paidChannel) {
                                        // Same pattern ending in confirmPostPaid, which turns the
                                        // order into a post-pay order.
                                        if (Double.parseDouble(precision) == 1) {
                                            confirmPostPaid(data.shoppingId, data.prepayId);
                                        } else {
                                            String employeeName = UserCenter.getEmployeeName();
                                            String isMember = mIsMember ? "1" : "0";
                                            NetManager.getNetService().editOrder("0", data.shoppingId, precision, entity.orderPayAmount, "", employeeName, isMember)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                                                        @Override
                                                        protected void onFail(String code, String message, Object data1) {
                                                            returnTempStock(data.shoppingId);
                                                            MyToast.makeText(message);
                                                        }

                                                        @Override
                                                        protected void onSuccess(BaseResponseEntity data1) {
                                                            confirmPostPaid(data.shoppingId, data.prepayId);
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onPayBelriTra(String paidData, String precision, CreateHoldOrderEntity entity, PaymentData paymentData, String paidChannel) {
                                        // The order ids are stored on the host activity's own
                                        // intent rather than on a new one. request_source is 4113
                                        // here and 4114 in the next callback.
                                        Intent intent = getActivity().getIntent();
                                        intent.putExtra("paid_data", paidData);
                                        intent.putExtra("shoppingId", data.shoppingId);
                                        intent.putExtra("prepay_id", data.prepayId);
                                        intent.putExtra("pay_source", "1");

                                        intent.putExtra("request_source", 4113);
                                        if (Double.parseDouble(precision) == 1) {
                                            // The pay object gets the current activity before
                                            // every pay call. It is sent the shoppingItems from
                                            // the latest buildMenuJson call.
                                            BelritraPay.getInstance().setActivity(FoodFragment.this.getActivity());
                                            BelritraPay.getInstance().belritraPay(data.shoppingId, data.prepayId, paymentData.amount, shoppingItems);
                                        } else {
                                            String employeeName = UserCenter.getEmployeeName();
                                            String isMember = mIsMember ? "1" : "0";
                                            NetManager.getNetService().editOrder("0", data.shoppingId, precision, entity.orderPayAmount, "", employeeName, isMember)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                                                        @Override
                                                        protected void onFail(String code, String message, Object data1) {
                                                            returnTempStock(data.shoppingId);
                                                            MyToast.makeText(message);
                                                        }

                                                        @Override
                                                        protected void onSuccess(BaseResponseEntity data1) {
                                                            BelritraPay.getInstance().setActivity(FoodFragment.this.getActivity());
                                                            BelritraPay.getInstance().belritraPay(data.shoppingId, data.prepayId, paymentData.amount, shoppingItems);
                                                        }
                                                    });
                                        }

                                    }

                                    @Override
                                    public void onPayTaotaogu(String paidData, String precision, CreateHoldOrderEntity entity, PaymentData paymentData, String paidChannel) {
                                        Intent intent = getActivity().getIntent();
                                        intent.putExtra("paid_data", paidData);
                                        intent.putExtra("shoppingId", data.shoppingId);
                                        intent.putExtra("prepay_id", data.prepayId);
                                        intent.putExtra("pay_source", "1");
                                        intent.putExtra("request_source", 4114);
                                        if (Double.parseDouble(precision) == 1) {
                                            TPay.getInstance().setActivity(FoodFragment.this.getActivity());
                                            TPay.getInstance().belritraPay(data.shoppingId, data.prepayId, paymentData.amount, paymentData.pmtTag);
                                        } else {
                                            String employeeName = UserCenter.getEmployeeName();
                                            String isMember = mIsMember ? "1" : "0";
                                            NetManager.getNetService().editOrder("0", data.shoppingId, precision, entity.orderPayAmount, "", employeeName, isMember)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                                                        @Override
                                                        protected void onFail(String code, String message, Object data1) {
                                                            returnTempStock(data.shoppingId);
                                                            MyToast.makeText(message);
                                                        }

                                                        @Override
                                                        protected void onSuccess(BaseResponseEntity data1) {
                                                            TPay.getInstance().setActivity(FoodFragment.this.getActivity());
                                                            TPay.getInstance().belritraPay(data.shoppingId, data.prepayId, paymentData.amount, paymentData.pmtTag);
                                                        }
                                                    });
                                        }
                                    }

                                    // Receives a payment result directly from the dialog. Only
                                    // payStatus "804" counts as success; any other status hands
                                    // back the stock and shows statusMsg.
                                    @Override
                                    public void onAlipaySmilePay(ScanPayEntity scanPayEntity) {
                                        if ("804".equals(scanPayEntity.payStatus)) {
                                            goToPayResult(getString(R.string.pay_success), getString(R.string.pay_success_have_a_good_date));
                                            queryPrintContent(data.shoppingId, data.prepayId, false, false);
                                        } else {
                                            returnTempStock(data.shoppingId);
                                            MyToast.makeText(scanPayEntity.statusMsg);
                                            restartScan();
                                        }
                                    }
                                })
                                .setOnMyCancelListener(new CreateOrderDialog.OnMyCancelListener() {
                                    // A cancelled dialog leaves a created but unpaid order, so its
                                    // held stock is handed back, and the presenter display is
                                    // shown again.
                                    @Override
                                    public void onCancel() {
                                        MyLog.iModule("FoodFragment支付取消了");
                                        returnTempStock(data.shoppingId);
                                        if ("1".equals(mIsPresenterMode)) {
                                            if (fragmentDisplay != null && !fragmentDisplay.isShow) {
                                                fragmentDisplay.show();
                                            }
                                        }
                                    }
                                })
                                .show();
                    }
                });
    }

    /**
     * 非零库存销售时，返还该订单锁定的临时库存
     */
    private void returnTempStock(String shoppingId) {
        // Matches queryMenuList, which asks the server for a hold order only when zero-stock sale
        // is off; with it on, this returns without a request.
        if ("1".equals(CacheUtils.getStringData("is_zero_stock_sale", "0"))) {
            return;
        }
        NetManager.getNetService().returnTempStock(shoppingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }

                    @Override
                    protected void onSuccess(BaseResponseEntity data) {
                        MyLog.iModule("取消锁定库存成功了");
                    }
                });
    }


    /**
     * Creates an order that is settled later. No service charge is sent, and the created order is
     * confirmed at once through confirmPostPaid.
     */
    private void createPostPayOrder(String phone, String nickName, String consumersNum, String orderType, String num) {
        String reducedAmount;
        String reduceAmount = tv_choose_food_reduce_amount.getText().toString();
        // Same "| -" prefix removal as in createOrder.
        if (reduceAmount.length() >= 3 && "| -".equals(reduceAmount.substring(0, 3))) {
            reducedAmount = tv_choose_food_reduce_amount.getText().toString().substring(3);
        } else {
            reducedAmount = tv_choose_food_reduce_amount.getText().toString();
        }
        String remarkNameList = "";
        if (remarkGvAdapter != null) {
            remarkNameList = remarkGvAdapter.getRemarkNameList();
        }

        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        String labelCharsPerLine = CacheUtils.getStringData("label_chars_per_line", "24");

        String mFoodList = myChooseFoodAdapter.getMyFoodJson(isWaitCall);
        String base64FoodList = Base64.encodeToString(mFoodList.getBytes(), Base64.DEFAULT);
        String base64SalesmanList = "";
        if (salesmanGvAdapter != null) {
            String salesmanJson = salesmanGvAdapter.getJson();
            base64SalesmanList = Base64.encodeToString(salesmanJson.getBytes(), Base64.DEFAULT);
        }

        NetManager.getNetService().createOrder(orderType, base64FoodList, phone, num, nickName, consumersNum, reducedAmount, remarkNameList, mBusinessMode, "2", "", paperSupport, labelCharsPerLine, mMemberId, mMemberName, "0.00", "0.00", base64SalesmanList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<OrderEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }

                    @Override
                    protected void onSuccess(OrderEntity data) {
                        confirmPostPaid(data.shoppingId, data.prepayId);
                    }
                });
    }

    /**
     * Confirms a cash payment. On success the basket is reset and printing is requested with the
     * cash box opening; on failure the held stock is handed back.
     */
    private void cashPay(String cash, String shoppingId, String prepayId) {
        showLoading();
        String employeeName = UserCenter.getEmployeeName();
        NetManager.getNetService().merchantConfirmPay(shoppingId, cash, employeeName, prepayId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<MerchantConfirmPayEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        returnTempStock(shoppingId);
                        MyToast.makeText(message);
                    }

                    @Override
                    protected void onSuccess(MerchantConfirmPayEntity data) {
                        MyLog.iModule("支付成功");
                        goToPayResult(getString(R.string.pay_success), getString(R.string.pay_success_have_a_good_date));
                        queryPrintContent(shoppingId, prepayId, false, true);
                    }
                });
    }

    /**
     * Sends a code payment. When pmtTag is non-empty, its display name is taken from the first
     * payment type with the same tag; otherwise pmtName stays "".
     */
    private void scanPay(String shoppingId, String paidData, String paidChannel, String prepayId, String pmtTag, String paidList) {
        showLoading();
        String employeeName = UserCenter.getEmployeeName();
        String pmtName = "";
        if (!"".equals(pmtTag)) {
            List<PaymentData> paymentList = mPayTypeEntity.paymentData;
            for (int i = 0; i < paymentList.size(); i++) {
                if (pmtTag.equals(paymentList.get(i).pmtTag)) {
                    pmtName = paymentList.get(i).payName;
                    break;
                }
            }
        }

        NetManager.getNetService().codePay(shoppingId, paidData, paidChannel, employeeName, prepayId, pmtTag, pmtName, "2", paidList, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<ScanPayEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        returnTempStock(shoppingId);
                        MyToast.makeText(message);
                        restartScan();
                    }

                    @Override
                    protected void onSuccess(ScanPayEntity data) {
                        // Only payStatus "804" is treated as paid and printed. Any other answer
                        // hands back the stock and shows the server's statusMsg.
                        if ("804".equals(data.payStatus)) {
                            goToPayResult(getString(R.string.pay_success), getString(R.string.pay_success_have_a_good_date));
                            queryPrintContent(shoppingId, prepayId, false, false);
                        } else {
                            returnTempStock(shoppingId);
                            MyToast.makeText(data.statusMsg);
                            restartScan();
                        }
                    }
                });
    }

    /**
     * Confirms a post-pay order, then prints with isPostPaid true so queryPrintContent decides
     * where the screen goes next.
     */
    private void confirmPostPaid(String shoppingId, String prepayId) {
        showLoading();
        NetManager.getNetService().merchantConfirmPostpaidOrder(shoppingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        returnTempStock(shoppingId);
                        MyToast.makeText(message);
                    }

                    @Override
                    protected void onSuccess(BaseResponseEntity data) {
                        MyToast.makeText(R.string.apply_pay_after_consuming_success);
                        queryPrintContent(shoppingId, prepayId, true, false);
                    }
                });
    }

    /**
     * Fetches the receipt content for the order and hands it to PrintManager. isOpenCashBox is
     * true only for cash payments.
     */
    private void queryPrintContent(String shoppingId, String prepayId, boolean isPostPaid, boolean isOpenCashBox) {
        showLoading();
        String paperSupport = CacheUtils.getStringData("paper_support", "0");
        String labelCharsPerLine = CacheUtils.getStringData("label_chars_per_line", "24");
        NetManager.getNetService().queryPrintContent(shoppingId, prepayId, "", paperSupport, labelCharsPerLine)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<PrintContentEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }

                    @Override
                    protected void onSuccess(PrintContentEntity data) {
                        PrintManager.getInstance().printServicePush(data, isOpenCashBox, new PrintManager.OnCookPrintListener() {
                            @Override
                            public void onCookSuccess() {

                            }

                            @Override
                            public void onCookFailed(String msg) {

                            }
                        });


                        // After a post-pay print, the table flow returns to the table list,
                        // showing the standby video first in presenter mode. The default flow
                        // resets the screen through goToPayResult.
                        if (isPostPaid) {
                            if (intFrom == 2) {
                                if ("1".equals(mIsPresenterMode)) {
                                    standByTime();
                                }
                                EventBus.getDefault().post(new BackLastTableEvent(1));
                            } else {
                                goToPayResult(getString(R.string.apply_pay_after_consuming_success), getString(R.string.pay_after_consuming_notice));
                            }
                        }
                    }
                });
    }

    /**
     * Resets the screen after a payment: basket, member, reduce amount and consumer count. It then
     * refreshes the time label and runs an incremental goods query, and switches to standby 10 s
     * later unless presenter mode is on.
     */
    private void goToPayResult(String title, String info) {
        MyToast.makeText(title + "\n" + info);
        clearChose();
        clearMember();
        tv_member_level.setVisibility(View.GONE);
        tv_choose_food_reduce_amount.setText("0.00");
        tv_choose_food_reduce_amount.setText("0.00");
        tv_choose_food_reduce_amount.setVisibility(View.GONE);
        consumersNumber = "0";
        updateTime();

        //支付成功，更新界面显示数据
        queryGoodsList(true);
        if (!("1".equals(mIsPresenterMode))) {
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    standByTime();
                }
            }, 10000);
        } else {
            if (fragmentDisplay != null && !fragmentDisplay.isShow) {
                fragmentDisplay.show();
            }
        }
    }

    /**
     * Refreshes the count and amount labels and the customer display. An empty basket shows zeros,
     * zero-stock sale totals locally, and otherwise the server's calculate result is used.
     */
    public void updateNumAndPrice() {
        if (CollectionUtil.isEmpty(myChooseFoodAdapter.getData())) {
            tv_choose_food_amount.setText("0.00");
            tv_choose_food_num.setText("0");
            if ("1".equals(mIsPresenterMode)) {
                if (fragmentDisplay != null && !fragmentDisplay.isShow) {
                    fragmentDisplay.show();
                }
            }
            buildMenuJson(myChooseFoodAdapter.getData(), tv_choose_food_num.getText().toString(), tv_choose_food_amount.getText().toString(), "2");
            return;
        }

        // With zero-stock sale on, the adapter's own totals are shown without a server request.
        if ("1".equals(CacheUtils.getStringData("is_zero_stock_sale", "0"))) {

            tv_choose_food_amount.setText(df.format(Double.parseDouble(myChooseFoodAdapter.getTotalAmount())));
            tv_choose_food_num.setText(FormatUtils.formatDouble(myChooseFoodAdapter.getTotalNum()));

            if ("1".equals(mIsPresenterMode)) {
                if (fragmentDisplay != null && !fragmentDisplay.isShow) {
                    fragmentDisplay.show();
                }
            }
            buildMenuJson(myChooseFoodAdapter.getData(), tv_choose_food_num.getText().toString(), tv_choose_food_amount.getText().toString(), "2");
            return;
        }

        // The server computes actualAmount from the encoded basket; the count is still taken from
        // the adapter.
        String mFoodList = myChooseFoodAdapter.getMyFoodJson(isWaitCall);
        String base64FoodList = Base64.encodeToString(mFoodList.getBytes(), Base64.DEFAULT);
        NetManager.getNetService().calculate("2", base64FoodList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<CalculateEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        // On failure the adapter's goBack is called before the error toast.
                        if (myChooseFoodAdapter != null) {
                            myChooseFoodAdapter.goBack();
                        }
                        MyToast.makeText(message);
                    }

                    @Override
                    protected void onSuccess(CalculateEntity data) {
                        tv_choose_food_amount.setText(data.actualAmount);
                        tv_choose_food_num.setText(FormatUtils.formatDouble(Double.parseDouble(myChooseFoodAdapter.getTotalNum())));
                        if ("1".equals(mIsPresenterMode)) {
                            if (fragmentDisplay != null && !fragmentDisplay.isShow) {
                                fragmentDisplay.show();
                            }
                        }
                        buildMenuJson(myChooseFoodAdapter.getData(), tv_choose_food_num.getText().toString(), tv_choose_food_amount.getText().toString(), "2");
                        // apply is called only after the labels and customer display show the
                        // server's totals.
                        myChooseFoodAdapter.apply();
                    }
                });
    }

    /**
     * Builds the customer-display JSON and refreshes shoppingItems for BelritraPay. Type "6" adds
     * each line's bag cost: discountedPrice 10, bagCost 1, quantity 2 gives a line of "22.00" and
     * a unit price of "11.00".
     */
    private void buildMenuJson(List<TransListItem> adapterList, String num, String total, String type){
        try {
            JSONObject menuJson=new JSONObject();
            menuJson.put("title", StringUtil.getString(R.string.app_name));
            JSONObject menuHeadJson=new JSONObject();
            menuHeadJson.put("param1",StringUtil.getString(R.string.shop_car_code));
            menuHeadJson.put("param2",StringUtil.getString(R.string.shop_car_goods_name));
            menuHeadJson.put("param3",StringUtil.getString(R.string.menus_unit_price));
            menuJson.put("head",menuHeadJson);
            menuJson.put("flag", "true");
            JSONArray menuListArr = new JSONArray();
            List<MenusBean> data = new ArrayList<>();
            // Cleared on each call, so shoppingItems holds only the lines passed in this time.
            if (shoppingItems != null) {
                shoppingItems.clear();
            }
            String money = "";
            String unitPrice;
            double money_sub = 0;
            for (int i = 0; i < adapterList.size(); i++) {
                if (type.equals("6")) {
                    money = df.format((Double.parseDouble(adapterList.get(i).discountedPrice) + Double.parseDouble(adapterList.get(i).bagCost)) * Double.parseDouble(adapterList.get(i).quantity));
                    money_sub = money_sub + (Double.parseDouble(adapterList.get(i).bagCost) * Double.parseDouble(adapterList.get(i).quantity));
                    unitPrice = df.format(Double.parseDouble(adapterList.get(i).discountedPrice) + Double.parseDouble(adapterList.get(i).bagCost));
                } else {
                    money = df.format(Double.parseDouble(adapterList.get(i).discountedPrice) * Double.parseDouble(adapterList.get(i).quantity));
                    unitPrice = adapterList.get(i).discountedPrice;
                }
                JSONObject menuSdk = new JSONObject();
                menuSdk.put("param1", (i + 1) + "");
                menuSdk.put("param2", adapterList.get(i).goodsName);
                menuSdk.put("param3", money);
                menuSdk.put("type", 0);
                menuSdk.put("code", adapterList.get(i).goodsId);
                menuSdk.put("net", 0);
                menuListArr.put(menuSdk);
                MenusBean mb = new MenusBean();
                mb.setId((i + 1) + "");
                mb.setMoney(money);
                mb.setName(adapterList.get(i).goodsName);
                mb.setType(0);
                mb.setCode(adapterList.get(i).goodsId);
                data.add(mb);

                Item item = new Item();
                item.setName(adapterList.get(i).goodsName);
                item.setQuantity(FormatUtils.formatWeight(adapterList.get(i).quantity));
                item.setAmount(FormatUtils.belritraMoney(money));
                item.setUnitPrice(FormatUtils.belritraMoney(unitPrice));
                item.setRemark("");
                shoppingItems.add(item);
            }
            // money_sub holds the bag costs, which the passed total does not include. For example
            // a total of "20.00" with 2.00 in bag costs shows "22.00".
            String sum = df.format(Double.parseDouble(total)+ money_sub);
            menuJson.put("list",menuListArr);
            JSONArray totalArr=new JSONArray();
            JSONObject m1=new JSONObject();
            m1.put("name", StringUtil.getString(R.string.shop_car_total)+" ");
            m1.put("value",sum);
            JSONObject m2=new JSONObject();
            m2.put("name",StringUtil.getString(R.string.shop_car_offer)+" ");
            m2.put("value", "0.00");
            JSONObject m3=new JSONObject();
            m3.put("name",StringUtil.getString(R.string.shop_car_number)+" ");
            m3.put("value", num + "");
            JSONObject m4=new JSONObject();
            m4.put("name",StringUtil.getString(R.string.receivable_amount)+" ");
            m4.put("value", sum);
            // Fixed row order on the display: total, offer (always "0.00"), item count and amount
            // receivable.
            totalArr.put(0,m1);
            totalArr.put(1,m2);
            totalArr.put(2,m3);
            totalArr.put(3,m4);

            menuJson.put("KVPList",totalArr);
            Log.d("HHHH", "onClick: ---------->" + menuJson.toString());
            goodsData = menuJson.toString();
            // The video menu shows the basket only outside presenter mode; in presenter mode
            // fragmentDisplay takes over.
            if (!"1".equals(mIsPresenterMode)) {
                if (videoMenuDisplay != null && !videoMenuDisplay.isShow) {
                    videoMenuDisplay.show();
                    videoMenuDisplay.update(data, menuJson.toString());
                } else {
                    if (videoMenuDisplay != null) {
                        videoMenuDisplay.update(data, menuJson.toString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * super receives a fresh empty Bundle instead of savedInstanceState. The pager adapter is
     * released so a later initFragmentViewPager builds a new one.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(new Bundle());
        if (mTabFragmentPagerAdapter != null) {
            mTabFragmentPagerAdapter.setNewFragments(true);
            mTabFragmentPagerAdapter = null;
        }
    }

    /**
     * Hides the presenter display, stops the message timer and leaves EventBus while the views go
     * away, so no handler touches views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fragmentDisplay != null && fragmentDisplay.isShow){
            fragmentDisplay.hide();
        }
        if (timer != null) {
            clearTimer();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        CacheUtils.cacheBooleanData("table_page_exist", false);
        MyLog.iModule("FoodFragment onDestroyView");
    }

    /**
     * The final ChooseFoodUpdateEvent carries null data, so other screens clear their copy of the
     * basket; this fragment ignores its own tag.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLog.iModule("FoodFragment onDestroy");
        if (myChooseFoodAdapter != null) {
            myChooseFoodAdapter.clear();
            EventBus.getDefault().post(new ChooseFoodUpdateEvent("FoodFragment", null, "onDestroy"));
            myChooseFoodAdapter = null;
        }
    }

    /**
     * Connects the second-screen displays and member levels, then sets up one of the two flows
     * from jump_food_data. It also loads bill remarks and, for the scale with vendor index 2,
     * checks for the predict feature.
     */
    private void initData() {
        //获取显示屏对象
        mActivity = (MainActivity) getActivity();
        videoDisplay = mActivity.videoDisplay;
        videoMenuDisplay = mActivity.videoMenuDisplay;
        textDisplay = mActivity.textDisplay;
        fragmentDisplay = mActivity.fragmentDisplay;

        queryMemberLevel();

        if (getArguments() != null) {
            jumpFoodData = getArguments().getParcelable("jump_food_data");
        }
        if (jumpFoodData == null) {
            intFrom = 1;
            ll_default_btn.setVisibility(View.VISIBLE);
            btn_continue_order.setVisibility(View.GONE);
            if ("4".equals(mBusinessMode)) {
                btn_eat_room.setVisibility(View.GONE);
                btn_take_out.setText(R.string.ok);
            }
            // The default flow always starts with a full goods load, because "goods_start_time" is
            // reset to "0" before queryGoodsList runs.
            CacheUtils.cacheStringData("goods_start_time", "0");
            queryGoodsList(false);
        } else {
            // The table flow takes the discount, member and table status from the jump data and
            // builds the goods pages from the cached list through initGoodsList.
            CacheUtils.cacheBooleanData("table_page_exist", true);
            intFrom = 2;
            mDiscountRate = jumpFoodData.discountRate;
            mIsMember = jumpFoodData.isMember;
            mTableStatusEntity = jumpFoodData.tableStatusEntity;
            if (mTableStatusEntity != null && "1".equals(mTableStatusEntity.isCoverCharge)) {
                buildCoverCharge();
            }

            ll_default_btn.setVisibility(View.GONE);
            btn_continue_order.setVisibility(View.VISIBLE);
            if (mIsMember) {
                // Example label: name "Lee", level "Gold" and balance "30.5" show "Lee (Gold):
                // 30.5". A balance of 0 or less leaves out the colon part.
                String memberName = jumpFoodData.memberName + " (" + jumpFoodData.levelName + ")";
                String balance = jumpFoodData.memberBalance;
                if (!TextUtils.isEmpty(balance) && Double.parseDouble(balance) > 0.00) {
                    memberName = memberName + ": " + jumpFoodData.memberBalance;
                }
                tv_member_level.setText(memberName);
                tv_member_level.setVisibility(View.VISIBLE);
            }
            initGoodsList();
        }
        updateTime();

        String remarkListJson;
        remarkListJson = CacheUtils.getStringData("bill_remark_list", "");
        // An empty cache means remarks were never loaded, so they are fetched. A cached "[]" is
        // accepted as having no remarks.
        if ("".equals(remarkListJson)) {
            queryRemarkList();
        } else if (!TextUtils.isEmpty(remarkListJson) && !"[]".equals(remarkListJson)) {
            billRemarkList = GsonManager.getInstance().fromJson(remarkListJson, new TypeToken<List<RemarkDataEntity>>() {
            }.getType());
        }

        String isEnableScale = CacheUtils.getStringData("enable_scale", "0");
        int mScaleVendorIndex = CacheUtils.getIntegerData("scale_vendor_index", 0);
        // Waits 2000 ms, then checks CataAndroid.isStarted before showing the predict button.
        if ("1".equals(isEnableScale) && mScaleVendorIndex == 2) {
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (CataAndroid.isStarted()) {
                        MyLog.iModule("FoodFragment AI秤已启动");
                        ll_ai_predict.setVisibility(View.VISIBLE);
                    } else {
                        MyLog.iModule("FoodFragment AI秤未启动");
                    }
                }
            }, 2000);
        }
    }


    /**
     * Builds the pages from the cached "goods_list" when it exists and a start time is recorded;
     * otherwise it loads everything. It returns at once when the application state is 3 or more.
     */
    private void initGoodsList() {
        if(MyApplication.getInstants().getState() >= 3){
            return;
        }
        startTime = CacheUtils.getStringData("goods_start_time", "0");
        if ("0".equals(startTime)) {
            queryGoodsList(false);
        } else {
            String key = "";
            String categoryList = CacheUtils.getStringData("goods_list", "");
            if ("".equals(categoryList)) {
                queryGoodsList(false);
            } else if (!TextUtils.isEmpty(categoryList) && !"[]".equals(categoryList)) {
                List<GoodsDataEntity> goodsDataEntities = GsonManager.getInstance().fromJson(categoryList, new TypeToken<List<GoodsDataEntity>>() {
                }.getType());
                // Example: categories "a" with children "a1" and "a2", then "b", give the key
                // "aa1a2b". queryGoodsList compares this with a fresh key to detect changes in the
                // tree.
                for (int i = 0; i < goodsDataEntities.size(); i++) {
                    key = key + goodsDataEntities.get(i).uniqid;
                    if (goodsDataEntities.get(i).children.size() > 0) {
                        for (int j = 0; j < goodsDataEntities.get(i).children.size(); j++) {
                            key = key + goodsDataEntities.get(i).children.get(j).uniqid;
                        }
                    }
                }
                mCategoryString = key;
                // Only the first category's goods are kept for code lookups.
                goods = (ArrayList<GoodsListEntity>) goodsDataEntities.get(0).goods;
                if(MyApplication.getInstants().getState() < 3) {
                    initFragmentViewPager(goodsDataEntities);
                    String hasPresentation = CacheUtils.getStringData("has_presentation", "0");
                    mIsPresenterMode = CacheUtils.getStringData("is_presenter_mode", "0");
                    if ("1".equals(hasPresentation) && "1".equals(mIsPresenterMode)) {
                        if (fragmentDisplay == null) {
                            MyLog.iModule("fragmentDisplay初始化");
                            fragmentDisplay = FragmentDisplay.getInstance(mActivity, mActivity.mDisplay, R.style.AppTheme);
                        }
                        if(intFrom == 2){
                            fragmentDisplay.setData(jumpFoodData, intFrom);
                        }
                        if (!fragmentDisplay.isShow) {
                            fragmentDisplay.show();
                        }
                    }
                    // After building from cache, an incremental query 500 ms later picks up
                    // changes made since the cached start time.
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            queryGoodsList(true);
                        }
                    }, 500);
                }
            } else {
                queryGoodsList(false);
            }
        }

    }

    /**
     * Switches the second screen to the standby video when it is not already showing; exceptions
     * from show are caught and printed.
     */
    private void standByTime() {
        if (videoDisplay != null && !videoDisplay.isShow) {
            try {
                videoDisplay.show();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for goods changed since startTime, or for all goods when it is "0"; a start time of "0"
     * also forces isUpdate to false.
     */
    private void queryGoodsList(boolean isUpdate) {
        startTime = CacheUtils.getStringData("goods_start_time", "0");
        if ("0".equals(startTime)) {
            isUpdate = false;
        }
        MyLog.iModule("FoodFragment查询商品信息,isUpdate->" + isUpdate);
        final boolean finalIsUpdate = isUpdate;
        NetManager.getNetService().queryGoodsList(startTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<GoodsEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }

                    @Override
                    protected void onSuccess(GoodsEntity data) {
                        // Results that arrive once the application state is 3 or more are dropped.
                        if(MyApplication.getInstants().getState() >= 3){
                            return;
                        }
                        List<GoodsDataEntity> categoryList = FormatHelper.formatFoodEntity(data);
                        String key = "";
                        for (int i = 0; i < categoryList.size(); i++) {
                            key = key + categoryList.get(i).uniqid;
                            if (categoryList.get(i).children.size() > 0) {
                                for (int j = 0; j < categoryList.get(i).children.size(); j++) {
                                    key = key + categoryList.get(i).children.get(j).uniqid;
                                }
                            }
                        }
                        // Same category tree on an update: the child pages are told through
                        // FoodChildUpdateEvent, goods are merged, and the start time moves to now
                        // in seconds.
                        if (finalIsUpdate && mCategoryString.equals(key)){
                            EventBus.getDefault().post(new FoodChildUpdateEvent(categoryList));
                            goods = FormatHelper.updateGoodsData(goods, categoryList);
                            startTime = "" + System.currentTimeMillis()/1000;
                        } else {
                            mCategoryString = key;
                            // A full load ("0") rebuilds the pager, caches the list and shows the
                            // presenter display. A changed tree during an update instead resets
                            // the start time to "0" and calls this method again for a full load.
                            if ("0".equals(startTime)) {
                                if (categoryList.size() > 0) {
                                    goods = (ArrayList<GoodsListEntity>) categoryList.get(0).goods;
                                }
                                initFragmentViewPager(categoryList);
                                startTime = "" + System.currentTimeMillis()/1000;
                                CacheUtils.cacheStringData("goods_list", GsonManager.getInstance().toJson(categoryList));
                                String hasPresentation = CacheUtils.getStringData("has_presentation", "0");
                                mIsPresenterMode = CacheUtils.getStringData("is_presenter_mode", "0");
                                if ("1".equals(hasPresentation) && "1".equals(mIsPresenterMode)) {
                                    if (fragmentDisplay == null) {
                                        fragmentDisplay = FragmentDisplay.getInstance(mActivity, mActivity.mDisplay, R.style.AppTheme);
                                    }
                                    if(intFrom == 2){
                                        fragmentDisplay.setData(jumpFoodData, intFrom);
                                    }
                                    if (!fragmentDisplay.isShow) {
                                        fragmentDisplay.show();
                                    }
                                }
                            } else {
                                startTime = "0";
                                CacheUtils.cacheStringData("goods_start_time", startTime);
                                queryGoodsList(false);
                            }
                        }
                        // Runs after both branches, so the cache also holds the "0" written before
                        // a forced reload.
                        CacheUtils.cacheStringData("goods_start_time", startTime);
                    }
                });
    }

    /**
     * Fetches bill and shop remarks. Both are cached, but only bill remarks are kept in this
     * fragment.
     */
    private void queryRemarkList() {
        NetManager.getNetService().queryRemarkList("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<RemarkEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }

                    @Override
                    protected void onSuccess(RemarkEntity data) {
                        billRemarkList = data.billRemark;
                        CacheUtils.cacheStringData("bill_remark_list", GsonManager.getInstance().toJson(data.billRemark));
                        CacheUtils.cacheStringData("shop_remark_list", GsonManager.getInstance().toJson(data.shopRemark));
                    }
                });

    }

    /**
     * The table flow adds the table number after the start time.
     */
    private void updateTime() {
        if (jumpFoodData == null) {
            tv_choose_food_time.setText(getString(R.string.start_time_colon) + TimeUtils.stampToDateNoS(System.currentTimeMillis()));
        } else {
            tv_choose_food_time.setText(getString(R.string.start_time_colon) + TimeUtils.stampToDateNoS(System.currentTimeMillis()) + "  " + getString(R.string.table_no_colon) + jumpFoodData.tableNum);
        }
    }

    /**
     * 查询支付方式及前台配置，完成后回调
     */
    private void queryFlag(QueryFlagListener listener) {
        NetManager.getNetService().queryInfo("pay_type_list,front_desk_table_flag,is_show_hold,is_discount_gone")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<InfoEntity>(null) {
                    @Override
                    protected void onFail(String code, String message, Object data) {

                    }

                    @Override
                    protected void onSuccess(InfoEntity data) {
                        // The values are stored in fields and in cache before the listener runs,
                        // so its onComplete can read them.
                        payTypeList = data.payTypeList;
                        frontDeskTableFlag = data.frontDeskTableFlag;
                        CacheUtils.cacheStringData("pay_type_list", data.payTypeList);
                        isShowHold = data.isShowHold;
                        CacheUtils.cacheStringData("is_show_hold", data.isShowHold);
                        isDiscountGone = data.isDiscountGone;
                        CacheUtils.cacheStringData("is_discount_gone", data.isDiscountGone);
                        listener.onComplete();
                        MyLog.iModule("queryFlag完成");
                    }
                });
    }

    /**
     * Called once queryFlag has stored fresh flag values.
     */
    interface QueryFlagListener {
        void onComplete();
    }

    /**
     * Finds the views and sets up the barcode key listener, the function buttons, the basket list
     * gestures, the keypad and the suggestion list. It must run before initData, which uses
     * several of these views.
     */
    private void initView(View view) {
        RelativeLayout bg = view.findViewById(R.id.bg);
        // A click listener on the background consumes taps there, so they do not reach views
        // underneath.
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                return;
            }
        });
        mTabLayout = view.findViewById(R.id.tab_layout_child_food);
        mChildTabLayout = view.findViewById(R.id.tab_layout_child_category);
        ll_salesman = view.findViewById(R.id.ll_salesman);
        ll_child_category = view.findViewById(R.id.ll_child_category);
        mViewPager = view.findViewById(R.id.view_pager_child_food);
        mChildViewPager = view.findViewById(R.id.view_pager_child_child);
        tv_choose_food_order_num = view.findViewById(R.id.tv_choose_food_order_num);
        tv_choose_food_time = view.findViewById(R.id.tv_choose_food_time);
        tv_member_level = view.findViewById(R.id.tv_member_level);
        lv_choose_food_list = view.findViewById(R.id.lv_choose_food_list);
        lv_show_goods_list = view.findViewById(R.id.lv_show_goods_list);
        lv_choose_food_list.setFocusable(false);
        btn_number_keyboard = view.findViewById(R.id.btn_number_keyboard);
        ll_update = view.findViewById(R.id.ll_update);
        // Forces a full reload by resetting the stored start time before querying.
        ll_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTime = "0";
                CacheUtils.cacheStringData("goods_start_time", startTime);
                queryGoodsList(false);
            }
        });
        ll_ai_predict = view.findViewById(R.id.ll_ai_predict);
        ll_ai_predict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new PredictGoodsDialog is made only when none is showing. Its feedback action
                // starts the blinking "learning" message and arms mIsFeedback for the next item.
                if (dialog == null || !dialog.isShowing()) {
                    dialog = new PredictGoodsDialog(getActivity());
                    dialog
                            .builder()
                            .setData(goods, intFrom)
                            .setOnFeedbackClickListener(new PredictGoodsDialog.OnFeedbackClickListener() {
                                @Override
                                public void onFeedback() {
                                    iv_close.setVisibility(View.VISIBLE);
                                    tv_message.setText(R.string.learning);
                                    tv_message.setTextSize(16);
                                    timerType = 1;
                                    mIsFeedback = true;
                                    startTimer();
                                }
                            })
                            .show();
                }
            }
        });
        ll_message = view.findViewById(R.id.ll_message);
        et_choose_food_input_barcode = view.findViewById(R.id.et_choose_food_input_barcode);
        // Decodes hardware key presses itself. Digits are typed into the field by hand and
        // recorded in both buffers; letters and some symbols go only into scanInput. Enter then
        // compares the two buffers to tell a code from other text.
        et_choose_food_input_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        input = et_choose_food_input_barcode.getText().toString().trim();
                        // Equal buffers mean only plain digits were typed, for example "12345",
                        // which is looked up as a code. Different buffers, for example "x?mid=42",
                        // go to queryMember instead.
                        if (input.equals(scanInput)){
                            if (!input.isEmpty()) {
                                isScanInput = true;
                                et_choose_food_input_barcode.setText(input);
                                et_choose_food_input_barcode.setSelection(input.length());
                                addChooseByCode(input);
                                et_choose_food_input_barcode.setText("");
                            }
                        } else {
                            et_choose_food_input_barcode.setText("");
                            MyLog.iModule("scanInput->" + scanInput);
                            queryMember(scanInput);
                        }
                        input = "";
                        scanInput = "";
                        return true;
                    } else if ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) ||
                            (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9)) {
                        if (isShift) {
                            scanInput = scanInput + KeyCodeUtil.toCharacter(keyCode, true);
                        } else {
                            String keyString = KeyEvent.keyCodeToString(keyCode);
                            String value = keyString.substring(keyString.length() - 1);
                            scanInput = scanInput + value;
                            input = input + value;
                            et_choose_food_input_barcode.setText(input);
                            et_choose_food_input_barcode.setSelection(input.length());
                        }
                        isShift = false;
                        return true;
                    } else if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
                        String character = KeyCodeUtil.toCharacter(keyCode, isShift);
                        scanInput = scanInput + character;
                        isShift = false;
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_APOSTROPHE || keyCode == KeyEvent.KEYCODE_LEFT_BRACKET || keyCode == KeyEvent.KEYCODE_RIGHT_BRACKET ||
                            keyCode == KeyEvent.KEYCODE_SLASH || keyCode == KeyEvent.KEYCODE_SEMICOLON || keyCode == KeyEvent.KEYCODE_EQUALS
                            || keyCode == KeyEvent.KEYCODE_PERIOD || keyCode == KeyEvent.KEYCODE_MINUS) {
                        String character = KeyCodeUtil.toCharacter(keyCode, isShift);
                        scanInput = scanInput + character;
                        isShift = false;
                        return false;
                    } else if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
                        isShift = true;
                        return false;
                    } else {
                        return false;
                    }
                } else {
                    // Key-up events only clear the shift state and are otherwise passed on.
                    if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
                        isShift = false;
                    }
                    return false;
                }
            }
        });
        // The soft keyboard is not shown when the field takes focus, because input comes from the
        // scanner or the on-screen keypad.
        et_choose_food_input_barcode.setShowSoftInputOnFocus(false);
        tv_choose_food_num = view.findViewById(R.id.tv_choose_food_num);
        tv_choose_food_amount = view.findViewById(R.id.tv_choose_food_amount);
        tv_choose_food_reduce_amount = view.findViewById(R.id.tv_choose_food_reduce_amount);
        tv_message = view.findViewById(R.id.tv_message);
        iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIsFeedback = false;
                ll_message.setVisibility(View.GONE);
                clearTimer();
            }
        });
        ll_default_btn = view.findViewById(R.id.ll_default_btn);
        btn_eat_room = view.findViewById(R.id.btn_eat_room);
        btn_take_out = view.findViewById(R.id.btn_take_out);
        btn_continue_order = view.findViewById(R.id.btn_continue_order);
        gv_remark = view.findViewById(R.id.gv_remark);
        // Deleting a bill remark is confirmed first, then mirrored to other screens as a type 2
        // event with the position.
        gv_remark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                DialogManager.getInstance().showSingleDialog(getActivity(), getString(R.string.dialog_delete_remark), getString(R.string.unsure), getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
                    @Override
                    public void onRightClick() {
                        remarkGvAdapter.removeItem(position);
                        EventBus.getDefault().post(new BillsRemarkUpdateEvent("FoodFragment", 2 , position));
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
            }
        });
        gv_function = view.findViewById(R.id.gv_function);
        gv_function.setFocusable(false);

        // Cached defaults: table flag "2", no pay types, no hold button, and an empty
        // isDiscountGone.
        frontDeskTableFlag = CacheUtils.getStringData("front_desk_table_flag", "2");
        payTypeList = CacheUtils.getStringData("pay_type_list", "");
        isShowHold = CacheUtils.getStringData("is_show_hold", "0");
        isDiscountGone = CacheUtils.getStringData("is_discount_gone", "");
        if (buttonList != null) {
            buttonList.clear();
        }
        // An empty payTypeList means the flags were never cached, so the buttons are added only
        // after queryFlag completes. Belritra mode shows only clear and wait-call.
        if ("".equals(payTypeList)) {
            queryFlag(new QueryFlagListener() {
                @Override
                public void onComplete() {
                    if (getShowMode().equals(ShowMode.Belritra)) {
                        buttonList.add(getString(R.string.one_key_clear));
                        if ("1".equals(mBusinessMode) || "2".equals(mBusinessMode)) {
                            buttonList.add(getString(R.string.wait_call));
                        }
                    } else {
                        buttonList.add(getString(R.string.one_key_clear));
                        if ("1".equals(mBusinessMode) || "2".equals(mBusinessMode)) {
                            buttonList.add(getString(R.string.wait_call));
                        }
                        buttonList.add(getString(R.string.whole_bill_remark));
                        if ("1".equals(mBusinessMode) || "2".equals(mBusinessMode)) {
                            if (!"1".equals(isDiscountGone)) {
                                buttonList.add(getString(R.string.reduce_amount));
                            }
                        } else {
                            buttonList.add(getString(R.string.choose_salesman));
                        }
                        if ("1".equals(isShowHold)) {
                            buttonList.add(getString(R.string.hold_and_fetch));
                        }
                    }
                    // Runs after initView has assigned functionData and the adapter, so the shared
                    // list is refilled in place and the grid is told to redraw.
                    functionData.clear();
                    functionData.addAll(getData());
                    ((SimpleAdapter) gv_function.getAdapter()).notifyDataSetChanged();
                }
            });
        } else {
            if (getShowMode().equals(ShowMode.Belritra)) {
                buttonList.add(getString(R.string.one_key_clear));
                if ("1".equals(mBusinessMode) || "2".equals(mBusinessMode)) {
                    buttonList.add(getString(R.string.wait_call));
                }
            } else {
                buttonList.add(getString(R.string.one_key_clear));
                if ("1".equals(mBusinessMode) || "2".equals(mBusinessMode)) {
                    buttonList.add(getString(R.string.wait_call));
                }
                buttonList.add(getString(R.string.whole_bill_remark));
                if ("1".equals(mBusinessMode) || "2".equals(mBusinessMode)) {
                    if (!"1".equals(isDiscountGone)) {
                        buttonList.add(getString(R.string.reduce_amount));
                    }
                } else {
                    buttonList.add(getString(R.string.input_salesman));
                }
                if ("1".equals(isShowHold)) {
                    buttonList.add(getString(R.string.hold_and_fetch));
                }
            }
        }

        Context context = getActivity();
        // The grid row layout follows the screen size, in the same order as the fragment layout
        // chosen in onCreateView.
        int layout = MainScreenManager.getInstance().isTinyScreen() ? R.layout.grid_item_tiny :  MainScreenManager.getInstance().isMinScreen() ? R.layout.grid_item_mini : R.layout.grid_item;
        functionData = getData();
        SimpleAdapter simpleAdapter = new SimpleAdapter(context, functionData, layout, new String[]{"txt"}, new int[]{R.id.txt_item});
        gv_function.setAdapter(simpleAdapter);
        // Maps a grid position to a fixed action: 0 clear, 1 wait call, 2 bill remark, 3 reduce
        // amount or salesman, 4 hold or fetch. Mode "4" has no wait-call button, so position 1
        // (remark) becomes 2. In mode "1" with isDiscountGone "1", position 3 (hold) becomes 4.
        gv_function.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView txt = view.findViewById(R.id.txt_item);
                if (!"1".equals(mBusinessMode) && !"2".equals(mBusinessMode)) {
                    i = i != 0 ? i + 1 : i;
                }
                if (("1".equals(mBusinessMode) || "2".equals(mBusinessMode)) && "1".equals(isDiscountGone) && i >= 3) {
                    i = i + 1;
                }

                if (i == 0) {
                    clearChose();
                    clearMember();
                    tv_member_level.setVisibility(View.GONE);
                } else if (i == 1) {
                    if (myChooseFoodAdapter != null) {
                        // The button colour and the adapter's show type follow the wait-call
                        // state, and the flag flips only when a basket adapter exists.
                        if (!isWaitCall) {
                            txt.setBackgroundResource(R.drawable.bg_btn_blue_dark);
                            myChooseFoodAdapter.setShowType(1);
                        } else {
                            txt.setBackgroundResource(R.drawable.bg_btn_blue_light);
                            myChooseFoodAdapter.setShowType(0);
                        }
                        isWaitCall = !isWaitCall;
                    }
                } else if (i == 2) {
                    new RemarkDetailDialog(getActivity())
                            .builder()
                            .setData(billRemarkList, intFrom)
                            .setOnOkClickListener(new RemarkDetailDialog.OnOkClickListener() {
                                @Override
                                public void onOk(RemarkListItem item) {
                                    MyLog.iModule("选择的备注：" + item.remarkList);
                                    showRemarkList(item);
                                    EventBus.getDefault().post(new BillsRemarkUpdateEvent("FoodFragment", 1, item));
                                }
                            })
                            .show();
                } else if (i == 3) {
                    if ("1".equals(mBusinessMode) || "2".equals(mBusinessMode)) {
                        setReduceAmount();
                    } else {
                        querySalesman();
                    }
                } else if (i == 4) {
                    // With items in the basket this action holds them; with an empty basket it
                    // lists held orders to fetch one back.
                    if (myChooseFoodAdapter != null && myChooseFoodAdapter.getCount() > 0) {
                        createHoldOrder();
                    } else {
                        getHoldOrderList();
                    }
                }
            }
        });

        btn_eat_room.setOnClickListener(this);
        btn_take_out.setOnClickListener(this);
        btn_continue_order.setOnClickListener(this);

        btn_number_keyboard.setOnClickListener(this);

        // In wait-call mode a tap selects the row; otherwise it opens the remark dialog for that
        // row, but only if bill remarks are loaded.
        lv_choose_food_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isWaitCall) {
                    myChooseFoodAdapter.setSelect(position);
                } else {
                    if (billRemarkList != null && !billRemarkList.isEmpty()) {
                        new RemarkDetailDialog(getActivity())
                                .builder()
                                .setData(billRemarkList, intFrom)
                                .setOnOkClickListener(new RemarkDetailDialog.OnOkClickListener() {
                                    @Override
                                    public void onOk(RemarkListItem item) {
                                        MyLog.iModule("选择的备注：" + item.remarkList);
                                        myChooseFoodAdapter.updateRemarkList(position, item, billRemarkList);
                                    }
                                })
                                .show();
                    }
                }
            }
        });
        // Long press removes a row after confirmation, mirrors the basket and recalculates;
        // returning true stops a click from following.
        lv_choose_food_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //弹窗提示是否删除
                DialogManager.getInstance().showSingleDialog(getActivity(), getString(R.string.dialog_delete_goods), getString(R.string.unsure), getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
                    @Override
                    public void onRightClick() {
                        myChooseFoodAdapter.removeItem(position);
                        EventBus.getDefault().post(new ChooseFoodUpdateEvent("FoodFragment", myChooseFoodAdapter.getData(), "onRemoveItem"));
                        updateNumAndPrice();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
                return true;
            }
        });

        ll_kbv = view.findViewById(R.id.ll_kbv);
        // The keypad is placed by margins: a fixed left offset and a top of screen height minus a
        // fixed height. For example, 800 px high with 416 dp at 1 px per dp gives a top of 384 px.
        RelativeLayout.LayoutParams kbvLP = (RelativeLayout.LayoutParams) ll_kbv.getLayoutParams();
        if (MainScreenManager.getInstance().isTinyScreen()) {
            kbvLP.setMargins(
                    DimensUtil.dp2px(getContext(), 210),
                    DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 370),
                    0,
                    0);
        } else if (MainScreenManager.getInstance().isMinScreen()) {
            kbvLP.setMargins(
                    DimensUtil.dp2px(getContext(), 264),
                    DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 344),
                    0,
                    0);
        } else {
            kbvLP.setMargins(
                    DimensUtil.dp2px(getContext(), 316),
                    DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 416),
                    0,
                    0);
        }
        ll_kbv.setLayoutParams(kbvLP);
        kbv = view.findViewById(R.id.kbv);
        kbv.setOnClickListener(new NumberKeyboard.OnClickListener() {
            @Override
            public void onNum(String num) {
                isScanInput = false;
                String input = et_choose_food_input_barcode.getText().toString();
                // Inserts at the cursor. For "123" with the cursor at 1, key "9" gives "1923" and
                // the cursor moves to 2. A cursor at 0 puts the digit in front.
                int cursorPosition = et_choose_food_input_barcode.getSelectionEnd();
                if (cursorPosition > 0){
                    String beforeString = input.substring(0, cursorPosition);
                    String afterString = input.substring(cursorPosition);
                    input = beforeString + num + afterString;
                } else if(cursorPosition == 0){
                    input= num + input;
                }else{
                    input = num;
                }
                et_choose_food_input_barcode.setText(input);
                et_choose_food_input_barcode.setSelection(cursorPosition + num.length());
            }

            @Override
            public void onDelete() {
                isScanInput = false;
                String input = et_choose_food_input_barcode.getText().toString();
                if (!TextUtils.isEmpty(input) && input.length() >= 1) {
                    // With the cursor at 0 or no selection, the last character is removed, so
                    // "123" becomes "12". Otherwise the character before the cursor is removed.
                    int selection = et_choose_food_input_barcode.getSelectionEnd() > 0 ?
                            et_choose_food_input_barcode.getSelectionEnd() : input.length();
                    if (selection > 0) {
                        String front = input.substring(0, selection - 1);
                        String after = input.substring(selection);
                        input = front + after;
                        et_choose_food_input_barcode.setText(input);
                        et_choose_food_input_barcode.setSelection(selection - 1);
                    }
                }
            }

            @Override
            public void onOk() {
                String input = et_choose_food_input_barcode.getText().toString();
                // When editing a quantity: "0" removes the row, another number updates it,
                // non-numeric text shows a toast, and empty input calls update with "0" and false.
                // In every case the keypad closes.
                if (isEditingNum) {
                    isEditingNum = false;
                    if (input.length() > 0) {
                        if (NumericUtil.isNumeric(input)) {
                            if (mPosition != -1) {
                                if ("0".equals(input)) {
                                    myChooseFoodAdapter.removeItem(mPosition);
                                    updateNumAndPrice();
                                } else {
                                    myChooseFoodAdapter.update(mPosition, input, true);
                                }
                                et_choose_food_input_barcode.setText("");
                            }
                        } else {
                            MyToast.makeText(R.string.please_input_numeric);
                        }
                    } else {
                        if (mPosition != -1) {
                            myChooseFoodAdapter.update(mPosition, "0", false);
                        }
                    }
                    ll_kbv.setVisibility(View.GONE);
                } else {
                    // Outside quantity editing, OK resolves the typed text as a code and closes
                    // both the keypad and the suggestion list.
                    if (!"".equals(input)) {
                        addChooseByCode(input);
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

        ll_goods_list = view.findViewById(R.id.ll_goods_list);
        // The suggestion list is placed the same way as the keypad, at the left edge, with
        // screen-size offsets of its own.
        RelativeLayout.LayoutParams goodsListLP = (RelativeLayout.LayoutParams) ll_goods_list.getLayoutParams();
        if (MainScreenManager.getInstance().isTinyScreen()) {
            goodsListLP.setMargins(
                    DimensUtil.dp2px(getContext(), 4),
                    DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 370),
                    0,
                    0);
        } else if (MainScreenManager.getInstance().isMinScreen()) {
            goodsListLP.setMargins(
                    DimensUtil.dp2px(getContext(), 4),
                    DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 344),
                    0,
                    0);
        } else {
            goodsListLP.setMargins(
                    DimensUtil.dp2px(getContext(), 6),
                    DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 430),
                    0,
                    0);
        }
        ll_goods_list.setLayoutParams(goodsListLP);

        et_choose_food_input_barcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Typing by hand shows prefix suggestions. Scanned input or an empty field hides them,
            // and quantity editing leaves the list as it is.
            @Override
            public void afterTextChanged(Editable s) {
                if (!isEditingNum) {
                    String input = et_choose_food_input_barcode.getText().toString();
                    if (!isScanInput && input.length() > 0){
                        ll_goods_list.setVisibility(View.VISIBLE);
                        showGoodsList(input);
                    } else {
                        ll_goods_list.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

        /**
         * Looks for a "mid" key in the query part after "?"; for example "x?a=1&MID=77" loads
         * member "77". Text without "?" or without that key does nothing.
         */
        private void queryMember(String scanInput) {
            int index = scanInput.indexOf("?");
            if (index != -1) {
                String parameter = scanInput.substring(index + 1);
                String[] p = parameter.split("&");
                for(String param : p) {
                    String[] kv = param.split("=");
                    if (kv[0].equalsIgnoreCase("mid")) {
                        MyLog.iModule("Member ID is " + kv[1]);
                        getMemberInfo(kv[1]);
                        return;
                    }
                }
            }
        }

        /**
         * A non-empty mid makes the customer a member for this order, but leaves mDiscountRate
         * unchanged. An empty mid clears the member.
         */
        private void getMemberInfo(String memberId) {
            NetManager.getNetService().querySunwafuMember("", memberId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new EasyPaySubscriber<SunwafuMemberEntity>(null) {
                        @Override
                        protected void onFail(String code, String message, Object data) {
                            MyToast.makeText(message);
                        }

                        @Override
                        protected void onSuccess(SunwafuMemberEntity data) {
                            if (!TextUtils.isEmpty(data.mid)) {
                                mIsMember = true;
                                mUserId = data.mid;
                                mMemberId = data.mid;
                                mMemberName = data.nickname;
                                mBalance = data.credit;

                                tv_member_level.setText(data.nickname);
                                tv_member_level.setVisibility(View.VISIBLE);
                                et_choose_food_input_barcode.requestFocus();
                            } else {
                                clearMember();
                            }
                        }
                    });
    }

    /**
     * An empty salesman list shows a toast; otherwise the chosen salesmen replace the grid through
     * setSalesman.
     */
    private void querySalesman() {
        NetManager.getNetService().salesmanList("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<SalesmanEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }

                    @Override
                    protected void onSuccess(SalesmanEntity data) {
                        List<SalesmanData> salesmanList = data.data;
                        if (salesmanList.isEmpty()) {
                            MyToast.makeText(R.string.not_found_salesman_guide);
                        } else {
                            new ChooseSalesmanDialog(getActivity())
                                    .builder()
                                    .setData(salesmanList, 2)
                                    .setOnOkClickListener(new ChooseSalesmanDialog.OnOkClickListener() {
                                        @Override
                                        public void onOk(List<SalesmanData> salesmanDataList) {
                                            setSalesman(salesmanDataList);
                                        }
                                    })
                                    .show();
                        }
                    }
                });

    }

    /**
     * Rebuilds the salesman area as a new two-column grid. Its adapter becomes salesmanGvAdapter,
     * whose JSON is sent with each order and which clearChose empties.
     */
    private void setSalesman(List<SalesmanData> salesmanData) {
        boolean isMinScreen = MainScreenManager.getInstance().isMinScreen();
        ll_salesman.removeAllViews();
        GridView gridView = new GridView(getContext());
        AutoLinearLayout.LayoutParams layoutParams = new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.MATCH_PARENT, AutoLinearLayout.LayoutParams.WRAP_CONTENT);

        int padding = DimensUtil.dip2px(getContext(), 20);
        int smallPadding = DimensUtil.dip2px(getContext(), 14);
        int space = DimensUtil.dip2px(getContext(), 12);
        int smallSpace = DimensUtil.dip2px(getContext(), 8);
        if (isMinScreen) {
            // The vertical margins are raw pixel values (7 or 10), unlike the side padding and
            // spacing, which are converted from dp.
            layoutParams.setMargins(smallPadding, 7, smallPadding, 7);
            gridView.setLayoutParams(layoutParams);
            gridView.setNumColumns(2);
            gridView.setHorizontalSpacing(smallSpace);
            gridView.setVerticalSpacing(smallSpace);
        } else {
            layoutParams.setMargins(padding, 10, padding, 10);
            gridView.setLayoutParams(layoutParams);
            gridView.setNumColumns(2);
            gridView.setHorizontalSpacing(space);
            gridView.setVerticalSpacing(space);
        }
        ll_salesman.addView(gridView);

        salesmanGvAdapter = new SalesmanGvAdapter(getContext(), salesmanData, gridView);
        salesmanGvAdapter.setOnDeleteListener(new SalesmanGvAdapter.OnDeleteListener() {
            @Override
            public void onClick(int position) {
                salesmanGvAdapter.removeItem(position);
            }
        });
        gridView.setAdapter(salesmanGvAdapter);

        // Long press calls setSelected(false) on the adapter and consumes the event.
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                salesmanGvAdapter.setSelected(false);
                return true;
            }
        });
    }

    /**
     * Sends the basket as a hold order with order type "14". On success the basket, the other
     * screens' copies and the member are cleared.
     */
    private void createHoldOrder() {
        if (myChooseFoodAdapter != null && myChooseFoodAdapter.getCount() > 0) {
            String mFoodList = myChooseFoodAdapter.getMyFoodJson(isWaitCall);
            String base64FoodList = Base64.encodeToString(mFoodList.getBytes(), Base64.DEFAULT);
            NetManager.getNetService().createHoldOrder("14", "", base64FoodList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new EasyPaySubscriber<CreateHoldOrderEntity>(null) {
                        @Override
                        protected void onFail(String code, String message, Object data) {
                            MyToast.makeText(message);
                        }

                        @Override
                        protected void onSuccess(CreateHoldOrderEntity data) {
                            MyToast.makeText(R.string.hold_order_success);
                            myChooseFoodAdapter.clear();
                            EventBus.getDefault().post(new ChooseFoodUpdateEvent("FoodFragment", null, "onCreateHoldOrder"));
                            clearChose();
                            clearMember();
                            tv_member_level.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Loads a held order's lines, then calls removeHoldOrder for the same number before rebuilding
     * the basket from the loaded lines.
     */
    private void getHoldOrder(String orderNo) {
        NetManager.getNetService().holdOrderService("0", orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<HoldOrderEntity>(null) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }

                    @Override
                    protected void onSuccess(HoldOrderEntity data) {
                        removeHoldOrder(orderNo);
                        buildChooseGoods(data);
                    }
                });
    }

    /**
     * Turns held lines back into basket rows, taking bag cost, flags, stock, code, unit and
     * set-menu data from the matching goods entry.
     */
    private void buildChooseGoods(HoldOrderEntity data) {
        List<HoldOrderItem> holdOrderList = data.data;
        List<TransListItem> adapterList = new ArrayList<>();
        for (int i = 0; i < holdOrderList.size(); i++) {
            HoldOrderItem holdOrder = holdOrderList.get(i);
            // When no goods entry matches, defaults are used: bag cost "0", input flag "2", stock
            // equal to the held quantity, unit "pcs" and discountable "1".
            int goodsPosition = findGoodsPosition(holdOrder.goodsUniqid);

            TransListItem item = new TransListItem.Builder()
                    .detailId(holdOrder.goodsId)
                    .goodsId(holdOrder.goodsId)
                    .goodsUniqid(holdOrder.goodsUniqid)
                    .goodsName(holdOrder.goodsName)
                    .originalPrice(holdOrder.originalPrice)
                    .discountedPrice(holdOrder.discountedPrice)
                    .payPrice(holdOrder.discountedPrice)
                    .quantity(FormatUtils.formatDouble(Double.parseDouble(holdOrder.quantity)))
                    .bagCost(goodsPosition == -1 ? "0" : goods.get(goodsPosition).bagCost)
                    .inputFlag(goodsPosition == -1 ? "2" : goods.get(goodsPosition).inputFlag)
                    .cancelFlag("1")
                    .remarkId("")
                    .remarkList(TextUtils.isEmpty(holdOrder.remarkList) ? "" : holdOrder.remarkList)
                    .specUniqid(holdOrder.specUniqid)
                    .specTitle(TextUtils.isEmpty(holdOrder.specTitle) ? "" : holdOrder.specTitle)
                    .stock(goodsPosition == -1 ? holdOrder.quantity : goods.get(goodsPosition).stock)
                    .intFrom(intFrom)
                    .goodsCode(goodsPosition == -1 ? "" : goods.get(goodsPosition).goodsCode)
                    .unitName(goodsPosition == -1 ? "pcs" : goods.get(goodsPosition).unitName)
                    .goodsType("1")
                    .amount(df.format(ArithUtils.mul(Double.parseDouble(holdOrder.discountedPrice), Double.parseDouble(holdOrder.quantity))))
                    .discountRate(holdOrder.discountRate)
                    .isSetMenu(goodsPosition == -1 ? "0" : goods.get(goodsPosition).isSetMenu)
                    .isRulingPrice(goodsPosition == -1 ? "0" : goods.get(goodsPosition).isRulingPrice)
                    .isDiscountable(goodsPosition == -1 ? "1" : goods.get(goodsPosition).isDiscountable)
                    .setMenu(goodsPosition == -1 ? new ArrayList<>() : goods.get(goodsPosition).setMenu)
                    .multiPrice(goodsPosition == -1 ? new ArrayList<>() : goods.get(goodsPosition).multiPrice)
                    .build();
            adapterList.add(item);
        }

        // A new adapter gets the same listeners as in the TransListItem handler. An existing one
        // receives the rows through setTimeItemData, and other screens are told about it.
        if (myChooseFoodAdapter == null) {
            myChooseFoodAdapter = new MyChooseFoodAdapter(getActivity(), adapterList, "FoodFragment");
            lv_choose_food_list.setAdapter(myChooseFoodAdapter);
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
                    EventBus.getDefault().post(new ChooseFoodUpdateEvent("FoodFragment", myChooseFoodAdapter.getData(), "onChanged"));
                }
            });
        } else {
            myChooseFoodAdapter.setTimeItemData(adapterList);
            EventBus.getDefault().post(new ChooseFoodUpdateEvent("FoodFragment", myChooseFoodAdapter.getData(), "onSetTimeItemData"));
        }

        updateNumAndPrice();
    }

    /**
     * Adds one cover-charge line with quantity equal to the table's consumer count, for example
     * 5.00 for 4 people is "20.00". It is marked goodsType "2" and not discountable.
     */
    private void buildCoverCharge() {
        List<TransListItem> adapterList = new ArrayList<>();
        CoverChargeGoods coverChargeGoods = mTableStatusEntity.coverChargeGoods;
        TransListItem item = new TransListItem.Builder()
                .detailId(coverChargeGoods.id)
                .goodsId(coverChargeGoods.id)
                .goodsUniqid(coverChargeGoods.uniqid)
                .goodsName(coverChargeGoods.goodsName)
                .originalPrice(coverChargeGoods.originalPrice)
                .discountedPrice(coverChargeGoods.discountedPrice)
                .payPrice(coverChargeGoods.discountedPrice)
                .quantity(jumpFoodData.consumersNum)
                .bagCost("0")
                .inputFlag("2")
                .cancelFlag("1")
                .remarkId("")
                .remarkList("")
                .specUniqid("0")
                .specTitle("")
                .stock("99")
                .intFrom(intFrom)
                .goodsCode("")
                .unitName(coverChargeGoods.unitName)
                .goodsType("2")
                .amount(df.format(ArithUtils.mul(Double.parseDouble(coverChargeGoods.discountedPrice), Double.parseDouble(jumpFoodData.consumersNum))))
                .discountRate("")
                .isSetMenu("0")
                .isRulingPrice("0")
                .isDiscountable("0")
                .setMenu(new ArrayList<>())
                .multiPrice(new ArrayList<>())
                .build();
        adapterList.add(item);

        if (myChooseFoodAdapter == null) {
            myChooseFoodAdapter = new MyChooseFoodAdapter(getActivity(), adapterList, "FoodFragment");
            lv_choose_food_list.setAdapter(myChooseFoodAdapter);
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
                    EventBus.getDefault().post(new ChooseFoodUpdateEvent("FoodFragment", myChooseFoodAdapter.getData(), "onChanged"));
                }
            });
        } else {
            myChooseFoodAdapter.setTimeItemData(adapterList);
            EventBus.getDefault().post(new ChooseFoodUpdateEvent("FoodFragment", myChooseFoodAdapter.getData(), "onSetTimeItemData"));
        }
        updateNumAndPrice();
    }

    /**
     * Compares the uniqid with each goods entry's id and returns the first index, or -1 when
     * nothing matches.
     */
    private int findGoodsPosition(String goodsUniqid) {
        for (int i = 0; i < goods.size(); i++) {
            if (goodsUniqid.equals(goods.get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sends action "3" for the order number; success needs no further step here.
     */
    private void removeHoldOrder(String orderNo) {
        NetManager.getNetService().holdOrderService("3", orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<HoldOrderEntity>(null) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }

                    @Override
                    protected void onSuccess(HoldOrderEntity data) {

                    }
                });
    }

    /**
     * Lists held orders for the cached uid; choosing one in FetchOrderDialog loads it through
     * getHoldOrder.
     */
    private void getHoldOrderList() {
        String uid = CacheUtils.getStringData("uid", "");
        NetManager.getNetService().holdOrderList(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<HoldOrderListEntity>(null) {
                    @Override
                    protected void onFail(String code, String message, Object data) {
                        MyToast.makeText(message);
                    }

                    @Override
                    protected void onSuccess(HoldOrderListEntity data) {
                        new FetchOrderDialog(getActivity())
                                .builder()
                                .setHoldOrderList(data.data)
                                .setOnBtnClickListener(new FetchOrderDialog.OnBtnClickListener() {
                                    @Override
                                    public void onOk(String orderNo) {
                                        getHoldOrder(orderNo);
                                    }
                                })
                                .show();
                    }
                });
    }

    private ShowMode getShowMode() {
        // Any entry "51" in the comma list selects Belritra mode, so "1,2,51" gives Belritra and ""
        // gives Normal.
        String[] s = payTypeList.split(",");
        for (int i = 0; i < s.length; i++) {
            if ("51".equals(s[i])) {
                return ShowMode.Belritra;
            }
        }
        return ShowMode.Normal;
    }

    /**
     * Splits the remark string and drops empty parts, so ",a,,b" shows "a" and "b". A new grid
     * adapter replaces the old one each time.
     */
    private void showRemarkList(RemarkListItem item) {
        String[] remarkList = item.remarkList.split(",");
        List<String> data = new ArrayList<>();
        //过滤split之后出现的空字符串
        for (int i = 0; i < remarkList.length; i++) {
            if (!"".equals(remarkList[i])) {
                data.add(remarkList[i]);
            }
        }
        remarkGvAdapter = new BillRemarkGvAdapter(getContext(), data, gv_remark);
        gv_remark.setAdapter(remarkGvAdapter);
    }

    /**
     * Lists goods whose code starts with the typed text, at most five, since the loop returns when
     * a sixth match is found. For example "69" matches "6901" and "6902".
     */
    private void showGoodsList(String scanCode) {
        if (myGoodsListAdapter != null && myGoodsListAdapter.getCount() > 0) {
            myGoodsListAdapter.clear();
        }
        int count = 0;
        for (int i = 0; i < goods.size(); i++) {
            if (scanCode.length() <= goods.get(i).goodsCode.length() && scanCode.equals(goods.get(i).goodsCode.substring(0, scanCode.length()))) {
                if (++count > 5) {
                    return;
                }
                GoodsListEntity chosenGood = goods.get(i);
                if (myGoodsListAdapter == null) {
                    List<GoodsListEntity> goodsList = new ArrayList<>();
                    goodsList.add(chosenGood);
                    myGoodsListAdapter = new MyGoodsListAdapter(getActivity(), goodsList);
                    myGoodsListAdapter.clear();
                    myGoodsListAdapter.addNewItem(chosenGood);
                    lv_show_goods_list.setAdapter(myGoodsListAdapter);
                    lv_show_goods_list.setOnItemClickListener(this);
                } else {
                    myGoodsListAdapter.addNewItem(chosenGood);
                }
            }
        }
    }

    /**
     * Choosing a suggestion adds that goods item and clears the field, which hides the list
     * through the TextWatcher.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        chooseGoods(myGoodsListAdapter.getItem(position));
        ll_goods_list.setVisibility(View.GONE);
        et_choose_food_input_barcode.setText("");
    }

    /**
     * Each label becomes a map with key "txt", the key the SimpleAdapter binds to R.id.txt_item.
     */
    private List<Map<String, Object>> getData() {
        List list = new ArrayList();
        Map map;
        for (int i = 0; i < buttonList.size(); i++) {
            map = new HashMap<String, Object>();
            map.put("txt", buttonList.get(i));
            list.add(map);
        }
        return list;
    }

    /**
     * "0" removes the reduction and hides it, "" changes nothing, and other values are shown with
     * a "| -" prefix, for example "7.5" becomes "| -7.50".
     */
    private void setReduceAmount() {
        new CommonInputDialog(getActivity())
                .builder()
                .setMode(3, "")
                .setOnOkClickListener(new CommonInputDialog.OnOkClickListener() {
                    @Override
                    public void onOk(String finalPrice) {
                        if ("0".equals(finalPrice)) {
                            tv_choose_food_reduce_amount.setText("0.00");
                            tv_choose_food_reduce_amount.setVisibility(View.GONE);
                        } else if (!"".equals(finalPrice)) {
                            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                            String formatPrice = decimalFormat.format(Double.valueOf(finalPrice));
                            tv_choose_food_reduce_amount.setText("| -" + formatPrice);
                            tv_choose_food_reduce_amount.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(String number) {
                    }
                })
                .show();
    }

    private void chooseGoods(GoodsListEntity goods) {
        MyLog.iModule("点击FoodFragment");
        CacheUtils.getStringData("is_zero_stock_sale", "0");

        // Only goodsStatus "1" can be added.
        if (!"1".equals(goods.goodsStatus)) {
            MyToast.makeText(R.string.this_item_is_sold_out);
        } else if ("1".equals(goods.popUpFlag) || "1".equals(goods.inputFlag) || "1".equals(goods.isRulingPrice)) {
            MyLog.iModule("FoodFragment需要弹框" + GsonManager.getInstance().toJson(goods));
            new FoodDetailDialog(getActivity())
                    .builder()
                    .setData(goods, intFrom)
                    .setOnOkClickListener(new FoodDetailDialog.OnOkClickListener() {
                        @Override
                        public void onOk(TransListItem item) {
                            EventBus.getDefault().post(item);
                        }
                    })
                    .show();
        } else {
            // Plain goods become a line of quantity 1 at the discounted price and are posted to
            // EventBus, where the TransListItem handler applies member pricing.
            TransListItem item = new TransListItem.Builder()
                    .detailId(goods.id)
                    .goodsId(goods.id)
                    .goodsUniqid(goods.uniqid)
                    .goodsName(goods.goodsName)
                    .originalPrice(goods.originalPrice)
                    .discountedPrice(goods.discountedPrice)
                    .memberPrice(goods.memberPrice)
                    .payPrice(goods.discountedPrice)
                    .quantity("1")
                    .bagCost(goods.bagCost)
                    .cancelFlag("1")
                    .inputFlag(goods.inputFlag)
                    .specUniqid(goods.specUniqid)
                    .specTitle("")
                    .remarkId("")
                    .remarkList("")
                    .stock(goods.stock)
                    .intFrom(intFrom)
                    .unitName(goods.unitName)
                    .goodsType("1")
                    .memberDiscType(goods.memberDiscType)
                    .discountRate(goods.discountRate)
                    .amount(goods.discountedPrice)
                    .isSetMenu(goods.isSetMenu)
                    .setMenu(goods.setMenu)
                    .multiPrice(goods.multiPrice)
                    .isRulingPrice(goods.isRulingPrice)
                    .isDiscountable(goods.isDiscountable)
                    .build();
            EventBus.getDefault().post(item);
        }
    }

    /**
     * Member-type codes (see getCodeType) are looked up with queryLevel, with the code in the
     * barcode, phone or card slot. Any other code is matched exactly against goods codes.
     */
    private void addChooseByCode(String code) {
        int codeType = getCodeType(code);
        String barCode = "";
        String phone = "";
        String cardNo = "";
        if (codeType > 0) {
            switch (codeType) {
                case 1:
                    barCode = code;
                    break;
                case 2:
                    phone = code;
                    break;
                case 3:
                    cardNo = code;
                    break;
            }
            NetManager.getNetService().queryLevel(String.valueOf(codeType), barCode, phone, cardNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new EasyPaySubscriber<MemLevelEntity>(getLoadingDialog()) {
                        @Override
                        protected void onFail(String code, String message, Object data) {
                            MyToast.makeText(message);
                        }

                        @Override
                        protected void onSuccess(MemLevelEntity data) {
                            // Only a non-empty level makes the customer a member; the discount is
                            // then worked out in updateDiscount.
                            if (!TextUtils.isEmpty(data.level)) {
                                mIsMember = true;
                                mMemberId = data.memberId;
                                mMemberName = data.memberName;
                                mBalance = data.balance;

                                et_choose_food_input_barcode.setText("");
                                updateDiscount(data);
                            } else {
                                MyToast.makeText(R.string.member_not_found);
                            }
                        }
                    });
        } else {
            for (int i = 0; i < goods.size(); i++) {
                if (code.equals(goods.get(i).goodsCode)) {
                    chooseGoods(goods.get(i));
                    et_choose_food_input_barcode.setText("");
                    return;
                }
            }
            MyToast.makeText(getString(R.string.not_find_no_colon) + code + getString(R.string.s_item));
        }
    }

    /**
     * Finds the member's level in the cached list and applies its discountRate. An unknown level
     * gives rate 0, a plain label and an alert. In the table flow the member is also saved on the
     * table.
     */
    private void updateDiscount(MemLevelEntity data) {
        double discountRate = 0;
        boolean isFind = false;
        queryMemberLevel();
        if (mMemberLevelList != null && mMemberLevelList.size() > 0) {
            for (MemberLevelItem mem : mMemberLevelList) {
                if (data.level.equals(mem.levelId)) {
                    discountRate = Double.parseDouble(mem.discountRate);
                    String memberName = data.memberName + " (" + mem.levelName + ")";
                    String balance = data.balance;
                    if (!TextUtils.isEmpty(balance) && Double.parseDouble(balance) > 0.00) {
                        memberName = memberName + ": " + data.balance;
                    }
                    tv_member_level.setText(memberName);
                    tv_member_level.setVisibility(View.VISIBLE);
                    isFind = true;
                    break;
                }
            }
        }
        mDiscountRate = discountRate;
        if (!isFind) {
            tv_member_level.setText(StringUtil.getString(R.string.member_colon) + data.memberName);
            gv_remark.setNumColumns(3);
            tv_member_level.setVisibility(View.VISIBLE);
            showAlert(StringUtil.getString(R.string.member_level_not_found) + data.level);
        }
        MyLog.iModule("折扣率->" + mDiscountRate);
        // Only the table flow with a tableId stores the member and rate on the table.
        if (jumpFoodData != null && !TextUtils.isEmpty(jumpFoodData.tableId)) {
            String employeeName = UserCenter.getEmployeeName();
            NetManager.getNetService().updateTableMember(jumpFoodData.tableId, jumpFoodData.bookUniqid, data.memberId, data.memberName, data.level, String.valueOf(discountRate), employeeName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                        @Override
                        protected void onFail(String code, String message, Object data) {
                            MyToast.makeText(message);
                        }

                        @Override
                        protected void onSuccess(BaseResponseEntity data) {

                        }
                    });
        }

        // The adapter gets the new rate right away; the 200 ms delay before recalculating is
        // posted through delayHandler.
        if (myChooseFoodAdapter != null) {
            myChooseFoodAdapter.setDiscountRate(discountRate);
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateNumAndPrice();
                }
            }, 200);
        }
    }

    /**
     * An 18-character code starting "31" is 1, a phone number is 2, and 8 to 20 characters
     * starting "33" is 3; otherwise 0. The length tests run first, so substring is only reached on
     * long enough strings.
     */
    private int getCodeType(String data) {
        int type = 0;
        if (data.length() == 18 && "31".equals(data.substring(0, 2))) {
            type = 1;
        } else if (PhoneUtil.isPhoneNumber(data)) {
            type = 2;
        } else if (data.length() >= 8 && data.length() <= 20 && "33".equals(data.substring(0, 2))) {
            type = 3;
        }
        return type;
    }

    private void showAlert(int alertMsgId) {
        showAlert(StringUtil.getString(alertMsgId));
    }

    /**
     * A one-button dialog; the OK button only closes it.
     */
    private void showAlert(String msg) {
        new CommonDialog(getContext())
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
                })
                .show();
    }

    /**
     * Builds one FoodChildFragment per top-level category with its data, position and flow, then
     * reuses or creates the pager adapter. The tab listener is replaced so exactly one remains.
     */
    private void initFragmentViewPager(List<GoodsDataEntity> list) {
        if(MyApplication.getInstants().getState() >= 3){
            return;
        }
        if (mTitleList != null) mTitleList.clear();
        if (mFragmentList != null) mFragmentList.clear();
        if (mCategoryPic != null) mCategoryPic.clear();

        int size = list.size();
        for (int i = 0; i < size; i++) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("goods_list", list.get(i));
            bundle.putInt("position", i);
            bundle.putInt("fragment_from", intFrom);
            FoodChildFragment foodChildFragment = new FoodChildFragment();
            foodChildFragment.setArguments(bundle);
            mFragmentList.add(foodChildFragment);
            mTitleList.add(list.get(i).categoryName);
            mCategoryPic.add(list.get(i).categoryPic);
            childrenList.put(i, list.get(i).children);
        }
        // An existing adapter gets setNewFragments(false) and the new lists; a first build also
        // connects the tabs to the pager.
        if (mTabFragmentPagerAdapter != null) {
            mTabFragmentPagerAdapter.setNewFragments(false);
            mTabFragmentPagerAdapter.setData(mTitleList, mFragmentList);
        } else {
            mTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
            mViewPager.setAdapter(mTabFragmentPagerAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
        }
        setupTabIcons(list.size(), mTitleList, mTabLayout, mCategoryPic);
        if (mTabSelectedListener != null) {
            mTabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        }
        mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                handleChildCategory(tab.getPosition(), childrenList.get(tab.getPosition()));
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        };
        mTabLayout.addOnTabSelectedListener(mTabSelectedListener);
    }

    /**
     * Top-level tabs without sub-categories show the main pager. Tabs with sub-categories hide it
     * and show a child pager built from fresh fragments.
     */
    private void handleChildCategory(int parentPosition, List<GoodsDataEntity> childList) {
        if (!childList.isEmpty()) {
            mViewPager.setVisibility(View.GONE);
            mChildViewPager.setVisibility(View.VISIBLE);
            ll_child_category.setVisibility(View.VISIBLE);
        } else {
            mViewPager.setVisibility(View.VISIBLE);
            mChildViewPager.setVisibility(View.GONE);
            ll_child_category.setVisibility(View.GONE);
            return;
        }
        List<String> childTitleList = new ArrayList<>();
        List<Fragment> childFragmentList = new ArrayList<>();
        List<String> childCategoryPic = new ArrayList<>();
        for (int i = 0; i < childList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("goods_list", childList.get(i));
            // Child positions are (parent + 1) * 100 + index, so parent 2, child 3 gives 303,
            // which stays clear of the top-level positions below 100.
            bundle.putInt("position", ((parentPosition + 1) * 100) + i);
            bundle.putInt("fragment_from", intFrom);
            FoodChildFragment foodChildFragment = new FoodChildFragment();
            foodChildFragment.setArguments(bundle);
            childFragmentList.add(foodChildFragment);
            childTitleList.add(childList.get(i).categoryName);
            childCategoryPic.add(childList.get(i).categoryPic);
        }
        if (childTabFragmentPagerAdapter != null) {
            childTabFragmentPagerAdapter.setNewFragments(true);
        }
        childTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), childTitleList, childFragmentList);
        mChildViewPager.setAdapter(childTabFragmentPagerAdapter);
        mChildTabLayout.setupWithViewPager(mChildViewPager);
        setupTabIcons(childList.size(), childTitleList, mChildTabLayout, childCategoryPic);
    }

    /**
     * Runs after setupWithViewPager has created the tabs, so getTabAt finds a tab for each index
     * below size.
     */
    private void setupTabIcons(int size, List<String> list, TabLayout tabLayout, List<String> picList) {
        for (int i = 0; i < size; i++){
            tabLayout.getTabAt(i).setCustomView(getTabView(i, list, picList));
        }
    }

    /**
     * Inflates the tab view for the screen size and loads the category picture with Glide, showing
     * icon_all until it arrives.
     */
    public View getTabView(int position, List<String> list, List<String> picList){
        View view;
        if(MainScreenManager.getInstance().isMinScreen()) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_mini, null);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_tab, null);
        }
        TextView textView = view.findViewById(R.id.tv_item_name);
        textView.setText(list.get(position));
        ImageView imageView = view.findViewById(R.id.iv_item_pic);
        Glide.with(getContext())
                .load(picList.get(position))
                .placeholder(R.drawable.icon_all)
                .into(imageView);
        return view;
    }

    /**
     * The three order buttons share the boolDelay debounce. The number-keyboard button only shows
     * or hides the keypad.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_eat_room:
                if (!boolDelay) {
                    boolDelay = true;
                    doDelayed();
                    eat("2");
                }
                break;
            case R.id.btn_take_out:
                if (!boolDelay) {
                    boolDelay = true;
                    doDelayed();
                    // Take-out rebuilds the display JSON as type "6" first, so goodsData and
                    // shoppingItems include bag costs before checkout starts. With an empty basket
                    // nothing happens.
                    if (myChooseFoodAdapter != null && myChooseFoodAdapter.getCount() > 0) {
                        if ("1".equals(mIsPresenterMode)) {
                            if (fragmentDisplay != null && !fragmentDisplay.isShow) {
                                fragmentDisplay.show();
                            }
                        }
                        buildMenuJson(myChooseFoodAdapter.getData(), tv_choose_food_num.getText().toString(), tv_choose_food_amount.getText().toString(), "6");
                        eat("6");
                    } else {
                        return;
                    }
                }
                break;
            case R.id.btn_continue_order:
                if (!boolDelay) {
                    boolDelay = true;
                    doDelayed();
                    // Continues a table order with the order type and table number stored in
                    // jumpFoodData.
                    queryMenuList(jumpFoodData.orderType, jumpFoodData.tableNum);
                }
                break;
            case R.id.btn_number_keyboard:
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

    /**
     * Restores the non-member defaults that createOrder and the pricing code read.
     */
    private void clearMember() {
        mDiscountRate = 0;
        mIsMember = false;
        mMemberId = "0";
        mBalance = "0";
        mMemberName = "";
    }

    private void clearChose() {
        clearChose(true);
    }

    /**
     * Empties the basket, remarks and salesmen. When clearCache is true, other screens are told
     * 500 ms later. The standby screen and, in the table flow, the return to the table list follow
     * only when textDisplay exists and is not showing.
     */
    private void clearChose(boolean clearCache) {
        if (myChooseFoodAdapter != null) {
            myChooseFoodAdapter.clear();
            if (clearCache) {
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new ChooseFoodUpdateEvent("FoodFragment", null, "onClearChose"));
                    }
                }, 500);
            }
            tv_choose_food_num.setText("0");
            tv_choose_food_amount.setText("0.00");
        }
        if (remarkGvAdapter != null) {
            remarkGvAdapter.clear();
        }
        if (salesmanGvAdapter != null) {
            salesmanGvAdapter.clear();
        }
        if (textDisplay != null && !textDisplay.isShow && (!"1".equals(mIsPresenterMode) || intFrom == 2)) {
            standByTime();
            if (intFrom == 2){
                EventBus.getDefault().post(new BackLastTableEvent(1));
            }
        }
    }

    /**
     * Stores the order type, then follows the table flag. Flag values other than "1", "2" and "3"
     * do nothing.
     */
    private void eat(final String orderType) {
        mOrderType = orderType;
        switch (frontDeskTableFlag) {
            case "1" :
                new CommonInputDialog(getActivity())
                        .builder()
                        .setOnOkClickListener(new CommonInputDialog.OnOkClickListener() {
                            @Override
                            public void onOk(String orderNum) {
                                queryMenuList(orderType, orderNum);
                            }
                            @Override
                            public void onNext(String number) {}
                        })
                        .show();
                break;
            case "2" :
                queryMenuList(orderType, "");
                break;
            case "3" :
                Bundle bundle = new Bundle();
                bundle.putInt("jump_table_type", 1);
                FragmentJumpHelper.jump2Fragment(this, new ChooseTableFragment(), bundle);
                break;
        }
    }

    /**
     * Clears the debounce flag 2000 ms after a button tap.
     */
    public void doDelayed() {
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolDelay = false;
            }
        }, 2000);
    }

    /**
     * Shows the message bar and, when no timer exists, ticks every 500 ms after a first delay of
     * 2000 ms.
     */
    public void startTimer() {
        if (timer == null) {
            ll_message.setVisibility(View.VISIBLE);
            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                   setMessageStyle();
                }
            };
            timer.schedule(task, 2000, 500);
        }
    }

    /**
     * Timer ticks arrive on the timer's thread, so the view changes are posted to the UI thread.
     * Type 1 uses the first colour for two ticks and the second for one. Type 2 grows the text by
     * 5 sp for four ticks, then hides it and stops.
     */
    private void setMessageStyle() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (timerType == 1) {
                    if (timerCount < 2) {
                        tv_message.setTextColor(getResources().getColor(R.color.main_fc8d50));
                        timerCount = timerCount + 1;
                    } else {
                        tv_message.setTextColor(getResources().getColor(R.color.main_666666));
                        timerCount = 0;
                    }
                } else {
                    if (timerCount < 4) {
                        timerCount = timerCount + 1;
                        float temp = tv_message.getTextSize();
                        tv_message.setTextSize(TypedValue.COMPLEX_UNIT_PX, temp + TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));
                    } else {
                        timerCount = 0;
                        ll_message.setVisibility(View.GONE);
                        clearTimer();
                    }
                }

            }
        });
    }

    /**
     * Cancels both timer objects and drops them, so the next startTimer creates a new pair.
     */
    private void clearTimer() {
        task.cancel();
        timer.cancel();
        task = null;
        timer = null;
    }

    private void restartScan() {

    }
}
