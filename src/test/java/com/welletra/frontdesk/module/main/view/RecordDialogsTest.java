/*
 * Drives the customer and vendor dialogs against a StubServer that serves reply files written
 * under a temporary folder. The tests check the fields each list request sends, the rows that are
 * shown and the record handed to the listener. Each test writes a reply for a service path before
 * the dialog asks for it, opens the dialog, and waits until the list holds the expected number of
 * rows past its headers. The detail dialogs need no server: they must keep the ids passed in, trim
 * typed text, refuse a blank name and call the listener only on a successful save.
 */
package com.welletra.frontdesk.module.main.view;

import static com.welletra.frontdesk.module.main.view.Host.click;
import static com.welletra.frontdesk.module.main.view.Host.shown;
import static com.welletra.frontdesk.module.main.view.Host.string;
import static com.welletra.frontdesk.module.main.view.Host.text;
import static com.welletra.frontdesk.module.main.view.Host.toast;
import static com.welletra.frontdesk.module.main.view.Host.type;
import static com.welletra.frontdesk.module.main.view.Host.waitFor;
import static com.welletra.frontdesk.module.main.view.Host.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.module.main.entity.CustomerIntentData;
import com.welletra.frontdesk.module.main.entity.VendorIntentData;
import com.welletra.frontdesk.stub.server.StubServer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Customers and vendors for stock orders: picking one from the server's list, adding or editing one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class RecordDialogsTest {

    /**
     * Gives each test its own folder, so reply files written by one test cannot answer another
     * test's requests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubServer server;
    private FragmentActivity activity;

    @Before
    public void setUp() throws IOException {
        // The stub is started on the temporary folder, the same root the test bodies pass to write
        // when they place replies by service path.
        server = StubServer.start(folder.getRoot());
        activity = Host.activity();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /**
     * The list is wrapped by a pull-to-refresh view; counts and rows come from the inner ListView,
     * whose count includes header rows, which is why every wait adds getHeaderViewsCount.
     */
    private static ListView rows(Dialog dialog) {
        return ((PullToRefreshListView) dialog.findViewById(R.id.lv_data)).getRefreshableView();
    }

    /** StockOutDetailFragment: the customer of a stock-out order, searched by name and phone. */
    @Test
    public void aCustomerIsSearchedAndPicked() throws Exception {
        write(folder.getRoot(), "service/psi/customerList", "{\"status\":\"200\",\"list\":["
                + "{\"id\":\"1\",\"customer_id\":\"C1\",\"uniqid\":\"u-c1\",\"customer_name\":\"Ann\",\"contact\":\"A\",\"phone\":\"138\",\"address\":\"Elm St\"},"
                + "{\"id\":\"2\",\"customer_id\":\"C2\",\"uniqid\":\"u-c2\",\"customer_name\":\"Bo\",\"contact\":\"B\",\"phone\":\"139\",\"address\":\"Oak St\"}]}");
        List<CustomerIntentData> picked = new ArrayList<>();
        new ChooseCustomerDialog(activity).builder().setData().setOnItemClickListener(picked::add).show();
        Dialog dialog = shown();
        ListView list = rows(dialog);
        // Two rows past the headers means the first page has loaded from the reply written above.
        waitFor(() -> list.getCount() == list.getHeaderViewsCount() + 2);
        StubServer.Call first = server.takeCall("service/psi/customerList", 1000);
        // customer_name is sent as an empty string (a missing field would print null), so the
        // joined value begins with a bar; the first page starts at 0 with a limit of 50.
        assertEquals("|0|50", first.fields.get("customer_name") + "|" + first.fields.get("limit_start") + "|" + first.fields.get("limit"));

        // Replaces the reply so the search result can be told apart from the first load by its
        // single row.
        write(folder.getRoot(), "service/psi/customerList", "{\"status\":\"200\",\"list\":["
                + "{\"id\":\"2\",\"customer_id\":\"C2\",\"uniqid\":\"u-c2\",\"customer_name\":\"Bo\",\"contact\":\"B\",\"phone\":\"139\",\"address\":\"Oak St\"}]}");
        // The spaces around the name are dropped before sending, as the expected "Bo" shows, and
        // the search starts again at offset 0.
        type(dialog, R.id.et_input, " Bo ");
        type(dialog, R.id.et_phone, "139");
        click(dialog, R.id.btn_search);
        waitFor(() -> list.getCount() == list.getHeaderViewsCount() + 1);
        StubServer.Call search = server.takeCall("service/psi/customerList", 1000);
        assertEquals("Bo|139|0", search.fields.get("customer_name") + "|" + search.fields.get("phone") + "|" + search.fields.get("limit_start"));

        // Builds the first data row's view directly and clicks its chooser area; this must close
        // the dialog and hand over the picked record.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.ll_choose_customer).performClick();
        assertFalse(dialog.isShowing());
        CustomerIntentData bo = picked.get(0);
        assertEquals("C2|u-c2|Bo", bo.getCustomerId() + "|" + bo.getCustomerUniqid() + "|" + bo.getCustomerName());
    }

    /** StockInDetailFragment: the vendor of a stock-in order; a refused list says why. */
    @Test
    public void aVendorIsPickedAndARefusedListIsReported() throws Exception {
        // No vendorList reply exists yet, so this first dialog's request fails, and the toast must
        // name the service path.
        new ChooseVendorDialog(activity).builder().setData().setOnItemClickListener(data -> {
        }).show();
        waitFor(() -> toast() != null);
        assertTrue(toast(), toast().contains("service/psi/vendorList"));

        // Written only now, so the second dialog gets a list of one vendor.
        write(folder.getRoot(), "service/psi/vendorList", "{\"status\":\"200\",\"list\":["
                + "{\"id\":\"9\",\"vendor_id\":\"V9\",\"uniqid\":\"u-v9\",\"vendor_name\":\"Farm\",\"contact\":\"F\",\"phone\":\"137\",\"address\":\"Hill\"}]}");
        List<VendorIntentData> picked = new ArrayList<>();
        new ChooseVendorDialog(activity).builder().setData().setOnItemClickListener(picked::add).show();
        Dialog dialog = shown();
        ListView list = rows(dialog);
        waitFor(() -> list.getCount() == list.getHeaderViewsCount() + 1);
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.ll_choose_vendor).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("V9|u-v9|Farm|137|Hill", picked.get(0).getVendorId() + "|" + picked.get(0).getVendorUniqid() + "|"
                + picked.get(0).getVendorName() + "|" + picked.get(0).getPhone() + "|" + picked.get(0).getAddress());
    }

    /** CustomerManageFragment: editing keeps the record's ids; the name is required. */
    @Test
    public void aCustomerIsEditedWithItsIdsKept() {
        List<CustomerIntentData> saved = new ArrayList<>();
        CustomerIntentData ann = new CustomerIntentData.Builder().id("1").customerId("C1").customerName("Ann")
                .contact("A").phone("138").address("Elm St").build();
        // setData fills the fields from ann; saved receives a record only when a save passes the
        // name check.
        new CustomerDetailDialog(activity).builder().setData(ann).setOnBtnClick(saved::add).show();
        Dialog dialog = shown();
        assertEquals("Ann|138", text(dialog, R.id.et_name) + "|" + text(dialog, R.id.et_phone));
        // A name made only of spaces counts as missing: the toast asks for the name and the dialog
        // stays open.
        type(dialog, R.id.et_name, "  ");
        click(dialog, R.id.btn_save);
        assertEquals(string(R.string.please_complete_customer_name), toast());
        assertTrue(dialog.isShowing());
        type(dialog, R.id.et_name, " Ann Lee ");
        type(dialog, R.id.et_address, "Pine St ");
        click(dialog, R.id.btn_save);
        assertFalse(dialog.isShowing());
        // The id and customer id come from the record passed in, the name and address are trimmed,
        // and the untouched contact and phone keep their values.
        assertEquals("1|C1|Ann Lee|A|138|Pine St", saved.get(0).getId() + "|" + saved.get(0).getCustomerId() + "|"
                + saved.get(0).getCustomerName() + "|" + saved.get(0).getContact() + "|" + saved.get(0).getPhone() + "|" + saved.get(0).getAddress());
    }

    /** VendorManageFragment: a new vendor has no ids yet; closing saves nothing. */
    @Test
    public void aVendorIsAddedAndClosingSavesNothing() {
        List<VendorIntentData> saved = new ArrayList<>();
        // Opened without setData, so the new vendor has no ids.
        new VendorDetailDialog(activity).builder().setOnBtnClick(saved::add).show();
        Dialog dialog = shown();
        // Saving with an empty name leaves the dialog open and does not call the listener, as the
        // single saved entry later confirms.
        click(dialog, R.id.btn_save);
        assertTrue(dialog.isShowing());
        type(dialog, R.id.et_name, "Farm");
        type(dialog, R.id.et_phone, "137");
        click(dialog, R.id.btn_save);
        // Both ids are empty strings rather than null, as the two leading bars show.
        assertEquals("||Farm|137", saved.get(0).getId() + "|" + saved.get(0).getVendorId() + "|" + saved.get(0).getVendorName()
                + "|" + saved.get(0).getPhone());

        new VendorDetailDialog(activity).builder().setOnBtnClick(saved::add).show();
        type(shown(), R.id.et_name, "Mill");
        // shown() returns the newest dialog each time, here the second vendor dialog; closing it
        // after typing a name still adds nothing, so one saved vendor remains.
        click(shown(), R.id.iv_close);
        assertFalse(shown().isShowing());
        assertEquals(1, saved.size());
    }
}
