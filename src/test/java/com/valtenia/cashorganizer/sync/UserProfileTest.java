/*
 * Checks that names edited in the user settings screen are saved locally and on the stub sync
 * server, and that logging out disconnects the user. A user is created through SyncHelper and the
 * settings activity is opened through the navigator. The toolbar menu is then driven directly to
 * edit, save and exit. A disconnect followed by a fresh userConnect shows that the saved last name
 * comes back from the server.
 */
package com.valtenia.cashorganizer.sync;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.SyncHelper;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.stubs.SyncServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    @Test
    public void namesGoToTheServerAndLogOutSignsOut() throws Exception {
        SyncServer server = new SyncServer(0);
        // Built only for its constructor, which makes the ad id service unbindable; this test
        // never calls serve or stop on it.
        new SyncTestData();
        try {
            AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
            Activity main = Launcher.launch();
            SyncTestData.setSetting("sync_url", server.url());
            assertEquals(0, SyncHelper.userCreate(new Str("eve@example.com"), new Str("pw"), new Str("android")));

            MyApplication.getComponent().getNavigator().openUserSettings(main);
            Activity settings = Launcher.start(Launcher.next(main));
            Toolbar toolbar = (Toolbar) settings.findViewById(R.id.user_settings_toolbar);
            toolbar.getMenu().performIdentifierAction(R.id.user_settings_edit_user_info, 0);
            // The name fields are looked up only after runUntil sees them, since the edit action
            // may not have added them yet.
            assertTrue(Launcher.runUntil(() -> settings.findViewById(R.id.user_info_change_data_edit_first_name) != null));
            ((EditText) settings.findViewById(R.id.user_info_change_data_edit_first_name)).setText("Eve");
            ((EditText) settings.findViewById(R.id.user_info_change_data_edit_last_name)).setText("Stone");
            toolbar.getMenu().performIdentifierAction(R.id.user_settings_save, 0);
            // Saving is awaited through the local setting row; the first name is checked only once
            // the last name has landed.
            assertTrue(Launcher.runUntil(() -> SyncTestData.setting("sync_last_name").equals("Stone")));
            assertEquals("Eve", SyncTestData.setting("sync_first_name"));

            // the names are on the server: a new sign-in gets them back
            SyncHelper.userDisconnect();
            assertEquals(0, SyncHelper.userConnect(new Str("eve@example.com"), new Str("pw"), true));
            assertEquals("Stone", SyncTestData.setting("sync_last_name"));

            toolbar.getMenu().performIdentifierAction(R.id.user_settings_exit, 0);
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            // Exit asks for confirmation first, then the activity finishes; by then the user must
            // be disconnected.
            assertTrue(Launcher.runUntil(settings::isFinishing));
            assertFalse(SyncHelper.isUserConnected());
        } finally {
            server.stop();
        }
    }
}
