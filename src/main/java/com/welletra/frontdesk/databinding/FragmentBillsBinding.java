/*
 * Binds fragment_bills, whose root also serves as bg and must contain a TabLayout and a ViewPager
 * under the two checked IDs. inflate builds the tree and passes the root to bind. bind finds both
 * children before the private constructor stores them, so every field is non-null on an instance.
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

public final class FragmentBillsBinding implements ViewBinding {
  @NonNull
  private final AutoFrameLayout rootView;

  /**
   * The same AutoFrameLayout that getRoot() returns. bind assigns it from the root, not by lookup.
   */
  @NonNull
  public final AutoFrameLayout bg;

  @NonNull
  public final TabLayout tabLayoutChildBills;

  @NonNull
  public final ViewPager viewPagerChildBills;

  private FragmentBillsBinding(@NonNull AutoFrameLayout rootView, @NonNull AutoFrameLayout bg,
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
  public static FragmentBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the layout root, and the addView below handles attaching.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout root is not an AutoFrameLayout. No break
      // can happen before id is first set below, so the error path always has an ID to report.
      AutoFrameLayout bg = (AutoFrameLayout) rootView;

      id = R.id.tab_layout_child_bills;
      TabLayout tabLayoutChildBills = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutChildBills == null) {
        break missingId;
      }

      // If the TabLayout was found but this lookup fails, the message names
      // view_pager_child_bills.
      id = R.id.view_pager_child_bills;
      ViewPager viewPagerChildBills = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerChildBills == null) {
        break missingId;
      }

      return new FragmentBillsBinding((AutoFrameLayout) rootView, bg, tabLayoutChildBills,
          viewPagerChildBills);
    }
    // Builds the message from the resource name of the missing ID. An ID unknown to these
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
