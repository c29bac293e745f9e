/*
 * Binds the dialog_dispatch_mini layout, which must hold the same five ids as dialog_dispatch:
 * btn_ok, et_input_num, kbv, tv_logistics_company and tv_menu_name. The two inflate overloads
 * inflate the layout and pass its root to bind. bind checks each id in turn and throws a
 * NullPointerException naming the first absent one. Otherwise it builds the binding with every
 * field non-null.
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
 * DialogDispatchMiniBinding 是一个类，用于操作 dialog_dispatch_mini 的布局
 */
public final class DialogDispatchMiniBinding implements ViewBinding {
    /**
     * Root view typed as AutoRelativeLayout; a root of another type fails the cast in bind with a
     * ClassCastException after all lookups succeed.
     */
    @NonNull
    private final AutoRelativeLayout rootView;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText etInputNum;
    @NonNull
    public final KeyboardView kbv;
    @NonNull
    public final TextView tvLogisticsCompany;
    @NonNull
    public final TextView tvMenuName;

    /**
     * Private, so only bind constructs instances, after its null checks.
     */
    private DialogDispatchMiniBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnOk,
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
    public static DialogDispatchMiniBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the returned root is detached, and its own layout_
        // attributes take effect only once it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDispatchMiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_dispatch_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If the root was attached and bind then throws, the root stays added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogDispatchMiniBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            // Because findChildViewById is generic, a view under et_input_num that is not an
            // EditText fails here with a ClassCastException instead of reaching the null check.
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

            // Arguments mirror the constructor's parameter order; the two TextViews share a type,
            // so swapping them would compile but bind the wrong views.
            return new DialogDispatchMiniBinding((AutoRelativeLayout) rootView, btnOk, etInputNum, kbv,
                    tvLogisticsCompany, tvMenuName);
        }
        // id still holds the value set just before the failed lookup, so the name matches the view
        // that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
