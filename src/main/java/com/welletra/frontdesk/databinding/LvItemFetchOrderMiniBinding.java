/*
 * Binds the lv_item_fetch_order_mini layout, a frame root with three text views reached through
 * final fields. Inflation runs through the three-argument inflate and then bind. Bind resolves the
 * children once and rejects a tree that lacks any of them.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoFrameLayout;

public final class LvItemFetchOrderMiniBinding implements ViewBinding {
  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind after all three lookups have returned non-null
   * views.
   */
  private LvItemFetchOrderMiniBinding(@NonNull AutoFrameLayout rootView, @NonNull TextView tvNo,
      @NonNull TextView tvOrderNo, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvNo = tvNo;
    this.tvOrderNo = tvOrderNo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemFetchOrderMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemFetchOrderMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here whatever the caller asked, so the inflater never attaches and the
    // method attaches the root itself below.
    View root = inflater.inflate(R.layout.lv_item_fetch_order_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemFetchOrderMiniBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block; only the full success path reaches the
    // return.
    missingId: {
      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting the same rootView that was searched makes getRoot() return the tree that was given
      // to bind.
      return new LvItemFetchOrderMiniBinding((AutoFrameLayout) rootView, tvNo, tvOrderNo, tvTime);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_order_no is reported
    // with id/tv_order_no in its text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
