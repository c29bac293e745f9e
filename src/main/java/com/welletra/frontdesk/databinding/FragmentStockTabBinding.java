/*
 * Binds four views of the fragment_stock_tab layout, whose root is a LinearLayout, so callers can
 * use them as fields. inflate creates the tree and passes it to bind. bind returns a binding only
 * if every ID resolves; otherwise it throws, naming the first one missing.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;

public final class FragmentStockTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final GridView gvFood;

  private FragmentStockTabBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull EditText etCode, @NonNull EditText etInput, @NonNull GridView gvFood) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etCode = etCode;
    this.etInput = etInput;
    this.gvFood = gvFood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is added below only when requested, so a null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_stock_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockTabBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order btn_search, et_code, et_input, gv_food, and id keeps the last ID
      // tried, which becomes the reported one after a break.
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.gv_food;
      GridView gvFood = ViewBindings.findChildViewById(rootView, id);
      if (gvFood == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups succeed, so a root of the wrong type
      // throws ClassCastException rather than the missing-view error.
      return new FragmentStockTabBinding((LinearLayout) rootView, btnSearch, etCode, etInput,
          gvFood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
