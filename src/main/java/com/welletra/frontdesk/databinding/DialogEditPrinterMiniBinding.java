/*
 * Wraps the inflated dialog_edit_printer_mini layout in typed, non-null references to its buttons,
 * text fields, radio buttons and groups, containers and labels. Both inflate overloads end in
 * bind, which can also be called on a root that is already inflated. bind looks each child up by
 * id in a fixed order. It either returns a fully populated binding or throws on the first missing
 * view, so no field is left null. The root must be an AutoLinearLayout, since it is cast to that
 * type and also exposed as dialogView.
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

/**
 * Every field is final and set once by the private constructor, so a binding never changes after
 * bind returns it.
 */
public final class DialogEditPrinterMiniBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; the same object as dialogView.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final Button btnChoose;

  @NonNull
  public final Button btnSave;

  /**
   * Not a child lookup: bind casts the root itself into this field.
   */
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

  @NonNull
  public final AutoLinearLayout llEthernetPrinter;

  @NonNull
  public final AutoLinearLayout llUsbPrinter;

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
   * Private so that only bind creates instances, after all seventeen id lookups have succeeded;
   * the arguments are stored unchecked.
   */
  private DialogEditPrinterMiniBinding(@NonNull AutoLinearLayout rootView,
      @NonNull Button btnChoose, @NonNull Button btnSave, @NonNull AutoLinearLayout dialogView,
      @NonNull EditText etCopies, @NonNull EditText etDataport, @NonNull EditText etFeedLines,
      @NonNull EditText etIp, @NonNull ImageView ivClose,
      @NonNull AutoLinearLayout llEthernetPrinter, @NonNull AutoLinearLayout llUsbPrinter,
      @NonNull RadioButton rbEthernetPrinter, @NonNull RadioButton rbPrinter58,
      @NonNull RadioButton rbPrinter80, @NonNull RadioButton rbUsbPrinter,
      @NonNull RadioGroup rdgPrinterGroup, @NonNull RadioGroup rdgPrinterTypeGroup,
      @NonNull TextView tvType, @NonNull TextView tvUsbName) {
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

  /**
   * Narrowed to AutoLinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static DialogEditPrinterMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToParent false, which makes it return the layout root rather
   * than the parent; the root is then added by hand when asked. A true flag with a null parent
   * fails at addView.
   */
  @NonNull
  public static DialogEditPrinterMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_printer_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first id without a matching view under rootView is reported; lookups after it are not
   * attempted.
   */
  @NonNull
  public static DialogEditPrinterMiniBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still set to the failed lookup.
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

      // This cast runs after the two button lookups, so a missing button is reported before a root
      // of another type raises ClassCastException.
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

      // Reached only when every lookup found a view; the root is cast again for the rootView
      // argument.
      return new DialogEditPrinterMiniBinding((AutoLinearLayout) rootView, btnChoose, btnSave,
          dialogView, etCopies, etDataport, etFeedLines, etIp, ivClose, llEthernetPrinter,
          llUsbPrinter, rbEthernetPrinter, rbPrinter58, rbPrinter80, rbUsbPrinter, rdgPrinterGroup,
          rdgPrinterTypeGroup, tvType, tvUsbName);
    }
    // getResourceName gives the full package:type/entry name, so a missing save button yields a
    // message ending in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate nor bind declares it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
