/*
 * Turns alarm start commands into watch notifications and keeps the day's prayer alarms scheduled.
 * onCreate loads preferences, the per-prayer notification switches and the AlarmManager, so it
 * must run before onStart uses them. Each start connects a Wearable client, and its callbacks pass
 * the intent's "ID" to sendNotification. IDs 1 to 5 put a localized "/notification" data item for
 * the watch. ID 6 runs updateAlarm, which computes today's times and sets broadcasts to MyReceiver
 * with those same IDs as request codes and extras, plus one for the next midnight.
 */
package com.syviza.prayerTimesW;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class MyAlarmService extends Service {
    private static final String TAG = "PhoneActivity";
    private GoogleApiClient mGoogleApiClient;
    private String PREFS_NAME="com.syviza.prayerTimesW";
    SharedPreferences pref;
    AlarmManager alarmManager;
    /**
     * Order is Fajir, Duhr, Asr, Maghrib, Isha, matching names and t1 to t5. A switch that was
     * never saved counts as on.
     */
    boolean [] notificationChoices;
    /**
     * Maps the stored "calMethode" index to the value passed to setCalcMethod; for example, stored
     * 0 gives 4 and stored 1 gives 1. A stored index outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    int [] calMethodeArray={4,1,2,3,5};
    /**
     * Stored "juistic" index 0 or 1 is passed through unchanged.
     */
    int [] juristicArray={0,1};
    String [] names={"Fajir","Duhr","Asr","Maghrib","Isha"};
    String [] arabicNames={"الفجر","الظهر","العصر","المغرب","العشاء"};
    ArrayList<PendingIntent> intentArray = new ArrayList<PendingIntent>();
    /**
     * Request codes and "ID" extras: id[i] belongs to prayer i for i from 0 to 4, and id[5] (6) is
     * the midnight rebuild.
     */
    int [] id={1,2,3,4,5,6};


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate() {
        super.onCreate();
        pref=getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
        // Read once per service instance, so a switch changed later is seen only after the service
        // is created again.
        notificationChoices=new boolean[]{pref.getBoolean("NFajir",true),pref.getBoolean("NDuhr",true),pref.getBoolean("NAsr",true),pref.getBoolean("NMaghrib",true),pref.getBoolean("NIsha",true),};
        alarmManager =(AlarmManager)getSystemService(ALARM_SERVICE);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // A new client is built and connected on each start command. Sending happens later, in
        // onConnected; if the connection fails, only the midnight rebuild still runs.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        Log.d(TAG, "onConnected: " + bundle);
                        try{
                            // The ID is read from the start intent only once the Wearable
                            // connection is up or has failed. Any exception thrown while sending
                            // is swallowed.
                            sendNotification(intent.getIntExtra("ID",-1));
                        }catch (Exception ignored){}
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        Log.d(TAG, "onConnectionSuspended: " + i);
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        Log.d(TAG, "onConnectionFailed: " + connectionResult);
                        try{
                            sendNotification(intent.getIntExtra("ID",-1));
                        }catch (Exception ignored){}
                    }
                })
                .addApi(Wearable.API)
                .build();

        // connect returns at once; the outcome arrives through one of the callbacks above.
        mGoogleApiClient.connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void sendNotification(int id) {
        // IDs 1 to 5 index names and arabicNames as id-1. ID 6 only rebuilds alarms, and any other ID,
        // including the default -1, does nothing.
        if (id>=1&&id<=5){
            if (mGoogleApiClient.isConnected()) {

                PutDataMapRequest dataMapRequest = PutDataMapRequest.create("/notification");
                // The current time makes every item's content differ from the last, so the Data
                // API reports a change even when the same prayer repeats.
                dataMapRequest.getDataMap().putDouble("timestamp", System.currentTimeMillis());
                // An unset or 0 "appLang" picks English; any other value picks Arabic.
                if (pref.getInt("appLang",0)==0) {
                    dataMapRequest.getDataMap().putString("title", "Prayer Time");
                    dataMapRequest.getDataMap().putString("content", "It`s " + names[id-1] + " Time");
                }else {

                    dataMapRequest.getDataMap().putString("title", "وقت الصلاة");
                    dataMapRequest.getDataMap().putString("content", "حان الان موعد صلاة "+arabicNames[id-1]);
                }
                dataMapRequest.getDataMap().putBoolean("NVibration", pref.getBoolean("NVibration",true));

                PutDataRequest putDataRequest = dataMapRequest.asPutDataRequest();
                // The pending result is not awaited, so a failed put goes unnoticed here.
                Wearable.DataApi.putDataItem(mGoogleApiClient, putDataRequest);
            } else {
                // Log a error
                Log.e(TAG, "No connection to wearable available!");
            }
        }else if (id==6){
            updateAlarm();

        }
    }

    public void updateAlarm(){
        Calendar now = Calendar.getInstance();
        PrayTime prayers = new PrayTime();
        // Example: stored calMethode 2 selects calMethodeArray[2], which is 2.
        prayers.setCalcMethod(calMethodeArray[pref.getInt("calMethode",0)]);
        prayers.setAsrJuristic(juristicArray[pref.getInt("juistic",0)]);
        prayers.setAdjustHighLats(prayers.AngleBased);
        int[] offsets ={0, 0, 0, 0, 0, 0, 0};
        prayers.tune(offsets);
        prayers.setTimeFormat(prayers.Time24);
        // Coordinates and zone are stored as strings; a missing key parses as 0.0, and a
        // non-numeric value throws NumberFormatException before any alarm is touched.
        ArrayList<String> prayerTimes =prayers.getPrayerTimes(now,Double.parseDouble(pref.getString("lat","0.0")),Double.parseDouble(pref.getString("lng","0.0")),Double.parseDouble(pref.getString("zone","0.0")));


        Calendar t1 =Calendar.getInstance();
        // Assumes "HH:MM" 24-hour text. For "04:37", substring(0,2) gives 4 and substring(3,5)
        // gives 37. The date stays today's, from getInstance.
        t1.set(Calendar.HOUR_OF_DAY,Integer.parseInt(prayerTimes.get(0).substring(0,2)));
        t1.set(Calendar.MINUTE,Integer.parseInt(prayerTimes.get(0).substring(3,5)));
        t1.set(Calendar.SECOND, 0);


        // The prayer times list is read at indices 0, 2, 3, 5 and 6 for Fajir, Duhr, Asr, Maghrib
        // and Isha. Indices 1 and 4 are not used. t1 to t5 must stay in the same order as names
        // and notificationChoices.
        Calendar t2=Calendar.getInstance();
        t2.set(Calendar.HOUR_OF_DAY,Integer.parseInt(prayerTimes.get(2).substring(0,2)));
        t2.set(Calendar.MINUTE,Integer.parseInt(prayerTimes.get(2).substring(3,5)));
        t2.set(Calendar.SECOND, 0);



        Calendar t3=Calendar.getInstance();
        t3.set(Calendar.HOUR_OF_DAY,Integer.parseInt(prayerTimes.get(3).substring(0,2)));
        t3.set(Calendar.MINUTE,Integer.parseInt(prayerTimes.get(3).substring(3,5)));
        t3.set(Calendar.SECOND, 0);


        Calendar t4=Calendar.getInstance();
        t4.set(Calendar.HOUR_OF_DAY,Integer.parseInt(prayerTimes.get(5).substring(0,2)));
        t4.set(Calendar.MINUTE,Integer.parseInt(prayerTimes.get(5).substring(3,5)));
        t4.set(Calendar.SECOND, 0);


        Calendar t5=Calendar.getInstance();
        t5.set(Calendar.HOUR_OF_DAY,Integer.parseInt(prayerTimes.get(6).substring(0,2)));
        t5.set(Calendar.MINUTE,Integer.parseInt(prayerTimes.get(6).substring(3,5)));
        t5.set(Calendar.SECOND, 0);




        // All six alarms are cancelled first. The PendingIntent matches an earlier one by request
        // code and target, so a prayer switched off or already passed loses its old alarm.
        for (int i=0;i<id.length;i++) {
            Intent intent = new Intent(this, MyReceiver.class);
            intent.putExtra("ID", id[i]);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, id[i], intent, 0);
            alarmManager.cancel(pendingIntent);




        }
        ArrayList<Calendar> cal = new ArrayList<>();
        cal.add(t1);
        cal.add(t2);
        cal.add(t3);
        cal.add(t4);
        cal.add(t5);
        // Example: run on the 10th at 14:20, this becomes the 11th at 00:00:00.
        Calendar nextDay =Calendar.getInstance();
        nextDay.add(Calendar.DAY_OF_MONTH, 1);
        nextDay.set(Calendar.HOUR_OF_DAY,0);
        nextDay.set(Calendar.MINUTE,0);
        nextDay.set(Calendar.SECOND, 0);
        for (int i=0;i<cal.size();i++) {
            // Only enabled prayers still after the captured now are set. A prayer already passed
            // today is skipped and waits for the next rebuild.
            if(notificationChoices[i]&&now.before(cal.get(i))) {
                Intent intent = new Intent(this, MyReceiver.class);
                intent.putExtra("ID", id[i]);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, id[i], intent, 0);
                // RTC_WAKEUP uses wall-clock time and wakes the device when the alarm fires.
                alarmManager.set(AlarmManager.RTC_WAKEUP, cal.get(i).getTimeInMillis(), pendingIntent);
                intentArray.add(pendingIntent);
                Log.d("GG",i+ " @@ "+new SimpleDateFormat("dd/MM/yyyy HH:mm:ss ").format(cal.get(i).getTime()));

            }
        }

                // Set on every run whatever the switches say. It carries ID 6, the value
                // sendNotification treats as a rebuild, so it stands apart from the per-prayer
                // loop.
                Intent intent = new Intent(this, MyReceiver.class);
                intent.putExtra("ID", id[5]);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, id[5], intent, 0);
                alarmManager.set(AlarmManager.RTC_WAKEUP, nextDay.getTimeInMillis(), pendingIntent);
                intentArray.add(pendingIntent);
                Log.d("GG","6 @@ "+new SimpleDateFormat("dd/MM/yyyy HH:mm:ss ").format(nextDay.getTime()));



    }
}
