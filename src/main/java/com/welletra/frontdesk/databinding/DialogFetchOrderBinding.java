/*
 * Binds dialog_fetch_order, exposing its root as dialogView plus a ListView and a title TextView.
 * The inflate overloads end in bind, which checks the two child ids in order and throws naming the
 * first that has no view.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class DialogFetchOrderBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  /**
   * The root itself, cast in bind; getRoot returns the same object.
   */
  @NonNull
  public final AutoLinearLayout dialogView;

  @NonNull
  public final ListView lvDetails;

  @NonNull
  public final TextView tvTitle;

  private DialogFetchOrderBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoLinearLayout dialogView, @NonNull ListView lvDetails,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.lvDetails = lvDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFetchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFetchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout root comes back; it is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fetch_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFetchOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Unlike the other dialog bindings, the cast comes before any lookup, so a root that is not
      // an AutoLinearLayout throws ClassCastException before ids are checked.
      AutoLinearLayout dialogView = (AutoLinearLayout) rootView;

      id = R.id.lv_details;
      ListView lvDetails = ViewBindings.findChildViewById(rootView, id);
      if (lvDetails == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFetchOrderBinding((AutoLinearLayout) rootView, dialogView, lvDetails,
          tvTitle);
    }
    // For example, a missing title gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
