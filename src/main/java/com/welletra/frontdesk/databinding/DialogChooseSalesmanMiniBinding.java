/*
 * Inflates dialog_choose_salesman_mini and holds its OK button, ll_gift_cards_tips_bg container,
 * lv_salesman and lv_waiter lists and tv_header and tv_title texts under an AutoRelativeLayout
 * root. Both inflate overloads pass the inflated root to bind; bind is the only caller of the
 * private constructor, so an instance carries all six child references or the call throws with the
 * first missing id. All fields are final and fixed at construction.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 选择销售人员小窗口
 */
@SuppressWarnings("NullableProblems")
public final class DialogChooseSalesmanMiniBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; the root passed to bind is cast to AutoRelativeLayout, which
     * throws ClassCastException for any other root type.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final AutoLinearLayout llGiftCardsTipsBg;

    @NonNull
    public final ListView lvSalesman;

    @NonNull
    public final ListView lvWaiter;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvTitle;

    private DialogChooseSalesmanMiniBinding(@NonNull AutoRelativeLayout rootView,
            @NonNull Button btnOk, @NonNull AutoLinearLayout llGiftCardsTipsBg,
            @NonNull ListView lvSalesman, @NonNull ListView lvWaiter, @NonNull TextView tvHeader,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.llGiftCardsTipsBg = llGiftCardsTipsBg;
        this.lvSalesman = lvSalesman;
        this.lvWaiter = lvWaiter;
        this.tvHeader = tvHeader;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseSalesmanMiniBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, leaving the root detached and
        // without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseSalesmanMiniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, then attaches with addView only if asked; that branch
        // dereferences parent, so true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_choose_salesman_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseSalesmanMiniBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each lookup sets id first, so a break carries the failing id out of the block; if only
        // tv_title is absent, the first five lookups succeed and the message names R.id.tv_title.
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

            id = R.id.lv_salesman;
            ListView lvSalesman = ViewBindings.findChildViewById(rootView, id);
            if (lvSalesman == null) {
                break missingId;
            }

            id = R.id.lv_waiter;
            ListView lvWaiter = ViewBindings.findChildViewById(rootView, id);
            if (lvWaiter == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached after every lookup succeeded, so each constructor argument is non-null.
            return new DialogChooseSalesmanMiniBinding((AutoRelativeLayout) rootView, btnOk,
                    llGiftCardsTipsBg, lvSalesman, lvWaiter, tvHeader, tvTitle);
        }
        // Turns the numeric id left by the break into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
