/*
 * Holds typed references to the views of the dialog_order_detail layout: three buttons, four
 * AutoLinearLayout containers, a ScrollView and a TextView under an AutoRelativeLayout root. Both
 * inflate overloads build the layout and pass its root to bind. bind looks each child up by id in
 * a fixed order, then either returns a filled holder or throws on the first view it cannot find.
 * All fields are final and set once in the private constructor, so a binding keeps the views found
 * at bind time.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogOrderDetailBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which narrows the ViewBinding return type to
   * AutoRelativeLayout.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final AutoLinearLayout llConfirm;

  @NonNull
  public final AutoLinearLayout llManagerFood;

  @NonNull
  public final AutoLinearLayout llOk;

  @NonNull
  public final AutoLinearLayout llTitle;

  @NonNull
  public final ScrollView slHasData;

  @NonNull
  public final TextView tvTitle;

  private DialogOrderDetailBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnOk, @NonNull Button btnReject, @NonNull AutoLinearLayout llConfirm,
      @NonNull AutoLinearLayout llManagerFood, @NonNull AutoLinearLayout llOk,
      @NonNull AutoLinearLayout llTitle, @NonNull ScrollView slHasData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnOk = btnOk;
    this.btnReject = btnReject;
    this.llConfirm = llConfirm;
    this.llManagerFood = llManagerFood;
    this.llOk = llOk;
    this.llTitle = llTitle;
    this.slHasData = slHasData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes from the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that a non-null parent still supplies layout params, while
    // attaching happens only through the branch below; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it holds the id of the first absent view in
    // the order listed; the return is reached only when all nine views are found.
    missingId: {
      id = R.id.btn_accept;
      // findChildViewById searches below rootView, not rootView itself, and gives null when
      // rootView is not a ViewGroup, so such a root breaks out at this first lookup.
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      AutoLinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_manager_food;
      AutoLinearLayout llManagerFood = ViewBindings.findChildViewById(rootView, id);
      if (llManagerFood == null) {
        break missingId;
      }

      id = R.id.ll_ok;
      AutoLinearLayout llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.ll_title;
      AutoLinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.sl_has_data;
      ScrollView slHasData = ViewBindings.findChildViewById(rootView, id);
      if (slHasData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an AutoRelativeLayout; any other root type
      // throws ClassCastException here instead of the missing-view exception.
      return new DialogOrderDetailBinding((AutoRelativeLayout) rootView, btnAccept, btnOk,
          btnReject, llConfirm, llManagerFood, llOk, llTitle, slHasData, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
