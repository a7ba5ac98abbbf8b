/*
 * Checks that an install-referrer intent passed to InstallReferrerService ends up stored in the
 * app's shared preferences.
 */
package com.google.android.gms.tagmanager;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerServiceTest {
    @Test
    public void storesTheReferrer() {
        Intent install = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=store");
        // handleIntent runs the service's intent handling on the test thread, so the preference is
        // written before the assertion reads it.
        Robolectric.buildIntentService(InstallReferrerService.class, install).create().handleIntent();
        assertEquals("utm_source=store", RuntimeEnvironment.getApplication()
                .getSharedPreferences(ReferrerStore.PREFS, 0).getString("referrer", null));
    }
}
