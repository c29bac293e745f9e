/*
 * Binds the lv_item_choose_customer_mini layout, with the same five ids, types and field names as
 * the LvItemChooseCustomer binding, so the two bindings can be used interchangeably field for
 * field. The inflate overloads create the layout and forward its root to bind. bind resolves each
 * child by id in a fixed order and either returns a populated instance or throws, naming the first
 * missing view.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class LvItemChooseCustomerMiniBinding implements ViewBinding {
  /**
   * Root of the mini layout. bind casts it to LinearLayout, so any other root type fails with a
   * ClassCastException once the child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoLinearLayout llChooseCustomer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private LvItemChooseCustomerMiniBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLinearLayout llChooseCustomer, @NonNull TextView tvAddress,
      @NonNull TextView tvContact, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llChooseCustomer = llChooseCustomer;
    this.tvAddress = tvAddress;
    this.tvContact = tvContact;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemChooseCustomerMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemChooseCustomerMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root matching layout params. The
    // addView below is the only place it gets attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.lv_item_choose_customer_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemChooseCustomerMiniBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first failed lookup stops the search. With ll_choose_customer present but tv_address
    // missing, id stays R.id.tv_address, and later views are never looked up.
    missingId: {
      id = R.id.ll_choose_customer;
      AutoLinearLayout llChooseCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llChooseCustomer == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Runs only when all five lookups found a view.
      return new LvItemChooseCustomerMiniBinding((LinearLayout) rootView, llChooseCustomer, tvAddress,
          tvContact, tvName, tvPhone);
    }
    // Converts the id into a readable name such as one ending in id/tv_address, so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
