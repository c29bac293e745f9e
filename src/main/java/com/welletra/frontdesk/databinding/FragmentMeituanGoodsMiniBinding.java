/*
 * Binds a second layout resource to exactly the same set of view IDs, field types and order as the
 * preceding binding, so code written against one can be moved to the other with only the class
 * name changed. A fragment either inflates through one of the two inflate overloads or passes an
 * existing root view to bind. bind resolves all nineteen child views and then runs the private
 * constructor. If any lookup fails, no object is created and a NullPointerException names the
 * first missing ID. Each layout's required views must stay in step with this class's lookups.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The class is final with a private constructor, so bind is the only place an instance is
 * assembled.
 */
public final class FragmentMeituanGoodsMiniBinding implements ViewBinding {
  /**
   * The same view is also stored in bg. bind hands the cast root to both fields.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * This field holds the root layout itself, not a child found by ID, so its presence is never
   * checked.
   */
  @NonNull
  public final AutoRelativeLayout bg;

  @NonNull
  public final Button btnCreateToPos;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnOverwriteAll;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnUploadAll;

  @NonNull
  public final AutoLinearLayout llChildCategory;

  @NonNull
  public final AutoLinearLayout llChooseGoodsChild;

  @NonNull
  public final AutoLinearLayout llOperateAll;

  @NonNull
  public final AutoRelativeLayout llUpdate;

  @NonNull
  public final ListView lvGoodsMapping;

  @NonNull
  public final TabLayout tabLayoutChildCategory;

  @NonNull
  public final TabLayout tabLayoutChildGoods;

  @NonNull
  public final TextView tvTitleErp;

  @NonNull
  public final TextView tvTitleMeituna;

  @NonNull
  public final TextView tvUnlinkCount;

  @NonNull
  public final TextView tvUnlinkCountPos;

  @NonNull
  public final ViewPager viewPagerChildChild;

  @NonNull
  public final ViewPager viewPagerChildGoods;

