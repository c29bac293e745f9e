/*
 * Binds the dialog_refund_reason layout to ten typed fields under an AutoRelativeLayout root: a
 * button, an EditText, a GridView, two RadioButtons with a RadioGroup, and four TextViews. inflate
 * builds the layout, and bind looks up each view by id in field order. bind returns the holder
 * only when all ten exist; otherwise it throws a NullPointerException that names the first one
 * absent. getRoot hands back the same root the lookups ran under.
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

/**
 * A new instance comes only from bind; the fields are final, so each binding refers to one view
 * tree for its whole life.
 */
public final class DialogRefundReasonBinding implements ViewBinding {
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

  /**
   * The group and both radio buttons are bound separately; bind does not check that the buttons
   * sit inside this group.
   */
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

  private DialogRefundReasonBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnOk,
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
  public static DialogRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so inflation only borrows parent for
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_refund_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves id set to the view that was not found. If rdg_refund_group were absent,
    // the five views before it were found and the message reports rdg_refund_group.
    missingId: {
      id = R.id.btn_ok;
      // The found view is cast to the variable's type on assignment, so an element with id btn_ok
      // that is not a Button throws ClassCastException rather than reaching the break.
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

      // The unchecked cast means the layout root must be an AutoRelativeLayout for bind to return.
      return new DialogRefundReasonBinding((AutoRelativeLayout) rootView, btnOk, etReason,
          gvRegularlyReason, rbAgreeRefund, rbRejectRefund, rdgRefundGroup, tvDaySeq, tvMenuName,
          tvRecipientName, tvTotal);
    }
    // getResourceName yields a form like com.welletra.frontdesk:id/et_reason, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
