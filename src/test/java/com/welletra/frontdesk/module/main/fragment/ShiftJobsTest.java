/*
 * Drives the shift handover tab (index 3) and its records page through Steps on a logged-in
 * MainActivity. The first test edits the stub's shiftBills reply before login so the totals differ
 * from zero. It then checks the summary request and the refusal of a handover without amounts.
 * Next it types both amounts on the in-screen keypad and checks the handover request, then
 * advances the main looper clock until the activity finishes and starts the login screen. The
 * second test checks the time range of the records query and the reprint request of one record.
 */
package com.welletra.frontdesk.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.TestApp;
import com.welletra.frontdesk.module.login.LoginActivity;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.stub.server.StubServer;
import com.welletra.frontdesk.utils.StringUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * Shift handover (tab 3): the shift's totals by type, the handover with its two amounts typed on
 * the keypad, which prints and logs out, and the shift records with their reprint.
 */
@RunWith(RobolectricTestRunner.class)
public class ShiftJobsTest {

    @Rule
    public final TestApp app = new TestApp();
    private final Steps steps = new Steps(app);

    @Test
    public void theShiftIsHandedOverWithBothAmountsThenTheAppLogsOut() throws Exception {
        // The reply must be edited before login, which is when the tab first asks for it;
        // receivable shows original_amount and paid shows total_amount.
        app.data("service/frontdesk/shiftBills.json", app.data("service/frontdesk/shiftBills.json")
                .replace("\"original_amount\": \"0.00\"", "\"original_amount\": \"120.00\"")
                .replace("\"total_amount\": \"0.00\"", "\"total_amount\": \"100.00\""));
        MainActivity main = app.login();
        ClassChangeFragment shift = steps.tab(main, 3, ClassChangeFragment.class);
        View screen = shift.getView();
        // Opening the tab sends the first summary request with type "2".
        assertEquals("2", steps.next("service/frontdesk/shiftBills").fields.get("type"));
        steps.assertShows(StringUtil.getString(R.string.receivable_amount_colon_4ch) + "120.00",
                () -> Steps.text(screen, R.id.tv_should_pay));
        assertEquals(StringUtil.getString(R.string.paid_amount_colon_4ch) + "100.00", Steps.text(screen, R.id.tv_final_pay));
        List<String> lines = TestApp.texts(screen.findViewById(R.id.lv_info));
        assertTrue(lines.toString(), lines.contains("Cash"));

        // The second kind of shift asks again with type "3", and the handover goes with that type.
        steps.click(screen, R.id.ch2);
        StubServer.Call bills = steps.next("service/frontdesk/shiftBills");
        // Checking the second kind sends a new request with type "3", together with the cashier's
        // name.
        assertEquals("Demo Cashier|3", bills.fields.get("cashier") + "|" + bills.fields.get("type"));

        // Both amounts are needed.
        steps.click(screen, R.id.btn_print_and_change);
        // With both amount fields empty, the handover is refused with a toast and no request is
        // sent.
        assertEquals(StringUtil.getString(R.string.amount_can_no_be_null), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_open_amount, "100");
        // type() goes through the keypad, so "2.5" is sent as 2, the decimal-point key and 5.
        type(screen, R.id.et_change_amount, "2.5");
        steps.click(screen, R.id.btn_print_and_change);
        StubServer.Call handover = steps.next("service/frontdesk/shiftAndPrint");
        // open_uniqid comes from the stub data, and the two typed amounts travel unchanged as
        // strings, "100" and "2.5".
        assertEquals("s1|Demo Cashier|100|2.5|3", handover.fields.get("open_uniqid") + "|" + handover.fields.get("cashier")
                + "|" + handover.fields.get("open_amount") + "|" + handover.fields.get("close_amount") + "|" + handover.fields.get("type"));
        // The slips (one for each printer named in "1,2") go to printing, then the login screen opens.
        app.idleUntil(() -> {
            // The login screen opens 200 ms after the handover's reply.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return main.isFinishing();
        });
        // The started intent is read from the activity's shadow, because Robolectric records it
        // without launching the login activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void shiftRecordsOfTodayAreListedAndOneIsReprinted() throws Exception {
        MainActivity main = app.login();
        ClassChangeFragment shift = steps.tab(main, 3, ClassChangeFragment.class);
        steps.click(shift.getView(), R.id.btn_query_list);
        ClassChangeRecordFragment records = steps.child(shift, ClassChangeRecordFragment.class);
        StubServer.Call query = steps.next("service/frontdesk/record");
        // Both bounds are sent in seconds since the epoch, as the check against currentTimeMillis
        // / 1000 shows.
        long start = Long.parseLong(query.fields.get("start_time"));
        long end = Long.parseLong(query.fields.get("end_time"));
        // Today from 00:00:00 to 23:59:59, for every cashier.
        assertEquals("86399|", (end - start) + "|" + query.fields.get("cashier"));
        // The range must contain the current time, so the query covers the day the test runs on.
        assertTrue(start <= System.currentTimeMillis() / 1000 && System.currentTimeMillis() / 1000 <= end);

        ListView rows = records.getView().findViewById(R.id.lv_record);
        app.idleUntil(() -> rows.getAdapter() != null);
        View row = rows.getAdapter().getView(0, null, rows);
        // The duration and the cashier are read from a row bound from the stub's record data.
        assertEquals("Demo Cashier|510" + StringUtil.getString(R.string.minutes),
                Steps.text(row, R.id.tv_people) + "|" + Steps.text(row, R.id.tv_time_how_long));
        row.findViewById(R.id.btn_print).performClick();
        // Reprint sends the record's id, "31", from the stub reply.
        assertEquals("31", steps.next("service/frontdesk/rePrint").fields.get("id"));
    }

    /** Taps the amount field, types text on the keypad that opens, and closes it with OK. */
    private void type(View screen, int field, String text) {
        // Tapping the field opens the mini keypad in the screen itself, not in a dialog.
        steps.click(screen, field);
        View keypad = screen.findViewById(R.id.mini_kbv);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_mini_kbv).getVisibility());
        int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6,
                R.id.btn_7, R.id.btn_8, R.id.btn_9};
        for (char c : text.toCharArray()) {
            // '.' maps to btn_t and each digit to keys[c - '0']: "2.5" taps btn_2, btn_t, btn_5.
            // Any other character would index outside the array.
            keypad.findViewById(c == '.' ? R.id.btn_t : keys[c - '0']).performClick();
        }
        // OK closes the keypad and puts the typed value into the field.
        keypad.findViewById(R.id.btn_ok).performClick();
        app.idle();
    }
}
