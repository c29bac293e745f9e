/*
 * Builds a centred, wrap-content message dialog with a left and a right button. builder() picks
 * the mini or the regular layout from the screen check, looks up the three views, makes each
 * button dismiss the dialog and then call the matching listener method, and passes the window
 * params to the base class's initDialog. The setters fill in the message, the button texts and the
 * visibility, and each returns the same instance for chaining. Because the setters use the views
 * that builder() looks up, builder() must run before any of them.
 */
package com.welletra.frontdesk.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.utils.MainScreenManager;

/**
 * Message with a left (cancel) and a right (OK) button. Either button closes the dialog and then
 * reports the click. SingleDialog is this same dialog under its other name.
 */
public class CommonDialog extends GeneralDialogViewModel<CommonDialog> {

    /**
     * Null until builder() runs; the text and visibility setters dereference these fields.
     */
    private TextView tv_dialog_msg;
    private Button btn_left;
    private Button btn_right;
    /**
     * Read only when a button is clicked, so setOnBtnClick may be called before or after
     * builder(), as long as it is called before the first press.
     */
    private OnBtnClickListener mOnBtnClickListener;

    public CommonDialog(Context context) {
        super(context, "CommonDialog", R.style.SingleDialogStyle);
    }

    @Override
    public CommonDialog builder() {
        // The mini check picks the smaller layout; both layouts must hold the same three ids,
        // because the lookups below are shared.
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = View.inflate(mContext, R.layout.dialog_single_mini, null);
        } else {
            mContentView = View.inflate(mContext, R.layout.dialog_single, null);
        }
        tv_dialog_msg = mContentView.findViewById(R.id.tv_dialog_msg);
        btn_left = mContentView.findViewById(R.id.btn_left);
        btn_right = mContentView.findViewById(R.id.btn_right);

        // The listener must be set (setOnBtnClick) before a button can be pressed.
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs, so the callback already sees it
                // gone.
                dismiss();
                mOnBtnClickListener.onLeftClick();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mOnBtnClickListener.onRightClick();
            }
        });

        // mDialog was created in the base constructor, so its window exists here even though no
        // content has been set yet; initDialog applies these params.
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        // With both flags true, the back key and a touch outside cancel the dialog. That fires the
        // cancel listener, not either button callback.
        initDialog(this, true, true, lp);
        return this;
    }

    public CommonDialog setMsg(String msg) {
        tv_dialog_msg.setText(msg);
        return this;
    }

    public CommonDialog setLeftBtnText(String text) {
        btn_left.setText(text);
        return this;
    }

    public CommonDialog setRightBtnText(String text) {
        btn_right.setText(text);
        return this;
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public CommonDialog setLeftBtnVisibility(int visibility) {
        btn_left.setVisibility(visibility);
        return this;
    }

    public CommonDialog setRightBtnVisibility(int visibility) {
        btn_right.setVisibility(visibility);
        return this;
    }

    public CommonDialog setOnBtnClick(OnBtnClickListener listener) {
        mOnBtnClickListener = listener;
        return this;
    }

    /**
     * Left empty because the WRAP_CONTENT params set in builder() already size the window.
     */
    @Override
    protected void setLayout() {

    }

    @Override
    protected void initHeightAndWidth() {

    }

    /**
     * One method runs per button press, after the dialog has been dismissed.
     */
    public interface OnBtnClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
