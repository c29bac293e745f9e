/*
 * Wraps one inflated layout in a ViewBinding, exposing each required child view as a final field
 * so callers avoid repeated findViewById calls. Callers can use either inflate overload, and both
 * end in bind, or they can call bind directly on a view tree they already hold. bind looks up
 * every field's ID in a fixed order and builds the object only when all of them are found.
 * Otherwise it throws, naming the first ID that was missing. Fields are set once in the private
 * constructor, so a binding stays tied to the view tree it was built from.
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
 * Instances come only from bind, because the constructor is private and both inflate overloads
 * route through bind.
 */
public final class FragmentMeituanGoodsBinding implements ViewBinding {
  /**
   * This is the same object as bg, because bind passes the one root view into both constructor
   * slots.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * This is the layout's root itself rather than a child, so it is never searched for and can
   * never be reported as missing.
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

  private FragmentMeituanGoodsBinding(@NonNull AutoRelativeLayout rootView,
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
   * Returns the narrower AutoRelativeLayout type, which the ViewBinding interface permits because
   * its own getRoot returns View.
   */
  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's XML layout params are not resolved against any
   * container, and the view is left detached.
   */
  @NonNull
  public static FragmentMeituanGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeituanGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params and never attaches.
    // This keeps root as the layout's own root view rather than the parent, which is what inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_meituan_goods, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attachment, so a layout missing a required view is already added to
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentMeituanGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for every failed lookup. Each break skips the return
    // and leaves id holding the resource ID that just came back null, and the lines after the
    // block turn that ID into the error message.
    missingId: {
      // The cast throws ClassCastException when rootView is not an AutoRelativeLayout, for example
      // when bind is handed the root of some other layout.
      AutoRelativeLayout bg = (AutoRelativeLayout) rootView;

      // Lookups run in field order. If several views are absent, only the first one checked is
      // reported, starting with btn_create_to_pos.
      id = R.id.btn_create_to_pos;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // declared local type. A view that has this ID but a different class therefore fails with
      // ClassCastException, not with the missing-view error.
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

      // This line is reached only after all nineteen lookups return non-null. rootView is cast a
      // second time here, so bg and the stored root refer to the same view.
      return new FragmentMeituanGoodsBinding((AutoRelativeLayout) rootView, bg, btnCreateToPos,
          btnNext, btnOk, btnOverwriteAll, btnPrevious, btnUploadAll, llChildCategory,
          llChooseGoodsChild, llOperateAll, llUpdate, lvGoodsMapping, tabLayoutChildCategory,
          tabLayoutChildGoods, tvTitleErp, tvTitleMeituna, tvUnlinkCount, tvUnlinkCountPos,
          viewPagerChildChild, viewPagerChildGoods);
    }
    // Turns the integer ID into its full resource name, of the form package:id/entry, so the
    // message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null means bind never yields a partly filled binding
    // whose fields break the @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
