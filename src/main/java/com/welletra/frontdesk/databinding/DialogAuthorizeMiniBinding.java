/*
 * Gives typed access to the views of dialog_authorize_mini, which expects the same four ids and
 * view types as DialogAuthorizeBinding. Each inflate ends in bind, which resolves btn_ok, image,
 * tv_authorize_desc and tv_menu_name in that order and throws on the first absent one, so callers
 * never see a partly bound instance.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogAuthorizeMiniBinding implements ViewBinding {
  /**
   * Typed as AutoRelativeLayout so getRoot can return the concrete layout; it is set by the cast
   * in bind.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvAuthorizeDesc;

  @NonNull
  public final TextView tvMenuName;

  private DialogAuthorizeMiniBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView image, @NonNull TextView tvAuthorizeDesc, @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.image = image;
    this.tvAuthorizeDesc = tvAuthorizeDesc;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorizeMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizeMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. If attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_authorize_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizeMiniBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // If tv_authorize_desc is absent, id equals R.id.tv_authorize_desc at the break, even though
      // btn_ok and image were already found.
      id = R.id.tv_authorize_desc;
      TextView tvAuthorizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeDesc == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded.
      return new DialogAuthorizeMiniBinding((AutoRelativeLayout) rootView, btnOk, image,
          tvAuthorizeDesc, tvMenuName);
    }
    // The message carries the full resource name, for example
    // "com.welletra.frontdesk:id/tv_menu_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
