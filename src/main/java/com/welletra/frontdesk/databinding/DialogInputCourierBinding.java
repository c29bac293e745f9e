/*
 * Wraps the courier input dialog layout and exposes its OK button, number field, keyboard view,
 * courier-name spinner and title text as typed fields. Both inflate overloads end in bind. bind
 * looks up each required child by id in a fixed order and builds an instance only when all five
 * exist, so every field is non-null once an instance is returned.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.view.KeyboardView;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogInputCourierBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etInputNum;

  @NonNull
  public final KeyboardView kbv;

  @NonNull
  public final Spinner spCourierName;

  @NonNull
  public final TextView tvMenuName;

  /**
   * Private, so bind is the only way to get an instance, and every field always refers to a view
   * that was actually found.
   */
  private DialogInputCourierBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etInputNum, @NonNull KeyboardView kbv, @NonNull Spinner spCourierName,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etInputNum = etInputNum;
    this.kbv = kbv;
    this.spCourierName = spCourierName;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCourierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // because bind casts that root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_input_courier, parent, false);
    // Passing true with a null parent fails here, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCourierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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
      KeyboardView kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.sp_courier_name;
      Spinner spCourierName = ViewBindings.findChildViewById(rootView, id);
      if (spCourierName == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root of another type fails with
      // ClassCastException, not with the missing-view message.
      return new DialogInputCourierBinding((AutoRelativeLayout) rootView, btnOk, etInputNum, kbv,
          spCourierName, tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
