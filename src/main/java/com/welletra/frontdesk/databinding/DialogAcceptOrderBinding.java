/*
 * Wraps the dialog_accept_order layout: inflate builds the view tree, and bind resolves the OK
 * button, its container and a radio group with two delivery choices into final fields. Lookups run
 * in declaration order and stop at the first absent id, which is reported in a
 * NullPointerException, so a holder exists only when all five views were found.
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

public final class DialogAcceptOrderBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the same object passed to bind, cast to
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

  /**
   * Looked up separately from the two RadioButtons, so bind checks only that each id exists under
   * the root, not that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rdgDeliveryGroup;

  private DialogAcceptOrderBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnOk,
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
  public static DialogAcceptOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcceptOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is. Attaching is done by addView
    // afterwards, so bind always receives the inflated layout's own root and never the parent.
    View root = inflater.inflate(R.layout.dialog_accept_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcceptOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup lets the code after the block report the right name. For
      // example, if rb_self_delivery is absent, id still holds R.id.rb_self_delivery at the break,
      // and rdg_delivery_group is never searched.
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

      return new DialogAcceptOrderBinding((AutoRelativeLayout) rootView, btnOk, llOk,
          rbPlatformDelivery, rbSelfDelivery, rdgDeliveryGroup);
    }
    // getResourceName yields "package:type/entry", for example "com.welletra.frontdesk:id/btn_ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
