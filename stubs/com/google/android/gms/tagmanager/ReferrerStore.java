// Stand-in for Tag Manager's ReferrerStore: keeps the install referrer in the app's preferences.
package com.google.android.gms.tagmanager;

import android.content.Context;

public class ReferrerStore {
    static final String PREFS = "gtm_install_referrer";

    public static void storeReferrer(Context context, String referrer) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("referrer", referrer).commit();
    }
}
