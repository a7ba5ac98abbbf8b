/*
 * Reads the "referrer" extra from each intent on the IntentService worker thread, hands it to
 * ReferrerStore, then passes the same intent to a CampaignTrackingService, using baseContext in
 * place of the application context when it is set.
 */
package com.google.android.gms.tagmanager;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingService;

public final class InstallReferrerService extends IntentService {
  // Used instead of the application context when set.
  Context baseContext;
  CampaignTrackingService campaignTrackingService;

  public InstallReferrerService() {
    super("InstallReferrerService");
  }

  public InstallReferrerService(String name) {
    super(name);
  }

  private void processCampaignIntent(Context context, Intent intent) {
    // Created on first use and reused for later intents.
    if (campaignTrackingService == null) {
      campaignTrackingService = new CampaignTrackingService();
    }
    campaignTrackingService.processIntent(context, intent);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    // Null when the extra is absent; it is passed on unchanged.
    String referrer = intent.getStringExtra("referrer");
    Context context = baseContext != null ? baseContext : getApplicationContext();
    // The referrer is stored before campaign processing runs.
    ReferrerStore.storeReferrer(context, referrer);
    processCampaignIntent(context, intent);
  }
}
