/*
 * Binds the mini loading layout, a frame layout root that doubles as the dialogView field and
 * holds one GIF image view. Both inflate overloads reach bind, which casts the root and then looks
 * up iv_loading_new, throwing if it is absent.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoFrameLayout;

import pl.droidsonroids.gif.GifImageView;

public final class DialogLoadingMiniBinding implements ViewBinding {
  @NonNull
  private final AutoFrameLayout rootView;

  /**
   * Refers to the same view as rootView, so reading either gives the layout's root frame.
   */
  @NonNull
  public final AutoFrameLayout dialogView;

  @NonNull
  public final GifImageView ivLoadingNew;

  private DialogLoadingMiniBinding(@NonNull AutoFrameLayout rootView,
      @NonNull AutoFrameLayout dialogView, @NonNull GifImageView ivLoadingNew) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.ivLoadingNew = ivLoadingNew;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this layout's own top view, which bind casts; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_loading_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingMiniBinding bind(@NonNull View rootView) {
    // The root view itself is the dialog view.
    AutoFrameLayout dialogView = (AutoFrameLayout) rootView;

    // Only one id is checked here; if iv_loading_new is missing, the message names it in
    // package:id/iv_loading_new form.
    int id;
    missingId: {
      id = R.id.iv_loading_new;
      GifImageView ivLoadingNew = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingNew == null) {
        break missingId;
      }

      return new DialogLoadingMiniBinding((AutoFrameLayout) rootView, dialogView, ivLoadingNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
