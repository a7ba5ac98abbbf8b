package com.syviza.prayerTimesW;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the prayer and midnight alarms and hands each one's ID on to MyAlarmService. */
public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, MyAlarmService.class);
        // An alarm without an ID is passed on as -1.
        service.putExtra("ID", intent.getIntExtra("ID", -1));
        context.startService(service);
    }
}
