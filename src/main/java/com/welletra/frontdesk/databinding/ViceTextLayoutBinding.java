/*
 * Binds the views of the vice_text_layout layout, whose root is a LinearLayout, to typed final
 * fields. The inflate overloads build the tree and pass it to bind, which finds each of 15
 * required descendants by ID. If one is missing, bind throws a NullPointerException naming the
 * first one it could not find; otherwise it hands all of them to the private constructor. The root
 * itself is exposed only through getRoot; the public root field is a separate descendant whose ID
 * is root.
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

public final class ViceTextLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; no public field refers to this view.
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
   * Found by findChildViewById, which never matches the view it starts from, so this is a nested
   * LinearLayout with the ID root and never the same object as rootView.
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
   * Private so that only bind, after confirming every view exists, can create an instance; it
   * stores the references unchanged.
   */
  private ViceTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle,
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
  public static ViceTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViceTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false blocks automatic attaching, so the inflated
    // root rather than the parent is what bind receives.
    View root = inflater.inflate(R.layout.vice_text_layout, parent, false);
    // A null parent together with attachToParent true throws here, before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViceTextLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out and its ID is reported.
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id holding the ID that was
    // not found.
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

      // Lookups follow alphabetical ID order, not the numeric word in the name, so paymode_three
      // is checked before paymode_two, and present_fail_three before present_fail_two.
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

      // The search starts below rootView, so a root element that itself carries the ID root would
      // not satisfy this lookup.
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

      // Unlike the ID lookups, the root's type is checked only here. A root that is not a
      // LinearLayout throws ClassCastException at this point, even after all 15 lookups succeed.
      return new ViceTextLayoutBinding((LinearLayout) rootView, ivTitle, llPresentChoosePayMode,
          llPresentInfo, llPresentPayFail, paymodeOne, paymodeThree, paymodeTwo, presentFailOne,
          presentFailThree, presentFailTwo, presentProgress, root, tv, tvPaySuccess, tvTitle);
    }
    // The numeric ID is turned into its package:type/entry resource name so the exception names
    // the layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
