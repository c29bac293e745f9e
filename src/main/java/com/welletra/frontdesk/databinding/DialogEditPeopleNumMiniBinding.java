/*
 * Holds typed references to the views of the dialog_edit_people_num_mini layout. It finds the same
 * five child IDs as the people-number binding, but reads them from this separate layout resource.
 * Both inflate overloads feed the new root into bind, which resolves each required child by ID and
 * then calls the private constructor. If any child cannot be found, bind throws instead of
 * building a binding. Every field is final, so one instance always refers to a single fixed view
 * tree.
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

public final class DialogEditPeopleNumMiniBinding implements ViewBinding {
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

  private DialogEditPeopleNumMiniBinding(@NonNull AutoLinearLayout rootView,
      @NonNull Button btnSave, @NonNull AutoLinearLayout dialogView,
      @NonNull EditText etInputNum, @NonNull KeyboardView kbv, @NonNull TextView tvTitle) {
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
  public static DialogEditPeopleNumMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent, so the root receives no parent-derived layout
    // parameters and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPeopleNumMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only shapes the layout parameters, and addView below does
    // the attaching. Passing true with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.dialog_edit_people_num_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPeopleNumMiniBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so the break path knows exactly which view was
    // absent. For example, a layout lacking kbv passes btn_save and et_input_num, then breaks with
    // id equal to R.id.kbv.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The root doubles as dialogView, so this field and getRoot() return one object; a root of
      // any other type fails with ClassCastException before the remaining lookups run.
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

      return new DialogEditPeopleNumMiniBinding((AutoLinearLayout) rootView, btnSave, dialogView,
          etInputNum, kbv, tvTitle);
    }
    // Converts the last stored ID into its package:type/entry resource name, giving the error
    // message a readable view name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
