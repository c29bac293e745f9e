package com.welletra.frontdesk.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.TestApp;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.stub.server.StubServer;

import java.util.function.Supplier;

/**
 * A user's steps on MainActivity's tabs for the job tests of this package: switch tab, open a More
 * entry, tap, and wait for what the app sends and shows. The app's requests run on okhttp's own
 * threads, so a reply can still be on its way when {@link TestApp#idle()} returns: these steps
 * keep the app running until the request or the shown text they wait for is there.
 */
class Steps {

    private final TestApp app;

    Steps(TestApp app) {
        this.app = app;
    }

    /** The next request the app sends on path, letting the app run meanwhile (up to 5 s). */
    StubServer.Call next(String path) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            StubServer.Call call = app.server().takeCall(path, 10);
            if (call != null) {
                return call;
            }
            app.idle();
        }
        throw new AssertionError("no request on " + path);
    }

    /** Asserts that the app sends nothing on path while it settles. */
    void none(String path) throws Exception {
        app.idleFor(300);
        Thread.sleep(300);
        app.idle();
        assertNull(app.server().takeCall(path, 0));
    }

    /** Waits until the app shows expected (as a user would look again), else fails showing what it shows. */
    void assertShows(String expected, Supplier<String> shown) {
        try {
            app.idleUntil(() -> expected.equals(shown.get()));
        } catch (AssertionError e) {
            assertEquals(expected, shown.get());
        }
    }

    /** Opens the More tab and taps its entry at position; returns the page it opens. */
    <T extends Fragment> T more(MainActivity main, int position, Class<T> type) {
        MoreFragment more = tab(main, 5, MoreFragment.class);
        ((GridView) more.getView().findViewById(R.id.gv_more)).performItemClick(null, position, 0);
        return child(more, type);
    }

    /** Taps tab index of MainActivity's tab list, as a user would; returns the tab's fragment. */
    <T extends Fragment> T tab(MainActivity main, int index, Class<T> type) {
        ListView tabs = main.findViewById(R.id.lv_choose_food);
        tabs.performItemClick(null, index, 0);
        app.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The fragment of that type shown in parent's child fragment manager, once it is there. */
    <T extends Fragment> T child(Fragment parent, Class<T> type) {
        app.idleUntil(() -> find(parent, type) != null);
        return find(parent, type);
    }

    static <T extends Fragment> T find(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    void click(View screen, int id) {
        screen.findViewById(id).performClick();
        app.idle();
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
