/*
 * Runs the checkout dialog for a held order: it lists the goods, shows the service charge and the
 * receivable, discounted and still-payable amounts, and lets the cashier apply discounts and take
 * one or more payments. builder() inflates and binds the views, then setData() loads the order and
 * payment types, works out payAmount, applies any cached automatic discount and prepares the scan
 * and face-pay sub-dialogs. Clicks and scanner input go through onItemClick and onKey.
 * addPaidAmount, discountHandler and updatePayableAmount share paidData, paidAmount and
 * payableAmount, which always equals payAmount minus paidAmount. When the remainder reaches zero,
 * or an external payment is chosen, the dialog dismisses itself and reports to the
 * OnOkClickListener, so builder(), setData() and setOnOkClickListener() must all run before the
 * user can pay.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.tencent.dialog.FacePayDialog;
import com.tencent.model.WxpayFaceModel;
import com.tencent.presenter.WxpayFacePresenter;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.manager.DialogManager;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.module.main.adapter.CreateOrderFoodListAdapter;
import com.welletra.frontdesk.module.main.adapter.DiscountTypeAdapter;
import com.welletra.frontdesk.module.main.adapter.PaidAdapter;
import com.welletra.frontdesk.module.main.adapter.PayTypeAdapter;
import com.welletra.frontdesk.module.main.entity.CouponEntity;
import com.welletra.frontdesk.module.main.entity.CreateHoldOrderEntity;
import com.welletra.frontdesk.module.main.entity.CreateHoldOrderItem;
import com.welletra.frontdesk.module.main.entity.DiscountData;
import com.welletra.frontdesk.module.main.entity.PayableDataEntity;
import com.welletra.frontdesk.module.main.entity.PaymentData;
import com.welletra.frontdesk.module.main.entity.PaymentListService;
import com.welletra.frontdesk.module.main.entity.ScanPayEntity;
import com.welletra.frontdesk.module.present.dialog.PayDialog;
import com.welletra.frontdesk.module.present.model.AlipaySmileModel;
import com.welletra.frontdesk.module.present.presenter.AlipaySmilePresenter;
import com.welletra.frontdesk.utils.ArithUtils;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.view.GeneralDialogViewModel;
import com.welletra.frontdesk.view.SingleDialog;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One instance handles item clicks from both the pay-type grid and the discount-type grid, plus
 * key events from the scan field. onItemClick tells the two grids apart by comparing the clicked
 * adapter with payTypeAdapter and discountTypeAdapter.
 */
public class CreateOrderDialog extends GeneralDialogViewModel<CreateOrderDialog> implements AdapterView.OnItemClickListener, View.OnKeyListener {

  /**
   * Every finished payment path dismisses the dialog and then calls this listener, so it has to be
   * set before any payment can complete.
   */
  private OnOkClickListener mListener;
  private OnMyCancelListener mOnMyCancelListener;
  //后端返回的挂单后的数据（用以添加菜品到点餐页面）
  private CreateHoldOrderEntity mEntity;
  //要求付款的方式
  private List<PaymentData> mPaymentData;
  //菜品折扣类型
  private static final int DISCOUNT_METHOD_PERCENTAGE = 0;    //折扣率
  private static final int DISCOUNT_METHOD_MONEY = 1; //金额
  //菜品折扣数据
  private List<DiscountData> mDiscountData = new ArrayList<>();
  //手机号参数
  private static final String PARAMS_TELEPHONE = "telephone";

  /**
   * Bound in builder(); setData() and every amount update write to these views, so builder() must
   * run first.
   */
  private LinearLayout ll_service_charge;
  private TextView tv_service_charge;
  private ListView lv_create_order;
  private GridView gv_pay_type;
  private EditText et_scan_info;
  private GridView gv_paid;
  private GridView gv_discount_type;
  private TextView tv_discount_type;
  private TextView tv_count_rate;
  private TextView tv_amount;
  private TextView tv_pay_amount;
  private TextView tv_paid_amount;
  private TextView tv_payable_amount;
  private View vw_line_1, vw_line_2;
  private View vw_margin_bottom;

  private String goods_data;    //菜品信息
  /**
   * Undiscounted pay amount as a string at the configured precision. discountHandler re-reads it
   * when the rate is reset with "0", so a reset always starts from this value and not from the
   * last discounted total.
   */
  private String orderPayAmount;
  /**
   * Kept as a fraction string, for example "0.8" for 80%. "1" means no discount. It is passed to
   * every listener callback.
   */
  private String mCountRate = "1";  //折扣
  /**
   * payAmount is the total after discount. payableAmount is what is still owed, payAmount minus
   * paidAmount; updateAmount and updatePayableAmount keep it in step with the paid list.
   */
  private double payAmount;   //原始应付2.00
  private double payableAmount;     //当前应付1.60
  /**
   * When this is non-null the order is a transfer-in. The pay amount then comes from its currency,
   * and its balance and points appear as paid entries that are not counted.
   */
  private PayableDataEntity mPayableData = null;    //住房转入数据
  /**
   * The same list object backs paidAdapter (created in setData). updateAmount reloads it from
   * paidAdapter.getData() after a removal.
   */
  List<PaymentData> paidData = new ArrayList<>(); //已支付
  /**
   * Set by the last pay-type click and cleared by setPaidAmount. onKey forwards it with the
   * scanned code.
   */
  private String pmtTag = ""; //一次只能选择一个支付方式，点击之后记录
  /**
   * Sum of paid entries whose isExcept is false; balance and points entries from a transfer-in are
   * left out.
   */
  private double paidAmount = 0;
  /**
   * Set in setData by casting the context. Its fragment manager is used to show the pay
   * sub-dialogs.
   */
  MainActivity activity = null;

  private PaidAdapter paidAdapter;
  private DiscountTypeAdapter discountTypeAdapter;
  private PayTypeAdapter payTypeAdapter;

  private PayDialog payDialog;
  private AlipaySmileModel alipaySmileModel;
  private AlipaySmilePresenter alipaySmilePresenter;

  private FacePayDialog facePayDialog;
  private WxpayFaceModel wxpayFaceModel;
  private WxpayFacePresenter wxpayFacePresenter;

  /**
   * Appended after payFormat output so amounts always show two decimals. Precision "0" turns 12.6
   * into "13" + ".00". Precision "1" turns 12.34 into "12.3" + "0". For any other precision
   * "#0.00" is used and nothing is appended.
   */
  private String fillZero = "";    //保留2位小数
  private boolean mIsMember = false;  //是否是住房转入会员
  /**
   * Used only by setPaidBalance, together with mIsMember and mBalance, to charge a transfer-in
   * member without asking.
   */
  private String mMemberId = "0";       //转入会员uid
  private String mBalance = "0";        //会员余额
  public enum ShowMode {
    Normal,     //通用渲染模式
    Belritra,      //tlinx渲染模式
  }

