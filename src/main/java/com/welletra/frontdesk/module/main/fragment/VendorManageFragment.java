/*
 * Shows a searchable, paged list of vendors and lets the user add, edit and delete them through
 * the server. The initial load, a search and a pull-down all call queryList from offset 0, while a
 * pull-up asks for the next page at mLimitStart; each result either replaces or extends the
 * adapter's rows. Adding and editing go through VendorDetailDialog and deleting goes through a
 * confirmation dialog, and all three end in vendorOp, which reloads the first page on success.
 * mLimitStart and isFinishLoadAll are the shared paging state: queryList's success handler writes
 * them and the pull-up handler reads them.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.manager.DialogManager;
import com.welletra.frontdesk.module.main.adapter.VendorManageAdapter;
import com.welletra.frontdesk.module.main.entity.VendorIntentData;
import com.welletra.frontdesk.module.main.entity.VendorListEntity;
import com.welletra.frontdesk.module.main.view.VendorDetailDialog;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.view.SingleDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 厂商管理
 */

public class VendorManageFragment extends BaseFragment implements VendorManageAdapter.OnClickDeleteListener, VendorManageAdapter.OnClickEditListener {
	private PullToRefreshListView lv;
	private ListView lv_data;
	private VendorManageAdapter adapter;
	private EditText et_input,et_phone;
	private String mSearchContent = "";
	private String mPhone = "";
	private Button btn_add;

	/**
	 * Used by the Enter-key handlers to hide the soft keyboard, so onCreateView assigns it before
	 * initView attaches those handlers.
	 */
	InputMethodManager inputMethodManager = null;
	//开始的数据ID
	private static int mLimitStart = 0;
	//查询的数据请求数
	private static final int mLimit = 50;
	//是否已加载到底
	private boolean isFinishLoadAll;

	/**
	 * Inflates the compact layout on small screens and the full one otherwise, then wires the
	 * views and starts the first load.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mContentView;
		if (MainScreenManager.getInstance().isMinScreen()) {
			mContentView = inflater.inflate(R.layout.fragment_vendor_mini, null);
		} else {
			mContentView = inflater.inflate(R.layout.fragment_vendor, null);
		}
		// Stores false under "more_page_exist" in the app cache each time the view is created.
		CacheUtils.cacheBooleanData("more_page_exist",false);
		inputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		initView(mContentView);
		initData();
		return mContentView;
	}

	private void initView(View v) {
		LinearLayout ll_bg = (LinearLayout) v.findViewById(R.id.ll_bg);
		// Setting a click listener makes the background clickable, so taps on it are consumed
		// instead of reaching views underneath.
		ll_bg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		et_input = v.findViewById(R.id.et_input);
		et_phone = v.findViewById(R.id.et_phone);
		et_input.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Enter only hides the keyboard and returns true to consume the key; it starts no
				// search, which is left to btn_search.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					inputMethodManager.hideSoftInputFromWindow(et_input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					return true;
				}
				return false;
			}
		});

		et_phone.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					inputMethodManager.hideSoftInputFromWindow(et_input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					return true;
				}
				return false;
			}
		});

		btn_add = v.findViewById(R.id.btn_add);
		btn_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				VendorDetailDialog vendorDetailDialog= new VendorDetailDialog(getActivity());
				vendorDetailDialog.builder().setOnBtnClick(new VendorDetailDialog.OnBtnClickListener() {
					@Override
					public void onSave(VendorIntentData vendorIntentData) {
						// Action "1" creates a vendor, so id and vendorId are sent empty.
						vendorOp("1","",
								"",
								vendorIntentData.getVendorName(),
								vendorIntentData.getContact(),
								vendorIntentData.getPhone(),
								vendorIntentData.getAddress());
					}
				}).show();

			}
		});

		Button btn_search = v.findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Search terms are kept in fields so that later pull-refresh and load-more
				// requests reuse the same filter until the next search.
				mSearchContent = et_input.getText().toString().trim();
				mPhone = et_phone.getText().toString().trim();

				isFinishLoadAll = false;
				queryList(0,0);
			}
		});

		lv = v.findViewById(R.id.lv_data);
		// BOTH enables pull-down to refresh and pull-up to load more.
		lv.setMode(PullToRefreshBase.Mode.BOTH);
		lv_data = lv.getRefreshableView();
		lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				isFinishLoadAll = false;
				queryList(0,1);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Once the last page has arrived no request is sent, but the pull indicator must
				// still be closed, which happens after 800 ms.
				if (isFinishLoadAll) {
					lv.postDelayed(new Runnable() {
						@Override
						public void run() {
							lv.onRefreshComplete();
						}
					},800);
				} else {
					// mLimitStart is the offset after the last loaded page, e.g. 50 after a first
					// page of 50 rows.
					queryList(mLimitStart, 2);
				}
			}
		});

	}

	/**
	 * Resets the end-of-list flag and loads the first page behind the loading dialog; vendorOp
	 * calls it again after each successful change.
	 */
	private void initData() {
		isFinishLoadAll = false;
		queryList(0,0);
	}

