/*
 * Binds the stock-out fragment layout to typed references for eight required children under a
 * plain FrameLayout root. These are two buttons, a checkbox, a text input, a pull-to-refresh list
 * and three text views. inflate creates the views from the layout resource, optionally adds them
 * to a parent, and passes the root to bind. bind checks every child in a fixed order and only then
 * constructs the binding, or throws, naming the first child it could not find. The root appears
 * both as getRoot's private field and as the public bg field.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welletra.frontdesk.R;

/**
 * 出库
 */
public final class FragmentStockOutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same instance as rootView, obtained by casting the root rather than by searching for a
     * child.
     */
    @NonNull
    public final FrameLayout bg;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final CheckBox cbCheck;

    @NonNull
    public final EditText etInput;

    /**
     * Typed as the library's PullToRefreshListView, so the layout must declare that class at
     * lv_data, not a plain ListView.
     */
    @NonNull
    public final PullToRefreshListView lvData;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvTittle;

    private FragmentStockOutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
                                    @NonNull Button btnAdd, @NonNull Button btnSearch,
                                    @NonNull CheckBox cbCheck, @NonNull EditText etInput,
                                    @NonNull PullToRefreshListView lvData, @NonNull TextView tvEndTime,
                                    @NonNull TextView tvStartTime, @NonNull TextView tvTittle) {
        this.rootView = rootView;
        this.bg = bg;
        this.btnAdd = btnAdd;
        this.btnSearch = btnSearch;
        this.cbCheck = cbCheck;
        this.etInput = etInput;
        this.lvData = lvData;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvTittle = tvTittle;
    }

    @Override
    @NonNull

    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStockOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStockOutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so it returns the layout root instead of the parent,
        // which is the view bind needs. The manual addView then attaches the root only when asked,
        // and that path requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_stock_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStockOutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            // The first null among the eight lookups ends the block, leaving id on that child; for
            // instance, if cb_check is absent, the later ids are never searched.
            id = R.id.btn_add;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_search;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.cb_check;
            CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
            if (cbCheck == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.lv_data;
            PullToRefreshListView lvData = ViewBindings.findChildViewById(rootView, id);
            if (lvData == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_tittle;
            TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
            if (tvTittle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout; otherwise bg and the
            // root field share this object.
            FrameLayout bg = (FrameLayout) rootView;

            return new FragmentStockOutBinding((FrameLayout) rootView, bg, btnAdd, btnSearch,
                    cbCheck, etInput, lvData, tvEndTime, tvStartTime, tvTittle);
        }
        // Runs only after a break. The id is turned into its resource name for the message, so a
        // missing et_input yields text ending in id/et_input.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
