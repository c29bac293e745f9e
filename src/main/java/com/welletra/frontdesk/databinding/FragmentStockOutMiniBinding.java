/*
 * Binds the views of the fragment_stock_out_mini layout, whose root is a FrameLayout, to typed
 * fields. inflate builds the tree and hands it to bind, which looks up eight child views by ID in
 * a fixed order. bind constructs the binding only when all eight are found; otherwise it throws,
 * naming the first missing ID.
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

public final class FragmentStockOutMiniBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, not a looked-up child, so bg and getRoot return the same FrameLayout.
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

  private FragmentStockOutMiniBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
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
  public static FragmentStockOutMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockOutMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below through addView,
    // and only with a non-null parent, since a null one throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_stock_out_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockOutMiniBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any ID is assigned; if the root is not a FrameLayout, it throws
      // ClassCastException rather than breaking out. id needs no initial value because every break
      // follows an assignment to it.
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
      // PullToRefreshListView comes from an outside library but is located like any other view; a
      // different view class under lv_data fails the cast on assignment.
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

      // The root appears twice here: cast once as the binding's root and once as bg.
      return new FragmentStockOutMiniBinding((FrameLayout) rootView, bg, btnAdd, btnSearch, cbCheck,
          etInput, lvData, tvEndTime, tvStartTime, tvTittle);
    }
    // For example, a layout without tv_start_time makes this report its resource name,
    // com.welletra.frontdesk:id/tv_start_time, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
