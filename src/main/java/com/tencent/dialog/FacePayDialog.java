/*
 * Runs a non-cancelable checkout dialog where the customer pays by cash, by a scanned payment
 * code, or by face recognition through the WxPayFace service, and mirrors each step on a secondary
 * text display. The bundle set before showing picks the amount and which pay options stay visible.
 * On view creation the code starts the face service's code scanner, and it also treats fast
 * keyboard-style input from a hardware scan gun as a code. Payments run through the injected
 * WxpayFacePresenter, whose callback object drives the success and failure layouts. After a
 * success, a countdown clicks the complete button, reports to OnCompleteListener and closes the
 * dialog.
 */
package com.tencent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.tencent.presenter.WxpayFacePresenter;
import com.tencent.utils.InstallApkUtils;
import com.tencent.wxpayface.IWxPayfaceCallback;
import com.tencent.wxpayface.WxPayFace;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.module.main.entity.ScanPayEntity;
import com.welletra.frontdesk.module.present.bean.MenuBean;
import com.welletra.frontdesk.module.present.present.FragmentDisplay;
import com.welletra.frontdesk.module.present.present.TextDisplay;
import com.welletra.frontdesk.module.present.present.VideoMenuDisplay;
import com.welletra.frontdesk.module.present.view.MyRadioButton;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Needs setFacePayPresenter before show, and the hosting activity must be a MainActivity, because
 * initAction and initData read both during onViewCreated.
 */
public class FacePayDialog extends AppCompatDialogFragment implements View.OnClickListener {

    private static final String TAG = "FacePayDialog";
    public static final int PAY_CASH = 1;
    public static final int PAY_CODE = 2;
    public static final int PAY_FACE = 4;

    private RadioGroup radioGroup;
    private ImageView ivTop;
    private ImageView ivMid;
    private ImageView ivBottom;
    private ImageView ivLogo;
    private TextView tvDescrib;
    private TextView tvMoney;
    private Button btnCancel;
    private Button btnForceCancel;
    private Button btnOk;
    private Button btnComplete;
    private LinearLayout llyPay;
    private LinearLayout llyPayComplete;
    private LinearLayout llPaying;
    private LinearLayout llCanPay;
    private LinearLayout llNoFace;
    private LinearLayout llPayFail;
    private RadioButton rbOne;
    private RadioButton rbTwo;
    private RadioButton rbthree;
    private TextView tvMoneyComplete;
    private TextView tvFaccPayTips;
    /**
     * Static, so the last amount loaded by any instance is what the code and face tabs display and
     * what the presenter is initialised with.
     */
    public static String PayMoney = "0.01";
    private String mMoney;
    private TextView tv_pay_fail_money;
    private TextView tv_pay_success;
    private TextView tv_name;
    private TextView noFaceTitle;
    private TextView noFaceContent;
    private WxpayFacePresenter wxpayFacePresenter;
    /**
     * Guards show so the same fragment is not added a second time; dismiss clears it.
     */
    boolean isShow = false;
    /**
     * Set when a payment starts from btn_ok so that repeated taps are ignored until a presenter
     * callback, showSuccess or btn_complete clears it.
     */
    boolean isPay = false;
    public VideoMenuDisplay videoMenuDisplay = null;
    public FragmentDisplay fragmentDisplay = null;
    /**
     * Collects characters typed by the scan gun between pauses; the key listener clears it once a
     * 200 ms gap marks the end of a code.
     */
    private StringBuilder sb = new StringBuilder();

    private String shoppingId;
    //云店订单号
    private String prepayId;
    //支付结果
    private String paidData;
    private String pmtTag;

    private String phoneNumber;
    MainActivity activity = null;
    private TextDisplay textDisplays;
    /**
     * Bound to the main looper, so the scan debounce, success delay and countdown runnables all
     * touch views on the UI thread.
     */
    private Handler myHandler = new Handler(Looper.getMainLooper());
    /**
     * Matches the "PAYMODE" argument; 4 (PAY_FACE) leaves only face pay, 6 (PAY_CODE|PAY_FACE,
     * 2+4) hides cash, and 7 (all three flags, 1+2+4) keeps every tab.
     */
    private int supportPayMode = 6;
    /**
     * While true, payByCode does nothing, and the secondary display shows only the farewell
     * message (state 2).
     */
    boolean payment = false;

