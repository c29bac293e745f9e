/*
 * Binds the dialog_food_detail_mini layout to fifteen typed, non-null view fields under an
 * AutoRelativeLayout root, using the same ids and types that DialogFoodDetailBinding reads from
 * its own layout. The two inflate overloads only create the view tree. bind does the checking,
 * walking the ids in declaration order and giving up at the first one that no child carries.
 * Callers get either a complete holder or a NullPointerException naming that id.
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
 * The only way to obtain an instance is bind, called directly or through inflate, because the
 * constructor is private.
 */
public final class DialogFoodDetailMiniBinding implements ViewBinding {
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
     * Stores the views bind found. Argument order matters because many neighbours share a type
     * (two Buttons, two EditTexts, three AutoLinearLayouts, four TextViews), and a swapped pair
     * would still compile.
     */
    private DialogFoodDetailMiniBinding(@NonNull AutoRelativeLayout rootView,
            @NonNull Button btnOk, @NonNull Button btnScale, @NonNull EditText etInputNum,
            @NonNull EditText etPrice, @NonNull GridView gvSpec, @NonNull ImageView ivEdit,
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

    /**
     * Returns the root passed to bind, narrowed to AutoRelativeLayout by the covariant return
     * type.
     */
    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFoodDetailMiniBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): with no parent, the layout params declared
        // on the root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFoodDetailMiniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is fixed at false and the add is done by hand, so the root reaching
        // bind is always the inflated layout root whatever the flag; passing true with a null
        // parent ends in a NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_food_detail_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFoodDetailMiniBinding bind(@NonNull View rootView) {
        // Assigned before every lookup so that, after a break, it identifies the lookup that
        // failed.
        int id;
        // The labeled block is left only by a break on a null lookup or by the return, so reaching
        // the code after it means a required view was absent. For example, if only tv_spec_title
        // is missing, all fourteen earlier lookups succeed and the message names tv_spec_title.
        missingId: {
            id = R.id.btn_ok;
            // A null here means no view under rootView carries btn_ok; a view with that id but
            // another class would instead fail the implicit cast to Button with
            // ClassCastException.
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
            // Read as AutoRelativeLayout while the other ll_ ids are read as AutoLinearLayout, so
            // the layout element must match that class.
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

            // The root cast runs last, so a wrong root class surfaces as ClassCastException only
            // after every child was found.
            return new DialogFoodDetailMiniBinding((AutoRelativeLayout) rootView, btnOk, btnScale,
                    etInputNum, etPrice, gvSpec, ivEdit, llGiftCardsTipsBg, llInputNum, llMiniKbv,
                    llRemark, miniKbv, tvAmount, tvMenuName, tvPrice, tvSpecTitle);
        }
        // Only the failure path reaches here; getResourceName yields the full resource name for
        // the message, and throws Resources.NotFoundException if id does not belong to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
