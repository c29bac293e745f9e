/*
 * Inflates or wraps the activity_system_setting layout and binds sixteen views below its root
 * LinearLayout: btn_ok, four CheckBoxes, two AutoLinearLayouts, seven RadioButtons and two
 * RadioGroups. bind looks them up one at a time in a fixed order, and the first null breaks out of
 * the labelled block to a NullPointerException naming that id. Only a complete set reaches the
 * private constructor, so every public field is non-null on any instance. The fields are final and
 * point into the tree returned by getRoot().
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are set once in the constructor and never reassigned, so each keeps referring to
   * the view from this inflation.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbAutomaticClear;

  @NonNull
  public final CheckBox cbPresenter;

  @NonNull
  public final CheckBox cbShowGoodsPic;

  @NonNull
  public final CheckBox cbZeroStockSale;

  @NonNull
  public final AutoLinearLayout llBg;

  @NonNull
  public final AutoLinearLayout llMode;

  /**
   * The seven RadioButtons are bound one by one. Which RadioGroup each belongs to is decided by
   * the layout, not by this class.
   */
  @NonNull
  public final RadioButton rbChooseTableNo;

  @NonNull
  public final RadioButton rbFastMode;

  @NonNull
  public final RadioButton rbGeneralMode;

  @NonNull
  public final RadioButton rbGenerateCode;

  @NonNull
  public final RadioButton rbInputCode;

  @NonNull
  public final RadioButton rbNormalMode;

  @NonNull
  public final RadioButton rbRetailMode;

  @NonNull
  public final RadioGroup rdgCodeGroup;

  @NonNull
  public final RadioGroup rdgModeGroup;

  /**
   * Parameters of the same type are positional. Swapping two CheckBoxes or RadioButtons here or in
   * the call from bind still compiles but binds fields to the wrong views, so keep both lists in
   * the same order.
   */
  private ActivitySystemSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull CheckBox cbAutomaticClear, @NonNull CheckBox cbPresenter,
      @NonNull CheckBox cbShowGoodsPic, @NonNull CheckBox cbZeroStockSale,
      @NonNull AutoLinearLayout llBg, @NonNull AutoLinearLayout llMode,
      @NonNull RadioButton rbChooseTableNo, @NonNull RadioButton rbFastMode,
      @NonNull RadioButton rbGeneralMode, @NonNull RadioButton rbGenerateCode,
      @NonNull RadioButton rbInputCode, @NonNull RadioButton rbNormalMode,
      @NonNull RadioButton rbRetailMode, @NonNull RadioGroup rdgCodeGroup,
      @NonNull RadioGroup rdgModeGroup) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cbAutomaticClear = cbAutomaticClear;
    this.cbPresenter = cbPresenter;
    this.cbShowGoodsPic = cbShowGoodsPic;
    this.cbZeroStockSale = cbZeroStockSale;
    this.llBg = llBg;
    this.llMode = llMode;
    this.rbChooseTableNo = rbChooseTableNo;
    this.rbFastMode = rbFastMode;
    this.rbGeneralMode = rbGeneralMode;
    this.rbGenerateCode = rbGenerateCode;
    this.rbInputCode = rbInputCode;
    this.rbNormalMode = rbNormalMode;
    this.rbRetailMode = rbRetailMode;
    this.rdgCodeGroup = rdgCodeGroup;
    this.rdgModeGroup = rdgModeGroup;
  }

  /**
   * Returns the root narrowed to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout params be resolved without adding
    // the view yet; the addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent; btn_ok is checked
      // first.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cb_automatic_clear;
      CheckBox cbAutomaticClear = ViewBindings.findChildViewById(rootView, id);
      if (cbAutomaticClear == null) {
        break missingId;
      }

      id = R.id.cb_presenter;
      CheckBox cbPresenter = ViewBindings.findChildViewById(rootView, id);
      if (cbPresenter == null) {
        break missingId;
      }

      id = R.id.cb_show_goods_pic;
      CheckBox cbShowGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (cbShowGoodsPic == null) {
        break missingId;
      }

      id = R.id.cb_zero_stock_sale;
      CheckBox cbZeroStockSale = ViewBindings.findChildViewById(rootView, id);
      if (cbZeroStockSale == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      // The generic lookup is typed by this assignment, so a view with id ll_bg that is not an
      // AutoLinearLayout throws ClassCastException here rather than yielding null.
      AutoLinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      AutoLinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      // The RadioButton lookups follow the same pattern; each overwrites id first so a break
      // reports this entry.
      id = R.id.rb_choose_table_no;
      RadioButton rbChooseTableNo = ViewBindings.findChildViewById(rootView, id);
      if (rbChooseTableNo == null) {
        break missingId;
      }

      id = R.id.rb_fast_mode;
      RadioButton rbFastMode = ViewBindings.findChildViewById(rootView, id);
      if (rbFastMode == null) {
        break missingId;
      }

      id = R.id.rb_general_mode;
      RadioButton rbGeneralMode = ViewBindings.findChildViewById(rootView, id);
      if (rbGeneralMode == null) {
        break missingId;
      }

      id = R.id.rb_generate_code;
      RadioButton rbGenerateCode = ViewBindings.findChildViewById(rootView, id);
      if (rbGenerateCode == null) {
        break missingId;
      }

      id = R.id.rb_input_code;
      RadioButton rbInputCode = ViewBindings.findChildViewById(rootView, id);
      if (rbInputCode == null) {
        break missingId;
      }

      id = R.id.rb_normal_mode;
      RadioButton rbNormalMode = ViewBindings.findChildViewById(rootView, id);
      if (rbNormalMode == null) {
        break missingId;
      }

      id = R.id.rb_retail_mode;
      RadioButton rbRetailMode = ViewBindings.findChildViewById(rootView, id);
      if (rbRetailMode == null) {
        break missingId;
      }

      id = R.id.rdg_code_group;
      RadioGroup rdgCodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdgCodeGroup == null) {
        break missingId;
      }

      id = R.id.rdg_mode_group;
      // Last lookup; once it passes, every local is non-null and the constructor call below is
      // reached.
      RadioGroup rdgModeGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdgModeGroup == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a LinearLayout,
      // after all sixteen lookups have succeeded.
      return new ActivitySystemSettingBinding((LinearLayout) rootView, btnOk, cbAutomaticClear,
          cbPresenter, cbShowGoodsPic, cbZeroStockSale, llBg, llMode, rbChooseTableNo, rbFastMode,
          rbGeneralMode, rbGenerateCode, rbInputCode, rbNormalMode, rbRetailMode, rdgCodeGroup,
          rdgModeGroup);
    }
    // getResourceName converts the int into package:type/entry form. For example, an absent
    // cb_presenter yields a message ending in id/cb_presenter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
