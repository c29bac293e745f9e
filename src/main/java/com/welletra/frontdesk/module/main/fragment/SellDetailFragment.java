/*
 * Runs the checkout screen of a point-of-sale front desk. It loads the goods catalogue into
 * category tabs and builds a cart from taps, typed or scanned codes and restored held orders. It
 * prices that cart for members, either by a level discount or by a split between member balance
 * and cash, and takes it through order creation, payment and receipt printing. Goods reach the
 * cart by posting a TransListItem on EventBus, which this fragment's own handler receives, so
 * taps, code matches and the detail dialog all share one pricing path. The cart lives in
 * chooseGoodsAdapter and member state in the m-prefixed fields, which updateNumAndPrice,
 * updatePayableAmount and createOrder all read. Checkout runs queryMenuList, then queryPayType,
 * then createOrder, whose dialog callbacks choose the payment route; the cash, scan, zero-amount
 * and post-paid routes finish in goToPayResult, which resets cart and member state.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorviria.Request;
import com.lorviria.cataandroid.CataAndroid;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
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
import com.welletra.frontdesk.module.event.FoodChildUpdateEvent;
import com.welletra.frontdesk.module.event.InputEvent;
import com.welletra.frontdesk.module.event.PaySuccessEvent;
import com.welletra.frontdesk.module.main.GoodsChildFragment;
import com.welletra.frontdesk.module.main.Helper.FormatHelper;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.module.main.adapter.BillRemarkGvAdapter;
import com.welletra.frontdesk.module.main.adapter.ChooseGoodsAdapter;
import com.welletra.frontdesk.module.main.adapter.MyGoodsListAdapter;
import com.welletra.frontdesk.module.main.adapter.TabFragmentPagerAdapter;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.module.main.entity.CalculateEntity;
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
import com.welletra.frontdesk.module.main.entity.MemLevelEntity;
import com.welletra.frontdesk.module.main.entity.MemberLevelItem;
import com.welletra.frontdesk.module.main.entity.MerchantConfirmPayEntity;
import com.welletra.frontdesk.module.main.entity.OrderEntity;
import com.welletra.frontdesk.module.main.entity.PayableDataEntity;
import com.welletra.frontdesk.module.main.entity.PaymentData;
import com.welletra.frontdesk.module.main.entity.PaymentListService;
import com.welletra.frontdesk.module.main.entity.PaymentTypeEntity;
import com.welletra.frontdesk.module.main.entity.RemarkDataEntity;
import com.welletra.frontdesk.module.main.entity.RemarkEntity;
import com.welletra.frontdesk.module.main.entity.RemarkListItem;
import com.welletra.frontdesk.module.main.entity.ScanPayEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.module.main.entity.YibaoMemberEntity;
import com.welletra.frontdesk.module.main.view.CommonInputDialog;
import com.welletra.frontdesk.module.main.view.CreateOrderDialog;
import com.welletra.frontdesk.module.main.view.FetchOrderDialog;
import com.welletra.frontdesk.module.main.view.FoodDetailDialog;
import com.welletra.frontdesk.module.main.view.MiniKeyboard;
import com.welletra.frontdesk.module.main.view.NumberKeyboard;
import com.welletra.frontdesk.module.main.view.PredictGoodsDialog;
import com.welletra.frontdesk.module.main.view.RemarkDetailDialog;
import com.welletra.frontdesk.module.present.bean.MenusBean;
import com.welletra.frontdesk.module.present.present.VideoDisplay;
import com.welletra.frontdesk.module.present.present.VideoMenuDisplay;
import com.welletra.frontdesk.module.print.PrintManager;
import com.welletra.frontdesk.module.print.entity.PrintContentEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.ArithUtils;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.DateUtil;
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
 * Implements OnClickListener for the number-keyboard toggle and the checkout button, and
 * OnItemClickListener for the goods suggestion list only. The cart list, the remark grid, the
 * function grid and the keyboards get their own anonymous listeners inside initView.
 */
