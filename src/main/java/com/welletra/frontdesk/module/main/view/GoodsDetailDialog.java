/*
 * Shows read-only details of one goods entry: its name, its price with a currency sign, its code,
 * three option values and their sum. Call builder() first, because setData() writes into the views
 * it looks up. Then call setData() and show(). The OK button only closes the dialog.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class GoodsDetailDialog extends GeneralDialogViewModel<GoodsDetailDialog> implements View.OnClickListener {
    private TextView tv_menu_name;
    private TextView tv_price;
    private TextView tv_goods_code;
    private Button btn_ok;
    private TextView tv_gold, tv_silver, tv_platinum;
    private TextView tv_total;

    DecimalFormat df = new DecimalFormat("#0.00");
    DecimalFormat hf = new DecimalFormat("#0.000");

    private int intFrom;
    private int showMode;
    private GoodsListEntity mGoodsEntity;

    public GoodsDetailDialog(Context context) {
        super(context, "GoodsDetailDialog", R.style.DialogStyle);
    }

    @Override
    public GoodsDetailDialog builder() {

        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_goods_detail_mini, null);
        } else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_goods_detail, null);
        }


        tv_menu_name = mContentView.findViewById(R.id.tv_menu_name);
        tv_price = mContentView.findViewById(R.id.tv_price);
        tv_goods_code = mContentView.findViewById(R.id.tv_goods_code);
        tv_gold = mContentView.findViewById(R.id.tv_gold);
        tv_silver = mContentView.findViewById(R.id.tv_silver);
        tv_platinum = mContentView.findViewById(R.id.tv_platinum);
        tv_total = mContentView.findViewById(R.id.tv_total);
        btn_ok = mContentView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);

        // Only the gravity is set, so the width and height stay whatever the dialog style gives
        // the window.
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;

        initDialog(this, true, true, lp);
        return this;

    }


    @Override
    protected void initHeightAndWidth() {

    }

    @Override
    protected void setLayout() {

    }

    /**
     * Delegates with a fixed default mode value.
     */
    public GoodsDetailDialog setData(GoodsListEntity data, int from) {
        setData(data, from, 0x00010001);
        return this;
    }

    /**
     * The entry, source and mode are stored even when data is null; in that case the views keep
     * their previous text.
     */
    public GoodsDetailDialog setData(GoodsListEntity data, int from, int mode) {
        this.mGoodsEntity = data;
        this.intFrom = from;
        this.showMode = mode;
        if (mGoodsEntity != null) {
            tv_menu_name.setText(mGoodsEntity.goodsName);
            // The discounted price is appended as it is, with no number formatting.
            tv_price.setText(StringUtil.getString(R.string.currency_char) + mGoodsEntity.discountedPrice);
            tv_goods_code.setText(mGoodsEntity.goodsCode);

            tv_gold.setText(mGoodsEntity.option_3);
            tv_silver.setText(mGoodsEntity.option_4);
            tv_platinum.setText(mGoodsEntity.option_5);
            // The sum is taken with BigDecimal so decimal text adds exactly: "1.5" plus "2.25"
            // plus an empty third option gives "3.75". Null or empty options are skipped. Text
            // that BigDecimal cannot parse throws NumberFormatException, and that exception is not
            // caught here.
            BigDecimal total = new BigDecimal("0");
            if (!TextUtils.isEmpty(mGoodsEntity.option_3)) {
                total = total.add(new BigDecimal(mGoodsEntity.option_3));
            }
            if (!TextUtils.isEmpty(mGoodsEntity.option_4)) {
                total = total.add(new BigDecimal(mGoodsEntity.option_4));
            }
            if (!TextUtils.isEmpty(mGoodsEntity.option_5)) {
                total = total.add(new BigDecimal(mGoodsEntity.option_5));
            }
            tv_total.setText(String.valueOf(total));

        }
        return this;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // OK only closes the dialog; nothing is reported back to the caller.
            case R.id.btn_ok:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
