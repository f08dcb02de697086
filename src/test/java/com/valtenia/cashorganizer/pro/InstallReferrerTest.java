/*
 * Checks how the app keeps the pid from the install-referrer broadcast. The broadcast is sent
 * twice with URL-encoded referrer strings; each time the main looper is idled so the registered
 * receiver runs, and the stored value is then read back from AppSettingsStore. The first pid is
 * kept, and a later one leaves it unchanged.
 */
package com.valtenia.cashorganizer.pro;

import android.content.Intent;
import android.os.Looper;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {
    @Test
    public void playsReferrerPidIsKeptOnce() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Launcher.launch();
        // Play tells where the install came from, URL-encoded
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source%3Dads%26pid%3Dpartner7"));
        // Broadcasts are delivered on the main looper, so it is idled before the value is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Once decoded, %3D is = and %26 is &, so the pid is partner7.
        assertEquals("partner7", AppSettingsStore.getDeepLink(RuntimeEnvironment.getApplication()));

        // a later referrer does not replace it
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "pid%3Dother"));
        shadowOf(Looper.getMainLooper()).idle();
        // The second broadcast's pid=other is ignored because a value is already kept.
        assertEquals("partner7", AppSettingsStore.getDeepLink(RuntimeEnvironment.getApplication()));
    }
}
