/*
 * Inflates or wraps the activity_printer_type layout, binding its root LinearLayout and the
 * lv_printer_type ListView. The root is also exposed as llBg, so llBg and getRoot() return the
 * same view, and bind has only one child lookup that can fail.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;

public final class ActivityPrinterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final ListView lvPrinterType;

  /**
   * bind passes the same object for rootView and llBg.
   */
  private ActivityPrinterTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg,
      @NonNull ListView lvPrinterType) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.lvPrinterType = lvPrinterType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the binding still works when no parent is given;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_printer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // llBg is the root itself, so it needs no lookup and cannot be absent. A root of another
      // type fails this cast with ClassCastException rather than the NullPointerException below.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.lv_printer_type;
      ListView lvPrinterType = ViewBindings.findChildViewById(rootView, id);
      if (lvPrinterType == null) {
        break missingId;
      }

      return new ActivityPrinterTypeBinding((LinearLayout) rootView, llBg, lvPrinterType);
    }
    // Reached only when lv_printer_type is absent, since that is the single lookup that can break
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
