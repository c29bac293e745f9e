/*
 * Binds the views of the fragment_class_change_mini layout to typed final fields, so callers reach
 * them without doing their own lookups. Both inflate methods end in bind, and a caller can also
 * pass an already inflated root straight to bind. bind resolves thirteen children by id in a fixed
 * order. It builds the instance only when every lookup succeeds; otherwise it throws, naming the
 * first id it could not find.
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

public final class FragmentClassChangeMiniBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself, so bg and rootView always reference the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final Button btnPrintAndChange;

  @NonNull
  public final Button btnQueryList;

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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentClassChangeMiniBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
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

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentClassChangeMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentClassChangeMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so a given parent only supplies layout parameters; attaching is
    // done separately just below.
    View root = inflater.inflate(R.layout.fragment_class_change_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassChangeMiniBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and falls through to the throw. For example, if
    // btn_print_and_change is found but btn_query_list is not, id equals R.id.btn_query_list at
    // the break and the later children are never searched.
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before any child is
      // searched.
      FrameLayout bg = (FrameLayout) rootView;

      id = R.id.btn_print_and_change;
      // findChildViewById returns null when no view beneath the root has this id; a view of
      // another class with this id fails the assignment with ClassCastException.
      Button btnPrintAndChange = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintAndChange == null) {
        break missingId;
      }

      id = R.id.btn_query_list;
      Button btnQueryList = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryList == null) {
        break missingId;
      }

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

      // Reached only after all thirteen lookups succeed; rootView is passed twice, once as the
      // root and once as bg.
      return new FragmentClassChangeMiniBinding((FrameLayout) rootView, bg, btnPrintAndChange,
          btnQueryList, ch1, ch2, etChangeAmount, etOpenAmount, llMiniKbv, lvInfo, miniKbv, rgroup,
          tvFinalPay, tvShouldPay, tvTime);
    }
    // id still holds the lookup that failed; getResourceName turns that number into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
