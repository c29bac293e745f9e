package com.welletra.frontdesk.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

/**
 * Base of the builder-style dialogs. It wraps an android.app.Dialog built with the given theme.
 * A subclass inflates mContentView in builder(), edits the window params and hands them to
 * initDialog; show, hide, dismiss and the cancel listener act on the wrapped dialog.
 *
 * @param <T> the subclass itself, so builder() can return it
 */
public abstract class GeneralDialogViewModel<T> {

    protected Context mContext;
    protected View mContentView;
    /**
     * Created in the constructor, so builder() can already edit mDialog.getWindow().
     */
    protected Dialog mDialog;
    /**
     * The subclass's simple name.
     */
    private final String mTag;

    /**
     * The context is kept as given (Activity, fragment context or a Presentation's context) and
     * is not cast.
     */
    public GeneralDialogViewModel(Context context, String tag, int themeResId) {
        this.mContext = context;
        this.mTag = tag;
        this.mDialog = new Dialog(context, themeResId);
    }

    public abstract T builder();

    protected abstract void setLayout();

    protected abstract void initHeightAndWidth();

    /**
     * Sets mContentView as the dialog's content and applies the window params that builder()
     * prepared, then runs the two sizing hooks.
     *
     * @param cancelable             the back key cancels the dialog (the cancel listener runs)
     * @param canceledOnTouchOutside a touch outside the window cancels it as well; it only takes
     *                               effect when cancelable is true
     */
    protected void initDialog(T dialog, boolean cancelable, boolean canceledOnTouchOutside, WindowManager.LayoutParams lp) {
        mDialog.setContentView(mContentView);
        // Dialog.setCanceledOnTouchOutside(true) also turns cancelable on, so it goes first and
        // setCancelable has the last word.
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mDialog.setCancelable(cancelable);
        mDialog.getWindow().setAttributes(lp);
        setLayout();
        initHeightAndWidth();
    }

    /**
     * Subclasses size the window after calling this, on the window the dialog now shows.
     */
    public void show() {
        mDialog.show();
    }

    public void hide() {
        mDialog.hide();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * Called only when the dialog is cancelled (back key or touch outside), not on dismiss().
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mDialog.setOnCancelListener(listener);
    }
}
