/*
 * Shows a goods item so the cashier can pick a spec, tick remarks, type a price for ruling-price
 * goods and enter or weigh a quantity, then turns those choices into a TransListItem for the
 * caller. builder() inflates the mini or normal layout and wires the on-screen keypad, setData()
 * fills the views from a GoodsListEntity and may start one of four scale sources, and show() sizes
 * the window; setData() needs the views that builder() looks up, so builder() must run first. The
 * keypad's keys are routed by inputFocus to the price or the quantity field, and any change to the
 * quantity text, typed or weighed, recomputes the amount through showAmount(). OK on the button or
 * the keypad runs transferData(), which validates, fills the item, hands it to OnOkClickListener
 * and dismisses; dismiss() and cancelling both release the ScaleManager client and the AclasScale
 * reader.
 */
package com.welletra.frontdesk.module.main.view;

import aclasdriver.AclasScale;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.sunmi.scalelibrary.ScaleManager;
import com.sunmi.scalelibrary.ScaleResult;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.event.ScaleDataEvent;
import com.welletra.frontdesk.module.event.ScaleStatusEvent;
import com.welletra.frontdesk.module.main.adapter.FoodDetailRemarkGvAdapter;
import com.welletra.frontdesk.module.main.adapter.FoodDetailSpecGvAdapter;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.module.main.entity.RemarkDataEntity;
import com.welletra.frontdesk.module.main.entity.ScaleDataEntity;
import com.welletra.frontdesk.module.main.entity.ScaleStatusEntity;
import com.welletra.frontdesk.module.main.entity.ShopRemarkEntity;
import com.welletra.frontdesk.module.main.entity.SpecDataEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.module.scale.SerialPortScaleManager;
import com.welletra.frontdesk.module.scale.UsbScaleManager;
import com.welletra.frontdesk.utils.ArithUtils;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.NumericUtil;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.view.GeneralDialogViewModel;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The class is its own click listener for the OK, scale and edit-price views; the keypad, the
 * fields and the scale callbacks use their own anonymous listeners.
 */
public class FoodDetailDialog extends GeneralDialogViewModel<FoodDetailDialog> implements View.OnClickListener {
    private TextView tv_menu_name;
    private TextView tv_price;
    private GridView gv_spec;
    private Button btn_ok;

    private TextView tv_spec_title;
    private TextView tv_remark_title;
    private AutoLinearLayout ll_remark;
    private RelativeLayout ll_mini_kbv;

    private EditText et_input_num;
    private EditText et_price;

    private LinearLayout ll_input_num;
    private ImageView iv_edit;

    private TextView tv_amount;

    private GoodsListEntity mGoodsEntity;
    private FoodDetailSpecGvAdapter specGvAdapter;

    /**
     * Shop-wide remark titles parsed from the cache in setData; the list starts empty, so
     * getRemarkName falls back to the raw group key when nothing is cached.
     */
    private ArrayList<ShopRemarkEntity> mShopRemarkEntity = new ArrayList<>();

    /**
     * Origin value taken from setData and copied unchanged into the TransListItem.
     */
    private int intFrom;
    /**
     * Mode given to setData; 65537 (the two-argument default) is the only mode that builds remark
     * groups, and 65537 or 4099 turn on sold-out blocking for specs and use the goods-level
     * discount rate in transferData.
     */
    private int showMode;
    private OnOkClickListener mListener;

    /**
     * One remark adapter per remark group, added in the sorted order of the groups;
     * getRemarkNameList joins their selections in that order.
     */
    private List<FoodDetailRemarkGvAdapter> adapterList;

    /**
     * Holds an INPUT_FOCUS string that decides which field the keypad edits; it is first set in
     * setData, so the keypad relies on setData having run.
     */
    private String inputFocus;

    private Button btn_scale;
    /**
     * Starts true, so readings flow into the quantity field as soon as startScale connects a
     * scale; the scale button flips it, and the reading callbacks check it before writing to the
     * field.
     */
    private boolean isScaling = true;

    /**
     * ScaleManager client created by connectScaleService; dismiss and the cancel listener stop its
     * data, destroy it and set it back to null.
     */
    private ScaleManager scaleManager;
    /**
     * Set to true once the ScaleManager service connects; showScaleDialog needs both this flag and
     * a non-null scaleManager.
     */
    private boolean mScaleConnected = false;

    /**
     * The enum is only used through toString(), and inputFocus is compared against these strings
     * rather than the constants themselves.
     */
    public enum INPUT_FOCUS {
        ET_PRICE("ET_PRICE"),
        ET_QUANTITY("ET_QUANTITY");

        private String name;

        INPUT_FOCUS(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }

    }

    /**
     * Receives the finished line item from transferData; it is called without a null check, so a
     * listener must be set before OK can be pressed.
     */
    public interface OnOkClickListener {
        void onOk(TransListItem entity);
    }

    public FoodDetailDialog(Context context) {
        super(context, "FoodDetailDialog", R.style.DialogStyle);
    }

