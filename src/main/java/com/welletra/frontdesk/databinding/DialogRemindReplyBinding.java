/*
 * Binds the dialog_remind_reply layout so callers get its six required child views as typed final
 * fields: a button, an EditText, two GridViews, a Spinner and a TextView. inflate builds the view
 * tree and passes the root to bind. bind resolves each child by id in a fixed order and returns a
 * binding only when none is missing; otherwise it throws with the missing id's resource name. The
 * constructor is private, so bind is the single place where the non-null guarantee on each field
 * is checked.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogRemindReplyBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etReplyContent;

  @NonNull
  public final GridView gvRegularlyReply;

  @NonNull
  public final GridView gvReplyOption;

  @NonNull
  public final Spinner spRemindTime;

  @NonNull
  public final TextView tvMenuName;

  /**
   * Only bind calls this, after checking each argument for null, which is what keeps the NonNull
   * markers true.
   */
  private DialogRemindReplyBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etReplyContent, @NonNull GridView gvRegularlyReply,
      @NonNull GridView gvReplyOption, @NonNull Spinner spRemindTime,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etReplyContent = etReplyContent;
    this.gvRegularlyReply = gvRegularlyReply;
    this.gvReplyOption = gvReplyOption;
    this.spRemindTime = spRemindTime;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when attachToParent is true. It uses parent only for
    // layout params and returns the layout's own root, which is what bind expects. The root is
    // then added to the parent by hand.
    View root = inflater.inflate(R.layout.dialog_remind_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindReplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order is btn_ok, et_reply_content, gv_regularly_reply, gv_reply_option, sp_remind_time,
    // tv_menu_name. If the first four exist but sp_remind_time does not, id is R.id.sp_remind_time
    // at the break, and tv_menu_name is never looked up.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_reply_content;
      EditText etReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (etReplyContent == null) {
        break missingId;
      }

      id = R.id.gv_regularly_reply;
      GridView gvRegularlyReply = ViewBindings.findChildViewById(rootView, id);
      if (gvRegularlyReply == null) {
        break missingId;
      }

      id = R.id.gv_reply_option;
      GridView gvReplyOption = ViewBindings.findChildViewById(rootView, id);
      if (gvReplyOption == null) {
        break missingId;
      }

      id = R.id.sp_remind_time;
      Spinner spRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (spRemindTime == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the layout root to be an
      // AutoRelativeLayout.
      return new DialogRemindReplyBinding((AutoRelativeLayout) rootView, btnOk, etReplyContent,
          gvRegularlyReply, gvReplyOption, spRemindTime, tvMenuName);
    }
    // Runs only after a break and converts the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
