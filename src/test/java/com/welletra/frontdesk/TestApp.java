package com.welletra.frontdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welletra.frontdesk.http.RetrofitServiceManager;
import com.welletra.frontdesk.module.login.LoginActivity;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.stub.server.StubServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Test support for the app's jobs, as a JUnit rule: the stand-in server (stubs/server) answering
 * from a copy of the sample data, a login through LoginActivity into MainActivity, and
 * {@link #idle()}, which runs the main looper until the app has nothing left to do now (no request
 * waiting for the server, nothing due on the main looper). An exception in a screen's Rx callback
 * fails the test there.
 *
 * <pre>
 * &#64;Rule public final TestApp app = new TestApp();
 *
 * app.data("public/getBusinessMode.json", json);  // optional: this test's own reply
 * MainActivity main = app.login();                 // tabs built, "not activated" prompt ignored
 * main.findViewById(R.id.x).performClick();
 * app.idle();                                      // or app.idleFor(ms) for delayed work
 * StubServer.Call call = app.server().takeCall("path/of/request", 1000);
 * </pre>
 */
public class TestApp extends ExternalResource {

    /** The longest that {@link #idle()} waits for the app to settle. */
    private static final long TIMEOUT_MILLIS = 10000;
    /** Robolectric's setting to create a bound service and hand over its onBind, as Android does. */
    private static final String REAL_SERVICES = "robolectric.bindRealServices";

    private final TemporaryFolder folder = new TemporaryFolder();
    /** Rx io work (the app's server calls) queued or running. */
    private final AtomicInteger busy = new AtomicInteger();
    private ExecutorService io;
    private StubServer server;
    private final List<Throwable> errors = new ArrayList<>();
    private ActivityController<MainActivity> mainController;

    @Override
    protected void before() throws Throwable {
        folder.create();
        Path sample = new File("stubs/server/data").toPath();
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = folder.getRoot().toPath().resolve(sample.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        System.setProperty(REAL_SERVICES, "true");
        // An exception in an Rx callback (e.g. a screen's onSuccess) fails the test in idle().
        RxJavaPlugins.setErrorHandler(e -> {
            synchronized (errors) {
                errors.add(e);
            }
        });
        // Schedulers.io() runs on threads whose work is counted, so idle() knows when the app's
        // requests and their answers are done.
        io = Executors.newCachedThreadPool();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(command -> {
            busy.incrementAndGet();
            io.execute(() -> {
                try {
                    command.run();
                } finally {
                    busy.decrementAndGet();
                }
            });
        }));
    }

    @Override
    protected void after() {
        try {
            if (server != null) {
                server.shutdown();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        } finally {
            if (mainController != null && !mainController.get().isDestroyed()) {
                // As Android would at the end: this unbinds the services and stops their timers.
                mainController.pause().stop().destroy();
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.clearProperty(REAL_SERVICES);
            RxJavaPlugins.reset();
            io.shutdownNow();
            folder.delete();
        }
    }

    /**
     * Replaces (or adds) one data file of this test's copy, e.g. "public/getBusinessMode.json".
     * The server reads a file at each request, so this holds for the requests that follow.
     */
    public TestApp data(String path, String json) throws IOException {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** The sample data file at path, as text (to change one value and pass it to {@link #data}). */
    public String data(String path) throws IOException {
        return new String(Files.readAllBytes(new File(folder.getRoot(), path).toPath()), StandardCharsets.UTF_8);
    }

    /** The stand-in server, started on first use. */
    public StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(folder.getRoot());
        }
        return server;
    }

    /**
     * Logs in as the sample user (merchant 100, demo) through LoginActivity, starts the
     * MainActivity it opens, waits until the tabs are built and closes the "not activated" prompt
     * with its "ignore" button, as a user would.
     */
    public MainActivity login() throws IOException {
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_choose_account).performClick();
        ((TextView) login.findViewById(R.id.et_merchant_id)).setText("100");
        ((TextView) login.findViewById(R.id.et_username)).setText("demo");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = mainController.get();
        idleUntil(() -> ((ListView) main.findViewById(R.id.lv_choose_food)).getAdapter() != null);
        Dialog prompt = showing(main.getString(R.string.user_in_activated_and_activate_options));
        assertNotNull("the not-activated prompt", prompt);
        prompt.findViewById(R.id.btn_left).performClick();
        idle();
        return main;
    }

    /** Destroys the finished MainActivity, as Android would. */
    public void destroyMain() {
        mainController.pause().stop().destroy();
        idle();
    }

    /** The open message dialog (CommonDialog, SingleDialog) that shows message, or null. */
    public static Dialog showing(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(R.id.tv_dialog_msg);
            if (dialog.isShowing() && text != null && message.contentEquals(text.getText())) {
                return dialog;
            }
        }
        return null;
    }

    /** The texts that the shown TextViews under view show, in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Lets millis of app time pass, so that delayed work on the main looper runs, then idles. */
    public void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle();
    }

    /**
     * Runs the main looper until nothing is due on it and no request is queued or waiting for
     * the server.
     */
    public void idle() {
        idleUntil(() -> busy.get() == 0 && httpIdle() && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * True when the app's client has no call running: Retrofit's Rx adapter runs each call on
     * okhttp's own threads, which post the answer to the main looper before the call ends.
     */
    private boolean httpIdle() {
        if (server == null) {
            return true;
        }
        try {
            Field field = RetrofitServiceManager.class.getDeclaredField("mRetrofit");
            field.setAccessible(true);
            Retrofit retrofit = (Retrofit) field.get(RetrofitServiceManager.getInstance());
            return ((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (and lets the app's requests finish) until done holds. */
    public void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (errors) {
                if (!errors.isEmpty()) {
                    AssertionError error = new AssertionError("the app failed", errors.get(0));
                    errors.clear();
                    throw error;
                }
            }
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not settle in " + TIMEOUT_MILLIS + " ms");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
