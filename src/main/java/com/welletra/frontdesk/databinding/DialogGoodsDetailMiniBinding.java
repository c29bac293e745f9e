/*
 * Holds the dialog_goods_detail_mini layout's nine required views (one Button, one
 * AutoLinearLayout and seven TextViews) under an AutoRelativeLayout root. Both inflate overloads
 * produce the tree and pass it to bind. bind checks the ids one at a time in field order and
 * builds the holder through the private constructor when all are present; otherwise it throws a
 * NullPointerException carrying the name of the first absent id.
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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Only bind constructs instances, so each public field is set once and is non-null for any holder
 * a caller receives.
 */
public final class DialogGoodsDetailMiniBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as the root class that the cast in bind
     * requires.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final AutoLinearLayout llGiftCardsTipsBg;

    @NonNull
    public final TextView tvGold;

    @NonNull
    public final TextView tvGoodsCode;

    @NonNull
    public final TextView tvMenuName;

    @NonNull
    public final TextView tvPlatinum;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSilver;

    @NonNull
    public final TextView tvTotal;

    /**
     * Assignment order mirrors the argument order in bind. Because the TextView parameters are
     * interchangeable to the compiler, reordering only one side would bind fields to the wrong
     * views.
     */
    private DialogGoodsDetailMiniBinding(@NonNull AutoRelativeLayout rootView,
            @NonNull Button btnOk, @NonNull AutoLinearLayout llGiftCardsTipsBg,
            @NonNull TextView tvGold, @NonNull TextView tvGoodsCode, @NonNull TextView tvMenuName,
            @NonNull TextView tvPlatinum, @NonNull TextView tvPrice, @NonNull TextView tvSilver,
            @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.llGiftCardsTipsBg = llGiftCardsTipsBg;
        this.tvGold = tvGold;
        this.tvGoodsCode = tvGoodsCode;
        this.tvMenuName = tvMenuName;
        this.tvPlatinum = tvPlatinum;
        this.tvPrice = tvPrice;
        this.tvSilver = tvSilver;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoodsDetailMiniBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, leaving the root without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoodsDetailMiniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the manual addView below does it when asked, and
        // parent must be non-null in that case.
        View root = inflater.inflate(R.layout.dialog_goods_detail_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoodsDetailMiniBinding bind(@NonNull View rootView) {
        int id;
        // id carries the last attempted lookup out of this block: if tv_total alone is missing,
        // the eight earlier lookups succeed and the message names tv_total.
        missingId: {
            id = R.id.btn_ok;
            // A null return means no view below rootView has btn_ok; a view of another class there
            // throws ClassCastException when assigned.
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.ll_gift_cards_tips_bg;
            AutoLinearLayout llGiftCardsTipsBg = ViewBindings.findChildViewById(rootView, id);
            if (llGiftCardsTipsBg == null) {
                break missingId;
            }

            id = R.id.tv_gold;
            TextView tvGold = ViewBindings.findChildViewById(rootView, id);
            if (tvGold == null) {
                break missingId;
            }

            id = R.id.tv_goods_code;
            TextView tvGoodsCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsCode == null) {
                break missingId;
            }

            id = R.id.tv_menu_name;
            TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuName == null) {
                break missingId;
            }

            id = R.id.tv_platinum;
            TextView tvPlatinum = ViewBindings.findChildViewById(rootView, id);
            if (tvPlatinum == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_silver;
            TextView tvSilver = ViewBindings.findChildViewById(rootView, id);
            if (tvSilver == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // The root cast happens only once every child is found, so a root that is not an
            // AutoRelativeLayout gives ClassCastException, not the missing-view message.
            return new DialogGoodsDetailMiniBinding((AutoRelativeLayout) rootView, btnOk, llGiftCardsTipsBg, tvGold, tvGoodsCode, tvMenuName, tvPlatinum, tvPrice, tvSilver, tvTotal);
        }
        // Reached only through a break; getResourceName converts the id to its full name, and
        // throws Resources.NotFoundException if the id is not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
