/*
 * Binds the lv_item_choose_customer layout, exposing one AutoLinearLayout and four TextViews as
 * typed fields. inflate creates the layout and forwards its root to bind. bind finds each child by
 * id in a fixed order and either builds the instance or throws with the name of the first missing
 * view.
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

public final class LvItemChooseCustomerBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to LinearLayout, so a root of another type fails with a
   * ClassCastException after the five lookups succeed.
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

  /**
   * Only bind calls this, so every field holds a view that was found.
   */
  private LvItemChooseCustomerBinding(@NonNull LinearLayout rootView,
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
  public static LvItemChooseCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemChooseCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by addView and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lv_item_choose_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemChooseCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order and store the id before each search. If ll_choose_customer and
    // tv_address exist but tv_contact does not, id is R.id.tv_contact at the break, and only that
    // view is reported.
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

      return new LvItemChooseCustomerBinding((LinearLayout) rootView, llChooseCustomer, tvAddress,
          tvContact, tvName, tvPhone);
    }
    // The resource name has the package:type/entry form, ending in id/tv_contact in the example
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
