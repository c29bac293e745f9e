/*
 * Wraps the lv_item_food_tab layout, whose relative-layout root also serves as rlBg and holds an
 * image, a text view and a linear container. The inflate overloads create the tree and pass it to
 * bind. Bind collects the three children and, if one cannot be found, throws naming it.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class LvItemFoodTabBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView ivItemFoodTab;

  @NonNull
  public final AutoLinearLayout llTabContent;

  /**
   * Refers to the same view as getRoot(), because bind assigns the root to it.
   */
  @NonNull
  public final AutoRelativeLayout rlBg;

  @NonNull
  public final TextView tvItemFoodTab;

  private LvItemFoodTabBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView ivItemFoodTab, @NonNull AutoLinearLayout llTabContent,
      @NonNull AutoRelativeLayout rlBg, @NonNull TextView tvItemFoodTab) {
    this.rootView = rootView;
    this.ivItemFoodTab = ivItemFoodTab;
    this.llTabContent = llTabContent;
    this.rlBg = rlBg;
    this.tvItemFoodTab = tvItemFoodTab;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemFoodTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemFoodTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is done separately, so bind
    // receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.lv_item_food_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemFoodTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip straight to the error path with id still
    // holding that lookup's resource id.
    missingId: {
      id = R.id.iv_item_food_tab;
      ImageView ivItemFoodTab = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFoodTab == null) {
        break missingId;
      }

      id = R.id.ll_tab_content;
      AutoLinearLayout llTabContent = ViewBindings.findChildViewById(rootView, id);
      if (llTabContent == null) {
        break missingId;
      }

      // No lookup is made for rlBg; the root is cast instead, which throws ClassCastException if
      // it is not an AutoRelativeLayout.
      AutoRelativeLayout rlBg = (AutoRelativeLayout) rootView;

      id = R.id.tv_item_food_tab;
      TextView tvItemFoodTab = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFoodTab == null) {
        break missingId;
      }

      return new LvItemFoodTabBinding((AutoRelativeLayout) rootView, ivItemFoodTab, llTabContent,
          rlBg, tvItemFoodTab);
    }
    // When ll_tab_content is missing, id was set to R.id.ll_tab_content just before the break, and
    // the message ends in id/ll_tab_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
