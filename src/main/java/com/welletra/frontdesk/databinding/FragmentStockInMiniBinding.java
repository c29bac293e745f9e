/*
 * Wraps the fragment_stock_in_mini layout, whose root is a FrameLayout, in typed references to its
 * search and add buttons, check box, input field, pull-to-refresh list and start, end and title
 * texts. Either inflate overload builds the tree and hands it to bind, which casts the root, looks
 * up eight ids in order and builds the instance. A missing id ends in a NullPointerException that
 * names it.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welletra.frontdesk.R;

public final class FragmentStockInMiniBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root view itself, cast once in bind; bg and getRoot() are the same object.
   */
  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final PullToRefreshListView lvData;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTittle;

  /**
   * Private: only bind creates instances, after all eight lookups succeed.
   */
  private FragmentStockInMiniBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
      @NonNull Button btnAdd, @NonNull Button btnSearch, @NonNull CheckBox cbCheck,
      @NonNull EditText etInput, @NonNull PullToRefreshListView lvData, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnAdd = btnAdd;
    this.btnSearch = btnSearch;
    this.cbCheck = cbCheck;
    this.etInput = etInput;
    this.lvData = lvData;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockInMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView, since parent is
   * used without a check.
   */
  @NonNull
  public static FragmentStockInMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_in_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockInMiniBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first here, so a root that is not a FrameLayout throws
      // ClassCastException before any child is looked up.
      FrameLayout bg = (FrameLayout) rootView;

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.lv_data;
      // The cast to PullToRefreshListView happens on assignment; a plain list view under lv_data
      // would fail here with ClassCastException, not with the missing-view message.
      PullToRefreshListView lvData = ViewBindings.findChildViewById(rootView, id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      return new FragmentStockInMiniBinding((FrameLayout) rootView, bg, btnAdd, btnSearch, cbCheck,
          etInput, lvData, tvEndTime, tvStartTime, tvTittle);
    }
    // The failing id is still in id, so, for example, a layout missing only tv_end_time yields a
    // message ending in id/tv_end_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
