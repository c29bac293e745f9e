/*
 * Binds the seven child views of the fragment_food_report layout to typed final fields around a
 * FrameLayout root. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each child in a fixed order, throws on the first one missing, and otherwise hands all
 * views to the private constructor. The root is stored both as the private rootView behind getRoot
 * and as the public bg field.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class FragmentFoodReportBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Holds the root view itself, cast to FrameLayout in bind, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final FrameLayout bg;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final EditText etFoodName;
    @NonNull
    public final AutoLinearLayout llParent;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvFoodType;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvTimeHowLong;
    private FragmentFoodReportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg, @NonNull Button btnSearch, @NonNull EditText etFoodName, @NonNull AutoLinearLayout llParent, @NonNull TextView tvEndTime, @NonNull TextView tvFoodType, @NonNull TextView tvStartTime, @NonNull TextView tvTimeHowLong) {
        this.rootView = rootView;
        this.bg = bg;
        this.btnSearch = btnSearch;
        this.etFoodName = etFoodName;
        this.llParent = llParent;
        this.tvEndTime = tvEndTime;
        this.tvFoodType = tvFoodType;
        this.tvStartTime = tvStartTime;
        this.tvTimeHowLong = tvTimeHowLong;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    
    /**
     * Inflates with no parent, so the root is neither attached nor given container layout
     * parameters until the caller adds it somewhere.
     */
    public static FragmentFoodReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    /**
     * The parent only supplies layout parameters during inflation; attaching happens through
     * addView and only when attachToParent is true, so a null parent with attachToParent true
     * throws NullPointerException.
     */
    public static FragmentFoodReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_food_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * The cast to FrameLayout happens before any lookup, so passing a root of another class throws
     * ClassCastException instead of the missing-view error.
     */
    public static FragmentFoodReportBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        // Each null lookup breaks out of this block with id still set to that view's id; the
        // return is reached only when all seven are found.
        missingId: {
            FrameLayout bg = (FrameLayout) rootView;
            id = R.id.btn_search;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }
            id = R.id.et_food_name;
            EditText etFoodName = ViewBindings.findChildViewById(rootView, id);
            if (etFoodName == null) {
                break missingId;
            }
            id = R.id.ll_parent;
            AutoLinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
            if (llParent == null) {
                break missingId;
            }
            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }
            id = R.id.tv_food_type;
            TextView tvFoodType = ViewBindings.findChildViewById(rootView, id);
            if (tvFoodType == null) {
                break missingId;
            }
            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }
            id = R.id.tv_time_how_long;
            TextView tvTimeHowLong = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeHowLong == null) {
                break missingId;
            }
            return new FragmentFoodReportBinding((FrameLayout) rootView, bg, btnSearch, etFoodName, llParent, tvEndTime, tvFoodType, tvStartTime, tvTimeHowLong);
        }
        // getResourceName turns the failing id into package:type/entry form, such as
        // com.welletra.frontdesk:id/btn_search if the search button was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
