/*
 * Same binding shape as DialogUsbListBinding, but for dialog_usb_list_mini: a LinearLayout root
 * wrapping one required ListView with id lvUsbDevices. The binding is built either by inflating
 * the layout or by binding an existing view.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;

public final class DialogUsbListMiniBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvUsbDevices;

    private DialogUsbListMiniBinding(@NonNull LinearLayout rootView, @NonNull ListView lvUsbDevices) {
        this.rootView = rootView;
        this.lvUsbDevices = lvUsbDevices;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUsbListMiniBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUsbListMiniBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater. With attachToParent true, parent must not be
        // null or addView throws.
        View root = inflater.inflate(R.layout.dialog_usb_list_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUsbListMiniBinding bind(@NonNull View rootView) {
        int id;
        // The label lets a failed lookup skip construction and fall through to the throw, with id
        // already set.
        missingId: {
            id = R.id.lvUsbDevices;
            ListView lvUsbDevices = ViewBindings.findChildViewById(rootView, id);
            if (lvUsbDevices == null) {
                break missingId;
            }

            return new DialogUsbListMiniBinding((LinearLayout) rootView, lvUsbDevices);
        }
        // Only reachable when lvUsbDevices is missing, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
