/*
 * Exposes the six text views of the lv_item_food_report layout as final fields on one object, with
 * the frame root behind getRoot(). Callers inflate through either overload or bind an existing
 * tree. Bind checks the children one by one in a fixed order and stops at the first absent id, so
 * a binding never holds a null view.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoFrameLayout;

public final class LvItemFoodReportBinding implements ViewBinding {
  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvFoodType;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOptionName;

  @NonNull
  public final TextView tvRemark;

  /**
   * Only bind calls this constructor, after every argument has been found, so the fields are never
   * null.
   */
  private LvItemFoodReportBinding(@NonNull AutoFrameLayout rootView, @NonNull TextView tvFoodName,
      @NonNull TextView tvFoodType, @NonNull TextView tvMoney, @NonNull TextView tvNum,
      @NonNull TextView tvOptionName, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.tvFoodName = tvFoodName;
    this.tvFoodType = tvFoodType;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
    this.tvOptionName = tvOptionName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemFoodReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and attachToParent false, which leaves the caller to add the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemFoodReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root correct layout params. Attaching is left to the check below,
    // so the returned root stays the item view rather than the parent.
    View root = inflater.inflate(R.layout.lv_item_food_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemFoodReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, on a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_food_type;
      TextView tvFoodType = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodType == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      return new LvItemFoodReportBinding((AutoFrameLayout) rootView, tvFoodName, tvFoodType, tvMoney,
          tvNum, tvOptionName, tvRemark);
    }
    // With tv_food_name through tv_num present but tv_option_name absent, the fifth lookup breaks
    // and the message names tv_option_name; tv_remark is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
