/*
 * Holds direct references to the views of an inflated list-item layout whose root is an
 * AutoFrameLayout: one Button and three TextViews. Both inflate overloads funnel into bind, which
 * looks each child up by ID in a fixed order. It then either builds the instance through the
 * private constructor or throws a NullPointerException naming the first ID it could not find.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoFrameLayout;

public final class LvItemClassChangeRecordMiniBinding implements ViewBinding {
  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeHowLong;

  private LvItemClassChangeRecordMiniBinding(@NonNull AutoFrameLayout rootView,
      @NonNull Button btnPrint, @NonNull TextView tvPeople, @NonNull TextView tvTime,
      @NonNull TextView tvTimeHowLong) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.tvPeople = tvPeople;
    this.tvTime = tvTime;
    this.tvTimeHowLong = tvTimeHowLong;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemClassChangeRecordMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemClassChangeRecordMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is done
    // below by hand, and attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.lv_item_class_change_record_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemClassChangeRecordMiniBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the ID that came back null.
    int id;
    missingId: {
      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_how_long;
      TextView tvTimeHowLong = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHowLong == null) {
        break missingId;
      }

      return new LvItemClassChangeRecordMiniBinding((AutoFrameLayout) rootView, btnPrint, tvPeople,
          tvTime, tvTimeHowLong);
    }
    // Example: btn_print is found but tv_people is absent, so id is R.id.tv_people and the message
    // ends with its resource name in package:id/tv_people form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
