/*
 * Binds the dialog_customer_detail layout and holds final references to its root, a save button,
 * four text fields, a close icon and a dialogView field. The inflate overloads build the view tree
 * and pass it to bind, and bind looks up each child by id. bind either returns an instance with
 * every field set or throws, naming the first id it could not find. dialogView and getRoot both
 * refer to the root view itself.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class DialogCustomerDetailBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * This holds the same object as rootView, because bind assigns it from the root instead of
   * looking it up by id.
   */
  @NonNull
  public final AutoLinearLayout dialogView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  /**
   * The constructor is reachable only through bind, which supplies views it has already checked
   * for null.
   */
  private DialogCustomerDetailBinding(@NonNull AutoLinearLayout rootView, @NonNull Button btnSave,
      @NonNull AutoLinearLayout dialogView, @NonNull EditText etAddress,
      @NonNull EditText etContact, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.dialogView = dialogView;
    this.etAddress = etAddress;
    this.etContact = etContact;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent but not attached, so its layout params suit the parent.
    // Attaching happens only below, when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_customer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in declaration order, so that order decides which id the error reports
   * when several are absent.
   */
  @NonNull
  public static DialogCustomerDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // dialogView is the root itself rather than a looked-up child, so it needs no null check.
      // The cast throws ClassCastException if the root is not an AutoLinearLayout.
      AutoLinearLayout dialogView = (AutoLinearLayout) rootView;

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogCustomerDetailBinding((AutoLinearLayout) rootView, btnSave, dialogView,
          etAddress, etContact, etName, etPhone, ivClose);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, with et_name and et_phone both missing, the message names et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
