// Stand-in for Google Play services' GcmListenerService (play-services-gcm), which no registry
// serves: a service that no push message ever reaches, since there is no GCM service here.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
