/*
 * Inflates dialog_choose_customer_mini and keeps its views as final fields: search button, two
 * EditTexts, the ll_choose_vendor container and a PullToRefreshListView, under a LinearLayout
 * root. Both inflate overloads funnel into bind, which is the only caller of the private
 * constructor, so a built instance has all six references non-null. The llBg field and the root
 * refer to the same object.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 选择客户小窗口
 */
@SuppressWarnings("NullableProblems")
public final class DialogChooseCustomerMiniBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final EditText etPhone;

    /**
     * Set from the root view by a cast in bind, not by an id lookup, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final AutoLinearLayout llChooseVendor;

    @NonNull
    public final PullToRefreshListView lvData;

    private DialogChooseCustomerMiniBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnSearch, @NonNull EditText etInput, @NonNull EditText etPhone,
            @NonNull LinearLayout llBg, @NonNull AutoLinearLayout llChooseVendor,
            @NonNull PullToRefreshListView lvData) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.etInput = etInput;
        this.etPhone = etPhone;
        this.llBg = llBg;
        this.llChooseVendor = llChooseVendor;
        this.lvData = lvData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseCustomerMiniBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is inflated without parent layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseCustomerMiniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; a true attachToParent leads to addView on the parent,
        // so that flag requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_choose_customer_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseCustomerMiniBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // id is updated before every lookup; for example, if btn_search and et_input resolve but
        // et_phone does not, the break leaves id at R.id.et_phone and the exception reports it.
        missingId: {
            id = R.id.btn_search;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            // findChildViewById looks only at descendants, which is why the root is taken by cast;
            // no id is recorded because this step has no lookup to fail, though a non-LinearLayout
            // root throws ClassCastException.
            LinearLayout llBg = (LinearLayout) rootView;

            id = R.id.ll_choose_vendor;
            AutoLinearLayout llChooseVendor = ViewBindings.findChildViewById(rootView, id);
            if (llChooseVendor == null) {
                break missingId;
            }

            id = R.id.lv_data;
            PullToRefreshListView lvData = ViewBindings.findChildViewById(rootView, id);
            if (lvData == null) {
                break missingId;
            }

            return new DialogChooseCustomerMiniBinding((LinearLayout) rootView, btnSearch, etInput,
                    etPhone, llBg, llChooseVendor, lvData);
        }
        // Reached only through a break, when id names the missing view; getResourceName turns it
        // into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
