/*
 * Binds the views of the fragment_stock layout, whose root is an AutoFrameLayout. inflate builds
 * the tree and passes it to bind, which looks up eight required children by id in a fixed order.
 * bind then either constructs an immutable holder or throws, naming the first id it could not
 * find. The flow matches FragmentSellDetailMiniBinding; only the root type and the set of required
 * views differ.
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
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class FragmentStockBinding implements ViewBinding {
  @NonNull
  private final AutoFrameLayout rootView;

  /**
   * The same object as rootView, because bind assigns both from one cast of the root instead of a
   * child lookup.
   */
  @NonNull
  public final AutoFrameLayout bg;

  @NonNull
  public final Button btnStockAll;

  @NonNull
  public final AutoLinearLayout llChildCategory;

  @NonNull
  public final ListView lvStockList;

  @NonNull
  public final TabLayout tabLayoutChildCategory;

  @NonNull
  public final TabLayout tabLayoutStock;

  @NonNull
  public final TextView tvStockNum;

  @NonNull
  public final ViewPager viewPagerChildChild;

  @NonNull
  public final ViewPager viewPagerStock;

  /**
   * The arguments repeat types, with two TabLayouts and two ViewPagers, so they must stay in the
   * same order as the call in bind, or those fields swap silently.
   */
  private FragmentStockBinding(@NonNull AutoFrameLayout rootView,
      @NonNull AutoFrameLayout bg, @NonNull Button btnStockAll,
      @NonNull AutoLinearLayout llChildCategory, @NonNull ListView lvStockList,
      @NonNull TabLayout tabLayoutChildCategory, @NonNull TabLayout tabLayoutStock,
      @NonNull TextView tvStockNum, @NonNull ViewPager viewPagerChildChild,
      @NonNull ViewPager viewPagerStock) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnStockAll = btnStockAll;
    this.llChildCategory = llChildCategory;
    this.lvStockList = lvStockList;
    this.tabLayoutChildCategory = tabLayoutChildCategory;
    this.tabLayoutStock = tabLayoutStock;
    this.tvStockNum = tvStockNum;
    this.viewPagerChildChild = viewPagerChildChild;
    this.viewPagerStock = viewPagerStock;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies the root's layout params; attaching happens through addView, so
    // the binding's root is always the inflated layout, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root of any other type, such as the AutoRelativeLayout that the sell-detail layout uses,
      // fails here with ClassCastException before any lookup.
      AutoFrameLayout bg = (AutoFrameLayout) rootView;

      id = R.id.btn_stock_all;
      Button btnStockAll = ViewBindings.findChildViewById(rootView, id);
      if (btnStockAll == null) {
        break missingId;
      }

      // ll_child_category, tab_layout_child_category and view_pager_child_child share id names
      // with the other binding. Each lookup only searches below this root, so views with those ids
      // elsewhere are never matched.
      id = R.id.ll_child_category;
      AutoLinearLayout llChildCategory = ViewBindings.findChildViewById(rootView, id);
      if (llChildCategory == null) {
        break missingId;
      }

      id = R.id.lv_stock_list;
      ListView lvStockList = ViewBindings.findChildViewById(rootView, id);
      if (lvStockList == null) {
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

      id = R.id.tv_stock_num;
      TextView tvStockNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStockNum == null) {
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

      // Runs only after all eight lookups have found their views; the root cast repeats the one
      // already done for bg and cannot fail.
      return new FragmentStockBinding((AutoFrameLayout) rootView, bg, btnStockAll, llChildCategory,
          lvStockList, tabLayoutChildCategory, tabLayoutStock, tvStockNum, viewPagerChildChild,
          viewPagerStock);
    }
    // This yields a name like "com.welletra.frontdesk:id/lv_stock_list" for the message. A missing
    // view is reported as NullPointerException, never as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
