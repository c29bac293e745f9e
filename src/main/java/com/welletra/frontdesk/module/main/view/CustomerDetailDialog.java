/*
 * A centered modal dialog for viewing and editing a customer's name, contact, phone and address,
 * using a compact layout on small screens and a full one otherwise. Callers chain builder() first,
 * which inflates the layout and binds the fields, then setData to fill them and keep the two ids,
 * then setOnBtnClick, then show. On save the dialog rebuilds a CustomerIntentData from the trimmed
 * field text plus the kept ids, hands it to the listener, and closes. The close icon dismisses
 * without calling the listener.
 */
package com.welletra.frontdesk.module.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.CustomerIntentData;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

/**
 * Describe: 客户详情
 */
@SuppressLint("InflateParams")
public class CustomerDetailDialog extends GeneralDialogViewModel<CustomerDetailDialog>
        implements View.OnClickListener {

    private EditText et_name,et_contact, et_phone,et_address;
    private Button btn_save;

    private OnBtnClickListener mBtnClicklistener;

    /**
     * Both ids start empty, so a save without a prior setData call sends empty strings for them.
     */
    private String mId = "",mCustomerId = "";

    public CustomerDetailDialog(Context context) {
        super(context, "CustomerDetailDialog", R.style.SingleDialogStyle);
    }

    public CustomerDetailDialog builder() {
        // 获取Dialog布局

        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = View.inflate(mContext, R.layout.dialog_customer_detail_mini, null);
        }else {
            mContentView = View.inflate(mContext, R.layout.dialog_customer_detail, null);
        }

        et_name = mContentView.findViewById(R.id.et_name);
        et_contact = mContentView.findViewById(R.id.et_contact);
        et_phone = mContentView.findViewById(R.id.et_phone);
        et_address = mContentView.findViewById(R.id.et_address);
        btn_save = mContentView.findViewById(R.id.btn_save);

        ImageView iv_close = mContentView.findViewById(R.id.iv_close);

        // 设置点击事件
        btn_save.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        // The window is set to wrap its content and sit centered, and these attributes go to
        // initDialog together with two true flags.
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        initDialog(this,true,true,lp);

        return this;
    }

    /**
     * Requires builder() to have run first, because it writes into the EditText fields that
     * builder() binds.
     */
    public CustomerDetailDialog setData(CustomerIntentData data) {
        mId = data.getId();
        mCustomerId = data.getCustomerId();
        et_name.setText(data.getCustomerName());
        et_contact.setText(data.getContact());
        et_phone.setText(data.getPhone());
        et_address.setText(data.getAddress());

        return this;
    }

    public CustomerDetailDialog setOnBtnClick(OnBtnClickListener clickListener) {
        mBtnClicklistener = clickListener;

        return this;
    }


    @Override
    public void show() {

        // A null context skips showing entirely and does nothing else.
        if (mContext != null) {
            super.show();
        }

    }

    @Override
    public void dismiss() {

        super.dismiss();

    }

    @Override
    public void hide() {

        super.hide();

    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        switch (id) {
            case R.id.btn_save:
                // 保存

                if ("".equals(et_name.getText().toString().trim())) {
                    MyToast.makeText(R.string.please_complete_customer_name);
                    et_name.requestFocus();
                    return;
                }

                // Every field is trimmed, so " 0123 " is saved as "0123", while the ids pass
                // through unchanged from setData.
                CustomerIntentData data = new CustomerIntentData.Builder()
                        .id(mId)
                        .customerId(mCustomerId)
                        .customerName(et_name.getText().toString().trim())
                        .contact(et_contact.getText().toString().trim())
                        .phone(et_phone.getText().toString().trim())
                        .address(et_address.getText().toString().trim())
                        .build();
                mBtnClicklistener.onSave(data);
                // The dialog closes only after the listener has returned.
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }

    }

    /**
     *
     * 按钮点击事件回调
     *
     */
    public interface OnBtnClickListener {

        void onSave(CustomerIntentData data);

    }

    /**
     * Layout and sizing are done in builder(), so this hook and initHeightAndWidth have nothing to
     * do.
     */
    @Override
    protected void setLayout() {

    }

    @Override
    protected void initHeightAndWidth() {

    }
}
