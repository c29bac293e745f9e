/*
 * Inflates or wraps activity_welcome, whose root is an AutoLinearLayout, and binds btn_exit,
 * rl_no_login and tv_description beneath it. bind checks those three in that order and throws a
 * NullPointerException naming the first absent id; otherwise the private constructor stores all
 * four references.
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

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final RelativeLayout rlNoLogin;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private, so an instance comes only from bind after all three lookups succeed.
   */
  private ActivityWelcomeBinding(@NonNull AutoLinearLayout rootView, @NonNull Button btnExit,
      @NonNull RelativeLayout rlNoLogin, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.rlNoLogin = rlNoLogin;
    this.tvDescription = tvDescription;
  }

  /**
   * Returns the AutoLinearLayout root rather than a plain View, matching the cast in bind.
   */
  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step that requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // btn_exit is checked first; if it is absent, the later views are never looked up.
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.rl_no_login;
      // The lookup type comes from this assignment, so an rl_no_login view that is not a
      // RelativeLayout throws ClassCastException rather than returning null.
      RelativeLayout rlNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlNoLogin == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not an AutoLinearLayout.
      return new ActivityWelcomeBinding((AutoLinearLayout) rootView, btnExit, rlNoLogin,
          tvDescription);
    }
    // Example: btn_exit and rl_no_login found but tv_description absent leaves id at
    // R.id.tv_description, so the message names id/tv_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
