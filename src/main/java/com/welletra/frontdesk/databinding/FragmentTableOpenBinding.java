/*
 * Gives typed access to the fragment_table_open layout: its root plus the TabLayout and ViewPager
 * with the child-table IDs. inflate builds the tree and calls bind. bind casts the root, looks up
 * the two children in order, and either returns a new binding or throws a NullPointerException
 * naming the first ID it could not find.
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

public final class FragmentTableOpenBinding implements ViewBinding {
  @NonNull
  private final AutoFrameLayout rootView;

  /**
   * bg is the root itself, not a child looked up by ID, and it is the same object getRoot returns.
   */
  @NonNull
  public final AutoFrameLayout bg;

  @NonNull
  public final TabLayout tabLayoutChildTable;

  @NonNull
  public final ViewPager viewPagerChildTable;

  private FragmentTableOpenBinding(@NonNull AutoFrameLayout rootView, @NonNull AutoFrameLayout bg,
      @NonNull TabLayout tabLayoutChildTable, @NonNull ViewPager viewPagerChildTable) {
    this.rootView = rootView;
    this.bg = bg;
    this.tabLayoutChildTable = tabLayoutChildTable;
    this.viewPagerChildTable = viewPagerChildTable;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so root stays the inflated view; attaching, when asked
    // for, happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_table_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableOpenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not an AutoFrameLayout fails this cast with ClassCastException before
      // either child is looked up.
      AutoFrameLayout bg = (AutoFrameLayout) rootView;

      id = R.id.tab_layout_child_table;
      // The lookup searches the root's descendants. A view with this ID that is not a TabLayout
      // throws ClassCastException on assignment rather than taking the missing-ID path.
      TabLayout tabLayoutChildTable = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutChildTable == null) {
        break missingId;
      }

      // If both children are absent, only tab_layout_child_table is reported, because the break
      // above comes first.
      id = R.id.view_pager_child_table;
      ViewPager viewPagerChildTable = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerChildTable == null) {
        break missingId;
      }

      return new FragmentTableOpenBinding((AutoFrameLayout) rootView, bg, tabLayoutChildTable,
          viewPagerChildTable);
    }
    // id still holds the last attempted lookup, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
