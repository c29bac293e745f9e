/*
 * Lazily created singleton that builds, configures and shows a one-message dialog with two button
 * labels and a click listener in a single call.
 */
package com.welletra.frontdesk.manager;

import android.content.Context;

import com.welletra.frontdesk.view.SingleDialog;

/**
 * 对话框管理器
 */

public class DialogManager {
    private static DialogManager manager = null;

    private DialogManager() {

    }

    public static DialogManager getInstance() {
        if (manager == null) {
            manager = new DialogManager();
        }
        return manager;
    }

    /**
     * A new dialog is built on every call, and nothing here keeps or dismisses earlier dialogs.
     */
    public void showSingleDialog(Context context, String msg, String left, String right, SingleDialog.OnBtnClickListener listener) {
        new SingleDialog(context).builder().setMsg(msg).setLeftBtnText(left).setRightBtnText(right).
                setOnBtnClick(listener).show();
    }
}
