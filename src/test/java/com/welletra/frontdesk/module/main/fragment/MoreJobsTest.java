/*
 * Robolectric tests that drive each job of the More tab against the test server and check the
 * requests, toasts, dialogs, cached values and files the app produces. The open helper logs in,
 * switches to the tab at list position 5, finds the MoreFragment, taps the grid entry whose title
 * matches a string resource, and returns the page placed in that fragment's R.id.bg container. The
 * tests then work the page with click, type and pick, read requests with call and toasts with
 * toast, and let the main looper run through the TestApp idle helpers. Canned responses are set
 * with app.data before open, so the page's first request already gets them. The fields main and
 * more are only set by open, so every test calls it before anything else.
 */
package com.welletra.frontdesk.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.TestApp;
import com.welletra.frontdesk.http.HttpConstants;
import com.welletra.frontdesk.module.login.LoginActivity;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.module.main.entity.TableDetailMenuEntity;
import com.welletra.frontdesk.stub.server.StubServer;
import com.welletra.frontdesk.utils.AESUtil;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.StringUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The jobs of the "More" tab (tab 5), each opened from its grid entry after a login: statements
 * and reports, printer/label settings, the daily statement print, system settings, vendors,
 * customers, the back-office web page, the delivery gate and members.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    /**
     * A fresh TestApp for each test supplies the login, the test server, the canned responses and
     * the idle loops that every helper here relies on.
     */
    @Rule
    public final TestApp app = new TestApp();

    /**
     * Set by open; read later to check started activities and to send the Back key.
     */
    private MainActivity main;
    /**
     * Set by open; its child fragment manager holds the page each grid entry opens.
     */
    private MoreFragment more;

    /** Logs in, opens tab 5 and taps the grid entry titled entry; returns the page it opened. */
    private Fragment open(int entry) throws Exception {
        // Each test logs in again, so no state carries over from a previous test's session.
        main = app.login();
        ((ListView) main.findViewById(R.id.lv_choose_food)).performItemClick(null, 5, 5);
        // Lets the tab switch commit its fragment transaction; before that the MoreFragment is not
        // yet in the manager.
        app.idle();
        // Scans every fragment and keeps the last MoreFragment it finds; if none is present, more
        // keeps its earlier value and the grid lookup below cannot work.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MoreFragment) {
                more = (MoreFragment) fragment;
            }
        }
        GridView grid = more.getView().findViewById(R.id.gv_more);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Matches the entry by its title text rather than by position, so reordering the grid
            // does not break the tests; every item with that title is clicked.
            if (StringUtil.getString(entry).equals(((TableDetailMenuEntity) grid.getAdapter().getItem(i)).name)) {
                // The row view is built fresh from the adapter because the grid is never laid out
                // on screen.
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            }
        }
        app.idle();
        // This is null when the entry opened no page, which the delivery test relies on.
        return more.getChildFragmentManager().findFragmentById(R.id.bg);
    }

    /**
     * Idles after the click so that handlers and requests the click posts have run before the
     * caller checks anything.
     */
    private void click(View root, int id) {
        root.findViewById(id).performClick();
        app.idle();
    }

    /**
     * No idle here; any text watcher on the field runs inside setText, and callers click
     * afterwards to send the text.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next toast: waits for the app to show one, then forgets it. */
    private String toast() {
        // Waits until some toast exists; the reset below makes the next call wait for a new toast
        // instead of returning this one again, but when two toasts are shown before a call, only
        // the later one is seen.
        app.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** The dialog shown last, its list's row at position tapped. */
    private void pick(int position) {
        // Expects the latest dialog to hold a list with id lv_list; position is the adapter
        // position, 0 for the first row.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        app.idle();
    }

    /** The next request on path, letting the app run until it has sent it. */
    private StubServer.Call call(String path) {
        // A one-element array lets the lambda store the request, since a lambda can only capture
        // effectively final locals.
        StubServer.Call[] taken = new StubServer.Call[1];
        app.idleUntil(() -> {
            try {
                // A timeout of 0 polls without blocking, so idleUntil keeps running the app
                // between polls until the request arrives; each taken call is consumed, so a
                // second call on the same path returns the next request.
                taken[0] = app.server().takeCall(path, 0);
            } catch (Exception e) {
                // Checked exceptions from takeCall become AssertionError so the predicate can stay
                // a plain lambda.
                throw new AssertionError(e);
            }
            return taken[0] != null;
        });
        return taken[0];
    }

    /** The first and last second of the day "yyyy-MM-dd" as "start|end" (seconds since 1970). */
    private static String day(String date) throws Exception {
        // Parses in the default time zone, giving local midnight; the end adds 86399 seconds, so a
        // start of 1700000000 gives "1700000000|1700086399".
        long start = new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() / 1000;
        return start + "|" + (start + 24 * 3600 - 1);
    }

    /**
     * Formats in the same pattern and zone that day parses, so day(today()) gives the span the
     * page asks for when it opens.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @Test
    public void operatingStatementShowsTheTotalsAndFiltersByCashier() throws Exception {
        View page = open(R.string.operating_statement).getView();
        // Opening the page sends the first query itself: today's span and an empty cashier,
        // meaning all cashiers.
        StubServer.Call query = call("service/frontdesk/operatingStatement");
        assertEquals(day(today()), query.fields.get("start_time") + "|" + query.fields.get("end_time"));
        assertEquals("", query.fields.get("cashier"));
        // Waits for both the header and the average, so the whole response has been rendered
        // before any field is read.
        app.idleUntil(() -> text(page, R.id.tv_shop_name).length() > 0 && text(page, R.id.tv_avg).length() > 0);
        String yuan = StringUtil.getString(R.string.currency_char);
        // Joining the fields into one string checks them all in one assertion and shows every
        // value when it fails.
        assertEquals("Welletra Demo|" + yuan + "12.50|" + yuan + "0.50|" + yuan + "1024.00",
                text(page, R.id.tv_shop_name) + "|" + text(page, R.id.tv_today) + "|" + text(page, R.id.tv_week) + "|"
                        + text(page, R.id.tv_month));
        assertEquals(yuan + "54.00 (incl. 2.00 packing)|" + yuan + "51.00 (incl. 1.00 rounding)|" + yuan + "3.00|3|5|10.20",
                text(page, R.id.tv_should_pay) + "|" + text(page, R.id.tv_final_pay) + "|" + text(page, R.id.tv_discount_amount)
                        + "|" + text(page, R.id.tv_num) + "|" + text(page, R.id.tv_people) + "|" + text(page, R.id.tv_avg));

        // One cashier from the list the init request returned; in retail mode (3) without the notes.
        click(page, R.id.tv_employee_name);
        // Row 1 is the second cashier of the list that the page's init request filled.
        pick(1);
        // Written to the cache before the search, so the rendering of the next response already
        // sees mode 3 and leaves out the packing and rounding notes.
        CacheUtils.cacheStringData("business_mode", "3");
        click(page, R.id.btn_search);
        assertEquals("Night Cashier", call("service/frontdesk/operatingStatement").fields.get("cashier"));
        // Waits for the re-render; until then the fields still show the first response's notes.
        app.idleUntil(() -> !text(page, R.id.tv_final_pay).contains("rounding"));
        assertEquals(yuan + "54.00|" + yuan + "51.00", text(page, R.id.tv_should_pay) + "|" + text(page, R.id.tv_final_pay));
    }

    @Test
    public void salesByTimeIntervalShowsABlockPerSlotAndSearchesByTheChoices() throws Exception {
        Fragment report = open(R.string.sales_report_by_time_interval);
        View page = report.getView();
        StubServer.Call first = call("service/frontdesk/salesReport");
        // The first request carries today's span and empty category, name and interval, so the
        // joined string ends in three separators.
        assertEquals(day(today()) + "|||", first.fields.get("start_time") + "|" + first.fields.get("end_time") + "|"
                + first.fields.get("category_id") + "|" + first.fields.get("goods_name") + "|" + first.fields.get("interval"));
        ViewGroup blocks = page.findViewById(R.id.ll_parent);
        // mCategoryList is read by reflection because the category dialog opened below lists it;
        // opening the dialog before it is loaded would show too few rows.
        app.idleUntil(() -> blocks.getChildCount() == 2 && ReflectionHelpers.getField(report, "mCategoryList") != null);
        List<String> shown = TestApp.texts(blocks);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("08:00-14:00", "拿铁", "大杯", "36.00", "14:00-20:00", "美式")));

        // The category list ends with "all"; the hours are 3, 6, 12 or 24.
        click(page, R.id.tv_food_type);
        ListView categories = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        // Three rows: the categories of the response followed by "all".
        assertEquals(3, categories.getAdapter().getCount());
        pick(1);
        click(page, R.id.tv_time_how_long);
        // Row 1 of the hours list is 6, which the search sends as interval.
        pick(1);
        type(page, R.id.et_food_name, "美式");
        String path = "service/frontdesk/salesReport.json";
        // Before searching, the canned response loses its first block: the non-greedy regex runs
        // from the object whose time is 08:00-14:00 up to the next "},{" and replaces it with "{",
        // and (?s) lets it span newlines, so only the 14:00-20:00 block is returned.
        app.data(path, app.data(path).replaceFirst("(?s)\\{\\s*\"time\": \"08:00-14:00\".*?\\},\\s*\\{", "{"));
        click(page, R.id.btn_search);
        StubServer.Call search = call("service/frontdesk/salesReport");
        // Category row 1 shows its name on the page and sends its id 2 as category_id, with the
        // typed name and interval 6.
        assertEquals("茶饮|2|美式|6", text(page, R.id.tv_food_type) + "|" + search.fields.get("category_id") + "|"
                + search.fields.get("goods_name") + "|" + search.fields.get("interval"));
        // A repeated search replaces the blocks.
        app.idleUntil(() -> blocks.getChildCount() == 1);
        // After the block count drops to 1, the one block left is the later slot.
        assertEquals("14:00-20:00", TestApp.texts(blocks).get(0));
    }

    @Test
    public void labelAndScaleSettingsAreSavedToTheirFiles() throws Exception {
        View page = open(R.string.print_and_network_setting).getView();
        // The directory where the label and scale settings files are written.
        File dir = new File(Environment.getExternalStorageDirectory(), "welletra");

        // The dialog opens with the label file's values (MainActivity wrote the defaults).
        click(page, R.id.ll_label_setting);
        // A dialog's views are found through its window's decor view, not the page.
        Dialog label = ShadowDialog.getLatestDialog();
        assertEquals("40|24", text(label.getWindow().getDecorView(), R.id.et_width) + "|"
                + text(label.getWindow().getDecorView(), R.id.et_chars_per_line));
        type(label.getWindow().getDecorView(), R.id.et_width, "50");
        type(label.getWindow().getDecorView(), R.id.et_chars_per_line, "20");
        click(label.getWindow().getDecorView(), R.id.btn_save);
        assertEquals(StringUtil.getString(R.string.edit_success), toast());
        // Waits for the cached chars-per-line before reading the file, so the save has finished;
        // the file's height of 30 was not typed and comes from the existing file.
        app.idleUntil(() -> "20".equals(CacheUtils.getStringData("label_chars_per_line", "")));
        String xml = read(new File(dir, "label.xml"));
        assertTrue(xml, xml.contains("<width>50</width>") && xml.contains("<height>30</height>"));

        // The scale: its cache keys at once, scale.xml on a background thread.
        ShadowToast.reset();
        click(page, R.id.ll_scale_setting);
        Dialog scale = ShadowDialog.getLatestDialog();
        // Confirms a new dialog opened; otherwise the typing below would go into the label dialog.
        assertFalse(scale == label);
        type(scale.getWindow().getDecorView(), R.id.et_device_no, "7");
        click(scale.getWindow().getDecorView(), R.id.btn_save);
        // A device number alone is refused because the IP address is still empty.
        assertEquals(StringUtil.getString(R.string.input_not_allow_null), toast());
        type(scale.getWindow().getDecorView(), R.id.et_ip_address, "192.168.1.30");
        click(scale.getWindow().getDecorView(), R.id.btn_save);
        assertEquals(StringUtil.getString(R.string.edit_success), toast());
        // Baud rate and connection method were not typed, so their cached values are the defaults
        // the dialog saved with the device number.
        assertEquals("7|9600|COM", CacheUtils.getStringData("device_no", "") + "|" + CacheUtils.getStringData("scale_baudrate", "")
                + "|" + CacheUtils.getStringData("scale_conn_method", ""));
        File scaleFile = new File(dir, "scale.xml");
        // scale.xml is written on a background thread, so the test polls the file; read returns an
        // empty string until it exists, which keeps the predicate false.
        app.idleUntil(() -> read(scaleFile).contains("<device-no>7</device-no><connmethod>COM</connmethod>"));
    }

    private static String read(File file) {
        // An IOException, including a missing file, yields an empty string rather than failing the
        // test.
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    @Test
    public void theDailyStatementOfAChosenDayIsPrintedOnTheListedPrinters() throws Exception {
        View page = open(R.string.print_daily_statement).getView();
        // The user taps day 1 of the month shown.
        View calendar = page.findViewById(R.id.calendarView);
        // Screen coordinates of the calendar, used to keep only cells that lie within its visible
        // width.
        int[] at = new int[2];
        calendar.getLocationOnScreen(at);
        int left = at[0];
        CheckedTextView first = null;
        // Cells with text "1" may also belong to neighbouring months or pages; only a shown cell
        // whose left edge lies inside the calendar counts, and the last such cell found wins.
        for (View view : views(calendar)) {
            view.getLocationOnScreen(at);
            if (view instanceof CheckedTextView && "1".contentEquals(((CheckedTextView) view).getText()) && view.isShown()
                    && at[0] >= left && at[0] < left + calendar.getWidth()) {
                first = (CheckedTextView) view;
            }
        }
        // The test cannot go on without a matching cell; with none, first is null here.
        first.performClick();
        app.idle();
        click(page, R.id.btn_print_ok);

        StubServer.Call print = call("public/saleRecord");
        // Digits are not pattern letters, so "01" is copied as is and the string is the first day
        // of the current month.
        String firstDay = new SimpleDateFormat("yyyy-MM-01").format(new Date());
        // The print request covers that whole day and sends the cached paper size, "0" when none
        // is cached.
        assertEquals(day(firstDay) + "|" + CacheUtils.getStringData("paper_support", "0"),
                print.fields.get("start_time") + "|" + print.fields.get("end_time") + "|" + print.fields.get("paper_type"));
        // The statement goes to printer 1, the one the server lists: on this (not wifi) connection
        // through the server's print route.
        String job = call("service/swoole/notifyRoute").fields.get("data");
        // The job sent through the print route names printer 1 and the order count from the
        // statement response.
        assertTrue(job, job.contains("\"printNum\":\"1\"") && job.contains("Orders: 3"));
    }

    /**
     * Collects the view and all its descendants depth-first, parent before children, so the root
     * is always the first entry.
     */
    private static List<View> views(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }

    @Test
    public void systemSettingsAreSentAndTheUserLogsInAgain() throws Exception {
        View page = open(R.string.system_setting).getView();
        // As the shop's settings at login: fast mode, table number typed in, zero-stock sale.
        assertTrue(((android.widget.RadioButton) page.findViewById(R.id.rb_fast_mode)).isChecked());
        assertTrue(((android.widget.RadioButton) page.findViewById(R.id.rb_input_code)).isChecked());

        click(page, R.id.rb_retail_mode);
        // Choosing retail mode hides the presenter option.
        assertEquals(View.GONE, page.findViewById(R.id.cb_presenter).getVisibility());
        click(page, R.id.cb_automatic_clear);
        click(page, R.id.btn_ok);
        StubServer.Call sent = call("service/common/updateBusinessMode");
        // The whole field map is compared as one string, so the values and the full set of fields
        // are checked together: retail mode 3, auto clear on, presenter and pictures off.
        assertEquals("{business_mode=3, is_auto_clear=1, front_desk_table_flag=1, is_zero_stock_sale=1, is_presenter_mode=0, "
                + "is_show_goods_pic=0}", sent.fields.toString());
        assertEquals(StringUtil.getString(R.string.edit_success), toast());
        // Gives the delayed step after the success toast 200 ms to run, which starts the login
        // screen.
        app.idleFor(200);
        // A successful update sends the user back to log in with the new settings.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachModeSendsOnlyItsOwnDisplaySettingsAndAFailureKeepsThePage() throws Exception {
        // Set before open, so every updateBusinessMode in this test fails with status 500 and its
        // statusMsg becomes the toast.
        app.data("service/common/updateBusinessMode.json", "{\"status\":\"500\",\"statusMsg\":\"mode locked\"}");
        View page = open(R.string.system_setting).getView();
        click(page, R.id.cb_presenter);
        click(page, R.id.cb_show_goods_pic);
        click(page, R.id.rb_choose_table_no);
        click(page, R.id.btn_ok);
        // Mode 1 sends table flag 3 from the chosen radio button, presenter 1 and pictures 1.
        assertEquals("1|3|1|1", sent());
        assertEquals("mode locked", toast());

        // Normal mode has no table-number rule on screen but sends the one chosen; general mode no presenter.
        click(page, R.id.rb_normal_mode);
        // Normal mode hides the table-number group, yet the request below still carries flag 3.
        assertEquals(View.GONE, page.findViewById(R.id.rdg_code_group).getVisibility());
        click(page, R.id.btn_ok);
        assertEquals("2|3|1|1", sent());
        click(page, R.id.rb_general_mode);
        click(page, R.id.btn_ok);
        // General mode sends presenter 0 even though it was ticked, while pictures stay at 1.
        assertEquals("4|3|0|1", sent());
        // Every update failed, so no activity was started and the page stayed.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** business mode, table flag, presenter and pictures of the next updateBusinessMode. */
    private String sent() throws Exception {
        // Consumes one request, so consecutive calls read consecutive saves.
        StubServer.Call call = call("service/common/updateBusinessMode");
        return call.fields.get("business_mode") + "|" + call.fields.get("front_desk_table_flag") + "|"
                + call.fields.get("is_presenter_mode") + "|" + call.fields.get("is_show_goods_pic");
    }

    /** The page's list, once the first page of rows has arrived. */
    private ListView listOf(View page) {
        // The pull-to-refresh widget wraps the real ListView; the adapter also counts header rows,
        // so data has arrived only when the count exceeds the header count.
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.lv_data)).getRefreshableView();
        app.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        return list;
    }

    /** The texts of a list row's TextViews (the row is not on screen). */
    private static List<String> texts(View row) {
        // Texts are in depth-first order, parent before children.
        List<String> texts = new ArrayList<>();
        for (View view : views(row)) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /**
     * One vendor whose id 7 and vendor_id V007 reappear in the edit and delete requests.
     */
    private static final String VENDORS = "{\"status\":\"200\",\"statusMsg\":\"ok\",\"list\":[{\"id\":\"7\",\"vendor_id\":\"V007\","
            + "\"vendor_name\":\"Fresh Beans Co.\",\"contact\":\"Li\",\"phone\":\"13900000007\",\"address\":\"1 Harbour Road\"}]}";

    @Test
    public void aVendorIsAddedAndTheListReloadsOnce() throws Exception {
        app.data("service/psi/vendorList.json", VENDORS);
        View page = open(R.string.vendors).getView();
        // Consumes the initial list request, so the call after the add is the reload.
        call("service/psi/vendorList");
        ListView list = listOf(page);
        // The first data row sits right after the header rows.
        List<String> row = texts(list.getAdapter().getView(list.getHeaderViewsCount(), null, list));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("Fresh Beans Co.", "Li", "13900000007", "1 Harbour Road")));

        click(page, R.id.btn_add);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog, R.id.btn_save);
        // An empty name is refused before any request.
        assertEquals(StringUtil.getString(R.string.please_complete_vendor_name), toast());
        type(dialog, R.id.et_name, " Milk Farm ");
        type(dialog, R.id.et_phone, "13900000008");
        click(dialog, R.id.btn_save);
        // Type 1 adds: the ids are empty and the name is sent without its surrounding spaces.
        assertEquals("{type=1, id=, vendor_id=, vendor_name=Milk Farm, contact=, phone=13900000008, address=}",
                call("service/psi/vendorService").fields.toString());
        assertEquals(StringUtil.getString(R.string.add_success), toast());
        call("service/psi/vendorList");
        // Waits 300 ms for a second reload; null proves the list reloaded only once after the add.
        assertNull(app.server().takeCall("service/psi/vendorList", 300));

        // The Back key closes the vendor screen, as the header's back button does.
        Fragment vendors = more.getChildFragmentManager().findFragmentById(R.id.bg);
        // The Back key goes through the activity's onKeyDown, which closes the open page.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.idle();
        // isAdded turns false once the page has been removed from the manager.
        assertFalse(vendors.isAdded());
    }

    @Test
    public void aVendorIsEditedWithItsIdsAndDeletedAfterConfirming() throws Exception {
        app.data("service/psi/vendorList.json", VENDORS);
        View page = open(R.string.vendors).getView();
        ListView list = listOf(page);
        // A row built fresh from the adapter; its buttons keep the listeners the adapter set, so
        // they work off screen.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);

        click(row, R.id.btn_edit);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The edit dialog is filled from the row's data.
        assertEquals("Fresh Beans Co.", text(dialog, R.id.et_name));
        type(dialog, R.id.et_contact, "Zhao");
        click(dialog, R.id.btn_save);
        // Type 2 edits and carries both ids along with every field.
        assertEquals("{type=2, id=7, vendor_id=V007, vendor_name=Fresh Beans Co., contact=Zhao, phone=13900000007, "
                + "address=1 Harbour Road}", call("service/psi/vendorService").fields.toString());
        assertEquals(StringUtil.getString(R.string.edit_success), toast());

        click(row, R.id.btn_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // btn_left cancels; no delete request follows within 300 ms.
        click(confirm.getWindow().getDecorView(), R.id.btn_left);
        assertNull(app.server().takeCall("service/psi/vendorService", 300));
        click(row, R.id.btn_delete);
        // btn_right confirms; the type 3 delete carries only the two ids.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_right);
        assertEquals("{type=3, id=7, vendor_id=V007, vendor_name=, contact=, phone=, address=}",
                call("service/psi/vendorService").fields.toString());
        assertEquals(StringUtil.getString(R.string.delete_success), toast());
    }

    @Test
    public void aCustomerIsAddedAndTheListReloadsOnce() throws Exception {
        // One customer row, read back below through its texts.
        app.data("service/psi/customerList.json", "{\"status\":\"200\",\"statusMsg\":\"ok\",\"list\":[{\"id\":\"9\","
                + "\"customer_id\":\"C009\",\"customer_name\":\"Corner Cafe\",\"contact\":\"Wang\",\"phone\":\"13900000009\","
                + "\"address\":\"9 Market Street\"}]}");
        View page = open(R.string.customer).getView();
        // Consumes the first list request, so the one after the add is the reload.
        call("service/psi/customerList");
        ListView list = listOf(page);
        List<String> row = texts(list.getAdapter().getView(list.getHeaderViewsCount(), null, list));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("Corner Cafe", "Wang", "13900000009", "9 Market Street")));

        click(page, R.id.btn_add);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog, R.id.btn_save);
        assertEquals(StringUtil.getString(R.string.please_complete_customer_name), toast());
        type(dialog, R.id.et_name, "Bakery");
        type(dialog, R.id.et_address, "3 Mill Lane");
        click(dialog, R.id.btn_save);
        // Type 1 with empty ids, the typed name and address, and empty contact and phone.
        assertEquals("{type=1, id=, customer_id=, customer_name=Bakery, contact=, phone=, address=3 Mill Lane}",
                call("service/psi/customerService").fields.toString());
        assertEquals(StringUtil.getString(R.string.add_success), toast());
        call("service/psi/customerList");
        // No second reload arrives within 300 ms.
        assertNull(app.server().takeCall("service/psi/customerList", 300));
    }

    @Test
    public void theBackOfficeAsksForAnAccountThenOpensTheMerchantSite() throws Exception {
        // With no stored account, the back-office page first places an account form in its own
        // R.id.bg.
        ReportCenterFragment center = (ReportCenterFragment) open(R.string.backstage);
        Fragment account = center.getChildFragmentManager().findFragmentById(R.id.bg);
        assertTrue(String.valueOf(account), account instanceof AccountFragment);
        View form = account.getView();
        click(form, R.id.save);
        // The phone is checked before the password.
        assertEquals(StringUtil.getString(R.string.please_input_phone_number), toast());
        type(form, R.id.et_phone, "13800000000");
        click(form, R.id.save);
        assertEquals(StringUtil.getString(R.string.please_input_password), toast());
        type(form, R.id.et_password, "secret1");
        click(form, R.id.save);
        assertEquals(StringUtil.getString(R.string.setup_success), toast());

        SharedPreferences sp = CacheUtils.getOutsideSp();
        // The account goes to the outside preferences with type 1; decrypting the stored phone and
        // password gives back the typed values.
        assertEquals("1|13800000000|secret1", sp.getString("type", "") + "|" + AESUtil.decrypt(sp.getString("phone", ""))
                + "|" + AESUtil.decrypt(sp.getString("password", "")));
        // The stored phone is not the plain number, so it was stored encrypted.
        assertNotEquals("13800000000", sp.getString("phone", ""));
        // The account page is gone and the merchant site (the stand-in's loopback address) loads.
        assertNull(center.getChildFragmentManager().findFragmentById(R.id.bg));
        // After setup the account form is removed, while the back-office page stays in the More
        // container.
        assertEquals(center, more.getChildFragmentManager().findFragmentById(R.id.bg));
        String url = shadowOf(center.mWebView).getLastLoadedUrl();
        assertEquals(HttpConstants.getUri("web_mch_url"), url);
        // The merchant URL points at the test server's host and port.
        assertTrue(url, url.startsWith("http://" + app.server().hostAndPort()));
    }

    @Test
    public void theSiteGetsTheStoredAccountOnlyOnTheMerchantOriginAndCanClearIt() throws Exception {
        // The account that the login page remembers (as a user who ticked "remember" would have it).
        CacheUtils.getOutsideSp().edit().putString("type", "2").putString("subUid", "demo").putString("merchantId", "100")
                .putString("password", AESUtil.encrypt("123456")).putString("phone", AESUtil.encrypt("")).commit();
        // The preferences are written before open, so the page finds an account at start.
        ReportCenterFragment center = (ReportCenterFragment) open(R.string.backstage);
        WebView web = center.mWebView;
        assertEquals(HttpConstants.getUri("web_mch_url"), shadowOf(web).getLastLoadedUrl());
        // The object the page registered under the name AndroidFun, called here directly.
        ReportCenterFragment.JSHook hook = (ReportCenterFragment.JSHook) shadowOf(web).getJavascriptInterface("AndroidFun");

        // A page starting on another origin makes getInfo return an empty string.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://127.0.0.2:1/steal", null);
        assertEquals("", hook.getInfo());
        // On the merchant URL, getInfo returns the account as JSON, with the password decrypted.
        shadowOf(web).getWebViewClient().onPageStarted(web, HttpConstants.getUri("web_mch_url"), null);
        String info = hook.getInfo();
        assertTrue(info, info.contains("\"subUid\":\"demo\"") && info.contains("\"merchantId\":\"100\"")
                && info.contains("\"password\":\"123456\"") && info.contains("\"type\":\"2\""));

        // Logging out of the site forgets the account and leaves the page.
        assertTrue(hook.clearInfo());
        // Lets the work that clearInfo posts to the main thread run.
        app.idle();
        assertEquals(StringUtil.getString(R.string.logout_success), toast());
        assertEquals("", CacheUtils.getOutsideSp().getString("subUid", ""));
        // Clearing also removes the page from the More container.
        assertNull(more.getChildFragmentManager().findFragmentById(R.id.bg));
    }

    @Test
    public void deliverySetupIsRefusedWhileDeliveryIsNotValid() throws Exception {
        // Opening the delivery entry adds no page and shows a toast instead.
        assertNull(open(R.string.delivery_setting));
        assertEquals(StringUtil.getString(R.string.delivery_is_inactivated), toast());
        // The cached flag value "2" is why the entry is refused.
        assertEquals("2", CacheUtils.getStringData("is_delivery_valid", ""));
    }

    /**
     * Two levels, ids 1 and 2, in list order.
     */
    private static final String LEVELS = "{\"status\":\"200\",\"statusMsg\":\"ok\",\"data\":["
            + "{\"level_id\":\"1\",\"level_name\":\"Silver\"},{\"level_id\":\"2\",\"level_name\":\"Gold\"}]}";

    @Test
    public void aMemberIsLookedUpEditedAndSaved() throws Exception {
        app.data("member/queryMemberLevel.json", LEVELS);
        View page = open(R.string.member_management).getView();
        type(page, R.id.et_phone, "13700000001");
        click(page, R.id.btn_search);
        // A lookup by phone sends an empty auth_code.
        assertEquals("{auth_code=, phone=13700000001}", call("member/queryMember").fields.toString());
        app.idleUntil(() -> text(page, R.id.et_nickname).length() > 0);
        // The fields come from the default canned member response.
        assertEquals("Alice|123456|Gold|100.00|120|1990-03-07", text(page, R.id.et_nickname) + "|" + text(page, R.id.et_mem_card_no)
                + "|" + text(page, R.id.tv_member_level) + "|" + text(page, R.id.tv_balance) + "|" + text(page, R.id.tv_points)
                + "|" + text(page, R.id.tv_birth_date));

        click(page, R.id.tv_member_level);
        // Row 0 picks level id 1, sent below as level.
        pick(0);
        type(page, R.id.et_nickname, "Alice B");
        click(page, R.id.btn_save);
        StubServer.Call saved = call("member/memberService");
        // Type 2 because the member already has ids here; the page shows the card number as 123456
        // but sends it with the "33" prefix, as 33123456, in both card fields.
        assertEquals("2|50001|60001|M50001|1|33123456|33123456|1|Alice B", saved.fields.get("type") + "|" + saved.fields.get("uid")
                + "|" + saved.fields.get("bid") + "|" + saved.fields.get("member_id") + "|" + saved.fields.get("level") + "|"
                + saved.fields.get("mem_card_no") + "|" + saved.fields.get("origin_mem_card_no") + "|"
                + saved.fields.get("is_must_pwd") + "|" + saved.fields.get("member_name"));
        // Gender, birthday and password unchanged: not sent.
        assertFalse(saved.fields.toString(), saved.fields.containsKey("gender") || saved.fields.containsKey("birth_date")
                || saved.fields.containsKey("password"));
        // The form is cleared after a successful save.
        assertEquals(StringUtil.getString(R.string.save_success), toast());
        assertEquals("", text(page, R.id.et_nickname));

        // The next member has no birthday: Alice's is not kept for them.
        app.data("member/queryMember.json", "{\"uid\":\"50002\",\"bid\":\"\",\"member_id\":\"\",\"mem_card_no\":\"\","
                + "\"member_name\":\"\",\"nickname\":\"bob\",\"gender\":\"0\",\"birth_date\":\"\"}");
        type(page, R.id.et_phone, "13700000002");
        click(page, R.id.btn_search);
        app.idleUntil(() -> "bob".equals(text(page, R.id.et_nickname)));
        // An empty birthday in the response shows the 2000-01-01 default instead of the previous
        // member's date.
        assertEquals("2000-01-01", text(page, R.id.tv_birth_date));
    }

    @Test
    public void aMemberFormIsCheckedBeforeItIsSent() throws Exception {
        app.data("member/queryMemberLevel.json", LEVELS);
        // A user with no membership at this shop yet (no bid): type 1, a level must be chosen.
        app.data("member/queryMember.json", "{\"uid\":\"50002\",\"bid\":\"\",\"member_id\":\"\",\"mem_card_no\":\"\","
                + "\"member_name\":\"\",\"nickname\":\"bob\",\"gender\":\"0\",\"birth_date\":\"\"}");
        View page = open(R.string.member_management).getView();
        click(page, R.id.btn_save);
        // A save before any lookup is refused with an alert.
        assertAlert(R.string.invalid_member_can_not_save);

        // This lookup goes by auth code instead of phone.
        type(page, R.id.et_auth_code, "2800001");
        click(page, R.id.btn_search);
        app.idleUntil(() -> "bob".equals(text(page, R.id.et_nickname)));
        click(page, R.id.btn_save);
        assertAlert(R.string.choose_member_level);
        click(page, R.id.tv_member_level);
        // Row 1 picks level id 2.
        pick(1);
        // A typed "33" card prefix is dropped; 6 to 18 characters are allowed.
        type(page, R.id.et_mem_card_no, "3312345");
        // The field drops the typed "33" prefix, leaving "12345"; five characters are too few, so
        // the save below is refused.
        assertEquals("12345", text(page, R.id.et_mem_card_no));
        click(page, R.id.btn_save);
        assertAlert(R.string.mem_card_no_length_eight_to_twenty);
        // Six characters pass the length check and are sent with the prefix as 33123456.
        type(page, R.id.et_mem_card_no, "123456");
        type(page, R.id.et_password, "12345");
        click(page, R.id.btn_save);
        assertAlert(R.string.password_must_more_than_6_chars);
        // None of the refused saves sent a request within 200 ms.
        assertNull(app.server().takeCall("member/memberService", 200));

        type(page, R.id.et_password, "123456");
        // Male is sent as gender 1; the default birthday is sent as well.
        click(page, R.id.rb_male);
        click(page, R.id.btn_save);
        StubServer.Call saved = call("member/memberService");
        assertEquals("1|50002|2|33123456|1|2000-01-01", saved.fields.get("type") + "|" + saved.fields.get("uid") + "|"
                + saved.fields.get("level") + "|" + saved.fields.get("mem_card_no") + "|" + saved.fields.get("gender") + "|"
                + saved.fields.get("birth_date"));
        // The password is sent non-empty and not as the typed text.
        assertTrue(saved.fields.toString(), saved.fields.get("password").length() > 0 && !"123456".equals(saved.fields.get("password")));
    }

    private void assertAlert(int message) {
        // Finds the showing dialog with this message and dismisses it with btn_right, so the next
        // steps are not blocked by it.
        Dialog alert = TestApp.showing(StringUtil.getString(message));
        assertTrue(StringUtil.getString(message), alert != null);
        click(alert.getWindow().getDecorView(), R.id.btn_right);
    }
}
