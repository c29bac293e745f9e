/*
 * Inflates dialog_choose_settlement_mini and holds typed references to its OK button and the
 * ll_gift_cards_tips_bg and ll_remark containers under an AutoRelativeLayout root. Each inflate
 * overload passes the inflated root to bind, which looks up the three children in a fixed order
 * and builds the instance only when all are present. A missing view ends the call with a
 * NullPointerException naming it.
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
 * 选择结算小弹窗
 */
@SuppressWarnings("NullableProblems")
public final class DialogChooseSettlementMiniBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts its argument to AutoRelativeLayout, so a root of another
     * type throws ClassCastException.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final AutoLinearLayout llGiftCardsTipsBg;

    @NonNull
    public final AutoLinearLayout llRemark;

    private DialogChooseSettlementMiniBinding(@NonNull AutoRelativeLayout rootView,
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
    public static DialogChooseSettlementMiniBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseSettlementMiniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false always; attaching is done separately by addView, which throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.dialog_choose_settlement_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseSettlementMiniBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // id is assigned before each lookup so that, on a break, it holds the first missing view;
        // if only ll_remark is absent, the message names R.id.ll_remark.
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

            return new DialogChooseSettlementMiniBinding((AutoRelativeLayout) rootView, btnOk,
                    llGiftCardsTipsBg, llRemark);
        }
        // Only reached through a break; getResourceName turns id into its package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
