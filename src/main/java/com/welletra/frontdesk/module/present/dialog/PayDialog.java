/*
 * Runs one Alipay collection on the main screen and mirrors each step on the customer display
 * through TextDisplay. initData reads the arguments and primes the AlipaySmilePresenter, so the
 * presenter must be set before the view is created. In code mode, scanner keystrokes collect in a
 * buffer, and a pause ends the scan: the code goes to the listener and the dialog closes. In face
 * mode, the OK button starts the presenter. Its callbacks are posted to the main thread, where
 * they switch between the paying, failed and completed panels. Every dismiss destroys the
 * presenter.
 */
package com.welletra.frontdesk.module.present.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.module.main.entity.ScanPayEntity;
import com.welletra.frontdesk.module.present.bean.MenuBean;
import com.welletra.frontdesk.module.present.presenter.AlipaySmilePresenter;
import com.welletra.frontdesk.module.present.present.TextDisplay;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.StringUtil;

/**
 * 支付宝收款弹窗：付款码（扫码枪扫顾客的付款码）或刷脸付（AlipaySmilePresenter）。
 * 参数与 FacePayDialog 相同：MONEY、GOODS、SHOPPING_ID、PREPAY_ID、PAID_DATA、PMT_TAG、PAYMODE。
 * 扫到的码交给 OnCompleteListener.onScanPay 去收款；刷脸付成功后 onSuccess，顾客确认后 onComplete。
 */
public class PayDialog extends AppCompatDialogFragment implements View.OnClickListener {

    /**
     * These values also go to TextDisplay.setSelect and to onComplete, so they have to match
     * TextDisplay.SELECT_CODE (1) and SELECT_FACE (2).
     */
    public static final int PAY_MODE_CODE = 1;   // 付款码
    public static final int PAY_MODE_FACE = 2;   // 刷脸

    private RadioGroup radioGroup;
    private RadioButton rbOne;
    private RadioButton rbTwo;
    private RadioButton rbThree;
    private ImageView ivTop;
    private ImageView ivMid;
    private ImageView ivBottom;
    private ImageView ivLogo;
    private TextView tvDescrib;
    private TextView tvName;
    private TextView tvMoney;
    private TextView tvFacePayTips;
    private TextView tvMoneyComplete;
    private TextView tvPaySuccess;
    private TextView tvPayFailMoney;
    private Button btnOk;
    private Button btnCancel;
    private Button btnForceCancel;
    private Button btnComplete;
    private LinearLayout llyPay;
    private LinearLayout llyPayComplete;
    private LinearLayout llPaying;
    private LinearLayout llCanPay;
    private LinearLayout llNoFace;
    private LinearLayout llPayFail;

    private AlipaySmilePresenter alipaySmilePresenter;
    private OnCompleteListener completeListener;
    private TextDisplay textDisplay;
    private String mMoney;
    private String pmtTag;
    /**
     * Only the radio group listener changes this; it starts as code mode before initData checks
     * rbTwo.
     */
    private int payMode = PAY_MODE_CODE;
    /* 刷脸付进行中，防止重复发起 */
    private boolean isPaying = false;
    /**
     * Set by show and cleared by dismiss, so the same instance can be shown again after it closes.
     */
    private boolean isShow = false;
    /* 扫码枪的输入 */
    private final StringBuilder sb = new StringBuilder();
    /**
     * Runs on the main looper. It runs the delayed scan-end checks and carries presenter callbacks
     * onto the UI thread.
     */
    private final Handler myHandler = new Handler(Looper.getMainLooper());

    /**
     * Every call site checks the listener for null, so a dialog without one still works but
     * reports nothing.
     */
    public interface OnCompleteListener {
        void onSuccess(ScanPayEntity scanPayEntity);

        void onScanPay(String code, String pmtTag);

        void onComplete(int status);

        void onCancel();
    }

    /**
     * Required before the view is created, because initData uses the presenter without a null
     * check; dismiss also calls it.
     */
    public void setAlipaySmilePresenter(AlipaySmilePresenter alipaySmilePresenter) {
        this.alipaySmilePresenter = alipaySmilePresenter;
    }

