/*
 * Wraps the dialog_refund_reason_mini layout so callers reach its ten required child views through
 * typed final fields instead of repeated id lookups. Both inflate overloads build the view tree
 * from the layout and hand its root to bind. bind finds each child by id and calls the private
 * constructor only after every lookup has succeeded. A binding therefore exists only when all
 * listed views were found, and its fields point into the tree returned by getRoot.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogRefundReasonMiniBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final GridView gvRegularlyReason;

  @NonNull
  public final RadioButton rbAgreeRefund;

  @NonNull
  public final RadioButton rbRejectRefund;

  @NonNull
  public final RadioGroup rdgRefundGroup;

  @NonNull
  public final TextView tvDaySeq;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvRecipientName;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so that only bind can create a binding. The NonNull markers hold because bind breaks
   * out before this call whenever a lookup returns null.
   */
  private DialogRefundReasonMiniBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etReason, @NonNull GridView gvRegularlyReason,
      @NonNull RadioButton rbAgreeRefund, @NonNull RadioButton rbRejectRefund,
      @NonNull RadioGroup rdgRefundGroup, @NonNull TextView tvDaySeq, @NonNull TextView tvMenuName,
      @NonNull TextView tvRecipientName, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etReason = etReason;
    this.gvRegularlyReason = gvRegularlyReason;
    this.rbAgreeRefund = rbAgreeRefund;
    this.rbRejectRefund = rbRejectRefund;
    this.rdgRefundGroup = rdgRefundGroup;
    this.tvDaySeq = tvDaySeq;
    this.tvMenuName = tvMenuName;
    this.tvRecipientName = tvRecipientName;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundReasonMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container or dialog itself.
    // Without a parent, the root also gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundReasonMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it uses parent only to build layout params for
    // the root. Attaching is done on the next lines instead, which keeps the layout's own root as
    // the value passed to bind. With attach set to true, the inflater would return the parent
    // rather than that root.
    View root = inflater.inflate(R.layout.dialog_refund_reason_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundReasonMiniBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and the first null one ends the block, so later ids are never
    // searched. If btn_ok is found but et_reason is not, id still holds R.id.et_reason at the
    // break, and the message names that id.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.gv_regularly_reason;
      GridView gvRegularlyReason = ViewBindings.findChildViewById(rootView, id);
      if (gvRegularlyReason == null) {
        break missingId;
      }

      id = R.id.rb_agree_refund;
      RadioButton rbAgreeRefund = ViewBindings.findChildViewById(rootView, id);
      if (rbAgreeRefund == null) {
        break missingId;
      }

      id = R.id.rb_reject_refund;
      RadioButton rbRejectRefund = ViewBindings.findChildViewById(rootView, id);
      if (rbRejectRefund == null) {
        break missingId;
      }

      id = R.id.rdg_refund_group;
      RadioGroup rdgRefundGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdgRefundGroup == null) {
        break missingId;
      }

      id = R.id.tv_day_seq;
      TextView tvDaySeq = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySeq == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tv_recipient_name;
      TextView tvRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new DialogRefundReasonMiniBinding((AutoRelativeLayout) rootView, btnOk, etReason,
          gvRegularlyReason, rbAgreeRefund, rbRejectRefund, rdgRefundGroup, tvDaySeq, tvMenuName,
          tvRecipientName, tvTotal);
    }
    // Runs only after a break and turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