  /**
   * Assignment is the constructor's only job. Every argument has already been checked for null by
   * bind, which makes the field annotations hold.
   */
  private FragmentMeituanGoodsMiniBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout bg, @NonNull Button btnCreateToPos, @NonNull Button btnNext,
      @NonNull Button btnOk, @NonNull Button btnOverwriteAll, @NonNull Button btnPrevious,
      @NonNull Button btnUploadAll, @NonNull AutoLinearLayout llChildCategory,
      @NonNull AutoLinearLayout llChooseGoodsChild, @NonNull AutoLinearLayout llOperateAll,
      @NonNull AutoRelativeLayout llUpdate, @NonNull ListView lvGoodsMapping,
      @NonNull TabLayout tabLayoutChildCategory, @NonNull TabLayout tabLayoutChildGoods,
      @NonNull TextView tvTitleErp, @NonNull TextView tvTitleMeituna, @NonNull TextView tvUnlinkCount,
      @NonNull TextView tvUnlinkCountPos, @NonNull ViewPager viewPagerChildChild,
      @NonNull ViewPager viewPagerChildGoods) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnCreateToPos = btnCreateToPos;
    this.btnNext = btnNext;
    this.btnOk = btnOk;
    this.btnOverwriteAll = btnOverwriteAll;
    this.btnPrevious = btnPrevious;
    this.btnUploadAll = btnUploadAll;
    this.llChildCategory = llChildCategory;
    this.llChooseGoodsChild = llChooseGoodsChild;
    this.llOperateAll = llOperateAll;
    this.llUpdate = llUpdate;
    this.lvGoodsMapping = lvGoodsMapping;
    this.tabLayoutChildCategory = tabLayoutChildCategory;
    this.tabLayoutChildGoods = tabLayoutChildGoods;
    this.tvTitleErp = tvTitleErp;
    this.tvTitleMeituna = tvTitleMeituna;
    this.tvUnlinkCount = tvUnlinkCount;
    this.tvUnlinkCountPos = tvUnlinkCountPos;
    this.viewPagerChildChild = viewPagerChildChild;
    this.viewPagerChildGoods = viewPagerChildGoods;
  }

  /**
   * Overrides the View-typed getRoot with a covariant AutoRelativeLayout return, so callers need
   * no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached with no parent. Layout params declared on the XML root are
   * then dropped, because there is no container to generate them for.
   */
  @NonNull
  public static FragmentMeituanGoodsMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeituanGoodsMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because attachToParent is false. Attachment is done by
    // hand on the next lines, so root is always the inflated layout and never parent.
    View root = inflater.inflate(R.layout.fragment_meituan_goods_mini, parent, false);
    if (attachToParent) {
      // Asking to attach while passing a null parent makes this call throw a NullPointerException,
      // so a non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    // Because bind runs after addView, a layout that lacks a required view has already joined
    // parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentMeituanGoodsMiniBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup leaves this block through break, skipping the constructor call. At that
    // point id still holds the value assigned just before the failed lookup, and the code below
    // the block reports it.
    missingId: {
      // If rootView is of any other class than AutoRelativeLayout, this cast throws
      // ClassCastException before any child is looked up.
      AutoRelativeLayout bg = (AutoRelativeLayout) rootView;

      // The checks run top to bottom. For example, if both btn_next and btn_ok are missing, only
      // btn_next appears in the exception.
      id = R.id.btn_create_to_pos;
      // The view is found among the descendants of rootView, and the result is cast to the local's
      // declared type. A matching ID on a view of another class therefore throws
      // ClassCastException rather than breaking out of the block.
      Button btnCreateToPos = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateToPos == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_overwrite_all;
      Button btnOverwriteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnOverwriteAll == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_upload_all;
      Button btnUploadAll = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadAll == null) {
        break missingId;
      }

      id = R.id.ll_child_category;
      AutoLinearLayout llChildCategory = ViewBindings.findChildViewById(rootView, id);
      if (llChildCategory == null) {
        break missingId;
      }

      id = R.id.ll_choose_goods_child;
      AutoLinearLayout llChooseGoodsChild = ViewBindings.findChildViewById(rootView, id);
      if (llChooseGoodsChild == null) {
        break missingId;
      }

      id = R.id.ll_operate_all;
      AutoLinearLayout llOperateAll = ViewBindings.findChildViewById(rootView, id);
      if (llOperateAll == null) {
        break missingId;
      }

      id = R.id.ll_update;
      AutoRelativeLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.lv_goods_mapping;
      ListView lvGoodsMapping = ViewBindings.findChildViewById(rootView, id);
      if (lvGoodsMapping == null) {
        break missingId;
      }

      id = R.id.tab_layout_child_category;
      TabLayout tabLayoutChildCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutChildCategory == null) {
        break missingId;
      }

      id = R.id.tab_layout_child_goods;
      TabLayout tabLayoutChildGoods = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutChildGoods == null) {
        break missingId;
      }

      id = R.id.tv_title_erp;
      TextView tvTitleErp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleErp == null) {
        break missingId;
      }

      id = R.id.tv_title_meituna;
      TextView tvTitleMeituna = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMeituna == null) {
        break missingId;
      }

      id = R.id.tv_unlink_count;
      TextView tvUnlinkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlinkCount == null) {
        break missingId;
      }

      id = R.id.tv_unlink_count_pos;
      TextView tvUnlinkCountPos = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlinkCountPos == null) {
        break missingId;
      }

      id = R.id.view_pager_child_child;
      ViewPager viewPagerChildChild = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerChildChild == null) {
        break missingId;
      }

      id = R.id.view_pager_child_goods;
      ViewPager viewPagerChildGoods = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerChildGoods == null) {
        break missingId;
      }

      // This line runs only when none of the nineteen checks above broke out. Its first two
      // arguments are the same root view, cast once more.
      return new FragmentMeituanGoodsMiniBinding((AutoRelativeLayout) rootView, bg, btnCreateToPos,
          btnNext, btnOk, btnOverwriteAll, btnPrevious, btnUploadAll, llChildCategory,
          llChooseGoodsChild, llOperateAll, llUpdate, lvGoodsMapping, tabLayoutChildCategory,
          tabLayoutChildGoods, tvTitleErp, tvTitleMeituna, tvUnlinkCount, tvUnlinkCountPos,
          viewPagerChildChild, viewPagerChildGoods);
    }
    // Looks up the readable name of the failed ID, in the package:id/entry form, for use in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees that no caller ever receives a binding with an
    // empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
