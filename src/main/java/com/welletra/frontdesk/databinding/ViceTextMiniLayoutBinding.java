/*
 * Holds final references to the views of one inflated vice_text_mini_layout tree, so callers reach
 * them without repeated lookups. Either inflate method creates the tree and hands its top view to
 * bind. bind searches for each required child by ID in a fixed order and creates the instance only
 * when all are present; the first absent ID ends the search with an exception. The root field is
 * the top view itself, so a single tree underlies every reference.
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

public final class ViceTextMiniLayoutBinding implements ViewBinding {
  /**
   * The top view of the tree, returned unchanged by getRoot on every call.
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
   * Not searched for: bind stores the top view here, so root == getRoot() for this binding.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvPaySuccess;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViceTextMiniLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle,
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
  public static ViceTextMiniLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since a true flag leads to
   * parent.addView.
   */
  @NonNull
  public static ViceTextMiniLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so it returns the layout root rather
    // than parent, while a non-null parent still shapes that root's layout parameters.
    View root = inflater.inflate(R.layout.vice_text_mini_layout, parent, false);
    // Adding after inflation means bind always receives the layout root, whatever the attach flag.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks fourteen child IDs in ID-name order and throws at the first that is absent; for
   * example, if ll_present_info and paymode_two are both missing, only ll_present_info is
   * reported. Children are searched below rootView, never rootView itself. The result is never
   * null.
   */
  @NonNull
  public static ViceTextMiniLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its resource name can be reported.
    int id;
    // id changes just before each lookup, so a break leaves it holding the ID whose view was not
    // found.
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

      // The cast throws ClassCastException if rootView is not a LinearLayout; this is reached only
      // after the first eleven lookups succeed.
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

      // Reached only when all fourteen lookups succeed, which is why every stored view is
      // non-null.
      return new ViceTextMiniLayoutBinding((LinearLayout) rootView, ivTitle, llPresentChoosePayMode,
          llPresentInfo, llPresentPayFail, paymodeOne, paymodeThree, paymodeTwo, presentFailOne,
          presentFailThree, presentFailTwo, presentProgress, root, tv, tvPaySuccess, tvTitle);
    }
    // Maps the numeric ID to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers that catch missing-view failures must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
