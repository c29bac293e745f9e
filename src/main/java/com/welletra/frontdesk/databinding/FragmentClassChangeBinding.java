/*
 * Binds the fragment_class_change layout, whose root is a plain FrameLayout rather than an
 * auto-layout container. It exposes thirteen required descendants as typed fields, among them two
 * RadioButtons, a RadioGroup and a MiniKeyboard. Construction follows one path: inflate creates
 * the tree detached and optionally adds it to a parent. Then bind resolves each id in a fixed
 * order and builds the binding only when none is missing.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.view.MiniKeyboard;
import com.zhy.autolayout.AutoRelativeLayout;

public final class FragmentClassChangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Assigned from the root view itself in bind, so it is the same FrameLayout that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final Button btnPrintAndChange;

  @NonNull
  public final Button btnQueryList;

  /**
   * ch1 and ch2 are located independently of rgroup; this class does not check that they sit
   * inside that RadioGroup.
   */
  @NonNull
  public final RadioButton ch1;

  @NonNull
  public final RadioButton ch2;

  @NonNull
  public final EditText etChangeAmount;

  @NonNull
  public final EditText etOpenAmount;

  @NonNull
  public final AutoRelativeLayout llMiniKbv;

  @NonNull
  public final ListView lvInfo;

  /**
   * Holds whatever view carries mini_kbv, cast to MiniKeyboard; a differently typed view with that
   * id throws ClassCastException in bind.
   */
  @NonNull
  public final MiniKeyboard miniKbv;

  @NonNull
  public final RadioGroup rgroup;

  @NonNull
  public final TextView tvFinalPay;

  @NonNull
  public final TextView tvShouldPay;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow field order; only bind calls this, after all lookups have succeeded.
   */
  private FragmentClassChangeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
      @NonNull Button btnPrintAndChange, @NonNull Button btnQueryList, @NonNull RadioButton ch1,
      @NonNull RadioButton ch2, @NonNull EditText etChangeAmount, @NonNull EditText etOpenAmount,
      @NonNull AutoRelativeLayout llMiniKbv, @NonNull ListView lvInfo,
      @NonNull MiniKeyboard miniKbv, @NonNull RadioGroup rgroup, @NonNull TextView tvFinalPay,
      @NonNull TextView tvShouldPay, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnPrintAndChange = btnPrintAndChange;
    this.btnQueryList = btnQueryList;
    this.ch1 = ch1;
    this.ch2 = ch2;
    this.etChangeAmount = etChangeAmount;
    this.etOpenAmount = etOpenAmount;
    this.llMiniKbv = llMiniKbv;
    this.lvInfo = lvInfo;
    this.miniKbv = miniKbv;
    this.rgroup = rgroup;
    this.tvFinalPay = tvFinalPay;
    this.tvShouldPay = tvShouldPay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_class_change, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    missingId: {
      // A root that is not a FrameLayout or one of its subclasses throws ClassCastException here,
      // before any id is recorded.
      FrameLayout bg = (FrameLayout) rootView;

      id = R.id.btn_print_and_change;
      Button btnPrintAndChange = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintAndChange == null) {
        break missingId;
      }

      id = R.id.btn_query_list;
      Button btnQueryList = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryList == null) {
        break missingId;
      }

      // Lookups stop at the first null, so with both ch1 and ch2 missing, only ch1 is named in the
      // error.
      id = R.id.ch1;
      RadioButton ch1 = ViewBindings.findChildViewById(rootView, id);
      if (ch1 == null) {
        break missingId;
      }

      id = R.id.ch2;
      RadioButton ch2 = ViewBindings.findChildViewById(rootView, id);
      if (ch2 == null) {
        break missingId;
      }

      id = R.id.et_change_amount;
      EditText etChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etChangeAmount == null) {
        break missingId;
      }

      id = R.id.et_open_amount;
      EditText etOpenAmount = ViewBindings.findChildViewById(rootView, id);
      if (etOpenAmount == null) {
        break missingId;
      }

      id = R.id.ll_mini_kbv;
      AutoRelativeLayout llMiniKbv = ViewBindings.findChildViewById(rootView, id);
      if (llMiniKbv == null) {
        break missingId;
      }

      id = R.id.lv_info;
      ListView lvInfo = ViewBindings.findChildViewById(rootView, id);
      if (lvInfo == null) {
        break missingId;
      }

      id = R.id.mini_kbv;
      MiniKeyboard miniKbv = ViewBindings.findChildViewById(rootView, id);
      if (miniKbv == null) {
        break missingId;
      }

      // rgroup is looked up after the buttons that belong to it; the order only decides which id a
      // failure reports, not the result on success.
      id = R.id.rgroup;
      RadioGroup rgroup = ViewBindings.findChildViewById(rootView, id);
      if (rgroup == null) {
        break missingId;
      }

      id = R.id.tv_final_pay;
      TextView tvFinalPay = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPay == null) {
        break missingId;
      }

      id = R.id.tv_should_pay;
      TextView tvShouldPay = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldPay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is cast again and passed alongside
      // bg, which is the same object.
      return new FragmentClassChangeBinding((FrameLayout) rootView, bg, btnPrintAndChange,
          btnQueryList, ch1, ch2, etChangeAmount, etOpenAmount, llMiniKbv, lvInfo, miniKbv, rgroup,
          tvFinalPay, tvShouldPay, tvTime);
    }
    // Converts the last recorded id to its resource name, for example one ending in id/tv_time if
    // only that final lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