    public void setCompleteListener(OnCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // A transparent window background, plus no cancel on an outside touch or the back key. The
        // dialog therefore closes only through its buttons, a completed scan or an explicit
        // dismiss.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both layouts must contain every id that initView looks up, because the fields are used
        // later without null checks.
        return MainScreenManager.getInstance().isMinScreen() ? inflater.inflate(R.layout.paydialog_layout_mini, container, false)
                : inflater.inflate(R.layout.paydialog_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // The order matters. initAction needs the views from initView. initData must come last,
        // because checking rbTwo there fires the listener set in initAction, and that listener
        // reads mMoney and textDisplay, which initData fills in first.
        initAction();
        initData();
    }

    private void initView(View view) {
        radioGroup = view.findViewById(R.id.rg);
        rbOne = view.findViewById(R.id.rbone);
        rbTwo = view.findViewById(R.id.rbtwo);
        rbThree = view.findViewById(R.id.rbthree);
        ivTop = view.findViewById(R.id.iv_top);
        ivMid = view.findViewById(R.id.iv_mid);
        ivBottom = view.findViewById(R.id.iv_bottom);
        ivLogo = view.findViewById(R.id.iv_logo);
        tvDescrib = view.findViewById(R.id.tv_describ);
        tvName = view.findViewById(R.id.tv_name);
        tvMoney = view.findViewById(R.id.tv_money);
        tvFacePayTips = view.findViewById(R.id.tv_face_pay);
        tvMoneyComplete = view.findViewById(R.id.tv_money_complete);
        tvPaySuccess = view.findViewById(R.id.tv_pay_success);
        tvPayFailMoney = view.findViewById(R.id.tv_pay_fail_money);
        btnOk = view.findViewById(R.id.btn_ok);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnForceCancel = view.findViewById(R.id.btn_force_cancel);
        btnComplete = view.findViewById(R.id.btn_complete);
        llyPay = view.findViewById(R.id.lly_pay);
        llyPayComplete = view.findViewById(R.id.lly_pay_complete);
        llPaying = view.findViewById(R.id.ll_paying);
        llCanPay = view.findViewById(R.id.ll_can_pay);
        llNoFace = view.findViewById(R.id.ll_no_face);
        llPayFail = view.findViewById(R.id.ll_pay_fail);
    }

    private void initAction() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each change of method first clears the failure and no-face panels and restores
                // the amount, so a retry after a failed face pay starts from a clean layout.
                llPayFail.setVisibility(View.GONE);
                llNoFace.setVisibility(View.GONE);
                llCanPay.setVisibility(View.VISIBLE);
                ivLogo.setVisibility(View.VISIBLE);
                tvName.setText(StringUtil.getString(R.string.pay_need_money));
                tvMoney.setText(StringUtil.getString(R.string.currency_char) + mMoney);
                // rbThree selects face pay. Every other id, including the hidden rbOne, falls
                // through to code mode.
                if (checkedId == R.id.rbthree) {
                    payMode = PAY_MODE_FACE;
                    ivMid.setVisibility(View.INVISIBLE);
                    ivBottom.setVisibility(View.VISIBLE);
                    tvFacePayTips.setVisibility(View.VISIBLE);
                    tvDescrib.setText(StringUtil.getString(R.string.pay_face_tips));
                    ivLogo.setImageResource(R.drawable.face_recognition);
                    btnOk.setVisibility(View.VISIBLE);
                    btnOk.setText(StringUtil.getString(R.string.pay_get_moeny));
                } else {
                    // 付款码：等扫码枪输入，不需要确认按钮
                    payMode = PAY_MODE_CODE;
                    ivMid.setVisibility(View.VISIBLE);
                    ivBottom.setVisibility(View.INVISIBLE);
                    tvFacePayTips.setVisibility(View.GONE);
                    tvDescrib.setText(StringUtil.getString(R.string.tips_pay_qrcode));
                    ivLogo.setImageResource(R.drawable.paycode);
                    btnOk.setVisibility(View.GONE);
                }
                // Sends state 0 so the customer display shows the amount and its method chooser,
                // then marks payMode there.
                updateTextDisplay(StringUtil.getString(R.string.pay_give_money) + StringUtil.getString(R.string.currency_char) + mMoney, 0);
            }
        });
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnForceCancel.setOnClickListener(this);
        btnComplete.setOnClickListener(this);
        // A scanner that acts as a keyboard delivers its code as key events to this dialog. They
        // are caught here rather than in a text field.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back and volume keys are passed on by returning false; every other key is
                // consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                        || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // getUnicodeChar gives 0 for keys without a character, and the scanner may end
                    // with Enter. The trim below removes such leading and trailing control
                    // characters, since it strips every char up to a space.
                    sb.append((char) event.getUnicodeChar());
                    // 扫码枪输入停止200ms后视为一次完整的扫码
                    final int len = sb.length();
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (len == sb.length()) {
                                String code = sb.toString().trim();
                                sb.setLength(0);
                                // The buffer is cleared even when face pay is selected, so
                                // keystrokes in face mode are thrown away instead of joining the
                                // next scan.
                                if (rbTwo.isChecked() && code.length() > 0) {
                                    payByCode(code);
                                }
                            }
                        }
                    }, 200);
                }
                return true;
            }
        });
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Missing arguments fall back to "0.00" and empty strings. These values are passed on as
        // they are, without checks.
        mMoney = bundle.getString("MONEY", "0.00");
        pmtTag = bundle.getString("PMT_TAG", "");
        String shoppingId = bundle.getString("SHOPPING_ID", "");
        String prepayId = bundle.getString("PREPAY_ID", "");
        String paidData = bundle.getString("PAID_DATA", "");
        tvMoneyComplete.setText(StringUtil.getString(R.string.currency_char) + mMoney);
        // GOODS is parsed as a MenuBean from JSON and handed to the presenter before init is
        // called.
        alipaySmilePresenter.setGoods(JSON.parseObject(bundle.getString("GOODS", ""), MenuBean.class));
        alipaySmilePresenter.init(mMoney, StringUtil.getString(R.string.menus_title), StringUtil.getString(R.string.menus_title2),
                shoppingId, prepayId, paidData);
        // textDisplay is set only when the host is MainActivity; otherwise updateTextDisplay
        // returns without doing anything.
        if (getActivity() instanceof MainActivity) {
            textDisplay = ((MainActivity) getActivity()).textDisplay;
        }
        // 只提供付款码和刷脸，默认付款码
        rbOne.setVisibility(View.GONE);
        ivTop.setVisibility(View.GONE);
        llyPay.setVisibility(View.VISIBLE);
        llPaying.setVisibility(View.GONE);
        llyPayComplete.setVisibility(View.GONE);
        // If this changes the checked button, the listener above lays out code mode and sends
        // state 0 to the customer display.
        rbTwo.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // After a failure, showFail relabels this same button as a retry, so the button both
        // starts and retries face pay.
        if (id == R.id.btn_ok) {
            startFacePay();
        } else if (id == R.id.btn_cancel || id == R.id.btn_force_cancel) {
            if (completeListener != null) {
                completeListener.onCancel();
            }
            dismiss();
        } else if (id == R.id.btn_complete) {
            // Passes the current payMode, 1 or 2, as the status.
            if (completeListener != null) {
                completeListener.onComplete(payMode);
            }
            dismiss();
        }
    }

    /**
     * 扫到的付款码交给调用方收款
     */
    private void payByCode(String code) {
        MyLog.iModule("PayDialog 扫码: " + code);
        // State 1 shows the scan as accepted before any charge is made. The charge itself is left
        // to onScanPay.
        updateTextDisplay(StringUtil.getString(R.string.scan_success) + "：" + StringUtil.getString(R.string.currency_char) + mMoney, 1);
        if (completeListener != null) {
            completeListener.onScanPay(code, pmtTag);
        }
        // Closes as soon as the code is handed over, so the dialog shows no result for code
        // payments.
        dismiss();
    }

    private void startFacePay() {
        // isPaying is cleared again only by showSuccess, showFail or dismiss, so taps during a
        // face pay are ignored.
        if (isPaying) {
            return;
        }
        isPaying = true;
        // On false, showFail resets isPaying and shows the retry button, and the panels stay as
        // they are.
        if (!alipaySmilePresenter.startFaceService(smileCallBack)) {
            // 支付宝配置还没拿到
            showFail(StringUtil.getString(R.string.get_alipay_config_fail));
            return;
        }
        // The method choice stays locked until showFail unlocks it; showSuccess leaves it locked.
        enableChoose(false);
        llyPay.setVisibility(View.GONE);
        llPaying.setVisibility(View.VISIBLE);
        // State 3 shows the bare amount with a progress bar on the customer display.
        updateTextDisplay(mMoney, 3);
    }

    private void showSuccess() {
        // The completed panel waits for the complete button, which reports onComplete and closes
        // the dialog.
        isPaying = false;
        enableChoose(false);
        llPaying.setVisibility(View.GONE);
        llyPay.setVisibility(View.GONE);
        llyPayComplete.setVisibility(View.VISIBLE);
        tvPaySuccess.setText(R.string.pay_pay_true);
        btnComplete.setVisibility(View.VISIBLE);
        updateTextDisplay(StringUtil.getString(R.string.pay_confirm_true) + StringUtil.getString(R.string.currency_char) + mMoney, 1);
    }

    private void showFail(String msg) {
        isPaying = false;
        // An empty or null message falls back to the generic pay-failure text.
        MyToast.makeText(TextUtils.isEmpty(msg) ? StringUtil.getString(R.string.pay_fail) : msg);
        enableChoose(true);
        llPaying.setVisibility(View.GONE);
        llyPayComplete.setVisibility(View.GONE);
        llyPay.setVisibility(View.VISIBLE);
        llPayFail.setVisibility(View.VISIBLE);
        tvPayFailMoney.setText(StringUtil.getString(R.string.pay_pay_moeny) + StringUtil.getString(R.string.currency_char) + mMoney);
        // Shown in both modes, so after a failure the next OK tap runs startFacePay again.
        btnOk.setVisibility(View.VISIBLE);
        btnOk.setText(StringUtil.getString(R.string.pay_repay));
        // State 4 shows the failure buttons on the customer display, again with only the amount as
        // text.
        updateTextDisplay(mMoney, 4);
    }

    private void enableChoose(boolean able) {
        // rbOne is not touched because initData hides it.
        rbTwo.setClickable(able);
        rbThree.setClickable(able);
    }

    /**
     * 顾客副屏：state 0 待支付，1 成功，3 支付中，4 失败
     */
    private void updateTextDisplay(String text, int state) {
        if (textDisplay == null) {
            return;
        }
        // The customer display is shown on first use, so its onSelect(true) runs then.
        if (!textDisplay.isShow) {
            textDisplay.show();
        }
        textDisplay.update(text, state);
        // Only state 0 re-marks the chosen method. The other states leave the last selection in
        // place.
        if (state == 0) {
            textDisplay.setSelect(payMode);
        }
    }

    /**
     * 刷脸付各步的结果可能来自其它线程，界面在主线程更新
     */
    private final AlipaySmilePresenter.AlipaySmileCallBack smileCallBack = new AlipaySmilePresenter.AlipaySmileCallBack() {
        @Override
        public void onGetMetaInfo(String metaInfo) {
            MyLog.iModule("PayDialog 获得metaInfo");
        }

        @Override
        public void onSuccess(final ScanPayEntity data) {
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The listener hears about the payment before the panel changes, so it sees
                    // the result while the dialog is still in its paying layout.
                    if (completeListener != null) {
                        completeListener.onSuccess(data);
                    }
                    showSuccess();
                }
            });
        }

        @Override
        public void onStartFaceService() {
            MyLog.iModule("PayDialog 开始刷脸");
        }

        @Override
        public void onFaceSuccess(String code, String msg) {
            MyLog.iModule("PayDialog 刷脸成功 " + code + " " + msg);
        }

        @Override
        public void onGetZimIdSuccess(String zimId) {
        }

        @Override
        public void onFail(String code, final String msg) {
            MyLog.iModule("PayDialog 刷脸失败 " + code + " " + msg);
            // The message is handed to the main thread together with the failure; showFail
            // replaces an empty message with the default text.
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    showFail(msg);
                }
            });
        }
    };

    @Override
    public void show(FragmentManager manager, String tag) {
        // 同一实例重复 show 时只加一次
        if (isShow) return;
        super.show(manager, tag);
        // Set only after super.show has run, so a second show call on the same instance before
        // dismiss returns early.
        isShow = true;
    }

    @Override
    public void dismiss() {
        // Resets both flags so the instance can be shown again. It also destroys the presenter,
        // which every close path goes through: cancel, complete and scan.
        super.dismiss();
        isShow = false;
        isPaying = false;
        alipaySmilePresenter.destory();
    }
}
