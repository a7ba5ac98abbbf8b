/*
 * Robolectric tests that drive the launcher activity through its widgets. Launching fills the
 * settings from a simulated network fix. Saving writes the preferences and arms RTC_WAKEUP alarms,
 * which are compared with times computed by PrayTime itself. Firing an alarm passes through the
 * receiver to whichever service it starts. setUp picks the default time zone and the longitude so
 * that the local time is always 13:xx. @After restores the machine's zone and the stub
 * GoogleApiClient's static failure, because both outlive a single test.
 */
package com.syviza.prayerTimesW;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    private static final double LAT = 21.4225;
    private static final int MWL_POSITION = 3;
    private final TimeZone machineZone = TimeZone.getDefault();
    private int zoneHours;
    private double lng;
    private Application app;
    private ShadowLocationManager location;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        // A whole-hour zone in which it is now 13:xx, and a place in it whose noon is near 12:28:
        // Fajr and Dhuhr have passed and Asr, Maghrib and Isha are ahead, whatever the hour.
        zoneHours = (25 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)) % 24 - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", zoneHours)));
        // Shifting by 15 degrees per zone hour keeps the sun's position relative to the zone
        // fixed. At +3 this gives 39.8262, the Makkah longitude also used in PrayTimeTest.
        lng = 15 * zoneHours - 5.1738;
        app = RuntimeEnvironment.getApplication();
        location = shadowOf(app.getSystemService(LocationManager.class));
        // The network provider is enabled and holds a fix before each launch, so the activity can
        // find a location when nothing has been saved.
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        location.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, LAT, lng));
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
    }

    @After
    public void restore() {
        TimeZone.setDefault(machineZone);
        GoogleApiClient.failConnectionsWith(null);
    }

    private static Location fix(String provider, double lat, double lng) {
        Location fix = new Location(provider);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        return fix;
    }

    private static MyActivity launch() throws Exception {
        // Opens whichever activity the manifest launches; the cast fails the test if that activity
        // is not MyActivity.
        return (MyActivity) ShowSettingsScreen.openLauncherActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void saveWith(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        activity.findViewById(R.id.saveUpdate).performClick();
    }

    private static int id(ScheduledAlarm alarm) {
        // Reads the "ID" extra of the intent inside the alarm's PendingIntent, or -1 if the extra
        // is absent.
        return shadowOf(alarm.operation).getSavedIntent().getIntExtra("ID", -1);
    }

    /** Each armed alarm's ID and minute; every alarm must wake the device. */
    private Map<Integer, String> armed() {
        // This formats in the default zone chosen in setUp, the same zone in which expectedAlarms
        // builds its dates.
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        Map<Integer, String> armed = new TreeMap<Integer, String>();
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            // Two alarms with the same ID collapse into one entry, with the later one winning.
            armed.put(id(alarm), minute.format(new Date(alarm.getTriggerAtMs())));
        }
        return armed;
    }

    /** The alarms that the given prayer IDs and midnight get at the test's place, Muslim World League. */
    private Map<Integer, String> expectedAlarms(int... prayerIds) {
        PrayTime prayTime = new PrayTime();
        // Method 3 and juristic 0 match the settings the tests save, namely MWL_POSITION with the
        // juristic spinner left at its first entry.
        prayTime.setCalcMethod(3);
        prayTime.setAsrJuristic(0);
        prayTime.setAdjustHighLats(PrayTime.AngleBased);
        Calendar today = Calendar.getInstance();
        List<String> times = prayTime.getPrayerTimes(today, LAT, lng, zoneHours);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd ", Locale.US);
        // Prayer IDs 1 to 5 map to the Fajr, Dhuhr, Asr, Maghrib and Isha entries, skipping
        // Sunrise and Sunset. For example, ID 4 maps to index 5, which is Maghrib.
        int[] timeOfId = {0, 2, 3, 5, 6};
        Map<Integer, String> expected = new TreeMap<Integer, String>();
        for (int prayerId : prayerIds)
            expected.put(prayerId, day.format(today.getTime()) + times.get(timeOfId[prayerId - 1]));
        today.add(Calendar.DAY_OF_MONTH, 1);
        // ID 6 is the midnight alarm, expected at 00:00 on the following day.
        expected.put(6, day.format(today.getTime()) + "00:00");
        return expected;
    }

    /** Fires the armed alarm with that ID and runs the service that its receiver starts. */
    private void fire(int alarmId) throws Exception {
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms())
            if (id(alarm) == alarmId)
                alarms.fireAlarm(alarm);
        // Idling the looper delivers the alarm broadcast to the receiver, which then asks for a
        // service to be started; Robolectric records that request rather than running it.
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        Class<? extends Service> service = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
        // Robolectric's startCommand runs onStartCommand with flags 0 and start ID 1.
        Robolectric.buildService(service, started).create().startCommand(0, 1);
        // Idling again runs work the service posted to the main thread, such as the stub
        // GoogleApiClient's connection callbacks.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void opensSettingsScreenAndFetchesLocationWhenNoneIsSaved() throws Exception {
        MyActivity activity = launch();
        assertEquals(2, ((Spinner) activity.findViewById(R.id.appLang)).getCount());
        assertEquals(10, ((Spinner) activity.findViewById(R.id.appColor)).getCount());
        assertEquals(5, ((Spinner) activity.findViewById(R.id.calMethode)).getCount());
        assertEquals(2, ((Spinner) activity.findViewById(R.id.offsetDay)).getSelectedItemPosition());
        assertEquals("21.4225", text(activity, R.id.latNumber));
        // Concatenating with an empty string formats the longitude with Double.toString, matching
        // how the screen is expected to show it.
        assertEquals(lng + "", text(activity, R.id.longNumber));
        // For a zone of +3, the expected text is "+03:00".
        assertEquals(String.format(Locale.US, "%+03d:00", zoneHours), text(activity, R.id.timeZoneE));
        List<String> screenViews = new ArrayList<String>();
        // Screen hits come from the Analytics Tracker stub, which writes each one to the log under
        // the "Analytics" tag. Exactly one of them must name Main Layout.
        for (ShadowLog.LogItem hit : ShadowLog.getLogsForTag("Analytics"))
            if (hit.msg.contains("screen Main Layout"))
                screenViews.add(hit.msg);
        assertEquals(1, screenViews.size());
    }

    @Test
    public void updateLocationReadsGpsOrOpensLocationSettings() throws Exception {
        MyActivity activity = launch();
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        location.simulateLocation(fix(LocationManager.GPS_PROVIDER, 10.5, 20.25));
        ((Spinner) activity.findViewById(R.id.locationMethode)).setSelection(1);
        activity.findViewById(R.id.updateLocation).performClick();
        assertEquals("10.5", text(activity, R.id.latNumber));
        assertEquals("20.25", text(activity, R.id.longNumber));

        // Once GPS is off, the same click must show a dialog rather than read a location, and its
        // positive button must open the system location settings.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        activity.findViewById(R.id.updateLocation).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GPS SETTINGS", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void saveStoresSettingsArmsAlarmsAndSendsThemToTheWatch() throws Exception {
        // A watch node is attached before launch so that the save has a node to send its data to.
        Wearable.NodeApi.attach(new Node("watch"));
        MyActivity activity = launch();
        saveWith(activity, R.id.calMethode, MWL_POSITION);
        SharedPreferences pref = app.getSharedPreferences("com.syviza.prayerTimesW", 0);
        assertEquals(MWL_POSITION, pref.getInt("calMethode", -1));
        assertEquals("21.4225", pref.getString("lat", null));
        assertEquals(app.getString(R.string.updateMsg), ShadowToast.getTextOfLatestToast());
        // At 13:xx, Fajr (ID 1) and Dhuhr (ID 2) have already passed and get no alarm. Only Asr,
        // Maghrib and Isha are armed, along with midnight.
        assertEquals(expectedAlarms(3, 4, 5), armed());
        // Polls for up to 50 × 100 ms, about five seconds, for the "/data" item. If it never
        // appears, the test fails on a null at the next lines instead of inside the loop.
        for (int i = 0; i < 50 && Wearable.DataApi.dataItem("/data") == null; i++)
            Thread.sleep(100);
        DataMap sent = Wearable.DataApi.dataItem("/data");
        // The whole DataMap is used as the failure message.
        assertTrue(sent.toString(), sent.toString().contains("calMethode=" + MWL_POSITION));
    }

    @Test
    public void quarterHourZoneIsSavedToTheMinute() throws Exception {
        // This overrides the zone set in setUp; @After still restores the machine's zone. A +05:45
        // zone must be saved as 5 + 45/60 = 5.75 hours.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:45"));
        launch().findViewById(R.id.saveUpdate).performClick();
        assertEquals("5.75", app.getSharedPreferences("com.syviza.prayerTimesW", 0).getString("zone", null));
    }

    @Test
    public void savedSettingsComeBackOnResume() throws Exception {
        MyActivity first = launch();
        ((CheckBox) first.findViewById(R.id.nVibration)).setChecked(false);
        saveWith(first, R.id.juristic, 1);
        // With the network provider off, the second launch cannot fetch a location, so the
        // latitude it shows must come from the saved settings.
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MyActivity next = launch();
        assertEquals(1, ((Spinner) next.findViewById(R.id.juristic)).getSelectedItemPosition());
        assertFalse(((CheckBox) next.findViewById(R.id.nVibration)).isChecked());
        assertEquals("21.4225", text(next, R.id.latNumber));
    }

    @Test
    public void uncheckedPrayerLosesItsAlarm() throws Exception {
        MyActivity activity = launch();
        saveWith(activity, R.id.calMethode, MWL_POSITION);
        activity.findViewById(R.id.customeNotifictionButton).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 2 is the third prayer in the list, Asr, as the "NAsr" preference checked below
        // shows.
        shadowOf(dialog).clickOnItem(2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(app.getSharedPreferences("com.syviza.prayerTimesW", 0).getBoolean("NAsr", true));
        // Removing Asr leaves only Maghrib, Isha and the midnight alarm.
        assertEquals(expectedAlarms(4, 5), armed());
    }

    @Test
    public void prayerAlarmPutsNotificationInTheSavedLanguage() throws Exception {
        MyActivity activity = launch();
        saveWith(activity, R.id.appLang, 1);
        // ID 3 is the Asr alarm, which is always armed at 13:xx. The notification is expected in
        // the Arabic text of the saved language.
        fire(3);
        String notification = Wearable.DataApi.dataItem("/notification").toString();
        assertTrue(notification, notification.contains("content=حان الان موعد صلاة العصر"));
    }

    @Test
    public void midnightAlarmRearmsFromSavedSettingsWhetherPlayServicesConnectsOrNot() throws Exception {
        MyActivity activity = launch();
        saveWith(activity, R.id.calMethode, MWL_POSITION);
        // The loop runs twice: with null, connections succeed; with a ConnectionResult, every
        // connection fails.
        for (ConnectionResult failure : new ConnectionResult[]{null, new ConnectionResult()}) {
            GoogleApiClient.failConnectionsWith(failure);
            // All alarms except midnight are cancelled, so any prayer alarms found afterwards must
            // have been armed again by the midnight service.
            for (ScheduledAlarm alarm : alarms.getScheduledAlarms())
                if (id(alarm) != 6)
                    app.getSystemService(AlarmManager.class).cancel(alarm.operation);
            fire(6);
            assertEquals(expectedAlarms(3, 4, 5), armed());
        }
    }
}
