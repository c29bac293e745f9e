/*
 * Dialog for entering a product key that activates a feature, checking the key's shape and sending
 * it to the server. builder must run first to inflate and wire the views; setMode then chooses the
 * activation type and description, and for some types it fetches an expiry date to add to that
 * description. btn_save has three roles chosen by its current label: "next" validates and submits,
 * "previous step" restores the entry form after a failure, and any other label calls onOk and
 * dismisses. mDesc and mActivateType are shared between setMode, showResult and the click handler.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.module.main.entity.ExpiryEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.utils.TimeUtils;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ActivateDialog extends GeneralDialogViewModel<ActivateDialog> implements View.OnClickListener {
	private TextView tv_product_intro;
	private TextView tv_product_key;
	private EditText et_product_key;
	private TextView tv_menu_name, tv_product_desc;
	private Button btn_save, btn_cancel;

	private OnOkClickListener mListener;

	private String mDesc;
	private String mActivateType;

	boolean isBlock = false;

	public ActivateDialog(Context context) {
		super(context, "ActivateDialog", R.style.DialogStyle);
	}

	@Override
	public ActivateDialog builder() {
		if (MainScreenManager.getInstance().isMinScreen()) {
			mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_activate_mini, null);
		} else {
			mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_activate, null);
		}

		tv_product_intro = mContentView.findViewById(R.id.tv_product_intro);
		tv_product_key = mContentView.findViewById(R.id.tv_product_key);
		tv_menu_name = mContentView.findViewById(R.id.tv_menu_name);
		tv_product_desc = mContentView.findViewById(R.id.tv_product_desc);
		btn_save = mContentView.findViewById(R.id.btn_save);
		et_product_key = mContentView.findViewById(R.id.et_product_key);
		et_product_key.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!isBlock) {
					onInputKey(s.toString());
				}
			}
		});
		btn_save.setOnClickListener(this);
		btn_cancel = mContentView.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(this);

		WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
		params.gravity = Gravity.CENTER;
		initDialog(this, true, true, params);
		return this;
	}

	@Override
	protected void setLayout() {

	}

	// Upper-cases the typed key while keeping the cursor position; isBlock stops the watcher from recursing
	private void onInputKey(String s) {
		isBlock = true;
		String s1 = s;
		// The cursor offset is read before setText, which resets the selection, and is restored
		// afterwards so that editing in the middle of the key keeps the cursor in place.
		int sEnd = et_product_key.getSelectionEnd();
		String code = s1.toUpperCase();
		et_product_key.setText(code);
		et_product_key.setSelection(sEnd);
		isBlock = false;
	}


	/**
	 * Touches the views, so it must follow builder. "11" shows the description read-only with key
	 * entry and save hidden; "12" and "13" use types "2" and "3" and extend the description with a
	 * fetched expiry; any other value is used unchanged as the type.
	 */
	public ActivateDialog setMode(String activateType, String desc) {
		if ("11".equals(activateType)) {
			mDesc = desc;
			tv_product_desc.setText(desc);
			btn_save.setVisibility(View.GONE);
			tv_product_intro.setVisibility(View.INVISIBLE);
			tv_product_key.setVisibility(View.INVISIBLE);
			et_product_key.setVisibility(View.INVISIBLE);
		} else if ("12".equals(activateType)) {
			mActivateType = "2";

			// If the shop expiry query fails, the dialog falls back to the read-only layout used
			// for "11".
			NetManager.getNetService().queryShopExpiry("")
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new EasyPaySubscriber<ExpiryEntity>(null) {

						@Override
						protected void onFail(String code, String message, Object extra) {
							MyToast.makeText(message);
							mDesc = desc;
							tv_product_desc.setText(desc);
							btn_save.setVisibility(View.GONE);
							tv_product_intro.setVisibility(View.INVISIBLE);
							tv_product_key.setVisibility(View.INVISIBLE);
							et_product_key.setVisibility(View.INVISIBLE);
						}

						@Override
						protected void onSuccess(ExpiryEntity expiryEntity) {
							// An expiryDate of "0" adds no date; any other value is treated as
							// seconds and multiplied by 1000, e.g. "1700000000" becomes
							// 1700000000000 ms before formatting.
							if ("0".equals(expiryEntity.expiryDate)) {
								mDesc = desc + StringUtil.getString(R.string.product_key_should_extend);
							} else {
								String date = TimeUtils.stampToDate(Long.parseLong(expiryEntity.expiryDate) * 1000);
								mDesc = desc + StringUtil.getString(R.string.expiry_data_colon) + date + ", " + StringUtil.getString(R.string.product_key_should_extend);
							}

							tv_product_desc.setText(mDesc);
						}
					});

		} else if ("13".equals(activateType)) {
			mActivateType = "3";
			// Same flow as "12", but it queries the delivery expiry.
			NetManager.getNetService().queryDeliveryExpiry("")
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new EasyPaySubscriber<ExpiryEntity>(null) {

						@Override
						protected void onFail(String code, String message, Object extra) {
							MyToast.makeText(message);
							mDesc = desc;
							tv_product_desc.setText(desc);
							btn_save.setVisibility(View.GONE);
							tv_product_intro.setVisibility(View.INVISIBLE);
							tv_product_key.setVisibility(View.INVISIBLE);
							et_product_key.setVisibility(View.INVISIBLE);
						}

						@Override
						protected void onSuccess(ExpiryEntity expiryEntity) {
							if ("0".equals(expiryEntity.expiryDate)) {
								mDesc = desc + StringUtil.getString(R.string.product_key_should_extend);
							} else {
								String date = TimeUtils.stampToDate(Long.parseLong(expiryEntity.expiryDate) * 1000);
								mDesc = desc + StringUtil.getString(R.string.expiry_data_colon) + date + ", " + StringUtil.getString(R.string.product_key_should_extend);
							}

							tv_product_desc.setText(mDesc);
						}
					});
		} else {
			mActivateType = activateType;
			mDesc = desc;
			tv_product_desc.setText(desc);
		}

		return this;
	}

	/**
	 * Sends mActivateType and the key. On failure it shows the server message and relabels save to
	 * "previous step"; on success it relabels save to "close", hides cancel, and caches an
	 * activation flag for types "1" and "2" only.
	 */
	private void showResult(String key) {
		NetManager.getNetService().activateProduct(mActivateType, key)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new EasyPaySubscriber<BaseResponseEntity>(null) {
					@Override
					protected void onFail(String code, String message, Object extra) {
						MyToast.makeText(message);
						tv_product_desc.setText(StringUtil.getString(R.string.activate_fail) + message);
						btn_save.setText(R.string.previous_step);
					}

					@Override
					protected void onSuccess(BaseResponseEntity baseResponseEntity) {
						tv_product_desc.setText(R.string.activate_success);
						btn_save.setText(R.string.close);
						btn_cancel.setVisibility(View.GONE);

						if ("1".equals(mActivateType)) {
							CacheUtils.cacheStringData("user_is_activated", "1");
						} else if ("2".equals(mActivateType)) {
							CacheUtils.cacheStringData("shop_is_activated", "1");
						}
					}

				});

	}

	public ActivateDialog setOnOkClickListener(OnOkClickListener listener) {
		mListener = listener;
		return this;
	}

	@Override
	protected void initHeightAndWidth() {

	}

	@Override
	public void show() {
		super.show();
		Window window = mDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// The width is 42% of the screen on small screens and 38% otherwise, e.g. 1280 px gives
		// 537 or 486 px.
		if (MainScreenManager.getInstance().isMinScreen()) {
			params.width = (int)(DimensUtil.getScreenWidth(mContext) * 0.42);
		} else {
			params.width = (int)(DimensUtil.getScreenWidth(mContext) * 0.38);
		}
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_save) {
			String key = et_product_key.getText().toString().trim();

			// The action is chosen by comparing btn_save's label with string resources, so the
			// labels form a small state machine: next goes to previous step on failure, which
			// returns to next, or next goes to close on success.
			if (btn_save.getText().toString().equals(mContext.getString(R.string.next))) {
				if (!"".equals(key)) {
					// A key must be 29 characters and every dash-separated group exactly 5
					// characters, e.g. five groups of five plus four dashes is 25 + 4 = 29; 29
					// characters without dashes fail the group check.
					if (key.length() != 29) {
						MyToast.makeText(R.string.product_key_length_incorrect);
						return;
					}
					for (String s : key.split("-")) {
						if (s.length() != 5) {
							MyToast.makeText(R.string.product_key_format_incorrect);
							return;
						}
					}

					// The entry form is hidden while the request runs, so tv_product_desc alone
					// shows the result.
					tv_product_intro.setVisibility(View.INVISIBLE);
					tv_product_key.setVisibility(View.INVISIBLE);
					et_product_key.setVisibility(View.INVISIBLE);
					showResult(key);
				} else {
					MyToast.makeText(R.string.hint_input_content);
				}
			} else if (btn_save.getText().toString().equals(mContext.getString(R.string.previous_step))) {
				// Restores the form and the description kept in mDesc so the user can retry.
				tv_product_intro.setVisibility(View.VISIBLE);
				tv_product_key.setVisibility(View.VISIBLE);
				et_product_key.setVisibility(View.VISIBLE);
				tv_product_desc.setText(mDesc);
				btn_save.setText(R.string.next);
			} else {
				// Any other label (close after success) calls onOk and then dismisses, so a
				// listener must have been set.
				mListener.onOk();
				dismiss();
			}
		} else if (id == R.id.btn_cancel) {
			mListener.onCancel();
			dismiss();
		}
	}

	public interface OnOkClickListener {
		void onCancel();

		void onOk();
	}

}
