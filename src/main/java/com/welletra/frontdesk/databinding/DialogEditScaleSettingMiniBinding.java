/*
 * Binds the dialog_edit_scale_setting_mini layout with the same seventeen ids, field set and
 * lookup order as DialogEditScaleSettingBinding, differing only in the layout resource inflated.
 * The inflate overloads both delegate to bind, which accepts any already inflated root whose type
 * is AutoLinearLayout. Lookups stop at the first absent view and raise an exception naming it, so
 * a binding that is returned has every view field non-null. The root doubles as dialogView, and
 * getRoot hands back that same instance.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Immutable after construction; holding a binding keeps every listed view reachable for as long as
 * the binding is referenced.
 */
public final class DialogEditScaleSettingMiniBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; dialogView refers to the same object.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbEnable;

  /**
   * Taken from the root by a cast in bind rather than from a child id.
   */
  @NonNull
  public final AutoLinearLayout dialogView;

  @NonNull
  public final EditText etBaudRate;

  @NonNull
  public final EditText etDataPort;

  @NonNull
  public final EditText etDeviceNo;

  @NonNull
  public final EditText etIpAddress;

  /**
   * Like every view field here, resolved by its own id in bind and guaranteed non-null once the
   * constructor runs.
   */
  @NonNull
  public final EditText etPassphrase;

  @NonNull
  public final EditText etStatusPort;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AutoLinearLayout llBaudRate;

  @NonNull
  public final AutoLinearLayout llConnectionMethod;

  @NonNull
  public final AutoLinearLayout llPassphrase;

  @NonNull
  public final AutoLinearLayout llPortName;

  @NonNull
  public final Spinner spConnectionMethod;

  @NonNull
  public final Spinner spPortName;

  @NonNull
  public final Spinner spScaleVendor;

  @NonNull
  public final TextView tvUsbName;

  /**
   * Called from bind alone, after the last lookup succeeds; it stores its nineteen arguments as
   * given.
   */
  private DialogEditScaleSettingMiniBinding(@NonNull AutoLinearLayout rootView,
      @NonNull Button btnSave, @NonNull CheckBox cbEnable, @NonNull AutoLinearLayout dialogView,
      @NonNull EditText etBaudRate, @NonNull EditText etDataPort, @NonNull EditText etDeviceNo,
      @NonNull EditText etIpAddress, @NonNull EditText etPassphrase, @NonNull EditText etStatusPort,
      @NonNull ImageView ivClose, @NonNull AutoLinearLayout llBaudRate,
      @NonNull AutoLinearLayout llConnectionMethod, @NonNull AutoLinearLayout llPassphrase,
      @NonNull AutoLinearLayout llPortName, @NonNull Spinner spConnectionMethod,
      @NonNull Spinner spPortName, @NonNull Spinner spScaleVendor, @NonNull TextView tvUsbName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbEnable = cbEnable;
    this.dialogView = dialogView;
    this.etBaudRate = etBaudRate;
    this.etDataPort = etDataPort;
    this.etDeviceNo = etDeviceNo;
    this.etIpAddress = etIpAddress;
    this.etPassphrase = etPassphrase;
    this.etStatusPort = etStatusPort;
    this.ivClose = ivClose;
    this.llBaudRate = llBaudRate;
    this.llConnectionMethod = llConnectionMethod;
    this.llPassphrase = llPassphrase;
    this.llPortName = llPortName;
    this.spConnectionMethod = spConnectionMethod;
    this.spPortName = spPortName;
    this.spScaleVendor = spScaleVendor;
    this.tvUsbName = tvUsbName;
  }

  /**
   * Satisfies ViewBinding with a covariant AutoLinearLayout return, so no cast is needed by
   * callers.
   */
  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the new root unattached.
   */
  @NonNull
  public static DialogEditScaleSettingMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent reaches the inflater only for layout params; attaching is done here with addView so
   * the inflater keeps returning the layout root for bind. attachToParent true with a null parent
   * throws at addView.
   */
  @NonNull
  public static DialogEditScaleSettingMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_scale_setting_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes this call throw, so no partially bound object escapes.
    return bind(root);
  }

  /**
   * The order of checks fixes which id is reported when several are missing: with both
   * et_ip_address and tv_usb_name absent, only et_ip_address is named.
   */
  @NonNull
  public static DialogEditScaleSettingMiniBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // break jumps past the return to the resource-name lookup below, using whichever id was
    // assigned last.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_enable;
      CheckBox cbEnable = ViewBindings.findChildViewById(rootView, id);
      if (cbEnable == null) {
        break missingId;
      }

      // Runs after two lookups, so a root of the wrong type is noticed only if btn_save and
      // cb_enable were found first.
      AutoLinearLayout dialogView = (AutoLinearLayout) rootView;

      id = R.id.et_baud_rate;
      EditText etBaudRate = ViewBindings.findChildViewById(rootView, id);
      if (etBaudRate == null) {
        break missingId;
      }

      id = R.id.et_data_port;
      EditText etDataPort = ViewBindings.findChildViewById(rootView, id);
      if (etDataPort == null) {
        break missingId;
      }

      id = R.id.et_device_no;
      EditText etDeviceNo = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceNo == null) {
        break missingId;
      }

      id = R.id.et_ip_address;
      EditText etIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (etIpAddress == null) {
        break missingId;
      }

      id = R.id.et_passphrase;
      EditText etPassphrase = ViewBindings.findChildViewById(rootView, id);
      if (etPassphrase == null) {
        break missingId;
      }

      id = R.id.et_status_port;
      EditText etStatusPort = ViewBindings.findChildViewById(rootView, id);
      if (etStatusPort == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_baud_rate;
      AutoLinearLayout llBaudRate = ViewBindings.findChildViewById(rootView, id);
      if (llBaudRate == null) {
        break missingId;
      }

      id = R.id.ll_connection_method;
      AutoLinearLayout llConnectionMethod = ViewBindings.findChildViewById(rootView, id);
      if (llConnectionMethod == null) {
        break missingId;
      }

      id = R.id.ll_passphrase;
      AutoLinearLayout llPassphrase = ViewBindings.findChildViewById(rootView, id);
      if (llPassphrase == null) {
        break missingId;
      }

      id = R.id.ll_port_name;
      AutoLinearLayout llPortName = ViewBindings.findChildViewById(rootView, id);
      if (llPortName == null) {
        break missingId;
      }

      id = R.id.sp_connection_method;
      Spinner spConnectionMethod = ViewBindings.findChildViewById(rootView, id);
      if (spConnectionMethod == null) {
        break missingId;
      }

      id = R.id.sp_port_name;
      Spinner spPortName = ViewBindings.findChildViewById(rootView, id);
      if (spPortName == null) {
        break missingId;
      }

      id = R.id.sp_scale_vendor;
      Spinner spScaleVendor = ViewBindings.findChildViewById(rootView, id);
      if (spScaleVendor == null) {
        break missingId;
      }

      id = R.id.tv_usb_name;
      TextView tvUsbName = ViewBindings.findChildViewById(rootView, id);
      if (tvUsbName == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, giving the same reference dialogView
      // holds.
      return new DialogEditScaleSettingMiniBinding((AutoLinearLayout) rootView, btnSave, cbEnable,
          dialogView, etBaudRate, etDataPort, etDeviceNo, etIpAddress, etPassphrase, etStatusPort,
          ivClose, llBaudRate, llConnectionMethod, llPassphrase, llPortName, spConnectionMethod,
          spPortName, spScaleVendor, tvUsbName);
    }
    // getResourceName turns the failed id into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
