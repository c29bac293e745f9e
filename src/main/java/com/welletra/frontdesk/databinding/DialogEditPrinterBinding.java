/*
 * Holds typed references to the controls of the dialog_edit_printer layout. These include two
 * buttons, four text inputs, a close image, two nested layouts, four radio buttons in two radio
 * groups, and two labels. The inflate overloads produce the layout and pass its root to bind, or
 * callers can bind an existing root directly. bind finds seventeen required children by ID in a
 * fixed order, then calls the private constructor with them plus the root, which is passed twice
 * as rootView and dialogView. If any child is missing, bind throws and no instance is created.
 * Every field is final and public, so callers reach the widgets directly; deciding which nested
 * layout to show, and reacting to radio choices, is left to code outside this class.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class DialogEditPrinterBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final Button btnChoose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AutoLinearLayout dialogView;

  @NonNull
  public final EditText etCopies;

  @NonNull
  public final EditText etDataport;

  @NonNull
  public final EditText etFeedLines;

  @NonNull
  public final EditText etIp;

  @NonNull
  public final ImageView ivClose;

  /**
   * llEthernetPrinter and llUsbPrinter are nested AutoLinearLayouts, distinct from the root; they
   * are bound as plain views, and nothing here controls which one is visible.
   */
  @NonNull
  public final AutoLinearLayout llEthernetPrinter;

  @NonNull
  public final AutoLinearLayout llUsbPrinter;

  /**
   * The four RadioButtons and both RadioGroups are each found separately from the root, so the
   * binding does not record which group a button sits in; that nesting comes only from the layout.
   */
  @NonNull
  public final RadioButton rbEthernetPrinter;

  @NonNull
  public final RadioButton rbPrinter58;

  @NonNull
  public final RadioButton rbPrinter80;

  @NonNull
  public final RadioButton rbUsbPrinter;

  @NonNull
  public final RadioGroup rdgPrinterGroup;

  @NonNull
  public final RadioGroup rdgPrinterTypeGroup;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUsbName;

  /**
   * Takes nineteen views: the root, the dialogView alias of it, and the seventeen children that
   * bind looks up.
   */
  private DialogEditPrinterBinding(@NonNull AutoLinearLayout rootView, @NonNull Button btnChoose,
      @NonNull Button btnSave, @NonNull AutoLinearLayout dialogView, @NonNull EditText etCopies,
      @NonNull EditText etDataport, @NonNull EditText etFeedLines, @NonNull EditText etIp,
      @NonNull ImageView ivClose, @NonNull AutoLinearLayout llEthernetPrinter,
      @NonNull AutoLinearLayout llUsbPrinter, @NonNull RadioButton rbEthernetPrinter,
      @NonNull RadioButton rbPrinter58, @NonNull RadioButton rbPrinter80,
      @NonNull RadioButton rbUsbPrinter, @NonNull RadioGroup rdgPrinterGroup,
      @NonNull RadioGroup rdgPrinterTypeGroup, @NonNull TextView tvType,
      @NonNull TextView tvUsbName) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.btnSave = btnSave;
    this.dialogView = dialogView;
    this.etCopies = etCopies;
    this.etDataport = etDataport;
    this.etFeedLines = etFeedLines;
    this.etIp = etIp;
    this.ivClose = ivClose;
    this.llEthernetPrinter = llEthernetPrinter;
    this.llUsbPrinter = llUsbPrinter;
    this.rbEthernetPrinter = rbEthernetPrinter;
    this.rbPrinter58 = rbPrinter58;
    this.rbPrinter80 = rbPrinter80;
    this.rbUsbPrinter = rbUsbPrinter;
    this.rdgPrinterGroup = rdgPrinterGroup;
    this.rdgPrinterTypeGroup = rdgPrinterTypeGroup;
    this.tvType = tvType;
    this.tvUsbName = tvUsbName;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent, so the root carries no parent-derived layout
    // parameters and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, whatever the flag says; parent only shapes the layout parameters.
    // When the flag is true the root is added with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPrinterBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each lookup, a break leaves it holding the ID that was not
    // found. For example, a layout lacking rb_printer80 passes the first eleven lookups and then
    // reports R.id.rb_printer80.
    missingId: {
      id = R.id.btn_choose;
      Button btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // dialogView takes no lookup: it is the root cast to AutoLinearLayout, the same object
      // getRoot() returns. Any other root type throws ClassCastException here, after btn_choose
      // and btn_save have already been found.
      AutoLinearLayout dialogView = (AutoLinearLayout) rootView;

      id = R.id.et_copies;
      EditText etCopies = ViewBindings.findChildViewById(rootView, id);
      if (etCopies == null) {
        break missingId;
      }

      id = R.id.et_dataport;
      EditText etDataport = ViewBindings.findChildViewById(rootView, id);
      if (etDataport == null) {
        break missingId;
      }

      id = R.id.et_feed_lines;
      EditText etFeedLines = ViewBindings.findChildViewById(rootView, id);
      if (etFeedLines == null) {
        break missingId;
      }

      id = R.id.et_ip;
      EditText etIp = ViewBindings.findChildViewById(rootView, id);
      if (etIp == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_ethernet_printer;
      // The generic lookup casts on assignment, so an ID that belongs to a different kind of view
      // raises ClassCastException rather than the missing-view error.
      AutoLinearLayout llEthernetPrinter = ViewBindings.findChildViewById(rootView, id);
      if (llEthernetPrinter == null) {
        break missingId;
      }

      id = R.id.ll_usb_printer;
      AutoLinearLayout llUsbPrinter = ViewBindings.findChildViewById(rootView, id);
      if (llUsbPrinter == null) {
        break missingId;
      }

      id = R.id.rb_ethernet_printer;
      RadioButton rbEthernetPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rbEthernetPrinter == null) {
        break missingId;
      }

      id = R.id.rb_printer58;
      RadioButton rbPrinter58 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrinter58 == null) {
        break missingId;
      }

      id = R.id.rb_printer80;
      RadioButton rbPrinter80 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrinter80 == null) {
        break missingId;
      }

      id = R.id.rb_usb_printer;
      RadioButton rbUsbPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rbUsbPrinter == null) {
        break missingId;
      }

      // rdg_printer_group and rdg_printer_type_group are two separate RadioGroups; each needs its
      // own ID, and either one missing stops the bind.
      id = R.id.rdg_printer_group;
      RadioGroup rdgPrinterGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdgPrinterGroup == null) {
        break missingId;
      }

      id = R.id.rdg_printer_type_group;
      RadioGroup rdgPrinterTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdgPrinterTypeGroup == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_usb_name;
      TextView tvUsbName = ViewBindings.findChildViewById(rootView, id);
      if (tvUsbName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed, so every argument meets the @NonNull
      // constraint on its field.
      return new DialogEditPrinterBinding((AutoLinearLayout) rootView, btnChoose, btnSave, dialogView,
          etCopies, etDataport, etFeedLines, etIp, ivClose, llEthernetPrinter, llUsbPrinter,
          rbEthernetPrinter, rbPrinter58, rbPrinter80, rbUsbPrinter, rdgPrinterGroup,
          rdgPrinterTypeGroup, tvType, tvUsbName);
    }
    // getResourceName renders the ID left from the failed lookup in package:type/entry form, so
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
