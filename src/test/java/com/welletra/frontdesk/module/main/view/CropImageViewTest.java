package com.welletra.frontdesk.module.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.welletra.frontdesk.module.main.entity.CropEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The AI scale's crop editor: the crop is kept in camera-image pixels and dragged within the image.
 */
@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {

    @Test
    public void theSavedCropIsEditedByDraggingWithinTheImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CropImageView view = new CropImageView(activity);
        new FrameLayout(activity).addView(view);
        assertNull(view.getCrop());

        // The saved crop may arrive before the camera image (both are loaded at once).
        CropEntity saved = new CropEntity();
        saved.x = 100;
        saved.y = 50;
        saved.width = 200;
        saved.height = 100;
        view.setCropDrawable(saved);
        // A 400 x 300 image shown at 200 x 150: one view pixel is two image pixels.
        view.setImageBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 150);
        assertCrop(view.getCrop(), 100, 50, 200, 100);

        // The right edge (view x 150) dragged 20 view pixels right: 40 image pixels wider.
        drag(view, 150, 50, 170, 50);
        assertCrop(view.getCrop(), 100, 50, 240, 100);
        // Dragged from inside, the whole crop moves, but it stops at the image's edge.
        drag(view, 100, 50, 0, 0);
        assertCrop(view.getCrop(), 0, 0, 240, 100);
        // The bottom edge cannot pass the top edge.
        drag(view, 60, 50, 60, -40);
        assertCrop(view.getCrop(), 0, 0, 240, 20);
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private static void assertCrop(CropEntity crop, int x, int y, int width, int height) {
        assertEquals(x, crop.x);
        assertEquals(y, crop.y);
        assertEquals(width, crop.width);
        assertEquals(height, crop.height);
    }
}
