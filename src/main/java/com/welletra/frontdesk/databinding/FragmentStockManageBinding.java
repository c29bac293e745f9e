/*
 * Binds the fragment_stock_manage layout to typed fields for its two tab strips, two view pagers
 * and two containers, with the root held in bg. inflate builds the tree and calls bind, which
 * casts the root to AutoRelativeLayout and then resolves six ids in a fixed order. All six must
 * exist for an instance to be returned; otherwise the first absent id is named in a
 * NullPointerException.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class FragmentStockManageBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * Same object as the private root returned by getRoot; bind does not search for it.
   */
  @NonNull
  public final AutoRelativeLayout bg;

  @NonNull
  public final AutoLinearLayout llChildCategory;

  @NonNull
  public final AutoRelativeLayout llUpdate;

  @NonNull
  public final TabLayout tabLayoutChildCategory;

  @NonNull
  public final TabLayout tabLayoutStock;

  @NonNull
  public final ViewPager viewPagerChildChild;

  @NonNull
  public final ViewPager viewPagerStock;

  private FragmentStockManageBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout bg, @NonNull AutoLinearLayout llChildCategory,
      @NonNull AutoRelativeLayout llUpdate, @NonNull TabLayout tabLayoutChildCategory,
      @NonNull TabLayout tabLayoutStock, @NonNull ViewPager viewPagerChildChild,
      @NonNull ViewPager viewPagerStock) {
    this.rootView = rootView;
    this.bg = bg;
    this.llChildCategory = llChildCategory;
    this.llUpdate = llUpdate;
    this.tabLayoutChildCategory = tabLayoutChildCategory;
    this.tabLayoutStock = tabLayoutStock;
    this.viewPagerChildChild = viewPagerChildChild;
    this.viewPagerStock = viewPagerStock;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; the root is attached separately
    // below when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_stock_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first: a root of another class fails with ClassCastException before any lookup, and
      // bg needs no null check because it is rootView itself.
      AutoRelativeLayout bg = (AutoRelativeLayout) rootView;

      // Setting id before each lookup keeps it pointing at the view being searched, which the
      // error path below depends on.
      id = R.id.ll_child_category;
      AutoLinearLayout llChildCategory = ViewBindings.findChildViewById(rootView, id);
      if (llChildCategory == null) {
        break missingId;
      }

      id = R.id.ll_update;
      AutoRelativeLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.tab_layout_child_category;
      TabLayout tabLayoutChildCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutChildCategory == null) {
        break missingId;
      }

      id = R.id.tab_layout_stock;
      TabLayout tabLayoutStock = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutStock == null) {
        break missingId;
      }

      id = R.id.view_pager_child_child;
      ViewPager viewPagerChildChild = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerChildChild == null) {
        break missingId;
      }

      id = R.id.view_pager_stock;
      ViewPager viewPagerStock = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStock == null) {
        break missingId;
      }

      // Reached only after all six views were found; the fields are final, so the instance keeps
      // these references.
      return new FragmentStockManageBinding((AutoRelativeLayout) rootView, bg, llChildCategory,
          llUpdate, tabLayoutChildCategory, tabLayoutStock, viewPagerChildChild, viewPagerStock);
    }
    // Example: if tab_layout_stock is absent while ll_child_category, ll_update and
    // tab_layout_child_category exist, id holds R.id.tab_layout_stock and its resource name goes
    // into the message; view_pager_child_child and view_pager_stock are then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
