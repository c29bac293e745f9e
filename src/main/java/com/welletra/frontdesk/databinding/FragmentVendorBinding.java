/*
 * Gives typed access to the fragment_vendor layout: the add and search buttons, two text inputs,
 * the root LinearLayout and a pull-to-refresh list. Both inflate overloads end in bind. bind looks
 * up the children in a fixed order and casts the root partway through. It returns a binding only
 * when every lookup succeeds and otherwise throws a NullPointerException naming the first missing
 * ID.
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

public final class FragmentVendorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etPhone;

  /**
   * llBg is the root itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout llBg;

  /**
   * The view with ID lv_data must be a PullToRefreshListView or a subclass, or the lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView lvData;

  private FragmentVendorBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnSearch, @NonNull EditText etInput, @NonNull EditText etPhone,
      @NonNull LinearLayout llBg, @NonNull PullToRefreshListView lvData) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSearch = btnSearch;
    this.etInput = etInput;
    this.etPhone = etPhone;
    this.llBg = llBg;
    this.lvData = lvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVendorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not parent, comes back. parent only supplies
    // LayoutParams here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vendor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVendorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start directly with children here; the root cast for llBg comes later, after
      // et_phone.
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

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

      // This cast comes after four lookups. So if the root is not a LinearLayout and btn_add is
      // also missing, bind reports the NullPointerException for btn_add instead of a
      // ClassCastException.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.lv_data;
      PullToRefreshListView lvData = ViewBindings.findChildViewById(rootView, id);
      if (lvData == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument, so rootView and llBg refer to the
      // same view.
      return new FragmentVendorBinding((LinearLayout) rootView, btnAdd, btnSearch, etInput, etPhone,
          llBg, lvData);
    }
    // Turns the numeric ID into a name such as com.welletra.frontdesk:id/et_phone for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path, so callers get either a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
