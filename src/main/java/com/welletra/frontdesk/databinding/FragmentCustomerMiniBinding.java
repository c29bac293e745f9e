/*
 * Binds the fragment_customer_mini layout with the same five child lookups and root handling as
 * the full customer binding. The inflate methods inflate the mini layout and hand the root to
 * bind. bind checks each id in turn, casts the root to LinearLayout for llBg, and either returns a
 * fully populated instance or throws naming the first missing view.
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

public final class FragmentCustomerMiniBinding implements ViewBinding {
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
   * Identical to rootView; taken from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final PullToRefreshListView lvData;

  /**
   * Private, so every instance has passed bind's null checks on all six views.
   */
  private FragmentCustomerMiniBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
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
  public static FragmentCustomerMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout parameters; attaching is left to the flag, and a
   * null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static FragmentCustomerMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerMiniBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id equal to the lookup that came back null; the code after the block
    // uses it to build the message.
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

      // Cast placed after the four edit-text and button lookups, so a missing one of those is
      // reported before a wrong root type.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.lv_data;
      PullToRefreshListView lvData = ViewBindings.findChildViewById(rootView, id);
      if (lvData == null) {
        break missingId;
      }

      // Reached only when btn_add, btn_search, et_input, et_phone and lv_data were all found.
      return new FragmentCustomerMiniBinding((LinearLayout) rootView, btnAdd, btnSearch, etInput,
          etPhone, llBg, lvData);
    }
    // getResourceName turns the numeric id into a readable name, so the exception identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
