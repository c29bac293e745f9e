/*
 * Gives typed access to the views of the fragment_member_mini layout, matching
 * FragmentMemberBinding field for field and differing only in which layout is inflated. Both
 * inflate methods inflate the layout and pass the new view to bind. bind resolves each required
 * view by ID in a fixed order and either builds an instance or throws, naming the first ID it
 * could not find. The fields are final, so a binding never moves to other views once it has been
 * created.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class FragmentMemberMiniBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root view itself, cast to FrameLayout in bind, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox cbFixedHead;

  @NonNull
  public final CheckBox cbMustPwd;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etMemCardNo;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final AutoLinearLayout llBg;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbUnknown;

  @NonNull
  public final RadioGroup rdgGenderGroup;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvDepositBalance;

  @NonNull
  public final TextView tvFixedHead;

  @NonNull
  public final TextView tvGiveBalance;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvPoints;

  /**
   * The constructor is private so that callers must go through bind, which guarantees that none of
   * these references is null.
   */
  private FragmentMemberMiniBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
      @NonNull Button btnClear, @NonNull Button btnSave, @NonNull Button btnSearch,
      @NonNull CheckBox cbFixedHead, @NonNull CheckBox cbMustPwd, @NonNull EditText etAuthCode,
      @NonNull EditText etMemCardNo, @NonNull EditText etNickname, @NonNull EditText etPassword,
      @NonNull EditText etPhone, @NonNull EditText etPhoneNumber, @NonNull AutoLinearLayout llBg,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioButton rbUnknown,
      @NonNull RadioGroup rdgGenderGroup, @NonNull TextView tvBalance,
      @NonNull TextView tvBirthDate, @NonNull TextView tvDepositBalance,
      @NonNull TextView tvFixedHead, @NonNull TextView tvGiveBalance,
      @NonNull TextView tvMemberLevel, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
    this.cbFixedHead = cbFixedHead;
    this.cbMustPwd = cbMustPwd;
    this.etAuthCode = etAuthCode;
    this.etMemCardNo = etMemCardNo;
    this.etNickname = etNickname;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etPhoneNumber = etPhoneNumber;
    this.llBg = llBg;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbUnknown = rbUnknown;
    this.rdgGenderGroup = rdgGenderGroup;
    this.tvBalance = tvBalance;
    this.tvBirthDate = tvBirthDate;
    this.tvDepositBalance = tvDepositBalance;
    this.tvFixedHead = tvFixedHead;
    this.tvGiveBalance = tvGiveBalance;
    this.tvMemberLevel = tvMemberLevel;
    this.tvPoints = tvPoints;
  }

  /**
   * Returns the layout root that bind was given, which is the same object held in bg.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes cannot become LayoutParams at inflation
   * time and only take effect once the view is placed in a container.
   */
  @NonNull
  public static FragmentMemberMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when present, supplies LayoutParams during inflation even if the view is not attached.
   * Passing true for attachToParent with a null parent fails, because addView is then called on
   * it.
   */
  @NonNull
  public static FragmentMemberMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new layout root itself, which
    // bind requires. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_member_mini, parent, false);
    if (attachToParent) {
      // Adds the inflated view at the end of parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to FrameLayout comes before any lookup, so a root of any other type fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentMemberMiniBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its ID set.
    int id;
    // A break from any check below jumps straight to the error path after the block. A full pass
    // returns before reaching it.
    missingId: {
      FrameLayout bg = (FrameLayout) rootView;

      // Setting id before each lookup keeps the failing ID available after a break. For example,
      // if et_phone is absent, id equals R.id.et_phone when the block exits, and the earlier
      // lookups are thrown away.
      id = R.id.btn_clear;
      // Looks below rootView for a view with this ID and casts the match to Button, giving null
      // when none is found.
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cb_fixed_head;
      CheckBox cbFixedHead = ViewBindings.findChildViewById(rootView, id);
      if (cbFixedHead == null) {
        break missingId;
      }

      id = R.id.cb_must_pwd;
      CheckBox cbMustPwd = ViewBindings.findChildViewById(rootView, id);
      if (cbMustPwd == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_mem_card_no;
      EditText etMemCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etMemCardNo == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      AutoLinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rb_unknown;
      RadioButton rbUnknown = ViewBindings.findChildViewById(rootView, id);
      if (rbUnknown == null) {
        break missingId;
      }

      id = R.id.rdg_gender_group;
      RadioGroup rdgGenderGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdgGenderGroup == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_birth_date;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_deposit_balance;
      TextView tvDepositBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositBalance == null) {
        break missingId;
      }

      id = R.id.tv_fixed_head;
      TextView tvFixedHead = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedHead == null) {
        break missingId;
      }

      id = R.id.tv_give_balance;
      TextView tvGiveBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveBalance == null) {
        break missingId;
      }

      id = R.id.tv_member_level;
      TextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // Runs only when every lookup has succeeded, so the non-null annotations on the fields hold.
      return new FragmentMemberMiniBinding((FrameLayout) rootView, bg, btnClear, btnSave, btnSearch,
          cbFixedHead, cbMustPwd, etAuthCode, etMemCardNo, etNickname, etPassword, etPhone,
          etPhoneNumber, llBg, rbFemale, rbMale, rbUnknown, rdgGenderGroup, tvBalance, tvBirthDate,
          tvDepositBalance, tvFixedHead, tvGiveBalance, tvMemberLevel, tvPoints);
    }
    // Turns the numeric ID into its package:type/entry name, so the message ends in something like
    // id/et_phone rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message carries the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
