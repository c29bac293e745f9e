/*
 * Static helpers for Robolectric dialog tests: activity() builds a themed FragmentActivity to host
 * dialogs, and the other methods read or drive the latest dialog's views. Every click and keypad
 * press drains the main looper afterwards, so a test can assert straight after it. shown() drains
 * the looper before it fetches the latest dialog, for the same reason. waitFor polls a condition
 * while idling the looper, and write puts a JSON reply file on disk.
 */
package com.welletra.frontdesk.module.main.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.utils.StringUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Hosts the dialogs in a plain activity with the app theme and works their views. */
final class Host {

    /**
     * Indexed by digit value, so DIGITS[c - '0'] maps '0'..'9' to their buttons; keys() relies on
     * this order.
     */
    private static final int[] DIGITS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5,
            R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};

    private Host() {
    }

    static FragmentActivity activity() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup() runs onCreate, so the views and the dialogs built on
        // this activity take it.
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    /** The dialog shown last, laid out. */
    static Dialog shown() {
        // Draining the looper first lets a show() posted by the code under test finish before the
        // latest dialog is read.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Click handlers may post work; idling here lets each following assert see its effect.
        idle();
    }

    static void click(Dialog dialog, int id) {
        // Searching from the decor view finds ids anywhere in the dialog's window.
        click(dialog.getWindow().getDecorView(), id);
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, skipping the keypad and any check it makes.
     */
    static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    /** Presses the keys of a keypad: digits, "." (btn_t) and "<" (delete). */
    static void keys(View keypad, String keys) {
        for (char c : keys.toCharArray()) {
            // Any character other than a digit, '.' or '<' indexes outside DIGITS and throws; for
            // example "1.<" clicks btn_1, btn_t, then btn_d.
            click(keypad, c == '.' ? R.id.btn_t : c == '<' ? R.id.btn_d : DIGITS[c - '0']);
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String string(int id) {
        return StringUtil.getString(id);
    }

    /** Runs the main looper until the server's answer has been handled. */
    static void waitFor(BooleanSupplier handled) throws InterruptedException {
        // Gives up without an exception after 10 seconds, polling every 20 ms, so an answer that
        // never comes surfaces as a failed assert in the caller.
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!handled.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
    }

    /** A sample reply of the stand-in server. */
    static void write(File dataDir, String path, String json) throws IOException {
        // For example path "member/verifyCoupon" becomes dataDir/member/verifyCoupon.json, its
        // folders made first; the UTF-8 bytes replace any earlier content.
        File file = new File(dataDir, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
