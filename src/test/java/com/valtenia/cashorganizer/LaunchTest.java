/*
 * Launches the app through to the main screen and checks its toolbar title and free-trial header.
 * It then finds the sync request among the started services and runs SyncService on it by hand
 * until its timer fires.
 */
package com.valtenia.cashorganizer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valtenia.cashorganizer.activity.MainActivity;
import com.valtenia.cashorganizer.core.SyncHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.utils.BuyHelper;
import com.valtenia.cashorganizer.services.SyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherReachesMainScreen() throws Exception {
        Activity activity = Launcher.launch();
        assertTrue(activity instanceof MainActivity);
        // The title is looked up through Localization, so the check follows the language the app
        // set rather than a fixed text.
        assertTrue(Launcher.texts(activity.findViewById(R.id.toolbar)).contains(Localization.getString2(R.string.CO_MY_ACCOUNTS)));
        // billing answers unpaid: the user is on the free trial, as the drawer's header says
        assertFalse(BuyHelper.isRegistered());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.user_not_registered_holder).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_unregistered_premium).getVisibility());
        // the sync was requested; with no sync user it runs its timer and syncs nothing
        Intent sync = shadowOf(activity.getApplication()).getNextStartedService();
        // Intents for other services, or with no component, are taken off the queue one at a time
        // until the SyncService one comes up.
        while (sync.getComponent() == null || !sync.getComponent().getClassName().equals(SyncService.class.getName()))
            sync = shadowOf(activity.getApplication()).getNextStartedService();
        // Robolectric does not run a started service on its own, so the service is built from the
        // found intent and given one start command with flags 0 and start id 1.
        ServiceController<SyncService> service = Robolectric.buildService(SyncService.class, sync).create().startCommand(0, 1);
        assertTrue(Launcher.runUntil(SyncService::hasTimerFired));
        // The service is destroyed first, so the last check reads the sync flag as the service
        // leaves it when it ends.
        service.destroy();
        assertFalse(SyncHelper.isSync());
    }
}
