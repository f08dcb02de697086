/*
 * Subclasses GcmListenerService so GCM message delivery reaches this app's onMessageReceived.
 */
package com.valtenia.cashorganizer.services;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

public class MyGcmListenerService extends GcmListenerService {
    @Override
    public void onMessageReceived(String from, Bundle data) {
    }
}
