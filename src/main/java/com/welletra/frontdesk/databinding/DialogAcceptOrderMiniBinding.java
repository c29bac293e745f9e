/*
 * Gives typed access to the views of dialog_accept_order_mini: the OK button and its container,
 * plus a RadioGroup and two delivery RadioButtons. inflate creates the tree and passes it to bind,
 * which resolves the five ids in order and throws on the first absent one, so every field of a
 * returned instance is non-null. Apart from the layout resource, it expects the same ids and view
 * types as DialogAcceptOrderBinding.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogAcceptOrderMiniBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * AutoRelativeLayout.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final AutoLinearLayout llOk;

  @NonNull
  public final RadioButton rbPlatformDelivery;

  @NonNull
  public final RadioButton rbSelfDelivery;

  @NonNull
  public final RadioGroup rdgDeliveryGroup;

  private DialogAcceptOrderMiniBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnOk,
      @NonNull AutoLinearLayout llOk, @NonNull RadioButton rbPlatformDelivery,
      @NonNull RadioButton rbSelfDelivery, @NonNull RadioGroup rdgDeliveryGroup) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llOk = llOk;
    this.rbPlatformDelivery = rbPlatformDelivery;
    this.rbSelfDelivery = rbSelfDelivery;
    this.rdgDeliveryGroup = rdgDeliveryGroup;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcceptOrderMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root receives no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcceptOrderMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and the attach step is taken below. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_accept_order_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcceptOrderMiniBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_ok;
      AutoLinearLayout llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      // If this lookup fails, id is R.id.rb_platform_delivery, and nothing is returned even though
      // btn_ok and ll_ok were already found.
      id = R.id.rb_platform_delivery;
      RadioButton rbPlatformDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rbPlatformDelivery == null) {
        break missingId;
      }

      id = R.id.rb_self_delivery;
      RadioButton rbSelfDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rbSelfDelivery == null) {
        break missingId;
      }

      id = R.id.rdg_delivery_group;
      RadioGroup rdgDeliveryGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdgDeliveryGroup == null) {
        break missingId;
      }

      // The cast is not checked against the layout: a root of any other type raises
      // ClassCastException here, after all lookups have succeeded.
      return new DialogAcceptOrderMiniBinding((AutoRelativeLayout) rootView, btnOk, llOk,
          rbPlatformDelivery, rbSelfDelivery, rdgDeliveryGroup);
    }
    // The message carries the full resource name, for example "com.welletra.frontdesk:id/ll_ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
