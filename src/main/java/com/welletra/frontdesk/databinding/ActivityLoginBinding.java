/*
 * Binds the views of the activity_login layout to typed public fields so callers can reach them
 * without their own findViewById calls. Both inflate overloads end in bind, which looks up every
 * required id below the root in a fixed order and stops at the first one it cannot find. If all
 * are found, bind passes them to the private constructor, which stores them in final fields. If
 * one is missing, the method throws a NullPointerException that names that id. Each instance holds
 * views from exactly one inflated tree, with that tree's root available through getRoot.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The constructor is private, so an instance can come only from bind. This means every field is
 * already checked non-null by the time a caller sees it.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its narrower AutoRelativeLayout type rests on
   * the cast made in bind.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnBack2;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btnVerifyCode;

  @NonNull
  public final CheckBox cbSavePassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etDeviceNo2;

  @NonNull
  public final EditText etMerchantId;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivDeviceNo;

  @NonNull
  public final LinearLayout llConfirmPassword;

  /**
   * Declared as AutoLinearLayout, while llPassword and llPhone are plain LinearLayout. Each field
   * type must match the class the layout uses for that id, because the typed assignment in bind
   * casts the found view and throws ClassCastException when they differ.
   */
  @NonNull
  public final AutoLinearLayout llLogin;

  @NonNull
  public final AutoLinearLayout llMerchantId;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final AutoLinearLayout llRegister;

  @NonNull
  public final AutoLinearLayout llResetPwd;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final TextView tvChooseAccount;

  @NonNull
  public final TextView tvChoosePhone;

  @NonNull
  public final TextView tvDeviceNo;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvResetPwd;

  /**
   * Arguments arrive in the order of the field declarations, and bind's call must keep that order.
   * Many parameters share a type, so swapping two EditText or TextView arguments would still
   * compile but leave fields pointing at the wrong views.
   */
  private ActivityLoginBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnBack2, @NonNull Button btnLogin, @NonNull Button btnNext,
      @NonNull Button btnRefresh, @NonNull Button btnVerifyCode, @NonNull CheckBox cbSavePassword,
      @NonNull EditText etConfirmPassword, @NonNull EditText etDeviceNo2,
      @NonNull EditText etMerchantId, @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull EditText etUsername, @NonNull EditText etVerifyCode,
      @NonNull ImageView ivDeviceNo, @NonNull LinearLayout llConfirmPassword,
      @NonNull AutoLinearLayout llLogin, @NonNull AutoLinearLayout llMerchantId,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llPhone,
      @NonNull AutoLinearLayout llRegister, @NonNull AutoLinearLayout llResetPwd,
      @NonNull LinearLayout llVerifyCode, @NonNull TextView tvChooseAccount,
      @NonNull TextView tvChoosePhone, @NonNull TextView tvDeviceNo, @NonNull TextView tvExit,
      @NonNull TextView tvRegister, @NonNull TextView tvResetPwd) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBack2 = btnBack2;
    this.btnLogin = btnLogin;
    this.btnNext = btnNext;
    this.btnRefresh = btnRefresh;
    this.btnVerifyCode = btnVerifyCode;
    this.cbSavePassword = cbSavePassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etDeviceNo2 = etDeviceNo2;
    this.etMerchantId = etMerchantId;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etUsername = etUsername;
    this.etVerifyCode = etVerifyCode;
    this.ivDeviceNo = ivDeviceNo;
    this.llConfirmPassword = llConfirmPassword;
    this.llLogin = llLogin;
    this.llMerchantId = llMerchantId;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.llRegister = llRegister;
    this.llResetPwd = llResetPwd;
    this.llVerifyCode = llVerifyCode;
    this.tvChooseAccount = tvChooseAccount;
    this.tvChoosePhone = tvChoosePhone;
    this.tvDeviceNo = tvDeviceNo;
    this.tvExit = tvExit;
    this.tvRegister = tvRegister;
    this.tvResetPwd = tvResetPwd;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. With a null parent, LayoutInflater does not build
    // LayoutParams from the layout root's layout_ attributes, so the caller must give the root its
    // params, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent.
    // The parent is still passed so the root gets LayoutParams suited to it. Attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; a null parent with true throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so a missing view fails here,
    // before the caller receives anything.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A successful run returns from inside this labelled block. The code after the block runs only
    // when a lookup breaks out, and it still sees the failed id because id is declared outside the
    // block and set before each lookup. Lookups stop at the first miss, so later ids are never
    // checked and only one missing view is reported per call.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById returns null when no view below rootView carries the id; rootView itself
      // is not matched. A found view of another class fails the cast at this typed assignment.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back2;
      Button btnBack2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBack2 == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_verify_code;
      Button btnVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyCode == null) {
        break missingId;
      }

      id = R.id.cb_save_password;
      CheckBox cbSavePassword = ViewBindings.findChildViewById(rootView, id);
      if (cbSavePassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_device_no2;
      EditText etDeviceNo2 = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceNo2 == null) {
        break missingId;
      }

      id = R.id.et_merchant_id;
      EditText etMerchantId = ViewBindings.findChildViewById(rootView, id);
      if (etMerchantId == null) {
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

      // et_pwd is looked up separately from et_password; bind fails unless both ids exist in the
      // layout.
      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_device_no;
      ImageView ivDeviceNo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceNo == null) {
        break missingId;
      }

      id = R.id.ll_confirm_password;
      LinearLayout llConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmPassword == null) {
        break missingId;
      }

      // From here the layout's containers are checked. Their declared classes differ, so each id's
      // view must match its own declared type.
      id = R.id.ll_login;
      AutoLinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_merchant_id;
      AutoLinearLayout llMerchantId = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantId == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_register;
      AutoLinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.ll_reset_pwd;
      AutoLinearLayout llResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (llResetPwd == null) {
        break missingId;
      }

      id = R.id.ll_verify_code;
      LinearLayout llVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyCode == null) {
        break missingId;
      }

      // The remaining lookups, through tv_reset_pwd, fetch the TextViews. A miss in any of them
      // still discards every view found so far.
      id = R.id.tv_choose_account;
      TextView tvChooseAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAccount == null) {
        break missingId;
      }

      id = R.id.tv_choose_phone;
      TextView tvChoosePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePhone == null) {
        break missingId;
      }

      id = R.id.tv_device_no;
      TextView tvDeviceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNo == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_reset_pwd;
      TextView tvResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPwd == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root of any class other than
      // AutoRelativeLayout throws ClassCastException here, even when all children exist.
      return new ActivityLoginBinding((AutoRelativeLayout) rootView, btnBack, btnBack2, btnLogin,
          btnNext, btnRefresh, btnVerifyCode, cbSavePassword, etConfirmPassword, etDeviceNo2,
          etMerchantId, etPassword, etPhone, etPwd, etUsername, etVerifyCode, ivDeviceNo,
          llConfirmPassword, llLogin, llMerchantId, llPassword, llPhone, llRegister, llResetPwd,
          llVerifyCode, tvChooseAccount, tvChoosePhone, tvDeviceNo, tvExit, tvRegister, tvResetPwd);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.welletra.frontdesk:id/btn_back. It throws Resources.NotFoundException for an id these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException rather than a view-specific type. For example, if
    // every lookup through et_phone succeeds but et_pwd is absent, id holds R.id.et_pwd, and the
    // message ends with id/et_pwd.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
