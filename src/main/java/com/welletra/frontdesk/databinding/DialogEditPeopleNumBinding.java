/*
 * Holds typed references to the views of the dialog_edit_people_num layout. Callers can inflate a
 * new tree through either inflate overload, or pass an existing root straight to bind. Both
 * inflate overloads hand the new root to bind, which looks up each required child by ID and builds
 * the instance. If any child is absent, bind throws instead of returning a partly filled binding.
 * Every field is final and set once by the private constructor, so an instance is tied to one view
 * tree for its whole life.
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

public final class DialogEditPeopleNumBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AutoLinearLayout dialogView;

  @NonNull
  public final EditText etInputNum;

  @NonNull
  public final KeyboardView kbv;

  @NonNull
  public final TextView tvTitle;

  private DialogEditPeopleNumBinding(@NonNull AutoLinearLayout rootView, @NonNull Button btnSave,
      @NonNull AutoLinearLayout dialogView, @NonNull EditText etInputNum,
      @NonNull KeyboardView kbv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.dialogView = dialogView;
    this.etInputNum = etInputNum;
    this.kbv = kbv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPeopleNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: there is no parent, so the root gets no layout parameters from one
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPeopleNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout parameters;
    // attaching is done by hand below. A true flag therefore needs a non-null parent, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_edit_people_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPeopleNumBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after any break it still holds the ID that came back
    // null. Only the first missing view, in this lookup order, is reported.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // dialogView is the root itself, not a child, so it and getRoot() are the same object. A
      // root that is not an AutoLinearLayout throws ClassCastException here rather than the
      // missing-view error.
      AutoLinearLayout dialogView = (AutoLinearLayout) rootView;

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogEditPeopleNumBinding((AutoLinearLayout) rootView, btnSave, dialogView,
          etInputNum, kbv, tvTitle);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/entry
    // name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