public class SellDetailFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    MainActivity mActivity;
    /**
     * Source marker copied into every TransListItem this screen builds, as its intFrom, both in
     * chooseGoods and when a held order is restored.
     */
    private final int intFrom = 1;
    private TabLayout mTabLayout;
    private TabLayout mChildTabLayout;
    private LinearLayout ll_child_category;
    /**
     * mTitleList and mFragmentList are cleared and refilled together in initFragmentViewPager, so
     * index i in each describes the same top-level tab.
     */
    private final List<String> mTitleList = new ArrayList<>();
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private ViewPager mViewPager;
    private ViewPager mChildViewPager;
    /**
     * Labels of the function grid in click order. The grid's switch in initView relies on index 0
     * being clear, 1 hold or fetch, 2 bill remark and 3 reduce amount, and getShowMode decides
     * whether the last two are added at all.
     */
    private final List<String> buttonList = new ArrayList<>();
    /**
     * Backing list of the function grid's SimpleAdapter. The deferred queryFlag callback clears
     * and refills this same list object, so notifyDataSetChanged on the adapter picks up the new
     * labels without a new adapter.
     */
    private List<Map<String, Object>> functionData;
    private TabFragmentPagerAdapter mTabFragmentPagerAdapter;
    private TabFragmentPagerAdapter childTabFragmentPagerAdapter;
    private EditText et_ord_no;
    private TextView tv_employee;
    private TextView tv_nickname;
    private TextView tv_phone_number;
    private TextView tv_member_balance;
    /**
     * Payment configuration parsed from the cached payment_type JSON in queryPayType; scanPay
     * later searches its paymentData to turn a pmtTag into a payment name, and createOrder hands
     * its paymentData to the payment dialog.
     */
    private PaymentTypeEntity payTypeEntity;
    private TextView tv_choose_goods_time;
    private TextView tv_member_level;
    private ListView lv_choose_goods_list;
    private ListView lv_show_goods_list;
    private EditText et_input_barcode;
    private EditText et_input_num;
    /**
     * Handler for the delayed scale check in initData and the 10-second return to the idle display
     * in goToPayResult.
     */
    private final Handler myHandler = new Handler();
    private TextView tv_choose_goods_num;
    private TextView tv_choose_goods_amount;
    private TextView tv_reduce_amount;
    /**
     * Holds the cart rows. It is created lazily by the first goods event or by a restored held
     * order, and stays null until one of those happens.
     */
    private ChooseGoodsAdapter chooseGoodsAdapter;
    private RelativeLayout ll_kbv;
    private TextView tv_member_id;
    private LinearLayout ll_bottom;
    private RelativeLayout ll_mini_kbv;
    private BillRemarkGvAdapter remarkGvAdapter;
    private boolean isFragmentCreate;
    private boolean isUserVisible;
    /**
     * BelritraPay line items, refilled by buildMenuJson from the cart and passed to belritraPay in
     * the BelritraPay payment callback.
     */
    private final List<Item> shoppingItems = new ArrayList<>();
    /**
     * True while the barcode field holds text from a scanner or an InputEvent and false after a
     * digit, delete or clear on the number keyboard. The text watcher opens the prefix suggestion
     * list only when it is false, so scanned codes never pop up suggestions.
     */
    private boolean isScanInput;
    private final boolean isWaitCall = false;
    private String payTypeList;
    private MyGoodsListAdapter myGoodsListAdapter;
    /**
     * inputFocus takes INPUTTING_BARCODE or INPUTTING_MEMBER and decides where keyboard keys and
     * hardware keys go. A shifted left-bracket key switches to member mode; Enter, a focus gain or
     * a tap on the barcode field switches back to barcode mode.
     */
    private final int INPUTTING_BARCODE = 259;
    private final int INPUTTING_MEMBER = 260;
    private int inputFocus = INPUTTING_BARCODE;
    private RelativeLayout ll_goods_list;
    /**
     * Main-looper handler for the checkout debounce in doDelayed and for the 200 ms recalculation
     * in updateDiscount.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * Checkout debounce flag: set on the first tap of the OK button and cleared by doDelayed 2000
     * ms later, so further taps in between do not start a second order.
     */
    private boolean boolDelay = false;
    private ImageView iv_close;
    private LinearLayout ll_message;
    private TextView tv_message;
    private TextView tv_total_currency;
    private TextView tv_total_balance;
    /**
     * Last customer-display JSON built by buildMenuJson; createOrder hands it to CreateOrderDialog
     * through setGoodsData.
     */
    private String goods_data;
    /**
     * Signature of the category tree from the last full load, the concatenated uniqids of every
     * category and child. queryGoodsList compares a fresh signature with it to choose between
     * updating goods in place and rebuilding the tabs.
     */
    private String mCategoryString = "";
    private VideoDisplay videoDisplay = null;
    private VideoMenuDisplay videoMenuDisplay = null;
    /**
     * Goods of the first category in the last full load, updated in place by
     * FormatHelper.updateGoodsData on filtered reloads. Exact code lookup, prefix suggestions,
     * held-order restore and the predict dialog all search this list.
     */
    private ArrayList<GoodsListEntity> goods;
    private GridView gv_remark;
    private RelativeLayout ll_ai_predict;
    /**
     * Buffer for a QR payload that a scanner types as key events while inputFocus is
     * INPUTTING_MEMBER. The barcode key listener appends translated characters to it and parses it
     * on Enter; clearMember also empties it.
     */
    private String input = "";
    /**
     * timerType 1 makes the message blink and 2 makes it grow and then hide; timerCount counts
     * ticks inside the current pattern and goes back to 0 at the end of each cycle.
     */
    private int timerCount;
    private int timerType = 1;

    private Spinner sp_payment_priority;
    /**
     * Set by a shift key going down and cleared by any other action of a shift key, so the key
     * listener can map bracket, quote, semicolon and minus keys to their shifted characters.
     */
    private boolean keycodeShift;
    /**
     * Level discount as the fraction taken off a price: pricing multiplies by 1.0 minus this
     * value, so 0.1 sends a discountable price of 20 to ArithUtils.mul together with 0.9.
     */
    private double mDiscountRate;
    private boolean mIsMember;
    /**
     * Member identity from the level lookup; mMemberId and mMemberName are sent with every
     * createOrder call, and "0" with an empty name stands for no member.
     */
    private String mMemberId = "0";
    private String mMemberName = "";
    private String mMemberBalance = "0";
    /**
     * Level table parsed from the member_level cache by queryMemberLevel. It stays null when the
     * cache is empty or "[]", and updateDiscount then does nothing.
     */
    private List<MemberLevelItem> mMemberLevelList;
    /**
     * Set when feedback is chosen in the predict dialog; the next goods event reports that item
     * through Request.feedback and clears the flag.
     */
    private boolean mIsFeedback;
    /**
     * Cached price_mode, read before initView. The code only ever compares it with "10", which
     * turns on the member, balance and total panels, the balance-and-cash split and the zero-cash
     * settlement in createOrder.
     */
    private String mPriceMode;
    /**
     * Result of the last getPayable split; createOrder passes it to CreateOrderDialog along with
     * the order.
     */
    private PayableDataEntity mPayableEntity;
    /**
     * Member user id from getMemberInfo, starting as "0". It is stamped on the payable split and
     * sent as the buyer in cashPay, zeroPay, scanPay and the balance payment line of createOrder.
     */
    private String mUserId = "0";
    /**
     * Member balance, points, price per point and charge rate from getMemberInfo, fed to
     * getPayable; clearMember resets them to 0, 0, 1 and 0.
     */
    private double mBalance;
    private double mPoints;
    private double mPointsPrice = 1.0;
    private double mChargeRate;

    public SellDetailFragment() {
    }

    InputMethodManager inputMethodManager = null;
    /**
     * Two-decimal formatter for amounts shown and sent: 7 gives "7.00" and 3.5 gives "3.50".
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    /**
     * Chooses the compact layout on small screens. The price mode is read before initView because
     * initView shows the member panels from it, and EventBus registration here pairs with the
     * unregister in onDestroyView. Both visibility flags are set before the handlers can receive
     * events.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_sell_detail_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_sell_detail, null);
        }
        //实例化辅助类
        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mPriceMode = CacheUtils.getStringData("price_mode", "1");
        CacheUtils.cacheBooleanData("table_page_exist", false);
        EventBus.getDefault().register(this);
        MyLog.iModule("SellDetailFragment onCreateView");
        isFragmentCreate = true;
        isUserVisible = true;
        initView(view);
        initData();
        return view;
    }

    /**
     * On each resume after the view exists, refreshes the start time and requests a filtered goods
     * reload, which updates goods in place unless the category tree changed, then hides any soft
     * keyboard still open.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFragmentCreate) {
            isUserVisible = true;
            MyLog.iModule("SellDetailFragment 现在可见了");
            updateTime();
            queryGoodsList(true);
            // getActivity() returns null when the fragment is not attached; the catch absorbs the
            // resulting NullPointerException so resume carries on.
            try {
                if (getActivity().getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            isUserVisible = false;
            MyLog.iModule("SellDetailFragment 现在隐藏了");
        }
    }

    //event bus section

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(TransListItem event) {
        // Receives each goods item headed for the cart, whether posted by chooseGoods or by
        // FoodDetailDialog's OK. It appends spec and remark text to the name, reprices the item
        // for a member and appends it to the cart; events arriving while the screen is marked
        // hidden are dropped.
        if (!isUserVisible) {
            return;
        }
        // Spec and remark are appended in that order, each in parentheses: name "Tea", spec
        // "Large" and remark "Iced" give "Tea(Large)(Iced)". Blank values are skipped.
        if (!TextUtils.isEmpty(event.specTitle) && !"".equals(event.specTitle.trim())) {
            event.goodsName = event.goodsName + "(" + event.specTitle.trim() + ")";
        }
        if (!TextUtils.isEmpty(event.remarkList) && !"".equals(event.remarkList.trim())) {
            event.goodsName = event.goodsName + "(" + event.remarkList.trim() + ")";
        }

        // Member pricing. Types "1" and "3" use memberPrice unless the item has a ruling price;
        // type "3" on a discountable item also takes the level discount off memberPrice. Other
        // discountable items take the discount off originalPrice, and the rest keep their prices.
        // Example: memberPrice "10", type "3", discountable, rate 0.2 and quantity 2 send 10 and
        // 0.8 to ArithUtils.mul for discountedPrice and payPrice, then that result and 2 for
        // amount.
        if (mIsMember) {
            //处理会员折扣金额
            if (("1".equals(event.memberDiscType) || "3".equals(event.memberDiscType)) && !"1".equals(event.isRulingPrice)) {
                if ("3".equals(event.memberDiscType) && "1".equals(event.isDiscountable)) {
                    event.discountRate = String.valueOf(mDiscountRate);
                    event.discountedPrice = String.valueOf(ArithUtils.mul(Double.parseDouble(event.memberPrice),
                            1.0 - mDiscountRate));
                    event.payPrice = event.discountedPrice;
                } else {
                    event.discountedPrice = event.memberPrice;
                    event.payPrice = event.memberPrice;
                }
            } else if ("1".equals(event.isDiscountable)) {
                event.discountRate = String.valueOf(mDiscountRate);
                event.discountedPrice = String.valueOf(ArithUtils.mul(Double.parseDouble(event.originalPrice),
                        1.0 - mDiscountRate));
                event.payPrice = event.discountedPrice;
            }
            // amount is recomputed only for members; for others it keeps the builder value, which
            // chooseGoods sets to one unit's discountedPrice.
            event.amount = String.valueOf(ArithUtils.mul(Double.parseDouble(event.discountedPrice),
                    Double.parseDouble(event.quantity)));
        }
        // The first item creates the adapter with its listeners. The constructor receives a list
        // holding the event, then clear and addNewItem leave the adapter holding exactly that one
        // item through its own add path before the list view is attached.
        if (chooseGoodsAdapter == null) {
            List<TransListItem> telco = new ArrayList<>();
            telco.add(event);
            chooseGoodsAdapter = new ChooseGoodsAdapter(getActivity(), telco, mIsMember);
            // Every row button records its row in mPosition; plus and update also scroll the list
            // to that row.
            chooseGoodsAdapter.setOnAddSubClickListener(new ChooseGoodsAdapter.OnAddSubClickListener() {
                @Override
                public void add(int position) {
                    mPosition = position;
                    setSelection(position);
                }

                @Override
                public void sub(int position) {
                    mPosition = position;
                }

                @Override
                public void update(int position) {
                    mPosition = position;
                    setSelection(position);
                }
            });

            // onEditing swaps the bottom bar for the mini keyboard so a quantity can be typed for
            // that row. onChanged recomputes totals, or clears the cart view once the last row has
            // gone.
            chooseGoodsAdapter.setOnEditListener(new ChooseGoodsAdapter.OnEditListener() {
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
                    if (chooseGoodsAdapter.getCount() > 0) {
                        updateNumAndPrice();
                    } else {
                        clearChose();
                    }
                }
            });
            chooseGoodsAdapter.clear();
            chooseGoodsAdapter.addNewItem(event);
            lv_choose_goods_list.setAdapter(chooseGoodsAdapter);
        } else {
            chooseGoodsAdapter.addNewItem(event);
        }
        // Feedback mode: this item is sent through Request.feedback as a FeedbackItemEntity with
        // backpropagation true, paired with tv_message. Switching timerType to 2 turns the
        // blinking learning message into the grow-and-hide animation, which stops the timer when
        // done.
        if (mIsFeedback) {
            mIsFeedback = false;
            iv_close.setVisibility(View.GONE);
            timerType = 2;

            FeedbackItemEntity entity = new FeedbackItemEntity.Builder()
                    .feedback(event.goodsUniqid)
                    .backpropagation(true)
                    .name(event.goodsName)
                    .build();
            String json = GsonManager.getInstance().toJson(entity);
            Pair<String, TextView> pair = new Pair<>(json, tv_message);
            new Request.feedback().execute(pair);
        }
    }

    /**
     * Pops the child fragment back stack for FOOD back events; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BackLastTableEvent event) {
        if (!isUserVisible) {
            return;
        }
        if (event.getType() == BackLastType.FOOD) {
            getChildFragmentManager().popBackStack();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(InputEvent event) {
        if (isUserVisible) {
            String str = event.getData();
            if (TextUtils.isEmpty(str)) {
                return;
            }
            String str1 = str.toUpperCase();
            // Marked as scanned so the barcode text watcher keeps the suggestion list closed while
            // the code is written into the field.
            isScanInput = true;
            if ("{".equals(str1.substring(0, 1)) && "}".equals(str1.substring(str1.length() - 1))) {
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    ObjectNode objectNode = objectMapper.readValue(str1, ObjectNode.class);
                    if (objectNode.get("USER_ID") != null) {
                        String userId = objectNode.get("USER_ID").asText();
                        getMemberInfo(userId);
                        tv_member_id.setText(userId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                et_input_barcode.setText(str1);
                et_input_barcode.setSelection(str1.length());
                et_input_barcode.requestFocus();
                addChooseByCode(str1);
            }
        }
    }

    /**
     * Resets the cart, the adapter's discount and the member level fields after a payment success
     * event, and only when the cart still has rows; the remark grid goes back to four columns and
     * the level label is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(PaySuccessEvent event) {
        if (!isUserVisible) {
            return;
        }
        if (chooseGoodsAdapter.getCount() > 0) {
            clearChose();
            if (chooseGoodsAdapter != null) {
                chooseGoodsAdapter.setDiscountRate(0.0, false);
            }
            clearMemberLevel();
            gv_remark.setNumColumns(4);
            tv_member_level.setVisibility(View.GONE);
        }
    }

    // end

    private void getMemberInfo(String userId) {
        // Looks up a member by user id for balance and points. Both credit1 and credit2 must be
        // non-empty for the response to count as a member; otherwise the member is cleared. The
        // fields are set first, then existing rows are repriced, then the balance-and-cash split
        // is recomputed, so the split sees the new prices.
        NetManager.getNetService().queryMemberInfo("", userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<YibaoMemberEntity>(null) {
                    @Override
                    protected void onSuccess(YibaoMemberEntity data) {
                        if (!TextUtils.isEmpty(data.credit1) && !TextUtils.isEmpty(data.credit2)) {
                            mIsMember = true;
                            mUserId = userId;
                            mMemberId = userId;
                            mMemberName = data.nickname;
                            mBalance = Double.parseDouble(data.credit1);
                            // Points are truncated to two decimals, never rounded up: 12.349
                            // becomes 1234.9, floors to 1234, then 12.34.
                            mPoints = Math.floor(Double.parseDouble(data.credit2) * 100.0) / 100.0;
                            mPointsPrice = Double.parseDouble(data.credit2Price);
                            // The charge rate is charge passed through ArithUtils.div with 100, so
                            // a charge of "5" gives ArithUtils.div(5, 100).
                            mChargeRate = ArithUtils.div(Double.parseDouble(data.charge), 100.0);
                            tv_nickname.setText(data.nickname);
                            tv_phone_number.setText(getString(R.string.user_phone_colon) + data.mobile + "\n"
                                    + getString(R.string.credit2_price_colon) + data.credit2Price);
                            tv_member_balance.setText(data.credit1);
                            // Focus goes back to the barcode field so the next scan is read as
                            // goods.
                            et_input_barcode.requestFocus();
                            updateMemberPrice();
                            updatePayableAmount();
                        } else {
                            clearMember();
                        }
                    }

                    @Override
                    protected void onFail(String errCode, String errMsg, Object data) {
                        MyToast.makeText(errMsg);
                    }
                });
    }

    /**
     * Holds the current cart on the server as a Base64 JSON order sent with type "14". On success
     * the cart is emptied and the level discount and member level fields are reset. Nothing is
     * sent when the cart is missing or empty.
     */
    private void createHoldOrder() {
        if (chooseGoodsAdapter != null && chooseGoodsAdapter.getCount() > 0) {
            String orderJson = Base64.encodeToString(chooseGoodsAdapter.getMyFoodJson(false).getBytes(), Base64.DEFAULT);
            NetManager.getNetService().createHoldOrder("14", "", orderJson)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new EasyPaySubscriber<CreateHoldOrderEntity>(null) {
                        @Override
                        protected void onSuccess(CreateHoldOrderEntity data) {
                            MyToast.makeText(R.string.hold_order_success);
                            chooseGoodsAdapter.clear();
                            clearChose();
                            if (chooseGoodsAdapter != null) {
                                chooseGoodsAdapter.setDiscountRate(0.0, false);
                            }
                            clearMemberLevel();
                            gv_remark.setNumColumns(4);
                            tv_member_level.setVisibility(View.GONE);
                        }

                        @Override
                        protected void onFail(String errCode, String errMsg, Object data) {
                            MyToast.makeText(errMsg);
                        }
                    });
        }
    }

    /**
     * Fetches a held order with "0". On success the held copy is deleted on the server with "3"
     * and the cart is rebuilt from the response; the delete is asynchronous and not waited for, so
     * a failed delete shows a toast while the cart is still restored.
     */
    private void getHoldOrder(String orderNo) {
        NetManager.getNetService().holdOrderService("0", orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<HoldOrderEntity>(null) {
                    @Override
                    protected void onSuccess(HoldOrderEntity data) {
                        removeHoldOrder(orderNo);
                        buildChooseGoods(data);
                    }

                    @Override
                    protected void onFail(String errCode, String errMsg, Object data) {
                        MyToast.makeText(errMsg);
                    }
                });
    }

    /**
     * Turns held-order rows into cart rows. Input flag, stock, code and unit come from the current
     * goods list when the goodsId is found, and fall back to "2", the held quantity, "" and "pcs"
     * when not. Each amount is ArithUtils.mul of discountedPrice and quantity formatted by df, so
     * 2.5 and 3 give "7.50". An existing adapter gets its rows replaced through setTimeItemData;
     * otherwise a new one is created with the same listeners as in the goods event handler.
     */
    private void buildChooseGoods(HoldOrderEntity data) {
        List<HoldOrderItem> holdList = data.data;
        List<TransListItem> transList = new ArrayList<>();
        for (int i = 0; i < holdList.size(); i++) {
            HoldOrderItem item = holdList.get(i);
            int position = findGoodsPosition(item.goodsId);
            String amount = df.format(ArithUtils.mul(Double.parseDouble(item.discountedPrice),
                    Double.parseDouble(item.quantity)));
            transList.add(new TransListItem.Builder()
                    .detailId("")
                    .goodsId(item.goodsId)
                    .goodsUniqid(item.goodsUniqid)
                    .discountedPrice(item.discountedPrice)
                    .goodsName(item.goodsName)
                    .inputFlag(position == -1 ? "2" : goods.get(position).inputFlag)
                    .quantity(FormatUtils.formatDouble(Double.parseDouble(item.quantity)))
                    .originalPrice(item.originalPrice)
                    .bagCost(TextUtils.isEmpty(item.bagCost) ? "0" : item.bagCost)
                    .cancelFlag("1")
                    .remarkId("")
                    .remarkList(TextUtils.isEmpty(item.remarkList) ? "" : item.remarkList)
                    .specUniqid(item.specUniqid)
                    .specTitle(TextUtils.isEmpty(item.specTitle) ? "" : item.specTitle)
                    .stock(position == -1 ? item.quantity : goods.get(position).stock)
                    .intFrom(intFrom)
                    .goodsCode(position == -1 ? "" : goods.get(position).goodsCode)
                    .unitName(position == -1 ? "pcs" : goods.get(position).unitName)
                    .goodsType("1")
                    .amount(amount)
                    .discountRate(item.discountRate)
                    .isDiscountable(item.isDiscountable)
                    .isSetMenu(item.isSetMenu)
                    .setMenu(item.setMenu)
                    .multiPrice(item.multiPrice)
                    .build());
        }
        if (chooseGoodsAdapter == null) {
            chooseGoodsAdapter = new ChooseGoodsAdapter(getActivity(), transList, mIsMember);
            lv_choose_goods_list.setAdapter(chooseGoodsAdapter);
            chooseGoodsAdapter.setOnAddSubClickListener(new ChooseGoodsAdapter.OnAddSubClickListener() {
                @Override
                public void add(int position) {
                    mPosition = position;
                    setSelection(position);
                }

                @Override
                public void sub(int position) {
                    mPosition = position;
                }

                @Override
                public void update(int position) {
                    mPosition = position;
                    setSelection(position);
                }
            });

            chooseGoodsAdapter.setOnEditListener(new ChooseGoodsAdapter.OnEditListener() {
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
                    if (chooseGoodsAdapter.getCount() > 0) {
                        updateNumAndPrice();
                    } else {
                        clearChose();
                    }
                }
            });
        } else {
            chooseGoodsAdapter.setTimeItemData(transList);
        }
        // Totals and the customer display are refreshed for both the new and the reused adapter.
        updateNumAndPrice();
    }

    /**
     * Posts the scroll onto the list's message queue so it runs after the list has handled the row
     * change that triggered it.
     */
    private void setSelection(int position) {
        lv_choose_goods_list.post(new Runnable() {
            @Override
            public void run() {
                lv_choose_goods_list.setSelection(position);
            }
        });
    }

    /**
     * Linear search of goods by id, returning -1 when absent; buildChooseGoods uses -1 to pick its
     * fallback values.
     */
    private int findGoodsPosition(String goodsId) {
        for (int i = 0; i < goods.size(); i++) {
            if (goodsId.equals(goods.get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Deletes a held order on the server with type "3"; success needs no further action and
     * failure only shows a toast.
     */
    private void removeHoldOrder(String orderNo) {
        NetManager.getNetService().holdOrderService("3", orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<HoldOrderEntity>(null) {
                    @Override
                    protected void onSuccess(HoldOrderEntity data) {
                    }

                    @Override
                    protected void onFail(String errCode, String errMsg, Object data) {
                        MyToast.makeText(errMsg);
                    }
                });
    }

    /**
     * Lists held orders for the cached uid and opens FetchOrderDialog; choosing one restores it
     * through getHoldOrder.
     */
    private void getHoldOrderList() {
        String uid = CacheUtils.getStringData("uid", "");
        NetManager.getNetService().holdOrderList(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<HoldOrderListEntity>(null) {
                    @Override
                    protected void onSuccess(HoldOrderListEntity data) {
                        new FetchOrderDialog(getActivity()).builder()
                                .setHoldOrderList(data.data)
                                .setOnBtnClickListener(new FetchOrderDialog.OnBtnClickListener() {
                                    @Override
                                    public void onOk(String orderNo) {
                                        getHoldOrder(orderNo);
                                    }
                                }).show();
                    }

                    @Override
                    protected void onFail(String errCode, String errMsg, Object data) {
                        MyToast.makeText(errMsg);
                    }
                });
    }

    /**
     * Loads member levels from cache once per view creation; updateDiscount depends on this list
     * to map a level id to a rate and a level name.
     */
    private void queryMemberLevel() {
        String memberLevel = CacheUtils.getStringData("member_level", "");
        if (!TextUtils.isEmpty(memberLevel) && !"[]".equals(memberLevel)) {
            mMemberLevelList = GsonManager.getInstance().fromJson(memberLevel,
                    new TypeToken<List<MemberLevelItem>>() {
                    }.getType());
        }
    }

    /**
     * Unregisters from EventBus to match onCreateView, stops the message timer if one is running,
     * since its ticks touch this fragment's views, and clears table_page_exist again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            clearTimer();
        }
        CacheUtils.cacheBooleanData("table_page_exist", false);
        MyLog.iModule("GoodsFragment onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLog.iModule("GoodsFragment onDestroy");
    }

    /**
     * Takes both customer displays from MainActivity, fills the order number with the current
     * date-time and shows the employee name, then starts the goods, remark and member-level loads.
     * goods stays null until the first goods response arrives.
     */
    private void initData() {
        this.videoDisplay = (mActivity = (MainActivity) getActivity()).videoDisplay;
        this.videoMenuDisplay = mActivity.videoMenuDisplay;

        et_ord_no.setText(DateUtil.getNowDateTime());
        et_ord_no.setSelection(et_ord_no.length());
        tv_employee.setText(UserCenter.getEmployeeName());

        updateTime();
        queryGoodsList(false);
        queryRemarkList();
        queryMemberLevel();

        // When the scale is enabled and the cached vendor index is 2, checks 2000 ms later whether
        // CataAndroid has started; only then is the AI predict button shown, otherwise the state
        // is just logged.
        String enable_scale = CacheUtils.getStringData("enable_scale", "0");
        int scaleVendorIndex = CacheUtils.getIntegerData("scale_vendor_index", 0);
        if ("1".equals(enable_scale) && scaleVendorIndex == 2) {
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (CataAndroid.isStarted()) {
                        MyLog.iModule("SellDetailFragment AI秤已启动");
                        ll_ai_predict.setVisibility(View.VISIBLE);
                    } else {
                        MyLog.iModule("SellDetailFragment AI秤未启动");
                    }
                }
            }, 2000);
        }
    }

    /**
     * Shows the idle video display when it exists and is hidden; called by clearChose and 10 s
     * after a finished payment.
     */
    private void standByTime() {
        if (videoDisplay != null && !videoDisplay.isShow) {
            videoDisplay.show();
        }
    }

    /**
     * Catalogue sync marker sent with each goods query. "0" requests a full load; after a load it
     * holds System.currentTimeMillis() / 1000, the whole seconds with the remainder dropped.
     */
    private String startTime = "0";

    /**
     * Loads goods and picks one of three outcomes. With filter set and an unchanged category
     * signature, it posts FoodChildUpdateEvent to the child tabs, merges goods and advances
     * startTime. Otherwise it stores the new signature: a full load ("0") rebuilds the tabs, while
     * a response to a non-zero startTime resets it to "0" and queries again unfiltered, which then
     * takes the full-load branch. Responses are ignored once the application state is 3 or more.
     */
    private void queryGoodsList(boolean filter) {
        NetManager.getNetService().queryGoodsList(startTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<GoodsEntity>(getLoadingDialog()) {

                    @Override
                    protected void onSuccess(GoodsEntity data) {
                        if (MyApplication.getInstants().getState() >= 3) {
                            return;
                        }
                        List<GoodsDataEntity> goodsDataList = FormatHelper.formatFoodEntity(data);
                        String string = "";
                        // The signature lists each top-level uniqid followed by its children's:
                        // categories A with children B and C, then D, give "ABCD". It is compared
                        // in full with mCategoryString.
                        for (int i = 0; i < goodsDataList.size(); i++) {
                            string += goodsDataList.get(i).uniqid;
                            if (goodsDataList.get(i).children.size() > 0) {
                                for (int j = 0; j < goodsDataList.get(i).children.size(); j++) {
                                    string += goodsDataList.get(i).children.get(j).uniqid;
                                }
                            }
                        }

                        if (filter && mCategoryString.equals(string)) {
                            FoodChildUpdateEvent event = new FoodChildUpdateEvent(goodsDataList);
                            EventBus.getDefault().post(event);
                            goods = FormatHelper.updateGoodsData(goods, goodsDataList);
                            startTime = "" + System.currentTimeMillis() / 1000;
                        } else {
                            mCategoryString = string;
                            if ("0".equals(startTime)) {
                                if (goodsDataList.size() > 0) {
                                    // Only the first category's goods become the lookup list; a
                                    // load with no categories leaves goods as it was.
                                    goods = goodsDataList.get(0).goods;
                                }
                                initFragmentViewPager(goodsDataList);
                                startTime = "" + System.currentTimeMillis() / 1000;
                            } else {
                                startTime = "0";
                                queryGoodsList(false);
                            }
                        }
                    }

                    @Override
                    protected void onFail(String errCode, String errMsg, Object data) {
                        MyToast.makeText(errMsg);
                    }
                });
    }

    /**
     * Bill remark presets from the last remark load, shown by the remark dialog from function-grid
     * position 2.
     */
    private List<RemarkDataEntity> billRemarkList;
    /**
     * Children of each top-level category keyed by tab index, filled in initFragmentViewPager and
     * read when a tab is selected.
     */
    private HashMap<Integer, List<GoodsDataEntity>> childrenList = new HashMap<>();

    /**
     * Loads remark presets; bill remarks are kept for the remark dialog, and both bill and shop
     * remarks are cached as JSON under bill_remark_list and shop_remark_list.
     */
    private void queryRemarkList() {
        NetManager.getNetService().queryRemarkList("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<RemarkEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(RemarkEntity data) {

                        billRemarkList = data.billRemark;
                        CacheUtils.cacheStringData("bill_remark_list", GsonManager.getInstance().toJson(data.billRemark));
                        CacheUtils.cacheStringData("shop_remark_list", GsonManager.getInstance().toJson(data.shopRemark));
                    }

                    @Override
                    protected void onFail(String errCode, String errMsg, Object data) {
                        MyToast.makeText(errMsg);
                    }
                });
    }

    /**
     * Shows the cart start time; refreshed at init, on resume and after each finished payment.
     */
    private void updateTime() {
        tv_choose_goods_time.setText(getString(R.string.start_time_colon) + TimeUtils.stampToDateNoS(System.currentTimeMillis()));
    }

    /**
     * Fetches the pay_type_list setting, stores it in payTypeList and in the cache, then calls the
     * listener. On failure nothing is stored and the listener is not called.
     */
    private void queryFlag(QueryFlagListener listener) {
        NetManager.getNetService().queryInfo("pay_type_list")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<InfoEntity>(null) {
                    @Override
                    protected void onSuccess(InfoEntity data) {
                        payTypeList = data.payTypeList;
                        CacheUtils.cacheStringData("pay_type_list", data.payTypeList);
                        listener.onComplete();
                    }

                    @Override
                    protected void onFail(String errCode, String errMsg, Object data) {

                    }
                });
    }

    /**
     * Binds the views and wires each input path: the function grid, both on-screen keyboards,
     * hardware keys on the barcode field, cart-row gestures and the payment-priority spinner. It
     * runs before initData within onCreateView.
     */
    private void initView(View view) {
        mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout_child_goods);
        mChildTabLayout = (TabLayout) view.findViewById(R.id.tab_layout_child_category);
        ll_child_category = (LinearLayout) view.findViewById(R.id.ll_child_category);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager_child_goods);
        mChildViewPager = (ViewPager) view.findViewById(R.id.view_pager_child_child);
        et_ord_no = (EditText) view.findViewById(R.id.et_ord_no);
        tv_employee = (TextView) view.findViewById(R.id.tv_employee);
        tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
        tv_phone_number = (TextView) view.findViewById(R.id.tv_phone_number);
        tv_member_balance = (TextView) view.findViewById(R.id.tv_member_balance);
        tv_total_currency = (TextView) view.findViewById(R.id.tv_total_currency);
        tv_total_balance = (TextView) view.findViewById(R.id.tv_total_balance);
        TextView tv_choose_goods_order_num = (TextView) view.findViewById(R.id.tv_choose_goods_order_num);
        tv_choose_goods_time = (TextView) view.findViewById(R.id.tv_choose_goods_time);
        tv_member_level = (TextView) view.findViewById(R.id.tv_member_level);
        lv_choose_goods_list = (ListView) view.findViewById(R.id.lv_choose_goods_list);
        lv_show_goods_list = (ListView) view.findViewById(R.id.lv_show_goods_list);
        lv_choose_goods_list.setFocusable(false);

        Button btn_number_keyboard = (Button) view.findViewById(R.id.btn_number_keyboard);

        et_input_barcode = (EditText) view.findViewById(R.id.et_input_barcode);
        et_input_num = (EditText) view.findViewById(R.id.et_input_num);
        tv_member_id = (TextView) view.findViewById(R.id.tv_member_id);
        RelativeLayout ll_update = (RelativeLayout) view.findViewById(R.id.ll_update);
        // Manual refresh runs a filtered reload, which updates goods in place when the categories
        // are unchanged and rebuilds the tabs when they changed.
        ll_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryGoodsList(true);
            }
        });
        ll_ai_predict = (RelativeLayout) view.findViewById(R.id.ll_ai_predict);
        // Opens the prediction dialog over the goods list. Choosing feedback shows the blinking
        // learning message at 16 sp, sets timerType 1, arms mIsFeedback so the next goods event is
        // reported, and starts the timer.
        ll_ai_predict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PredictGoodsDialog(getActivity()).builder()
                        .setData(goods, 1)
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
                        }).show();
            }
        });

        ImageView iv_clear = (ImageView) view.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearMember();
            }
        });
        ImageView iv_info = (ImageView) view.findViewById(R.id.iv_info);
        // Toggles the line under the member name that holds phone number and point price.
        iv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_phone_number.getVisibility() == View.GONE) {
                    tv_phone_number.setVisibility(View.VISIBLE);
                } else {
                    tv_phone_number.setVisibility(View.GONE);
                }
            }
        });

        ll_message = (LinearLayout) view.findViewById(R.id.ll_message);

        View vw_member = view.findViewById(R.id.vw_member);
        LinearLayout ll_member = (LinearLayout) view.findViewById(R.id.ll_member);
        LinearLayout ll_total_amount = (LinearLayout) view.findViewById(R.id.ll_total_amount);
        // Member, divider and total panels are shown only in price mode "10"; in other modes they
        // keep the visibility set in the layout.
        if ("10".equals(mPriceMode)) {
            ll_member.setVisibility(View.VISIBLE);
            vw_member.setVisibility(View.VISIBLE);
            ll_total_amount.setVisibility(View.VISIBLE);
        }

        // Neither the quantity field nor the barcode field opens the soft keyboard; their input
        // comes from the on-screen keyboards or hardware keys.
        et_input_num.setShowSoftInputOnFocus(false);
        // Enter on the order number field only hides the soft keyboard and consumes the key.
        et_ord_no.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    //隐藏软键盘
                    inputMethodManager.hideSoftInputFromWindow(et_ord_no.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });

        // Payment priority choice; its position goes to getPayable as the first argument and is
        // persisted as price_priority_position, with a layout per screen size.
        sp_payment_priority = (Spinner) view.findViewById(R.id.sp_payment_priority);
        if (MainScreenManager.getInstance().isMinScreen()) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                    R.array.payment_priority_array, R.layout.spinner_item_mini);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_mini);
            sp_payment_priority.setAdapter(adapter);
        } else {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                    R.array.payment_priority_array, R.layout.spinner_item);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            sp_payment_priority.setAdapter(adapter);
        }

        int selPos = CacheUtils.getIntegerData("price_priority_position", 0);
        sp_payment_priority.setSelection(selPos, true);
        // Every selection is cached and the balance-and-cash split is recalculated.
        sp_payment_priority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CacheUtils.cacheIntegerData("price_priority_position", position);
                updatePayableAmount();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        et_input_barcode.setShowSoftInputOnFocus(false);
        // Gaining focus or being tapped returns the barcode field to barcode mode.
        et_input_barcode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputFocus = INPUTTING_BARCODE;
                }
            }
        });
        et_input_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputFocus = INPUTTING_BARCODE;
            }
        });
        // Decodes hardware scanner keys. On key down, Enter or D-pad down ends a code: in member
        // mode the buffered input is parsed as a JSON QR payload, in barcode mode the field text
        // is added as a code and cleared. A shifted left bracket starts member mode with "{"
        // buffered; in member mode every key is translated into the buffer and consumed so nothing
        // reaches the field. Other keys return false and type into the field normally.
        et_input_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCoe, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    MyLog.iModule("input:" + input);
                    MyLog.iModule("keyCoe:" + keyCoe);
                    // Both keys are consumed, so the field never receives a newline or a focus
                    // move from them.
                    if (keyCoe == KeyEvent.KEYCODE_ENTER || keyCoe == KeyEvent.KEYCODE_DPAD_DOWN) {
                        if (inputFocus == INPUTTING_MEMBER) {
                            inputFocus = INPUTTING_BARCODE;
                            // The buffer is parsed only when it starts with "{" and ends with "}",
                            // after upper-casing; anything else is discarded, and in both cases
                            // the mode is already back to barcode.
                            if (!"".equals(input)) {
                                input = input.toUpperCase();
                                if ("{".equals(input.substring(0, 1)) && "}".equals(input.substring(input.length() - 1))) {
                                    ObjectMapper objectMapper = new ObjectMapper();
                                    try {
                                        ObjectNode objectNode = objectMapper.readValue(input, ObjectNode.class);
                                        if (objectNode.get("USER_ID") != null) {
                                            String userId = objectNode.get("USER_ID").asText();
                                            getMemberInfo(userId);
                                            tv_member_id.setText(userId);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                input = "";
                            }
                        } else {
                            // Barcode mode reads the trimmed field text, marks it scanned so the
                            // suggestion list stays closed, adds it by code and then empties the
                            // field; empty text is ignored.
                            input = et_input_barcode.getText().toString().trim();
                            if (!"".equals(input)) {
                                isScanInput = true;
                                et_input_barcode.setText(input);
                                et_input_barcode.setSelection(input.length());
                                addChooseByCode(input);
                                input = "";
                                et_input_barcode.setText("");
                            }
                        }
                        return true;
                    } else if (keyCoe == KeyEvent.KEYCODE_LEFT_BRACKET) {//此种扫描判断为QR码
                        if (keycodeShift) {
                            inputFocus = INPUTTING_MEMBER;
                            input += "{";
                            return true;
                        }
                    } else if (inputFocus == INPUTTING_MEMBER) {
                        if ((keyCoe >= KeyEvent.KEYCODE_0 && keyCoe <= KeyEvent.KEYCODE_9) ||
                                (keyCoe >= KeyEvent.KEYCODE_A && keyCoe <= KeyEvent.KEYCODE_Z) ||
                                (keyCoe >= KeyEvent.KEYCODE_NUMPAD_0 && keyCoe <= KeyEvent.KEYCODE_NUMPAD_9)) {

                            String keyCodeValue = KeyEvent.keyCodeToString(keyCoe);
                            input += keyCodeValue.substring(keyCodeValue.length() - 1);
                        } else if (keyCoe == KeyEvent.KEYCODE_APOSTROPHE) { //"
                            if (keycodeShift) {
                                input += "\"";
                            }
                        } else if (keyCoe == KeyEvent.KEYCODE_SEMICOLON) { //:
                            if (keycodeShift) {
                                input += ":";
                            }
                        } else if (keyCoe == KeyEvent.KEYCODE_LEFT_BRACKET) { //{
                            if (keycodeShift) {
                                input += "{";
                            }
                        } else if (keyCoe == KeyEvent.KEYCODE_RIGHT_BRACKET) { //}
                            if (keycodeShift) {
                                input += "}";
                            }
                        } else if (keyCoe == KeyEvent.KEYCODE_MINUS) {//-,_
                            if (keycodeShift) {
                                input += "_";
                            } else {
                                input += "-";
                            }
                        }
                        // In member mode a shift key only sets the flag and, like every key there,
                        // is consumed.
                        if (keyCoe == KeyEvent.KEYCODE_SHIFT_LEFT || keyCoe == KeyEvent.KEYCODE_SHIFT_RIGHT)
                            keycodeShift = true;
                        return true;
                    }
                    if (keyCoe == KeyEvent.KEYCODE_SHIFT_LEFT || keyCoe == KeyEvent.KEYCODE_SHIFT_RIGHT)
                        keycodeShift = true;
                    return false;
                }
                // Any non-down event of a shift key, in either mode, clears the flag.
                if (keyCoe == KeyEvent.KEYCODE_SHIFT_LEFT || keyCoe == KeyEvent.KEYCODE_SHIFT_RIGHT)
                    keycodeShift = false;

                return false;
            }
        });

        tv_choose_goods_num = (TextView) view.findViewById(R.id.tv_choose_goods_num);
        tv_choose_goods_amount = (TextView) view.findViewById(R.id.tv_choose_goods_amount);
        tv_reduce_amount = (TextView) view.findViewById(R.id.tv_reduce_amount);
        tv_message = (TextView) view.findViewById(R.id.tv_message);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        // Closing the message leaves feedback mode, hides the message and stops the animation
        // timer.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsFeedback = false;
                ll_message.setVisibility(View.GONE);
                clearTimer();
            }
        });

        ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        ll_mini_kbv = (RelativeLayout) view.findViewById(R.id.ll_mini_kbv);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        gv_remark = (GridView) view.findViewById(R.id.gv_remark);
        // Tapping a remark cell asks for confirmation before removing that cell.
        gv_remark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String txt_remark = getString(R.string.dialog_delete_remark);
                DialogManager.getInstance().showSingleDialog(getActivity(),
                        txt_remark, getString(R.string.unsure), getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                remarkGvAdapter.removeItem(i);
                            }
                        });

            }
        });

        GridView gv_function = (GridView) view.findViewById(R.id.gv_function);
        gv_function.setFocusable(false);
        // With no cached pay type list the buttons depend on getShowMode, so they are added only
        // after queryFlag returns. Its callback is delivered on the main thread, which is busy
        // running initView, so it always runs after functionData and the grid adapter below have
        // been set and can refill them.
        payTypeList = CacheUtils.getStringData("pay_type_list", "");
        if ("".equals(payTypeList)) {
            queryFlag(new QueryFlagListener() {
                @Override
                public void onComplete() {
                    if (getShowMode().equals(ShowMode.Belritra)) {
                        buttonList.add(getString(R.string.one_key_clear));
                        buttonList.add(getString(R.string.hold_and_fetch));
                    } else {
                        buttonList.add(getString(R.string.one_key_clear));
                        buttonList.add(getString(R.string.hold_and_fetch));
                        buttonList.add(getString(R.string.whole_bill_remark));
                        buttonList.add(getString(R.string.reduce_amount));
                    }
                    functionData.clear();
                    functionData.addAll(getData());
                    ((SimpleAdapter) gv_function.getAdapter()).notifyDataSetChanged();
                }
            });
        } else {
            // With a cached list the buttons are built now from it, and queryFlag only refreshes
            // payTypeList and the cache.
            if (getShowMode().equals(ShowMode.Belritra)) {
                buttonList.add(getString(R.string.one_key_clear));
                buttonList.add(getString(R.string.hold_and_fetch));
            } else {
                buttonList.add(getString(R.string.one_key_clear));
                buttonList.add(getString(R.string.hold_and_fetch));
                buttonList.add(getString(R.string.whole_bill_remark));
                buttonList.add(getString(R.string.reduce_amount));
            }
            queryFlag(new QueryFlagListener() {
                @Override
                public void onComplete() {
                }
            });

        }
        // Grid item layout follows screen size: tiny, mini or normal, all binding the "txt" key to
        // txt_item.
        SimpleAdapter saImageItems;
        FragmentActivity context = getActivity();
        functionData = getData();
        if (MainScreenManager.getInstance().isTinyScreen()) {
            saImageItems = new SimpleAdapter(context,
                    functionData,
                    R.layout.grid_item_tiny,
                    new String[]{"txt"},
                    new int[]{R.id.txt_item});
        } else if (MainScreenManager.getInstance().isMinScreen()) {
            saImageItems = new SimpleAdapter(context,
                    functionData,
                    R.layout.grid_item_mini,
                    new String[]{"txt"},
                    new int[]{R.id.txt_item});
        } else {
            saImageItems = new SimpleAdapter(context,
                    functionData,
                    R.layout.grid_item,
                    new String[]{"txt"},
                    new int[]{R.id.txt_item});
        }
        gv_function.setAdapter(saImageItems);
        gv_function.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView txt_item = (TextView) view.findViewById(R.id.txt_item);
                // Positions follow buttonList. 0 clears the cart and member level, 1 fetches a
                // held order for an empty cart or holds a non-empty one, 2 picks a bill remark
                // preset and 3 sets a reduction; 2 and 3 exist only outside Belritra mode.
                switch (position) {
                    case 0:
                        clearChose();
                        if (chooseGoodsAdapter != null) {
                            chooseGoodsAdapter.setDiscountRate(0, false);
                        }
                        clearMemberLevel();
                        gv_remark.setNumColumns(4);
                        tv_member_level.setVisibility(View.GONE);
                        break;
                    case 1://挂单取单
                        if (chooseGoodsAdapter == null || chooseGoodsAdapter.getCount() <= 0) {
                            getHoldOrderList();
                        } else {
                            createHoldOrder();
                        }
                        break;
                    case 2://备注规则
                        new RemarkDetailDialog(getActivity()).builder()
                                .setData(billRemarkList, 1)
                                .setOnOkClickListener(new RemarkDetailDialog.OnOkClickListener() {
                                    @Override
                                    public void onOk(RemarkListItem remark) {
                                        MyLog.iModule("选择的备注：" + remark.remarkList);
                                        showRemarkList(remark);
                                    }
                                }).show();
                        break;
                    case 3://减免金额
                        setReduceAmount();
                        break;
                }
            }
        });

        btn_ok.setOnClickListener(this);
        btn_number_keyboard.setOnClickListener(this);

        // Plain taps on cart rows do nothing; a long press deletes the row after confirmation and
        // recomputes totals.
        lv_choose_goods_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        lv_choose_goods_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String txt_remark = getString(R.string.dialog_delete_goods_r);
                DialogManager.getInstance().showSingleDialog(getActivity(),
                        txt_remark, getString(R.string.unsure), getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                chooseGoodsAdapter.removeItem(position);
                                updateNumAndPrice();
                            }
                        });
                return true;
            }
        });

        ll_kbv = (RelativeLayout) view.findViewById(R.id.ll_kbv);
        // Places the number keyboard relative to the screen bottom: top margin is screen height
        // minus 420 dp, or 314 dp on mini screens. On a 1080 px tall screen at density 1.5, 420 dp
        // is 630 px, so the top margin is 450 px.
        RelativeLayout.LayoutParams layParams = (RelativeLayout.LayoutParams) ll_kbv.getLayoutParams();

        if (MainScreenManager.getInstance().isMinScreen()) {
            layParams.setMargins(DimensUtil.dp2px(getContext(), 219), DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 314), 0, 0);
        } else {
            layParams.setMargins(DimensUtil.dp2px(getContext(), 336), DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 420), 0, 0);
        }

        ll_kbv.setLayoutParams(layParams);
        NumberKeyboard kbv = (NumberKeyboard) view.findViewById(R.id.kbv);
        // The number keyboard edits the barcode field in barcode mode and tv_member_id in member
        // mode; digit, delete and clear keys reset isScanInput so typed codes get suggestions.
        kbv.setOnClickListener(new NumberKeyboard.OnClickListener() {
            @Override
            public void onNum(String number) {
                isScanInput = false;
                // Digits are inserted at the cursor: "123" with the cursor at 1 plus "9" gives
                // "1923" with the cursor at 2. A negative selection end replaces the text with the
                // digit. In member mode digits are ignored.
                if (inputFocus == INPUTTING_BARCODE) {
                    String inputStr = et_input_barcode.getText().toString();
                    int position = et_input_barcode.getSelectionEnd();
                    if (position > 0) {
                        inputStr = inputStr.substring(0, position) + number + inputStr.substring(position);
                    } else if (position == 0) {
                        inputStr = number + inputStr;
                    } else {
                        inputStr = number;
                    }
                    et_input_barcode.setText(inputStr);
                    et_input_barcode.setSelection(position + number.length());
                }
            }

            @Override
            public void onDelete() {
                isScanInput = false;

                if (inputFocus == INPUTTING_BARCODE) {
                    String inputStr = et_input_barcode.getText().toString();
                    if (TextUtils.isEmpty(inputStr) || inputStr.length() < 1) {
                        return;
                    }
                    // No cursor deletes the last character and a cursor at 0 deletes nothing. For
                    // example, "1234" with the cursor at 2 gives "134", with the cursor at 1.
                    int cusorP = et_input_barcode.getSelectionEnd();
                    if (cusorP < 0) {
                        cusorP = inputStr.length();
                    }
                    if (cusorP > 0) {
                        String newStr = inputStr.substring(0, cusorP - 1) + inputStr.substring(cusorP);
                        et_input_barcode.setText(newStr);
                        et_input_barcode.setSelection(cusorP - 1);
                    }
                } else {
                    // Member branch: with no cursor or a cursor at 0 the last character goes, so
                    // "4567" becomes "456", and the cursor is not moved.
                    String inputStr = tv_member_id.getText().toString();
                    if (TextUtils.isEmpty(inputStr) || inputStr.length() < 1) {
                        return;
                    }
                    int cusorP = tv_member_id.getSelectionEnd();
                    if (cusorP <= 0) {
                        cusorP = inputStr.length();
                    }
                    if (cusorP > 0) {
                        String newStr = inputStr.substring(0, cusorP - 1) + inputStr.substring(cusorP);
                        tv_member_id.setText(newStr);
                    }
                }
            }

            @Override
            public void onOk() {

                // OK in barcode mode adds the typed code and hides the keyboard and suggestion
                // list. In member mode it looks up the typed id, or clears the member when the id
                // is empty, and hides the keyboard.
                if (inputFocus == INPUTTING_BARCODE) {
                    String inputStr = et_input_barcode.getText().toString();
                    if (!"".equals(inputStr)) {
                        addChooseByCode(inputStr);
                    }
                    ll_kbv.setVisibility(View.GONE);
                    ll_goods_list.setVisibility(View.GONE);
                } else {
                    String inputStr = tv_member_id.getText().toString();
                    if (!"".equals(inputStr)) {
                        getMemberInfo(inputStr);
                    } else {
                        clearMember();
                    }
                    ll_kbv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClear() {
                isScanInput = false;
                if (inputFocus == INPUTTING_BARCODE) {
                    et_input_barcode.setText("");
                } else {
                    tv_member_id.setText("");
                }
            }
        });

        ll_goods_list = (RelativeLayout) view.findViewById(R.id.ll_goods_list);
        // The suggestion list sits near the bottom: top margin is screen height minus 424 dp, or
        // 298 dp on mini screens, with a left margin of 6 dp, or 4 dp.
        RelativeLayout.LayoutParams layParams_goods_list = (RelativeLayout.LayoutParams) ll_goods_list.getLayoutParams();
        if (MainScreenManager.getInstance().isMinScreen()) {
            layParams_goods_list.setMargins(DimensUtil.dp2px(getContext(), 4), DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 298), 0, 0);
        } else {
            layParams_goods_list.setMargins(DimensUtil.dp2px(getContext(), 6), DimensUtil.getScreenHeight(getContext()) - DimensUtil.dp2px(getContext(), 424), 0, 0);
        }
        ll_goods_list.setLayoutParams(layParams_goods_list);

        et_input_barcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            // Non-empty typed text shows up to five prefix matches; scanned or empty text hides
            // the list.
            @Override
            public void afterTextChanged(Editable arg0) {
                String str = et_input_barcode.getText().toString();
                if (!isScanInput && str.length() > 0) {
                    ll_goods_list.setVisibility(View.VISIBLE);
                    showGoodsList(str);
                } else {
                    ll_goods_list.setVisibility(View.GONE);
                }
            }
        });


        MiniKeyboard mini_kbv = (MiniKeyboard) view.findViewById(R.id.mini_kbv);
        // The mini keyboard edits the quantity of row mPosition, which the row's edit action
        // selected.
        mini_kbv.setOnClickListener(new MiniKeyboard.OnClickListener() {
            @Override
            public void onNum(String number) {
                String inputStr = et_input_num.getText().toString();
                int position = et_input_num.getSelectionEnd();
                if (position > 0) {
                    inputStr = inputStr.substring(0, position) + number + inputStr.substring(position);
                } else if (position == 0) {
                    inputStr = number + inputStr;
                } else {
                    inputStr = number;
                }

                // A keystroke is kept only when NumericUtil judges the result numeric or a valid
                // decimal start; otherwise the text stays as it was and a toast asks for a number.
                if (NumericUtil.isDecimalHead(inputStr) || NumericUtil.isNumeric(inputStr)) {
                    et_input_num.setText(inputStr);
                    et_input_num.setSelection(position + number.length());
                } else {
                    MyToast.makeText(R.string.please_input_numeric);
                }
            }

            @Override
            public void onDelete() {
                String inputStr = et_input_num.getText().toString();
                if (TextUtils.isEmpty(inputStr) || inputStr.length() < 1) {
                    return;
                }
                int cusorP = et_input_num.getSelectionEnd();
                if (cusorP < 0) {
                    cusorP = inputStr.length();
                }
                if (cusorP > 0) {
                    String newStr = inputStr.substring(0, cusorP - 1) + inputStr.substring(cusorP);
                    et_input_num.setText(newStr);
                    et_input_num.setSelection(cusorP - 1);
                }
            }

            @Override
            public void onClear() {
                et_input_num.setText("");
            }

            // Cancel sends "0" with false to update for the row being edited, forgets the row and
            // brings the bottom bar back.
            @Override
            public void onCancel() {
                if (mPosition != -1) {
                    chooseGoodsAdapter.update(mPosition, "0", false);
                }
                mPosition = -1;
                ll_bottom.setVisibility(View.VISIBLE);
                ll_mini_kbv.setVisibility(View.GONE);
            }

            // OK brings the bottom bar back. The exact text "0" deletes the row and recomputes
            // totals, while other numbers, including "0.0", go to update with true; non-numeric
            // text only shows a toast and empty text changes nothing.
            @Override
            public void onOk() {
                ll_bottom.setVisibility(View.VISIBLE);
                ll_mini_kbv.setVisibility(View.GONE);
                String num = et_input_num.getText().toString().trim();
                if (num.length() > 0) {
                    if (NumericUtil.isNumeric(num)) {
                        if (mPosition != -1) {
                            if ("0".equals(num)) {
                                chooseGoodsAdapter.removeItem(mPosition);
                                updateNumAndPrice();
                            } else {
                                chooseGoodsAdapter.update(mPosition, num, true);
                            }
                        }
                    } else {
                        MyToast.makeText(R.string.please_input_numeric);
                    }
                }
            }
        });
    }

    /**
     * Resets the member found by getMemberInfo and its labels, then recomputes the payable split.
     * mDiscountRate is left alone; clearMemberLevel resets that.
     */
    private void clearMember() {
        tv_member_id.setText("");
        input = "";
        mIsMember = false;
        mMemberId = "0";
        mMemberName = "";
        mBalance = 0.00;
        mPoints = 0.00;
        mPointsPrice = 1.00;
        mChargeRate = 0.00;
        tv_nickname.setText("");
        tv_member_balance.setText("0.00");
        tv_phone_number.setText(R.string.user_phone_colon);
        updatePayableAmount();
    }

    /**
     * Layout of the function grid: Belritra keeps only clear and hold-or-fetch, Normal adds bill
     * remark and reduce amount.
     */
    public enum ShowMode {
        Normal,
        Belritra
    }

    /**
     * Belritra mode applies when "51" is one of the comma-separated pay types. "1,5,51" qualifies;
     * "151" does not, since whole entries are compared.
     */
    private ShowMode getShowMode() {
        ShowMode mode = ShowMode.Normal;
        String[] piList = payTypeList.split(",");
        for (int i = 0; i < piList.length; i++) {
            if ("51".equals(piList[i])) {
                mode = ShowMode.Belritra;
                return mode;
            }
        }
        return mode;
    }

    /**
     * Shows the chosen remark preset as one grid cell per comma-separated entry, so "a,b,c" gives
     * three cells, replacing any earlier remark adapter. createOrder reads the cells that remain
     * through getRemarkNameList.
     */
    private void showRemarkList(RemarkListItem remark) {
        String[] remarkArray = remark.remarkList.split(",");
        List<String> gridList = new ArrayList<>();
        for (int i = 0; i < remarkArray.length; i++) {
            gridList.add(remarkArray[i]);
        }
        remarkGvAdapter = new BillRemarkGvAdapter(getContext(), gridList, gv_remark);
        gv_remark.setAdapter(remarkGvAdapter);
    }

    /**
     * Fills the suggestion list with goods whose code starts with the typed text, in goods order,
     * stopping at the sixth match so at most five are shown. Codes shorter than the text are
     * skipped: "12" matches "123" and "1299" but not "1". Nothing is listed while goods is null.
     */
    private void showGoodsList(String str) {
        if (myGoodsListAdapter != null && myGoodsListAdapter.getCount() > 0) {
            myGoodsListAdapter.clear();
        }
        int count = 0;
        if (goods != null) {
            for (int i = 0; i < goods.size(); i++) {
                if (str.length() > goods.get(i).goodsCode.length()) {
                    continue;
                }
                if (str.equals(goods.get(i).goodsCode.substring(0, str.length()))) {
                    count += 1;
                    if (count > 5) {
                        return;
                    }
                    GoodsListEntity entity = goods.get(i);
                    // The first match creates the adapter and makes this fragment the list's click
                    // listener.
                    if (myGoodsListAdapter == null) {
                        List<GoodsListEntity> telco = new ArrayList<>();
                        telco.add(entity);
                        myGoodsListAdapter = new MyGoodsListAdapter(getActivity(), telco);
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
    }

    /**
     * Handles taps on the suggestion list only: adds the tapped goods, hides the list and empties
     * the barcode field.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        chooseGoods(myGoodsListAdapter.getItem(position));
        ll_goods_list.setVisibility(View.GONE);
        et_input_barcode.setText("");
    }

    /**
     * Wraps each button label in a map under "txt", the key that the SimpleAdapter binds to
     * txt_item.
     */
    private List<Map<String, Object>> getData() {
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = 0; i < buttonList.size(); i++) {
            Map<String, Object> temp = new HashMap<>();
            temp.put("txt", buttonList.get(i));
            data.add(temp);
        }

        return data;
    }

    /**
     * Asks for a reduction amount. "0" resets the label to "0.00" and hides it; other non-empty
     * input is shown as "| -" plus two decimals, so "5" shows "| -5.00", which createOrder strips
     * back to "5.00". Empty input leaves the label unchanged.
     */
    private void setReduceAmount() {
        new CommonInputDialog(getActivity()).builder()
                .setMode(3, "")
                .setOnOkClickListener(new CommonInputDialog.OnOkClickListener() {
                    @Override
                    public void onOk(String result) {
                        if ("0".equals(result)) {
                            tv_reduce_amount.setText("0.00");
                            tv_reduce_amount.setVisibility(View.GONE);
                            return;
                        }
                        if (!"".equals(result)) {
                            String text = new DecimalFormat("#0.00").format(Double.valueOf(result));
                            tv_reduce_amount.setText("| -" + text);
                            tv_reduce_amount.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(String result) {

                    }
                })
                .show();
    }

    /**
     * @param goodsEntity 商品对象
     */
    private void chooseGoods(GoodsListEntity goodsEntity) {
        CacheUtils.getStringData("is_zero_stock_sale", "0");
        // Only goods with status "1" can be added; any other status shows the sold-out toast.
        if (!"1".equals(goodsEntity.goodsStatus)) {
            //下架
            MyToast.makeText(R.string.this_item_is_sold_out_r);
        } else {
            // Goods needing a popup, a typed input or a ruling price go through FoodDetailDialog,
            // which posts the finished item itself; the rest are posted at once as one unit priced
            // at discountedPrice.
            if ("1".equals(goodsEntity.popUpFlag) || "1".equals(goodsEntity.inputFlag) || "1".equals(goodsEntity.isRulingPrice)) {
            new FoodDetailDialog(getActivity()).builder()
                    .setData(goodsEntity, 1, 65537)
                    .setOnOkClickListener(new FoodDetailDialog.OnOkClickListener() {
                        @Override
                        public void onOk(TransListItem entity) {
                            EventBus.getDefault().post(entity);
                        }
                    }).show();
                return;
            }
            TransListItem entity = new TransListItem.Builder()
                    .detailId("")
                    .goodsId(goodsEntity.id)
                    .goodsUniqid(goodsEntity.uniqid)
                    .discountedPrice(goodsEntity.discountedPrice)
                    .goodsName(goodsEntity.goodsName)
                    .inputFlag(goodsEntity.inputFlag)
                    .quantity("1")
                    .originalPrice(goodsEntity.originalPrice)
                    .memberPrice(goodsEntity.memberPrice)
                    .bagCost(goodsEntity.bagCost)
                    .cancelFlag("1")
                    .remarkId("")
                    .remarkList("")
                    .specUniqid(goodsEntity.specUniqid)
                    .specTitle("")
                    .stock(goodsEntity.stock)
                    .intFrom(intFrom)
                    .goodsCode(goodsEntity.goodsCode)
                    .unitName(goodsEntity.unitName)
                    .goodsType("1")
                    .amount(goodsEntity.discountedPrice)
                    .memberDiscType(goodsEntity.memberDiscType)
                    .discountRate(goodsEntity.discountRate)
                    .isRulingPrice(goodsEntity.isRulingPrice)
                    .isDiscountable(goodsEntity.isDiscountable)
                    .payPrice(goodsEntity.discountedPrice)
                    .isSetMenu(goodsEntity.isSetMenu)
                    .setMenu(goodsEntity.setMenu)
                    .multiPrice(goodsEntity.multiPrice)
                    .build();
            // The post is delivered to this fragment's TransListItem handler, which applies member
            // pricing and adds the row.
            EventBus.getDefault().post(entity);
        }
    }

    /**
     * Routes a code by getCodeType. Member-type codes query the member level and apply its
     * discount; goods codes are matched exactly against goods codes. Type 1 is sent as the card
     * number, 2 as bar_code and 3 as user_id, with the other two empty.
     */
    private void addChooseByCode(String code) {
        int codeType = getCodeType(code);
        //1为身份证，2为手机号，3为会员码，0为商品码
        if (codeType > 0) {
            //先查询会员折扣等
            String bar_code = "";
            String memberCardNo = "";
            String user_id = "";
            switch (codeType) {
                case 1:
                    memberCardNo = code;
                    break;
                case 2:
                    bar_code = code;
                    break;
                case 3:
                    user_id = code;
                    break;
            }
            NetManager.getNetService().queryLevel(String.valueOf(codeType), memberCardNo, bar_code, user_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new EasyPaySubscriber<MemLevelEntity>(getLoadingDialog()) {
                        @Override
                        protected void onSuccess(MemLevelEntity data) {
                            // A response without a level counts as no member: a toast is shown and
                            // member state is left as it was.
                            if (!TextUtils.isEmpty(data.level)) {
                                mIsMember = true;
                                mMemberId = data.memberId;
                                mMemberName = data.memberName;
                                mMemberBalance = data.balance;
                                et_input_barcode.setText("");
                                updateDiscount(data);
                            } else {
                                MyToast.makeText(R.string.member_not_found);
                            }
                        }

                        @Override
                        protected void onFail(String errCode, String errMsg, Object data) {
                            MyToast.makeText(errMsg);
                        }
                    });
        } else {
            // The first exact goodsCode match wins; with no match, a toast names the code.
            for (int i = 0; i < goods.size(); i++) {
                if (code.equals(goods.get(i).goodsCode)) {
                    chooseGoods(goods.get(i));
                    et_input_barcode.setText("");
                    return;
                }
            }
            MyToast.makeText(getString(R.string.not_find_no_colon) + code + getString(R.string.s_item));
        }
    }

    /**
     * Maps the member's level id to a rate through mMemberLevelList and shows a label such as
     * "name (Gold): 35.5", the balance being added only when above zero. An unknown level leaves
     * the rate at 0 and raises an alert naming the level id. The rate goes to the adapter and
     * totals are recomputed 200 ms later. Nothing happens while the level list is null.
     */
    private void updateDiscount(MemLevelEntity data) {
        if (mMemberLevelList != null) {
            double discountRate = 0.00;
            boolean isFound = false;
            if (mMemberLevelList.size() > 0) {
                for (MemberLevelItem item : mMemberLevelList) {
                    if (data.level.equals(item.levelId)) {
                        isFound = true;
                        discountRate = Double.parseDouble(item.discountRate);
                        String memberInfo = data.memberName + " (" + item.levelName + ")";
                        if (!TextUtils.isEmpty(data.balance)) {
                            if (Double.parseDouble(data.balance) > 0) {
                                memberInfo += ": " + data.balance;
                            }
                        }
                        tv_member_level.setText(memberInfo);
                        gv_remark.setNumColumns(3);
                        tv_member_level.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
            mDiscountRate = discountRate;

            if (!isFound) {
                tv_member_level.setText(StringUtil.getString(R.string.member_colon) + data.memberName);
                gv_remark.setNumColumns(3);
                tv_member_level.setVisibility(View.VISIBLE);
                showAlert(StringUtil.getString(R.string.member_level_not_found) + data.level);
            }
            MyLog.iModule("折扣率->" + mDiscountRate);
            if (chooseGoodsAdapter != null) {
                chooseGoodsAdapter.setDiscountRate(discountRate, mIsMember);
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateNumAndPrice();
                    }
                }, 200);
            }
        }
    }

    /**
     * Reprices rows already in the cart when a member is loaded, with the same rules as the goods
     * event handler except that only type "1" uses memberPrice here. Rows are changed in place and
     * handed back through setData; non-member calls leave every row unchanged.
     */
    private void updateMemberPrice() {
        if (chooseGoodsAdapter != null) {
            List<TransListItem> transList = chooseGoodsAdapter.getData();
            if (transList != null && transList.size() > 0) {
                for (TransListItem item : transList) {
                    if (mIsMember) {
                        if ("1".equals(item.memberDiscType) && !"1".equals(item.isRulingPrice)) {
                            item.discountedPrice = item.memberPrice;
                            item.payPrice = item.memberPrice;
                        } else if ("1".equals(item.isDiscountable)) {
                            item.discountRate = String.valueOf(mDiscountRate);
                            item.discountedPrice = String.valueOf(ArithUtils.mul(Double.parseDouble(item.originalPrice),
                                    1.0 - mDiscountRate));
                            item.payPrice = item.discountedPrice;
                        }
                        item.amount = String.valueOf(ArithUtils.mul(Double.parseDouble(item.discountedPrice),
                                Double.parseDouble(item.quantity)));
                    }
                }
                chooseGoodsAdapter.setData(transList);
            }
        }
    }

    /**
     * Classifies a code: 18 characters starting "31" gives 1; a phone number per PhoneUtil gives
     * 2; 8 to 20 characters starting "33" gives 3; anything else gives 0, a goods code. The checks
     * run in that order, so an 18-character "31" code is 1 without asking PhoneUtil, and a "33"
     * code that PhoneUtil accepts is 2.
     */
    private int getCodeType(String str) {
        int codeLength = str.length();

        int codeType = 2; //类型0：商品码， 1:身份证，2：手机号，3：会员码
        if (codeLength == 18 && "31".equals(str.substring(0, 2))) {
            codeType = 1;
        } else {
            if (PhoneUtil.isPhoneNumber(str)) {
                codeType = 2;
            } else if (str.length() >= 8 && str.length() <= 20 && "33".equals(str.substring(0, 2))) {
                codeType = 3;
            } else {
                codeType = 0;
            }
        }
        return codeType;
    }

    private void showAlert(int resId) {
        showAlert(StringUtil.getString(resId));
    }

    /**
     * Shows a message with a single OK button whose handlers do nothing.
     */
    private void showAlert(String str) {
        new CommonDialog(getContext()).builder()
                .setMsg(str)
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
     * Rebuilds the top category tabs: one GoodsChildFragment per category with its data, its
     * index, source 1 and show mode 65537, while each category's children are stored by tab index.
     * The old adapter gets setNewFragments(false) before being replaced. Tab listeners are cleared
     * before setupWithViewPager so repeated rebuilds do not stack selection listeners.
     */
    private void initFragmentViewPager(List<GoodsDataEntity> goodsDataList) {
        if (MyApplication.getInstants().getState() >= 3) {
            return;
        }
        mTitleList.clear();
        mFragmentList.clear();

        for (int i = 0; i < goodsDataList.size(); i++) {
            Bundle data = new Bundle();
            data.putParcelable("goods_list", goodsDataList.get(i));
            data.putInt("position", i);
            data.putInt("fragment_from", 1);
            data.putInt("show_mode", 65537);
            GoodsChildFragment fragment = new GoodsChildFragment();
            fragment.setArguments(data);
            mFragmentList.add(fragment);
            mTitleList.add(goodsDataList.get(i).categoryName);
            childrenList.put(i, goodsDataList.get(i).children);
        }
        if (mTabFragmentPagerAdapter != null) {
            mTabFragmentPagerAdapter.setNewFragments(false);
        }
        mTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(mTabFragmentPagerAdapter);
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
     * Shows the child tab row in place of the main pager when the selected category has children,
     * building one fragment per child. Child positions are (tab + 1) * 100 + index, so child 3 of
     * tab 2 is 303 and child 0 of tab 0 is 100. A category without children shows the main pager
     * again.
     */
    private void handleChildCategory(int position, List<GoodsDataEntity> children) {
        if (children.size() > 0) {
            mViewPager.setVisibility(View.GONE);
            mChildViewPager.setVisibility(View.VISIBLE);
            ll_child_category.setVisibility(View.VISIBLE);
            List<String> cTitleList = new ArrayList<>();
            List<Fragment> cFragmentList = new ArrayList<>();
            for (int j = 0; j < children.size(); j++) {
                Bundle cData = new Bundle();
                cData.putParcelable("goods_list", children.get(j));
                cData.putInt("position", (position + 1) * 100 + j);
                cData.putInt("fragment_from", 1);
                cData.putInt("show_mode", 65537);
                GoodsChildFragment cFragment = new GoodsChildFragment();
                cFragment.setArguments(cData);
                cFragmentList.add(cFragment);
                cTitleList.add(children.get(j).categoryName);
            }
            if (childTabFragmentPagerAdapter != null) {
                childTabFragmentPagerAdapter.setNewFragments(true);
            }
            childTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), cTitleList, cFragmentList);
            mChildViewPager.setAdapter(childTabFragmentPagerAdapter);
            mChildTabLayout.setupWithViewPager(mChildViewPager);
        } else {
            mViewPager.setVisibility(View.VISIBLE);
            mChildViewPager.setVisibility(View.GONE);
            ll_child_category.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the adapter to split the total between cash and member balance using the chosen
     * priority, balance, points, point price and charge rate. When isEnough, apply is called and
     * the cash and balance totals shown; otherwise goBack is called, totals are redrawn through
     * updateNumAndPrice and the balance_is_not_enough_and_skip dialog is shown. Nothing happens
     * before the cart exists.
     */
    private void updatePayableAmount() {
        if (chooseGoodsAdapter != null) {
            mPayableEntity = chooseGoodsAdapter.getPayable(sp_payment_priority.getSelectedItemPosition(),
                    mBalance, mPoints, mIsMember, mPointsPrice, mChargeRate);
            // The member user id is stamped on the split so CreateOrderDialog receives it along
            // with the amounts.
            mPayableEntity.userId = mUserId;
            if (mPayableEntity.isEnough) {
                chooseGoodsAdapter.apply();
                tv_total_currency.setText(df.format(mPayableEntity.currency));
                tv_total_balance.setText(df.format(mPayableEntity.balance));
            } else {
                chooseGoodsAdapter.goBack();

                tv_choose_goods_amount.setText(df.format(Double.parseDouble(chooseGoodsAdapter.getTotalAmount())));
                tv_choose_goods_num.setText(FormatUtils.formatDouble(chooseGoodsAdapter.getTotalNum()));
                updateNumAndPrice();

                new CommonDialog(getActivity()).builder()
                        .setMsg(StringUtil.getString(R.string.balance_is_not_enough_and_skip))
                        .setLeftBtnText(StringUtil.getString(R.string.cancel))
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
        }
    }

    /**
     * Recomputes cart totals and sends them to the customer display. An empty cart shows zero.
     * With zero-stock sale on ("1") totals come from the adapter; otherwise the server calculates
     * the order with "2" and its actualAmount is shown, calling goBack on failure. The server path
     * prefixes the currency sign and the local one does not, so buildMenuJson gets the amount with
     * the sign removed in each branch.
     */
    public void updateNumAndPrice() {
        if (chooseGoodsAdapter != null) {
            if (CollectionUtil.isEmpty(chooseGoodsAdapter.getData())) {
                tv_choose_goods_amount.setText(StringUtil.getString(R.string.currency_char) + "0.00");
                tv_choose_goods_num.setText("0");
                if ("10".equals(mPriceMode)) {
                    tv_total_currency.setText("0.00");
                    tv_total_balance.setText("0.00");
                    updatePayableAmount();
                }
                buildMenuJson(chooseGoodsAdapter.getData(), tv_choose_goods_num.getText().toString(),
                        tv_choose_goods_amount.getText().toString().replace(StringUtil.getString(R.string.currency_char), ""));
            } else {
                String is_zero_stock_sale = CacheUtils.getStringData("is_zero_stock_sale", "0");
                if ("1".equals(is_zero_stock_sale)) {
                    tv_choose_goods_amount.setText(df.format(Double.parseDouble(chooseGoodsAdapter.getTotalAmount())));
                    tv_choose_goods_num.setText(FormatUtils.formatDouble(chooseGoodsAdapter.getTotalNum()));
                    buildMenuJson(chooseGoodsAdapter.getData(), tv_choose_goods_num.getText().toString(),
                            tv_choose_goods_amount.getText().toString().replace(StringUtil.getString(R.string.currency_char), ""));
                    if ("10".equals(mPriceMode)) {
                        updatePayableAmount();
                    }
                } else {
                    //由后台接口计算金额
                    String orderJson = Base64.encodeToString(chooseGoodsAdapter.getMyFoodJson(false).getBytes(), Base64.DEFAULT);
                    NetManager.getNetService().calculate("2",
                                    orderJson)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindUntilEvent(FragmentEvent.DESTROY))
                            .subscribe(new EasyPaySubscriber<CalculateEntity>(getLoadingDialog()) {
                                @Override
                                protected void onSuccess(CalculateEntity data) {
                                    tv_choose_goods_amount.setText(StringUtil.getString(R.string.currency_char)
                                            + data.actualAmount);
                                    tv_choose_goods_num.setText(FormatUtils.formatDouble(Double.parseDouble(chooseGoodsAdapter.getTotalNum())));
                                    buildMenuJson(chooseGoodsAdapter.getData(), tv_choose_goods_num.getText().toString(),
                                            tv_choose_goods_amount.getText().toString().replace(StringUtil.getString(R.string.currency_char), ""));
                                    if ("10".equals(mPriceMode)) {
                                        updatePayableAmount();
                                    } else {
                                        chooseGoodsAdapter.apply();
                                    }
                                }

                                @Override
                                protected void onFail(String errCode, String errMsg, Object data) {
                                    if (chooseGoodsAdapter != null) {
                                        chooseGoodsAdapter.goBack();
                                    }
                                    MyToast.makeText(errMsg);
                                }
                            });
                }
            }
        }
    }

    /**
     * Builds the customer-display payload and refills shoppingItems, which the BelriTra payment sends
     * as its item list. goods_data keeps the last payload for the order dialog.
     */
    private void buildMenuJson(List<TransListItem> transList, String num, String amount) {
        try {
            int size = transList.size();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("title", StringUtil.getString(R.string.app_name));
            JSONObject jsonObjectHead = new JSONObject();
            jsonObjectHead.put("param1", StringUtil.getString(R.string.shop_car_code));
            jsonObjectHead.put("param2", StringUtil.getString(R.string.shop_car_goods_name));
            jsonObjectHead.put("param3", StringUtil.getString(R.string.menus_unit_price));
            jsonObject.put("head", jsonObjectHead);
            jsonObject.put("flag", "true");

            JSONArray jsonArray = new JSONArray();

            List<MenusBean> menus = new ArrayList<>();

            Item item;

            shoppingItems.clear();
            for (int i = 0; i < size; i++) {
                JSONObject json = new JSONObject();
                json.put("param1", "" + (i + 1));
                json.put("param2", transList.get(i).goodsName);
                // Each line price is discountedPrice times quantity at two decimals, so 3.5 and 2
                // give "7.00"; MenusBean gets the same text, and the BelritraPay item gets the
                // product through belritraMoney.
                json.put("param3", df.format(Double.parseDouble(transList.get(i).discountedPrice) * Double.parseDouble(transList.get(i).quantity)));
                json.put("type", 0);
                json.put("code", transList.get(i).goodsId);
                json.put("net", 0);
                jsonArray.put(json);

                MenusBean menusBean = new MenusBean();
                menusBean.setId("" + (i + 1));
                menusBean.setMoney(df.format(Double.parseDouble(transList.get(i).discountedPrice) * Double.parseDouble(transList.get(i).quantity)));
                menusBean.setName(transList.get(i).goodsName);
                menusBean.setType(0);
                menusBean.setCode(transList.get(i).goodsId);
                menus.add(menusBean);

                item = new Item();
                item.setName(transList.get(i).goodsName);
                item.setQuantity(FormatUtils.formatWeight(transList.get(i).quantity));
                item.setAmount(FormatUtils.belritraMoney(Double.parseDouble(transList.get(i).discountedPrice) * Double.parseDouble(transList.get(i).quantity)));
                item.setUnitPrice(FormatUtils.belritraMoney(transList.get(i).discountedPrice));
                item.setRemark("");

                shoppingItems.add(item);
            }
            jsonObject.put("list", jsonArray);

            // Four summary rows: total, a fixed offer of "0.00", item count and receivable, which
            // repeats the total.
            JSONArray KVPListArray = new JSONArray();

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("name", StringUtil.getString(R.string.shop_car_total) + " ");
            jsonObject1.put("value", amount);
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("name", StringUtil.getString(R.string.shop_car_offer) + " ");
            jsonObject2.put("value", "0.00");
            JSONObject jsonObject3 = new JSONObject();
            jsonObject3.put("name", StringUtil.getString(R.string.shop_car_number) + " ");
            jsonObject3.put("value", "" + num);
            JSONObject jsonObject4 = new JSONObject();
            jsonObject4.put("name", StringUtil.getString(R.string.receivable_amount) + " ");
            jsonObject4.put("value", amount);
            KVPListArray.put(0, jsonObject1);
            KVPListArray.put(1, jsonObject2);
            KVPListArray.put(2, jsonObject3);
            KVPListArray.put(3, jsonObject4);

            jsonObject.put("KVPList", KVPListArray);
            Log.d("HHHH", "onClick: ---------->" + jsonObject.toString());

            goods_data = jsonObject.toString();

            // A hidden menu display is shown before it is updated; without a display nothing is
            // sent.
            if (videoMenuDisplay != null && !videoMenuDisplay.isShow) {
                videoMenuDisplay.show();
                videoMenuDisplay.update(menus, jsonObject.toString());
            } else if (videoMenuDisplay != null) {
                videoMenuDisplay.update(menus, jsonObject.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the number keyboard, or starts checkout with type "2"; doDelayed ignores further
     * checkout taps for 2000 ms.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_number_keyboard:
                if (ll_kbv.getVisibility() == View.GONE) {
                    ll_kbv.setVisibility(View.VISIBLE);
                } else {
                    ll_kbv.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_ok: //结算
                if (!boolDelay) {
                    boolDelay = true;
                    doDelayed();
                    queryMenuList("2", "");
                }
                break;
        }
    }

    /**
     * Cart row being edited by the mini keyboard, -1 when none; the row listeners set it and the
     * mini keyboard's cancel resets it.
     */
    private int mPosition = -1;

    /**
     * Builds the order summary for checkout and hands it to queryPayType. With zero-stock sale on,
     * totals are built locally: type "6" adds bagCost to each unit, so price 10, bag 1 and
     * quantity 2 give a line of 22 and bagCost "2.00", while other types give 20. Otherwise the
     * server builds the summary through createHoldOrder with the type. An empty cart or empty type
     * does nothing.
     */
    private void queryMenuList(String type, String shoppingId) {
        if (chooseGoodsAdapter == null || chooseGoodsAdapter.getCount() <= 0 || type.equals("")) {
            return;
        }
        String is_zero_stock_sale = CacheUtils.getStringData("is_zero_stock_sale", "0");
        if ("1".equals(is_zero_stock_sale)) {
            List<TransListItem> transList = chooseGoodsAdapter.getData();
            double totalAmount = 0.0;
            List<CreateHoldOrderItem> goods = new ArrayList<>();
            for (int i = 0; i < transList.size(); i++) {
                TransListItem transItem = transList.get(i);
                double temp;
                String bagCost = "0.00";
                if (type.equals("6")) {
                    bagCost = df.format(ArithUtils.mul(Double.parseDouble(transItem.bagCost),
                            Double.parseDouble(transItem.quantity)));
                    temp = ArithUtils.mul(ArithUtils.add(Double.parseDouble(transItem.discountedPrice),
                            Double.parseDouble(transItem.bagCost)),
                            Double.parseDouble(transItem.quantity));
                } else {
                    temp = ArithUtils.mul(Double.parseDouble(transItem.discountedPrice),
                            Double.parseDouble(transItem.quantity));
                }

                totalAmount = totalAmount + temp;
                String amount = df.format(temp);
                goods.add(new CreateHoldOrderItem.Builder()
                        .detailId(transItem.goodsId)
                        .goodsName(transItem.goodsName)
                        .quantity(transItem.quantity)
                        .bagCost(bagCost)
                        .originalAmount(df.format(ArithUtils.mul(Double.parseDouble(transItem.originalPrice),
                                Double.parseDouble(transItem.quantity))))
                        .discountedAmount(df.format(ArithUtils.mul(Double.parseDouble(transItem.discountedPrice),
                                Double.parseDouble(transItem.quantity))))
                        .discountRate(transItem.discountRate)
                        .isDiscountable(transItem.isDiscountable)
                        .payAmount(amount)
                        .build());
            }
            CreateHoldOrderEntity entity = new CreateHoldOrderEntity.Builder()
                    .orderPayAmount(df.format(totalAmount))
                    .goods(goods)
                    .build();
            queryPayType(entity, type, shoppingId);
        } else {
            String orderJson = Base64.encodeToString(chooseGoodsAdapter.getMyFoodJson(false).getBytes(), Base64.DEFAULT);
            NetManager.getNetService().createHoldOrder(type,
                            "", orderJson)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new EasyPaySubscriber<CreateHoldOrderEntity>(null) {
                        @Override
                        protected void onSuccess(CreateHoldOrderEntity data) {
                            queryPayType(data, type, shoppingId);
                        }

                        @Override
                        protected void onFail(String errCode, String errMsg, Object data) {
                            MyToast.makeText(errMsg);
                        }
                    });
        }
    }

    /**
     * Loads cached payment types into payTypeEntity and creates the order with the employee as
     * payee, an empty op and login_shift "0"; type fills the is_take_away slot and shoppingId the
     * is_mealtime slot.
     */
    public void queryPayType(CreateHoldOrderEntity data, String type, String shoppingId) {
        String payTypeStr = CacheUtils.getStringData("payment_type", "");
        payTypeEntity = GsonManager.getInstance().fromJson(payTypeStr, PaymentTypeEntity.class);
        String payeeUid = UserCenter.getEmployeeName();
        createOrder(payTypeEntity, "", payeeUid, "0", type, shoppingId, data);
    }

    /**
     * @param entity 整单提交数据
     */
    private void createOrder(PaymentTypeEntity payTypeEntity, String op, String payee_uid, String login_shift, String is_take_away, String is_mealtime, CreateHoldOrderEntity entity) {
        // Reduction sent to the server: "| -5.00" from setReduceAmount is stripped to "5.00",
        // while the reset value "0.00" is sent as it is.
        String discount_amount = tv_reduce_amount.getText().toString();
        if ("| -".equals(discount_amount.substring(0, 3))) {
            discount_amount = tv_reduce_amount.getText().toString().substring(3);
        }
        // Remark is the remaining cells of the bill remark grid, or empty when no preset was
        // chosen.
        String remark = "";
        if (remarkGvAdapter != null) {
            remark = remarkGvAdapter.getRemarkNameList();
        }
        String business_mode = CacheUtils.getStringData("business_mode", "");
        String paper_support = CacheUtils.getStringData("paper_support", "0");
        String label_chars_per_line = CacheUtils.getStringData("label_chars_per_line", "24");
        String orderJson = Base64.encodeToString(chooseGoodsAdapter.getMyFoodJson(false).getBytes(), Base64.DEFAULT);
        // The order carries the Base64 cart JSON, payee, reduction, remark, cached print settings
        // and the member id and name; createPostPayOrder sends "2" where this call sends "1".
        NetManager.getNetService().createOrder(is_take_away, orderJson,
                        op, is_mealtime, payee_uid, login_shift, discount_amount,
                        remark, business_mode, "1", "", paper_support, label_chars_per_line,
                        mMemberId, mMemberName, "0.00", "0.00", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<OrderEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(OrderEntity data) {
                        // In price mode "10" with no cash due, the order is settled without the
                        // dialog: a balance part above zero becomes one payment line of type "5"
                        // for this member, and with nothing due the list is sent empty.
                        if ("10".equals(mPriceMode) && Double.parseDouble(tv_total_currency.getText().toString()) <= 0) {
                            //不需要调用支付了
                            //余额支付
                            List<PaymentListService> payList = new ArrayList<>();
                            double payableAmount = Double.parseDouble(tv_total_balance.getText().toString());
                            if (payableAmount > 0) {
                                payList.add(new PaymentListService.Builder()
                                        .payType("5")
                                        .payName(StringUtil.getString(R.string.exchange_balance))
                                        .pmtTag("")
                                        .amount(String.valueOf(payableAmount))
                                        .change("0")
                                        .buyerUid(mUserId)
                                        .isExcept("1")
                                        .build());
                            }
                            String payListJson = GsonManager.getInstance().toJson(payList);
                            zeroPay(data.shoppingId, data.prepayId, payListJson);
                        } else {
                            //金额处理
                            entity.orderDiscountedAmount = data.payAmount;
                            entity.orderPayAmount = data.payAmount;
                            entity.orderNo = data.shoppingId;
                            entity.serviceCharge = "0.00";
                            new CreateOrderDialog(getActivity()).builder()
                                    .setData(entity, payTypeEntity.paymentData, chooseGoodsAdapter.getTotalNum(), mPayableEntity, mIsMember, mMemberId, mMemberBalance)
                                    .setGoodsData(goods_data)
                                    .setOnOkClickListener(new CreateOrderDialog.OnOkClickListener() {
                                        // Each payment callback follows one pattern: a pay_status
                                        // of 1 pays at once; any other status first updates the
                                        // order through editOrder with the dialog's amount and
                                        // member flag, pays only when that succeeds, and returns
                                        // the temporary stock when it fails.
                                        @Override //现金支付
                                        public void onPayCash(String paid_data, String pay_status, CreateHoldOrderEntity p) {
                                            if (Double.parseDouble(pay_status) == 1) {
                                                cashPay(paid_data, data.shoppingId, data.prepayId);
                                            } else {
                                                String payee_uid = UserCenter.getEmployeeName();
                                                String is_member = mIsMember ? "1" : "0";
                                                NetManager.getNetService()
                                                        .editOrder("0", data.shoppingId, pay_status,
                                                                p.orderPayAmount, "",
                                                                payee_uid, is_member)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                        .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                                                            @Override
                                                            protected void onSuccess(BaseResponseEntity response) {
                                                                cashPay(paid_data, data.shoppingId, data.prepayId);
                                                            }

                                                            @Override
                                                            protected void onFail(String errCode, String errMsg, Object extra) {
                                                                returnTempStock(data.shoppingId);
                                                                MyToast.makeText(errMsg);
                                                            }
                                                        });
                                            }
                                        }

                                        @Override
                                        public void onPayScan(String scanInfo, String pay_status, CreateHoldOrderEntity p, String paid_data, String pmtTag, String amount) {
                                            if (Double.parseDouble(pay_status) == 1) {
                                                scanPay(data.shoppingId, scanInfo, paid_data, data.prepayId, pmtTag, amount);
                                            } else {
                                                String payee_uid = UserCenter.getEmployeeName();
                                                String is_member = mIsMember ? "1" : "0";
                                                NetManager.getNetService()
                                                        .editOrder("0", data.shoppingId, pay_status,
                                                                p.orderPayAmount, "",
                                                                payee_uid, is_member)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                        .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                                                            @Override
                                                            protected void onSuccess(BaseResponseEntity response) {
                                                                scanPay(data.shoppingId, scanInfo, paid_data, data.prepayId, pmtTag, amount);
                                                            }

                                                            @Override
                                                            protected void onFail(String errCode, String errMsg, Object extra) {
                                                                returnTempStock(data.shoppingId);
                                                                MyToast.makeText(errMsg);
                                                            }
                                                        });
                                            }
                                        }

                                        @Override
                                        public void onPayPostPaid(PaymentData paymentData, String pay_status, CreateHoldOrderEntity p, String paymentList) {
                                            if (Double.parseDouble(pay_status) == 1) {
                                                confirmPostPaid(data.shoppingId, data.prepayId);
                                            } else {
                                                String payee_uid = UserCenter.getEmployeeName();
                                                String is_member = mIsMember ? "1" : "0";
                                                NetManager.getNetService()
                                                        .editOrder("0", data.shoppingId, pay_status,
                                                                p.orderPayAmount, "",
                                                                payee_uid, is_member)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                        .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                                                            @Override
                                                            protected void onSuccess(BaseResponseEntity response) {
                                                                confirmPostPaid(data.shoppingId, data.prepayId);
                                                            }

                                                            @Override
                                                            protected void onFail(String errCode, String errMsg, Object extra) {
                                                                returnTempStock(data.shoppingId);
                                                                MyToast.makeText(errMsg);
                                                            }
                                                        });
                                            }
                                        }

                                        @Override //TLinx支付
                                        public void onPayBelriTra(String pay_data, String pay_status, CreateHoldOrderEntity p, PaymentData paymentData, String paymentList) {
                                            // The extras go onto the hosting activity's own
                                            // Intent, not a new one. request_source 0x1011 marks
                                            // this BelriTra path, and 0x1012 marks the other SDK path
                                            // below.
                                            Intent intent = getActivity().getIntent();
                                            intent.putExtra("paid_data", pay_data);
                                            intent.putExtra("shoppingId", data.shoppingId);
                                            intent.putExtra("pay_source", "1");
                                            intent.putExtra("prepay_id", data.prepayId);
                                            intent.putExtra("request_source", 0x1011);
                                            // The BelriTra call sends shoppingItems, so buildMenuJson
                                            // must have run for the current cart.
                                            if (Double.parseDouble(pay_status) == 1) {
                                                BelritraPay.getInstance().setActivity(getActivity());
                                                BelritraPay.getInstance().belritraPay(data.shoppingId, data.prepayId, paymentData.amount, shoppingItems);
                                            } else {
                                                String payee_uid = UserCenter.getEmployeeName();
                                                String is_member = mIsMember ? "1" : "0";
                                                NetManager.getNetService()
                                                        .editOrder("0", data.shoppingId, pay_status,
                                                                p.orderPayAmount, "",
                                                                payee_uid, is_member)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                        .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                                                            @Override
                                                            protected void onSuccess(BaseResponseEntity response) {
                                                                BelritraPay.getInstance().setActivity(getActivity());
                                                                BelritraPay.getInstance().belritraPay(data.shoppingId, data.prepayId, paymentData.amount, shoppingItems);
                                                            }

                                                            @Override
                                                            protected void onFail(String errCode, String errMsg, Object extra) {
                                                                returnTempStock(data.shoppingId);
                                                                MyToast.makeText(errMsg);
                                                            }
                                                        });
                                            }
                                        }

                                        // The TPay route mirrors the BelritraPay one except that
                                        // TPay receives paymentData.pmtTag in place of the
                                        // shoppingItems list.
                                        @Override //淘淘谷支付
                                        public void onPayTaotaogu(String pay_data, String pay_status, CreateHoldOrderEntity p, PaymentData paymentData, String paymentList) {
                                            Intent intent = getActivity().getIntent();
                                            intent.putExtra("paid_data", pay_data);
                                            intent.putExtra("shoppingId", data.shoppingId);
                                            intent.putExtra("pay_source", "1");
                                            intent.putExtra("prepay_id", data.prepayId);
                                            intent.putExtra("request_source", 0x1012);
                                            if (Double.parseDouble(pay_status) == 1) {
                                                TPay.getInstance().setActivity(getActivity());
                                                TPay.getInstance().belritraPay(data.shoppingId, data.prepayId, paymentData.amount, paymentData.pmtTag);
                                            } else {
                                                String payee_uid = UserCenter.getEmployeeName();
                                                String is_member = mIsMember ? "1" : "0";
                                                NetManager.getNetService()
                                                        .editOrder("0", data.shoppingId, pay_status,
                                                                p.orderPayAmount, "",
                                                                payee_uid, is_member)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                                        .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                                                            @Override
                                                            protected void onSuccess(BaseResponseEntity response) {
                                                                TPay.getInstance().setActivity(getActivity());
                                                                TPay.getInstance().belritraPay(data.shoppingId, data.prepayId, paymentData.amount, paymentData.pmtTag);
                                                            }

                                                            @Override
                                                            protected void onFail(String errCode, String errMsg, Object extra) {
                                                                returnTempStock(data.shoppingId);
                                                                MyToast.makeText(errMsg);
                                                            }
                                                        });
                                            }
                                        }

                                        @Override //支付宝微笑支付
                                        public void onAlipaySmilePay(ScanPayEntity entity) {
                                            // payStatus "804" is handled as success here, as in
                                            // scanPay, resetting the screen and printing; any
                                            // other status returns the stock and shows the status
                                            // message.
                                            if ("804".equals(entity.payStatus)) {
                                                goToPayResult(getString(R.string.pay_success), getString(R.string.pay_success_have_a_good_date));
                                                queryPrintContent(data.shoppingId, data.prepayId, false, false);
                                            } else {
                                                returnTempStock(data.shoppingId);
                                                MyToast.makeText(entity.statusMsg);
                                                restartScan();
                                            }
                                        }
                                    })
                                    .setOnMyCancelListener(new CreateOrderDialog.OnMyCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            //每次取消支付都需要释放一次临时库存
                                            MyLog.iModule("SellDetailFragment支付取消了");
                                            returnTempStock(data.shoppingId);
                                        }
                                    }).show();
                        }
                    }

                    @Override
                    protected void onFail(String errCode, String errMsg, Object data) {
                        MyToast.makeText(errMsg);
                    }
                });
    }

    /**
     * Releases the server's temporary stock hold for an order, skipped when zero-stock sale is on;
     * called on cancel and on failed payment calls.
     */
    private void returnTempStock(String shopping_id) {
        String is_zero_stock_sale = CacheUtils.getStringData("is_zero_stock_sale", "0");
        if (!"1".equals(is_zero_stock_sale)) {
            NetManager.getNetService().returnTempStock(shopping_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                        @Override
                        protected void onSuccess(BaseResponseEntity data) {
                            MyLog.iModule("取消锁定库存成功了");
                        }

                        @Override
                        protected void onFail(String errCode, String errMsg, Object data) {
                            MyToast.makeText(errMsg);
                        }
                    });
        }
    }

    /**
     * Same request as createOrder but with "2" in place of "1", and the order is confirmed as
     * post-paid at once, with no payment dialog.
     */
    private void createPostPayOrder(String op, String payee_uid, String login_shift,
                                    String is_take_away, String is_mealtime) {
        String discount_amount = tv_reduce_amount.getText().toString();
        if ("| -".equals(discount_amount.substring(0, 3))) {
            discount_amount = tv_reduce_amount.getText().toString().substring(3);
        }
        String remark = "";
        if (remarkGvAdapter != null) {
            remark = remarkGvAdapter.getRemarkNameList();
        }

        String business_mode = CacheUtils.getStringData("business_mode", "");
        String paper_support = CacheUtils.getStringData("paper_support", "0");
        String label_chars_per_line = CacheUtils.getStringData("label_chars_per_line", "24");
        String orderJson = Base64.encodeToString(chooseGoodsAdapter.getMyFoodJson(false).getBytes(), Base64.DEFAULT);
        NetManager.getNetService().createOrder(is_take_away, orderJson,
                        op, is_mealtime, payee_uid, login_shift, discount_amount,
                        remark, business_mode, "2", "", paper_support, label_chars_per_line,
                        mMemberId, mMemberName, "0.00", "0.00", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<OrderEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(OrderEntity data) {
                        confirmPostPaid(data.shoppingId, data.prepayId);
                    }

                    @Override
                    protected void onFail(String errCode, String errMsg, Object data) {
                        MyToast.makeText(errMsg);
                    }
                });
    }

    /**
     * Confirms a cash payment with the merchant, then resets the screen and prints; cashPay is the
     * only caller here that asks queryPrintContent to open the cash drawer. A failure returns the
     * temporary stock.
     */
    private void cashPay(String paidData, String shoppingId, String prepayId) {
        showLoading();
        String userId = UserCenter.getEmployeeName();
        NetManager.getNetService().merchantConfirmPay(shoppingId, paidData, userId,
                        prepayId, mUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<MerchantConfirmPayEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(MerchantConfirmPayEntity data) {
                        goToPayResult(getString(R.string.pay_success), getString(R.string.pay_success_have_a_good_date));
                        queryPrintContent(shoppingId, prepayId, false, true);
                    }

                    @Override
                    protected void onFail(String errCode, String errMsg, Object data) {
                        returnTempStock(shoppingId);
                        MyToast.makeText(errMsg);
                    }
                });
    }

    /**
     * Confirms an order with no cash due, sending the balance payment lines and the member id,
     * then resets the screen and prints without opening the drawer.
     */
    private void zeroPay(String shoppingId, String prepayId, String payList) {
        showLoading();
        NetManager.getNetService().merchantConfirmZeroPay(shoppingId, prepayId, payList, mUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<MerchantConfirmPayEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(MerchantConfirmPayEntity data) {
                        goToPayResult(getString(R.string.pay_success), getString(R.string.pay_success_have_a_good_date));
                        queryPrintContent(shoppingId, prepayId, false, false);
                    }

                    @Override
                    protected void onFail(String errCode, String errMsg, Object data) {
                        returnTempStock(shoppingId);
                        MyToast.makeText(errMsg);
                    }
                });
    }

    /**
     * Charges a scanned code. The payment name is the payName of the first payment type whose
     * pmtTag matches, empty when none matches or pmtTag is empty. Status "804" resets and prints;
     * other statuses show the message and keep the order open, while a failed call also returns
     * the stock.
     */
    private void scanPay(String shoppingId, String scanInfo, String paidData, String prepayId, String pmtTag, String amount) {
        showLoading();
        String userId = UserCenter.getEmployeeName();
        String pay_name = "";
        if (!"".equals(pmtTag)) {
            List<PaymentData> paymentList = payTypeEntity.paymentData;
            for (int i = 0; i < paymentList.size(); i++) {
                if (pmtTag.equals(paymentList.get(i).pmtTag)) {
                    pay_name = paymentList.get(i).payName;
                    break;
                }
            }
        }
        NetManager.getNetService()
                .codePay(shoppingId, scanInfo, paidData, userId, prepayId, pmtTag, pay_name, "2", amount, mUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<ScanPayEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(ScanPayEntity data) {
                        if ("804".equals(data.payStatus)) {
                            goToPayResult(getString(R.string.pay_success), getString(R.string.pay_success_have_a_good_date));
                            queryPrintContent(shoppingId, prepayId, false, false);
                        } else {
                            MyToast.makeText(data.statusMsg);
                            restartScan();
                        }
                    }

                    @Override
                    protected void onFail(String errCode, String errMsg, Object data) {
                        returnTempStock(shoppingId);
                        MyToast.makeText(errMsg);
                        restartScan();
                    }
                });
    }

    /**
     * Confirms a post-paid order and prints; the screen is reset inside queryPrintContent after
     * the content arrives, because isPostPaid is passed as true.
     */
    private void confirmPostPaid(String shoppingId, String prepayId) {
        showLoading();
        NetManager.getNetService().merchantConfirmPostpaidOrder(shoppingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(BaseResponseEntity data) {
                        MyToast.makeText(R.string.apply_pay_after_consuming_success);
                        queryPrintContent(shoppingId, prepayId, true, false);
                    }

                    @Override
                    protected void onFail(String errCode, String errMsg, Object data) {
                        returnTempStock(shoppingId);
                        MyToast.makeText(errMsg);
                    }
                });
    }

    /**
     * Fetches receipt content and pushes it to the print service, opening the drawer when asked;
     * print callbacks are ignored. For post-paid orders it also calls goToPayResult, while the
     * other callers call it before printing.
     */
    private void queryPrintContent(String shoppingId, String prepayId, boolean isPostPaid, boolean isOpenDrawer) {
        showLoading();
        String paper_support = CacheUtils.getStringData("paper_support", "0");
        String label_chars_per_line = CacheUtils.getStringData("label_chars_per_line", "24");
        NetManager.getNetService()
                .queryPrintContent(shoppingId, prepayId, "", paper_support, label_chars_per_line)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<PrintContentEntity>(getLoadingDialog()) {
                    @Override
                    protected void onSuccess(PrintContentEntity data) {
                        PrintManager.getInstance().printServicePush(data, isOpenDrawer, new PrintManager.OnCookPrintListener() {
                            @Override
                            public void onCookSuccess() {
                            }

                            @Override
                            public void onCookFailed(String errMsg) {
                            }
                        });
                        if (isPostPaid) {
                            goToPayResult(getString(R.string.apply_pay_after_consuming_success),
                                    getString(R.string.pay_after_consuming_notice));
                        }
                    }

                    @Override
                    protected void onFail(String errCode, String errMsg, Object data) {
                        MyToast.makeText(errMsg);
                    }
                });
    }

    /**
     * Ends a sale: shows the result, clears the cart and remarks, resets the discount, fully
     * clears the member in price mode "10" or just the level fields otherwise, hides the
     * reduction, refreshes time and goods, and shows the idle display after 10 s.
     */
    private void goToPayResult(String result, String content) {
        MyToast.makeText(result + "\n" + content);
        clearChose();
        if (chooseGoodsAdapter != null) {
            chooseGoodsAdapter.setDiscountRate(0, false);
        }
        if ("10".equals(mPriceMode)) {
            mDiscountRate = 0.00;
            clearMember();
        } else {
            clearMemberLevel();
        }
        gv_remark.setNumColumns(4);
        tv_member_level.setVisibility(View.GONE);
        tv_reduce_amount.setText("0.00");
        tv_reduce_amount.setVisibility(View.GONE);

        updateTime();
        queryGoodsList(true);

        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                standByTime();
            }
        }, 10000);

    }

    private void restartScan() {
    }

    /**
     * Empties cart rows and remarks and zeroes the labels, then shows the idle display at once;
     * member state is left to the caller.
     */
    private void clearChose() {
        if (chooseGoodsAdapter != null) {
            chooseGoodsAdapter.clear();
            tv_choose_goods_num.setText("0");
            tv_choose_goods_amount.setText("0.00");
            if ("10".equals(mPriceMode)) {
                tv_total_currency.setText("0.00");
                tv_total_balance.setText("0.00");
            }
        }
        if (remarkGvAdapter != null) {
            remarkGvAdapter.clear();
        }
        standByTime();
    }

    /**
     * Forgets the level-discount member; the labels and the balance-and-points fields from
     * getMemberInfo stay as they are.
     */
    private void clearMemberLevel() {
        mDiscountRate = 0.00;
        mIsMember = false;
        mMemberId = "0";
        mMemberName = "";
        mMemberBalance = "0";
    }

    /**
     * Callback for queryFlag, run after pay_type_list has been stored.
     */
    interface QueryFlagListener {
        void onComplete();
    }

    /**
     * Clears boolDelay 2000 ms later so checkout can be started again.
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
     * 定时器
     */
    public void startTimer() {
        // A running timer is left alone. The first tick comes after 2000 ms and then one every 500
        // ms on the Timer's own thread, and setMessageStyle moves each tick to the UI thread.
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
     * Runs one animation tick on the UI thread. Type 1 blinks: two orange ticks then one grey, a
     * 1.5 s cycle at 500 ms per tick. Type 2 grows the text by 5 sp a tick for four ticks, from 16
     * sp to 36 sp after the learning message, then hides the message and stops the timer on the
     * fifth.
     */
    private void setMessageStyle() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (timerType == 1) {
                    if (timerCount < 2) {
                        tv_message.setTextColor(getResources().getColor(R.color.main_fc8d50));
                        timerCount++;
                    } else {
                        tv_message.setTextColor(getResources().getColor(R.color.main_666666));
                        timerCount = 0;
                    }
                } else {
                    if (timerCount < 4) {
                        timerCount++;
                        float x = tv_message.getTextSize();
                        tv_message.setTextSize(TypedValue.COMPLEX_UNIT_PX, x + TypedValue.applyDimension(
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
     * 定时器
     */
    private TimerTask task;
    /**
     * timer and task are created together by startTimer and cancelled and nulled together by
     * clearTimer, so a null timer means no animation is running.
     */
    private Timer timer;

    /**
     * Cancels and forgets the animation timer so the next startTimer can create a new one.
     */
    private void clearTimer() {
        task.cancel();
        timer.cancel();
        task = null;
        timer = null;
    }
}
