/*
 * Exposes four views from the fragment_stock_tab_mini layout as typed fields on an object whose
 * root is a LinearLayout. Callers obtain it either from inflate, which inflates the layout and
 * delegates to bind, or from bind on an existing tree. bind checks each ID in turn and throws at
 * the first one absent.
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

public final class FragmentStockTabMiniBinding implements ViewBinding {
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

  private FragmentStockTabMiniBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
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
  public static FragmentStockTabMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockTabMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the returned root as the layout's own
    // top view; addView below then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stock_tab_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockTabMiniBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_search;
      // Each lookup searches the descendants of rootView for this ID; a null result sends control
      // past the block with id still naming the ID just tried.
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

      return new FragmentStockTabMiniBinding((LinearLayout) rootView, btnSearch, etCode, etInput,
          gvFood);
    }
    // If, say, et_code is absent, the earlier btn_search lookup succeeds and this reports
    // com.welletra.frontdesk:id/et_code in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
