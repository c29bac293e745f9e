/*
 * Gives typed access to the activity_printer layout, whose root must be a LinearLayout, through
 * btnAdd and lvPrinter. inflate builds the tree and passes its root to bind. bind returns an
 * instance only after both views have been found, and otherwise throws a NullPointerException
 * naming the missing id.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;

public final class ActivityPrinterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final ListView lvPrinter;

    private ActivityPrinterBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
            @NonNull ListView lvPrinter) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.lvPrinter = lvPrinter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it directly.
     * The root is attached before bind, so a bind failure leaves it inside parent.
     */
    @NonNull
    public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_printer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up btn_add first, then lv_printer. If both are absent, only btn_add is reported,
     * because the first null result breaks out at once.
     */
    @NonNull
    public static ActivityPrinterBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the exception
        int id;
        missingId: {
            id = R.id.btn_add;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.lv_printer;
            ListView lvPrinter = ViewBindings.findChildViewById(rootView, id);
            if (lvPrinter == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, and any other root type throws
            // ClassCastException at this point.
            return new ActivityPrinterBinding((LinearLayout) rootView, btnAdd, lvPrinter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
