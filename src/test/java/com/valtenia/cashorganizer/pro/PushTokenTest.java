/*
 * Checks the push-token path. After a normal launch, a token refresh on the instance ID listener
 * service must start the registration intent service. Running that service on the very intent the
 * refresh produced must leave no "token" key in the default shared preferences. The shadow
 * application records which services were started, which is how the test sees the start without
 * Android running it.
 */
package com.valtenia.cashorganizer.pro;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.services.MyGcmInstanceIDListenerService;
import com.valtenia.cashorganizer.services.MyGcmRegistrationIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    @Test
    public void tokenRefreshRunsRegistration() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Launcher.launch();
        // Clearing the services recorded so far, the launch's included, makes
        // getNextStartedService below return the one started by onTokenRefresh.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        MyGcmInstanceIDListenerService listener = Robolectric.setupService(MyGcmInstanceIDListenerService.class);
        listener.onTokenRefresh();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyGcmRegistrationIntentService.class.getName(), started.getComponent().getClassName());

        // the refresh names no register/unregister request: the service gives up quietly, storing no token
        Robolectric.buildIntentService(MyGcmRegistrationIntentService.class, started).create().handleIntent();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).contains("token"));
    }
}
