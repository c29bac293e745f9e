/*
 * Checks the two ways the cashier choice dialog closes. Picking an entry reports the name and
 * dismisses without the cancel callback. A back press on the same dialog, shown again, reports
 * only a cancel. Events are recorded in order into one list, so the final list shows both the
 * kinds of callback and their order.
 */
package com.welletra.frontdesk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.module.main.entity.EmployeeListItem;
import com.welletra.frontdesk.module.main.view.ChooseEmployeeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class GeneralDialogViewModelTest {

    /**
     * The cashier filter: picking a cashier closes the dialog without the cancel listener, which
     * only a back press (or an outside touch) calls, and which clears the filter.
     */
    @Test
    public void pickDismissesWithoutCancelAndBackCancels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        EmployeeListItem cashier = new EmployeeListItem();
        cashier.cashierName = "Ann";
        ChooseEmployeeDialog dialog = new ChooseEmployeeDialog(activity).builder()
                .setOnMyCancelListener(() -> events.add("cancel"))
                .setOnBtnClick(name -> events.add("pick " + name))
                .setEmployeeList(Collections.singletonList(cashier));

        dialog.show();
        assertTrue(dialog.isShowing());
        ListView list = dialog.mContentView.findViewById(R.id.lv_list);
        // Position 0 is the single cashier. Idling the main looper afterwards lets posted
        // dismissal work run before the checks.
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList("pick Ann"), events);

        dialog.show();
        // The back press goes to the wrapped Android dialog, mDialog, and this is what triggers
        // the cancel listener, which the pick did not.
        dialog.mDialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("pick Ann", "cancel"), events);
    }
}
