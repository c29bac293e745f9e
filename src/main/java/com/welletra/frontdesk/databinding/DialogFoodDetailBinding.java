/*
 * Gives typed access to the fifteen required views of the dialog_food_detail layout, including a
 * MiniKeyboard, beneath an AutoRelativeLayout root. Either inflate entry point builds the tree
 * from that layout and ends in bind, which looks up each child by id in a fixed order and stops at
 * the first one that is absent. On success the private constructor stores every reference in a
 * final field. On failure bind throws a NullPointerException naming the missing id, so a caller
 * never receives a holder with a null view.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.view.MiniKeyboard;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Instances come only from bind, since the constructor is private, and every public field is
 * non-null once one is returned.
 */
public final class DialogFoodDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given root to this type when it builds the holder.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final Button btnScale;

    @NonNull
    public final EditText etInputNum;

    @NonNull
    public final EditText etPrice;

    @NonNull
    public final GridView gvSpec;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final AutoLinearLayout llGiftCardsTipsBg;

    @NonNull
    public final AutoLinearLayout llInputNum;

    @NonNull
    public final AutoRelativeLayout llMiniKbv;

    @NonNull
    public final AutoLinearLayout llRemark;

    @NonNull
    public final MiniKeyboard miniKbv;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvMenuName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSpecTitle;

    /**
     * Parameter order must match the argument order of the single call in bind, because several
     * parameters share a type and a swap would still compile.
     */
    private DialogFoodDetailBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnOk,
            @NonNull Button btnScale, @NonNull EditText etInputNum, @NonNull EditText etPrice,
            @NonNull GridView gvSpec, @NonNull ImageView ivEdit,
            @NonNull AutoLinearLayout llGiftCardsTipsBg, @NonNull AutoLinearLayout llInputNum,
            @NonNull AutoRelativeLayout llMiniKbv, @NonNull AutoLinearLayout llRemark,
            @NonNull MiniKeyboard miniKbv, @NonNull TextView tvAmount,
            @NonNull TextView tvMenuName, @NonNull TextView tvPrice,
            @NonNull TextView tvSpecTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.btnScale = btnScale;
        this.etInputNum = etInputNum;
        this.etPrice = etPrice;
        this.gvSpec = gvSpec;
        this.ivEdit = ivEdit;
        this.llGiftCardsTipsBg = llGiftCardsTipsBg;
        this.llInputNum = llInputNum;
        this.llMiniKbv = llMiniKbv;
        this.llRemark = llRemark;
        this.miniKbv = miniKbv;
        this.tvAmount = tvAmount;
        this.tvMenuName = tvMenuName;
        this.tvPrice = tvPrice;
        this.tvSpecTitle = tvSpecTitle;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching, so the root element's layout params
     * are not applied by a container.
     */
    @NonNull
    public static DialogFoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFoodDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always given false here and the attach is applied by hand below, so bind
        // runs on the inflated root in both cases; a true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_food_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFoodDetailBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress so the code after the labeled block can report
        // which view was absent.
        int id;
        // Each break leaves this block with id still set to the view not found, skipping the
        // return. For example, if btn_ok and btn_scale resolve but et_input_num does not, the
        // error names et_input_num and the later twelve ids are never checked.
        missingId: {
            id = R.id.btn_ok;
            // findChildViewById returns null when no view below rootView has the id; the generic
            // result is cast to Button on assignment, so a view of another class under this id
            // throws ClassCastException instead.
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.btn_scale;
            Button btnScale = ViewBindings.findChildViewById(rootView, id);
            if (btnScale == null) {
                break missingId;
            }

            id = R.id.et_input_num;
            EditText etInputNum = ViewBindings.findChildViewById(rootView, id);
            if (etInputNum == null) {
                break missingId;
            }

            id = R.id.et_price;
            EditText etPrice = ViewBindings.findChildViewById(rootView, id);
            if (etPrice == null) {
                break missingId;
            }

            id = R.id.gv_spec;
            GridView gvSpec = ViewBindings.findChildViewById(rootView, id);
            if (gvSpec == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.ll_gift_cards_tips_bg;
            AutoLinearLayout llGiftCardsTipsBg = ViewBindings.findChildViewById(rootView, id);
            if (llGiftCardsTipsBg == null) {
                break missingId;
            }

            id = R.id.ll_input_num;
            AutoLinearLayout llInputNum = ViewBindings.findChildViewById(rootView, id);
            if (llInputNum == null) {
                break missingId;
            }

            id = R.id.ll_mini_kbv;
            AutoRelativeLayout llMiniKbv = ViewBindings.findChildViewById(rootView, id);
            if (llMiniKbv == null) {
                break missingId;
            }

            id = R.id.ll_remark;
            AutoLinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
            if (llRemark == null) {
                break missingId;
            }

            id = R.id.mini_kbv;
            // MiniKeyboard is looked up like the stock widgets, so the layout must declare that
            // class, or a subclass, under mini_kbv.
            MiniKeyboard miniKbv = ViewBindings.findChildViewById(rootView, id);
            if (miniKbv == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_menu_name;
            TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_spec_title;
            TextView tvSpecTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all fifteen lookups succeed, so a root that is not
            // an AutoRelativeLayout fails with ClassCastException rather than with the
            // missing-view error.
            return new DialogFoodDetailBinding((AutoRelativeLayout) rootView, btnOk, btnScale,
                    etInputNum, etPrice, gvSpec, ivEdit, llGiftCardsTipsBg, llInputNum, llMiniKbv,
                    llRemark, miniKbv, tvAmount, tvMenuName, tvPrice, tvSpecTitle);
        }
        // getResourceName turns the int id into its package:type/entry name for the message, and
        // throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
