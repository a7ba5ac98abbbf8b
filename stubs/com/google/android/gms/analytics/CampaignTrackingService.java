// Stand-in for Google Analytics' CampaignTrackingService: logs the install campaign instead of
// sending it.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CampaignTrackingService {
    public void processIntent(Context context, Intent intent) {
        Log.i("Analytics", "campaign " + intent.getStringExtra("referrer"));
    }
}
