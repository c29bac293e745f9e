/*
 * Binds the dialog_predict_goods layout into sixteen typed view fields under an AutoRelativeLayout
 * root, including a GridView, a CheckBox, four ImageViews and a CropImageView from the app's
 * module.main.view package. inflate builds the layout and passes its root to bind. bind resolves
 * each child by id in the order the fields are declared and constructs the holder only once all
 * sixteen are found. The first absent view stops the search and is reported by name in a
 * NullPointerException. The fields are final and assigned once in the private constructor.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.view.CropImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogPredictGoodsBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final Button btnCropSetting;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbFeedback;

  /**
   * Typed as the app's own CropImageView, so the layout element with id crop_image_view must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final GridView gvGoods;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivHideAi;

  @NonNull
  public final ImageView ivItemPic;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final AutoLinearLayout llCropImageView;

  /**
   * A plain LinearLayout rather than the AutoLinearLayout type used for llCropImageView.
   */
  @NonNull
  public final LinearLayout llFeedback;

  /**
   * Declared as an AutoRelativeLayout, the same type as the root, whatever its name suggests.
   */
  @NonNull
  public final AutoRelativeLayout llHideAi;

  @NonNull
  public final LinearLayout llRePredict;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNum;

  private DialogPredictGoodsBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull Button btnCropSetting, @NonNull Button btnSave, @NonNull CheckBox cbFeedback,
      @NonNull CropImageView cropImageView, @NonNull GridView gvGoods, @NonNull ImageView ivAdd,
      @NonNull ImageView ivHideAi, @NonNull ImageView ivItemPic, @NonNull ImageView ivReduce,
      @NonNull AutoLinearLayout llCropImageView, @NonNull LinearLayout llFeedback,
      @NonNull AutoRelativeLayout llHideAi, @NonNull LinearLayout llRePredict,
      @NonNull TextView tvMenuName, @NonNull TextView tvMessage, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnCropSetting = btnCropSetting;
    this.btnSave = btnSave;
    this.cbFeedback = cbFeedback;
    this.cropImageView = cropImageView;
    this.gvGoods = gvGoods;
    this.ivAdd = ivAdd;
    this.ivHideAi = ivHideAi;
    this.ivItemPic = ivItemPic;
    this.ivReduce = ivReduce;
    this.llCropImageView = llCropImageView;
    this.llFeedback = llFeedback;
    this.llHideAi = llHideAi;
    this.llRePredict = llRePredict;
    this.tvMenuName = tvMenuName;
    this.tvMessage = tvMessage;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPredictGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and no attaching; the caller
    // must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPredictGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent produce the root's layout params without
    // adding it; the addView branch then attaches, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_predict_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPredictGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable always holds the id being searched when a break happens; with sixteen
    // checks, a missing tv_num means the fifteen before it were found.
    missingId: {
      id = R.id.btn_crop_setting;
      // findChildViewById looks only beneath rootView through its children, never at rootView
      // itself, and returns null when rootView is not a ViewGroup.
      Button btnCropSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnCropSetting == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_feedback;
      CheckBox cbFeedback = ViewBindings.findChildViewById(rootView, id);
      if (cbFeedback == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      // The assignment casts the found view to CropImageView; a view with this id of another class
      // throws ClassCastException instead of taking the break.
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.gv_goods;
      GridView gvGoods = ViewBindings.findChildViewById(rootView, id);
      if (gvGoods == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_hide_ai;
      ImageView ivHideAi = ViewBindings.findChildViewById(rootView, id);
      if (ivHideAi == null) {
        break missingId;
      }

      id = R.id.iv_item_pic;
      ImageView ivItemPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPic == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.ll_crop_image_view;
      AutoLinearLayout llCropImageView = ViewBindings.findChildViewById(rootView, id);
      if (llCropImageView == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_hide_ai;
      AutoRelativeLayout llHideAi = ViewBindings.findChildViewById(rootView, id);
      if (llHideAi == null) {
        break missingId;
      }

      id = R.id.ll_re_predict;
      LinearLayout llRePredict = ViewBindings.findChildViewById(rootView, id);
      if (llRePredict == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Constructor arguments follow field order; the root must be an AutoRelativeLayout or this
      // cast throws.
      return new DialogPredictGoodsBinding((AutoRelativeLayout) rootView, btnCropSetting, btnSave,
          cbFeedback, cropImageView, gvGoods, ivAdd, ivHideAi, ivItemPic, ivReduce,
          llCropImageView, llFeedback, llHideAi, llRePredict, tvMenuName, tvMessage, tvNum);
    }
    // The resource name, e.g. com.welletra.frontdesk:id/tv_num, makes the message identify which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
