/*
 * Gives typed access to the usb_device_name_item_mini layout, whose whole content is one TextView
 * root, with no child fields. Both inflate overloads end in bind, which throws
 * NullPointerException for a null view and casts the view to TextView.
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

public final class UsbDeviceNameItemMiniBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private UsbDeviceNameItemMiniBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UsbDeviceNameItemMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsbDeviceNameItemMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches the view, the value returned here is always the inflated
    // layout root; attaching is done separately below.
    View root = inflater.inflate(R.layout.usb_device_name_item_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsbDeviceNameItemMiniBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // This throws ClassCastException if the view passed in is not a TextView.
    return new UsbDeviceNameItemMiniBinding((TextView) rootView);
  }
}
