/*
 * Binds the dialog_choose_settlement layout, keeping its OK button and the ll_gift_cards_tips_bg
 * and ll_remark containers under an AutoRelativeLayout root. Both inflate overloads inflate the
 * layout and pass the root to bind, which finds the three children in order and throws
 * NullPointerException naming the first one it could not find. The private constructor is called
 * only from bind.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 选择结算弹窗
 */
@SuppressWarnings("NullableProblems")
public final class DialogChooseSettlementBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to AutoRelativeLayout, so another root type
     * fails with ClassCastException.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final AutoLinearLayout llGiftCardsTipsBg;

    @NonNull
    public final AutoLinearLayout llRemark;

    private DialogChooseSettlementBinding(@NonNull AutoRelativeLayout rootView,
            @NonNull Button btnOk, @NonNull AutoLinearLayout llGiftCardsTipsBg,
            @NonNull AutoLinearLayout llRemark) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.llGiftCardsTipsBg = llGiftCardsTipsBg;
        this.llRemark = llRemark;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseSettlementBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root is returned detached, with no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseSettlementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attaching is requested, then attaches with addView; a true
        // flag therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_choose_settlement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseSettlementBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break leaves id at the failing lookup; with btn_ok found and ll_gift_cards_tips_bg
        // missing, ll_remark is never checked and the message names ll_gift_cards_tips_bg.
        missingId: {
            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.ll_gift_cards_tips_bg;
            AutoLinearLayout llGiftCardsTipsBg = ViewBindings.findChildViewById(rootView, id);
            if (llGiftCardsTipsBg == null) {
                break missingId;
            }

            id = R.id.ll_remark;
            AutoLinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
            if (llRemark == null) {
                break missingId;
            }

            return new DialogChooseSettlementBinding((AutoRelativeLayout) rootView, btnOk,
                    llGiftCardsTipsBg, llRemark);
        }
        // getResourceName resolves the id to its package:type/entry form, which is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
