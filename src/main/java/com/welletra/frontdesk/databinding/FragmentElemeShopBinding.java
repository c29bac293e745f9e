/*
 * Binds the fragment_eleme_shop layout, a FrameLayout root with an OK button, a grid of shops and
 * an AutoLinearLayout. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up the three children by id and returns a complete instance, or throws naming the first
 * missing id.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class FragmentElemeShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final GridView gvShop;

  @NonNull
  public final AutoLinearLayout llBg;

  private FragmentElemeShopBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
      @NonNull Button btnOk, @NonNull GridView gvShop, @NonNull AutoLinearLayout llBg) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnOk = btnOk;
    this.gvShop = gvShop;
    this.llBg = llBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElemeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElemeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_eleme_shop, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElemeShopBinding bind(@NonNull View rootView) {
    // Holds the id being checked so the error path can name it after a break.
    int id;
    missingId: {
      // The root doubles as bg. A root that is not a FrameLayout fails this cast.
      FrameLayout bg = (FrameLayout) rootView;

      // Checked in order, so the first missing id among the three is the one reported.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.gv_shop;
      GridView gvShop = ViewBindings.findChildViewById(rootView, id);
      if (gvShop == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      AutoLinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      return new FragmentElemeShopBinding((FrameLayout) rootView, bg, btnOk, gvShop, llBg);
    }
    // Converts the id to its resource name, such as package:id/gv_shop, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
