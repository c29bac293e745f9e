/*
 * Shows a dialog to add or edit a vendor's name, contact, phone and address, and hands the entered
 * values to a save listener. builder() inflates the layout for the screen size and wires the save
 * and close controls. setData, called after builder(), fills the fields and keeps the two ids,
 * which onClick copies unchanged into the saved data. Without setData both ids stay empty strings.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.VendorIntentData;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

/**
 * 供货商信息新增或者修改Dialog
 *
 */
public class VendorDetailDialog extends GeneralDialogViewModel<VendorDetailDialog> implements View.OnClickListener {

    private EditText  et_name;
    private EditText  et_contact;
    private EditText  et_phone;
    private EditText  et_address;
    private Button    btn_save;
    private OnBtnClickListener mBtnClicklistener;//保存按键点击回调
    /**
     * Empty until setData supplies ids; copied into the saved VendorIntentData as is.
     */
    private String mId = "";
    private String mVendorId = "";

    public VendorDetailDialog(Context context) {
        super(context,"VendorDetailDialog", R.style.SingleDialogStyle);
    }

    @Override
    public VendorDetailDialog builder() {
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = View.inflate(mContext, R.layout.dialog_vendor_detail_mini, null);
        } else {
            mContentView = View.inflate(mContext, R.layout.dialog_vendor_detail, null);
        }
        et_name = mContentView.findViewById(R.id.et_name);
        et_contact = mContentView.findViewById(R.id.et_contact);
        et_phone = mContentView.findViewById(R.id.et_phone);
        et_address = mContentView.findViewById(R.id.et_address);
        btn_save = mContentView.findViewById(R.id.btn_save);
        ImageView iv_close = mContentView.findViewById(R.id.iv_close);
        btn_save.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        //调整dialog背景大小
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Wrap-content size lets the inflated layout decide the dialog size.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);

        initDialog(this, true, true, params);
        return this;
    }

    /**
     * Must follow builder(), since the EditTexts are assigned there.
     */
    public VendorDetailDialog setData(VendorIntentData data) {
        mId = data.getId();
        mVendorId = data.getVendorId();
        et_name.setText(data.getVendorName());
        et_contact.setText(data.getContact());
        et_phone.setText(data.getPhone());
        et_address.setText(data.getAddress());
        return this;
    }

    /**
     * 保存按键回调
     */
    public VendorDetailDialog setOnBtnClick(OnBtnClickListener mListener) {
        mBtnClicklistener = mListener;
        return this;
    }

    @Override
    protected void initHeightAndWidth() {

    }

    @Override
    protected void setLayout() {

    }

    @Override
    public void show() {
        // Nothing is shown when there is no context.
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
    public void onClick(View v) {
        int i = v.getId();
        // Only the vendor name is required; a blank or whitespace-only name shows a toast, moves
        // focus to the name field and leaves the dialog open.
        if (i == R.id.btn_save) {
            String name = et_name.getText().toString().trim();
            if ("".equals(name)) {
                MyToast.makeText(R.string.please_complete_vendor_name);
                et_name.requestFocus();
                return;
            }
            // All four text fields are trimmed before saving, and the listener is called before
            // the dialog closes.
            VendorIntentData data = new VendorIntentData.Builder()
                    .id(mId).vendorId(mVendorId)
                    .vendorName(et_name.getText().toString().trim())
                    .contact(et_contact.getText().toString().trim())
                    .phone(et_phone.getText().toString().trim())
                    .address(et_address.getText().toString().trim())
                    .build();
            mBtnClicklistener.onSave(data);
            dismiss();
        } else if (i == R.id.iv_close) {
            // Close dismisses the dialog without calling the listener.
            dismiss();
        }
    }

    /**
     * Receives the vendor data built from the trimmed fields and the stored ids.
     */
    public interface OnBtnClickListener {
        void onSave(VendorIntentData data);
    }

}
