/*
 * Binds the stock-management mini fragment layout to typed references for its six required child
 * views. Either inflate overload builds the view tree from the layout resource and hands its root
 * to bind. bind looks up each child by id and returns a binding holding all of them, or throws an
 * exception naming the first child it could not find. The root is exposed twice: as the private
 * field returned by getRoot and as the public bg field. Every field is final and set once in the
 * private constructor, so a binding never changes after bind returns.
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

public final class FragmentStockManageMiniBinding implements ViewBinding {
    @NonNull
    private final AutoRelativeLayout rootView;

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

    private FragmentStockManageMiniBinding(@NonNull AutoRelativeLayout rootView,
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
    public static FragmentStockManageMiniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStockManageMiniBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than the parent, so
        // bind receives the right view; attaching is then done by hand. A true attachToParent with
        // a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_stock_manage_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStockManageMiniBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null, so if ll_update and
            // tab_layout_stock were both absent, only ll_update would be reported.
            // findChildViewById searches the views below rootView, not rootView itself.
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

            // The cast throws ClassCastException if the layout's root is not an
            // AutoRelativeLayout.
            AutoRelativeLayout bg = (AutoRelativeLayout) rootView;

            return new FragmentStockManageMiniBinding((AutoRelativeLayout) rootView, bg, llChildCategory,
                    llUpdate, tabLayoutChildCategory, tabLayoutStock, viewPagerChildChild,
                    viewPagerStock);
        }
        // Reached only through a break, with id still holding the failed lookup. For a missing
        // ll_update, the message ends in the resource name for id/ll_update.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
