/*
 * Robolectric tests drive ActivateDialog against a stub server that is started fresh for each test
 * and stopped after it. Each test opens the dialog in one mode through open() and takes the dialog
 * from Host.shown(). It then types and clicks, and checks both the dialog's views and the calls
 * the stub recorded. The cases are: a well-formed key that the server refuses, keys that fail
 * checks in the dialog before any request, and mode "12", which looks up the shop's expiry instead
 * of asking for a key.
 */
package com.welletra.frontdesk.module.main.view;

import static com.welletra.frontdesk.module.main.view.Host.click;
import static com.welletra.frontdesk.module.main.view.Host.shown;
import static com.welletra.frontdesk.module.main.view.Host.string;
import static com.welletra.frontdesk.module.main.view.Host.text;
import static com.welletra.frontdesk.module.main.view.Host.toast;
import static com.welletra.frontdesk.module.main.view.Host.type;
import static com.welletra.frontdesk.module.main.view.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.stub.server.StubServer;
import com.welletra.frontdesk.utils.CacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

/** Product activation from the right menu (MainActivity.activateDialog): the licence stays refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ActivateDialogTest {

    /**
     * Gives each test its own empty folder, which is deleted afterwards, for the stub server to
     * work in.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubServer server;

    @Before
    public void setUp() throws IOException {
        // A new stub for each test, so calls recorded in one test never show up in another's
        // takeCall or calls().
        server = StubServer.start(folder.getRoot());
    }

    @After
    public void tearDown() throws IOException {
        // Stops this test's stub so that the next setUp can start its own.
        server.shutdown();
    }

    /**
     * Builds the dialog as the menu does, with the given mode and the description "User licence".
     * Both listener methods are empty because the tests watch the dialog's views and the stub
     * instead of the callbacks.
     */
    private static ActivateDialog open(String type) {
        ActivateDialog dialog = new ActivateDialog(Host.activity()).builder().setMode(type, "User licence")
                .setOnOkClickListener(new ActivateDialog.OnOkClickListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onOk() {
                    }
                });
        dialog.show();
        return dialog;
    }

    @Test
    public void aWellFormedKeyIsSentAndTheRefusalShownWithAWayBack() throws Exception {
        open("1");
        Dialog shown = shown();
        type(shown, R.id.et_product_key, "abcde-fghij-klmno-pqrst-uvwxy");
        // The key field upper-cases what is typed, and the request below carries this upper-cased
        // form.
        assertEquals("ABCDE-FGHIJ-KLMNO-PQRST-UVWXY", text(shown, R.id.et_product_key));

        click(shown, R.id.btn_save);
        // Polls until the save button's label changes to previous_step, which marks that the
        // server's refusal has been handled.
        waitFor(() -> text(shown, R.id.btn_save).equals(string(R.string.previous_step)));
        // Waits up to 1000 for the activation request; product_id carries the mode "1" given to
        // open().
        StubServer.Call call = server.takeCall("mgmt/activateProduct", 1000);
        assertEquals("1|ABCDE-FGHIJ-KLMNO-PQRST-UVWXY", call.fields.get("product_id") + "|" + call.fields.get("product_key"));
        assertTrue(text(shown, R.id.tv_product_desc).startsWith(string(R.string.activate_fail)));
        // The default passed here is also "0", so this holds whether the flag was never written or
        // was written as "0".
        assertEquals("0", CacheUtils.getStringData("user_is_activated", "0"));

        // Back to key entry.
        click(shown, R.id.btn_save);
        // The same button, now labelled previous_step, returns to key entry: the field is visible
        // again and the description and "next" label are restored.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.et_product_key).getVisibility());
        assertEquals("User licence|" + string(R.string.next), text(shown, R.id.tv_product_desc) + "|" + text(shown, R.id.btn_save));
    }

    @Test
    public void malformedKeysAreRefusedBeforeTheServer() {
        open("2");
        Dialog shown = shown();
        // With an empty field, the hint_input_content toast appears before any length or format
        // check.
        click(shown, R.id.btn_save);
        assertEquals(string(R.string.hint_input_content), toast());
        // Four groups make 23 characters instead of the 29 of five groups of five, so the length
        // check fails.
        type(shown, R.id.et_product_key, "ABCDE-FGHIJ-KLMNO-PQRST");
        click(shown, R.id.btn_save);
        assertEquals(string(R.string.product_key_length_incorrect), toast());
        // This key has the full 29 characters, but its first group has six letters, so only the
        // format check catches it.
        type(shown, R.id.et_product_key, "ABCDEF-GHIJ-KLMNO-PQRST-UVWXY");
        click(shown, R.id.btn_save);
        assertEquals(string(R.string.product_key_format_incorrect), toast());
        // None of the three attempts reached the stub.
        assertTrue(server.calls().isEmpty());
    }

    @Test
    public void theRefusedExpiryLookUpLeavesOnlyTheDescription() throws Exception {
        open("12");
        Dialog shown = shown();
        // In mode "12" the dialog sends the expiry lookup as soon as it opens, and once the stub
        // refuses it the save button is gone.
        waitFor(() -> shown.findViewById(R.id.btn_save).getVisibility() == View.GONE);
        // The lookup is sent with an empty idT field.
        assertEquals("", server.takeCall("service/charge/queryShopExpiry", 1000).fields.get("idT"));
        // The key field is INVISIBLE, not GONE, so it still keeps its place in the layout.
        assertEquals(View.INVISIBLE, shown.findViewById(R.id.et_product_key).getVisibility());
        assertEquals("User licence", text(shown, R.id.tv_product_desc));
        // A short 100 wait suffices to show that no activation request follows the refused lookup.
        assertNull(server.takeCall("mgmt/activateProduct", 100));
    }
}
