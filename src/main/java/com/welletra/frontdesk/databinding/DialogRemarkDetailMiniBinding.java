/*
 * Binds the dialog_remark_detail_mini layout to three typed fields plus its root. inflate produces
 * the view tree and delegates to bind, which resolves a button and two AutoLinearLayout children
 * by id. The binding is constructed only when all three are found; otherwise bind throws with the
 * missing id's resource name, so callers never see a half-filled binding.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogRemarkDetailMiniBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final AutoLinearLayout llGiftCardsTipsBg;

  @NonNull
  public final AutoLinearLayout llRemark;

  private DialogRemarkDetailMiniBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnOk,
      @NonNull AutoLinearLayout llGiftCardsTipsBg, @NonNull AutoLinearLayout llRemark) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llGiftCardsTipsBg = llGiftCardsTipsBg;
    this.llRemark = llRemark;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemarkDetailMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; the caller places getRoot()
    // where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemarkDetailMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself. Adding it to the parent
    // manually afterwards keeps that root, not the parent, as the input to bind.
    View root = inflater.inflate(R.layout.dialog_remark_detail_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemarkDetailMiniBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup updates id before searching, so the break carries the id of the first view not
    // found. For example, a layout missing only ll_gift_cards_tips_bg stops there, and ll_remark
    // is never searched.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_gift_cards_tips_bg;
      AutoLinearLayout llGiftCardsTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (llGiftCardsTipsBg == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      AutoLinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views. The cast fails if the root
      // is not an AutoRelativeLayout.
      return new DialogRemarkDetailMiniBinding((AutoRelativeLayout) rootView, btnOk,
          llGiftCardsTipsBg, llRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
