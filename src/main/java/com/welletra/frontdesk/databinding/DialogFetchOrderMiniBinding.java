/*
 * Gives typed access to the views of the dialog_fetch_order_mini layout: inflate builds the tree
 * and passes it to bind, which finds each required child by id and either builds the holder or
 * throws, naming the first id it could not find.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class DialogFetchOrderMiniBinding implements ViewBinding {
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final AutoLinearLayout dialogView;

    @NonNull
    public final ListView lvDetails;

    @NonNull
    public final TextView tvTitle;

    private DialogFetchOrderMiniBinding(@NonNull AutoLinearLayout rootView,
            @NonNull AutoLinearLayout dialogView, @NonNull ListView lvDetails,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        // dialogView is the same object as rootView, because bind passes the cast root for both.
        this.dialogView = dialogView;
        this.lvDetails = lvDetails;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFetchOrderMiniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFetchOrderMiniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps parent only as the source of layout params and the add happens
        // below, so a true flag with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_fetch_order_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFetchOrderMiniBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not an AutoLinearLayout throws
            // ClassCastException even when both children exist.
            AutoLinearLayout dialogView = (AutoLinearLayout) rootView;

            id = R.id.lv_details;
            ListView lvDetails = ViewBindings.findChildViewById(rootView, id);
            if (lvDetails == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogFetchOrderMiniBinding((AutoLinearLayout) rootView, dialogView,
                lvDetails, tvTitle);
        }
        // id still holds the last id tried: with lv_details found but tv_title absent, the message
        // names tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
