/*
 * Checks PrayTime's output for fixed dates, allowing each time to differ from the reference by up
 * to two minutes. It also checks that angle-based high-latitude handling still produces a valid
 * time when the sun never sinks deep enough.
 */
package com.syviza.prayerTimesW;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.GregorianCalendar;
import java.util.List;

public class PrayTimeTest {
    private static List<String> times(int method, int juristic, double lat, double lng, double zone, int month, int day) {
        PrayTime prayTime = new PrayTime();
        prayTime.setCalcMethod(method);
        prayTime.setAsrJuristic(juristic);
        prayTime.setAdjustHighLats(PrayTime.AngleBased);
        prayTime.tune(new int[]{0, 0, 0, 0, 0, 0, 0});
        prayTime.setTimeFormat(PrayTime.Time24);
        // The year is fixed at 2026 and the month is given 1-based, so one is subtracted to get
        // Calendar's 0-based month.
        return prayTime.getPrayerTimes(new GregorianCalendar(2026, month - 1, day), lat, lng, zone);
    }

    private static void assertWithinTwoMinutes(String expected, String actual) {
        // Both "HH:mm" strings are turned into minutes of the day; for example, "05:11" against
        // "05:09" differs by 2 and passes.
        int difference = Integer.parseInt(expected.substring(0, 2)) * 60 + Integer.parseInt(expected.substring(3, 5))
                - Integer.parseInt(actual.substring(0, 2)) * 60 - Integer.parseInt(actual.substring(3, 5));
        assertTrue("expected " + expected + " but was " + actual, Math.abs(difference) <= 2);
    }

    @Test
    public void makkahTimesMatchReferenceForEachMethodAndJuristic() {
        List<String> mwl = times(3, 0, 21.4225, 39.8262, 3, 3, 20);
        String[] reference = {"05:11", "06:25", "12:28", "15:53", "18:32", "18:32", "19:41"};
        for (int i = 0; i < reference.length; i++)
            assertWithinTwoMinutes(reference[i], mwl.get(i));
        // The Hanafi factor of 2 lengthens the shadow needed for Asr, moving it from about 15:53
        // to about 16:50.
        assertWithinTwoMinutes("16:50", times(3, 1, 21.4225, 39.8262, 3, 3, 20).get(3));
        List<String> ummAlQura = times(4, 0, 21.4225, 39.8262, 3, 3, 20);
        assertWithinTwoMinutes("05:09", ummAlQura.get(0));
        // Umm al-Qura places Isha 90 minutes after Maghrib: 18:32 + 1:30 = 20:02.
        assertWithinTwoMinutes("20:02", ummAlQura.get(6));
    }

    @Test
    public void highLatitudeSummerStillGivesValidTimes() {
        // At latitude 59.91 on 21 June, the sun's lowest altitude is about 59.91 + 23.44 - 90 =
        // -6.65 degrees. It therefore never reaches the Fajr or Isha angle, so only the
        // angle-based fallback can keep those two times from being "-----".
        for (String time : times(3, 0, 59.91, 10.75, 2, 6, 21))
            assertTrue(time, time.matches("([01]\\d|2[0-3]):[0-5]\\d"));
    }
}
