/*
 * Shows a searchable, pageable vendor picker dialog, centered and sized to half the screen width.
 * builder() inflates the views and wires listeners, so it must run before setData() or show().
 * Search, setData() and pull-down each load the first page, and pull-up asks for the next page
 * from mLimitStart until a short page sets isFinishLoadAll. queryList() runs the request on an IO
 * thread, handles the result on the main thread, replaces or appends the adapter's rows, and on a
 * row tap builds a VendorIntentData, passes it to the listener and dismisses.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.module.main.adapter.ChooseVendorAdapter;
import com.welletra.frontdesk.module.main.entity.VendorIntentData;
import com.welletra.frontdesk.module.main.entity.VendorListEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.view.GeneralDialogViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ChooseVendorDialog extends GeneralDialogViewModel<ChooseVendorDialog> implements View.OnClickListener {

	private PullToRefreshListView lv;

	private EditText et_input;
	private EditText et_phone;

	/**
	 * Page size: a returned page shorter than this is taken as the last one.
	 */
	private static final int mLimit = 50;
	/**
	 * Offset for the next pull-up request, set to the requested offset plus mLimit after each
	 * success, e.g. 0, then 50, then 100; being static, it is shared by every instance of the
	 * class.
	 */
	private static int mLimitStart = 0;

	/**
	 * Filters sent with every request; they stay empty until the Search button copies the trimmed
	 * field text into them.
	 */
	private String mSearchContent = "";
	private String mPhone = "";


	private ChooseVendorAdapter adapter;

	private ListView lv_data;

	private OnItemClickListener mListener;

	public ChooseVendorDialog(Context context) {
		super(context,"ChooseVendorDialog", R.style.SingleDialogStyle);
	}

	InputMethodManager inputMethodManager = null;

	@Override
	public ChooseVendorDialog builder() {
		// Kept so the Enter key handlers below can hide the soft keyboard.
		inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The compact layout is chosen on small screens; both layouts must hold the ids looked up
		// below.
		if (MainScreenManager.getInstance().isMinScreen()){
			mContentView = View.inflate(mContext, R.layout.dialog_choose_vendor_mini, null);
		}else {
			mContentView = View.inflate(mContext, R.layout.dialog_choose_vendor, null);
		}
		et_input = (EditText) mContentView.findViewById(R.id.et_input);
		et_phone = (EditText) mContentView.findViewById(R.id.et_phone);


		// Enter only hides the keyboard and the event is consumed, so no search is started from
		// the keyboard; the action is not checked, so key down and key up are both consumed.
		et_input.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					inputMethodManager.hideSoftInputFromWindow(et_input.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					return true;
				}
				return false;
			}
		});

		et_phone.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					inputMethodManager.hideSoftInputFromWindow(et_input.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					return true;
				}
				return false;
			}
		});

		Button btn_search = (Button) mContentView.findViewById(R.id.btn_search);

		// Filters are read at press time and paging is reset; loadType 0 makes an existing adapter
		// replace its rows.
		btn_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mSearchContent = et_input.getText().toString().trim();
				mPhone = et_phone.getText().toString().trim();
				isFinishLoadAll = false;
				queryList(0,0);
			}
		});

		lv = (PullToRefreshListView) mContentView.findViewById(R.id.lv_data);
		// BOTH turns on pull-down (reload) and pull-up (next page).
		lv.setMode(PullToRefreshBase.Mode.BOTH);
		lv_data = lv.getRefreshableView();
		lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			// 下拉刷新
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

				isFinishLoadAll = false;
				// loadType 1 also replaces the rows instead of appending.
				queryList(0, 1);

			}
			// 上拉加载
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// With nothing left to load, no request is made and the refresh indicator is
				// closed after 800 ms.
				if (isFinishLoadAll) {
					lv.postDelayed(new Runnable() {
						@Override
						public void run() {
							// 加载完毕
							lv.onRefreshComplete();
						}
					}, 800);
					return;
				}
				// Continues from the offset stored by the last successful load; loadType 2
				// appends.
				queryList(mLimitStart,2);
			}


		});

		// Only gravity is set here; show() sets the width once the window exists.
		WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();

		params.gravity  = Gravity.CENTER;
		initDialog(this,true,true,params);
		return this;
	}

	/**
	 * Loads the first page with the current filters; call it after builder().
	 */
	public ChooseVendorDialog setData(){
		isFinishLoadAll = false;
		queryList(0,0);
		return this;
	}


	/**
	 * Set true by a short or empty page and cleared by each first-page query; while true, pull-up
	 * makes no request.
	 */
	private boolean isFinishLoadAll = false;


	public ChooseVendorDialog setOnItemClickListener(OnItemClickListener listener){
		mListener = listener;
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
		// Shows only when a context exists; the width is applied after super.show(), e.g. a 1920
		// px wide screen gives 960 px.
		if (mContext != null) {
			super.show();
			Window window = mDialog.getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = (int) (DimensUtil.getScreenWidth(mContext) * 0.5);
			params.gravity = Gravity.CENTER;
			window.setAttributes(params);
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
		switch (view.getId()){

		}
	}

    public interface OnItemClickListener{
        void onItemClick(VendorIntentData data);
    }


	/**
	 * limitStart is the row offset; loadType 0 (initial or search) and 1 (pull-down) replace the
	 * list, 2 (pull-up) appends.
	 */
	private void queryList(int limitStart, int loadType){
		NetManager.getNetService().
				vendorList(mSearchContent,mPhone,limitStart,50).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new EasyPaySubscriber<VendorListEntity>(null) {
					@Override
					protected void onFail(String code, String message, Object data) {
						MyToast.makeText(message);
						lv.onRefreshComplete();
					}
					@Override
					protected void onSuccess(VendorListEntity data) {

						// The offset advances even when the page is short, so it always points
						// past the rows just requested.
						mLimitStart = limitStart + mLimit;

						// E.g. 30 rows back for a limit of 50 ends paging; exactly 50 rows allows
						// one more pull-up, which then comes back empty.
						if(CollectionUtil.isEmpty(data.list) || data.list.size() < mLimit){
							// 说明已经加载完毕
							isFinishLoadAll = true;
						}
						// The first successful load creates the adapter with its rows whatever the
						// loadType.
						if (adapter == null) {
							adapter = new ChooseVendorAdapter(mContext,data.list);
							lv_data.setAdapter(adapter);
						} else {
							if (loadType==2){
								adapter.addData(data.list);
							}else {
								adapter.setData(data.list);
							}
						}
						// Set again on every success; a tap copies the row's fields into a
						// VendorIntentData, hands it to mListener, then closes the dialog.
						adapter.setMyOnItemClickListener(new ChooseVendorAdapter.OnItemClickListener() {
							@Override
							public void onClick(VendorListEntity.VendorListData data) {
								VendorIntentData intentData = new VendorIntentData.Builder()
										.vendorId(data.vendorId)
										.vendorUniqid(data.vendorUniqid)
										.vendorName(data.vendorName)
										.contact(data.contact)
										.phone(data.phone)
										.address(data.address)
										.build();
								mListener.onItemClick(intentData);
								dismiss();
							}
						});
						// Every outcome, success, fail or network error, ends the pull indicator
						// so the list does not stay in the refreshing state.
						lv.onRefreshComplete();
					}

					@Override
					protected void onNetError(String code, String message) {
						super.onNetError(code, message);
						lv.onRefreshComplete();
					}
				});

	}



}
