/*
 * Binds the fragment_table_open_mini layout, checking for the same root type and the same two
 * child IDs, tab_layout_child_table and view_pager_child_table, as the fragment_table_open
 * binding. As a result, both classes expose fields with identical names and types. Inflating goes
 * through bind, which casts the root, finds each child in order, and throws a NullPointerException
 * naming the first ID it does not find.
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

public final class FragmentTableOpenMiniBinding implements ViewBinding {
  @NonNull
  private final AutoFrameLayout rootView;

  /**
   * bg and rootView are the same view, since bind passes the root for both.
   */
  @NonNull
  public final AutoFrameLayout bg;

  @NonNull
  public final TabLayout tabLayoutChildTable;

  @NonNull
  public final ViewPager viewPagerChildTable;

  private FragmentTableOpenMiniBinding(@NonNull AutoFrameLayout rootView,
      @NonNull AutoFrameLayout bg, @NonNull TabLayout tabLayoutChildTable,
      @NonNull ViewPager viewPagerChildTable) {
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
  public static FragmentTableOpenMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableOpenMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this layout resource distinguishes inflating here from the plain open binding. parent,
    // if given, supplies the root's LayoutParams, and the root is added to it by hand only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_table_open_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableOpenMiniBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not looked up, so a root of another type throws ClassCastException
      // before any child check.
      AutoFrameLayout bg = (AutoFrameLayout) rootView;

      id = R.id.tab_layout_child_table;
      // The result is null only when no descendant has the ID; the break then leaves id pointing
      // at this lookup for the message below.
      TabLayout tabLayoutChildTable = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutChildTable == null) {
        break missingId;
      }

      id = R.id.view_pager_child_table;
      ViewPager viewPagerChildTable = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerChildTable == null) {
        break missingId;
      }

      return new FragmentTableOpenMiniBinding((AutoFrameLayout) rootView, bg, tabLayoutChildTable,
          viewPagerChildTable);
    }
    // This is reached only after a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
