/*
 * Binds the dialog_common_choose_mini layout to typed references for its root, a list and a title.
 * Either inflate overload builds the tree and passes it to bind. bind searches for the two
 * children by id and builds the instance only when both exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the view it could not find.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * A view binding class for the layout file R.layout.dialog_common_choose_mini.
 */
public final class DialogCommonChooseMiniBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  /**
   * Holds the root view itself, cast to AutoLinearLayout, and not a separate child.
   */
  @NonNull
  public final AutoLinearLayout dialogView;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonChooseMiniBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoLinearLayout dialogView, @NonNull ListView lvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.lvList = lvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonChooseMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. It becomes the root's container only
   * through addView, and only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogCommonChooseMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_choose_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonChooseMiniBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order matters for the report: a missing lv_list is named even if tv_title is also missing,
    // since the block exits at the first null.
    missingId: {
      // No id lookup happens for this view. A wrong root type surfaces as ClassCastException
      // before either child is searched.
      AutoLinearLayout dialogView = (AutoLinearLayout) rootView;

      id = R.id.lv_list;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCommonChooseMiniBinding((AutoLinearLayout) rootView, dialogView, lvList,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
