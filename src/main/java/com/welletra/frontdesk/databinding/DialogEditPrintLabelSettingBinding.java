/*
 * Holds typed references to the controls of the dialog_edit_print_label_setting layout. These are
 * a save button, a close image and eight numeric-style text fields. Callers either inflate the
 * layout through one of the two inflate overloads, or bind an already inflated root. Both paths
 * end in bind, which finds each of the ten required children by ID in a fixed order. Only when all
 * ten are found does bind call the private constructor; otherwise it throws naming the first
 * missing ID. The fields are final and public, so callers read and write the widgets' contents but
 * can never repoint a field at another view.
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

public final class DialogEditPrintLabelSettingBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AutoLinearLayout dialogView;

  /**
   * One of eight EditText fields bound from this layout; the binding only locates them, so parsing
   * and validating their text is left to the code that uses this class.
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

  private DialogEditPrintLabelSettingBinding(@NonNull AutoLinearLayout rootView,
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
  public static DialogEditPrintLabelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: no parent means no parent-derived layout parameters and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPrintLabelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater; the root is inflated detached,
    // then added with addView only when the flag is true. That means a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_print_label_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPrintLabelSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a single exit path. Because id is
    // overwritten just before each lookup, breaking out leaves id holding the ID of the view that
    // was not found.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // No lookup is done for dialogView: it is the root cast to AutoLinearLayout, so it equals
      // getRoot(). A root of another type throws ClassCastException here.
      AutoLinearLayout dialogView = (AutoLinearLayout) rootView;

      id = R.id.et_chars_per_line;
      // findChildViewById is generic, so the EditText type is checked on assignment. A view with
      // this ID but a different class would raise ClassCastException rather than the missing-view
      // error.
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

      // iv_close is the last lookup; if every earlier ID exists but this one does not, the
      // exception names iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogEditPrintLabelSettingBinding((AutoLinearLayout) rootView, btnSave, dialogView,
          etCharsPerLine, etGap, etHeight, etLineHeight, etMarginLeft, etReferenceX, etReferenceY,
          etWidth, ivClose);
    }
    // getResourceName gives the package:type/entry form of the failed ID, so the exception text
    // identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