    @Override
    public FoodDetailDialog builder() {
        // The mini layout is chosen for small screens; both layouts must contain every view ID
        // looked up below, since each view is used without a null check.
        if (MainScreenManager.getInstance().isMinScreen()) { // min
            // 获取Dialog布局
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_food_detail_mini, null);
        } else { // 正常
            // 获取Dialog布局
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_food_detail, null);
        }

        tv_menu_name = (TextView) mContentView.findViewById(R.id.tv_menu_name);
        tv_price = (TextView) mContentView.findViewById(R.id.tv_price);
        tv_spec_title = (TextView) mContentView.findViewById(R.id.tv_spec_title);
        gv_spec = (GridView) mContentView.findViewById(R.id.gv_spec);
        ll_remark = (AutoLinearLayout) mContentView.findViewById(R.id.ll_remark);
        ll_mini_kbv = mContentView.findViewById(R.id.ll_mini_kbv);

        btn_ok = (Button) mContentView.findViewById(R.id.btn_ok);
        btn_scale = (Button) mContentView.findViewById(R.id.btn_scale);
        et_input_num = (EditText) mContentView.findViewById(R.id.et_input_num);
        ll_input_num = (LinearLayout) mContentView.findViewById(R.id.ll_input_num);
        et_price = (EditText) mContentView.findViewById(R.id.et_price);
        iv_edit = (ImageView) mContentView.findViewById(R.id.iv_edit);
        tv_amount = mContentView.findViewById(R.id.tv_amount);

        //禁用系统输入键盘
        et_input_num.setShowSoftInputOnFocus(false);
        et_price.setShowSoftInputOnFocus(false);
        // Gaining focus on the quantity field first commits a valid pending price, the same way
        // the keypad's OK does, then points the keypad at quantity and swaps the OK button for the
        // keypad; an empty or non-numeric price leaves the price field open.
        et_input_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 原来是输入价格，点击输入数量
                    if (et_price.getVisibility() == View.VISIBLE) {
                        String temp = et_price.getText().toString().trim();
                        if (!"".equals(temp) && NumericUtil.isNumeric(temp)) {
                            // 保存输入的价格为当前商品的价格
                            mGoodsEntity.originalPrice = df.format(Double.parseDouble(temp));
                            // The committed price becomes both original and discounted price with
                            // a zero discount rate; e.g. typing "8.5" stores "8.50" through df.
                            mGoodsEntity.discountedPrice = mGoodsEntity.originalPrice;
                            mGoodsEntity.discountRate = "0";

                            hideInputPrice();
                        }
                    }

                    inputFocus = INPUT_FOCUS.ET_QUANTITY.toString();
                    btn_ok.setVisibility(View.GONE);
                    ll_mini_kbv.setVisibility(View.VISIBLE);
                }
            }
        });
        // Gaining focus points the keypad at the price field; losing focus validates it, showing a
        // toast and keeping the price field visible when it is empty or non-numeric, otherwise
        // committing it like the quantity listener does.
        et_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputFocus = INPUT_FOCUS.ET_PRICE.toString();
                    btn_ok.setVisibility(View.GONE);
                    ll_mini_kbv.setVisibility(View.VISIBLE);
                } else {
                    // 失去焦点时

                    String temp = et_price.getText().toString().trim();
                    if ("".equals(temp) || !NumericUtil.isNumeric(temp)) {
                        MyToast.makeText(R.string.please_input_numeric);
                    } else {
                        // 保存输入的价格为当前商品的价格
                        mGoodsEntity.originalPrice = df.format(Double.parseDouble(temp));
                        mGoodsEntity.discountedPrice = mGoodsEntity.originalPrice;
                        mGoodsEntity.discountRate = "0";

                        hideInputPrice();
                    }
                }
            }
        });
        // The focus listener fires only when focus changes, so repeated taps on an already focused
        // quantity field are handled here by toggling between the keypad and the OK button.
        et_input_num.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (ll_mini_kbv.getVisibility() == View.GONE) {
                    btn_ok.setVisibility(View.GONE);
                    ll_mini_kbv.setVisibility(View.VISIBLE);

                } else {
                    btn_ok.setVisibility(View.VISIBLE);
                    ll_mini_kbv.setVisibility(View.GONE);
                }
            }
        });
        // Any edit of the quantity text, whether typed on the keypad, written by a scale callback
        // or returned from ScaleDialog, passes through afterTextChanged and refreshes the amount.
        et_input_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 显示金额
                showAmount();

            }
        });

        btn_ok.setOnClickListener(this);
        btn_scale.setOnClickListener(this);
        iv_edit.setOnClickListener(this);

        ((MiniKeyboard) mContentView.findViewById(R.id.mini_kbv)).setOnClickListener(new MiniKeyboard.OnClickListener() {
            // Inserts the pressed key into whichever field inputFocus names, keeping the cursor
            // just after the inserted text.
            @Override
            public void onNum(String target) {
                if (inputFocus.equals(INPUT_FOCUS.ET_QUANTITY.toString())) {  //点击的是输入数量输入框
                    // The key is accepted only when the current text with the key appended at the
                    // end is a decimal prefix or a number according to NumericUtil; otherwise a
                    // toast is shown and nothing changes.
                    String text = et_input_num.getText().toString();

                    // 添加的不是数字
                    if (!NumericUtil.isDecimalHead(text + target) && !NumericUtil.isNumeric(text + target))
                    {
                        MyToast.makeText(R.string.please_input_numeric);
                        return;
                    }

                    // getSelectionEnd() is -1 when the field has no cursor; a positive value
                    // inserts at the cursor, 0 prepends, and -1 replaces the whole text with the
                    // key. Example: text "12", cursor 1, key "5" gives "152" with the cursor at 2.
                    int start = et_input_num.getSelectionEnd();

                    if (start > 0) {
                        text = text.substring(0, start) + target + text.substring(start);
                    } else {
                        if (start == 0) {
                            text = target + text;
                        } else {
                            text = target;
                        }
                    }

                    et_input_num.setText(text);
                    et_input_num.setSelection(start + target.length());
                } else if (inputFocus.equals(INPUT_FOCUS.ET_PRICE.toString())) { //点击的是输入价格输入框
                    String text = et_price.getText().toString();

                    // 添加的不是数字
                    if (!NumericUtil.isDecimalHead(text + target) && !NumericUtil.isNumeric(text + target))
                    {
                        MyToast.makeText(R.string.please_input_numeric);
                        return;
                    }

                    // Same insertion rules as the quantity branch, applied to the price field.
                    int start = et_price.getSelectionEnd();

                    if (start > 0) {
                        text = text.substring(0, start) + target + text.substring(start);
                    } else {
                        if (start == 0) {
                            text = target + text;
                        } else {
                            text = target;
                        }
                    }

                    et_price.setText(text);
                    et_price.setSelection(start + target.length());
                }
            }

            @Override
            public void onDelete() {
                // Removes the character before the cursor; when the cursor is at the start or
                // missing, the last character is removed instead, e.g. "125" with the cursor at 0
                // becomes "12".
                if (inputFocus.equals(INPUT_FOCUS.ET_QUANTITY.toString())) {  //点击的是输入数量输入框
                    String text = et_input_num.getText().toString();
                    if (!TextUtils.isEmpty(text) && !text.isEmpty()) {
                        int index = et_input_num.getSelectionEnd();
                        if (index <= 0) index = text.length();
                        index--;
                        text = text.substring(0, index) + text.substring(index + 1);
                        et_input_num.setText(text);
                        et_input_num.setSelection(index);
                    }
                } else if (inputFocus.equals(INPUT_FOCUS.ET_PRICE.toString())) { //点击的是输入价格输入框
                    String text = et_price.getText().toString();
                    if (!TextUtils.isEmpty(text) && !text.isEmpty()) {
                        // Unlike the quantity branch, a cursor at the start of the price deletes
                        // nothing; only a missing cursor (negative index) removes the last
                        // character.
                        int index = et_price.getSelectionEnd();
                        if (index == 0) return;
                        if (index < 0) index = text.length();
                        index--;
                        text = text.substring(0, index) + text.substring(index + 1);
                        et_price.setText(text);
                        et_price.setSelection(index);
                    }
                }
            }

            @Override
            public void onClear() {
                // Clears only the focused field; clearing the quantity also resets the amount
                // through the text watcher.
                if (inputFocus.equals(INPUT_FOCUS.ET_QUANTITY.toString())) {  //点击的是输入数量输入框
                    et_input_num.setText("");
                } else if (inputFocus.equals(INPUT_FOCUS.ET_PRICE.toString())) { //点击的是输入价格输入框
                    et_price.setText("");
                }
            }

            @Override
            public void onCancel() {
                // Only the quantity keypad can be closed with cancel; while a price is being
                // entered the keypad stays until a valid price is committed.
                if (inputFocus.equals(INPUT_FOCUS.ET_QUANTITY.toString())) {  //点击的是输入数量输入框
                    btn_ok.setVisibility(View.VISIBLE);
                    ll_mini_kbv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onOk() {
                // For the price field, OK commits a valid price exactly as the focus listeners do
                // and switches back to quantity mode through hideInputPrice.
                if (inputFocus.equals(INPUT_FOCUS.ET_PRICE.toString())) { //点击的是输入价格输入框
                    String temp = et_price.getText().toString().trim();
                    if ("".equals(temp) || !NumericUtil.isNumeric(temp)) {
                        MyToast.makeText(R.string.please_input_numeric);
                    } else {
                        // 保存输入的价格为当前商品的价格
                        mGoodsEntity.originalPrice = df.format(Double.parseDouble(temp));
                        mGoodsEntity.discountedPrice = mGoodsEntity.originalPrice;
                        mGoodsEntity.discountRate = "0";

                        hideInputPrice();
                    }
                } else { //点击的是输入数量输入框
                    // An empty or non-numeric quantity just hides the keypad and brings back the
                    // OK button without submitting; a numeric one submits at once through
                    // transferData.
                    String text = et_input_num.getText().toString().trim();
                    if ("".equals(text) || !NumericUtil.isNumeric(text)) {
                        btn_ok.setVisibility(View.VISIBLE);
                        ll_mini_kbv.setVisibility(View.GONE);
                    } else {
                        transferData();
                    }
                }
            }
        });

        // Cancelling (back key or outside touch) stops Sunmi data collection, releases the
        // service and closes the Aclas reader, the same as dismiss().
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (scaleManager != null) {
                    try {
                        scaleManager.cancelGetData();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    scaleManager.onDestroy();
                    scaleManager = null;
                }
                closeAclasScale();
            }
        });

        //设置dialog相关属性
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // initDialog applies the centred layout params through the base class; show() later sets
        // the width.
        initDialog(this, true, true, lp);
        return this;
    }

    /**
     * Opens ScaleDialog only after the ScaleManager service has connected, passing the client and
     * the current goods discounted price; before that the button does nothing.
     */
    private void showScaleDialog() {
        if (scaleManager != null && mScaleConnected) {
            new ScaleDialog(mContext)
                    .builder()
                    .setScaleObject(scaleManager)
                    .setData(mGoodsEntity.discountedPrice)
                    .setOnOkClickListener(new ScaleDialog.OnOkClickListener() {
                        @Override
                        public void onOk(String info) {
                            // The weight returned by ScaleDialog goes into the quantity field,
                            // which recomputes the amount through the text watcher.
                            et_input_num.setText(info);
                        }
                    }).show();
        }
    }



    /**
     * Two decimals with English symbols, so the separator is always '.', and the output parses
     * back with Double.parseDouble on any device locale; e.g. 5.0 formats as "5.00".
     */
    DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    /**
     * Three-decimal format used for scale weights shown in the quantity field.
     */
    DecimalFormat hf = new DecimalFormat("#0.000", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    /**
     * Scale callbacks post their view updates through this main-looper handler so the fields are
     * only touched on the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());



    //ACLAS
    private AclasScale scale = null;
    /**
     * The listener must be assigned before openAclasScale, because the AclasScale constructor
     * receives it.
     */
    private void startAclasScale() {
        MyLog.iModule("startAclasScale");
        listener =  new AclasScale.AclasScaleListener() {
            // Errors are only logged; codes -1 to -4 get an extra labelled log line and nothing is
            // shown to the user.
            public void OnError(int iErrorCode)
            {
                MyLog.iModule("OnError!!!!" + iErrorCode);
                if(iErrorCode == -1)
                {
                    MyLog.iModule("AclasScale$AclasScaleListener onError CODENEEDUPDATE---------");
                }
                else if(iErrorCode == -2)
                {
                    MyLog.iModule("AclasScale$AclasScaleListener onError NODATARECEIVE---------");
                }
                else if(iErrorCode == -3)
                {
                    MyLog.iModule("AclasScale$AclasScaleListener onError STREAMERROR---------");
                }
                else if(iErrorCode == -4)
                {
                    MyLog.iModule("AclasScale$AclasScaleListener onError DISCONNECT---------");
                }
            }

            public void OnDataReceive(final AclasScale.St_Data stData)
            {
                // Only readings with a non-zero status update the field while isScaling is on; the
                // float weight is formatted as received, without division, e.g. 0.25f becomes
                // "0.250", and zero or negative weights are drawn in bg_color instead of black.
                if (isScaling && stData.m_iStatus != 0 ) {
                    // main thread UI
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            String info = hf.format(stData.m_fWeight);
                            et_input_num.setText(info);
                            showAmount();
                            if (stData.m_fWeight > 0) {
                                et_input_num.setTextColor(MyApplication.getInstants().getResources().getColor(R.color.black));
                            } else {
                                et_input_num.setTextColor(MyApplication.getInstants().getResources().getColor(R.color.bg_color));
                            }

                        }
                    });
                }
            }

            // Tare readings are logged and otherwise ignored.
            public void OnReadTare(float fWeight, boolean bStable)
            {
                MyLog.iModule("data len OnReadTare:" + bStable + " "+fWeight);
            }
        };

        openAclasScale();
    }

    /**
     * Does nothing when no reader is open, which lets dismiss, the cancel listener and
     * openAclasScale all call it.
     */
    private void closeAclasScale()
    {
        if(scale != null)
        {
            scale.StopRead();
            scale.close();
            scale = null;
        }
    }

    AclasScale.AclasScaleListener listener = null;
    /**
     * Opens the serial device named in the cache and starts reading; any exception during
     * construction or open leaves scale null and shows a toast.
     */
    private void openAclasScale()
    {
        try
        {
            // Closing first makes sure a reopen never leaves an earlier reader running.
            closeAclasScale();

            // The port name comes from the "scale_port_name" cache entry, defaulting to ttyS4, so
            // the device path becomes "/dev/ttyS4".
            String sPath = "/dev/" + CacheUtils.getStringData("scale_port_name", "ttyS4");

            MyLog.iModule("scale new aclas scale:" + sPath);
            File f = new File(sPath);
            scale = new AclasScale(f, 0, listener);

            // Turns on the driver's own logging.
            scale.bLogFlag = true;// show ACLS log
            scale.open();

        }catch(SecurityException e)
        {
            // Both catch blocks reset scale to null, so StartRead below runs only after a
            // successful open.
            scale = null;
            MyToast.makeText("OpenScale exception");
            e.printStackTrace();
        }
        catch(Exception e)
        {
            scale = null;
            MyToast.makeText("OpenScale exception");
            e.printStackTrace();
        }

        // With a null reader a toast is shown and no readings will arrive.
        if(scale != null)
        {
            scale.StartRead();
        }
        else
        {
            MyToast.makeText("scale null!!!!!!!!!!!!!!!!!!!");
        }

    }


    /**
     * 连接电子秤服务，sunmi
     */
    private void connectScaleService() {
        // Reading starts only from the connection callback, because getData needs a bound service.
        scaleManager = ScaleManager.getInstance(mContext);
        scaleManager.connectService(new ScaleManager.ScaleServiceConnection() {
            @Override
            public void onServiceConnected() {
                MyLog.iModule("电子秤连接成功");
                // Marks the service usable so the scale button can open ScaleDialog.
                mScaleConnected = true;
                getScaleData();
            }

            @Override
            public void onServiceDisconnect() {
                MyLog.iModule("电子秤连接失败");
            }
        });
    }

    /**
     * 从电子秤服务获取数据并发送事件
     */
    private void getScaleData() {
        try {
            // getResult delivers live readings and getStatus the scale's error flags, each through
            // its own callback.
            scaleManager.getData(new ScaleResult() {
                @Override
                public void getResult(int net, int tare, boolean stable) {//获取实时数据

                    // Only stable readings update the field while isScaling is on; net is divided
                    // by 1000 before formatting, e.g. 1250 gives "1.250", and zero or negative
                    // values turn the text bg_color.
                    if (isScaling && stable) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                String info = hf.format(net/1000.0);
                                et_input_num.setText(info);
                                showAmount();
                                if (net > 0) {
                                    et_input_num.setTextColor(MyApplication.getInstants().getResources().getColor(R.color.black));
                                } else {
                                    et_input_num.setTextColor(MyApplication.getInstants().getResources().getColor(R.color.bg_color));
                                }

                            }
                        });
                    }

                    // Every reading, stable or not and whatever isScaling is, is also published on
                    // EventBus, so subscribers receive the full stream.
                    ScaleDataEntity entity =
                            new ScaleDataEntity.Builder().net(net).tare(tare).isStable(stable).build();

                    EventBus.getDefault().post(new ScaleDataEvent(entity));

                }

                @Override
                public void getStatus(boolean overweight, boolean negativeOverload, boolean tareErr, boolean zeroErr) {//获取状态信息
                    // The four flags are passed by position: overweight to isLightWeight,
                    // negativeOverload to overload, tareErr to clearZeroErr and zeroErr to
                    // calibrationErr.
                    ScaleStatusEntity entity = new ScaleStatusEntity.Builder().isLightWeight(overweight)
                            .overload(negativeOverload).clearZeroErr(tareErr).calibrationErr(zeroErr).build();
                    EventBus.getDefault().post(new ScaleStatusEvent(entity));
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The two-argument form uses show mode 65537, which enables remark groups and sold-out
     * blocking.
     */
    public FoodDetailDialog setData(GoodsListEntity entity, int intFrom) {
        setData(entity, intFrom, 65537);
        return this;
    }

    /**
     * Fills the dialog from the goods entity: caches the remark titles, shows or hides quantity
     * input and starts the scale, picks fixed or typed price, builds the spec grid with a
     * stock-aware default, and, in mode 65537, builds one remark grid per group.
     */
    public FoodDetailDialog setData(GoodsListEntity entity, int intFrom, int showModeParam) {
        mGoodsEntity = entity;
        this.intFrom = intFrom;
        showMode = showModeParam;

        // 更新备注列表数据
        String shopRemarkList = CacheUtils.getStringData("shop_remark_list", "");
        // An empty cache entry leaves the previous remark list in place, which starts as an empty
        // list.
        if (!TextUtils.isEmpty(shopRemarkList)) {
            mShopRemarkEntity = (ArrayList<ShopRemarkEntity>) GsonManager.getInstance()
                    .fromJson(shopRemarkList, new TypeToken<List<ShopRemarkEntity>>() {}.getType());
        }

        if (mGoodsEntity != null) {
            // inputFlag "1" marks goods sold by entered or weighed quantity; only these show the
            // quantity row and try to start a scale.
            if ("1".equals(entity.inputFlag)) {  // 输入数量
                ll_input_num.setVisibility(View.VISIBLE);

                startScale();
            } else {  // 不输入数量
                ll_input_num.setVisibility(View.GONE);
            }

            tv_menu_name.setText(entity.goodsName);

            // isRulingPrice "1" opens the price keypad straight away, so the price must be typed
            // before anything else; other goods show their discounted price.
            if ("1".equals(entity.isRulingPrice)) { // 输入价格
                inputFocus = INPUT_FOCUS.ET_PRICE.toString();
                showInputPrice();
            } else { // 直接显示价格
                inputFocus = INPUT_FOCUS.ET_QUANTITY.toString();
                tv_price.setText(StringUtil.getString(R.string.currency_char) + entity.discountedPrice);
                showAmount();
            }

            // An empty spec list only hides the title; the spec adapter is still created because
            // transferData and showAmount read from it.
            if (CollectionUtil.isEmpty(entity.spec)) {
                tv_spec_title.setVisibility(View.GONE);
            }

            specGvAdapter = new FoodDetailSpecGvAdapter(mContext, entity.spec, gv_spec);
            gv_spec.setAdapter(specGvAdapter);

            String isZeroStockSale = CacheUtils.getStringData("is_zero_stock_sale", "0");
            // 首个规格无库存时默认选中第二个规格
            if (!"1".equals(isZeroStockSale) && entity.spec.size()>1 && Double.parseDouble(entity.spec.get(0).stock) <= 0) { // 不能零库存销售
                // When zero-stock sales are off and there is more than one spec, a first spec with
                // stock at or below zero makes the second spec the default, and its price is
                // shown; e.g. stocks "0" and "5" select index 1. The second spec's stock is not
                // checked.
                specGvAdapter.setChooseIndex(1);

                // 显示价格
                tv_price.setText(StringUtil.getString(R.string.currency_char) + entity.spec.get(1).discountedPrice);
                showAmount();
            }
            gv_spec.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A spec with stock at or below zero is refused with a sold-out toast only
                    // when zero-stock sales are off and the mode is 65537 or 4099; in other modes
                    // it can still be chosen.
                    double stock = Double.parseDouble(mGoodsEntity.spec.get(position).stock);
                    if (!"1".equals(isZeroStockSale) && stock <= 0) { // 不能零库存销售
                        if (showModeParam == 65537 || showModeParam == 4099) {
                            MyToast.makeText(R.string.this_item_is_sold_out_r);
                            return;
                        }
                    }
                    // The chosen spec's discounted price replaces the shown price and feeds the
                    // amount.
                    specGvAdapter.setChooseIndex(position);

                    // 显示价格
                    tv_price.setText(StringUtil.getString(R.string.currency_char) + ((SpecDataEntity) specGvAdapter.getData().get(position)).discountedPrice);

                    showAmount();
                }
            });


            // Remark grids are built only in mode 65537; in other modes adapterList is not created
            // here.
            if (showMode == 65537) {
                // 菜品备注列表
                List<RemarkDataEntity> grudDatas = entity.remark;

                // parentUniqid相同的remark分组
                Map<String, List<RemarkDataEntity>> map = new HashMap<>();
                // Groups remarks by parentUniqid, keeping their original order inside each group;
                // e.g. remarks r1(A), r2(B), r3(A) give A=[r1, r3] and B=[r2].
                for (int i=0; i<grudDatas.size(); i++) {
                    String key = grudDatas.get(i).parentUniqid;

                    if (!map.isEmpty()) {
                        boolean flag = true;
                        for (Map.Entry<String, List<RemarkDataEntity>> entry : map.entrySet()) {
                            System.out.print(entry.getKey()+", ");
                            if (entry.getKey().equals(key)) {
                                List<RemarkDataEntity> list = entry.getValue();
                                list.add(grudDatas.get(i));
                                map.put(key, list);
                                flag = false;
                                break;
                            }
                        }
                        if (flag) {
                            List<RemarkDataEntity> list = new ArrayList<>();
                            list.add(grudDatas.get(i));
                            map.put(key, list);
                        }
                    } else {
                        List<RemarkDataEntity> list = new ArrayList<>();
                        list.add(grudDatas.get(i));
                        map.put(key, list);
                    }

                }

                adapterList = new ArrayList<>();

                // Groups are sorted by key with String.compareTo, so the order is lexicographic:
                // "10" comes before "9".
                List<Map.Entry<String, List<RemarkDataEntity>>> entryList = new ArrayList<>(map.entrySet());
                //升序排序
                Collections.sort(entryList, new Comparator<Map.Entry<String, List<RemarkDataEntity>>>() {
                    @Override
                    public int compare(Map.Entry<String, List<RemarkDataEntity>> o1,
                                       Map.Entry<String, List<RemarkDataEntity>> o2) {
                        return o1.getKey().compareTo(o2.getKey());
                    }
                });

                // Each group gets a title TextView followed by a three-column GridView in
                // ll_remark; mini screens use 14dp side margins, 8dp spacing and 12sp text, others
                // 20dp, 12dp and 16sp. The vertical margins of 7 and 10 are passed as raw pixels.
                boolean isMin = MainScreenManager.getInstance().isMinScreen();
                for (Map.Entry<String, List<RemarkDataEntity>> entry: entryList) {
                    String key = entry.getKey();
                    List<RemarkDataEntity> sonList = entry.getValue();
                    //动态创建栏目名（parentUniqid所对应的名字）
                    TextView tv = new TextView(mContext);
                    AutoLinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.WRAP_CONTENT, AutoLinearLayout.LayoutParams.WRAP_CONTENT);
                    if (isMin) {
                        params.setMargins(DimensUtil.dip2px(mContext, 14), 0, DimensUtil.dip2px(mContext, 14), 0);
                        tv.setLayoutParams(params);
                        tv.setTextSize(12);
                    } else {
                        params.setMargins(DimensUtil.dip2px(mContext, 20), 0, DimensUtil.dip2px(mContext, 20), 0);
                        tv.setLayoutParams(params);
                        tv.setTextSize(16);
                    }
                    // Titles come from the cached shop remarks, falling back to the group key.
                    tv.setText(getRemarkName(key));
                    ll_remark.addView(tv);
                    //创建栏目名下方每个子栏目的gridview
                    GridView gridView = new GridView(mContext);
                    AutoLinearLayout.LayoutParams mParams = new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.MATCH_PARENT, AutoLinearLayout.LayoutParams.WRAP_CONTENT);
                    if (isMin) {
                        mParams.setMargins(DimensUtil.dip2px(mContext, 14), 7, DimensUtil.dip2px(mContext, 14), 7);
                        gridView.setLayoutParams(mParams);
                        // 3列
                        gridView.setNumColumns(3);
                        gridView.setHorizontalSpacing(DimensUtil.dip2px(mContext, 8));
                        gridView.setVerticalSpacing(DimensUtil.dip2px(mContext, 8));
                    } else {
                        mParams.setMargins(DimensUtil.dip2px(mContext, 20), 10, DimensUtil.dip2px(mContext, 20), 10);
                        gridView.setLayoutParams(mParams);
                        // 3列
                        gridView.setNumColumns(3);
                        gridView.setHorizontalSpacing(DimensUtil.dip2px(mContext, 12));
                        gridView.setVerticalSpacing(DimensUtil.dip2px(mContext, 12));
                    }

                    ll_remark.addView(gridView);

                    // Each adapter gets its group's remarks and the shop remark list; taps are
                    // forwarded to setClickIndex, and the adapter keeps the selection that
                    // getRemarkNameList later reads.
                    final FoodDetailRemarkGvAdapter remarkGvAdapter = new FoodDetailRemarkGvAdapter(mContext, sonList, gridView, mShopRemarkEntity);
                    gridView.setAdapter(remarkGvAdapter);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            remarkGvAdapter.setClickIndex(position);
                        }
                    });
                    adapterList.add(remarkGvAdapter);

                }
            }

        }

        return this;
    }

    /**
     * Returns this so it can be chained after setData.
     */
    public FoodDetailDialog setOnOkClickListener(OnOkClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    protected void setLayout() {

    }

    @Override
    protected void initHeightAndWidth() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Submits directly; transferData does its own quantity check.
            case R.id.btn_ok:
                transferData();
                break;

            case R.id.iv_edit:

                // Clearing quantity focus first makes the next tap on the quantity field a real
                // focus change, so its focus listener runs and commits the typed price.
                et_input_num.clearFocus();

                showInputPrice();
                break;

            case R.id.btn_scale:
                // Vendor index 1 uses ScaleDialog; any other vendor toggles live weighing in this
                // dialog.
                int scaleVendorIndex = CacheUtils.getIntegerData("scale_vendor_index", 0);
                if (scaleVendorIndex == 1) { // sunmi mini
                    showScaleDialog();
                } else {
                    // When weighing is turned off the scale managers are not stopped, but their
                    // callbacks see isScaling false and stop writing to the field.
                    isScaling = !isScaling;
                    if (isScaling) {
                        btn_scale.setBackgroundResource(R.drawable.bg_shape_choose_guige);

                        String isEnable = CacheUtils.getStringData("enable_scale", "0");

                        // Turning weighing back on restarts the scale only for vendor 0 with the
                        // scale enabled, using USB or the serial port per the cached method
                        // (default "COM"); the AclasScale reader is not restarted here.
                        if ("1".equals(isEnable) && scaleVendorIndex == 0) { // 开启电子称获取数据
                            String connectMethod = CacheUtils.getStringData("scale_conn_method", "COM");
                            if ("USB".equals(connectMethod)) {
                                UsbScaleManager.getInstance().startScale();
                            } else {
                                SerialPortScaleManager.getInstance().startScale();
                            }
                        }
                    } else {
                        btn_scale.setBackgroundResource(R.drawable.bg_shape_choose_guige_unselect);
                    }
                }
                break;
        }
    }

    /**
     * Builds the line item from the chosen spec, the remarks, the prices and the quantity,
     * validates the quantity for weighed goods, then hands the item to the listener and dismisses.
     */
    private void transferData() {
        // Quantity used for goods without quantity input.
        String temp = "1";

        String spec_uniqid = specGvAdapter.getSpecUniqid();
        String spec_title = specGvAdapter.getSpecTitle();
        // Holds the joined remark names from the grids; it goes into remarkList.
        String goods_remark_uniqid_list = getRemarkNameList();

        String originalPrice = "";
        String discountedPrice = "";
        String memberPrice = "";

        String discountRate = "0";

        String bagcost = "";
        String stock = "";
        // Ruling-price goods take the committed typed price for original, discounted and member
        // price.
        if ("1".equals(mGoodsEntity.isRulingPrice)) {
            originalPrice = mGoodsEntity.originalPrice;
            discountedPrice = mGoodsEntity.discountedPrice;
            memberPrice = mGoodsEntity.discountedPrice;
        } else {
            // Other goods take the selected spec's prices; an empty discounted price falls back to
            // the goods discounted price in modes 65537 and 4099 and to the goods cost price
            // otherwise, and empty original or member prices fall back to the goods values.
            discountedPrice = specGvAdapter.getDiscountedPrice();
            originalPrice = specGvAdapter.getOriginalPrice();
            memberPrice = specGvAdapter.getMemberPrice();

            if (showMode == 65537 || showMode == 4099) {
                discountRate = mGoodsEntity.discountRate;
                if (TextUtils.isEmpty(discountedPrice)) {
                    discountedPrice = mGoodsEntity.discountedPrice;
                }
            } else {
                if (TextUtils.isEmpty(discountedPrice)) {
                    discountedPrice = mGoodsEntity.costPrice;
                }
            }

            if (TextUtils.isEmpty(originalPrice)) {
                originalPrice = mGoodsEntity.originalPrice;
            }

            if (TextUtils.isEmpty(memberPrice)) {
                memberPrice = mGoodsEntity.memberPrice;
            }

        }

        // Bag cost and stock come from the chosen spec; empty values fall back to the goods values
        // in the builder.
        bagcost = specGvAdapter.getBagcost();
        stock = specGvAdapter.getStock();

        // A weighed or typed quantity must be present and above zero, otherwise a toast is shown
        // and nothing is submitted.
        if ("1".equals(mGoodsEntity.inputFlag)) { // 如果输入数量，获取输入数量，并校验输入数值
            if (TextUtils.isEmpty(et_input_num.getText().toString().trim()) || Double.parseDouble(et_input_num.getText().toString().trim()) <= 0) {
                MyToast.makeText(StringUtil.getString(R.string.input_quantity));
                return;
            }
        }

        // 计算amount
        String amount = discountedPrice;
        // For quantity goods the amount is quantity times discounted price, e.g. "0.400" times
        // "12.50" gives 5.0, formatted as "5.00"; for others the amount equals the unit price.
        if ("1".equals(mGoodsEntity.inputFlag)) {
            double value = ArithUtils.mul(Double.parseDouble(et_input_num.getText().toString()), Double.parseDouble(discountedPrice));
            amount = df.format(value);
        }

        // payPrice and costPrice both carry the discounted price; cancelFlag is "2" for
        // quantity-input goods and "1" otherwise; spec ID, bag cost and stock fall back to the
        // goods values when the spec gives none.
        TransListItem item = new TransListItem.Builder()
                .detailId("")
                .goodsId(mGoodsEntity.id)
                .goodsUniqid(mGoodsEntity.uniqid)
                .originalPrice(originalPrice)
                .discountedPrice(discountedPrice)
                .memberPrice(memberPrice)
                .payPrice(discountedPrice)
                .goodsName(mGoodsEntity.goodsName)
                .inputFlag(mGoodsEntity.inputFlag)
                .quantity("1".equals(mGoodsEntity.inputFlag) ? et_input_num.getText().toString() : temp)
                .costPrice(discountedPrice)
                .bagCost(TextUtils.isEmpty(bagcost) ? mGoodsEntity.bagCost : bagcost)
                .cancelFlag("1".equals(mGoodsEntity.inputFlag) ? "2" : "1")
                .specUniqid(TextUtils.isEmpty(spec_uniqid) ? mGoodsEntity.specUniqid : spec_uniqid)
                .specTitle(spec_title)
                .remarkList(goods_remark_uniqid_list)
                .stock(TextUtils.isEmpty(stock) ?  mGoodsEntity.stock : stock)
                .intFrom(intFrom)
                .goodsCode(mGoodsEntity.goodsCode)
                .unitName(mGoodsEntity.unitName)
                .categoryUniqid(mGoodsEntity.categoryUniqid)
                .goodsType("1")
                .amount(amount)
                .memberDiscType(mGoodsEntity.memberDiscType)
                .discountRate(discountRate)
                .isSetMenu(mGoodsEntity.isSetMenu)
                .isRulingPrice(mGoodsEntity.isRulingPrice)
                .isDiscountable(mGoodsEntity.isDiscountable)
                .setMenu(mGoodsEntity.setMenu)
                .multiPrice(mGoodsEntity.multiPrice)
                .build();

        // dismiss() afterwards also releases the ScaleManager client and the AclasScale reader.
        mListener.onOk(item);
        dismiss();
    }

    /**
     * Switches to price entry: clears the price field, opens the keypad in its place and hides the
     * OK button; the edit icon is made INVISIBLE so it keeps its layout space.
     */
    private void showInputPrice() {
        inputFocus = INPUT_FOCUS.ET_PRICE.toString();
        tv_price.setText(R.string.price_colon);
        et_price.setText("");
        et_price.setVisibility(View.VISIBLE);

        iv_edit.setVisibility(View.INVISIBLE);

        ll_mini_kbv.setVisibility(View.VISIBLE);
        btn_ok.setVisibility(View.GONE);
    }

    /**
     * Returns to quantity mode after a price is committed, showing the goods discounted price,
     * closing the keypad and recomputing the amount now that the price field is gone.
     */
    private void hideInputPrice() {
        inputFocus = INPUT_FOCUS.ET_QUANTITY.toString();
        tv_price.setText(StringUtil.getString(R.string.currency_char) + mGoodsEntity.discountedPrice);
        et_price.setVisibility(View.GONE);

        iv_edit.setVisibility(View.VISIBLE);

        ll_mini_kbv.setVisibility(View.GONE);
        btn_ok.setVisibility(View.VISIBLE);

        showAmount();
    }

    /**
     * 获取remark名称
     */
    private String getRemarkName(String remark_id) {
        // Falls back to the ID itself when no shop remark matches; if several match, the last
        // one's title wins.
        String remark_name = "" + remark_id;
        for (int i=0; i<mShopRemarkEntity.size();i++) {
            if (remark_id.equals(mShopRemarkEntity.get(i).remarkId)) {
                remark_name = mShopRemarkEntity.get(i).title;
            }
        }

        return remark_name;
    }

    /**
     * 获取备注名字串
     */
    private String getRemarkNameList() {
        // Joins the non-empty name strings of the remark adapters with commas and drops the
        // trailing comma, e.g. "a", "" and "b,c" give "a,b,c"; when none is selected the result is
        // "".
        String goods_remark_name_list = "";

        if (!CollectionUtil.isEmpty(adapterList)) {
            for (int i = 0; i < adapterList.size(); i++) {
                if (!TextUtils.isEmpty(adapterList.get(i).getRemarkNameList())) {
                    goods_remark_name_list += adapterList.get(i).getRemarkNameList() + ",";
                }
            }

            if (goods_remark_name_list.endsWith(",")) {
                goods_remark_name_list = goods_remark_name_list.substring(0, goods_remark_name_list.length() - 1);
            } else {
                goods_remark_name_list = "";
            }
        }
        return goods_remark_name_list;
    }

    /**
     * 获取remark id串
     */
    private String getRemarkIdList() {
        String goods_remark_id_list = "";

        if (!CollectionUtil.isEmpty(adapterList)) {
            for (int i = 0; i < adapterList.size(); i++) {
                if (!TextUtils.isEmpty(adapterList.get(i).getRemarkIdList())) {
                    goods_remark_id_list += adapterList.get(i).getRemarkIdList() + ",";
                }
            }

            if (goods_remark_id_list.endsWith(",")) {
                goods_remark_id_list = goods_remark_id_list.substring(0, goods_remark_id_list.length() - 1);
            } else {
                goods_remark_id_list = "";
            }
        }

        return goods_remark_id_list;
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window width is 38% of the screen width, truncated to int; e.g. a 1920-px screen
        // gives 729 px.
        lp.width = (int) (DimensUtil.getScreenWidth(mContext) * 0.38); // 宽度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Starts the configured scale source only when the scale is enabled and weighing is on: vendor
     * 0 uses USB or the serial port per the cached method, vendor 1 the ScaleManager service, and
     * any other index the AclasScale reader.
     */
    private void startScale() {
        String isEnable = CacheUtils.getStringData("enable_scale", "0");

        if (!isScaling || !"1".equals(isEnable)) { // 不能启动成功
            return;
        }

        int scaleVendorIndex = CacheUtils.getIntegerData("scale_vendor_index", 0);

        if (scaleVendorIndex == 0) {
            String connectMethod = CacheUtils.getStringData("scale_conn_method", "COM");

            if ("USB".equals(connectMethod)) {
                // 开启称重
                MyLog.iModule("starting USB Scale");
                UsbScaleManager.getInstance().setContext(MyApplication.getInstants());

                // When USB init fails, the scale is stopped, the calling thread sleeps for 1000
                // ms, and the manager instance is renewed before giving up.
                boolean isInit = UsbScaleManager.getInstance().init();
                if (!isInit) {
                    MyToast.makeText(StringUtil.getString(R.string.scale_initialize_fail));
                    UsbScaleManager.getInstance().stopScale();
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    UsbScaleManager.getInstance().renewInstance();
                    return;
                }
                UsbScaleManager.getInstance().scale(new UsbScaleManager.OnScaleListener() {
                    @Override
                    public void onSuccess(final String scaleInfo) {
                        MyLog.iModule("scale->" + scaleInfo);

                        if (isScaling) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // A reading starting with "-" is shown as "0.000" in bg_color;
                                    // others are divided by 1000, e.g. "1250" becomes "1.250".
                                    if (!"-".equals(scaleInfo.substring(0, 1))) {
                                        String info = hf.format(Double.parseDouble(scaleInfo)/1000.0);
                                        et_input_num.setText(info);
                                        showAmount();
                                        et_input_num.setTextColor(MyApplication.getInstants().getResources().getColor(R.color.black));
                                    } else { // 负数时
                                        et_input_num.setText("0.000");
                                        showAmount();
                                        et_input_num.setTextColor(MyApplication.getInstants().getResources().getColor(R.color.bg_color));
                                    }

                                }
                            });
                            // The next reading is requested only while isScaling is on.
                            UsbScaleManager.getInstance().reflashScale();
                        }


                    }

                    @Override
                    public void onFailed(String errorInfo) {}
                });
            } else {  // 串口
                // A closed serial port shows a toast and resets the manager instead of waiting for
                // readings.
                boolean isOpen = SerialPortScaleManager.getInstance().isOpen();
                if (!isOpen) {
                    MyToast.makeText(R.string.open_serial_port_fail);
                    SerialPortScaleManager.getInstance().stopScale();
                    SerialPortScaleManager.getInstance().renew();
                    return;
                }

                SerialPortScaleManager.getInstance().scale(new SerialPortScaleManager.OnScaleListener() {
                    @Override
                    public void onSuccess(final String scaleInfo) {
                        MyLog.iModule("scale->" + scaleInfo);
                        if (isScaling) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                        // Serial readings are divided by 1000 like USB ones, but
                                        // have no negative branch and no text colour change.
                                        String info = hf.format(Double.parseDouble(scaleInfo)/1000.0);
                                        et_input_num.setText(info);
                                        showAmount();
                                }
                            });
                            SerialPortScaleManager.getInstance().reflashScale();
                        }
                    }

                    @Override
                    public void onFailed(String errorInfo) {
                        // Serial errors are shown as a toast; USB errors are ignored.
                        MyToast.makeText(errorInfo);
                    }
                });

            }
        } else if (scaleVendorIndex == 1) {
            // mini sunmi
            connectScaleService();
        } else {
            // Any vendor index other than 0 or 1 falls through to the AclasScale reader.
            startAclasScale();
        }

    }

    /**
     * Uses the selected spec's discounted price (the typed goods price for ruling-price items),
     * falling back to the goods price. Shows "0.00"
     * when the price or quantity is not numeric or the price field is open, and does nothing when
     * tv_amount is hidden.
     */
    private void showAmount() {
        String price = "";
        if (specGvAdapter != null && !"1".equals(mGoodsEntity.isRulingPrice)) {
            price = specGvAdapter.getDiscountedPrice();
        }
        if (TextUtils.isEmpty(price)) {
            price = mGoodsEntity.discountedPrice;
        }

        // 显示金额
        if (tv_amount.getVisibility() == View.VISIBLE) {
            if (NumericUtil.isNumeric(price) && NumericUtil.isNumeric(et_input_num.getText().toString().trim()) && et_price.getVisibility() == View.GONE) {
                // Example: price "12.50" and quantity "0.400" show "5.00".
                String amount = df.format(ArithUtils.mul(Double.parseDouble(price), Double.parseDouble(et_input_num.getText().toString().trim())));
                tv_amount.setText(amount);
            } else {
                tv_amount.setText("0.00");
            }
        }
    }

    @Override
    public void dismiss() {
        // Releases the ScaleManager client and the AclasScale reader before closing, matching the
        // cancel listener, so a closed dialog leaves neither source running.
        if (scaleManager != null) {
            try {
                scaleManager.cancelGetData();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            scaleManager.onDestroy();
            scaleManager = null;
        }

        closeAclasScale();

        super.dismiss();
    }
}
