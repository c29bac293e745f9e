/*
 * Binds the dialog_choose_salesman layout, exposing an OK button, the ll_gift_cards_tips_bg
 * container, two ListViews for salesman and waiter, and header and title TextViews, under an
 * AutoRelativeLayout root. Either inflate overload inflates the layout and hands the root to bind,
 * which looks up the six children in a fixed order and throws NullPointerException naming the
 * first one not found. The fields are set once in the private constructor and never reassigned.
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
 * 选择销售人员弹窗
 */
@SuppressWarnings("NullableProblems")
public final class DialogChooseSalesmanBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the view it receives to
     * AutoRelativeLayout, so another root type fails with ClassCastException.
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

    private DialogChooseSalesmanBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnOk,
            @NonNull AutoLinearLayout llGiftCardsTipsBg, @NonNull ListView lvSalesman,
            @NonNull ListView lvWaiter, @NonNull TextView tvHeader, @NonNull TextView tvTitle) {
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
    public static DialogChooseSalesmanBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means no parent layout params and no attaching; the caller
        // places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseSalesmanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to inflate; attaching happens through addView below, so
        // true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.dialog_choose_salesman, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseSalesmanBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Order of lookups decides what is reported: with both ListViews absent, the break happens
        // at lv_salesman and id stays R.id.lv_salesman, so lv_waiter is never checked.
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

            // Reached only when all six lookups returned views, so every field handed to the
            // constructor is non-null.
            return new DialogChooseSalesmanBinding((AutoRelativeLayout) rootView, btnOk,
                    llGiftCardsTipsBg, lvSalesman, lvWaiter, tvHeader, tvTitle);
        }
        // getResourceName gives the id's full package:type/entry name, so the message names the
        // exact entry missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
