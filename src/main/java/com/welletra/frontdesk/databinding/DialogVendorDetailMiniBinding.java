/*
 * Binds dialog_vendor_detail_mini with the same views, IDs, field order and checks as
 * DialogVendorDetailBinding; only the inflated layout resource differs. inflate builds the tree
 * and hands its root to bind. bind requires all six children before the private constructor runs.
 * The root also serves as dialogView, so that field and getRoot() return the same
 * AutoLinearLayout.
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

public final class DialogVendorDetailMiniBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot and also through dialogView.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * The same object as rootView. It is assigned by cast in bind, not found by ID.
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

  private DialogVendorDetailMiniBinding(@NonNull AutoLinearLayout rootView,
      @NonNull Button btnSave, @NonNull AutoLinearLayout dialogView, @NonNull EditText etAddress,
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

  /**
   * Narrows the return type to AutoLinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVendorDetailMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVendorDetailMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. Attachment happens through the addView
    // below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vendor_detail_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVendorDetailMiniBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Each id assignment comes before its lookup. If et_phone is the first missing view, the four
    // earlier lookups succeed and the message names et_phone.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // findChildViewById does not match the root, so the root is cast directly. The cast fails
      // with ClassCastException if the layout root is not an AutoLinearLayout.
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

      return new DialogVendorDetailMiniBinding((AutoLinearLayout) rootView, btnSave, dialogView,
          etAddress, etContact, etName, etPhone, ivClose);
    }
    // The resource name makes the error readable. An ID unknown to these resources throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
