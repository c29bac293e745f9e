/*
 * Shows a confirm dialog twice through the DialogManager singleton in a plain Robolectric
 * activity. The first time it clicks the right button and the second time the left, then checks
 * the message text, that each click dismisses its dialog, and the order of the listener calls.
 * ShadowDialog.getLatestDialog picks up each dialog that DialogManager created, and the main
 * looper is idled after each click so any work the click posted has run before isShowing is
 * checked.
 */
package com.welletra.frontdesk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.manager.DialogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SingleDialogTest {

    /** A confirm through DialogManager: either button closes the dialog and reports itself. */
    @Test
    public void eachButtonClosesTheDialogAndReportsItself() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Records each callback in order, so one list shows both which buttons fired and that each
        // fired exactly once.
        List<String> clicks = new ArrayList<>();
        SingleDialog.OnBtnClickListener listener = new SingleDialog.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                clicks.add("left");
            }

            @Override
            public void onRightClick() {
                clicks.add("right");
            }
        };

        DialogManager.getInstance().showSingleDialog(activity, "Delete the item?", "Cancel", "OK", listener);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Delete the item?", ((TextView) shown.findViewById(R.id.tv_dialog_msg)).getText().toString());
        shown.findViewById(R.id.btn_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());

        // A second dialog is needed because the first is already closed; getLatestDialog now
        // returns this new one.
        DialogManager.getInstance().showSingleDialog(activity, "Delete the item?", "Cancel", "OK", listener);
        shown = ShadowDialog.getLatestDialog();
        shown.findViewById(R.id.btn_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
        // Right then left, in click order. A missing or extra entry would mean a button did not
        // report or reported more than once.
        assertEquals(Arrays.asList("right", "left"), clicks);
    }
}
