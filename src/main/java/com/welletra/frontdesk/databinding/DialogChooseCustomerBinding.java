/*
 * Holds typed references to the views of the dialog_choose_customer layout: a search button, two
 * EditTexts, the ll_choose_vendor container and a PullToRefreshListView, all under a LinearLayout
 * root. Every path, through either inflate overload or a direct bind call, ends in bind, which
 * finds each child, throws on the first one absent and only then builds the instance. llBg and the
 * root are one and the same view object.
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
 * 选择客户框
 */
@SuppressWarnings("NullableProblems")
public final class DialogChooseCustomerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final EditText etPhone;

    /**
     * Not found by id: bind assigns the root itself here, so changing llBg changes the view
     * returned by getRoot.
     */
    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final AutoLinearLayout llChooseVendor;

    @NonNull
    public final PullToRefreshListView lvData;

    private DialogChooseCustomerBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
            @NonNull EditText etInput, @NonNull EditText etPhone, @NonNull LinearLayout llBg,
            @NonNull AutoLinearLayout llChooseVendor, @NonNull PullToRefreshListView lvData) {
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
    public static DialogChooseCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching; the caller must add getRoot()
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false; when attachToParent is true the root is added with
        // addView instead, which needs a non-null parent or it throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_choose_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseCustomerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in the order below, so when several views are missing the exception names
        // only the first in that order, btn_search before et_input and so on.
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

            // ViewBindings.findChildViewById searches only beneath the root, so the root is cast
            // here rather than looked up; this step sets no id, and a root that is not a
            // LinearLayout throws ClassCastException.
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

            return new DialogChooseCustomerBinding((LinearLayout) rootView, btnSearch, etInput,
                    etPhone, llBg, llChooseVendor, lvData);
        }
        // getResourceName yields the full package:type/entry form of the id, so the message points
        // at the exact entry the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
