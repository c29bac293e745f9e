package com.welletra.frontdesk.module.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.utils.CacheUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The serial scale as FoodDetailDialog reads it: one weight in grams per request, from the frames
 * the scale keeps sending on its port.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SerialPortScaleManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void eachRequestGetsTheNextFrameAsGrams() throws Exception {
        // The port is /dev/<scale_port_name>; a file stands in for the scale's line.
        File port = folder.newFile("ttyScale");
        CacheUtils.cacheStringData("scale_port_name", "../" + port.getAbsolutePath());
        FileOutputStream line = new FileOutputStream(port);
        line.write("ST,GS,+  1.234kg\r\n".getBytes("US-ASCII"));
        line.flush();

        final BlockingQueue<String> weights = new LinkedBlockingQueue<>();
        SerialPortScaleManager scale = SerialPortScaleManager.getInstance();
        assertTrue(scale.isOpen());
        scale.scale(new SerialPortScaleManager.OnScaleListener() {
            @Override
            public void onSuccess(String weight) {
                weights.add(weight);
            }

            @Override
            public void onFailed(String error) {
                weights.add("failed " + error);
            }
        });
        assertEquals("1234", weights.poll(5, TimeUnit.SECONDS));

        // Frames arriving while no reading is requested are dropped.
        line.write("US,GS,+  0.500kg\r\n".getBytes("US-ASCII"));
        line.flush();
        Thread.sleep(300);
        // A negative (unloaded, tared) reading keeps its sign; grams and frames split over reads
        // are read too; an overload frame carries no weight.
        scale.reflashScale();
        line.write("US,GS,-  0.015kg\r\n".getBytes("US-ASCII"));
        line.flush();
        assertEquals("-15", weights.poll(5, TimeUnit.SECONDS));
        scale.reflashScale();
        line.write("OL\r\n25".getBytes("US-ASCII"));
        line.flush();
        Thread.sleep(200);
        line.write("0 g\r\n".getBytes("US-ASCII"));
        line.flush();
        assertEquals("250", weights.poll(5, TimeUnit.SECONDS));
        line.close();

        // A port that cannot be opened makes the dialog show "open serial port failed".
        scale.stopScale();
        scale.renew();
        CacheUtils.cacheStringData("scale_port_name", "../" + new File(folder.getRoot(), "missing").getAbsolutePath());
        assertFalse(SerialPortScaleManager.getInstance().isOpen());
    }
}
