package com.welletra.frontdesk.view;

import android.content.Context;

/**
 * The two-button confirm dialog that DialogManager.showSingleDialog opens. It is CommonDialog
 * under its older name, with both buttons shown.
 */
public class SingleDialog extends CommonDialog {

    public SingleDialog(Context context) {
        super(context);
    }

    public interface OnBtnClickListener extends CommonDialog.OnBtnClickListener {
    }
}
