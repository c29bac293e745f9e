/*
 * Shows a centered dialog for editing eight printer label layout values, each kept as text: width,
 * height, gap, line height, left margin, X and Y reference, and characters per line. builder()
 * must run first to inflate the small-screen or normal layout, look up the eight fields and the
 * buttons, and configure the window. The chained setters then prefill the fields. On save the
 * fields are copied into a new Label and passed to the listener only when none is empty, while the
 * close icon dismisses without calling back.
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
import com.welletra.frontdesk.module.print.Label;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

public class EditPrintLabelSettingDialog extends GeneralDialogViewModel<EditPrintLabelSettingDialog> implements View.OnClickListener {

    private EditText et_height;
    private EditText et_width;
    private EditText et_gap;
    private EditText et_line_height;
    private EditText et_margin_left;
    private EditText et_reference_x;
    private EditText et_reference_y;
    private EditText et_chars_per_line;
    private Button btn_save; //保存按钮
    /**
     * Receives the built Label; set it through setOnBtnClick before save is pressed, since onClick
     * calls it without a null check.
     */
    private OnBtnClickListener mBtnClickListener;

    public EditPrintLabelSettingDialog(Context context) {
        super(context, "EditPrintLabelSettingDialog", R.style.SingleDialogStyle);
    }

    @Override
    public EditPrintLabelSettingDialog builder() {
        // view
        if (MainScreenManager.getInstance().isMinScreen()) {
            // Compact layout for small screens; both variants must contain every id looked up
            // below, or the casts and listener wiring fail on null views.
            mContentView = View.inflate(mContext, R.layout.dialog_edit_print_label_setting_mini, null);
        } else {
            mContentView = View.inflate(mContext, R.layout.dialog_edit_print_label_setting, null);
        }
        et_width = (EditText) mContentView.findViewById(R.id.et_width);
        et_height = (EditText) mContentView.findViewById(R.id.et_height);
        et_gap = (EditText) mContentView.findViewById(R.id.et_gap);
        et_line_height = (EditText) mContentView.findViewById(R.id.et_line_height);
        et_margin_left = (EditText) mContentView.findViewById(R.id.et_margin_left);
        et_reference_x = (EditText) mContentView.findViewById(R.id.et_reference_x);
        et_reference_y = (EditText) mContentView.findViewById(R.id.et_reference_y);
        et_chars_per_line = (EditText) mContentView.findViewById(R.id.et_chars_per_line);
        btn_save = (Button) mContentView.findViewById(R.id.btn_save);
        ImageView iv_close = (ImageView) mContentView.findViewById(R.id.iv_close);

        // This class handles both the save and the close clicks, and onClick tells them apart by
        // view id.
        btn_save.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        // 设置dialog属性
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is sized to its content and centered, and the same attributes object is then
        // passed to initDialog.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        // 设置dialog属性
        initDialog(this, true, true, lp);

        return this;
    }

    /**
     * The prefill setters write into views found in builder(), so calling one before builder()
     * fails on a null field. Values are shown as given, without any validation.
     */
    public EditPrintLabelSettingDialog setWidth(String width) {
        et_width.setText(width);
        return this;
    }

    public EditPrintLabelSettingDialog setHeight(String height) {
        et_height.setText(height);
        return this;
    }

    public EditPrintLabelSettingDialog setGap(String gap) {
        et_gap.setText(gap);
        return this;
    }

    public EditPrintLabelSettingDialog setLineHeight(String lineHeight) {
        et_line_height.setText(lineHeight);
        return this;
    }

    public EditPrintLabelSettingDialog setMarginLeft(String marginLeft) {
        et_margin_left.setText(marginLeft);
        return this;
    }

    public EditPrintLabelSettingDialog setReferenceX(String referenceX) {
        et_reference_x.setText(referenceX);
        return this;
    }

    public EditPrintLabelSettingDialog setReferenceY(String referenceY) {
        et_reference_y.setText(referenceY);
        return this;
    }

    public EditPrintLabelSettingDialog setCharsPerLine(String charsPerLine) {
        et_chars_per_line.setText(charsPerLine);
        return this;
    }


    public EditPrintLabelSettingDialog setOnBtnClick(OnBtnClickListener listener) {
        mBtnClickListener = listener;
        return this;
    }

    @Override
    public void show() {
        if (mContext != null) {
            // Shows only when a context was supplied; otherwise the call does nothing.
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
        switch (view.getId()) {
            case R.id.btn_save:
                // A fresh Label is built on every save, so the listener gets a new object filled
                // from whatever the fields hold at that moment.
                Label label = new Label();
                label.setWidth(et_width.getText().toString());
                label.setHeight(et_height.getText().toString());
                label.setGap(et_gap.getText().toString());
                label.setLineHeight(et_line_height.getText().toString());
                label.setMarginLeft(et_margin_left.getText().toString());
                label.setReferenceX(et_reference_x.getText().toString());
                label.setReferenceY(et_reference_y.getText().toString());
                label.setCharsPerLine(et_chars_per_line.getText().toString());

                // All eight values must be non-empty, and getText().toString() never yields null,
                // so comparing with "" is an emptiness test. Text is not parsed here, so a value
                // like " " or "abc" passes and reaches the listener. Any empty field shows a toast
                // and keeps the dialog open for correction.
                if (!"".equals(label.getWidth()) && !"".equals(label.getHeight()) && !"".equals(label.getGap())
                    && !"".equals(label.getLineHeight()) && !"".equals(label.getMarginLeft()) && !"".equals(label.getReferenceX())
                     && !"".equals(label.getReferenceY()) && !"".equals(label.getCharsPerLine())) {
                    mBtnClickListener.onSave(label);
                    dismiss();
                } else {
                    MyToast.makeText(R.string.input_not_allow_null);
                }
                break;
            case R.id.iv_close:
                // Closing discards the edits without calling the listener.
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Callback for save, receiving the label built from the current field texts.
     */
    public interface OnBtnClickListener {
        void onSave(Label label);
    }

    @Override
    protected void initHeightAndWidth() {

    }

    @Override
    protected void setLayout() {

    }
}
