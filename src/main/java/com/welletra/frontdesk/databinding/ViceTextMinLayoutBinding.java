/*
 * Keeps direct references to the views of one inflated vice_text_min_layout tree. Both inflate
 * methods build the tree and pass its top view to bind, which looks up each required child by ID
 * in a fixed order and builds an instance only if every lookup succeeds; otherwise it throws,
 * naming the ID that was missing. All references are final and set once. The root field holds the
 * top view itself rather than a looked-up child.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;

public final class ViceTextMinLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the top view to LinearLayout, so the layout's top element must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llPresentChoosePayMode;

  @NonNull
  public final LinearLayout llPresentInfo;

  @NonNull
  public final LinearLayout llPresentPayFail;

  @NonNull
  public final TextView paymodeOne;

  @NonNull
  public final TextView paymodeThree;

  @NonNull
  public final TextView paymodeTwo;

  @NonNull
  public final TextView presentFailOne;

  @NonNull
  public final TextView presentFailThree;

  @NonNull
  public final TextView presentFailTwo;

  @NonNull
  public final ProgressBar presentProgress;

  /**
   * Filled with the top view itself rather than found by ID, so root and getRoot() are the same
   * object in this binding.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvPaySuccess;

  @NonNull
  public final TextView tvTitle;

  private ViceTextMinLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llPresentChoosePayMode, @NonNull LinearLayout llPresentInfo,
      @NonNull LinearLayout llPresentPayFail, @NonNull TextView paymodeOne,
      @NonNull TextView paymodeThree, @NonNull TextView paymodeTwo,
      @NonNull TextView presentFailOne, @NonNull TextView presentFailThree,
      @NonNull TextView presentFailTwo, @NonNull ProgressBar presentProgress,
      @NonNull LinearLayout root, @NonNull TextView tv, @NonNull TextView tvPaySuccess,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.llPresentChoosePayMode = llPresentChoosePayMode;
    this.llPresentInfo = llPresentInfo;
    this.llPresentPayFail = llPresentPayFail;
    this.paymodeOne = paymodeOne;
    this.paymodeThree = paymodeThree;
    this.paymodeTwo = paymodeTwo;
    this.presentFailOne = presentFailOne;
    this.presentFailThree = presentFailThree;
    this.presentFailTwo = presentFailTwo;
    this.presentProgress = presentProgress;
    this.root = root;
    this.tv = tv;
    this.tvPaySuccess = tvPaySuccess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViceTextMinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no container layout parameters to the root, and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static ViceTextMinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so the inflater returns the layout's own root rather than parent. A
    // given parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.vice_text_min_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in ID-name order and stop at the first miss, so when several views are absent only
   * the earliest is reported. For example, with both tv and tv_title gone, the message names tv.
   * The search covers views below rootView, not rootView itself, and the method never returns
   * null.
   */
  @NonNull
  public static ViceTextMinLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its resource name can be reported.
    int id;
    // Because id is assigned before each lookup, after a break it still holds the failed ID, for
    // example R.id.present_progress if that view is absent.
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_present_choose_pay_mode;
      LinearLayout llPresentChoosePayMode = ViewBindings.findChildViewById(rootView, id);
      if (llPresentChoosePayMode == null) {
        break missingId;
      }

      id = R.id.ll_present_info;
      LinearLayout llPresentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPresentInfo == null) {
        break missingId;
      }

      id = R.id.ll_present_pay_fail;
      LinearLayout llPresentPayFail = ViewBindings.findChildViewById(rootView, id);
      if (llPresentPayFail == null) {
        break missingId;
      }

      id = R.id.paymode_one;
      TextView paymodeOne = ViewBindings.findChildViewById(rootView, id);
      if (paymodeOne == null) {
        break missingId;
      }

      id = R.id.paymode_three;
      TextView paymodeThree = ViewBindings.findChildViewById(rootView, id);
      if (paymodeThree == null) {
        break missingId;
      }

      id = R.id.paymode_two;
      TextView paymodeTwo = ViewBindings.findChildViewById(rootView, id);
      if (paymodeTwo == null) {
        break missingId;
      }

      id = R.id.present_fail_one;
      TextView presentFailOne = ViewBindings.findChildViewById(rootView, id);
      if (presentFailOne == null) {
        break missingId;
      }

      id = R.id.present_fail_three;
      TextView presentFailThree = ViewBindings.findChildViewById(rootView, id);
      if (presentFailThree == null) {
        break missingId;
      }

      id = R.id.present_fail_two;
      TextView presentFailTwo = ViewBindings.findChildViewById(rootView, id);
      if (presentFailTwo == null) {
        break missingId;
      }

      id = R.id.present_progress;
      ProgressBar presentProgress = ViewBindings.findChildViewById(rootView, id);
      if (presentProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, but only after the eleven
      // earlier lookups have succeeded.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_pay_success;
      TextView tvPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySuccess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what keeps the @NonNull fields
      // true.
      return new ViceTextMinLayoutBinding((LinearLayout) rootView, ivTitle, llPresentChoosePayMode,
          llPresentInfo, llPresentPayFail, paymodeOne, paymodeThree, paymodeTwo, presentFailOne,
          presentFailThree, presentFailTwo, presentProgress, root, tv, tvPaySuccess, tvTitle);
    }
    // Turns the integer ID into its full resource name, in package:id/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that want to handle a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
