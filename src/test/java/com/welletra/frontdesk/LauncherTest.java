/*
 * Launches the app's launcher activity under Robolectric with native graphics, against a stub
 * server, and then inspects what it draws. The decor view is rendered into a bitmap and saved as a
 * PNG, and the view tree is walked recursively to collect the visible texts. The server is shut
 * down in the finally block, whether the launch, the screenshot or the asserts fail. The test
 * passes only if the manifest's launcher is the login activity and at least one text is visible.
 */
package com.welletra.frontdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welletra.frontdesk.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (mvn -B test -Dtest=LauncherTest): starts the stand-in server with the sample
 * data, launches the manifest's launcher activity on a 1280x720 dp tablet, writes a screenshot to
 * &lt;build dir&gt;/screenshots/launcher.png and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LauncherTest {

    @Test
    public void startsTheLauncherAndShowsItsScreen() throws Exception {
        // The data path is relative to the working directory, so the test must run from the module
        // root.
        StubServer server = StubServer.start(new File("stubs/server/data"));
        try {
            Context context = RuntimeEnvironment.getApplication();
            // A real device has an ANDROID_ID (the device number the login screen shows); Robolectric's has none.
            Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a1b9d8e7f60");
            // The launcher class is read from the manifest rather than named in the code, so the
            // assert below also checks what the manifest declares.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume, which gives the decor
            // view a laid-out size.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

            View decor = activity.getWindow().getDecorView();
            // Bitmap.createBitmap throws on a zero width or height, so this line relies on the
            // layout done by setup().
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // <build dir>/test-classes/com/welletra/frontdesk/LauncherTest.class
            File testClasses = new File(LauncherTest.class.getResource("LauncherTest.class").toURI())
                    .getParentFile().getParentFile().getParentFile().getParentFile();
            // Four getParentFile() calls climb from the class file through frontdesk, welletra and
            // com up to test-classes. Its parent is the build dir.
            File png = new File(testClasses.getParentFile(), "screenshots/launcher.png");
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }

            List<String> texts = new ArrayList<>();
            collectTexts(decor, texts);
            System.out.println("Started " + launcher.getName() + " against the stand-in server at " + server.hostAndPort());
            System.out.println("Screenshot: " + png.getAbsolutePath());
            System.out.println("The screen shows:");
            for (String text : texts) {
                System.out.println("  " + text);
            }
            // Checked only after the printing, so the screenshot and the text list are still
            // produced when this fails.
            assertEquals("com.welletra.frontdesk.module.login.LoginActivity", launcher.getName());
            assertTrue(texts.size() > 0);
        } finally {
            server.shutdown();
        }
    }

    /** Visible texts in screen order; an empty field shows its hint in brackets. */
    private static void collectTexts(View view, List<String> texts) {
        // isShown() is false when the view or any ancestor is not VISIBLE, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so they count as leaves here and are never
        // searched for children.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                texts.add(textView.getText().toString());
            } else if (view instanceof EditText && textView.getHint() != null) {
                texts.add("[" + textView.getHint() + "]");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
