/*
 * Shows one goods item's remaining stock, with a choice of specifications when it has them, and
 * lets the user enter a quantity on an on-screen keypad. Call builder(), then setData with a
 * non-null entity, then setOnOkClickListener and show. On OK the chosen specification's values
 * from the grid adapter are combined with the entity's own fields into a TransListItem. That item
 * goes to the listener and the dialog closes.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.adapter.FoodDetailSpecGvAdapter;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.NumericUtil;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

/**
 * 描述：设置数量对话框
 */
public class StockSettingDialog extends GeneralDialogViewModel<StockSettingDialog> implements View.OnClickListener {

    private OnOkClickListener mListener;
    private TextView tv_menu_name, tv_num;
    private EditText et_input_num;
    private GridView gv_spec;
    private Button btn_ok;

    private FoodDetailSpecGvAdapter specGvAdapter;
    /**
     * Kept from setData and used on OK as the fallback for any specification value the adapter
     * leaves empty.
     */
    private GoodsListEntity mFoodEntity;

    public StockSettingDialog(Context context) {
        super(context, "StockSettingDialog", R.style.DialogStyle);
    }

    @Override
    public StockSettingDialog builder() {
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_stock_setting_mini, null);
        } else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_stock_setting, null);
        }
        tv_menu_name = mContentView.findViewById(R.id.tv_menu_name);
        tv_num = mContentView.findViewById(R.id.tv_num);
        gv_spec = mContentView.findViewById(R.id.gv_spec);
        btn_ok = mContentView.findViewById(R.id.btn_ok);
        et_input_num = mContentView.findViewById(R.id.et_input_num);
        // The system keyboard is suppressed but the field keeps focus, so its cursor position
        // drives where keypad input goes.
        et_input_num.setShowSoftInputOnFocus(false);
        et_input_num.requestFocus();

        btn_ok.setOnClickListener(this);
        KeyboardView miniKeyboard = mContentView.findViewById(R.id.kbv);
        /**
         * 库存是数字的时候，软键盘的点击事件
         */
        miniKeyboard.setOnClickListener(new KeyboardView.OnClickListener() {
            @Override
            public void onNum(String numb) {
                String editText = et_input_num.getText().toString();
                // The check tests the current text with the key appended at the end, and after
                // that the key is placed at the cursor.
                if (!(NumericUtil.isDecimalHead(editText + numb)) && !NumericUtil.isNumeric(editText + numb)) {
                    MyToast.makeText(R.string.please_input_numeric);
                } else {
                    // Inserts at the cursor: with "12" and the cursor at 1, key "5" gives "152"
                    // with the cursor at 2. A cursor of 0 prepends the key, and a negative one
                    // replaces the whole text with the key.
                    int position = et_input_num.getSelectionEnd();
                    if (position > 0) {
                        String left = editText.substring(0, position);   //光标左边的内容
                        String right = editText.substring(position);    //光标右边的内容
                        editText = left + numb + right;
                    } else if (position == 0) {
                        editText = numb + editText;   //光标在最前面插入
                    } else {
                        editText = numb;
                    }
                    et_input_num.setText(editText);
                    et_input_num.setSelection(position + numb.length());
                }
            }

            @Override
            public void onDelete() {
                String editText = et_input_num.getText().toString();
                if (TextUtils.isEmpty(editText) || editText.length() < 1) {
                } else {
                    // Deletes the character before the cursor: "152" with the cursor at 2 becomes
                    // "12" with the cursor at 1. With the cursor at 0 nothing is removed.
                    int position = et_input_num.getSelectionEnd();
                    if (position < 0) {
                        position = editText.length();  //光标无效时从末尾删除
                    }
                    if (position > 0) {
                        String left = editText.substring(0, position - 1);   //光标左边的内容
                        String right = editText.substring(position);    //光标右边的内容
                        editText = left + right;
                        et_input_num.setText(editText);
                        et_input_num.setSelection(position - 1);
                    }
                }
            }

            @Override
            public void onClear() {
                et_input_num.setText("");
            }
        });

        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog is centred, unlike the scale dialog which is pinned to the top.
        initDialog(this, true, true, lp);
        return this;
    }

    @Override
    protected void initHeightAndWidth() {

    }

    @Override
    protected void setLayout() {

    }


    public StockSettingDialog setData(GoodsListEntity entity) {
        mFoodEntity = entity;
        if (entity != null) {
            tv_menu_name.setText(entity.goodsName);
            // Stock strings must parse as doubles. When specifications exist, the first one's
            // stock replaces the item's own stock in the text just set.
            tv_num.setText(StringUtil.getString(R.string.remain_colon) + FormatUtils.formatDouble(Double.parseDouble(entity.stock)));
            if (CollectionUtil.isEmpty(entity.spec)) {
                gv_spec.setVisibility(View.GONE);
            } else {
                tv_num.setText(StringUtil.getString(R.string.remain_colon) + FormatUtils.formatDouble(Double.parseDouble(entity.spec.get(0).stock)));
            }
            // The adapter is created even when there are no specifications, because onClick reads
            // every OK value from it.
            specGvAdapter = new FoodDetailSpecGvAdapter(mContext, entity.spec, gv_spec);
            gv_spec.setAdapter(specGvAdapter);
            gv_spec.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    specGvAdapter.setChooseIndex(position);
                    // Picking a grid cell marks it chosen in the adapter and shows that
                    // specification's remaining stock.
                    tv_num.setText(StringUtil.getString(R.string.remain_colon) + FormatUtils.formatDouble(Double.parseDouble(entity.spec.get(position).stock)));
                }
            });
            // The field starts as "0" with the cursor at the end, so the first key is inserted
            // after the 0.
            et_input_num.setText("0");
            et_input_num.setSelection(et_input_num.getText().length());
        }
        return this;
    }


    public StockSettingDialog setOnOkClickListener(OnOkClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok://确定
                // Each value the adapter returns is used when not empty; otherwise the entity's
                // matching field is used. specTitle has no fallback.
                String specUniqid = specGvAdapter.getSpecUniqid();
                String specTitle = specGvAdapter.getSpecTitle();
                String originalPrice = specGvAdapter.getOriginalPrice();
                String discountedPrice = specGvAdapter.getDiscountedPrice();
                String bagcost = specGvAdapter.getBagcost();
                specGvAdapter.getPayPrice();
                String detailId= TextUtils.isEmpty(specGvAdapter.getGoodsUniqid())?mFoodEntity.id:specGvAdapter.getGoodsUniqid();
                // An empty quantity shows a toast and returns, leaving the dialog open.
                if (TextUtils.isEmpty(et_input_num.getText().toString())) {
                    MyToast.makeText(R.string.input_quantity);
                    return;
                }
                // cancelFlag becomes "2" when the item's inputFlag is "1", and "1" for any other
                // value. quantity is the raw field text.
                TransListItem transListItem = new TransListItem.Builder().		bagCost(TextUtils.isEmpty(bagcost)?mFoodEntity.bagCost:bagcost)
                        .cancelFlag("1".equals(mFoodEntity.inputFlag)?"2":"1")
                        .detailId(detailId)
                        .discountedPrice(TextUtils.isEmpty(discountedPrice)?mFoodEntity.discountedPrice:discountedPrice)
                        .goodsName(mFoodEntity.goodsName)
                        .goodsUniqid(mFoodEntity.uniqid)
                        .inputFlag(mFoodEntity.inputFlag)
                        .goodsId(mFoodEntity.id)
                        .quantity(et_input_num.getText().toString())
                        .originalPrice(TextUtils.isEmpty(originalPrice) ? mFoodEntity.originalPrice : originalPrice)
                        .specUniqid(TextUtils.isEmpty(specUniqid) ? mFoodEntity.specUniqid : specUniqid)
                        .specTitle(specTitle)
                        .build();
                mListener.onOk(transListItem);
                dismiss();
                break;
        }
    }


    @Override
    public void show() {
        super.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = DimensUtil.getScreenWidth(mContext);
        // The width is 31% of the screen width, truncated; a 1920-pixel screen gives (int) 595.2 =
        // 595.
        lp.width = (int) (screenWidth * 0.31);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }


    /**
     * Receives the line item built on OK, before the dialog is dismissed.
     */
    public interface OnOkClickListener {
        void onOk(TransListItem data);
    }
}
