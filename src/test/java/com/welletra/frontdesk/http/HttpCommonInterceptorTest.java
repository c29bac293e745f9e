/*
 * Checks that the interceptor built by HttpCommonInterceptor.Builder adds each configured header
 * to an outgoing OkHttp request, using MockWebServer to capture what was actually sent.
 */
package com.welletra.frontdesk.http;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class HttpCommonInterceptorTest {

    /** Every request carries the fixed header set the Retrofit managers build. */
    @Test
    public void requestsCarryTheCommonHeaders() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HttpCommonInterceptor.Builder()
                            .addHeaderParams("shopId", "0")
                            .addHeaderParams("apiVersion", "1.0.1")
                            .addHeaderParams("appVersion", "7")
                            .build())
                    .build();
            // Closing the response releases the connection. takeRequest then blocks until the
            // server has recorded the call, so the assertion never sees a request that is still in
            // flight.
            client.newCall(new Request.Builder().url(server.url("/user/login")).build()).execute().close();
            RecordedRequest recorded = server.takeRequest();
            // The three headers are joined into one string, so a single failure message shows all
            // of them; a missing header appears as "null" in its place.
            assertEquals("0|1.0.1|7", recorded.getHeader("shopId") + "|" + recorded.getHeader("apiVersion")
                    + "|" + recorded.getHeader("appVersion"));
        } finally {
            server.shutdown();
        }
    }
}
