/*
 * Holds typed references to the controls of the dialog_edit_print_label_setting_mini layout. It
 * requires the same ten child IDs as the full-size label-setting binding, but inflates a different
 * layout resource. Either inflate overload passes its new root to bind, which checks each ID in
 * turn and builds the instance once all are found. If any ID is missing, bind throws an error
 * naming the first one absent. All fields are final, so an instance stays tied to the tree it was
 * built from.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class DialogEditPrintLabelSettingMiniBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AutoLinearLayout dialogView;

  /**
   * The eight EditText fields are only located here; turning their text into numbers and checking
   * ranges happens in whatever code reads this binding.
   */
  @NonNull
  public final EditText etCharsPerLine;

  @NonNull
  public final EditText etGap;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etLineHeight;

  @NonNull
  public final EditText etMarginLeft;

  @NonNull
  public final EditText etReferenceX;

  @NonNull
  public final EditText etReferenceY;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final ImageView ivClose;

  private DialogEditPrintLabelSettingMiniBinding(@NonNull AutoLinearLayout rootView,
      @NonNull Button btnSave, @NonNull AutoLinearLayout dialogView,
      @NonNull EditText etCharsPerLine, @NonNull EditText etGap, @NonNull EditText etHeight,
      @NonNull EditText etLineHeight, @NonNull EditText etMarginLeft,
      @NonNull EditText etReferenceX, @NonNull EditText etReferenceY, @NonNull EditText etWidth,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.dialogView = dialogView;
    this.etCharsPerLine = etCharsPerLine;
    this.etGap = etGap;
    this.etHeight = etHeight;
    this.etLineHeight = etLineHeight;
    this.etMarginLeft = etMarginLeft;
    this.etReferenceX = etReferenceX;
    this.etReferenceY = etReferenceY;
    this.etWidth = etWidth;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPrintLabelSettingMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-supplied layout parameters and is not
    // attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPrintLabelSettingMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added
    // afterwards with addView. This needs a non-null parent, since addView is called on it
    // unguarded.
    View root = inflater.inflate(R.layout.dialog_edit_print_label_setting_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPrintLabelSettingMiniBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching, so whichever check breaks out leaves id
    // pointing at the missing view. The error always reports the first absent child in this order,
    // even if later ones are missing too.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // dialogView is not searched for; it is the root itself cast to AutoLinearLayout, making it
      // identical to getRoot(). A root of a different class fails here with ClassCastException.
      AutoLinearLayout dialogView = (AutoLinearLayout) rootView;

      id = R.id.et_chars_per_line;
      // The generic lookup casts on assignment, so a view that has this ID but is not an EditText
      // throws ClassCastException, not the missing-view error.
      EditText etCharsPerLine = ViewBindings.findChildViewById(rootView, id);
      if (etCharsPerLine == null) {
        break missingId;
      }

      id = R.id.et_gap;
      EditText etGap = ViewBindings.findChildViewById(rootView, id);
      if (etGap == null) {
        break missingId;
      }

      id = R.id.et_height;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_line_height;
      EditText etLineHeight = ViewBindings.findChildViewById(rootView, id);
      if (etLineHeight == null) {
        break missingId;
      }

      id = R.id.et_margin_left;
      EditText etMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (etMarginLeft == null) {
        break missingId;
      }

      id = R.id.et_reference_x;
      EditText etReferenceX = ViewBindings.findChildViewById(rootView, id);
      if (etReferenceX == null) {
        break missingId;
      }

      id = R.id.et_reference_y;
      EditText etReferenceY = ViewBindings.findChildViewById(rootView, id);
      if (etReferenceY == null) {
        break missingId;
      }

      id = R.id.et_width;
      EditText etWidth = ViewBindings.findChildViewById(rootView, id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so every constructor argument is non-null,
      // matching the @NonNull fields.
      return new DialogEditPrintLabelSettingMiniBinding((AutoLinearLayout) rootView, btnSave,
          dialogView, etCharsPerLine, etGap, etHeight, etLineHeight, etMarginLeft, etReferenceX,
          etReferenceY, etWidth, ivClose);
    }
    // Turns the ID left by the failed lookup into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