    public static final String PAY_MODE_KEY = "PAY_MODE_KEY";
    public static final int PAY_MODE_0 = 0x00;
    public static final int PAY_MODE_1 = 0x01;
    public static final int PAY_MODE_2 = 0x02;
    public static final int PAY_MODE_3 = 0x03;
    public static final int PAY_MODE_4 = 0x04;
    public static final int PAY_MODE_5 = 0x05;
    /**
     * Holds -1 until a tab is picked or initData sets it; PAY_MODE_0, 1 and 2 stand for the cash,
     * code and face tabs and are passed to onComplete.
     */
    private int payMode = -1;

    /**
     * Seconds left in the auto-complete countdown; it starts at 0, and btn_complete resets it to 5
     * for the next countdown on this instance.
     */
    private int payCompleteTime = 0;//支付完成后自动提交的时间
    /**
     * True when no countdown is running; showSuccess and payByCode clear it to start one, and
     * btn_complete and dismiss set it again, which stops the recursive countdown.
     */
    private boolean isPayComplete = true;

    public void setCompleteListener(OnCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public OnCompleteListener completeListener = null;

    /**
     * Callbacks to the host: onCancel when either cancel button is pressed, onComplete with the
     * pay mode, onScanPay with a raw scan-gun code, and onSuccess with the presenter's result.
     */
    public interface OnCompleteListener {
        void onCancel();

        void onComplete(int Type);

        void onScanPay(String scanCode, String pmtTag);

        void onSuccess(ScanPayEntity scanPayEntity);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The dialog is neither cancelable nor closed by outside touches, so only the buttons or
        // the countdown can close it; colour 0 gives a fully transparent window background.
        Dialog dialog = getDialog();
        //在 dialog 中去除默认的黑色背景
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//设置窗口的背景为透明
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Picks the compact layout on small screens; both layouts must define every id that
        // initView looks up.
        boolean minScreen = MainScreenManager.getInstance().isMinScreen();
        return minScreen ? inflater.inflate(R.layout.paydialog_layout_mini, container, false)
                : inflater.inflate(R.layout.paydialog_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: initAction needs the views, and initData's performClick calls depend on
        // the radio listener installed by initAction.
        initView(view);
        initAction();
        initData();
        initWxpayface();
    }

    private void initView(View view) {
        radioGroup = (RadioGroup) view.findViewById(R.id.rg);


        ivTop = (ImageView) view.findViewById(R.id.iv_top);
        ivMid = (ImageView) view.findViewById(R.id.iv_mid);
        ivBottom = (ImageView) view.findViewById(R.id.iv_bottom);

        ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
        tvDescrib = (TextView) view.findViewById(R.id.tv_describ);
        tvMoney = (TextView) view.findViewById(R.id.tv_money);

        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnForceCancel = (Button) view.findViewById(R.id.btn_force_cancel);
        btnOk = (Button) view.findViewById(R.id.btn_ok);
        btnComplete = (Button) view.findViewById(R.id.btn_complete);
        llyPay = (LinearLayout) view.findViewById(R.id.lly_pay);
        llyPayComplete = (LinearLayout) view.findViewById(R.id.lly_pay_complete);
        llPaying = (LinearLayout) view.findViewById(R.id.ll_paying);
        llCanPay = (LinearLayout) view.findViewById(R.id.ll_can_pay);
        llNoFace = (LinearLayout) view.findViewById(R.id.ll_no_face);
        llPayFail = (LinearLayout) view.findViewById(R.id.ll_pay_fail);
        rbOne = (RadioButton) view.findViewById(R.id.rbone);
        rbTwo = (RadioButton) view.findViewById(R.id.rbtwo);
        rbthree = (MyRadioButton) view.findViewById(R.id.rbthree);
        tvMoneyComplete = (TextView) view.findViewById(R.id.tv_money_complete);
        tvFaccPayTips = (TextView) view.findViewById(R.id.tv_face_pay);
        tv_pay_fail_money = (TextView) view.findViewById(R.id.tv_pay_fail_money);
        tv_pay_success = (TextView) view.findViewById(R.id.tv_pay_success);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        noFaceTitle = (TextView) view.findViewById(R.id.no_face_title);
        noFaceContent = (TextView) view.findViewById(R.id.no_face_content);
        // Full opacity marks the selected tab and 0.7 dims the others; each branch of the radio
        // listener repeats this pattern.
        rbOne.setAlpha((float) 1);
        rbTwo.setAlpha((float) 0.7);
        rbthree.setAlpha((float) 0.7);

    }

    private void initAction() {
        activity = (MainActivity) getActivity();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Runs on every tab change, including the performClick calls in initData, and sets
                // payMode plus the logo, text and button for the chosen tab.
                ivLogo.setVisibility(View.VISIBLE);
                llPayFail.setVisibility(View.GONE);
                switch (i) {
                    case R.id.rbone:
                        payMode = PAY_MODE_0;
                        ivTop.setVisibility(View.VISIBLE);
                        ivMid.setVisibility(View.INVISIBLE);
                        ivBottom.setVisibility(View.INVISIBLE);
                        tvFaccPayTips.setVisibility(View.GONE);
                        llCanPay.setVisibility(View.VISIBLE);
                        llNoFace.setVisibility(View.GONE);
                        llPayFail.setVisibility(View.GONE);
                        tvDescrib.setText(StringUtil.getString(R.string.tips_pay_money));
                        ivLogo.setImageResource(R.drawable.cash);
                        tv_name.setText(StringUtil.getString(R.string.pay_need_money));
                        tvMoney.setText(mMoney);
                        btnOk.setVisibility(View.VISIBLE);
                        btnOk.setText(StringUtil.getString(R.string.pay_confirm));
                        rbOne.setAlpha((float) 1);
                        rbTwo.setAlpha((float) 0.7);
                        rbthree.setAlpha((float) 0.7);
                        updateTextDisplay(1, StringUtil.getString(R.string.pay_give_money) + StringUtil.getString(R.string.currency_char) + mMoney, 0);
                        break;
                    case R.id.rbtwo:
                        payMode = PAY_MODE_1;
                        ivTop.setVisibility(View.INVISIBLE);
                        ivMid.setVisibility(View.VISIBLE);
                        ivBottom.setVisibility(View.INVISIBLE);
                        tvFaccPayTips.setVisibility(View.GONE);
                        llCanPay.setVisibility(View.VISIBLE);
                        llNoFace.setVisibility(View.GONE);
                        llPayFail.setVisibility(View.GONE);
                        tvDescrib.setText(StringUtil.getString(R.string.tips_pay_qrcode));
                        ivLogo.setImageResource(R.drawable.paycode);
                        tv_name.setText(StringUtil.getString(R.string.pay_need_money));
                        tvMoney.setText(StringUtil.getString(R.string.currency_char) + PayMoney);
                        // On the code tab the start button shows only when payment is true, so
                        // otherwise the scanners started elsewhere take the code without a tap.
                        btnOk.setVisibility(payment ? View.VISIBLE : View.GONE);
                        btnOk.setText(R.string.pay_start_qrcode);
                        rbOne.setAlpha((float) 0.7);
                        rbTwo.setAlpha((float) 1);
                        rbthree.setAlpha((float) 0.7);
                        updateTextDisplay(1, StringUtil.getString(R.string.pay_give_money) + StringUtil.getString(R.string.currency_char) + PayMoney, 0);

                        break;
                    case R.id.rbthree:
                        payMode = PAY_MODE_2;
                        ivTop.setVisibility(View.INVISIBLE);
                        ivMid.setVisibility(View.INVISIBLE);
                        ivBottom.setVisibility(View.VISIBLE);
                        rbOne.setAlpha((float) 0.7);
                        rbTwo.setAlpha((float) 0.7);
                        rbthree.setAlpha((float) 1);
                        // If the face app is missing, the no-face panel is shown and the method
                        // returns early, which also skips the indicator hiding below.
                        if (!isCanFacePay()) {
                            showNoCanFacePay();
                            return;
                        }

                        tv_name.setText(StringUtil.getString(R.string.pay_total_moeny) +
                                mMoney + "  " + StringUtil.getString(R.string.pay_give_money));
                        tvMoney.setText(StringUtil.getString(R.string.currency_char) + PayMoney);
                        tvFaccPayTips.setVisibility(View.VISIBLE);
                        tvDescrib.setText(StringUtil.getString(R.string.pay_face_tips));
                        ivLogo.setImageResource(R.drawable.face_recognition);
                        btnOk.setVisibility(View.VISIBLE);
                        btnOk.setText(StringUtil.getString(R.string.pay_get_moeny));
                        updateTextDisplay(2, StringUtil.getString(R.string.pay_give_money) + StringUtil.getString(R.string.currency_char) + PayMoney, 0);

                        break;
                    default:
                        break;
                }

                // Re-hides the arrow indicators of tabs that supportPayMode removed, because each
                // case above made one of them visible again.
                switch (supportPayMode) {
                    case PAY_FACE:
                        ivTop.setVisibility(View.GONE);
                        ivMid.setVisibility(View.GONE);
                        break;
                    case 6:
                        ivTop.setVisibility(View.GONE);
                        break;
                }
            }
        });

