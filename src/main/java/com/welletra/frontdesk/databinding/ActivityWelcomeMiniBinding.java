/*
 * Inflates or binds the activity_welcome_mini layout and returns typed references to its exit
 * button, its RelativeLayout container and its description text. Both inflate overloads lead into
 * bind, which looks up each child by id in a fixed order. bind either builds the holder or throws,
 * naming the first id it could not find, so callers get all three views or none.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class ActivityWelcomeMiniBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as AutoLinearLayout, so callers get the concrete root without
   * casting.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final RelativeLayout rlNoLogin;

  @NonNull
  public final TextView tvDescription;

  private ActivityWelcomeMiniBinding(@NonNull AutoLinearLayout rootView, @NonNull Button btnExit,
      @NonNull RelativeLayout rlNoLogin, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.rlNoLogin = rlNoLogin;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. The parent only supplies layout params, and
    // attaching is done below by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_welcome_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeMiniBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.rl_no_login;
      RelativeLayout rlNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlNoLogin == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast assumes the layout's root is an
      // AutoLinearLayout; any other root type throws ClassCastException here.
      return new ActivityWelcomeMiniBinding((AutoLinearLayout) rootView, btnExit, rlNoLogin,
          tvDescription);
    }
    // Names only the first missing view in lookup order, for example
    // "com.welletra.frontdesk:id/btn_exit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
