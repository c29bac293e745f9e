/*
 * Shows a centered modal with a description, an image and an OK button. builder() picks the
 * small-screen or regular layout from MainScreenManager and looks up the views. setData() can then
 * draw a QR code into the image, and show() widens the window once it is visible. builder() must
 * run before setData(), since the image field stays null until builder() assigns it.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.QRCodeUtils;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

public class AuthorizeDialog extends GeneralDialogViewModel<AuthorizeDialog> implements View.OnClickListener{
    private Button btn_ok;
    private TextView tv_authorize_desc;
    ImageView image;

    public AuthorizeDialog(Context context) {
        super(context,"AuthorizeDialog", R.style.DialogStyle);
    }

    @Override
    public AuthorizeDialog builder() {
        // Both layouts must contain tv_authorize_desc, image and btn_ok, because the lookups below
        // are the same for either one.
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_authorize_mini,null);
        } else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_authorize,null);
        }

        tv_authorize_desc = mContentView.findViewById(R.id.tv_authorize_desc);
        image = mContentView.findViewById(R.id.image);

        btn_ok = mContentView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);

        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;

        initDialog(this,true,true,lp);
        return this;
    }

    public AuthorizeDialog setData(String content, String type) {
        // Only type "1" draws anything. For any other value, null included, the image is left as
        // the layout set it. The content is encoded into a 240 by 240 bitmap.
        if ("1".equals(type)) {
            QRCodeUtils.createQRCodeBitmap(content, image, null,
                    240, 240, 20);
        }
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        Window w = mDialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // The width is applied after super.show() as half the screen width, truncated to int; a
        // 1366 px wide screen gives 683.
        lp.width  =  (int)(DimensUtil.getScreenWidth(mContext)*0.5);
        lp.gravity = Gravity.CENTER;
        w.setAttributes(lp);
    }

    @Override
    protected void initHeightAndWidth() {
    }

    @Override
    protected void setLayout() {

    }
}
