/*
 * Checks that the goods-prediction dialog shows only the shop items whose uniqid appears in the
 * prediction reply, in the reply's order, and shows nothing for an error reply or a reply without
 * products. A MockWebServer answers the prediction path with the reply currently held in a
 * volatile field, and every other request with three bytes. A replaced default ProxySelector sends
 * every connection to that server. The helper predict sets the reply, opens the dialog, waits for
 * the expected request count and then drains the main looper before the grid is inspected.
 */
package com.welletra.frontdesk.module.main.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * How the AI scale's prediction reply becomes the list of goods to pick from. The AI service's
 * requests are sent through a proxy to a test server, so its built-in address is never reached.
 */
@RunWith(RobolectricTestRunner.class)
public class PredictGoodsDialogTest {

    /**
     * One server serves all three predict calls in the test, and its request count keeps growing,
     * so predict adds to the current count instead of expecting a fixed total.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Captured at construction so tearDown can put back the JVM-wide selector that the test
     * replaces; if the proxy stayed, later connections would go to a server that has been shut
     * down.
     */
    private final ProxySelector defaultSelector = ProxySelector.getDefault();
    /**
     * Written on the test thread and read on the server's dispatcher thread, hence volatile; each
     * predict call swaps it before the dialog sends its request.
     */
    private volatile String prediction;

    @After
    public void tearDown() throws IOException {
        ProxySelector.setDefault(defaultSelector);
        server.shutdown();
    }

    /**
     * Builds a shop item that differs from the others only by uniqid and name; price and stock are
     * the same for every item.
     */
    private static GoodsListEntity goods(String uniqid, String name) {
        GoodsListEntity entity = new GoodsListEntity();
        entity.uniqid = uniqid;
        entity.goodsName = name;
        entity.discountedPrice = "1.00";
        entity.stock = "5";
        return entity;
    }

    /**
     * Returns the grid of the dialog opened here; it is looked up right after show, so the latest
     * dialog is this one and not one opened by a later call.
     */
    private GridView predict(Activity activity, ArrayList<GoodsListEntity> goods, String reply) throws Exception {
        prediction = reply;
        // the camera picture and the prediction
        int requests = server.getRequestCount() + 2;
        new PredictGoodsDialog(activity).builder().setData(goods, 1).show();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gv_goods);
        // Polls up to 200 times at 10 ms, about two seconds, until both requests have arrived; if
        // they never do, the loop just ends and the assertions fail instead of hanging.
        for (int i = 0; i < 200 && server.getRequestCount() < requests; i++) {
            Thread.sleep(10);
        }
        // Robolectric runs main-looper work only when idled, so twenty rounds of a 20 ms sleep
        // followed by idle let results posted from the network threads reach the grid.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return grid;
    }

    @Test
    public void predictedIdsPickTheShopsGoodsInTheirOrder() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // proxied requests keep the AI service's address in the request line
                if (request.getRequestLine().contains("/predict-product-names ")) {
                    return new MockResponse().setBody(prediction);
                }
                // Every other request gets a short arbitrary body, so the non-prediction call gets
                // a normal reply with no real content.
                return new MockResponse().setBody(new Buffer().write(new byte[]{1, 2, 3}));
            }
        });
        server.start();
        // Replaces the process-wide selector so that, whatever host a request names, the
        // connection goes to the mock server as an HTTP proxy; connectFailed is empty because
        // there is no other route to try.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(server.getHostName(), server.getPort())));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<GoodsListEntity> goods = new ArrayList<>();
        goods.add(goods("u1", "Apple"));
        goods.add(goods("u2", "Pear"));

        // The reply lists u2, an unknown id and u1: the unknown id is dropped and the two known
        // goods keep the reply's order, so the adapter holds 2 items with u2 first.
        GridView grid = predict(activity, goods, "{\"errorCode\":0,\"products\":[\"u2\",\"gone\",\"u1\"]}");
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("u2", ((GoodsListEntity) grid.getAdapter().getItem(0)).uniqid);
        assertEquals("u1", ((GoodsListEntity) grid.getAdapter().getItem(1)).uniqid);

        // an error code, or a reply without products, leaves the list empty
        grid = predict(activity, goods, "{\"errorCode\":10002}");
        // Each call opens a new dialog, so a null adapter means the new grid never received one,
        // not that an earlier list was cleared.
        assertEquals(null, grid.getAdapter());
        grid = predict(activity, goods, "{\"errorCode\":0}");
        assertEquals(null, grid.getAdapter());
    }
}
