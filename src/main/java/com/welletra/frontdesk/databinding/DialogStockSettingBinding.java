/*
 * Inflates the dialog_stock_setting layout, or binds an existing view of it, into a holder of
 * typed references to its button, input field, grid, KeyboardView, tips container and two text
 * views. Either inflate overload passes the new root to bind, which looks up the seven child ids
 * in a fixed order and breaks out at the first null. It turns that id into a resource name for the
 * thrown exception, and only when every view is found does the private constructor run. Each found
 * view is cast to its declared field type, so an id naming a view of another class fails with
 * ClassCastException rather than the missing-view message.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.view.KeyboardView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogStockSettingBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot(), which narrows the ViewBinding return type to
     * AutoRelativeLayout.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final EditText etInputNum;

    @NonNull
    public final GridView gvSpec;

    @NonNull
    public final KeyboardView kbv;

    @NonNull
    public final AutoLinearLayout llGiftCardsTipsBg;

    @NonNull
    public final TextView tvMenuName;

    @NonNull
    public final TextView tvNum;

    private DialogStockSettingBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnOk,
                                      @NonNull EditText etInputNum, @NonNull GridView gvSpec,
                                      @NonNull KeyboardView kbv, @NonNull AutoLinearLayout llGiftCardsTipsBg,
                                      @NonNull TextView tvMenuName, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.etInputNum = etInputNum;
        this.gvSpec = gvSpec;
        this.kbv = kbv;
        this.llGiftCardsTipsBg = llGiftCardsTipsBg;
        this.tvMenuName = tvMenuName;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment.
     */
    @NonNull
    public static DialogStockSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStockSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, and the view is added by hand below.
        // A true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_stock_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStockSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.et_input_num;
            EditText etInputNum = ViewBindings.findChildViewById(rootView, id);
            if (etInputNum == null) {
                break missingId;
            }

            id = R.id.gv_spec;
            GridView gvSpec = ViewBindings.findChildViewById(rootView, id);
            if (gvSpec == null) {
                break missingId;
            }

            id = R.id.kbv;
            KeyboardView kbv = ViewBindings.findChildViewById(rootView, id);
            if (kbv == null) {
                break missingId;
            }

            id = R.id.ll_gift_cards_tips_bg;
            AutoLinearLayout llGiftCardsTipsBg = ViewBindings.findChildViewById(rootView, id);
            if (llGiftCardsTipsBg == null) {
                break missingId;
            }

            id = R.id.tv_menu_name;
            TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuName == null) {
                break missingId;
            }

            // This is the last lookup, so tv_num is reported only when all six earlier ids were
            // found.
            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // The root is cast without a lookup. A layout whose root is not an AutoRelativeLayout
            // throws ClassCastException here, after all children were found.
            return new DialogStockSettingBinding((AutoRelativeLayout) rootView, btnOk, etInputNum,
                    gvSpec, kbv, llGiftCardsTipsBg, tvMenuName, tvNum);
        }
        // id still holds the value from the failed step. For example, it holds R.id.gv_spec if
        // btn_ok and et_input_num were found but the grid was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
