/*
 * Turns the dialog_choose_vendor_mini layout into an object holding typed references to its views,
 * so callers use fields instead of repeated lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind can also take a tree inflated elsewhere. It looks up each required
 * child by id in a fixed order and calls the private constructor only when every lookup succeeds.
 * A missing view stops binding with a NullPointerException that names its resource id.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * A view binding class for the layout file R.layout.dialog_choose_vendor_mini.
 */
public final class DialogChooseVendorMiniBinding implements ViewBinding {
  /**
   * Root of the layout, handed out only through getRoot, while each child view is a public final
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final AutoLinearLayout llChooseVendor;

  @NonNull
  public final PullToRefreshListView lvData;

  private DialogChooseVendorMiniBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull EditText etInput, @NonNull EditText etPhone, @NonNull LinearLayout llBg,
      @NonNull AutoLinearLayout llChooseVendor, @NonNull PullToRefreshListView lvData) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etInput = etInput;
    this.etPhone = etPhone;
    this.llBg = llBg;
    this.llChooseVendor = llChooseVendor;
    this.lvData = lvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseVendorMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseVendorMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, so the only attaching is the addView below. The parent still
    // reaches the inflater for layout params.
    View root = inflater.inflate(R.layout.dialog_choose_vendor_mini, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseVendorMiniBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor, leaving id at the
    // first missing view. For example, with btn_search and et_input found but et_phone absent, id
    // is R.id.et_phone.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // llBg is never searched for: it is the root itself cast to LinearLayout. A root of another
      // type fails here with ClassCastException, not with the missing-view error.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.ll_choose_vendor;
      AutoLinearLayout llChooseVendor = ViewBindings.findChildViewById(rootView, id);
      if (llChooseVendor == null) {
        break missingId;
      }

      id = R.id.lv_data;
      PullToRefreshListView lvData = ViewBindings.findChildViewById(rootView, id);
      if (lvData == null) {
        break missingId;
      }

      return new DialogChooseVendorMiniBinding((LinearLayout) rootView, btnSearch, etInput,
          etPhone, llBg, llChooseVendor, lvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so id always refers to a view that was looked up and found
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
