/*
 * Binds the views of the activity_login_mini layout to typed public fields, exposing the same
 * field names and view types as the full login binding. Both inflate overloads pass the inflated
 * root to bind. bind searches for every required id in a fixed order and, once all are found,
 * builds an instance through the private constructor. The first id that cannot be found ends the
 * search and throws a NullPointerException naming it. The two bindings are separate types that
 * share only the ViewBinding interface, so code that reads these fields must be written against
 * one class or the other.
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
 * Only bind can create an instance, because the constructor is private. As a result, a caller
 * never holds a binding with a null field.
 */
public final class ActivityLoginMiniBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot. Its AutoRelativeLayout type holds only because bind
   * casts the root to that class.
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
   * Declared as AutoLinearLayout, whereas llConfirmPassword is a plain LinearLayout. The
   * activity_login_mini layout must use a matching class for each id, or the assignment in bind
   * throws ClassCastException.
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
   * Parameter order mirrors the field declarations and must match the argument list in bind.
   * Neighbouring parameters of the same type, such as the ten EditTexts, would accept a swapped
   * argument silently.
   */
  private ActivityLoginMiniBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnBack,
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
  public static ActivityLoginMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach. With a null parent, LayoutInflater does not build
    // LayoutParams from the layout root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root receives LayoutParams made for it, but attach stays false.
    // This makes inflate return the layout's root itself, which bind expects.
    View root = inflater.inflate(R.layout.activity_login_mini, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call, so
      // parent is required whenever attaching.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMiniBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id first, then breaks out of this block on a null result. A
    // full success returns from inside the block, so the statements after the block handle only
    // the failure case.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has the id. Assigning the result to Button casts it, so a view of another
      // class with this id fails here.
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

      // et_pwd and et_password are separate required ids; the mini layout must contain both for
      // bind to succeed.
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

      // The layout's containers are checked next. Their classes are mixed, so each id must match
      // its own declared type.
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

      // The last group, through tv_reset_pwd, fetches the TextViews. Any miss here still throws
      // and drops the views already found.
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

      // The cast of rootView is the final check. A root that is not an AutoRelativeLayout throws
      // ClassCastException here, after all child lookups have succeeded.
      return new ActivityLoginMiniBinding((AutoRelativeLayout) rootView, btnBack, btnBack2,
          btnLogin, btnNext, btnRefresh, btnVerifyCode, cbSavePassword, etConfirmPassword,
          etDeviceNo2, etMerchantId, etPassword, etPhone, etPwd, etUsername, etVerifyCode,
          ivDeviceNo, llConfirmPassword, llLogin, llMerchantId, llPassword, llPhone, llRegister,
          llResetPwd, llVerifyCode, tvChooseAccount, tvChoosePhone, tvDeviceNo, tvExit, tvRegister,
          tvResetPwd);
    }
    // Produces a package:type/entry name such as com.welletra.frontdesk:id/btn_back. An id these
    // resources do not know makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if every view through tv_exit is found but tv_register is missing, id holds
    // R.id.tv_register, and the message ends with id/tv_register. The views found before the miss
    // are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
