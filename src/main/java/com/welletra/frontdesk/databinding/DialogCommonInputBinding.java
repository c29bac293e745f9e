/*
 * Binds the dialog_common_input layout to typed fields: a confirm button, a numeric input, a
 * KeyboardView, a tips container and a title. inflate builds the tree and passes it to bind. bind
 * checks five ids in order and constructs the instance only when all are found. The first absent
 * id ends binding with a NullPointerException naming it. The root is cast to AutoRelativeLayout
 * only at construction time.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.view.KeyboardView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * A view binding class for the layout file R.layout.dialog_common_input.
 */
public final class DialogCommonInputBinding implements ViewBinding {
  /**
   * Root of the tree, never itself looked up by id, and returned from getRoot.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etInputNum;

  @NonNull
  public final KeyboardView kbv;

  @NonNull
  public final AutoLinearLayout llGiftCardsTipsBg;

  @NonNull
  public final TextView tvMenuName;

  private DialogCommonInputBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etInputNum, @NonNull KeyboardView kbv,
      @NonNull AutoLinearLayout llGiftCardsTipsBg, @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etInputNum = etInputNum;
    this.kbv = kbv;
    this.llGiftCardsTipsBg = llGiftCardsTipsBg;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: no parent and no attaching.
   */
  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attaching instead depends on attachToParent
    // and needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_common_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The five lookups run btn_ok, et_input_num, kbv, ll_gift_cards_tips_bg, tv_menu_name. If kbv
    // and tv_menu_name are both absent, the exit happens at kbv and the message names R.id.kbv.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_input_num;
      EditText etInputNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputNum == null) {
        break missingId;
      }

      id = R.id.kbv;
      // The found view is cast to KeyboardView on assignment. A view of another type under this id
      // throws ClassCastException rather than breaking out.
      KeyboardView kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.ll_gift_cards_tips_bg;
      AutoLinearLayout llGiftCardsTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (llGiftCardsTipsBg == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      // The root's cast to AutoRelativeLayout happens only after every lookup has passed, so a
      // wrong root type fails here and not earlier.
      return new DialogCommonInputBinding((AutoRelativeLayout) rootView, btnOk, etInputNum, kbv,
          llGiftCardsTipsBg, tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
