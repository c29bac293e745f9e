/*
 * Member lookup and edit screen for the front desk. Enter in the auth-code or phone field, or the
 * search button, runs query(). It fills the form and keeps the member's ids and the fetched
 * MemberEntity in fields. save() checks the form, compares it with that entity, sends a parameter
 * map, and clears the form when the call succeeds. Level names come from a cached list read once
 * at creation, and the birth date lives in mYear/mMonth/mDay, which getShowDate() renders as
 * yyyy-MM-dd.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.adapter.MemberEntity;
import com.welletra.frontdesk.module.main.entity.MemberLevelItem;
import com.welletra.frontdesk.module.main.view.ChooseMemberLevelDialog;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.AESUtil;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.utils.UserCenter;
import com.welletra.frontdesk.view.CommonDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MemberFragment extends BaseFragment implements View.OnClickListener, View.OnKeyListener {

    private TextView tv_birth_date;
    private TextView tv_member_level;
    private TextView tv_balance;
    private TextView tv_give_balance;
    private TextView tv_deposit_balance;
    private TextView tv_points;
    private EditText et_auth_code;
    private EditText et_phone;
    private EditText et_nickname;
    private EditText et_mem_card_no;
    private EditText et_phone_number;
    private EditText et_password;
    private RadioButton rb_unknown;
    private RadioButton rb_male;
    private RadioButton rb_female;
    private CheckBox cb_must_pwd;
    private CheckBox cb_fixed_head;
    private TextView tv_fixed_head;

    /**
     * The birth date shown in tv_birth_date. mMonth is zero-based, as DatePickerDialog expects, so
     * July is 6.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Set from the query result or from the level dialog. save() refuses to run while it is empty.
     */
    private String mLevelId;
    private String mMemberId;
    /**
     * A non-empty value means a member is loaded; the save button is blocked until query() sets
     * it.
     */
    private String mUid;
    /**
     * Chooses the save type: "2" when a bid is present, "1" when it is empty.
     */
    private String mBid;
    /**
     * Baseline for save(): card number, name, gender and birth date are compared against it. It is
     * set whenever mUid is set, so save() never reads it as null.
     */
    private MemberEntity mMemberEntity;
    /**
     * Stays null when the cache has no level list, and then getLevelName() returns "" for every
     * level.
     */
    private List<MemberLevelItem> mMemberLevelList;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        // The mini and full layouts must both contain every view id that initView() looks up.
        if (MainScreenManager.getInstance().isMinScreen()){
            view = inflater.inflate(R.layout.fragment_member_mini, null);
        }else{
            view = inflater.inflate(R.layout.fragment_member, null);
        }
        // MoreFragment reads this flag on a BackLastTableEvent and pops its child back stack only
        // while the flag is false.
        CacheUtils.cacheBooleanData("more_page_exist", false);

        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {

        // An empty click listener makes the background clickable, so taps on blank areas are
        // consumed by this layout.
        LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        et_auth_code = (EditText) view.findViewById(R.id.et_auth_code);
        // Gives the auth-code field focus at start, so a scanned code followed by Enter runs the
        // lookup at once.
        et_auth_code.requestFocus();
        et_phone = (EditText) view.findViewById(R.id.et_phone);
        et_nickname = (EditText) view.findViewById(R.id.et_nickname);
        et_mem_card_no = (EditText) view.findViewById(R.id.et_mem_card_no);
        et_phone_number = (EditText) view.findViewById(R.id.et_phone_number);
        et_password = (EditText) view.findViewById(R.id.et_password);
        tv_birth_date = (TextView) view.findViewById(R.id.tv_birth_date);
        tv_member_level = (TextView) view.findViewById(R.id.tv_member_level);
        tv_balance = (TextView) view.findViewById(R.id.tv_balance);
        tv_give_balance = (TextView) view.findViewById(R.id.tv_give_balance);
        tv_deposit_balance = (TextView) view.findViewById(R.id.tv_deposit_balance);
        tv_points = (TextView) view.findViewById(R.id.tv_points);

        tv_fixed_head = (TextView) view.findViewById(R.id.tv_fixed_head);
        rb_unknown = (RadioButton) view.findViewById(R.id.rb_unknown);
        rb_male = (RadioButton) view.findViewById(R.id.rb_male);
        rb_female = (RadioButton) view.findViewById(R.id.rb_female);
        cb_must_pwd = (CheckBox) view.findViewById(R.id.cb_must_pwd);
        cb_fixed_head = (CheckBox)view.findViewById(R.id.cb_fixed_head);

        tv_birth_date.setOnClickListener(this);
        tv_member_level.setOnClickListener(this);
        view.findViewById(R.id.btn_search).setOnClickListener(this);
        view.findViewById(R.id.btn_clear).setOnClickListener(this);
        // Only these two search fields react to Enter; see onKey().
        et_auth_code.setOnKeyListener(this);
        et_phone.setOnKeyListener(this);
        view.findViewById(R.id.btn_save).setOnClickListener(this);
        et_mem_card_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               // The "33" card prefix is added on save, so it is stripped from input
               if(s.length()>2 && "33".equals(s.toString().substring(0,2))){
                   // setText fires this watcher again, so leading pairs repeat the strip: "333312"
                   // becomes "3312" and then "12". The cursor is then moved to the end of the
                   // text.
                   et_mem_card_no.setText(s.toString().substring(2));
                   et_mem_card_no.setSelection(et_mem_card_no.getText().length());
               }
            }
        });
        // Unchecking hides the fixed-head label and shows a notice. Checking only shows the label
        // again.
        cb_fixed_head.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tv_fixed_head.setVisibility(View.VISIBLE);
                }else{
                    tv_fixed_head.setVisibility(View.GONE);
                    showAlert(R.string.notice_not_fixed_head);
                }
            }
        });
    }

    /**
     * Resets the birth date to the default before the level list is loaded from cache.
     */
    private void initData() {
        initDate();
        queryMemberLevel();

    }

    /**
     * The list is JSON cached under "member_level". An empty string or "[]" leaves
     * mMemberLevelList as it was.
     */
    private void queryMemberLevel() {
        String content = CacheUtils.getStringData("member_level", "");
        if (!TextUtils.isEmpty(content) && !"[]".equals(content)) {
            mMemberLevelList = GsonManager.getInstance().fromJson(content, new TypeToken<List<MemberLevelItem>>() {
            }.getType());
        }
    }

    /**
     * Either field may be empty; both trimmed values go to the service as they are. The
     * subscription ends when the fragment is destroyed, so a late reply does not touch views that
     * are gone.
     */
    private void query() {
        showLoading();
        String authCode = et_auth_code.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        NetManager.getNetService().queryMember(authCode, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<MemberEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(MemberEntity obj) {
                        mMemberEntity = obj;
                        // clear() runs first, so values from a previous member never mix with this
                        // one. It also wipes the auth-code and phone inputs.
                        clear();
                        // An empty uid leaves the form blank and mUid empty, so save stays
                        // blocked.
                        if (!TextUtils.isEmpty(obj.uid)) {
                            mMemberId = obj.memberId;
                            mUid = obj.uid;
                            // Level, card number, balances and the password flag are filled only
                            // when a bid is present. Otherwise save() sends type "1".
                            if (!TextUtils.isEmpty(obj.bid)) {
                                mBid = obj.bid;
                                mLevelId = obj.level;
                                tv_member_level.setText(getLevelName(obj.level));
                                String memCardNo = obj.memCardNo;
                                // This applies the same prefix rule as the input watcher:
                                // "33123456" shows as "123456". A value of length 2 or less is
                                // shown as is.
                                if(!TextUtils.isEmpty(memCardNo) && memCardNo.length()>2
                                        && "33".equals(memCardNo.substring(0,2))){
                                    memCardNo = memCardNo.substring(2);
                                }
                                et_mem_card_no.setText(memCardNo);
                                tv_balance.setText(obj.balance);
                                tv_give_balance.setText(obj.giveBalance);
                                tv_deposit_balance.setText(obj.depositBalance);
                                cb_must_pwd.setChecked("1".equals(obj.isMustPwd));
                            }
                            // memberName wins; nickname is shown only when memberName is empty.
                            String nickname = obj.memberName;
                            if (TextUtils.isEmpty(nickname)) {
                                nickname = obj.nickname;
                            }
                            et_nickname.setText(nickname);
                            et_phone_number.setText(obj.phoneNumber);
                            // Points are left blank when the reply has none, because clear()
                            // already emptied the view.
                            if (!TextUtils.isEmpty(obj.points))
                                tv_points.setText(obj.points);
                            // Gender codes are "0" unknown, "1" male and "2" female. Any other
                            // value leaves all three buttons unchecked.
                            rb_unknown.setChecked("0".equals(obj.gender));
                            rb_male.setChecked("1".equals(obj.gender));
                            rb_female.setChecked("2".equals(obj.gender));
                            // The code expects yyyy-MM-dd and reads fixed positions. For
                            // "1990-07-15", year is 1990, month is 7 - 1 = 6 and day is 15, which
                            // getShowDate() turns back into "1990-07-15".
                            if (!TextUtils.isEmpty(obj.birthDate)) {
                                mYear = Integer.parseInt(obj.birthDate.substring(0, 4));
                                mMonth = Integer.parseInt(obj.birthDate.substring(5, 7)) - 1;
                                mDay = Integer.parseInt(obj.birthDate.substring(8, 10));
                                tv_birth_date.setText(getShowDate());
                            } else {
                                initDate();
                            }
                        }
                    }
                });
    }

    /**
     * Scans the whole list, so with duplicate ids the last match wins. It returns "" when nothing
     * matches or no list is loaded.
     */
    private String getLevelName(String level) {
        String name = "";
        if (mMemberLevelList == null) {
            return name;
        }
        int size = mMemberLevelList.size();
        for (int i = 0; i < size; i++) {
            if (level.equals(mMemberLevelList.get(i).levelId)) {
                name = mMemberLevelList.get(i).levelName;
            }
        }
        return name;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            query();
        }
        // Returning false lets the key event continue to the EditText's normal handling after the
        // lookup starts.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_birth_date:
                showDateDialog();
                break;
            case R.id.tv_member_level:
                // Picking a level only changes mLevelId and the label. Nothing is sent until save.
                ChooseMemberLevelDialog dialog = new ChooseMemberLevelDialog(getActivity());
                dialog.builder()
                        .setTitle(getString(R.string.choose_member_level))
                        .setList(mMemberLevelList)
                        .setOnBtnClick(new ChooseMemberLevelDialog.OnBtnClickListener() {
                            @Override
                            public void onSave(MemberLevelItem item) {
                                mLevelId = item.levelId;
                                tv_member_level.setText(item.levelName);
                            }
                        }).show();
                break;
            case R.id.btn_search:
                query();
                break;
            case R.id.btn_clear:
                clear();
                break;
            case R.id.btn_save:
                // Without a loaded member there is no uid to update, so an alert is shown instead
                // of calling save().
                if (TextUtils.isEmpty(mUid)) {
                    showAlert(R.string.invalid_member_can_not_save);
                    return;
                }
                save();
                break;
        }
    }

    /**
     * Validation runs in order: level, then card length, then password. The first failure shows an
     * alert and sends nothing.
     */
    private void save() {
        if (TextUtils.isEmpty(mLevelId)) {
            showAlert(R.string.choose_member_level);
            return;
        }
        String memCardNo = et_mem_card_no.getText().toString().trim();
        if (!TextUtils.isEmpty(memCardNo)){
            // The length check counts the digits without the prefix. Six to eighteen digits are
            // accepted, then "33" is added: "123456" becomes "33123456", eight characters. An
            // empty card number is sent as "".
            if(memCardNo.length()<6 || memCardNo.length()>18){
                showAlert(R.string.mem_card_no_length_eight_to_twenty);
                return;
            }else{
                memCardNo = "33"+memCardNo;
            }
        }
        // Falls back to "0" when neither male nor female is checked.
        String gender = "0";
        if (rb_male.isChecked()) {
            gender = "1";
        } else if (rb_female.isChecked()) {
            gender = "2";
        }
        String type = "2";
        if (TextUtils.isEmpty(mBid)) {
            type = "1";
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("uid", mUid);
        params.put("bid", mBid);
        params.put("member_id", mMemberId);
        params.put("level", mLevelId);
        params.put("mem_card_no", memCardNo);
        // The card number as fetched, with its prefix, is sent next to the edited one.
        params.put("origin_mem_card_no", mMemberEntity.memCardNo);
        params.put("is_must_pwd", cb_must_pwd.isChecked() ? "1" : "0");
        String nickName = et_nickname.getText().toString();
        // Name, password, gender and birth date are added only when they change or are entered, so
        // untouched values are not resent.
        if (!nickName.equals(mMemberEntity.memberName)) {
            params.put("member_name", nickName);
        }
        String password = et_password.getText().toString().trim();
        if (!TextUtils.isEmpty(password)) {
            if (password.length() < 6) {
                showAlert(R.string.password_must_more_than_6_chars);
                return;
            }
            String encryptAppKey = UserCenter.getTempKey();
            String encryptedKey = UserCenter.getAppKey();
            // The AES key is the stored app key decrypted with the temp key, or AESUtil's default
            // key when no app key is stored. Only the encrypted password enters the map.
            String realKey = !TextUtils.isEmpty(encryptedKey) ? AESUtil.decrypt(encryptedKey, encryptAppKey) : AESUtil.getDefaultKey();
            params.put("password", AESUtil.encrypt(password,realKey));
        }
        if (!gender.equals(mMemberEntity.gender)) {
            params.put("gender", gender);
        }
        // The shown date string is compared as text with the fetched birthDate, so both must use
        // yyyy-MM-dd to count as unchanged.
        if (!tv_birth_date.getText().toString().equals(mMemberEntity.birthDate)) {
            params.put("birth_date", tv_birth_date.getText().toString());
        }

        NetManager.getNetService().memberService(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyToast.makeText(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponseEntity obj) {
                        // Success clears the ids and inputs and refocuses the auth-code field,
                        // ready for the next scan.
                        MyToast.makeText(R.string.save_success);
                        clear();
                        et_auth_code.requestFocus();
                    }
                });
    }

    /**
     * Resolves the string resource and shows it through the single-button dialog below.
     */
    private void showAlert(int resourceId) {
        String message = StringUtil.getString(resourceId);
        showAlert(message);
    }

    /**
     * A one-button dialog: the left button is hidden and neither handler does anything beyond what
     * CommonDialog itself does.
     */
    private void showAlert(String message) {
        new CommonDialog(getContext())
                .builder()
                .setMsg(message)
                .setLeftBtnText("")
                .setRightBtnText(StringUtil.getString(R.string.ok))
                .setLeftBtnVisibility(View.GONE)
                .setRightBtnVisibility(View.VISIBLE)
                .setOnBtnClick(new CommonDialog.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {

                    }
                }).show();
    }

    /**
     * The default birth date is 2000-01-01; month 0 is January.
     */
    private void initDate() {
        mYear = 2000;
        mMonth = 0;
        mDay = 1;
        tv_birth_date.setText(getShowDate());
    }

    /**
     * The level id, level label and birth date are kept. Because mUid becomes empty, save stays
     * blocked until the next lookup.
     */
    private void clear() {
        mUid = "";
        mBid = "";
        mMemberId = "";
        et_auth_code.setText("");
        et_phone.setText("");
        et_nickname.setText("");
        et_mem_card_no.setText("");
        et_phone_number.setText("");
        et_password.setText("");
        tv_balance.setText("");
        tv_give_balance.setText("");
        tv_deposit_balance.setText("");
        tv_points.setText("");
        cb_must_pwd.setChecked(false);

    }

    /**
     * The picker opens on the current mYear/mMonth/mDay and writes the choice back to them.
     */
    private void showDateDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mYear = year;
                mMonth = month;
                mDay = dayOfMonth;
                tv_birth_date.setText(getShowDate());
            }
        }, mYear, mMonth, mDay);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // Caps the picker at the current time, so a future birth date cannot be chosen.
        datePicker.setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Month is stored zero-based, so one is added: year 2000, month 0, day 1 gives "2000-01-01".
     */
    private String getShowDate() {
        StringBuilder sb = new StringBuilder();
        sb.append(mYear);
        sb.append("-");
        sb.append(getNum(mMonth + 1));
        sb.append("-");
        sb.append(getNum(mDay));
        return sb.toString();
    }

    /**
     * Pads to two digits: 7 gives "07" and 12 gives "12".
     */
    private String getNum(int num) {
        if (num < 10) {
            return "0" + num;
        }
        return num + "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
