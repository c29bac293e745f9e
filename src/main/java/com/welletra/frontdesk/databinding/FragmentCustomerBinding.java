/*
 * Binds the fragment_customer layout, whose LinearLayout root holds two buttons, two edit texts
 * and a PullToRefreshListView. bind looks up five children by id and exposes the root a second
 * time as llBg. Construction happens only when all five are present; otherwise the first missing
 * id is reported in a NullPointerException.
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

public final class FragmentCustomerBinding implements ViewBinding {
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
   * The root itself, not a child: bind casts rootView, so llBg and rootView are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final PullToRefreshListView lvData;

  /**
   * Only bind calls this, once all five lookups have returned non-null views.
   */
  private FragmentCustomerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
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
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id naming that view, and control skips to the resource-name
    // lookup and throw.
    missingId: {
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

      // The cast comes after four lookups, so a root of the wrong type surfaces as
      // ClassCastException only once those four children are found.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.lv_data;
      // The lookup only needs a View subtype; a view with this id that is not a
      // PullToRefreshListView fails the assignment with ClassCastException.
      PullToRefreshListView lvData = ViewBindings.findChildViewById(rootView, id);
      if (lvData == null) {
        break missingId;
      }

      return new FragmentCustomerBinding((LinearLayout) rootView, btnAdd, btnSearch, etInput,
          etPhone, llBg, lvData);
    }
    // If et_phone is missing, id is R.id.et_phone and lv_data is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
