package com.lorviria.cataandroid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Starting the AI scale where there is no recognition engine (the cata_android stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class CataAndroidTest {

    @Test
    public void startWithoutEngineAsksForStorageAndNeverReportsStarted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        CataAndroid.startService(activity);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // MainActivity and FoodFragment only talk to the local AI service once it reports started
        assertFalse(CataAndroid.isStarted());
    }
}
