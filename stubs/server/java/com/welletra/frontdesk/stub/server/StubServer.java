/*
 * A stand-in for the app's own cloud API, which cannot be had here: a plain server on this
 * machine's loopback, built on okhttp's mockwebserver. It answers every form POST of NetService
 * (and NetImgManager) with the JSON file of that path from a data folder, records each request's
 * path and form fields, and serves the print and queue websockets, pushing messages from the same
 * folder. Activation and expiry are always refused, whatever the data says.
 */
package com.welletra.frontdesk.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Start it with {@link #start(File)}; it sets the system property {@link #SETTING} that
 * HttpConstants.getUri reads, so every address of the app (base, image, merchant web and both
 * websockets) goes to this server. A path with no data file answers the failure envelope
 * {"status":"500",...}.
 */
public class StubServer {

    /** The system property read by HttpConstants.getUri: "host:port" of this server. */
    public static final String SETTING = "frontdesk.server";

    /**
     * The app builds its Retrofit clients once per process, so a later server in the same process
     * takes the port of the first one.
     */
    private static int sLastPort;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final File mDataDir;
    private final MockWebServer mServer = new MockWebServer();
    private final List<Call> mCalls = new ArrayList<>();
    private final List<Call> mUntaken = new ArrayList<>();
    private final List<Socket> mSockets = new ArrayList<>();

    /** One request the app sent: its path ("user/login", or "ws/print", "ws/wait") and fields. */
    public static class Call {
        public final String path;
        public final Map<String, String> fields;

        Call(String path, Map<String, String> fields) {
            this.path = path;
            this.fields = Collections.unmodifiableMap(fields);
        }

        @Override
        public String toString() {
            return path + " " + fields;
        }
    }

    private StubServer(File dataDir) {
        mDataDir = dataDir;
    }

    /** Starts a server on 127.0.0.1 answering from dataDir, and points the app at it. */
    public static StubServer start(File dataDir) throws IOException {
        return start(dataDir, sLastPort);
    }

    /** As {@link #start(File)}, on the given port (0: any free port). */
    public static synchronized StubServer start(File dataDir, int port) throws IOException {
        final StubServer server = new StubServer(dataDir);
        server.mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return server.dispatch(request);
            }
        });
        if (port == 0) {
            // mockwebserver sets SO_REUSEADDR only for a given port; without it the closing
            // connections of this server would keep a later one from taking its port.
            try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                port = free.getLocalPort();
            }
        }
        server.mServer.start(InetAddress.getByName("127.0.0.1"), port);
        sLastPort = server.mServer.getPort();
        System.setProperty(SETTING, server.hostAndPort());
        return server;
    }

    /** "127.0.0.1:port", the value of {@link #SETTING}. */
    public String hostAndPort() {
        return "127.0.0.1:" + mServer.getPort();
    }

    /** Every request recorded so far, oldest first. */
    public synchronized List<Call> calls() {
        return new ArrayList<>(mCalls);
    }

    /**
     * Takes the oldest request on path not taken before, waiting up to timeoutMillis for it to
     * arrive; null if none does.
     */
    public synchronized Call takeCall(String path, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            for (Call call : mUntaken) {
                if (call.path.equals(path)) {
                    mUntaken.remove(call);
                    return call;
                }
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            wait(left);
        }
    }

    /**
     * Sends the data file (e.g. "ws/print/order.json") to every open websocket of that kind:
     * "print" (MainActivity's) or "wait" (the queue socket of TableOpenFragment). A socket's kind
     * is known from its first message. Returns how many sockets it went to.
     */
    public int push(String socket, String file) throws IOException {
        String text = new String(Files.readAllBytes(new File(mDataDir, file).toPath()), StandardCharsets.UTF_8);
        int sent = 0;
        synchronized (this) {
            for (Socket s : mSockets) {
                if (socket.equals(s.kind) && s.webSocket.send(text)) {
                    sent++;
                }
            }
        }
        return sent;
    }

    /** Stops the server, closes its websockets and clears {@link #SETTING}. */
    public void shutdown() throws IOException {
        synchronized (this) {
            for (Socket s : mSockets) {
                s.webSocket.close(1001, null);
            }
            mSockets.clear();
        }
        mServer.shutdown();
        System.clearProperty(SETTING);
    }

    private MockResponse dispatch(RecordedRequest request) {
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(new Socket());
        }
        String path = request.getPath().replaceFirst("^/+", "").replaceFirst("\\?.*", "");
        Map<String, String> fields = new LinkedHashMap<>();
        String body = request.getBody().readUtf8();
        if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        record(new Call(path, fields));
        return new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(reply(path));
    }

    private String reply(String path) {
        // Licence answers never come from the data.
        if ("mgmt/activateProduct".equals(path) || path.startsWith("service/charge/")) {
            return failure("The stand-in server grants no activation and no expiry: " + path);
        }
        File file = new File(mDataDir, path + ".json");
        if (!file.isFile()) {
            return failure("The stand-in server has no data for " + path);
        }
        try {
            JsonElement json = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            withoutLicence(json);
            return GSON.toJson(json);
        } catch (IOException e) {
            return failure(e.toString());
        }
    }

    /** Activation and delivery validity stay ungranted in any reply: "0" activated, "2" delivery. */
    private static void withoutLicence(JsonElement json) {
        if (json.isJsonArray()) {
            for (JsonElement item : json.getAsJsonArray()) {
                withoutLicence(item);
            }
        } else if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                withoutLicence(entry.getValue());
            }
            if (object.has("is_activated")) {
                object.addProperty("is_activated", "0");
            }
            if (object.has("is_delivery_valid")) {
                object.addProperty("is_delivery_valid", "2");
            }
        }
    }

    private static String failure(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("status", "500");
        json.addProperty("statusMsg", message);
        return GSON.toJson(json);
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private synchronized void record(Call call) {
        mCalls.add(call);
        mUntaken.add(call);
        notifyAll();
    }

    /** One websocket the app opened; its messages are recorded as calls on "ws/" + kind. */
    private class Socket extends WebSocketListener {
        WebSocket webSocket;
        String kind;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (StubServer.this) {
                this.webSocket = webSocket;
                mSockets.add(this);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Map<String, String> fields = new LinkedHashMap<>();
            try {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    JsonElement value = entry.getValue();
                    fields.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            } catch (RuntimeException e) {
                // Not a JSON object: recorded with no fields.
            }
            if (kind == null) {
                // The queue socket greets with WsLineUpConnEntity {type, shop_id}; the print socket
                // with WsConnEntity {uid, shopId, priority, status}.
                kind = fields.containsKey("type") && !fields.containsKey("uid") ? "wait" : "print";
            }
            record(new Call("ws/" + kind, fields));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
            closed();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            closed();
        }

        private void closed() {
            synchronized (StubServer.this) {
                mSockets.remove(this);
            }
        }
    }

    /**
     * Runs the server until the process is stopped. Arguments: the data folder (default
     * stubs/server/data) and the port (default any free one). It prints the setting to pass to
     * the app; each line "print|wait file" read from standard input pushes that data file.
     */
    public static void main(String[] args) throws Exception {
        File dataDir = new File(args.length > 0 ? args[0] : "stubs/server/data");
        StubServer server = start(dataDir, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("-D" + SETTING + "=" + server.hostAndPort());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            try {
                if (words.length == 2) {
                    System.out.println("sent to " + server.push(words[0], words[1]) + " socket(s)");
                }
            } catch (IOException e) {
                System.out.println(e);
            }
        }
        Thread.currentThread().join();
    }
}
