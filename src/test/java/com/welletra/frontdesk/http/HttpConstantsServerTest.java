/*
 * Runs the app's NetService, obtained from NetManager, against a StubServer that answers from JSON
 * files under a data directory, either the sample data or a per-test temporary folder. Each test
 * checks both sides: the parsed entities the app returns, and the fields the server recorded, read
 * back with takeCall by request path. Once a server has been started, HttpConstants.getUri gives
 * that server's host for every address key. Websocket clients opened here receive server pushes,
 * and each push is sent only to the socket kind it names.
 */
package com.welletra.frontdesk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.module.main.entity.BusinessModeEntity;
import com.welletra.frontdesk.module.main.entity.MachineEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.net.NetService;
import com.welletra.frontdesk.stub.server.StubServer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The app's network code against the stand-in server (stubs/server), reached through the
 * frontdesk.server setting of getUri.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HttpConstantsServerTest {

    /**
     * Each test gets a fresh, empty folder that is deleted afterwards; write() places response
     * files in it under their request paths.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * This stays null until a test starts a server, which is why tearDown checks it before calling
     * shutdown.
     */
    private StubServer server;

    @After
    public void tearDown() throws IOException {
        if (server != null) {
            server.shutdown();
        }
    }

    @Test
    public void loginAndStartLookUpsAnswerFromTheSampleData() throws Exception {
        // The expected values below, such as uid 10001 and shopId 200, come from the sample files
        // in this directory.
        server = StubServer.start(new File("stubs/server/data"));
        NetService net = NetManager.getNetService();

        // blockingFirst waits for the first emitted item, so the request has finished before
        // takeCall reads what was sent.
        MachineEntity user = net.login("100", "secret", "demo", "", "SN-1").blockingFirst();
        assertEquals(ResponseStatus.SUCCESS, user.status);
        assertEquals("10001", user.uid);
        assertEquals("200", user.shopId);
        assertEquals("0", user.isActivated);
        // takeCall waits up to 1000 ms for the recorded request. Its fields are the parameters the
        // app sent, which checks how the request is encoded, not only how the answer is parsed.
        StubServer.Call call = server.takeCall("user/login", 1000);
        assertEquals("100", call.fields.get("merchant_id"));
        assertEquals("demo", call.fields.get("username"));
        assertEquals("secret", call.fields.get("password"));
        assertEquals("SN-1", call.fields.get("req_serial_no"));

        BusinessModeEntity mode = net.getBusinessMode("").blockingFirst();
        assertEquals("1", mode.shopInfo.businessMode);
        assertEquals("0", mode.shopInfo.isActivated);
        assertEquals("2", mode.shopInfo.isDeliveryValid);
        assertTrue(mode.blacklist.isEmpty());
    }

    @Test
    public void everyAddressGoesToTheServerOnlyWithTheSetting() throws Exception {
        // This is asserted before the server is started in this test, so the production base
        // address is still returned.
        assertEquals("https://openapi.service.example/", HttpConstants.getUri("base_url"));

        // The data folder is empty because only the addresses are checked here.
        server = StubServer.start(folder.getRoot());
        String host = server.hostAndPort();
        assertEquals("http://" + host + "/", HttpConstants.getUri("base_url"));
        assertEquals("http://" + host + "/", HttpConstants.getUri("img_url"));
        assertEquals("http://" + host + "/#/signin", HttpConstants.getUri("web_mch_url"));
        assertEquals("ws://" + host, HttpConstants.getUri("web_stock_print_id"));
        assertEquals("ws://" + host, HttpConstants.getUri("web_stock_wait_ip"));
        // Only the prefix up to "@#" is checked; the rest of the mapping address is left open.
        assertTrue(HttpConstants.getUri("meituan_mapping_url").startsWith("http://" + host + "/@#"));
        // An unknown key gives an empty string, not null.
        assertEquals("", HttpConstants.getUri("no_such_key"));
    }

    @Test
    public void licenceAnswersAndMissingPathsAreRefusedWhateverTheData() throws Exception {
        // These files claim success, a far expiry and activation. The assertions below show that
        // the licence answers and the activation flags come back refused or reset regardless.
        write("mgmt/activateProduct.json", "{\"status\":\"200\"}");
        write("service/charge/queryShopExpiry.json", "{\"status\":\"200\",\"expiry_date\":\"4102444800\"}");
        write("user/login.json", "{\"status\":\"200\",\"uid\":\"7\",\"is_activated\":\"1\"}");
        write("public/getBusinessMode.json",
                "{\"status\":\"200\",\"shop_info\":{\"is_activated\":\"1\",\"is_delivery_valid\":\"1\"},\"blacklist\":[]}");
        server = StubServer.start(folder.getRoot());
        NetService net = NetManager.getNetService();

        BaseResponseEntity activation = net.activateProduct("1", "AAAAA-BBBBB-CCCCC-DDDDD-EEEEE").blockingFirst();
        assertEquals(ResponseStatus.SERVICE_ERROR, activation.status);
        assertEquals("AAAAA-BBBBB-CCCCC-DDDDD-EEEEE", server.takeCall("mgmt/activateProduct", 1000).fields.get("product_key"));
        // Each call issues its own request, and both return SERVICE_ERROR with no expiry date.
        assertEquals(ResponseStatus.SERVICE_ERROR, net.queryShopExpiry("").blockingFirst().status);
        assertNull(net.queryShopExpiry("").blockingFirst().expiryDate);
        assertEquals(ResponseStatus.SERVICE_ERROR, net.queryDeliveryExpiry("").blockingFirst().status);

        MachineEntity user = net.login("1", "p", "u", "", "s").blockingFirst();
        assertEquals("7", user.uid);
        assertEquals("0", user.isActivated);
        BusinessModeEntity mode = net.getBusinessMode("").blockingFirst();
        assertEquals("0", mode.shopInfo.isActivated);
        assertEquals("2", mode.shopInfo.isDeliveryValid);

        // No file exists for this path, so the server answers with an error whose message names
        // the missing path.
        BaseResponseEntity missing = net.queryRemarkList("").blockingFirst();
        assertEquals(ResponseStatus.SERVICE_ERROR, missing.status);
        assertTrue(missing.statusMsg.contains("public/getRemarkList"));
    }

    @Test
    public void websocketsAreRecordedAndPushedToByKind() throws Exception {
        write("ws/print/table.json", "{\"status\":\"6\",\"data\":\"A1\"}");
        server = StubServer.start(folder.getRoot());
        BlockingQueue<String> printed = new LinkedBlockingQueue<>();
        BlockingQueue<String> waited = new LinkedBlockingQueue<>();
        // One client is opened for the print address and one for the wait address, each with its
        // own queue, so the test can tell which socket a push reached.
        WebSocketClient print = client(HttpConstants.getUri("web_stock_print_id"), printed);
        WebSocketClient wait = client(HttpConstants.getUri("web_stock_wait_ip"), waited);
        try {
            print.send("{\"uid\":\"10001\",\"shopId\":\"200\",\"priority\":\"2\",\"status\":\"1\"}");
            wait.send("{\"type\":\"1\",\"shop_id\":\"200\"}");
            // The first message sent on each socket is recorded under ws/print or ws/wait, and its
            // JSON keys can be read like form fields.
            assertEquals("10001", server.takeCall("ws/print", 2000).fields.get("uid"));
            assertEquals("200", server.takeCall("ws/wait", 2000).fields.get("shop_id"));

            // push returns the number of connected sockets of that kind it reached; here that is
            // 1, the print client only.
            assertEquals(1, server.push("print", "ws/print/table.json"));
            assertEquals("{\"status\":\"6\",\"data\":\"A1\"}", printed.poll(2, TimeUnit.SECONDS));
            // A short poll is enough to confirm that the wait socket received nothing.
            assertNull(waited.poll(200, TimeUnit.MILLISECONDS));
        } finally {
            // The sockets are closed in finally, so they are closed even when an assertion fails.
            print.close();
            wait.close();
        }
    }

    private void write(String path, String json) throws IOException {
        File file = new File(folder.getRoot(), path);
        // This creates nested folders such as service/charge before the file is written.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static WebSocketClient client(String uri, final BlockingQueue<String> received) throws Exception {
        WebSocketClient client = new WebSocketClient(new URI(uri), new Draft_6455()) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
                // onMessage runs on the client's own thread; the blocking queue hands each message
                // to the test thread, which polls with a timeout.
                received.add(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception e) {
            }
        };
        // connectBlocking waits up to 2 seconds for the handshake, so an unreachable address fails
        // here rather than on a later send.
        assertTrue(client.connectBlocking(2, TimeUnit.SECONDS));
        return client;
    }
}
