/*
 * Binds the dialog_order_detail_mini layout to typed fields whose names and types match
 * DialogOrderDetailBinding one for one, though the two classes share no type beyond ViewBinding.
 * inflate creates the layout and hands its root to bind. bind resolves nine children by id in a
 * fixed order and builds the holder only if every one is present; otherwise it throws, naming the
 * first one missing. The root is kept privately and returned by getRoot.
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

/**
 * Only bind creates instances, because the constructor is private; every field is final, so
 * replacing a view in the tree after binding leaves the field pointing at the old view.
 */
public final class DialogOrderDetailMiniBinding implements ViewBinding {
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

  private DialogOrderDetailMiniBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnOk, @NonNull Button btnReject,
      @NonNull AutoLinearLayout llConfirm, @NonNull AutoLinearLayout llManagerFood,
      @NonNull AutoLinearLayout llOk, @NonNull AutoLinearLayout llTitle,
      @NonNull ScrollView slHasData, @NonNull TextView tvTitle) {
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
  public static DialogOrderDetailMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the returned
    // root is detached and has no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so a non-null parent only supplies layout params;
    // attaching is done by addView below, and calling with attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_order_detail_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailMiniBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking from this labeled block skips the return and falls through to the exception, with
    // id left at the last id tried. For example, if llOk is absent, the five earlier lookups
    // succeeded and the message ends with id/ll_ok.
    missingId: {
      id = R.id.btn_accept;
      // Each result is typed by the variable it is assigned to, so a view with this id but a
      // different class throws ClassCastException rather than taking the break.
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

      // rootView is cast unchecked to AutoRelativeLayout; only a root of that type gets past this
      // line.
      return new DialogOrderDetailMiniBinding((AutoRelativeLayout) rootView, btnAccept, btnOk,
          btnReject, llConfirm, llManagerFood, llOk, llTitle, slHasData, tvTitle);
    }
    // getResourceName gives the package:type/entry form, e.g. com.welletra.frontdesk:id/tv_title, so
    // the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
