/*
 * Binds the stock mini fragment layout, whose root is an AutoFrameLayout, to typed references for
 * eight required children: a button, a list, a text view, two tab layouts and two view pagers.
 * inflate turns the layout resource into views, optionally adds them to a parent, and always
 * finishes in bind. bind resolves every child by id before it builds anything, so a binding is
 * returned only when all eight exist; otherwise it throws, naming the first absent id. The root
 * view doubles as the public bg field, and every field stays fixed after construction.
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

public final class FragmentStockMiniBinding implements ViewBinding {
    @NonNull
    private final AutoFrameLayout rootView;

    /**
     * Refers to the same object as rootView; bind fills both from a single cast of the root.
     */
    @NonNull
    public final AutoFrameLayout bg;

    @NonNull
    public final Button btnStockAll;

    @NonNull
    public final AutoLinearLayout llChildCategory;

    /**
     * Plain ListView, with no pull-to-refresh wrapper, unlike the stock-out binding's list.
     */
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

    private FragmentStockMiniBinding(@NonNull AutoFrameLayout rootView, @NonNull AutoFrameLayout bg,
                                     @NonNull Button btnStockAll, @NonNull AutoLinearLayout llChildCategory,
                                     @NonNull ListView lvStockList, @NonNull TabLayout tabLayoutChildCategory,
                                     @NonNull TabLayout tabLayoutStock, @NonNull TextView tvStockNum,
                                     @NonNull ViewPager viewPagerChildChild, @NonNull ViewPager viewPagerStock) {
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
    public static FragmentStockMiniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStockMiniBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, so inflate returns its own root; the given
        // parent only supplies layout params. Adding it by hand afterwards keeps bind working on
        // the layout root. attachToParent set with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_stock_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStockMiniBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            // Each lookup overwrites id before searching, so on a break id names the child that
            // failed. The order here decides which id is reported when several are absent, for
            // example btn_stock_all before tv_stock_num.
            id = R.id.btn_stock_all;
            Button btnStockAll = ViewBindings.findChildViewById(rootView, id);
            if (btnStockAll == null) {
                break missingId;
            }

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

            // No child lookup is made for bg; the root itself is cast. A root of another class
            // throws ClassCastException here instead of the missing-view error below.
            AutoFrameLayout bg = (AutoFrameLayout) rootView;

            // Both the root and bg arguments receive the same AutoFrameLayout instance.
            return new FragmentStockMiniBinding((AutoFrameLayout) rootView, bg, btnStockAll,
                    llChildCategory, lvStockList, tabLayoutChildCategory, tabLayoutStock, tvStockNum,
                    viewPagerChildChild, viewPagerStock);
        }
        // Only a break reaches this point. getResourceName turns the numeric id into its readable
        // resource name, so a missing lv_stock_list yields a message ending in id/lv_stock_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
