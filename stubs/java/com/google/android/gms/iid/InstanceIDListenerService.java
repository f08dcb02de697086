// Stand-in for Google Play services' InstanceIDListenerService (play-services-iid), which no
// registry serves: a service that is never told of a token refresh, since there is no instance
// ID service here.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class InstanceIDListenerService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
