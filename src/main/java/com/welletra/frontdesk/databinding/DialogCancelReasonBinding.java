/*
 * Binds dialog_cancel_reason and exposes a GridView and an AutoLinearLayout under an
 * AutoRelativeLayout root. inflate builds the tree, and bind resolves the two ids in order. bind
 * throws a NullPointerException naming the first missing id, so a returned holder always has both
 * views.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogCancelReasonBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to AutoRelativeLayout; getRoot returns it.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final GridView gvReason;

  @NonNull
  public final AutoLinearLayout llGiftCardsTipsBg;

  private DialogCancelReasonBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull GridView gvReason, @NonNull AutoLinearLayout llGiftCardsTipsBg) {
    this.rootView = rootView;
    this.gvReason = gvReason;
    this.llGiftCardsTipsBg = llGiftCardsTipsBg;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here. Attaching, if requested, is done below by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gv_reason;
      GridView gvReason = ViewBindings.findChildViewById(rootView, id);
      if (gvReason == null) {
        break missingId;
      }

      // Reached only when gv_reason was found. If ll_gift_cards_tips_bg is then missing, the
      // message names it rather than gv_reason.
      id = R.id.ll_gift_cards_tips_bg;
      AutoLinearLayout llGiftCardsTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (llGiftCardsTipsBg == null) {
        break missingId;
      }

      // Both lookups returned non-null views, so the holder is complete.
      return new DialogCancelReasonBinding((AutoRelativeLayout) rootView, gvReason,
          llGiftCardsTipsBg);
    }
    // The message carries the full resource name, for example "com.welletra.frontdesk:id/gv_reason".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