  /**
   * mClickable and mPosition together block a second click on the same grid position within two
   * seconds. A click on a different position is always let through.
   */
  private boolean mClickable = true;      //防止连点
  private int mPosition = -1;     //防止连点
  Handler mHandler = new Handler(Looper.getMainLooper());

  DecimalFormat payFormat;  //按设置的精度格式化付款金额

  /**
   * Reads round_precision from the cache once, so later changes to that setting only affect
   * dialogs built afterwards. Every amount parsed back from payFormat output carries that
   * precision. Example: with "0", 45.6 becomes "46.00", which parses to 46.0.
   */
  public CreateOrderDialog(Context context) {
    super(context, "CreateOrderDialog", R.style.DialogStyle);
    switch (CacheUtils.getStringData("round_precision", "0")) {
      case "0":
        payFormat =  new DecimalFormat("#0");
        fillZero = ".00";
        break;
      case "1":
        payFormat =  new DecimalFormat("#0.0");
        fillZero = "0";
        break;
      default:
        payFormat = new DecimalFormat("#0.00");
        break;
    }
  }

  /**
   * Picks the mini or full layout from the screen size, binds all views, registers this instance
   * as click and key listener, centres the dialog and forwards a cancel to mOnMyCancelListener. It
   * returns this so that setData can be chained.
   */
  @Override
  public CreateOrderDialog builder() {
    if (MainScreenManager.getInstance().isMinScreen()) {
      mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_create_order_mini, null);
    } else {
      mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_create_order, null);
    }

    lv_create_order = (ListView) mContentView.findViewById(R.id.lv_create_order);
    ll_service_charge = (LinearLayout) mContentView.findViewById(R.id.ll_service_charge);
    tv_service_charge = (TextView) mContentView.findViewById(R.id.tv_service_charge);
    gv_pay_type = (GridView) mContentView.findViewById(R.id.gv_pay_type);
    gv_paid = (GridView) mContentView.findViewById(R.id.gv_paid);
    // Long-pressing a paid entry asks for confirmation. Confirming removes it, and updateAmount
    // then recomputes the paid and payable totals from the adapter's data.
    gv_paid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {
        DialogManager.getInstance().showSingleDialog(
            mContext,
            StringUtil.getString(R.string.dialog_delete_paid_amount),
            StringUtil.getString(R.string.unsure),
            StringUtil.getString(R.string.ok),
            new SingleDialog.OnBtnClickListener() {
              @Override
              public void onRightClick() {
                // position is the long-pressed index captured when the confirmation opened.
                // updateAmount reloads paidData from the adapter afterwards, so the field and the
                // adapter agree again.
                paidAdapter.removeItem(position);
                updateAmount();
              }

              @Override
              public void onLeftClick() {

              }
            }

        );
        return true;
      }
    });
    gv_discount_type = (GridView) mContentView.findViewById(R.id.gv_discount_type);
    tv_discount_type = (TextView) mContentView.findViewById(R.id.tv_discount_type);
    tv_count_rate = (TextView) mContentView.findViewById(R.id.tv_count_rate);
    tv_amount = (TextView) mContentView.findViewById(R.id.tv_amount);
    tv_pay_amount = (TextView) mContentView.findViewById(R.id.tv_pay_amount);
    tv_paid_amount = (TextView) mContentView.findViewById(R.id.tv_paid_amount);
    tv_payable_amount = (TextView) mContentView.findViewById(R.id.tv_payable_amount);
    vw_line_1 = (View) mContentView.findViewById(R.id.vw_line_1);
    vw_line_2 = (View) mContentView.findViewById(R.id.vw_line_2);
    vw_margin_bottom = mContentView.findViewById(R.id.vw_margin_bottom);
    et_scan_info = (EditText) mContentView.findViewById(R.id.et_scan_info);
    //设置监听器
    gv_pay_type.setOnItemClickListener(this);
    et_scan_info.setOnKeyListener(this);
    gv_discount_type.setOnItemClickListener(this);

    // The gravity is set on the existing window attributes before initDialog receives them; show()
    // later resizes the window.
    WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
    lp.gravity = Gravity.CENTER;
    initDialog(this, true, true, lp);

    //为dialog设置取消监听器
    setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        if (mOnMyCancelListener != null) {
          mOnMyCancelListener.onCancel();
        }
      }
    });

    return this;
  }



  @Override
  protected void setLayout() {
  }

  /**
   * Plain order with no transfer-in data. The member fields keep whatever values they already
   * hold.
   */
  public CreateOrderDialog setData(CreateHoldOrderEntity entity, List<PaymentData> paymentData, String telephone) {
    return setData(entity, paymentData, telephone, null);
  }

  /**
   * 添加住房转入用手机还是用会员表示
   * @param entity2 住房转入数据
   */
  public CreateOrderDialog setData(CreateHoldOrderEntity entity, List<PaymentData> paymentData,
      String telephone, PayableDataEntity entity2, boolean isMember, String memberId, String balance) {
    // Stores the member id and balance that setPaidBalance uses to pay from the transfer-in
    // balance in one step, then continues as the four-argument overload.
    mIsMember = isMember;
    mMemberId = memberId;
    mBalance = balance;
    return setData(entity, paymentData, telephone, entity2);
  }

  //住房转入数据为空时按普通订单处理
  public CreateOrderDialog setData(CreateHoldOrderEntity entity, List<PaymentData> paymentData,
                                   String telephone, PayableDataEntity entity2) {
    // Loads the order and the offered payment types. With a null entity only the pay-type grid,
    // the discount grid and the sub-dialogs are set up, and the amount labels are left untouched.
    mEntity = entity;
    mPaymentData = paymentData;
    mPayableData = entity2;

    // A fresh adapter is created on every call, but it wraps the same paidData list, so entries
    // added earlier stay visible.
    paidAdapter = new PaidAdapter(mContext, paidData);
    gv_paid.setAdapter(paidAdapter);
    DecimalFormat df = new DecimalFormat("#0.00");
    if (null != entity) {
      lv_create_order.setAdapter(new CreateOrderFoodListAdapter(mContext, mEntity.goods));

      //服务费
      if (Double.parseDouble(entity.serviceCharge) > 0) {
        ll_service_charge.setVisibility(View.VISIBLE);
        tv_service_charge.setText(StringUtil.getString(R.string.currency_char) + payFormat.format(Double.parseDouble(entity.serviceCharge)) + fillZero);
      }
      if (entity2 != null) {      //住房转入时添加预支付数据
        orderPayAmount = payFormat.format(entity2.currency) + fillZero;
        // Parsing the formatted string makes payAmount match the displayed precision exactly.
        // Example: with precision "0", a currency of 45.6 gives "46.00" and then 46.0.
        payAmount = Double.parseDouble(orderPayAmount);
        // The balance is listed as a pay-type "5" entry with isExcept set, so it shows in the paid
        // grid but adds nothing to paidAmount. discountHandler later rescales it from
        // entity2.balance.
        if (entity2.balance > 0) {
          PaymentData alipaySmileData = new PaymentData.Builder()
                  .payType("5")
                  .payIcon("")
                  .unUsePayIcon("")
                  .payName(StringUtil.getString(R.string.exchange_balance))
                  .amount("0").change("0")
                  .buyerUid(entity2.userId)
                  .pmtTag(pmtTag)
                  .isExcept(true)
                  .build();
          addPaidAmount(alipaySmileData, String.valueOf(entity2.balance));
        }
        // Points are listed the same way as pay type "92", also excluded from the paid total.
        if (entity2.points > 0) {
          PaymentData alipaySmileData = new PaymentData.Builder()
                  .payType("92")
                  .payIcon("")
                  .unUsePayIcon("")
                  .payName(StringUtil.getString(R.string.consuming_points))
                  .amount("0").change("0")
                  .buyerUid(entity2.userId)
                  .pmtTag(pmtTag)
                  .isExcept(true)
                  .build();
          addPaidAmount(alipaySmileData, String.valueOf(entity2.points));
        }
      } else {
        // For a normal order the backend's orderPayAmount is reformatted to the configured
        // precision.
        orderPayAmount = payFormat.format(Double.parseDouble(entity.orderPayAmount)) + fillZero;
        payAmount = Double.parseDouble(orderPayAmount);     //后台传递过来的应付金额
      }
      // The receivable line shows the backend's orderDiscountedAmount, which discounts here never
      // change.
      tv_amount.setText(StringUtil.getString(R.string.receivable_amount_colon) + payFormat.format(Double.parseDouble(entity.orderDiscountedAmount)) + fillZero);

      //已支付显示的应付,是否获取预设折扣率
      String discountType = CacheUtils.getStringData("discount_type", "0");
      // The paid and payable totals start at zero and at the full pay amount. The transfer-in
      // entries added above are excluded, so a paid total of zero still matches the grid.
      paidAmount = 0;
      tv_paid_amount.setText("0.00");
      payableAmount = payAmount;
      tv_payable_amount.setText(df.format(payAmount));
      //根据缓存的折扣率信息，实现自动折扣
      if("2".equals(discountType)){
        // discount_type "2" applies a cached discount automatically. The cached value goes through
        // ArithUtils.sub(1, rate) and the result is applied as a percentage rate; a cached value
        // of zero or less shows 100% instead.
        double rate = Double.parseDouble(CacheUtils.getStringData("discount_rate", "0"));
        if(rate > 0){
          discountHandler(String.valueOf(ArithUtils.sub(1, rate)), CreateOrderDialog.DISCOUNT_METHOD_PERCENTAGE);
        }else{
          tv_count_rate.setText(StringUtil.getString(R.string.discount_rate_colon) + "100%");
          tv_pay_amount.setText(StringUtil.getString(R.string.pay_amount_colon)+ df.format(payAmount));
        }
      }else{
        tv_count_rate.setText(StringUtil.getString(R.string.discount_rate_colon) + "100%");
        tv_pay_amount.setText(StringUtil.getString(R.string.pay_amount_colon)+ df.format(payAmount));
      }
    }
    // The pay-type adapter's chosen index is later used to index mPaymentData, so both must hold
    // the same list in the same order.
    payTypeAdapter = new PayTypeAdapter(mContext, paymentData);
    gv_pay_type.setAdapter(payTypeAdapter);

    // is_discount_gone "1" hides only the discount grid and its title, while the rate and
    // pay-amount lines stay visible.
    String isDiscountGone = CacheUtils.getStringData("is_discount_gone", "");
    // Belritra mode, chosen when any offered type is "51", hides the discount controls and the scan
    // field.
    if (getShowMode(paymentData).equals(ShowMode.Belritra)) {
      vw_margin_bottom.setVisibility(View.INVISIBLE);
      vw_line_1.setVisibility(View.GONE);
      tv_count_rate.setVisibility(View.GONE);
      tv_pay_amount.setVisibility(View.GONE);
      vw_line_2.setVisibility(View.GONE);
      tv_discount_type.setVisibility(View.GONE);
      gv_discount_type.setVisibility(View.GONE);
      et_scan_info.setVisibility(View.GONE);
    } else if ("1".equals(isDiscountGone)) {
      vw_margin_bottom.setVisibility(View.INVISIBLE);
      tv_discount_type.setVisibility(View.GONE);
      gv_discount_type.setVisibility(View.GONE);
    } else {
      // The order matters: onItemClick maps grid position 0 to percentage discount and position 1
      // to money discount.
      DiscountData discountData = new DiscountData();
      discountData.discountType = "0";
      discountData.discountIcon = R.drawable.icon_xg;
      discountData.discountName = mContext.getString(R.string.whole_bill_discount);
      mDiscountData.add(discountData);
      discountData = new DiscountData();
      discountData.discountType = "1";
      discountData.discountIcon = R.drawable.icon_xg;
      discountData.discountName = mContext.getString(R.string.money_discount);
      mDiscountData.add(discountData);
      discountTypeAdapter = new DiscountTypeAdapter(mContext, mDiscountData);
      gv_discount_type.setAdapter(discountTypeAdapter);
    }


    // The scan-pay sub-dialog used by pay type "3". A successful third-party payment and an
    // accepted scanned code both dismiss this dialog and hand off to the listener.
    payDialog = new PayDialog();
    alipaySmileModel = new AlipaySmileModel();
    alipaySmilePresenter = new AlipaySmilePresenter(mContext, alipaySmileModel);
    payDialog.setAlipaySmilePresenter(alipaySmilePresenter);
    payDialog.setCompleteListener(new PayDialog.OnCompleteListener() {
      @Override
      public void onSuccess(ScanPayEntity data) {
        dismiss();
        mListener.onAlipaySmilePay(data);
      }

      @Override
      public void onScanPay(String code, String type) {
        // The code is checked against the currently selected pay type. A rejected code shows a
        // toast and clears the scan field, and the dialog stays open.
        if (checkCode(code)) {
          dismiss();
          mListener.onPayScan(code, mCountRate, mEntity, paidAdapter.getPaymentJson(), type, tv_payable_amount.getText().toString());
        } else {
          MyToast.makeText(R.string.input_barcode_not_match);
          et_scan_info.setText("");
        }
      }

      @Override
      public void onComplete(int status) {
        dismiss();
      }

      @Override
      public void onCancel() {
      }
    });

    // The face-pay sub-dialog used by pay type "1" and by custom types whose tag starts with
    // "Weixin". Its callbacks behave the same as the scan-pay ones above.
    facePayDialog = new FacePayDialog();
    wxpayFaceModel = new WxpayFaceModel();
    wxpayFacePresenter = new WxpayFacePresenter(mContext, wxpayFaceModel);
    facePayDialog.setFacePayPresenter(wxpayFacePresenter);
    facePayDialog.setCompleteListener(new FacePayDialog.OnCompleteListener() {
      @Override
      public void onSuccess(ScanPayEntity data) {
        dismiss();
        mListener.onAlipaySmilePay(data);
      }

      @Override
      public void onScanPay(String code, String type) {
        if (checkCode(code)) {
          dismiss();
          mListener.onPayScan(code, mCountRate, mEntity, paidAdapter.getPaymentJson(), type, tv_payable_amount.getText().toString());
        } else {
          MyToast.makeText(R.string.input_barcode_not_match);
          et_scan_info.setText("");
        }
      }

      @Override
      public void onComplete(int status) {
        dismiss();
      }

      @Override
      public void onCancel() {
      }
    });

    // The context must be a MainActivity, otherwise this cast throws a ClassCastException.
    activity = (MainActivity) mContext;
    return this;
  }

  /**
   * Returns Belritra as soon as any offered pay type is "51"; an empty list gives Normal.
   */
  private ShowMode getShowMode(List<PaymentData> paymentData) {
    for (int i = 0; i < paymentData.size(); i++) {
      if ("51".equals(paymentData.get(i).payType)) {
        return ShowMode.Belritra;
      }
    }
    return ShowMode.Normal;
  }

  public CreateOrderDialog setGoodsData(String data) {
    // Passed to the sub-dialogs under the "GOODS" key.
    goods_data = data;
    return this;
  }

  /**
   * Recomputes paidAmount from the adapter's entries, skipping isExcept ones. Example: payAmount
   * 50 with cash 20 and an excluded balance of 30 gives paid 20.00 and payable 30.00. Unlike
   * updatePayableAmount, it never finishes the order, even when the payable reaches zero.
   */
  public void updateAmount() {
    DecimalFormat df = new DecimalFormat("#0.00");
    paidData = paidAdapter.getData();
    if (CollectionUtil.isEmpty(paidData)) {
      paidAmount = 0;
      tv_paid_amount.setText("0.00");
      payableAmount = payAmount;
      tv_payable_amount.setText(df.format(payableAmount));
    } else {
      paidAmount = 0;
      for (int i = 0; i < paidData.size(); i++) { //添加已支付数据的总额
        if (!paidData.get(i).isExcept) { //不需要计算总额的不计算(使用住房/会员余额时，不显示)
          paidAmount += Double.parseDouble(paidData.get(i).amount);
        }
      }
      tv_paid_amount.setText(df.format(paidAmount));
      payableAmount = payAmount - paidAmount;
      tv_payable_amount.setText(df.format(payableAmount));
    }
  }

  public CreateOrderDialog setOnOkClickListener(OnOkClickListener listener) {
    mListener = listener;
    return this;
  }

  /**
   * Each accepted click disables clicks and posts a two-second re-enable. Pay types are routed by
   * their numeric payType, and discount entries by their grid position. A non-numeric payType
   * makes parseDouble throw.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
    //屏蔽连点
    if(!mClickable && mPosition == position){
      MyToast.makeText(R.string.click_after_2_seconds);
      return;
    }
    mClickable = false;
    mPosition = position;
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        mClickable = true;
      }
    }, 2000);
    if (parent.getAdapter() == payTypeAdapter) {
      PaymentData data = mPaymentData.get(position);
      pmtTag = data.pmtTag;
      // Pay types of 200 and above are configured types. Below 500000000 they take a typed amount.
      // At or above it, the pmtTag decides between cash, an MBCARD card, or a scanned payment.
      if (Double.parseDouble(data.payType) >= 200) {  //新增的支付方式
        if (Double.parseDouble(data.payType) < 500000000) { //其它客户自定义支付
          MyLog.iModule("其它客户自定义支付");
          setPaidAmount(data);
        } else if ("Cash".equals(pmtTag)) { //现金支付方式
          setPaidAmount(data);
        } else if (pmtTag.length() >= 6 && "MBCARD".equals(pmtTag.substring(0, 6).toUpperCase())) {    //taotaogu支付
          taotaoguPay(data);
        } else {
          // Marks the type as selected so that a later scan in et_scan_info is checked against it.
          // Only a "Weixin" tag opens face pay at once; other tags wait for scanner input.
          payTypeAdapter.setChooseIndex(position);
          if ("Weixin".equals(getPmtTagHead())) {
            Bundle bundle = new Bundle();
            DecimalFormat df = new DecimalFormat("#0.00");
            // MONEY is the current remainder at two decimals, not the full order amount.
            bundle.putString("MONEY", df.format(payableAmount));
            bundle.putString("GOODS", goods_data);
            bundle.putString("SHOPPING_ID", mEntity.orderNo);
            bundle.putString("PREPAY_ID", mEntity.prepayId);
            bundle.putString("PAID_DATA", paidAdapter.getPaymentJson());
            bundle.putString("PMT_TAG", pmtTag);
            bundle.putInt("PAYMODE", 6);
            facePayDialog.setArguments(bundle);
            facePayDialog.show(activity.supportFragmentManager(), "facePayDialog");
          }
        }
      } else {
        // Built-in types. Any payType not listed below is ignored apart from setting pmtTag.
        switch (data.payType) {
          case "0":   //赊账
            // Post-paid ends the dialog straight away and passes along the current payable text.
            this.dismiss();
            mListener.onPayPostPaid(data, mCountRate, mEntity, tv_payable_amount.getText().toString());
            break;
          case "1":   //微信刷脸支付
            payTypeAdapter.setChooseIndex(position);
            Bundle bundle = new Bundle();
            DecimalFormat df = new DecimalFormat("#0.00");
            bundle.putString("MONEY", df.format(payableAmount));
            bundle.putString("GOODS", goods_data);
            bundle.putString("SHOPPING_ID", mEntity.orderNo);
            bundle.putString("PREPAY_ID", mEntity.prepayId);
            bundle.putString("PAID_DATA", paidAdapter.getPaymentJson());
            bundle.putString("PMT_TAG", pmtTag);
            bundle.putInt("PAYMODE", 6);
            facePayDialog.setArguments(bundle);
            facePayDialog.show(activity.supportFragmentManager(), "facePayDialog");
            break;
          case "2":   //现金
          case "7":   //云闪付无密代扣（特殊处理*正扫）
            setPaidAmount(data);
            break;
          case "3":   //微信/支付宝扫码支付
            payTypeAdapter.setChooseIndex(position);
            bundle = new Bundle();
            df = new DecimalFormat("#0.00");
            bundle.putString("MONEY", df.format(payableAmount));
            bundle.putString("GOODS", goods_data);
            bundle.putString("SHOPPING_ID", mEntity.orderNo);
            bundle.putString("PREPAY_ID", mEntity.prepayId);
            bundle.putString("PAID_DATA", paidAdapter.getPaymentJson());
            bundle.putString("PMT_TAG", pmtTag);
            bundle.putInt("PAYMODE", 6);
            payDialog.setArguments(bundle);
            payDialog.show(activity.supportFragmentManager(), "payDialog");
            break;
          case "4":   //会员余额
            setPaidBalance(data);
            break;
          case "5":   //住房余额
            MyToast.makeText(R.string.do_not_support_operation);
            break;
          case "6":   //优惠券
            setPaidCoupon(data);
            break;
          case "51":   //tlinx支付
            belritraPay(data);
            break;
          case "100":     //taotaogu支付
            taotaoguPay(data);
            break;
        }
      }
    }
    // This is a separate check, but the two adapters differ, so at most one of the two branches
    // runs for a click.
    if (parent.getAdapter() == discountTypeAdapter) {
      switch (position) {
        case 0:
          setDiscountAmount(DISCOUNT_METHOD_PERCENTAGE);
          break;
        case 1:
          setDiscountAmount(DISCOUNT_METHOD_MONEY);
          break;
        default:
          break;
      }
    }
  }

  //tlinx支付
  private void belritraPay(PaymentData paymentData) {
    // Settles the whole remainder in one entry: the existing paid entries are parsed from JSON,
    // one entry for payableAmount is appended (for example 37.5 becomes "37.50"), and the list is
    // sent to the listener. The passed PaymentData is changed in place, so the matching element of
    // mPaymentData keeps this amount.
    dismiss();
    List<PaymentListService> list = GsonManager.getInstance().fromJson(paidAdapter.getPaymentJson(), new TypeToken<List<PaymentListService>>() {
    }.getType());
    // An empty result from the JSON parse is replaced by an empty list so that the new entry can
    // still be appended.
    if (list == null) {
      list = new ArrayList<>();
    }
    PaymentListService payListService = new PaymentListService.Builder()
        .payType(paymentData.payType)
        .payName(paymentData.payName)
        .amount(new DecimalFormat("#0.00").format(payableAmount))
        .change("0")
        .buyerUid("")
        .build();
    list.add(payListService);
    String payListJson = GsonManager.getInstance().toJson(list);
    paymentData.amount = new DecimalFormat("#0.00").format(payableAmount);
    mListener.onPayBelriTra(payListJson, mCountRate, mEntity, paymentData, tv_payable_amount.getText().toString());
  }

  //taotaogu支付
  private void taotaoguPay(PaymentData paymentData) {
    // Same flow as belritraPay, except that the appended entry also carries the pay type's pmtTag
    // and the result goes to onPayTaotaogu.
    dismiss();
    List<PaymentListService> list = GsonManager.getInstance().fromJson(paidAdapter.getPaymentJson(), new TypeToken<List<PaymentListService>>() {
    }.getType());
    if (list == null) {
      list = new ArrayList<>();
    }
    PaymentListService payListService = new PaymentListService.Builder()
        .payType(paymentData.payType)
        .payName(paymentData.payName)
        .pmtTag(paymentData.pmtTag)
        .amount(new DecimalFormat("#0.00").format(payableAmount))
        .change("0")
        .buyerUid("")
        .build();
    list.add(payListService);
    String payListJson = GsonManager.getInstance().toJson(list);
    paymentData.amount = new DecimalFormat("#0.00").format(payableAmount);
    mListener.onPayTaotaogu(payListJson, mCountRate, mEntity, paymentData, tv_payable_amount.getText().toString());
  }

  /**
   * Opens an input dialog for the chosen mode with an empty default; the confirmed value goes
   * straight to discountHandler.
   */
  private void setDiscountAmount(final int mode) {
    InputDiscountDialog inputDiscountDialog = new InputDiscountDialog(mContext);
    inputDiscountDialog.builder().setMode(mode, "").setOnOkClickListener(new InputDiscountDialog.OnOkClickListener() {
      @Override
      public void onOk(String amount, int mode) {
        discountHandler(amount, mode);
      }
    }).show();
  }

  /**
   * In percentage mode, values of 1 or more are read as percent and divided by 100, so 80 becomes
   * 0.8 but 1 becomes 0.01. Values below 1 are taken as fractions. In money mode the amount
   * becomes a paid entry if it does not exceed the remainder.
   */
  private void discountHandler(String amount, int mode) {
    switch (mode) {
      case DISCOUNT_METHOD_PERCENTAGE:    //整单折扣
        DecimalFormat df = new DecimalFormat("#0.00");
        if ("0".equals(amount)) {
          mCountRate = "1";
          tv_count_rate.setText(StringUtil.getString(R.string.discount_rate_colon) + "100%");
          payAmount = Double.parseDouble(orderPayAmount);
          // BigDecimal rounds half up to two decimals, so the reset pay amount cannot pick up
          // binary floating-point tails.
          payAmount = new BigDecimal(payAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
          tv_pay_amount.setText(StringUtil.getString(R.string.pay_amount_colon)+ df.format(payAmount));
          // A rate of 100% then goes through the path below, which resets items and totals.
          amount = "100";
        }
        if (!"".equals(amount)) {
          if (Double.parseDouble(amount) >= 1) {
            amount = String.valueOf(Double.parseDouble(amount) / 100);
          }

          //保留小数后直接去掉多余的
          mCountRate = amount;
          double curRate = Double.parseDouble(amount);
          // Example: a discountable item of 10.00 plus 1.00 bag cost, a non-discountable item
          // already at 5.00 and a service charge of 2 at rate 0.8 give 8.80 + 5.00 + 2 = 15.80.
          if (mPayableData == null) { //如果不是住房转入，则支付金额 = (实收一口价金额+包装费)*折扣率
            payAmount = 0;
            for (int i = 0; i < mEntity.goods.size(); i++) {
              //计算付款金额 = 菜品一口价+包装费
              CreateHoldOrderItem goodsBean = mEntity.goods.get(i);
              if("1".equals(goodsBean.isDiscountable)){
                // The stored item rate is the deduction, one minus the kept fraction, to six
                // decimals: rate 0.8 stores "0.200000".
                goodsBean.discountRate =  new DecimalFormat("#0.000000").format(1 - curRate);
                goodsBean.payAmount = df.format((Double.parseDouble(goodsBean.discountedAmount) + Double.parseDouble(goodsBean.bagCost)) * curRate);
              }
              // Every item is summed, and non-discountable items keep their earlier payAmount.
              payAmount += Double.parseDouble(goodsBean.payAmount);
            }
            //加上服务费
            if (Double.parseDouble(mEntity.serviceCharge) > 0) {
              payAmount = ArithUtils.add(payAmount, Double.parseDouble(mEntity.serviceCharge));
            }
            payAmount = new BigDecimal(payAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
          } else {
            //更新菜品数据
            for (int i = 0; i < mEntity.goods.size(); i++) {
              //计算付款金额 = 菜品一口价+包装费
              CreateHoldOrderItem goodsBean = mEntity.goods.get(i);
              // Transfer-in orders rewrite every item whatever its isDiscountable flag. The total,
              // though, comes from the transfer-in currency, not from the item sum.
              goodsBean.discountRate =  new DecimalFormat("#0.000000").format(1 - curRate);
              goodsBean.payAmount = df.format((Double.parseDouble(goodsBean.discountedAmount) + Double.parseDouble(goodsBean.bagCost)) * curRate);
            }
            payAmount = Double.parseDouble(payFormat.format(ArithUtils.mul(mPayableData.currency, curRate)) + fillZero);
            //更新已支付列表（余额折扣、金币折扣）
            if (paidAdapter != null) {
              // Balance and points entries are rescaled from the original mPayableData values, not
              // from their current amounts, so applying a new rate replaces the earlier one
              // instead of compounding it.
              for (PaymentData item : paidData) {
                if ("5".equals(item.payType)) {       //余额抵扣
                  item.amount = df.format(ArithUtils.mul(mPayableData.balance, curRate));
                } else if ("92".equals(item.payType)) {
                  item.amount = df.format(ArithUtils.mul(mPayableData.points, curRate));
                }
              }
              paidAdapter.setData(paidData);
            }
          }

          // Brings the total to the configured precision. With precision "0", 15.80 becomes
          // "16.00".
          String payAmountText = payFormat.format(payAmount) + fillZero;
          payAmount = Double.parseDouble(payAmountText);
          // Only the entity's orderPayAmount changes here. The orderPayAmount field keeps the
          // undiscounted value that a reset with "0" goes back to.
          mEntity.orderPayAmount = payAmountText;
          tv_count_rate.setText(StringUtil.getString(R.string.discount_rate_colon) + FormatUtils.formatDouble(ArithUtils.mul(Double.parseDouble(amount), 100.0)) + "%");

          tv_pay_amount.setText(StringUtil.getString(R.string.pay_amount_colon) + payAmountText);
          // This may finish the order immediately if the discounted total equals what has already
          // been paid.
          updatePayableAmount();
        }
        break;
      case DISCOUNT_METHOD_MONEY:     //手动减免
        // The reduction is accepted only up to the current remainder. For example, with 30.00
        // payable, 30 is accepted and would settle the order, while 30.01 is refused with a toast.
        if (Double.parseDouble(amount) <= payableAmount) {
          PaymentData alipaySmileData = new PaymentData.Builder()
              .payType("91")
              .payIcon("")
              .unUsePayIcon("")
              .payName(StringUtil.getString(R.string.money_discount))
              .amount(amount).change("0")
              .buyerUid("")
              .pmtTag("")
              .build();
          addPaidAmount(alipaySmileData, amount);
        } else {
          MyToast.makeText(R.string.input_amount_must_be_payable_amount_or_less);
        }
        break;
    }
  }

  //设置已支付金额
  private void setPaidAmount(final PaymentData data) {
    // Clears the remembered tag and the selection so that a later scan is not checked against a
    // previously chosen type. It then offers the current remainder as the default amount, and the
    // confirmed amount and change go into the paid list.
    pmtTag = "";
    payTypeAdapter.setChooseIndex(-1);
    payableAmount = payAmount - paidAmount;
    DecimalFormat df = new DecimalFormat("#0.00");
    final String payableAmount = df.format(this.payableAmount);
    InputMoneyDialog inputMoneyDialog = new InputMoneyDialog(mContext);
    inputMoneyDialog.builder().setMode(data.payType, payableAmount, data.payName, data.pmtTag).setOnOkClickListener(new InputMoneyDialog.OnOkClickListener() {
      @Override
      public void onOk(String amount, String other) {
        data.change = other;
        addPaidAmount(data, amount);
      }
    }).show();
  }

  //添加已支付金额累计项
  private void addPaidAmount(PaymentData data, String amount) {
    // An empty amount is ignored. A zero amount is ignored unless the pay type is cash "2" or
    // coupon "6". A non-coupon type that is already listed gets the new amount added to its entry,
    // so cash 20 then cash 15 gives one entry of 35.00.
    if ("".equals(amount)) {
      return;
    }
    DecimalFormat df = new DecimalFormat("#0.00");
    if (Double.parseDouble(amount) == 0) {
      if(!"2".equals(data.payType) && !"6".equals(data.payType)){
        return;
      }
    }
    boolean isDouble = false;
    double sum = 0;
    int count = 0;      //计数，用以    优惠券使用
    int count2 = 0;     //计数，用以    促销券使用
    for (int i = 0; i < paidData.size(); i++) {
      if (paidData.get(i).payType.equals(data.payType)) {
        if ("6".equals(data.payType)) { //优惠券
          // Coupon tags are "type,number,limit" with more fields for type 3. Two coupons are
          // compared only when their types match.
          String[] item = paidData.get(i).pmtTag.split(",");
          String[] item2 = data.pmtTag.split(",");
          if (item[0].equals(item2[0])) {
            if ("1".equals(item[0])) {    //优惠券（免输金额，一般没有pmtTag字段即可，作为备用方案）
              if (Double.parseDouble(amount) == 0) {
                return;
              }
              // count grows with each existing coupon of the same type. With a limit of 1, one
              // existing coupon makes count 1, which already meets the limit, so a second coupon
              // is refused.
              count++;
              MyLog.iModule(item[1] + "," + item2[1]);
              if (item[1].equals(item2[1])) {
                MyToast.makeText(R.string.double_input);
                return;
              } else {
                if (count >= Double.parseDouble(item2[2])) {
                  MyToast.makeText(R.string.out_of_coupon_count_limit);
                  return;
                }
              }
            } else if ("2".equals(item[0])) {   //折扣券
              // A discount coupon replaces the existing entry's amount, name, tag and buyer
              // instead of adding a new entry.
              paidData.get(i).amount = df.format(Double.parseDouble(amount));
              paidData.get(i).payName = data.payName;
              paidData.get(i).pmtTag = data.pmtTag;
              paidData.get(i).buyerUid = data.buyerUid;
              isDouble = true;
            } else if ("3".equals(item[0])) {   //促销券
              count2++;
              if (item[1].equals(item2[1])) {
                MyToast.makeText(R.string.double_input);
                return;
              } else {
                if (count2 >= Double.parseDouble(item2[2])) {
                  MyToast.makeText(R.string.out_of_coupon_count_limit);
                  return;
                }
              }
            }
          }
        } else {
          paidData.get(i).amount = df.format(ArithUtils.add(Double.parseDouble(paidData.get(i).amount), Double.parseDouble(amount)));
          isDouble = true;
        }
      }
      //添加已支付金额积累时要排除无需计算总额的数据
      if (!paidData.get(i).isExcept) { //不需要计算总额的不计算(使用住房/会员余额时，不显示)
        sum += Double.parseDouble(paidData.get(i).amount);
      }
    }
    paidAmount = sum;
    if (!isDouble) {
      // The passed PaymentData itself is stored, not a copy. For cash and custom types that is the
      // same object held in mPaymentData, so a later merge changes it there too.
      data.amount = df.format(Double.parseDouble(amount));
      paidData.add(data);
      //添加已支付金额积累时要排除无需计算总额的数据
      if (!data.isExcept) { //不需要计算总额的不计算(使用住房/会员余额时，不显示)
        paidAmount += Double.parseDouble(amount);
      }
    }
    //0赊账、1微信、2现金、3支付宝、4会员余额、5住房余额、6优惠券
    paidAdapter.setData(paidData);
    updatePayableAmount();
  }

  private void updatePayableAmount() {
    // Formatting to two decimals before comparing treats a remainder of less than half a cent as
    // settled: 15.80 minus 15.799999 prints "0.00". Settling dismisses the dialog and reports the
    // paid entries through onPayCash. Overpayment is only displayed, for example "-2.00".
    DecimalFormat df = new DecimalFormat("#0.00");
    tv_paid_amount.setText(df.format(paidAmount));
    payableAmount = payAmount - paidAmount;
    String payableAmountText = df.format(payableAmount);
    if("0.00".equals(payableAmountText) || "-0.00".equals(payableAmountText)){
      dismiss();
      mListener.onPayCash(paidAdapter.getPaymentJson(), mCountRate, mEntity);
    }else{
      tv_payable_amount.setText(payableAmountText);
    }
  }



  private void setPaidBalance(final PaymentData data) {
    // A transfer-in member whose balance covers the remainder is charged for the whole remainder
    // without a dialog: a balance of "80" against 45.5 payable adds 45.50 under mMemberId.
    // Otherwise a balance dialog collects the amount and the member id.
    payableAmount = payAmount - paidAmount;
    DecimalFormat df = new DecimalFormat("#0.00");
    final String payableAmount = df.format(this.payableAmount);

    //判断会员是否是住房转入
    if(mIsMember && Double.parseDouble(mBalance) >= this.payableAmount){
      data.buyerUid = mMemberId;
      addPaidAmount(data, payableAmount);
    }else{
      UserBalanceDialog userBalanceDialog = new UserBalanceDialog(mContext);
      userBalanceDialog.builder().setMode(data.payType, payableAmount).setOnOkClickListener(new UserBalanceDialog.OnOkClickListener() {
        @Override
        public void onOk(String amount, String memberId) {
          data.buyerUid = memberId;
          addPaidAmount(data, amount);
        }
      }).show();
    }
  }

  private void setPaidCoupon(final PaymentData data) {
    // The coupon tag is built here and later split in addPaidAmount. Type 1 coupons become paid
    // entries, type 2 coupons apply their amount as a percentage discount and add no entry, and
    // type 3 coupons add an entry that also carries remark and value.
    payableAmount = payAmount - paidAmount;
    DecimalFormat df = new DecimalFormat("#0.00");
    final String payableAmount = df.format(this.payableAmount);
    CouponDialog couponDialog = new CouponDialog(mContext);
    couponDialog.builder().setMode(data.payType, payableAmount).setOnOkClickListener(new CouponDialog.OnOkClickListener() {
      @Override
      public void onOk(String amount, CouponEntity couponEntity) {
        String pmtTag = couponEntity.couponType + "," + couponEntity.couponNo + "," + couponEntity.billLimit;
        MyLog.iModule(pmtTag);
        if ("1".equals(couponEntity.couponType)) {    //优惠券（免输金额，一般没有pmtTag字段即可，作为备用方案）
          PaymentData data2 = new PaymentData.Builder()
              .payType(data.payType)
              .payIcon(data.payIcon)
              .unUsePayIcon(data.unUsePayIcon)
              .payName(couponEntity.couponName)
              .amount(data.amount).change("0")
              .buyerUid(couponEntity.memberId)
              .pmtTag(pmtTag)
              .build();
          addPaidAmount(data2, amount);
        } else if ("2".equals(couponEntity.couponType)) {   //折扣券
          discountHandler(amount, DISCOUNT_METHOD_PERCENTAGE);
        } else if ("3".equals(couponEntity.couponType)) {   //促销券
          pmtTag += "," + couponEntity.remark + "," + couponEntity.couponValue;
          PaymentData data2 = new PaymentData.Builder()
              .payType(data.payType)
              .payIcon(data.payIcon)
              .unUsePayIcon(data.unUsePayIcon)
              .payName(StringUtil.getString(R.string.prize_coupon))
              .amount("0").change("0")
              .buyerUid(couponEntity.memberId)
              .pmtTag(pmtTag)
              .build();
          // A zero amount still goes in, because addPaidAmount lets zero through for pay type "6".
          addPaidAmount(data2, amount);
        }
      }
    }).show();
  }

  /**
   * Only ENTER is handled. An empty field is consumed and nothing happens. A code that passes
   * checkCode dismisses the dialog and reports the scan with the remembered pmtTag, and a rejected
   * code clears the field. Returning false otherwise leaves the key to the EditText.
   */
  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    MyLog.iModule("监听到输入框的动静" + event.getAction());
    if (keyCode == KeyEvent.KEYCODE_ENTER) {
      String code = et_scan_info.getText().toString();
      if ("".equals(code)) {
        return true;
      }
      if (checkCode(code)) {
        dismiss();
        mListener.onPayScan(code, mCountRate, mEntity, paidAdapter.getPaymentJson(), pmtTag, tv_payable_amount.getText().toString());
      } else {
        MyToast.makeText(R.string.input_barcode_not_match);
        et_scan_info.setText("");
      }
    }
    return false;
  }

  //判断码的前两位是否在允许的前缀列表中（列表需已排序）
  private static boolean arraysBinarySearch(String[] array, String key) {
    return Arrays.binarySearch(array, key) >= 0;
  }

  private boolean checkCode(String code) {
    // Both uses of checkCode go through this overload with an empty tag, so the type-specific
    // checks run only while a pay type is selected.
    return checkCode(code, "");
  }

  private boolean checkCode(String code, String pmtTag) {
    // Codes starting with "32" are always rejected. With no pay type selected, any other code is
    // accepted.
    if (code.length() >= 2 && "32".equals(code.substring(0, 2))) { //优惠券
      return false;
    }
    int position = payTypeAdapter.getChooseIndex();
    if(position != -1 || !"".equals(pmtTag)){
      PaymentData data = mPaymentData.get(position);
      if (Double.parseDouble(data.payType) > 200) {    //新增的支付方式，处理不同的码
        // "MbCardHZF" codes must be 12 to 50 characters and start with "91". The six-character
        // switch below has no "MbCard" case, so nothing else is checked for them.
        if (data.pmtTag.length() >= 9 && "MbCardHZF".equals(data.pmtTag.substring(0, 9))) {    //taotaogu支付
          if (code.length() < 12 || code.length() > 50 || !"91".equals(code.substring(0, 2))) {
            return false;
          }
        }

        if (data.pmtTag.length() >= 6) {
          switch (data.pmtTag.substring(0, 6)) {
            case "Weixin":
              String[] array = new String[]{"10", "11", "12", "13", "14", "15"};
              // Weixin codes must be exactly 18 characters with a prefix from 10 to 15. A code
              // such as "134…" of that length passes.
              if (code.length() != 18 || !CreateOrderDialog.arraysBinarySearch(array, code.substring(0, 2))) {
                return false;
              }
              break;
            case "Alipay":
              array = new String[]{"25", "26", "27", "28", "29", "30"};
              if (code.length() < 16 || code.length() > 25 || !CreateOrderDialog.arraysBinarySearch(array, code.substring(0, 2))) {
                return false;
              }
              break;
          }
        } else if (data.pmtTag.length() >= 5 && "Union".equals(data.pmtTag.substring(0, 5))) {    //银联扫码枪
          if (code.length() < 16 || code.length() > 25 || !"62".equals(code.substring(0, 2))) {
            return false;
          }
        }
      } else {
        // Built-in types 1 and 3 use the same Weixin and Alipay rules as tagged types; every other
        // built-in type accepts any code.
        switch (data.payType) {
          case "1": {
            String[] array = new String[]{"10", "11", "12", "13", "14", "15"};
            if (code.length() != 18 || !CreateOrderDialog.arraysBinarySearch(array, code.substring(0, 2))) {
              return false;
            }
            break;
          }
          case "3": {
            String[] array = new String[]{"25", "26", "27", "28", "29", "30"};
            if (code.length() < 16 || code.length() > 25 || !CreateOrderDialog.arraysBinarySearch(array, code.substring(0, 2))) {
              return false;
            }
            break;
          }
          default:
            break;
        }
      }
    }
    return true;
  }

  private String getPmtTagHead() {
    // A prefix is returned only for a selected type above 100 whose tag starts with one of the
    // three names; otherwise the result is "". onItemClick only acts on "Weixin".
    int position = payTypeAdapter.getChooseIndex();
    if (position != -1) {
      PaymentData data = mPaymentData.get(position);
      if (Double.parseDouble(data.payType) > 100) {
        if (data.pmtTag.length() >= 6) {
          switch (data.pmtTag.substring(0, 6)) {
            case "Weixin":
              return "Weixin";
            case "Alipay":
              return "Alipay";
            case "MbCard":
              return "MbCard";
          }
        }
      }
    }
    return "";
  }

  public void disableShowInput() {
    // Tries two method names in turn so the scan field does not open the soft keyboard. Each
    // attempt has its own try, so a missing first method does not skip the second, and any
    // exception is ignored.
    try {
      Class<EditText> cls = EditText.class;
      Method setShowSoftInputOnFocus;
      setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
      setShowSoftInputOnFocus.setAccessible(true);
      setShowSoftInputOnFocus.invoke(et_scan_info, false);
    } catch (Exception e) {
    }
    try {
      Class<EditText> cls = EditText.class;
      Method setShowSoftInputOnFocus;
      setShowSoftInputOnFocus = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
      setShowSoftInputOnFocus.setAccessible(true);
      setShowSoftInputOnFocus.invoke(et_scan_info, false);
    } catch (Exception e) {
    }
  }

  /**
   * Every callback receives mCountRate and mEntity, whose goods and orderPayAmount discountHandler
   * has already updated to the current discount.
   */
  public interface OnOkClickListener {

    //第三方扫码支付
    void onAlipaySmilePay(ScanPayEntity data);

    //扫码枪支付接口
    void onPayScan(String code, String countRate, CreateHoldOrderEntity mEntity, String paymentJson, String pmtTag, String payableAmount);

    //赊账
    void onPayPostPaid(PaymentData paymentData, String countRate, CreateHoldOrderEntity mEntity, String payableAmount);

    //正扫现金支付
    void onPayCash(String paymentJson, String countRate, CreateHoldOrderEntity mEntity);

    //tlinx支付
    void onPayBelriTra(String payListJson, String countRate, CreateHoldOrderEntity entity, PaymentData paymentData, String payableAmount);

    //taotaogu支付
    void onPayTaotaogu(String payListJson, String countRate, CreateHoldOrderEntity entity, PaymentData paymentData, String payableAmount);
  }

  @Override
  public void show() {
    // The window is resized after super.show(). The full layout uses 66% by 80% of the screen, so
    // 1920×1080 becomes 1267×864. Focus then moves to the scan field so that scanner keystrokes
    // land there.
    super.show();

    Window window = mDialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    if (MainScreenManager.getInstance().isMinScreen()) {
      lp.width = (int) (DimensUtil.getScreenWidth(mContext) * 0.82);
      lp.height = (int) (DimensUtil.getScreenHeight(mContext) * 0.92);
    } else {
      lp.width = (int) (DimensUtil.getScreenWidth(mContext) * 0.66);
      lp.height = (int) (DimensUtil.getScreenHeight(mContext) * 0.80);
    }
    lp.gravity = Gravity.CENTER;
    window.setAttributes(lp);

    et_scan_info.setFocusable(true);
    et_scan_info.setFocusableInTouchMode(true);
    et_scan_info.requestFocus();
  }

  @Override
  public void dismiss() {
    super.dismiss();
    MyLog.iModule("dismiss");
  }

  @Override
  public void hide() {
    super.hide();
    MyLog.iModule("hide");
  }

  @Override
  protected void initHeightAndWidth() {

  }

  public CreateOrderDialog setOnMyCancelListener(OnMyCancelListener onMyCancelListener) {
    this.mOnMyCancelListener = onMyCancelListener;
    return this;
  }

  /**
   * 取消监听器
   */
  public interface OnMyCancelListener {
    /**
     * Called from the cancel listener registered in builder().
     */
    void onCancel();
  }
}