        btnComplete.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnForceCancel.setOnClickListener(this);
        // Captures key events because a hardware scan gun types its code as keystrokes into the
        // focused dialog.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    //处理事件
                    char unicodeChar = (char) keyEvent.getUnicodeChar();
                    sb.append(unicodeChar);
                    // Volume, back, menu, home and power return false so the system still handles
                    // them; all other keys are consumed.
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
                        return false;
                    } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
                        return false;
                    } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        return false;
                    } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                        return false;
                    } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_HOME) {
                        return false;
                    } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_POWER) {
                        return false;
                    }
                    // Records the buffer length at this keystroke; the delayed check treats the
                    // code as complete only if no key arrived in the next 200 ms.
                    final int len = sb.length();
                    sendMessageToUser(sb.toString());
                    //扫码枪输入停止200ms后视为一次完整的扫码
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // For example, a 12-character code whose last key comes 200 ms before
                            // this check leaves length 12 unchanged, so it is paid and cleared; an
                            // earlier keystroke's check sees a longer buffer and does nothing.
                            if (len == sb.length()) {
                                if (sb.length() > 0) {
                                    // The code is paid only on the code tab, but the buffer is
                                    // cleared either way so that stray input does not carry into
                                    // the next scan.
                                    if (rbTwo.isChecked()) {
                                        payByCode(sb.toString().trim());
                                    }
                                    sb.setLength(0);
                                }
                            }
                        }
                    }, 200);
                }
                //如果return true;让dialog不做处理，自己处理即可
                //如果return false;让dialog去处理
                return true;
            }
        });

        // textDisplays is still null during the first onViewCreated, so initData attaches this
        // listener again after reading it from the activity.
        if (textDisplays != null) textDisplays.setOnClickListener(this);
    }

    private void initData() {
        // getArguments must be non-null; missing keys fall back to "0.00" for the amount, 6 for
        // the pay mode and empty strings for the order fields.
        Bundle bundle = getArguments();
        PayMoney = mMoney = bundle.getString("MONEY", "0.00");
        supportPayMode = bundle.getInt("PAYMODE", 6);
        MenuBean goods = JSON.parseObject(bundle.getString("GOODS", ""), MenuBean.class);
        shoppingId = bundle.getString("SHOPPING_ID", "");
        prepayId = bundle.getString("PREPAY_ID", "");
        paidData = bundle.getString("PAID_DATA", "");
        pmtTag = bundle.getString("PMT_TAG", "");
        Log.e(TAG, String.valueOf(goods));
        tvMoney.setText(mMoney);
        tvMoneyComplete.setText(StringUtil.getString(R.string.currency_char) + mMoney);
        // The presenter gets the goods and order identifiers before any face or code payment can
        // start through it.
        wxpayFacePresenter.setGoods(goods);
        wxpayFacePresenter.init(PayMoney, StringUtil.getString(R.string.menus_title), StringUtil.getString(R.string.menus_title2), shoppingId, prepayId, paidData, pmtTag);
        switch (supportPayMode) {
            case PAY_FACE:
                payMode = PAY_MODE_2;
                rbOne.setVisibility(View.GONE);
                ivTop.setVisibility(View.GONE);
                rbTwo.setVisibility(View.GONE);
                ivMid.setVisibility(View.GONE);
                // Face-only mode moves straight to the paying layout and starts face payment
                // without waiting for a tap.
                rbthree.performClick();
                rbthree.setChecked(true);
                llyPay.setVisibility(View.GONE);
                llPaying.setVisibility(View.VISIBLE);
                startFacePaying();
                break;
            case 6:
                payMode = PAY_MODE_1;
                rbOne.setVisibility(View.GONE);
                ivTop.setVisibility(View.GONE);
                // Selects the code tab through the listener, which leaves payMode at PAY_MODE_1.
                rbTwo.performClick();
                rbTwo.setChecked(true);
                break;
            case 7:
                payMode = PAY_MODE_0;
                break;
        }
        // The secondary display views are read from MainActivity, so they are null until this
        // point; updateTextDisplay and cancel handling check for null.
        textDisplays = activity.textDisplay;
        if (textDisplays != null) textDisplays.setOnClickListener(this);
        videoMenuDisplay = activity.videoMenuDisplay;
        fragmentDisplay = activity.fragmentDisplay;
        if (!payment) {
            updateTextDisplay(StringUtil.getString(R.string.pay_give_money) + StringUtil.getString(R.string.currency_char) + mMoney, 0);
        }
    }


    public void setFacePayPresenter(WxpayFacePresenter wxpayFacePresenter) {
        this.wxpayFacePresenter = wxpayFacePresenter;
    }

    /**
     * Initialises the face service only when its app is installed; a successful init result starts
     * the code scanner, so scanning runs as soon as the dialog opens.
     */
    private void initWxpayface() {
        boolean payfaceExist = isCanFacePay();
        if (payfaceExist) {
            WxPayFace.getInstance().initWxpayface(getContext(),
                    new IWxPayfaceCallback() {
                        @Override
                        public void response(Map info) throws RemoteException {
                            if (!isSuccessInfo(info)) {
                                MyToast.makeText(R.string.init_failed);
                                return;
                            }
                            startCodeScanner();
                        }
                    });
        }
    }

    private void startCodeScanner() {
        MyLog.iModule("开始扫码");
        // On a SUCCESS result, the scanner is stopped before the code_msg value goes to the
        // presenter, so a second scan cannot start another payment during this one.
        WxPayFace.getInstance().startCodeScanner(new IWxPayfaceCallback() {
            @Override
            public void response(Map info) throws RemoteException {
                if (info != null) {
                    String returnCode = (String) info.get(RETURN_CODE);
                    String returnMsg = (String) info.get(RETURN_MSG);
                    String codeMsg = (String) info.get("code_msg");
                    MyLog.iModule("startCodeScanner, return_code : " + returnCode + " return_msg : " + returnMsg + " code_msg: " + codeMsg);
                    if ("SUCCESS".equals(returnCode)) {
                        stopCodeScanner();
                        wxpayFacePresenter.codePay(codeMsg, wxpayCallBack);
                    }
                }
            }
        });
    }

    private void stopCodeScanner() {
        MyLog.iModule("停止扫码");
        WxPayFace.getInstance().stopCodeScanner();
    }

    /**
     * Returns false for a null map or for any return_code other than "SUCCESS"; the stack traces
     * are only printed for the log and nothing is thrown.
     */
    private boolean isSuccessInfo(Map info) {
        if (info == null) {
            MyLog.iModule("调用返回为空, 请查看日志");
            new RuntimeException("调用返回为空").printStackTrace();
            return false;
        }
        String returnCode = (String) info.get(RETURN_CODE);
        String returnMsg = (String) info.get(RETURN_MSG);
        MyLog.iModule("response | getWxpayfaceRawdata " + returnCode + " | " + returnMsg);
        if (returnCode == null || !returnCode.equals("SUCCESS")) {
            MyLog.iModule("调用返回非成功信息, 请查看日志");
            new RuntimeException("调用返回非成功信息: " + returnMsg).printStackTrace();
            return false;
        }
        MyLog.iModule("调用返回成功");
        return true;
    }


    public static final String RETURN_CODE = "return_code";
    public static final String RETURN_MSG = "return_msg";

    @Override
    public void onClick(View view) {
        // "1" restores the fragment display on cancel, and any other cached value, the "0" default
        // included, restores the video menu display.
        String presenterMode = CacheUtils.getStringData("is_presenter_mode", "0");
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.btn_force_cancel:
                if (completeListener != null) completeListener.onCancel();
                if ("1".equals(presenterMode)) {
                    if (fragmentDisplay != null && !fragmentDisplay.isShow) {
                        fragmentDisplay.show();
                    }
                } else {
                    if (videoMenuDisplay != null && !videoMenuDisplay.isShow) {
                        videoMenuDisplay.show();
                    }

                }

                dismiss();
                break;
            case R.id.btn_ok:
                // Blocks a second start while a payment is in progress; the radio buttons stay
                // locked until showFail turns them back on.
                if (isPay) return;
                isPay = true;
                rbOne.setClickable(false);
                rbTwo.setClickable(false);
                rbthree.setClickable(false);
                // The code tab restarts the code scanner; every other mode stops it and starts
                // face payment instead.
                if (payMode == PAY_MODE_1) {
                    llPayFail.setVisibility(View.GONE);
                    btnOk.setVisibility(View.GONE);
                    ivLogo.setVisibility(View.VISIBLE);
                    llCanPay.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.VISIBLE);
                    startCodeScanner();
                } else {
                    stopCodeScanner();
                    startFacePaying();
                }
                break;
            // present_fail_*, paymode_* and the other ids handled below belong to the secondary
            // display, which has this dialog as its click listener; they forward to the matching
            // dialog buttons.
            case R.id.present_fail_one:
                btnOk.performClick();
                break;
            case R.id.paymode_one:
                rbOne.performClick();
                break;
            case R.id.paymode_two:
                startCodeScanner();
                rbTwo.performClick();
                break;
            case R.id.paymode_three:
                rbthree.performClick();
                break;
            case R.id.present_fail_two:
                textDisplays.update(StringUtil.getString(R.string.pay_give_money) + mMoney);
                rbOne.performClick();
                break;
            case R.id.btn_complete:
                // Resets the state for a later countdown, reports the selected tab's payMode to
                // the listener when any tab is checked, and then closes the dialog.
                payCompleteTime = 5;
                isPayComplete = true;
                isPay = false;
                if (completeListener != null) {
                    if (rbOne.isChecked()) {
                        completeListener.onComplete(payMode);
                    } else if (rbTwo.isChecked()) {
                        completeListener.onComplete(payMode);
                    } else if (rbthree.isChecked()) {
                        completeListener.onComplete(payMode);
                    }
                }
                dismiss();
                break;
            case R.id.present_fail_three:
                btnCancel.performClick();
                break;

        }
    }


    /**
     * phoneNumber must be set through setPhoneNumber before this point to reach the presenter; the
     * presenter's callbacks report the result to wxpayCallBack.
     */
    private void startFacePaying() {
        llyPay.setVisibility(View.GONE);
        llPaying.setVisibility(View.VISIBLE);
        // Posts the state-3 text to the secondary display through runOnUiThread, which also works
        // when the caller is not on the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateTextDisplay(mMoney, 3);
            }
        });
        wxpayFacePresenter.setPhoneNumber(phoneNumber);
        wxpayFacePresenter.startFaceService(wxpayCallBack);
    }

    private void enableChoose(boolean able) {
        rbOne.setClickable(able);
        rbTwo.setClickable(able);
        rbthree.setClickable(able);
    }

    /**
     * The success layout appears 500 ms after the callback, and the listener is told of the mode
     * before the countdown starts.
     */
    private void showSuccess(final int payMode) {
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                enableChoose(false);
                isPay = false;
                llPaying.setVisibility(View.GONE);
                llyPay.setVisibility(View.GONE);
                llyPayComplete.setVisibility(View.VISIBLE);
                btnComplete.setVisibility(View.VISIBLE);
                tvMoneyComplete.setText(StringUtil.getString(R.string.currency_char) + PayMoney);
                tv_pay_success.setText(R.string.pay_pay_true);

                if (completeListener != null) {
                    completeListener.onComplete(payMode);
                    // If a countdown is already running (isPayComplete false), the screen is
                    // refreshed but no second countdown is started.
                    if (!isPayComplete) return;
                    updatePresentationByPay(payMode);
                    //倒计时后自动提交
                    isPayComplete = false;
                    btnComplete.setText(StringUtil.getString(R.string.tips_confirm) + "(" + payCompleteTime + ")");
                    paySuccessToAutoComplete();
                }
            }
        }, 500);
    }

    /**
     * Shows the error as a toast, unlocks the tabs and turns the start button into a retry button
     * that goes through btn_ok again.
     */
    private void showFail(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                enableChoose(true);
                llPaying.setVisibility(View.GONE);
                llCanPay.setVisibility(View.GONE);
                llNoFace.setVisibility(View.GONE);
                ivLogo.setVisibility(View.GONE);
                btnComplete.setVisibility(View.GONE);
                llyPayComplete.setVisibility(View.GONE);
                llyPay.setVisibility(View.VISIBLE);
                btnOk.setVisibility(View.VISIBLE);
                llPayFail.setVisibility(View.VISIBLE);
                tv_pay_fail_money.setText(StringUtil.getString(R.string.pay_pay_moeny) + StringUtil.getString(R.string.currency_char) + PayMoney);
                btnOk.setText(StringUtil.getString(R.string.pay_repay));
                updateTextDisplay(mMoney, 4);
            }
        });
    }

    /**
     * Shared by face payment and code-scanner payment; every callback except onFaceSuccess and
     * onGetRawData changes isPay or the layout.
     */
    WxpayFacePresenter.WxpayFaceCallBack wxpayCallBack = new WxpayFacePresenter.WxpayFaceCallBack() {
        @Override
        public void onStartFaceService() {
            sendMessageToUser("onStartFaceService");
            isPay = false;
        }

        @Override
        public void onFaceSuccess(String code, String msg) {
            sendMessageToUser("刷脸" + code + "  " + msg);
        }

        @Override
        public void onSuccess(ScanPayEntity scanPayEntity, int payType) {
            // Always reports mode 2 to showSuccess, so the secondary display shows the
            // confirmed-payment text instead of the scan-success text.
            completeListener.onSuccess(scanPayEntity);
            sendMessageToUser("刷脸/扫码支付成功");
            showSuccess(2);

        }

        @Override
        public void onGetAuthInfoSuccess(String s) {
            sendMessageToUser("获得authInfo成功" + s);
            isPay = false;
        }

        @Override
        public void onFail(String s, String msg) {
            sendMessageToUser("失败" + s + "  " + msg);
            isPay = false;
            showFail(msg);
        }

        @Override
        public void onGetRawData(String s) {
        }
    };

    public void sendMessageToUser(String message) {
        MyLog.iModule(message);
    }

    public void setPhoneNumber(String phone) {
        phoneNumber = phone;
    }

    /**
     * Handles codes from the hardware scan gun; the payment itself is left to the host through
     * onScanPay, and the dialog only shows the scan-success screen and starts the countdown.
     */
    public void payByCode(String scanCode) {
        if (payment) return;
        if (rbTwo.isChecked()) {
            rbOne.setClickable(false);
            rbTwo.setClickable(false);
            rbthree.setClickable(false);
            llyPay.setVisibility(View.GONE);
            llyPayComplete.setVisibility(View.VISIBLE);
            btnComplete.setVisibility(View.VISIBLE);
            tv_pay_success.setText(R.string.scan_success);
            tvMoneyComplete.setText("");
            if (completeListener != null) {
                completeListener.onScanPay(scanCode, pmtTag);

                updatePresentationByPay(1);
                isPayComplete = false;
                btnComplete.setText(StringUtil.getString(R.string.tips_confirm) + "(" + payCompleteTime + ")");
                paySuccessToAutoComplete();

            }
        }
    }

    /**
     * Decrements and relabels the button every 950 ms, and reposts itself until the count reaches
     * -1, when it clicks complete and dismisses; it stops at entry once isPayComplete is true.
     */
    private void paySuccessToAutoComplete() {
        if (isPayComplete) return;
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, starting from 5, the labels read 4, 3, 2, 1, 0, and the sixth tick
                // (about 5.7 s) reaches -1 and completes; starting from 0, the first tick
                // completes after about 0.95 s.
                payCompleteTime--;
                btnComplete.setText(StringUtil.getString(R.string.tips_confirm) + "(" + payCompleteTime + ")");
                if (payCompleteTime == -1) {
                    btnComplete.performClick();
                    btnComplete.setText(StringUtil.getString(R.string.tips_confirm));
                    dismiss();
                    return;
                }
                paySuccessToAutoComplete();
            }
        }, 950);
    }

    //无法刷脸支付时的提示
    private void showNoCanFacePay() {
        // Replaces the pay panel with the unsupported-face panel and hides the start button, so
        // the user has to pick another tab.
        ivLogo.setImageResource(R.drawable.face_unsupport);
        llCanPay.setVisibility(View.GONE);
        llNoFace.setVisibility(View.VISIBLE);
        llPayFail.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);
        // Callers reach this only when the face app is missing, so landscape screens get the
        // generic no-face text and vertical screens get the app-not-found text.
        if (!isCanFacePay() && !MainActivity.isVertical) {
            noFaceTitle.setText(StringUtil.getString(R.string.pay_noface));
            noFaceContent.setText(StringUtil.getString(R.string.pay_noface_change));
        } else if (!InstallApkUtils.checkApkExist(getContext(), InstallApkUtils.payfacePkgName)) {
            noFaceTitle.setText(StringUtil.getString(R.string.tips_no_find_smile_title));
            noFaceContent.setText(StringUtil.getString(R.string.tips_find_smile_content));
        }

    }

    /**
     * When payment is false, the confirmation text is shown (the face-pay wording for mode 2,
     * scan-success wording for any other), followed 2 s later by the farewell text.
     */
    private void updatePresentationByPay(int selectPayMode) {
        if (payment) {
            sayBye();
        } else {
            if (selectPayMode == 2) {
                updateTextDisplay(StringUtil.getString(R.string.pay_confirm_true) + StringUtil.getString(R.string.currency_char) + mMoney, 1);

            } else {
                updateTextDisplay(StringUtil.getString(R.string.scan_success) + "：" + StringUtil.getString(R.string.currency_char) + mMoney, 1);
            }
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sayBye();
                }
            }, 2000);
        }
    }

    private void sayBye() {
        updateTextDisplay(StringUtil.getString(R.string.tips_bye), 2);
    }

    /**
     * Uses selection 1 for callers that have no tab index.
     */
    private void updateTextDisplay(String value, int state) {
        updateTextDisplay(1, value, state);
    }

    /**
     * When payment is false, every update is shown along with the tab selection; when it is true,
     * only state 2, the farewell, reaches the display, and the selection is left alone.
     */
    private void updateTextDisplay(int selet, String value, int state) {
        MyLog.iModule("selet->" + selet + "  state->" + state);
        if (!payment) {
            if (textDisplays != null && !textDisplays.isShow) {
                textDisplays.show();
                textDisplays.update(value, state);
                textDisplays.setSelect(selet);
            } else {
                if (textDisplays != null) {
                    textDisplays.update(value, state);
                    textDisplays.setSelect(selet);
                }
            }
        } else {
            if (state == 2) {
                if (textDisplays != null && !textDisplays.isShow) {
                    textDisplays.show();
                    textDisplays.update(value, state);
                } else {
                    if (textDisplays != null) textDisplays.update(value, state);

                }
            }
        }


    }

    /**
     * 是否能够扫脸支付
     */
    private boolean isCanFacePay() {
        // Face payment depends only on whether the face payment app package is installed.
        boolean payfaceExist = InstallApkUtils.checkApkExist(getContext(), InstallApkUtils.payfacePkgName);
        if (payfaceExist) {
            return true;
        }
        return false;

    }

    /**
     * Scans the attached USB devices and returns true as soon as one has a first interface whose
     * name contains one of the three listed model strings; each device must expose at least one
     * interface for getInterface(0).
     */
    private boolean isHaveCamera() {
        UsbManager usbManager = (UsbManager) getActivity().getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceHashMap = usbManager.getDeviceList();
        Log.e(TAG, "isHaveCamera: " + deviceHashMap.size());
        Iterator<Map.Entry<String, UsbDevice>> iterator = deviceHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, UsbDevice> entry = iterator.next();
            UsbDevice device = entry.getValue();
            Log.e(TAG, "detectUsbDeviceWithUsbManager: " + entry.getKey() + "======== " + device);
            Log.e(TAG, "isHaveCamera: " + device.getInterface(0).getName());
            if (!TextUtils.isEmpty(device.getInterface(0).getName()) && device.getInterface(0).getName().contains("A200")) {
                return true;
            } else if (!TextUtils.isEmpty(device.getInterface(0).getName()) && device.getInterface(0).getName().contains("3DSenor")) {
                return true;
            } else if (!TextUtils.isEmpty(device.getInterface(0).getName()) && device.getInterface(0).getName().contains("A100S")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Ignores show while this instance is already showing.
        if (isShow) return;
        super.show(manager, tag);
        isShow = true;

    }

    @Override
    public void dismiss() {
        // Unhooks the secondary display's clicks, resets the flags so that a reshow starts clean,
        // and releases the code scanner and the face service.
        super.dismiss();
        if (textDisplays != null) textDisplays.setOnClickListener(null);
        isShow = false;
        isPayComplete = true;
        stopCodeScanner();
        WxPayFace.getInstance().releaseWxpayface(getContext());
        MyLog.iModule("已经关闭刷脸");
    }
}
