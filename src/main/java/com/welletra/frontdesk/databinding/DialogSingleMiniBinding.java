/*
 * Inflates the dialog_single_mini layout, or binds an existing view of it, and holds typed
 * references to its required child views. Both inflate overloads end in bind, which looks up each
 * child id in a fixed order and stops at the first one that is missing. It then throws with that
 * id's resource name; when every view is found, the private constructor stores them. The layout
 * root must be an AutoFrameLayout, because bind casts it without a check.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class DialogSingleMiniBinding implements ViewBinding {
    @NonNull
    private final AutoFrameLayout rootView;

    @NonNull
    public final Button btnLeft;

    @NonNull
    public final Button btnRight;

    /**
     * Taken from the root view itself rather than from a child lookup, so dialogView and getRoot()
     * return the same object.
     */
    @NonNull
    public final AutoFrameLayout dialogView;

    @NonNull
    public final AutoLinearLayout llBtn;

    @NonNull
    public final TextView tvDialogMsg;

    @NonNull
    public final View vwLine;

    private DialogSingleMiniBinding(@NonNull AutoFrameLayout rootView, @NonNull Button btnLeft,
                                    @NonNull Button btnRight, @NonNull AutoFrameLayout dialogView,
                                    @NonNull AutoLinearLayout llBtn, @NonNull TextView tvDialogMsg,
                                    @NonNull View vwLine) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.dialogView = dialogView;
        this.llBtn = llBtn;
        this.tvDialogMsg = tvDialogMsg;
        this.vwLine = vwLine;
    }

    @Override
    @NonNull
    public AutoFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, which leaves the returned root
     * without a parent for the caller to place.
     */
    @NonNull
    public static DialogSingleMiniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSingleMiniBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can build layout params
        // against it while attachment stays under this method's control. With attachToParent true,
        // a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_single_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSingleMiniBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_left;
            Button btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btn_right;
            Button btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            // No lookup is needed because the root is this view. A root of any other class throws
            // ClassCastException before the binding is built.
            AutoFrameLayout dialogView = (AutoFrameLayout) rootView;

            id = R.id.ll_btn;
            AutoLinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
            if (llBtn == null) {
                break missingId;
            }

            id = R.id.tv_dialog_msg;
            TextView tvDialogMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogMsg == null) {
                break missingId;
            }

            id = R.id.vw_line;
            View vwLine = ViewBindings.findChildViewById(rootView, id);
            if (vwLine == null) {
                break missingId;
            }

            return new DialogSingleMiniBinding((AutoFrameLayout) rootView, btnLeft, btnRight,
                    dialogView, llBtn, tvDialogMsg, vwLine);
        }
        // Reached only by a break, so id holds the first lookup that failed in the order above. If
        // btn_left is found and btn_right is absent, the message names btn_right even when ll_btn
        // is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
