/*
 * Inflates or wraps the activity_printer_mini layout and exposes its root LinearLayout, the
 * btn_add Button and the lv_printer ListView as typed final fields. Both inflate overloads end in
 * bind, which is the only caller of the private constructor, so an instance exists only when both
 * children were found.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;

public final class ActivityPrinterMiniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ListView lvPrinter;

  /**
   * Private so that bind is the only caller, and bind calls it only after both lookups returned
   * non-null views.
   */
  private ActivityPrinterMiniBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull ListView lvPrinter) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.lvPrinter = lvPrinter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params. The view is attached below, and only
    // when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_printer_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterMiniBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.lv_printer;
      ListView lvPrinter = ViewBindings.findChildViewById(rootView, id);
      if (lvPrinter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityPrinterMiniBinding((LinearLayout) rootView, btnAdd, lvPrinter);
    }
    // Example: if btn_add is found and lv_printer is absent, id still holds R.id.lv_printer, so
    // the message ends with the package:id/lv_printer resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
