/*
 * Lets the user save login details of one of two kinds, either a phone number or a sub-account
 * with a merchant id, each with a password, into the outside preferences. onCreateView builds the
 * view and sets the more_page_exist flag, and initView refills the form from the saved values and
 * the saved kind. In onClick the tabs switch the kind, and save hides the keyboard, validates with
 * checkNull and stores with writeData. chooseType is the state they share: showChooseType shows it
 * on screen, checkNull uses it to pick the required fields, and writeData saves it. Save and
 * cancel both post a BackLastTableEvent to leave this page; only cancel and onDestroyView clear
 * more_page_exist.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.module.event.BackLastTableEvent;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.utils.AESUtil;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MyToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定账号
 */
public class AccountFragment extends BaseFragment implements View.OnClickListener {
    EditText et_phone, et_sub_uid, et_merchant_id, et_password;
    LinearLayout ll_phone, ll_account, ll_merchant_id;
    TextView tv_choose_phone, tv_choose_account;
    /**
     * Chosen login kind, "1" for phone and "2" for account; it starts as phone and initView
     * replaces it with the saved type when one exists.
     */
    String chooseType = "1";
    InputMethodManager inputMethodManager = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_account, null);
        // Kept for the save button, which hides the soft keyboard before validating.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Stays true while this page is shown; cancel and onDestroyView set it back to false.
        CacheUtils.cacheBooleanData("more_page_exist", true);
        initView(root);
        return root;
    }

    private void initView(View root) {
        Button saveBtn = root.findViewById(R.id.save);
        Button cancelBtn = root.findViewById(R.id.cancel);
        saveBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        et_phone = root.findViewById(R.id.et_phone);
        et_sub_uid = root.findViewById(R.id.et_sub_uid);
        et_merchant_id = root.findViewById(R.id.et_merchant_id);
        et_password = root.findViewById(R.id.et_password);

        ll_phone = root.findViewById(R.id.ll_phone);
        ll_account = root.findViewById(R.id.ll_account);
        ll_merchant_id = root.findViewById(R.id.ll_merchant_id);

        tv_choose_phone = root.findViewById(R.id.tv_choose_phone);
        tv_choose_account = root.findViewById(R.id.tv_choose_account);
        tv_choose_phone.setOnClickListener(this);
        tv_choose_account.setOnClickListener(this);

        // Restores the last saved values. An empty string means the key is absent, so that field
        // keeps its layout default. Phone and password are stored encrypted (see writeData).
        SharedPreferences outsideSp = CacheUtils.getOutsideSp();
        // When getOutsideSp returns null nothing is restored, and every field keeps its layout
        // default.
        if (outsideSp != null) {

            String type = outsideSp.getString("type", "");
            if (!type.equals("")) {
                chooseType = type;
            }
            String phone = outsideSp.getString("phone", "");
            String subUid = outsideSp.getString("subUid", "");
            String merchantId = outsideSp.getString("merchantId", "");
            String password = outsideSp.getString("password", "");
            if (!phone.equals("")) {
                et_phone.setText(AESUtil.decrypt(phone));
            }
            if (!subUid.equals("")) {
                et_sub_uid.setText(subUid);
            }
            if (!merchantId.equals("")) {
                et_merchant_id.setText(merchantId);
            }
            if (!password.equals("")) {
                et_password.setText(AESUtil.decrypt(password));
            }
            // Only the account kind needs a call here; for the phone kind the rows and tabs keep
            // the state they have after inflation.
            if ("2".equals(chooseType)) {
                showChooseType(chooseType);
            }
        }
    }

    /**
     * Type "2" shows the account and merchant id rows, hides the phone row and highlights the
     * account tab; any other value does the reverse.
     */
    private void showChooseType(String type) {
        if ("2".equals(type)) {
//            账号
            ll_phone.setVisibility(View.GONE);
            ll_account.setVisibility(View.VISIBLE);
            ll_merchant_id.setVisibility(View.VISIBLE);
            tv_choose_phone.setBackgroundResource(R.drawable.bg_unchoose_text);
            tv_choose_phone.setTextColor(MyApplication.getInstants().getResources().getColor(R.color.black));
            tv_choose_account.setBackgroundResource(R.drawable.bg_choose_text);
            tv_choose_account.setTextColor(MyApplication.getInstants().getResources().getColor(R.color.white));
        } else {
//            手机号
            ll_phone.setVisibility(View.VISIBLE);
            ll_account.setVisibility(View.GONE);
            ll_merchant_id.setVisibility(View.GONE);
            tv_choose_phone.setBackgroundResource(R.drawable.bg_choose_text);
            tv_choose_phone.setTextColor(MyApplication.getInstants().getResources().getColor(R.color.white));
            tv_choose_account.setBackgroundResource(R.drawable.bg_unchoose_text);
            tv_choose_account.setTextColor(MyApplication.getInstants().getResources().getColor(R.color.black));
        }
    }

    /**
     * Empties the outside preferences first with clear and commit, so any other keys stored there
     * are removed. Then all five keys are written in a second commit. Fields of both kinds are
     * saved whatever chooseType is, and phone and password are AES-encrypted to match the decrypt
     * in initView.
     */
    private void writeData() {
        //写入简单类型的数据
        SharedPreferences.Editor editor = CacheUtils.getOutsideSp().edit();
        editor.clear();
        editor.commit();
        editor.putString("phone", AESUtil.encrypt(et_phone.getText().toString().trim()));
        editor.putString("subUid", et_sub_uid.getText().toString().trim());
        editor.putString("merchantId", et_merchant_id.getText().toString().trim());
        editor.putString("password", AESUtil.encrypt(et_password.getText().toString().trim()));
        editor.putString("type", chooseType);
        editor.commit();
        MyToast.makeText(R.string.setup_success);
    }

    /**
     * 判断选择类型不同输入不同
     */
    private boolean checkNull() {
        // Stops at the first empty field and shows one toast for it. The text is not trimmed here,
        // although writeData trims it.
        if ("1".equals(chooseType)) {
//            手机号
            if (et_phone.getText().toString().equals("")) {
                MyToast.makeText(R.string.please_input_phone_number);
                return false;
            }
        } else {
//            账号
            if (et_sub_uid.getText().toString().equals("")) {
                MyToast.makeText(R.string.please_input_account);
                return false;
            }
            if (et_merchant_id.getText().toString().equals("")) {
                MyToast.makeText(R.string.please_input_merchant_number);
                return false;
            }
        }
        // The password is required for both kinds.
        if (et_password.getText().toString().equals("")) {
            MyToast.makeText(R.string.please_input_password);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose_phone:
                chooseType = "1";
                showChooseType(chooseType);
                break;
            case R.id.tv_choose_account:
                chooseType = "2";
                showChooseType(chooseType);
                break;
            case R.id.save:
                try {
                    // getCurrentFocus returns null when no view has focus, and the chained call
                    // then throws; the catch lets the save go on.
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Data is written and the page left only when validation passes; otherwise the
                // page stays open with the toast from checkNull.
                if (checkNull()) {
                    writeData();
                    // 发送eventbus消息，返回上一页
                    EventBus.getDefault().post(new BackLastTableEvent(BackLastType.MORE));
                }
                break;
            case R.id.cancel:
                // 发送eventbus消息，返回上一页
                CacheUtils.cacheBooleanData("more_page_exist", false);
                EventBus.getDefault().post(new BackLastTableEvent(BackLastType.MORE));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CacheUtils.cacheBooleanData("more_page_exist", false);
    }
}
