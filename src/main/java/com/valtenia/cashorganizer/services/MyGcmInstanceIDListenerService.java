/*
 * When GCM reports a refreshed instance ID token, starts MyGcmRegistrationIntentService to handle
 * the token again.
 */
package com.valtenia.cashorganizer.services;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MyGcmInstanceIDListenerService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, MyGcmRegistrationIntentService.class);
        startService(intent);
    }
}
