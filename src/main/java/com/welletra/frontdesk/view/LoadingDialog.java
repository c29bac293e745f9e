package com.welletra.frontdesk.view;

import android.app.Dialog;
import android.content.Context;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.utils.MainScreenManager;

/**
 * The busy indicator shown during server calls. One instance is kept per screen and reused:
 * BaseActivity shows and hides it, and the subscriber it is handed to closes it when the call
 * ends.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.TransDialogStyle);
    }

    public LoadingDialog builder() {
        if (MainScreenManager.getInstance().isMinScreen()) {
            setContentView(R.layout.dialog_loading_mini);
        } else {
            setContentView(R.layout.dialog_loading);
        }
        return this;
    }
}
