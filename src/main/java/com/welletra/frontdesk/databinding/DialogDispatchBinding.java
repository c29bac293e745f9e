/*
 * Inflates dialog_dispatch and binds its root plus five child views: a button, an edit text, a
 * KeyboardView and two text views. inflate always ends in bind, which checks each id in order and
 * throws a NullPointerException naming the first one not found. The private constructor is called
 * only when all five exist, so the public fields are never null.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.view.KeyboardView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * DialogDispatchBinding 是一个类，用于操作 dialog_dispatch 的布局
 */
public final class DialogDispatchBinding implements ViewBinding {
    /**
     * Cast from the view given to bind only after all five lookups pass; a root of another type
     * throws ClassCastException there.
     */
    @NonNull
    private final AutoRelativeLayout rootView;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText etInputNum;
    /**
     * KeyboardView comes from the app's own module.main.view package; bind looks it up by id in
     * the same way as the platform widgets.
     */
    @NonNull
    public final KeyboardView kbv;
    @NonNull
    public final TextView tvLogisticsCompany;
    @NonNull
    public final TextView tvMenuName;

    private DialogDispatchBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnOk,
                                  @NonNull EditText etInputNum, @NonNull KeyboardView kbv,
                                  @NonNull TextView tvLogisticsCompany, @NonNull TextView tvMenuName) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.etInputNum = etInputNum;
        this.kbv = kbv;
        this.tvLogisticsCompany = tvLogisticsCompany;
        this.tvMenuName = tvMenuName;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDispatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDispatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating with attach set to false returns the layout's root rather than parent, and a
        // non-null parent still supplies layout params. A true attachToParent needs a non-null
        // parent for the addView call.
        View root = inflater.inflate(R.layout.dialog_dispatch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDispatchBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Checks run in field order, so if et_input_num and tv_menu_name are both absent, the
            // message names et_input_num.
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

            id = R.id.kbv;
            KeyboardView kbv = ViewBindings.findChildViewById(rootView, id);
            if (kbv == null) {
                break missingId;
            }

            id = R.id.tv_logistics_company;
            TextView tvLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsCompany == null) {
                break missingId;
            }

            id = R.id.tv_menu_name;
            TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuName == null) {
                break missingId;
            }

            return new DialogDispatchBinding((AutoRelativeLayout) rootView, btnOk, etInputNum, kbv,
                    tvLogisticsCompany, tvMenuName);
        }
        // Resolves the id recorded before the failed lookup into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
