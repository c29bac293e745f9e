/*
 * Inflates dialog_user_balance, or binds an existing view of it, and holds typed references to its
 * twelve required children under an AutoRelativeLayout root. The children are two EditTexts, a
 * MiniKeyboard, a tips container and eight TextViews. The inflate overloads produce the root view
 * and pass it to bind, which checks each id in alphabetical order of id name. bind stops at the
 * first null and throws with that id's resource name, so a binding exists only when all twelve
 * were found. The fields point at the views inside that tree, so text set through them changes
 * what the layout shows.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.view.MiniKeyboard;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogUserBalanceBinding implements ViewBinding {
    /**
     * Private; callers get it through getRoot(), typed as AutoRelativeLayout.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final EditText etInputNum;

    @NonNull
    public final EditText etInputUserCode;

    /**
     * Uses the same kbv id name as the stock-setting bindings but a different declared type,
     * MiniKeyboard instead of KeyboardView.
     */
    @NonNull
    public final MiniKeyboard kbv;

    @NonNull
    public final AutoLinearLayout llGiftCardsTipsBg;

    @NonNull
    public final TextView tvBalanceAmount;

    @NonNull
    public final TextView tvMenuName;

    @NonNull
    public final TextView tvPayableAmount;

    @NonNull
    public final TextView tvUserBalance;

    @NonNull
    public final TextView tvUserCode;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserPhone;

    @NonNull
    public final TextView tvUserPoints;

    /**
     * Only bind calls this, after each of the twelve lookups has returned non-null.
     */
    private DialogUserBalanceBinding(@NonNull AutoRelativeLayout rootView,
                                     @NonNull EditText etInputNum, @NonNull EditText etInputUserCode,
                                     @NonNull MiniKeyboard kbv, @NonNull AutoLinearLayout llGiftCardsTipsBg,
                                     @NonNull TextView tvBalanceAmount, @NonNull TextView tvMenuName,
                                     @NonNull TextView tvPayableAmount, @NonNull TextView tvUserBalance,
                                     @NonNull TextView tvUserCode, @NonNull TextView tvUserName,
                                     @NonNull TextView tvUserPhone, @NonNull TextView tvUserPoints) {
        this.rootView = rootView;
        this.etInputNum = etInputNum;
        this.etInputUserCode = etInputUserCode;
        this.kbv = kbv;
        this.llGiftCardsTipsBg = llGiftCardsTipsBg;
        this.tvBalanceAmount = tvBalanceAmount;
        this.tvMenuName = tvMenuName;
        this.tvPayableAmount = tvPayableAmount;
        this.tvUserBalance = tvUserBalance;
        this.tvUserCode = tvUserCode;
        this.tvUserName = tvUserName;
        this.tvUserPhone = tvUserPhone;
        this.tvUserPoints = tvUserPoints;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and nothing attached.
     */
    @NonNull
    public static DialogUserBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserBalanceBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled here rather than by the inflater. A true flag with a null
        // parent fails at addView with NullPointerException, after inflation has already happened.
        View root = inflater.inflate(R.layout.dialog_user_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserBalanceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.et_input_num;
            EditText etInputNum = ViewBindings.findChildViewById(rootView, id);
            if (etInputNum == null) {
                break missingId;
            }

            // The two EditTexts are looked up separately. et_input_num is checked first, so if
            // both are missing only et_input_num appears in the error.
            id = R.id.et_input_user_code;
            EditText etInputUserCode = ViewBindings.findChildViewById(rootView, id);
            if (etInputUserCode == null) {
                break missingId;
            }

            // The found view is cast to MiniKeyboard through the generic return. A view of another
            // class under kbv throws ClassCastException rather than the missing-view message.
            id = R.id.kbv;
            MiniKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
            if (kbv == null) {
                break missingId;
            }

            id = R.id.ll_gift_cards_tips_bg;
            AutoLinearLayout llGiftCardsTipsBg = ViewBindings.findChildViewById(rootView, id);
            if (llGiftCardsTipsBg == null) {
                break missingId;
            }

            id = R.id.tv_balance_amount;
            TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceAmount == null) {
                break missingId;
            }

            id = R.id.tv_menu_name;
            TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuName == null) {
                break missingId;
            }

            id = R.id.tv_payable_amount;
            TextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayableAmount == null) {
                break missingId;
            }

            id = R.id.tv_user_balance;
            TextView tvUserBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvUserBalance == null) {
                break missingId;
            }

            id = R.id.tv_user_code;
            TextView tvUserCode = ViewBindings.findChildViewById(rootView, id);
            if (tvUserCode == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_phone;
            TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPhone == null) {
                break missingId;
            }

            // This is the twelfth and last lookup; reaching the constructor below means none of
            // the break statements ran.
            id = R.id.tv_user_points;
            TextView tvUserPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPoints == null) {
                break missingId;
            }

            // The root cast has no lookup of its own, so a root that is not an AutoRelativeLayout
            // throws ClassCastException only after all twelve children were found.
            return new DialogUserBalanceBinding((AutoRelativeLayout) rootView, etInputNum,
                    etInputUserCode, kbv, llGiftCardsTipsBg, tvBalanceAmount, tvMenuName,
                    tvPayableAmount, tvUserBalance, tvUserCode, tvUserName, tvUserPhone,
                    tvUserPoints);
        }
        // Reached only through break, and id holds the failed step's value. For example, it holds
        // R.id.tv_user_code when the first eight lookups succeed and the ninth returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
