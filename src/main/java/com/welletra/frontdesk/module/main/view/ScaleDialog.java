/*
 * Shows live scale readings for one item in a dialog and returns the weighed net weight to a
 * listener when confirmed. setScaleObject supplies the ScaleManager used for zero and tare
 * commands, and setData sets the unit price and subscribes the dialog to EventBus. From then on
 * ScaleDataEvent updates the weight, tare, amount and indicator views, and ScaleStatusEvent
 * updates the alarm texts. The two handlers share netFlag, stableFlag and alarmFlag with the click
 * handlers. A small numeric keypad can replace the bottom button bar to enter a tare value by
 * hand.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.graphics.Color;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sunmi.scalelibrary.ScaleManager;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.event.ScaleDataEvent;
import com.welletra.frontdesk.module.event.ScaleStatusEvent;
import com.welletra.frontdesk.module.main.entity.ScaleDataEntity;
import com.welletra.frontdesk.module.main.entity.ScaleStatusEntity;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.NumericUtil;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：称重对话框
 */
public class ScaleDialog extends GeneralDialogViewModel<ScaleDialog> implements View.OnClickListener {

    /**
     * Receives the net weight text on confirm; it must be set before OK is pressed, because
     * onClick calls it without a null check.
     */
    private OnOkClickListener mListener;
    private View vw_is_stable, vw_net, vw_zero;//是否静置，与净重
    private TextView tv_is_light_weight, tv_overload, tv_clear_zero_err, tv_calibration_err,
            tv_net_weight, tv_net_weight_label, tv_tare_weight, tv_zero, tv_set_tare, tv_clear_tare, tv_digital_tare,
            tv_price, tv_price_label, tv_amount_label;
    private Button btn_cancel, btn_ok;
    /**
     * 价格
     */
    private double mPrice = 0;
    /**
     * 净重
     */
    private boolean netFlag = false, stableFlag = false,alarmFlag=false;
    private LinearLayout ll_bottom;
    private RelativeLayout ll_mini_kbv;
    private EditText et_input_num;
    /**
     * Set through setScaleObject; every zero and tare command goes through it, so it must be
     * supplied before those controls are used.
     */
    private ScaleManager scaleManager;
    /**
     * 总价格
     */
    private TextView tv_amount;

    public ScaleDialog(Context context) {
        super(context, "ScaleDialog", R.style.DialogStyle);
    }

