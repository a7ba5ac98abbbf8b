/*
 * Settings screen for a prayer-times app that also feeds a paired wearable. onCreate binds the
 * widgets, and if no longitude is stored yet it fetches a location at once. The Save button writes
 * every selection to SharedPreferences, pushes the same values to connected wearable nodes on a
 * background thread under the "/data" path, and then reschedules alarms. updateAlarm rebuilds
 * today's prayer alarms from the stored settings and the notificationChoices flags, which onResume
 * loads, so it must run after onResume. The GoogleApiClient connects in onStart and disconnects in
 * onStop, and the send thread depends on that connection.
 */
package com.syviza.prayerTimesW;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class MyActivity extends Activity {
    SharedPreferences pref;
    SharedPreferences.Editor ed;
    Spinner appLang, appColor, locationMethode, calMethode, juristic, offsetDay, timeFormat;
    CheckBox nVibration;
    Button updateLocation, save;
    EditText latN, longN, timeZoneE;
    AppLocationService appLocationService;
    AlertDialog dialog;
    AlarmManager alarmManager;
    /**
     * Request codes and "ID" extras for the six alarms. Indices 0 to 4 pair with the five prayer
     * times in updateAlarm's order, and index 5 is the midnight alarm. Reusing the same code for
     * the same receiver intent lets cancel in updateAlarm find alarms set earlier.
     */
    int id[] = new int[]{1, 2, 3, 4, 5, 6};
    /**
     * Current coordinates and UTC offset in hours. updateLocation or onResume fills them, and the
     * Save handler stores them as strings.
     */
    double lat, lng, zone;
    /**
     * Offset text with a colon, for example "+05:30", shown in timeZoneE and stored under "zoneS".
     */
    String zoneS;
    /**
     * Reused for each save and cleared first, so keys from an earlier save are not sent again.
     */
    DataMap data;
    /**
     * Collects each PendingIntent that updateAlarm schedules.
     */
    ArrayList<PendingIntent> intentArray = new ArrayList<PendingIntent>();
    private GoogleApiClient mGoogleApiClient;
    private static final String TAG = "PhoneActivity";
    private String PREFS_NAME = "com.syviza.prayerTimesW";
    /**
     * Five flags in the order Fajr, Duhr, Asr, Maghrib, Isha, matching the "N..." preference keys
     * and the five alarm times in updateAlarm. onResume rebuilds the array and the dialog's OK
     * button replaces it.
     */
    boolean[] notificationChoices;
    int[] timeFormatArray = {1, 0};
    /**
     * updateAlarm indexes this array with the saved calMethode spinner position. Position 0 passes
     * 4 to setCalcMethod and position 4 passes 5, so a stored position above 4 would throw
     * ArrayIndexOutOfBoundsException.
     */
    int[] calMethodeArray = {4, 1, 2, 3, 5};
    /**
     * Maps the saved juristic spinner position to the value passed to setAsrJuristic. Positions 0
     * and 1 map to themselves.
     */
    int[] juristicArray = {0, 1};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID);
        GoogleAnalytics.getInstance(this).getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
        // getTracker caches the APP_TRACKER instance, so later calls return this same tracker.
        tracker = getTracker(TrackerName.APP_TRACKER);
        tracker.enableAdvertisingIdCollection(true);
        tracker.setScreenName("Main Layout");
        tracker.send(new HitBuilders.AppViewBuilder().build());
        // Keeps the soft keyboard closed when the screen opens, even though the layout contains
        // edit fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        appLang = (Spinner) findViewById(R.id.appLang);
        appColor = (Spinner) findViewById(R.id.appColor);
        locationMethode = (Spinner) findViewById(R.id.locationMethode);
        calMethode = (Spinner) findViewById(R.id.calMethode);
        juristic = (Spinner) findViewById(R.id.juristic);
        offsetDay = (Spinner) findViewById(R.id.offsetDay);
        timeFormat = (Spinner) findViewById(R.id.timeFormat);
        latN = (EditText) findViewById(R.id.latNumber);
        timeZoneE=(EditText) findViewById(R.id.timeZoneE);
        longN = (EditText) findViewById(R.id.longNumber);
        updateLocation = (Button) findViewById(R.id.updateLocation);
        nVibration = (CheckBox) findViewById(R.id.nVibration);
        save = (Button) findViewById(R.id.saveUpdate);
        appLocationService = new AppLocationService(
                MyActivity.this);
        // pref and ed are shared by the Save handler, the notification dialog, onResume and
        // updateAlarm. Edits take effect only after ed.commit().
        pref = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        ed = pref.edit();
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        data = new DataMap();
        Button notificationsButton = (Button) findViewById(R.id.customeNotifictionButton);
        notificationsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotificationChoices();
            }
        });
        // The appColor spinner position is saved and sent as an index into this list, so
        // reordering the entries changes what existing saved positions mean.
        final ArrayList<ColorSpinnerAdapterItem> colors = new ArrayList<ColorSpinnerAdapterItem>();
        colors.add(new ColorSpinnerAdapterItem(getResources().getColor(R.color.blue), ""));
        colors.add(new ColorSpinnerAdapterItem(getResources().getColor(R.color.purple), ""));
        colors.add(new ColorSpinnerAdapterItem(getResources().getColor(R.color.green), ""));
        colors.add(new ColorSpinnerAdapterItem(getResources().getColor(R.color.orange), ""));
        colors.add(new ColorSpinnerAdapterItem(getResources().getColor(R.color.red), ""));
        colors.add(new ColorSpinnerAdapterItem(getResources().getColor(R.color.darkblue), ""));
        colors.add(new ColorSpinnerAdapterItem(getResources().getColor(R.color.darkpurple), ""));
        colors.add(new ColorSpinnerAdapterItem(getResources().getColor(R.color.darkgreen), ""));
        colors.add(new ColorSpinnerAdapterItem(getResources().getColor(R.color.darkorange), ""));
        colors.add(new ColorSpinnerAdapterItem(getResources().getColor(R.color.darkred), ""));
        final ColorSpinnerAdapter colorSpinner = new ColorSpinnerAdapter(this, android.R.layout.simple_list_item_1, colors);
        appColor.setAdapter(colorSpinner);

        updateLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateLocation(locationMethode.getSelectedItemPosition());

            }
        });
        // This runs on first launch, when no longitude is stored. onResume has not restored the
        // saved selection yet, so the spinner's initial position picks the provider.
        if (pref.getString("lng", "0").equals("0"))
            updateLocation(locationMethode.getSelectedItemPosition());


        save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The wearable receives spinner positions, not the values derived from them. Any
                // mapping, such as calMethodeArray, has to be repeated on that side.
                data.clear();
                data.putInt("appLang", appLang.getSelectedItemPosition());
                data.putInt("appColor", appColor.getSelectedItemPosition());
                data.putInt("calMethode", calMethode.getSelectedItemPosition());
                data.putInt("juistic", juristic.getSelectedItemPosition());
                data.putInt("offsetDay", offsetDay.getSelectedItemPosition());
                data.putInt("timeFormat", timeFormat.getSelectedItemPosition());
                data.putDouble("lat", lat);
                data.putDouble("lng", lng);
                data.putDouble("zone", zone);
                // A fresh random value makes every save produce a changed data item, even when
                // every setting is the same as before.
                data.putDouble("random", Math.random());

                ed.putInt("appLang", appLang.getSelectedItemPosition());
                ed.putInt("appColor", appColor.getSelectedItemPosition());
                ed.putInt("calMethode", calMethode.getSelectedItemPosition());
                ed.putInt("juistic", juristic.getSelectedItemPosition());
                ed.putInt("offsetDay", offsetDay.getSelectedItemPosition());
                ed.putInt("timeFormat", timeFormat.getSelectedItemPosition());
                ed.putInt("locationMethode", locationMethode.getSelectedItemPosition());
                // Doubles are stored as text, for example 5.5 becomes "5.5", and onResume and
                // updateAlarm parse them back. If zoneS was never set, the concatenation stores
                // the text "null".
                ed.putString("lat", lat + "");
                ed.putString("lng", lng + "");
                ed.putString("zone", zone + "");
                ed.putString("zoneS", zoneS + "");
                ed.putBoolean("NVibration", nVibration.isChecked());

                // commit writes synchronously, so the calMethode, juistic, lat and lng values are
                // already stored when updateAlarm reads them back from pref.
                ed.commit();
                Toast.makeText(getApplicationContext(), R.string.updateMsg, Toast.LENGTH_LONG).show();
                // The send runs on its own thread because SendToDataLayerThread blocks on await()
                // calls, which must not run on the UI thread.
                new SendToDataLayerThread("/data", data).start();
                updateAlarm();

            }
        });
        // The client is only built here. onStart connects it, and the callbacks below only log its
        // state.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle connectionHint) {
                        Log.d(TAG, "onConnected: " + connectionHint);
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                        Log.d(TAG, "onConnectionSuspended: " + cause);
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult result) {
                        Log.d(TAG, "onConnectionFailed: " + result);
                    }
                })
                .addApi(Wearable.API)
                .build();
    }


    ////////////////////////////////////////////// Analytics//////////////////////////////////

    private static final String PROPERTY_ID = "UA-00000000-0";


    /**
     * Keys for the tracker cache in mTrackers.
     */
    public enum TrackerName {APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER}

    private Tracker tracker;
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    /**
     * Creates each tracker lazily, at most once per TrackerName, and caches it in mTrackers.
     * APP_TRACKER is built from PROPERTY_ID and the other two from their XML configurations.
     * synchronized keeps two callers from creating the same tracker twice.
     */
    synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t;
            if (trackerId == TrackerName.APP_TRACKER) {
                t = analytics.newTracker(PROPERTY_ID);
            } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                t = analytics.newTracker(R.xml.global_tracker);
            }

            else {
                t = analytics.newTracker(R.xml.ecommerce_tracker);
            }
            mTrackers.put(trackerId, t);

        }
        return mTrackers.get(trackerId);
    }



    /////////////////////////////////////////////Analytics//////////////////////////////////

    @Override
    protected void onStart() {
        super.onStart();
        // The client reconnects every time the activity becomes visible, and onStop drops the
        // connection.
        mGoogleApiClient.connect();
    }


    @Override
    protected void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    /**
     * Writes a "/notification" data item only when the client is connected, and otherwise only
     * logs. The timestamp makes each call's item differ from the previous one.
     */
    private void sendNotification() {

        if (mGoogleApiClient.isConnected()) {
            PutDataMapRequest dataMapRequest = PutDataMapRequest.create("/notification");
            dataMapRequest.getDataMap().putDouble("timestamp", System.currentTimeMillis());
            dataMapRequest.getDataMap().putString("title", "Prayer Time");
            dataMapRequest.getDataMap().putString("content", "It`s Asr Time .");
            PutDataRequest putDataRequest = dataMapRequest.asPutDataRequest();
            Wearable.DataApi.putDataItem(mGoogleApiClient, putDataRequest);

        } else {
            Log.e(TAG, "No connection to wearable available!");
        }
    }

    /**
     * Sends one DataMap to the data layer under a fixed path from a worker thread, using the
     * activity's mGoogleApiClient.
     */
    class SendToDataLayerThread extends Thread {
        String path;
        DataMap dataMap;

        // Constructor for sending data objects to the data layer
        SendToDataLayerThread(String p, DataMap data) {
            path = p;
            dataMap = data;
        }

        @Override
        public void run() {
            // Blocks until the connected-node list arrives. With no connected nodes the loop never
            // runs and nothing is written.
            NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).await();
            for (Node node : nodes.getNodes()) {

                // The put is not addressed to the node. The same item under the same path is
                // written once per connected node, and the node is used only in the log line.
                PutDataMapRequest putDMR = PutDataMapRequest.create(path);
                putDMR.getDataMap().putAll(dataMap);
                PutDataRequest request = putDMR.asPutDataRequest();
                DataApi.DataItemResult result = Wearable.DataApi.putDataItem(mGoogleApiClient, request).await();

                if (result.getStatus().isSuccess()) {
                    Log.v("myTag", "DataMap: " + dataMap + " sent to: " + node.getDisplayName());
                } else {
                    // Log an error
                    Log.v("myTag", "ERROR: failed to send DataMap");
                }

            }
        }
    }

    /**
     * Position 1 reads the GPS provider and position 0 the network provider, and any other value
     * does nothing. Results update only the fields and the text boxes, so nothing is stored until
     * Save is pressed.
     */
    public void updateLocation(int locationMethod) {
        if (locationMethod == 1) {

            Location gpsLocation = appLocationService
                    .getLocation(LocationManager.GPS_PROVIDER);

            if (gpsLocation != null) {
                lat = gpsLocation.getLatitude();
                lng = gpsLocation.getLongitude();
                latN.setText(lat + "");
                longN.setText(lng + "");
                // The offset comes from the device's default time zone at this moment, not from
                // the fetched coordinates. Format "Z" yields a five-character string such as
                // "+0530" or "-0800".
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("Z");
                String localTime = sdf.format(cal.getTime());
                char p = localTime.charAt(0);
                int hours = Integer.parseInt(localTime.substring(1, 3));
                // The minute part becomes a fraction of an hour. "+0530" gives 5.5, "+0545" gives
                // 5.75, and "-0800" gives -8.0.
                int minutes = Integer.parseInt(localTime.substring(3, 5));
                double offset = hours + minutes / 60.0;
                if (p == '-')
                    offset *= -1;
                zone = offset;
                // The sign and hours are kept and a colon is added before the minutes, so "+0530"
                // becomes "+05:30".
                zoneS = localTime.substring(0, 3) + ":" + localTime.substring(3, 5);
                timeZoneE.setText(zoneS+"");


            } else {
                // With no GPS fix, lat, lng and zone keep their previous values, and the dialog
                // offers the location settings.
                showSettingsAlert("GPS");
            }
        } else if (locationMethod == 0) {
            // Same steps as the GPS branch, using the network provider.
            Location networkLocation = appLocationService
                    .getLocation(LocationManager.NETWORK_PROVIDER);

            if (networkLocation != null) {
                lat = networkLocation.getLatitude();
                lng = networkLocation.getLongitude();

                latN.setText(lat + "");
                longN.setText(lng + "");
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("Z");
                String localTime = sdf.format(cal.getTime());
                char p = localTime.charAt(0);
                // This matches the GPS branch: the offset is parsed into hours with the minutes as
                // a fraction, and the minute digits are reformatted with a colon.
                int hours = Integer.parseInt(localTime.substring(1, 3));
                int minutes = Integer.parseInt(localTime.substring(3, 5));
                double offset = hours + minutes / 60.0;
                if (p == '-')
                    offset *= -1;
                zone = offset;
                zoneS = localTime.substring(0, 3) + ":" + localTime.substring(3, 5);
                timeZoneE.setText(zoneS+"");

            } else {
                showSettingsAlert("NETWORK");
            }
        }
    }

    public void getTimeZone() {

    }

    /**
     * The trigger text is inserted into the title and message, for example "GPS SETTINGS". The
     * Settings button opens the system location-source screen, and nothing re-reads the location
     * on return.
     */
    public void showSettingsAlert(String trigger) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyActivity.this);

        // Setting Dialog Title
        alertDialog.setTitle(trigger + " SETTINGS");

        // Setting Dialog Message
        alertDialog
                .setMessage(trigger + " is not enabled! Want to go to settings menu?");

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });

        // Showing Alert Message
        alertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Each default is the field's current value, so a missing key leaves it unchanged. One
            // unparsable entry resets all three values to 0.
            lat = Double.parseDouble(pref.getString("lat", lat + ""));
            lng = Double.parseDouble(pref.getString("lng", lng + ""));
            zone = Double.parseDouble(pref.getString("zone", zone + ""));
        } catch (Exception e) {
            lat = lng = zone = 0;
        }
        // Restores the saved spinner positions, and offsetDay falls back to position 2 when
        // nothing is saved.
        appLang.setSelection(pref.getInt("appLang", 0));
        appColor.setSelection(pref.getInt("appColor", 0));
        calMethode.setSelection(pref.getInt("calMethode", 0));
        juristic.setSelection(pref.getInt("juistic", 0));
        offsetDay.setSelection(pref.getInt("offsetDay", 2));
        timeFormat.setSelection(pref.getInt("timeFormat", 0));
        appLang.setSelection(pref.getInt("appLang", 0));
        appLang.setSelection(pref.getInt("appLang", 0));
        locationMethode.setSelection(pref.getInt("locationMethode", 0));
        zoneS=pref.getString("zoneS",zoneS);
        latN.setText(lat + "");
        longN.setText(lng + "");
        timeZoneE.setText(zoneS+"");
        nVibration.setChecked(pref.getBoolean("NVibration", true));
        // Every prayer is enabled by default. The order must stay in step with the dialog's items
        // and the alarm list in updateAlarm.
        notificationChoices = new boolean[]{pref.getBoolean("NFajir", true), pref.getBoolean("NDuhr", true), pref.getBoolean("NAsr", true), pref.getBoolean("NMaghrib", true), pref.getBoolean("NIsha", true)};

    }

    /**
     * Replaces the process-wide default locale and pushes it into the given context's resource
     * configuration, so resources loaded afterwards use that language.
     */
    protected static void setLocale(Context ctx, String lang) {
        Locale loc = new Locale(lang);
        Locale.setDefault(loc);
        Configuration cfg = new Configuration();
        cfg.locale = loc;
        ctx.getResources().updateConfiguration(cfg, null);
    }

    /**
     * Cancels all six alarms and then schedules the enabled prayer times that are still ahead
     * today, plus a wake-up at the next midnight. Latitude and longitude come from preferences,
     * but the zone comes from the zone field.
     */
    public void updateAlarm() {
        Calendar now = Calendar.getInstance();
        PrayTime prayers = new PrayTime();
        prayers.setCalcMethod(calMethodeArray[pref.getInt("calMethode", 0)]);
        prayers.setAsrJuristic(juristicArray[pref.getInt("juistic", 0)]);
        prayers.setAdjustHighLats(prayers.AngleBased);
        int[] offsets = {0, 0, 0, 0, 0, 0, 0};
        prayers.tune(offsets);
        // With the 24-hour format, each entry has the form "HH:mm". The parsing below takes hours
        // from characters 0 to 2 and minutes from characters 3 to 5, so "04:37" gives 4 and 37.
        prayers.setTimeFormat(prayers.Time24);
        ArrayList<String> prayerTimes = prayers.getPrayerTimes(now,
                Double.parseDouble(pref.getString("lat", "0.0")),
                Double.parseDouble(pref.getString("lng", "0.0")), zone);
        // Entries 0, 2, 3, 5 and 6 are read, in that order, for the five prayer flags. Each
        // Calendar starts from the current instant, so only the time of day changes and the date
        // stays today, and milliseconds carry over from now.
        Calendar t1 = Calendar.getInstance();
        t1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(prayerTimes.get(0).substring(0, 2)));
        t1.set(Calendar.MINUTE, Integer.parseInt(prayerTimes.get(0).substring(3, 5)));
        t1.set(Calendar.SECOND, 0);
        Calendar t2 = Calendar.getInstance();
        t2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(prayerTimes.get(2).substring(0, 2)));
        t2.set(Calendar.MINUTE, Integer.parseInt(prayerTimes.get(2).substring(3, 5)));
        t2.set(Calendar.SECOND, 0);
        Calendar t3 = Calendar.getInstance();
        t3.set(Calendar.HOUR_OF_DAY, Integer.parseInt(prayerTimes.get(3).substring(0, 2)));
        t3.set(Calendar.MINUTE, Integer.parseInt(prayerTimes.get(3).substring(3, 5)));
        t3.set(Calendar.SECOND, 0);
        Calendar t4 = Calendar.getInstance();
        t4.set(Calendar.HOUR_OF_DAY, Integer.parseInt(prayerTimes.get(5).substring(0, 2)));
        t4.set(Calendar.MINUTE, Integer.parseInt(prayerTimes.get(5).substring(3, 5)));
        t4.set(Calendar.SECOND, 0);
        Calendar t5 = Calendar.getInstance();
        t5.set(Calendar.HOUR_OF_DAY, Integer.parseInt(prayerTimes.get(6).substring(0, 2)));
        t5.set(Calendar.MINUTE, Integer.parseInt(prayerTimes.get(6).substring(3, 5)));
        t5.set(Calendar.SECOND, 0);
        // Cancelling uses the same request codes and receiver class as when the alarms were set,
        // so every earlier alarm, including a disabled prayer's, is cleared first.
        for (int i = 0; i < id.length; i++) {
            Intent intent = new Intent(MyActivity.this, MyReceiver.class);
            intent.putExtra("ID", id[i]);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(MyActivity.this,
                    id[i], intent, 0);
            alarmManager.cancel(pendingIntent);

        }
        ArrayList<Calendar> cal = new ArrayList<Calendar>();
        cal.add(t1);
        cal.add(t2);
        cal.add(t3);
        cal.add(t4);
        cal.add(t5);
        // Tomorrow at 00:00:00, with milliseconds carried over from the current instant.
        Calendar nextDay = Calendar.getInstance();
        nextDay.add(Calendar.DAY_OF_MONTH, 1);
        nextDay.set(Calendar.HOUR_OF_DAY, 0);
        nextDay.set(Calendar.MINUTE, 0);
        nextDay.set(Calendar.SECOND, 0);
        // A slot is skipped if its flag is off or its time has already passed today. For example,
        // at 14:00 with times 04:30, 12:10, 15:40, 18:20 and 19:45, only indices 2 to 4 are set,
        // with IDs 3, 4 and 5.
        for (int i = 0; i < cal.size(); i++) {
            if (!notificationChoices[i])
                continue;
            if (now.before(cal.get(i))) {
                Intent intent = new Intent(MyActivity.this, MyReceiver.class);
                intent.putExtra("ID", id[i]);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(MyActivity.this,
                        id[i], intent, 0);
                // RTC_WAKEUP fires in wall-clock time and wakes a sleeping device.
                alarmManager.set(AlarmManager.RTC_WAKEUP, cal.get(i).getTimeInMillis(),
                        pendingIntent);
                intentArray.add(pendingIntent);
                Log.d("GG", i + " @@ " + new SimpleDateFormat("dd/MM/yyyy HH:mm:ss ")
                        .format(cal.get(i).getTime()));
            }
        }
        // The midnight alarm uses id[5], which is 6, and it is set every time whatever the choices
        // are.
        Intent intent = new Intent(MyActivity.this, MyReceiver.class);
        intent.putExtra("ID", id[5]);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(MyActivity.this,
                id[5], intent, 0);
        alarmManager.set(AlarmManager.RTC_WAKEUP, nextDay.getTimeInMillis(),
                pendingIntent);
        intentArray.add(pendingIntent);
        Log.d("GG", 6 + " @@ " + new SimpleDateFormat("dd/MM/yyyy HH:mm:ss ")
                .format(nextDay.getTime()));
    }

    /**
     * Edits a copy of the flags, and only OK persists the copy and reschedules the alarms. Cancel
     * leaves the stored flags and the alarms unchanged.
     */
    public void showNotificationChoices() {
        CharSequence[] items = getResources().getStringArray(R.array.prayerNames);
        // choice is a copy of notificationChoices, so ticks take effect only when OK is pressed.
        final boolean[] choice = notificationChoices.clone();
        AlertDialog.Builder builder = new AlertDialog.Builder(MyActivity.this);
        builder.setTitle("");

        builder.setMultiChoiceItems(items, choice, new DialogInterface.OnMultiChoiceClickListener() {

            public void onClick(DialogInterface dialog, int indexSelected, boolean isChecked) {
                choice[indexSelected] = isChecked;

            }
        })

                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        // The five keys match the ones onResume reads, in the same order as
                        // notificationChoices.
                        ed.putBoolean("NFajir", choice[0]);
                        ed.putBoolean("NDuhr", choice[1]);
                        ed.putBoolean("NAsr", choice[2]);
                        ed.putBoolean("NMaghrib", choice[3]);
                        ed.putBoolean("NIsha", choice[4]);
                        ed.commit();
                        // The field must be replaced before updateAlarm runs, because updateAlarm
                        // reads notificationChoices rather than the preferences.
                        notificationChoices = choice;
                        updateAlarm();

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
