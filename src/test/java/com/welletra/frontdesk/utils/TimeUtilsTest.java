/*
 * Converts between server seconds and screen text under a fixed time zone. setUp installs the zone
 * and tearDown restores it, so other tests keep the JVM default.
 */
package com.welletra.frontdesk.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        // The expected texts are written for UTC+8; without this line the results would follow the
        // machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** Server seconds (times 1000) shown on screens, and typed dates sent back as seconds. */
    @Test
    public void serverSecondsAndScreenTextConvertBothWays() {
        long millis = Long.parseLong("1700000000") * 1000;
        assertEquals("2023-11-15 06:13:20", TimeUtils.stampToDate(millis));
        assertEquals("2023-11-15", TimeUtils.stampToDate(millis, "yyyy-MM-dd"));
        assertEquals("2023-11-15 06:13", TimeUtils.stampToDateNoS(millis));

        assertEquals("1700000000", TimeUtils.dateToStamp("2023-11-15 06:13:20", "yyyy-MM-dd HH:mm:ss"));
        // Midnight of that day in UTC+8 is 1699977600, which is 22400 seconds (6 h 13 min 20 s)
        // before the stamp above. A text that does not match the pattern gives an empty string.
        assertEquals("1699977600", TimeUtils.dateToStamp("2023.11.15 00:00:00", "yyyy.MM.dd HH:mm:ss"));
        assertEquals("", TimeUtils.dateToStamp("15/11/2023", "yyyy-MM-dd HH:mm:ss"));

        // The coupon check covers today, from its first to its last second.
        long start = Long.parseLong(TimeUtils.getStartTime());
        // 24 * 3600 - 1 = 86399 seconds lie between the day's first and last second.
        assertEquals(86399, Long.parseLong(TimeUtils.getEndTime()) - start);
        assertEquals(TimeUtils.stampToDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00:00",
                TimeUtils.stampToDate(start * 1000));
    }
}