	// loadType: 0 = initial load, 1 = pull-down refresh, 2 = load more
	private void queryList(final int limitStart,int loadType) {
		// Only loadType 0 shows the blocking loading dialog; pull refresh and load more rely on
		// the list's own indicator.
		if (loadType == 0) {
			showLoading();
		}
		// The request runs on the io scheduler and delivers on the main thread;
		// bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed.
		NetManager.getNetService().vendorList(mSearchContent,
				mPhone,
				limitStart,
				mLimit)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new EasyPaySubscriber<VendorListEntity>(getLoadingDialog()) {
					@Override
					protected void onFail(String code, String message, Object extra) {
						MyToast.makeText(message);
						// Every outcome calls onRefreshComplete so the pull indicator does not
						// keep spinning.
						lv.onRefreshComplete();
					}

					@Override
					protected void onSuccess(VendorListEntity vendorListEntity) {
						// The next offset comes from the requested offset, not from the rows
						// received: a request from 50 sets it to 100 even if only 12 rows came
						// back.
						mLimitStart = limitStart + mLimit;
						// An empty page or one shorter than mLimit marks the end, e.g. 12 rows out
						// of 50; a final page of exactly 50 rows needs one more request that
						// returns empty.
						if (CollectionUtil.isEmpty(vendorListEntity.list) || vendorListEntity.list.size() < mLimit) {
							isFinishLoadAll = true;
						}

						// The adapter is created once from the first result; afterwards load more
						// (type 2) appends, while initial, search and pull-down loads replace the
						// rows.
						if (adapter == null) {
							adapter = new VendorManageAdapter(getActivity(), vendorListEntity.list);
							lv_data.setAdapter(adapter);
						} else {
							if (loadType == 2) {
								adapter.addData(vendorListEntity.list);
							} else {
								adapter.setData(vendorListEntity.list);
							}
						}
						// The fragment receives the adapter's delete and edit callbacks through
						// onDelete and onEdit.
						adapter.setOnClickDeleteListener(VendorManageFragment.this);
						adapter.setOnClickEditListener(VendorManageFragment.this);
						lv.onRefreshComplete();
					}

					@Override
					protected void onNetError(String code, String message) {
						super.onNetError(code, message);
						lv.onRefreshComplete();
					}

				});

	}

	/**
	 * Shows a confirmation that includes the vendor name; OK sends action "3" with the row's id
	 * and vendorId, and Cancel does nothing.
	 */
	@Override
	public void onDelete(String id,String vendorId,String name) {
		DialogManager.getInstance().showSingleDialog(
				getActivity(),
				getString(R.string.are_you_sure_to_delete_name)
						+ name +
						getString(R.string.s_vendor_question_mark),getString(R.string.cancel),getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
					@Override
					public void onLeftClick() { }
					@Override
					public void onRightClick() {
						vendorOp("3",id,vendorId,"","","","");
					}
				});

	}

	/**
	 * Copies the row into VendorIntentData to prefill the dialog; saving sends action "2" with the
	 * id and vendorId returned by the dialog.
	 */
	@Override
	public void onEdit(VendorListEntity.VendorListData vendorListData) {
		VendorIntentData vendorIntentData = new VendorIntentData.Builder().id(vendorListData.id)
				.vendorId(vendorListData.vendorId)
				.vendorName(vendorListData.vendorName)
				.contact(vendorListData.contact)
				.phone(vendorListData.phone)
				.address(vendorListData.address).build();
		VendorDetailDialog vendorDetailDialog= new VendorDetailDialog(getActivity());
		vendorDetailDialog.builder().setData(vendorIntentData).setOnBtnClick(new VendorDetailDialog.OnBtnClickListener() {
			@Override
			public void onSave(VendorIntentData vendorIntentData) {
				vendorOp("2",vendorIntentData.getId(),
						vendorIntentData.getVendorId(),
						vendorIntentData.getVendorName(),
						vendorIntentData.getContact(),
						vendorIntentData.getPhone(),
						vendorIntentData.getAddress());
			}
		}).show();
	}

	/**
	 * Sends one vendor change, using action "1" for add, "2" for edit and "3" for delete as the
	 * callers here pass them; the loading dialog shown here is handed to the subscriber.
	 */
	private void vendorOp(String actionType,
						  String id,
						  String vendorId,
						  String vendorName,
						  String contact,
						  String phone,
						  String address) {
		showLoading();
		NetManager.getNetService().vendorOp(actionType,
				id,
				vendorId,
				vendorName,
				contact,
				phone,
				address)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
					@Override
					protected void onFail(String code, String message, Object extra) {
						MyToast.makeText(message);
					}

					@Override
					protected void onSuccess(BaseResponseEntity entity) {
						// Reloads from offset 0 so the list reflects the change, then shows the
						// message that matches the action.
						initData();
						if (actionType.equals("3")) {
							MyToast.makeText(R.string.delete_success);
						} else if (actionType.equals("1")) {
							MyToast.makeText(R.string.add_success);
						} else {
							MyToast.makeText(R.string.edit_success);
						}
					}
				});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

}
