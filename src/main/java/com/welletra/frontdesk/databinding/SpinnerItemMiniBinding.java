/*
 * Provides typed access to the spinner_item_mini layout, whose only view is its TextView root.
 * Each inflate path reaches bind, which checks for null, casts the view and builds the binding
 * with that view stored as root and as text1.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welletra.frontdesk.R;

public final class SpinnerItemMiniBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as the root, since bind passes the single cast view twice.
   */
  @NonNull
  public final TextView text1;

  private SpinnerItemMiniBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the view parent-based layout params without
    // adding it; adding is left to the branch below, which needs parent non-null.
    View root = inflater.inflate(R.layout.spinner_item_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemMiniBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // Any view type other than TextView fails here with ClassCastException.
    TextView text1 = (TextView) rootView;
    return new SpinnerItemMiniBinding((TextView) rootView, text1);
  }
}
