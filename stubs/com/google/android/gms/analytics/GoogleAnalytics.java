// Stand-in for Google Analytics: Analytics is not served, so its trackers send nothing anywhere
// and only log each hit.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Logger logger = new Logger();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    public Tracker newTracker(int configResId) {
        return new Tracker(String.valueOf(configResId));
    }

    public Logger getLogger() {
        return logger;
    }
}
