/*
 * Binds the fragment_goods_child layout, which has a search button, a text input and a
 * pull-to-refresh goods list under an AutoLinearLayout root. inflate hands the inflated root to
 * bind, and bind checks the three ids in order, throwing on the first one that is missing.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class FragmentGoodsChildBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final PullToRefreshListView lvGoods;

  /**
   * Private, and reached only from bind after all three views have been found.
   */
  private FragmentGoodsChildBinding(@NonNull AutoLinearLayout rootView, @NonNull Button btnSearch,
      @NonNull EditText etInput, @NonNull PullToRefreshListView lvGoods) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etInput = etInput;
    this.lvGoods = lvGoods;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the parent keeps the returned view as the layout root, so bind searches
    // the right view. The attach step is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_goods_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Checks btn_search, then et_input, then lv_goods; the first one missing ends the block with
    // id still set to it.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.lv_goods;
      // lv_goods must be a PullToRefreshListView; a plain ListView at this id throws a
      // ClassCastException instead of being reported as missing.
      PullToRefreshListView lvGoods = ViewBindings.findChildViewById(rootView, id);
      if (lvGoods == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not an AutoLinearLayout, even when all
      // three children were found.
      return new FragmentGoodsChildBinding((AutoLinearLayout) rootView, btnSearch, etInput, lvGoods);
    }
    // Reports the full resource name of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
