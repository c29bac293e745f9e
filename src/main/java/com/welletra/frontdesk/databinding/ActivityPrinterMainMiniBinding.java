/*
 * Gives typed access to the activity_printer_main_mini layout. It uses the same FrameLayout root,
 * ids, lookup order and field types as the activity_printer_main binding, but is its own class
 * sharing only the ViewBinding type. inflate inflates the layout and passes the root to bind. bind
 * casts the root into bg, then requires each of the four children, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class ActivityPrinterMainMiniBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * bind fills this with the root view itself, so it refers to the same FrameLayout that getRoot
     * returns.
     */
    @NonNull
    public final FrameLayout bg;

    @NonNull
    public final AutoLinearLayout llLabelSetting;

    @NonNull
    public final AutoLinearLayout llPrinter;

    @NonNull
    public final AutoLinearLayout llPrinterType;

    @NonNull
    public final AutoLinearLayout llScaleSetting;

    private ActivityPrinterMainMiniBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
            @NonNull AutoLinearLayout llLabelSetting, @NonNull AutoLinearLayout llPrinter,
            @NonNull AutoLinearLayout llPrinterType, @NonNull AutoLinearLayout llScaleSetting) {
        this.rootView = rootView;
        this.bg = bg;
        this.llLabelSetting = llLabelSetting;
        this.llPrinter = llPrinter;
        this.llPrinterType = llPrinterType;
        this.llScaleSetting = llScaleSetting;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrinterMainMiniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only to build layout params, never to attach. The root is
     * attached by hand when attachToParent is true, which requires parent to be non-null.
     */
    @NonNull
    public static ActivityPrinterMainMiniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The only difference from the activity_printer_main binding is this layout resource.
        // Every lookup in bind assumes the mini layout declares the same four ids.
        View root = inflater.inflate(R.layout.activity_printer_main_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with ClassCastException if rootView is not a FrameLayout. That check comes first,
     * because the bg cast precedes every id lookup.
     */
    @NonNull
    public static ActivityPrinterMainMiniBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the exception
        int id;
        missingId: {
            // A cast, not a search, so it cannot break out, and id has no value yet at this point.
            // Each break below follows an assignment to id.
            FrameLayout bg = (FrameLayout) rootView;

            // Example: if ll_printer and ll_scale_setting are both missing, ll_label_setting is
            // found and the search stops at ll_printer, so the message names ll_printer only.
            id = R.id.ll_label_setting;
            AutoLinearLayout llLabelSetting = ViewBindings.findChildViewById(rootView, id);
            if (llLabelSetting == null) {
                break missingId;
            }

            id = R.id.ll_printer;
            AutoLinearLayout llPrinter = ViewBindings.findChildViewById(rootView, id);
            if (llPrinter == null) {
                break missingId;
            }

            id = R.id.ll_printer_type;
            AutoLinearLayout llPrinterType = ViewBindings.findChildViewById(rootView, id);
            if (llPrinterType == null) {
                break missingId;
            }

            id = R.id.ll_scale_setting;
            AutoLinearLayout llScaleSetting = ViewBindings.findChildViewById(rootView, id);
            if (llScaleSetting == null) {
                break missingId;
            }

            // Reached only after all four lookups have returned non-null views. rootView is passed
            // as both the root and bg.
            return new ActivityPrinterMainMiniBinding((FrameLayout) rootView, bg, llLabelSetting,
                    llPrinter, llPrinterType, llScaleSetting);
        }
        // id holds the last id tried, which is the one whose lookup returned null. It is turned
        // into its package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
