/*
 * Dialog that asks how an accepted order will be delivered and reports the choice as a code
 * string. builder must run before show: it inflates the layout, hooks the OK button and sets up
 * the dialog window, and show then sets the width to 31% of the screen. OK passes "1" when the
 * self-delivery radio button is checked and "0" otherwise, then dismisses the dialog.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.Reason;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import java.util.ArrayList;
import java.util.List;

public class AcceptOrderDialog extends GeneralDialogViewModel<AcceptOrderDialog> {
	private RadioButton rb_self_delivery;
	private OnOkClickListener mListener;

	public AcceptOrderDialog(Context context) {
		super(context, "AcceptOrderDialog", R.style.DialogStyle);
	}

	@Override
	protected void setLayout() {

	}

	@Override
	public AcceptOrderDialog builder() {
		if (MainScreenManager.getInstance().isMinScreen()) {
			mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_accept_order_mini, null);
		} else {
			mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_accept_order, null);
		}

		// Each cancel_reason_array entry is split at "@" into a code (part 0) and a text (part 1),
		// and any further parts are ignored.
		List<Reason> reasonList = new ArrayList<>();
		String[] reason = mContext.getResources().getStringArray(R.array.cancel_reason_array);

		for (String s : reason) {
			String[] rea = s.split("@");
			reasonList.add(new Reason.Builder().reasonCode(rea[0]).reason(rea[1]).build());
		}

		Button btn_ok = mContentView.findViewById(R.id.btn_ok);
		rb_self_delivery = mContentView.findViewById(R.id.rb_self_delivery);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String deliveryType;
				// Self delivery gives "1" and any other selection gives "0".
				if (rb_self_delivery.isChecked()) {
					deliveryType = "1";
				} else {
					deliveryType = "0";
				}
				// The listener is called before dismiss, so setOnOkClickListener must be called
				// before the user can press OK.
				mListener.onClick(deliveryType);
				dismiss();
			}
		});

		WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
		params.gravity = Gravity.CENTER;
		initDialog(this, true, true, params);
		return this;
	}

	public AcceptOrderDialog setOnOkClickListener(OnOkClickListener listener) {
		mListener = listener;
		return this;
	}

	public void setData() {

	}

	public interface OnOkClickListener {
		void onClick(String deliveryType);
	}

	@Override
	public void show() {
		super.show();
		Window window = mDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();

		// The width is applied after super.show(), e.g. a 1920 px screen gives (int)595.2 = 595
		// px.
		params.width = (int)(DimensUtil.getScreenWidth(mContext) * 0.31);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);

	}

	@Override
	protected void initHeightAndWidth() {

	}
}
