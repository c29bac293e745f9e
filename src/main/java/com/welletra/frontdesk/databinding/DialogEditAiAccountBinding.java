/*
 * Inflates dialog_edit_ai_account and binds its AutoLinearLayout root together with a save button,
 * a check box, four edit texts, a close image, three spinners and a text view. bind looks up
 * eleven ids in a fixed order and throws a NullPointerException naming the first missing one.
 * dialogView is not looked up at all: it is the root itself, so dialogView and getRoot() return
 * the same object. Both inflate overloads end in bind, and the public fields are non-null whenever
 * a binding exists.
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
 * DialogEditAiAccountBinding 是一个类，用于绑定 dialog_edit_ai_account 的布局
 */
public final class DialogEditAiAccountBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the object returned by getRoot; bind stores the same
     * reference in dialogView as well.
     */
    @NonNull
    private final AutoLinearLayout rootView;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final CheckBox cbEnable;
    /**
     * Same reference as rootView. bind assigns the cast root to it, so it has no id of its own to
     * check and cannot be missing.
     */
    @NonNull
    public final AutoLinearLayout dialogView;
    @NonNull
    public final EditText etBaudRate;
    @NonNull
    public final EditText etDataPort;
    @NonNull
    public final EditText etIpAddress;
    @NonNull
    public final EditText etStatusPort;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final Spinner spConnectionMethod;
    @NonNull
    public final Spinner spPortName;
    @NonNull
    public final Spinner spScaleVendor;
    @NonNull
    public final TextView tvUsbName;

    /**
     * dialogView sits fourth in the parameter list, between the check box and the edit texts, so
     * bind must pass the cast root in that position.
     */
    private DialogEditAiAccountBinding(@NonNull AutoLinearLayout rootView, @NonNull Button btnSave,
                                       @NonNull CheckBox cbEnable, @NonNull AutoLinearLayout dialogView,
                                       @NonNull EditText etBaudRate, @NonNull EditText etDataPort,
                                       @NonNull EditText etIpAddress, @NonNull EditText etStatusPort,
                                       @NonNull ImageView ivClose, @NonNull Spinner spConnectionMethod,
                                       @NonNull Spinner spPortName, @NonNull Spinner spScaleVendor,
                                       @NonNull TextView tvUsbName) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.cbEnable = cbEnable;
        this.dialogView = dialogView;
        this.etBaudRate = etBaudRate;
        this.etDataPort = etDataPort;
        this.etIpAddress = etIpAddress;
        this.etStatusPort = etStatusPort;
        this.ivClose = ivClose;
        this.spConnectionMethod = spConnectionMethod;
        this.spPortName = spPortName;
        this.spScaleVendor = spScaleVendor;
        this.tvUsbName = tvUsbName;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditAiAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditAiAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater returns the inflated root because attach is false; addView below needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_edit_ai_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditAiAccountBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Ids are checked in field order, skipping dialogView; with et_ip_address and tv_usb_name
        // both absent, the message names et_ip_address.
        missingId:
        {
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

            // The root is cast here, before the remaining lookups, so a root that is not an
            // AutoLinearLayout throws ClassCastException even when an edit text or spinner is also
            // missing. A missing btn_save or cb_enable is still reported first, because those
            // checks come earlier.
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

            id = R.id.et_ip_address;
            EditText etIpAddress = ViewBindings.findChildViewById(rootView, id);
            if (etIpAddress == null) {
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

            // The three Spinner lookups run in the order connection method, port name, scale
            // vendor, which decides which of them is named when more than one is absent.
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

            // rootView is cast again for the first parameter; the cast for dialogView has already
            // succeeded by this point, so this one cannot fail.
            return new DialogEditAiAccountBinding((AutoLinearLayout) rootView, btnSave, cbEnable, dialogView,
                    etBaudRate, etDataPort, etIpAddress, etStatusPort, ivClose, spConnectionMethod, spPortName,
                    spScaleVendor, tvUsbName);
        }
        // Reached only through a break, and id names the lookup that returned null;
        // getResourceName gives a message ending in, for example, id/iv_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
