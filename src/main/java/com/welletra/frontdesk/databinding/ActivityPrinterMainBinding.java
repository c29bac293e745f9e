/*
 * Gives typed access to the activity_printer_main layout. Its root is a FrameLayout, and four
 * AutoLinearLayout children are required. inflate builds the tree and hands its root to bind. bind
 * first takes the root as bg and then looks up each child by id in a fixed order. It returns an
 * instance only when all of them are found, and otherwise throws a NullPointerException naming the
 * first missing id.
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

public final class ActivityPrinterMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the root FrameLayout itself, so bg and getRoot() are always the same object.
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

    private ActivityPrinterMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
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
    public static ActivityPrinterMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without letting the inflater attach, so it returns the layout root, then adds that
     * root to parent itself if asked. A null parent combined with attachToParent true throws
     * NullPointerException at addView.
     */
    @NonNull
    public static ActivityPrinterMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_printer_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout, or the cast that fills bg throws ClassCastException. That
     * cast runs before any id lookup, so a wrong root type is reported even when every id exists.
     */
    @NonNull
    public static ActivityPrinterMainBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the exception
        int id;
        missingId: {
            // bg needs no lookup and never breaks, so id has not yet been assigned here. Every
            // break below happens after id is set, which keeps the throw's use of id valid.
            FrameLayout bg = (FrameLayout) rootView;

            // Children are searched in this order: label setting, printer, printer type, scale
            // setting. The first one missing is the id named in the exception.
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

            // The root is cast a second time for the root field, giving rootView and bg the same
            // object.
            return new ActivityPrinterMainBinding((FrameLayout) rootView, bg, llLabelSetting, llPrinter,
                    llPrinterType, llScaleSetting);
        }
        // Reached only by a break. id then holds the resource id of the child whose lookup
        // returned null, and getResourceName turns it into a name such as
        // "<package>:id/ll_printer".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
