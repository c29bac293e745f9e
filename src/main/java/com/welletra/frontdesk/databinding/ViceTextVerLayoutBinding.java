/*
 * Ties one inflated vice_text_ver_layout tree to final fields for each of its named views. The
 * inflate methods create the tree and call bind, which looks up fifteen children by ID in a fixed
 * order and builds an instance only when every one is found; the first absent ID raises an
 * exception naming it. Here, root is a separate child found by the ID root, distinct from the top
 * view that getRoot returns, and the top view is cast to LinearLayout only after all lookups pass.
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

public final class ViceTextVerLayoutBinding implements ViewBinding {
  /**
   * Top of the tree, handed back by getRoot; it must be a LinearLayout for the cast in bind to
   * succeed.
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
   * A descendant found by the ID root, not the top view, so root and getRoot() are different views
   * and changing one does not change the other.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvPaySuccess;

  @NonNull
  public final TextView tvTitle;

  private ViceTextVerLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle,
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
  public static ViceTextVerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout parameters and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent makes the addView call below throw a
   * NullPointerException.
   */
  @NonNull
  public static ViceTextVerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so inflate returns the layout's own root rather than
    // parent, which still provides layout parameters when non-null.
    View root = inflater.inflate(R.layout.vice_text_ver_layout, parent, false);
    // Attaching after inflation keeps bind working on the layout root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow ID-name order and stop at the first miss, so with both present_info's container
   * and root absent, the message names ll_present_info. Only views below rootView are searched,
   * never rootView itself. The method never returns null.
   */
  @NonNull
  public static ViceTextVerLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is updated before each lookup, so after a break it holds the ID that failed, for example
    // R.id.root if that child is absent.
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

      // root is required like the other children: a layout without a descendant carrying this ID
      // fails here even if the top view itself has it, since only children are searched.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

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

      // The top view is cast only here, after all fifteen lookups pass, so a non-LinearLayout top
      // view throws ClassCastException only when every child was found.
      return new ViceTextVerLayoutBinding((LinearLayout) rootView, ivTitle, llPresentChoosePayMode,
          llPresentInfo, llPresentPayFail, paymodeOne, paymodeThree, paymodeTwo, presentFailOne,
          presentFailThree, presentFailTwo, presentProgress, root, tv, tvPaySuccess, tvTitle);
    }
    // Converts the integer ID into its package:id/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, which is the type callers must catch to handle a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