    @Override
    public ScaleDialog builder() {
        // Both layouts must define every id looked up below, since each view is used without a
        // null check.
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_scale_mini, null);
        } else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_scale, null);
        }
        tv_is_light_weight = mContentView.findViewById(R.id.tv_is_light_weight);
        tv_overload = mContentView.findViewById(R.id.tv_overload);
        tv_clear_zero_err = mContentView.findViewById(R.id.tv_clear_zero_err);
        tv_calibration_err = mContentView.findViewById(R.id.tv_calibration_err);
        tv_net_weight = mContentView.findViewById(R.id.tv_net_weight);
        tv_net_weight_label = mContentView.findViewById(R.id.tv_net_weight_label);
        tv_tare_weight = mContentView.findViewById(R.id.tv_tare_weight);
        vw_is_stable = mContentView.findViewById(R.id.vw_is_stable);
        vw_net = mContentView.findViewById(R.id.vw_net);
        vw_zero = mContentView.findViewById(R.id.vw_zero);
        tv_zero = mContentView.findViewById(R.id.tv_zero);
        tv_set_tare = mContentView.findViewById(R.id.tv_set_tare);
        tv_clear_tare = mContentView.findViewById(R.id.tv_clear_tare);
        tv_digital_tare = mContentView.findViewById(R.id.tv_digital_tare);
        tv_price = mContentView.findViewById(R.id.tv_price);
        tv_amount = mContentView.findViewById(R.id.tv_amount);
        tv_price_label = mContentView.findViewById(R.id.tv_price_label);
        tv_amount_label = mContentView.findViewById(R.id.tv_amount_label);
        btn_cancel = mContentView.findViewById(R.id.btn_cancel);
        btn_ok = mContentView.findViewById(R.id.btn_ok);
        ll_bottom = mContentView.findViewById(R.id.ll_bottom);
        ll_mini_kbv = mContentView.findViewById(R.id.ll_mini_kbv);
        et_input_num = mContentView.findViewById(R.id.et_input_num);
        // Keeps the system keyboard hidden so input comes only from the MiniKeyboard below.
        et_input_num.setShowSoftInputOnFocus(false);

        tv_zero.setOnClickListener(this);
        tv_set_tare.setOnClickListener(this);
        tv_clear_tare.setOnClickListener(this);
        tv_digital_tare.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_ok.setOnClickListener(this);

        MiniKeyboard miniKeyboard = mContentView.findViewById(R.id.mini_kbv);
        /**
         * 数字去皮输入时，软键盘的点击事件
         */
        miniKeyboard.setOnClickListener(new MiniKeyboard.OnClickListener() {
            @Override
            public void onNum(String numb) {
                String editText = et_input_num.getText().toString();
                // The key is accepted only if the text with that key appended passes one of the
                // two NumericUtil checks; otherwise a toast is shown and the text is unchanged.
                if (!(NumericUtil.isDecimalHead(editText + numb)) && !NumericUtil.isNumeric(editText + numb)) {
                    MyToast.makeText(R.string.please_input_numeric);
                } else {
                    et_input_num.setText(editText + numb);
                    // Keys are always appended, so the cursor is moved back to the end after each
                    // change.
                    et_input_num.setSelection(et_input_num.getText().length());
                }
            }

            @Override
            public void onDelete() {
                String editText = et_input_num.getText().toString();
                if (TextUtils.isEmpty(editText) || editText.length() < 1) {
                } else {
                    // Removes the last character, for example "0.25" becomes "0.2"; an empty field
                    // is left as it is.
                    editText = editText.substring(0, editText.length() - 1);
                    et_input_num.setText(editText);
                    et_input_num.setSelection(et_input_num.getText().length());
                }
            }

            @Override
            public void onClear() {
                et_input_num.setText("");
            }

            @Override
            public void onCancel() {
                ll_bottom.setVisibility(View.VISIBLE);
                ll_mini_kbv.setVisibility(View.GONE);
            }

            @Override
            public void onOk() {
                // The keypad is closed and the button bar restored before validation, so an empty
                // or rejected entry still closes it.
                ll_bottom.setVisibility(View.VISIBLE);
                ll_mini_kbv.setVisibility(View.GONE);
                String editText = et_input_num.getText().toString().trim();
                if (editText.length() > 0) {
                    if (NumericUtil.isNumeric(editText)) {
                        try {
                            netFlag=true;
                            // The entry is in kg and the scale works in thousandths of kg,
                            // matching the /1000.0 used for display, so "0.25" becomes 250 and the
                            // value is rounded at the third decimal. netFlag is set before
                            // the call, so the net label appears on the next data event.
                            scaleManager.digitalTare((int) Math.round(Double.parseDouble(editText) * 1000));
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    } else {
                        MyToast.makeText(R.string.please_input_numeric);
                    }
                }

            }
        });

        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.TOP;
        initDialog(this, true, false, lp);
        return this;
    }

    @Override
    protected void initHeightAndWidth() {

    }

    @Override
    protected void setLayout() {

    }

    /**
     * df uses the default locale and is only used for display. weightFormat forces English symbols
     * so the weight and tare texts always use '.', which lets onClick read them back with
     * Double.parseDouble.
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    DecimalFormat weightFormat = new DecimalFormat("#0.000", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ScaleDataEvent event) {
        ScaleDataEntity data = event.getData();
        // Net and tare come in thousandths of a kilogram: net 1250 shows "1.250". With mPrice 12,
        // the amount is 1250 * 12 / 1000 = 15.0, shown as "15.00".
        tv_net_weight.setText(weightFormat.format(data.net / 1000.0));
        tv_tare_weight.setText(weightFormat.format(data.tare / 1000.0));
        tv_amount.setText(df.format((data.net * mPrice) / 1000.0));
        /**
         * 报警的时候，不执行这行代码
         */
        if (!(data.net==0) && !alarmFlag) {
            vw_zero.setBackgroundResource(R.drawable.shape_text_n);
        }else {
            vw_zero.setBackgroundResource(R.drawable.shape_text_f);
        }
        if (netFlag) {
            vw_net.setBackgroundResource(R.drawable.shape_text_f);
            tv_net_weight_label.setText(R.string.net_kg);
        } else {
            vw_net.setBackgroundResource(R.drawable.shape_text_n);
            tv_net_weight_label.setText(R.string.weight_kg);
        }
        // OK and set tare are enabled only while the reading is stable. In the unstable branch all
        // three indicators are set to shape_text_n, which overrides the zero and net choices made
        // above.
        if (data.isStable) {
            stableFlag = true;
            btn_ok.setEnabled(true);
            tv_set_tare.setEnabled(true);
            vw_is_stable.setBackgroundResource(R.drawable.shape_text_f);
        } else {
            stableFlag = false;
            btn_ok.setEnabled(false);
            tv_set_tare.setEnabled(false);
            vw_is_stable.setBackgroundResource(R.drawable.shape_text_n);
            vw_net.setBackgroundResource(R.drawable.shape_text_n);
            vw_zero.setBackgroundResource(R.drawable.shape_text_n);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ScaleStatusEvent event) {
        ScaleStatusEntity data = event.getData();
        // Light weight and overload each turn their text red and set all three indicators to
        // shape_text_f. The next data event redraws the indicators from its own values.
        if (data.isLightWeight) {
            alarmFlag=true;
            tv_is_light_weight.setTextColor(Color.RED);

            vw_is_stable.setBackgroundResource(R.drawable.shape_text_f);
            vw_net.setBackgroundResource(R.drawable.shape_text_f);
            vw_zero.setBackgroundResource(R.drawable.shape_text_f);
        } else {
            alarmFlag=false;
            tv_is_light_weight.setTextColor(mContext.getResources().getColor(R.color.main_3d3d3d));
        }
        // After this method alarmFlag is set when either light weight or overload is reported.
        if (data.overload) {
            alarmFlag=true;
            tv_overload.setTextColor(Color.RED);
            vw_is_stable.setBackgroundResource(R.drawable.shape_text_f);
            vw_net.setBackgroundResource(R.drawable.shape_text_f);
            vw_zero.setBackgroundResource(R.drawable.shape_text_f);
        } else {
            alarmFlag=data.isLightWeight;
            tv_overload.setTextColor(mContext.getResources().getColor(R.color.main_3d3d3d));
        }
        // The clear-zero and calibration errors only change their text colour and do not affect
        // alarmFlag.
        if (data.clearZeroErr) {
            tv_clear_zero_err.setTextColor(Color.RED);
        } else {
            tv_clear_zero_err.setTextColor(mContext.getResources().getColor(R.color.main_3d3d3d));
        }
        if (data.calibrationErr) {
            tv_calibration_err.setTextColor(Color.RED);
        } else {
            tv_calibration_err.setTextColor(mContext.getResources().getColor(R.color.main_3d3d3d));
        }
    }

    /**
     * Must be called before any zero or tare action, including the keypad's OK, since scaleManager
     * is used without a null check.
     */
    public ScaleDialog setScaleObject(ScaleManager scaleObject) {
        this.scaleManager = scaleObject;
        return this;
    }

    /**
     * Call after builder(), because it writes to views created there. unitPrice must parse as a
     * double, or a NumberFormatException is thrown. The EventBus registration starts the event
     * handlers. Call it only once per instance, because EventBus rejects a second registration of
     * the same subscriber.
     */
    public ScaleDialog setData(String unitPrice) {
        mPrice = Double.parseDouble(unitPrice);
        tv_price.setText(df.format(mPrice));
        // Labels show the price per kg and the total in the configured currency name.
        tv_price_label.setText(StringUtil.getString(R.string.price) + "(" + StringUtil.getString(R.string.currency_name) + "/" + "kg)");
        tv_amount_label.setText(StringUtil.getString(R.string.total) + "(" + StringUtil.getString(R.string.currency_name) + ")");
        EventBus.getDefault().register(this);
        return this;
    }


    public ScaleDialog setOnOkClickListener(OnOkClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok://确定
                // Passes the displayed net weight text, in kg with three decimals, and closes the
                // dialog. The button is only enabled while the reading is stable.
                mListener.onOk(tv_net_weight.getText().toString());
                dismiss();
                break;
            case R.id.btn_cancel://取消
                dismiss();
                break;
            case R.id.tv_zero://归零
                try {
                    scaleManager.zero();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_set_tare://设皮
                // Tare is sent only when the last reading was stable and the displayed net weight
                // is not zero. netFlag is set first so the next data event shows the net label.
                if (stableFlag && Double.parseDouble(tv_net_weight.getText().toString()) != 0.0) {
                    netFlag=true;
                    MyLog.iModule("去皮");
                    try {
                        scaleManager.tare();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_clear_tare://清除皮重
                // netFlag is cleared even when no command is sent. scaleManager.tare() is called
                // only if the displayed tare is not zero.
                netFlag=false;
                if (Double.parseDouble(tv_tare_weight.getText().toString()) != 0.0) {
                    MyLog.iModule("清皮");
                    try {
                        scaleManager.tare();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_digital_tare://数字去皮
                // Toggles between the keypad and the bottom bar; opening the keypad also clears
                // any earlier entry.
                if (ll_mini_kbv.getVisibility() == View.GONE) {
                    ll_bottom.setVisibility(View.GONE);
                    et_input_num.setText("");
                    ll_mini_kbv.setVisibility(View.VISIBLE);
                } else {
                    ll_bottom.setVisibility(View.VISIBLE);
                    ll_mini_kbv.setVisibility(View.GONE);
                }
                break;

        }
    }


    @Override
    public void show() {
        super.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = DimensUtil.getScreenWidth(mContext);
        // The width is 38% of the screen width, truncated; a 1920-pixel screen gives (int) 729.6 =
        // 729.
        lp.width = (int) (screenWidth * 0.38);
        lp.gravity = Gravity.TOP;
        dialogWindow.setAttributes(lp);
    }


    /**
     * Callback for the confirmed weight, given as the displayed kilogram text rather than a
     * number.
     */
    public interface OnOkClickListener {
        void onOk(String data);
    }
}
