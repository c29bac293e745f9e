/*
 * Wraps an inflated dialog_cancel_reason_mini layout, holding its AutoRelativeLayout root with the
 * gv_reason grid and the ll_gift_cards_tips_bg container as typed fields. Both inflate overloads
 * end in bind, the only caller of the private constructor, so an instance exists only once both
 * child views have been found; otherwise the call throws.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 取消原因选项框
 */
@SuppressWarnings("NullableProblems")
public final class DialogCancelReasonMiniBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to AutoRelativeLayout, so a layout whose top
     * element is another type fails there with ClassCastException.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final GridView gvReason;

    @NonNull
    public final AutoLinearLayout llGiftCardsTipsBg;

    private DialogCancelReasonMiniBinding(@NonNull AutoRelativeLayout rootView,
            @NonNull GridView gvReason, @NonNull AutoLinearLayout llGiftCardsTipsBg) {
        this.rootView = rootView;
        this.gvReason = gvReason;
        this.llGiftCardsTipsBg = llGiftCardsTipsBg;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCancelReasonMiniBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCancelReasonMiniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets a non-null parent supply layout params;
        // attaching is done by hand below, so passing true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_cancel_reason_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCancelReasonMiniBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Breaking out of this block leaves id at the first lookup that returned null; with
        // gv_reason found but ll_gift_cards_tips_bg absent, id ends as R.id.ll_gift_cards_tips_bg
        // and that entry is named in the exception.
        missingId: {
            id = R.id.gv_reason;
            GridView gvReason = ViewBindings.findChildViewById(rootView, id);
            if (gvReason == null) {
                break missingId;
            }

            id = R.id.ll_gift_cards_tips_bg;
            AutoLinearLayout llGiftCardsTipsBg = ViewBindings.findChildViewById(rootView, id);
            if (llGiftCardsTipsBg == null) {
                break missingId;
            }

            return new DialogCancelReasonMiniBinding((AutoRelativeLayout) rootView, gvReason,
                    llGiftCardsTipsBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
