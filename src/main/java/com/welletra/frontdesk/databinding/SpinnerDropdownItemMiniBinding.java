/*
 * Binds the spinner_dropdown_item_mini layout, a lone TextView, for use as a dropdown row. The
 * inflate overloads inflate the layout, attach it to parent if asked, and pass it to bind, which
 * rejects null, casts the view to TextView and stores it in both fields.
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

public final class SpinnerDropdownItemMiniBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This holds the same view as rootView, because bind hands the one cast view to both constructor
   * parameters.
   */
  @NonNull
  public final TextView text1;

  private SpinnerDropdownItemMiniBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownItemMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownItemMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the result is the layout root rather than
    // parent; the addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_dropdown_item_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownItemMiniBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // This throws ClassCastException if the given view is not a TextView.
    TextView text1 = (TextView) rootView;
    return new SpinnerDropdownItemMiniBinding((TextView) rootView, text1);
  }
}
