/*
 * Binds R.layout.fragment_operating_statement_mini, a layout whose required views have the same
 * IDs and types as the full statement: a search button, an AutoLinearLayout and fourteen
 * TextViews. Each inflate overload builds the tree and hands it to bind, which looks up every
 * child once. bind returns a complete instance only if it finds all of them; otherwise it throws,
 * naming the first ID missing. The fields are final references into the single tree owned by the
 * root.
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

public final class FragmentOperatingStatementMiniBinding implements ViewBinding {
  /**
   * The inflated root that getRoot hands out; bind passes this same object to bg as well.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself rather than a child, taken from the cast rootView, so it is identical to
   * getRoot().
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
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentOperatingStatementMiniBinding(@NonNull FrameLayout rootView,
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
   * Returns FrameLayout instead of View; the cast was already done in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is built without container layout params and stays unattached.
   */
  @NonNull
  public static FragmentOperatingStatementMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is called unguarded.
   */
  @NonNull
  public static FragmentOperatingStatementMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only shapes the root's layout params, and
    // the attach is done separately below.
    View root = inflater.inflate(R.layout.fragment_operating_statement_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a failed lookup leaves the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Fails with ClassCastException up front if rootView is not a FrameLayout; then it searches
   * beneath rootView for each ID in turn and builds the binding, or throws NullPointerException
   * for the first view absent.
   */
  @NonNull
  public static FragmentOperatingStatementMiniBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Every failed check breaks out here, bypassing the return and reaching the throw with id set
    // to the lookup that failed.
    missingId: {
      FrameLayout bg = (FrameLayout) rootView;

      // Each lookup sets id first, so the reported ID is the one just tried; given the order here,
      // a layout lacking both btn_search and tv_today reports only btn_search.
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

      // Only reached once all lookups have succeeded; the root is passed twice, as rootView and as
      // bg.
      return new FragmentOperatingStatementMiniBinding((FrameLayout) rootView, bg, btnSearch,
          llBg, tvAvg, tvDiscountAmount, tvEmployeeName, tvEndTime, tvFinalPay, tvMonth, tvNum,
          tvPeople, tvShopId, tvShopName, tvShouldPay, tvStartTime, tvToday, tvWeek);
    }
    // The name comes back as "package:type/entry", for example "<package>:id/tv_week" if tvWeek
    // alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as NullPointerException, so handlers for that type will catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
