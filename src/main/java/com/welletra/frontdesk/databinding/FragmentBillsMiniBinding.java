/*
 * Binds the fragment_bills_mini layout, exposing its root plus the required TabLayout and
 * ViewPager children as typed fields. The inflate overloads inflate without attaching and then
 * hand the tree to bind. bind looks up both children in order and throws a NullPointerException
 * naming the first one not found. bg and the private root are the same AutoFrameLayout instance.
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
import com.zhy.autolayout.AutoFrameLayout;

public final class FragmentBillsMiniBinding implements ViewBinding {
  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final AutoFrameLayout bg;

  @NonNull
  public final TabLayout tabLayoutChildBills;

  @NonNull
  public final ViewPager viewPagerChildBills;

  private FragmentBillsMiniBinding(@NonNull AutoFrameLayout rootView, @NonNull AutoFrameLayout bg,
      @NonNull TabLayout tabLayoutChildBills, @NonNull ViewPager viewPagerChildBills) {
    this.rootView = rootView;
    this.bg = bg;
    this.tabLayoutChildBills = tabLayoutChildBills;
    this.viewPagerChildBills = viewPagerChildBills;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillsMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillsMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bills_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillsMiniBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    missingId: {
      // The root itself serves as bg; a root that is not an AutoFrameLayout throws
      // ClassCastException here, before either lookup.
      AutoFrameLayout bg = (AutoFrameLayout) rootView;

      id = R.id.tab_layout_child_bills;
      // The tab layout is checked before the pager, so if both are missing the message names
      // tab_layout_child_bills.
      TabLayout tabLayoutChildBills = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutChildBills == null) {
        break missingId;
      }

      id = R.id.view_pager_child_bills;
      ViewPager viewPagerChildBills = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerChildBills == null) {
        break missingId;
      }

      return new FragmentBillsMiniBinding((AutoFrameLayout) rootView, bg, tabLayoutChildBills,
          viewPagerChildBills);
    }
    // id still holds the value set just before the failed lookup, so the name resolved here is the
    // missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
