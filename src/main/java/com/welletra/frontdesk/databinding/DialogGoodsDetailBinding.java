/*
 * Exposes the nine required views of the dialog_goods_detail layout (one Button, one
 * AutoLinearLayout and seven TextViews) as final, non-null fields beneath an AutoRelativeLayout
 * root. inflate builds the tree and delegates to bind. bind resolves the ids in declaration order
 * and throws a NullPointerException naming the first one not found, so no holder is ever returned
 * with a gap.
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

public final class DialogGoodsDetailBinding implements ViewBinding {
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
     * Called only from bind. Seven of the parameters are TextViews, so the argument list there
     * must keep this order, or fields would silently point at the wrong views.
     */
    private DialogGoodsDetailBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnOk,
            @NonNull AutoLinearLayout llGiftCardsTipsBg, @NonNull TextView tvGold,
            @NonNull TextView tvGoodsCode, @NonNull TextView tvMenuName,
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

    /**
     * Inflates without a parent, so the root's layout params from the XML are not applied.
     */
    @NonNull
    public static DialogGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here and the attach is done afterwards by hand; attachToParent
        // true needs a non-null parent, otherwise addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_goods_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoodsDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup; after a break it still holds the id that was not found.
        int id;
        // Breaking out of this block skips the return and falls through to the error. For example,
        // with btn_ok, ll_gift_cards_tips_bg and tv_gold present but tv_goods_code absent, the
        // error names tv_goods_code and the last five ids are never looked up.
        missingId: {
            id = R.id.btn_ok;
            // Returns null when no view below rootView has this id; a match of a different class
            // throws ClassCastException on this assignment.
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

            // rootView is cast only after all nine lookups pass, so a root of another class fails
            // here with ClassCastException.
            return new DialogGoodsDetailBinding((AutoRelativeLayout) rootView, btnOk,
                    llGiftCardsTipsBg, tvGold, tvGoodsCode, tvMenuName, tvPlatinum, tvPrice,
                    tvSilver, tvTotal);
        }
        // getResourceName gives the readable resource name for the message, or throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
