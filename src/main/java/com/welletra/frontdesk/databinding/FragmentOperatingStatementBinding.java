/*
 * Holds ready references to the views of R.layout.fragment_operating_statement, namely a search
 * button, an AutoLinearLayout and fourteen TextViews, so callers don't have to call findViewById
 * again and again. Both inflate overloads build the view tree and pass it to bind. bind resolves
 * every child once and either returns a fully populated instance or throws. Every field is final
 * and points into the one tree under the root, so the set of references never changes after
 * construction.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class FragmentOperatingStatementBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; bind stores the same object here and in
   * bg.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a child view: bind assigns it from the cast rootView, so bg and getRoot() are the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final AutoLinearLayout llBg;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFinalPay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvShopId;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShouldPay;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes in.
   */
  private FragmentOperatingStatementBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bg, @NonNull Button btnSearch, @NonNull AutoLinearLayout llBg,
      @NonNull TextView tvAvg, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvEmployeeName, @NonNull TextView tvEndTime, @NonNull TextView tvFinalPay,
      @NonNull TextView tvMonth, @NonNull TextView tvNum, @NonNull TextView tvPeople,
      @NonNull TextView tvShopId, @NonNull TextView tvShopName, @NonNull TextView tvShouldPay,
      @NonNull TextView tvStartTime, @NonNull TextView tvToday, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnSearch = btnSearch;
    this.llBg = llBg;
    this.tvAvg = tvAvg;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvEmployeeName = tvEmployeeName;
    this.tvEndTime = tvEndTime;
    this.tvFinalPay = tvFinalPay;
    this.tvMonth = tvMonth;
    this.tvNum = tvNum;
    this.tvPeople = tvPeople;
    this.tvShopId = tvShopId;
    this.tvShopName = tvShopName;
    this.tvShouldPay = tvShouldPay;
    this.tvStartTime = tvStartTime;
    this.tvToday = tvToday;
    this.tvWeek = tvWeek;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, the type bind has already cast the root
   * to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static FragmentOperatingStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentOperatingStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent is supplied only so the root's
    // layout params are built for that container, and the block below does the attach.
    View root = inflater.inflate(R.layout.fragment_operating_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Casts rootView to FrameLayout before any lookup, so a root of another type fails with
   * ClassCastException; otherwise it looks up each child by ID beneath rootView and returns the
   * binding, or throws NullPointerException.
   */
  @NonNull
  public static FragmentOperatingStatementBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // A break leaves this block, skips the return, and falls through to the error path with id
    // still holding the ID that failed.
    missingId: {
      FrameLayout bg = (FrameLayout) rootView;

      // id is set before each lookup so that a break reports the view just searched for; lookups
      // run in this fixed order, so if tv_avg and tv_week are both absent only tv_avg is named.
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      AutoLinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_employee_name;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_final_pay;
      TextView tvFinalPay = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_shop_id;
      TextView tvShopId = ViewBindings.findChildViewById(rootView, id);
      if (tvShopId == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_should_pay;
      TextView tvShouldPay = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldPay == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; rootView and bg receive the same object.
      return new FragmentOperatingStatementBinding((FrameLayout) rootView, bg, btnSearch, llBg,
          tvAvg, tvDiscountAmount, tvEmployeeName, tvEndTime, tvFinalPay, tvMonth, tvNum, tvPeople,
          tvShopId, tvShopName, tvShouldPay, tvStartTime, tvToday, tvWeek);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "<package>:id/tv_avg" when tvAvg is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view shows up as NullPointerException, so a caller catching that
    // type also catches this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
