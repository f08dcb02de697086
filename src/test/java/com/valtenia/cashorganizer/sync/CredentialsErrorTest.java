/*
 * Drives a sync against a local SyncServer stub after the locally stored password has stopped
 * matching the server's, and checks that the app recovers. The user is created and synced, the
 * password is changed on the server, and the old one is written back into the "sync_pwd" setting.
 * A forced sync must then start SyncErrorActivity, whose confirm button leads to a screen that
 * takes the new password. Afterwards the setting must hold "new" and a local insert must upload as
 * version 2. The finally block stops the SyncTestData helper and the server even when an assertion
 * fails.
 */
package com.valtenia.cashorganizer.sync;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.errors.SyncErrorActivity;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.SyncData;
import com.valtenia.cashorganizer.core.SyncHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.services.SyncService;
import com.valtenia.stubs.SyncServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CredentialsErrorTest {
    @Test
    public void aPasswordChangedElsewhereIsAskedForAndSyncGoesOn() throws Exception {
        SyncServer server = new SyncServer(0);
        SyncTestData data = new SyncTestData();
        try {
            AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
            Launcher.launch();
            SyncTestData.setSetting("sync_url", server.url());
            // Each SyncHelper call is required to return 0 before the test moves on.
            assertEquals(0, SyncHelper.userCreate(new Str("dan@example.com"), new Str("old"), new Str("android")));
            assertEquals(0, SyncHelper.sync(new SyncData()));
            // another device changed the password; this one still holds the old one
            assertEquals(0, SyncHelper.changePassword(new Str("old"), new Str("new")));
            // Overwriting the setting after changePassword leaves the stored password different
            // from the server's, which is the state the forced sync has to detect.
            SyncTestData.setSetting("sync_pwd", "old");

            SyncService.requestSync(true);
            // A one-element array lets the lambda hand the started intent back out, since a lambda
            // can only capture effectively final locals.
            Intent[] next = new Intent[1];
            assertTrue(Launcher.runUntil(() -> {
                // Each poll calls data.serve() before checking which activity was started last.
                data.serve();
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null && next[0].getComponent().getClassName().equals(SyncErrorActivity.class.getName());
            }));
            Activity error = Launcher.start(next[0]);
            error.findViewById(R.id.btnConfirm).performClick();
            // Confirming on the error screen starts the next activity, which is taken from the
            // shadow application and started by hand.
            Activity login = Launcher.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertTrue(Launcher.runUntil(() -> login.findViewById(R.id.btnAction) != null));
            ((EditText) login.findViewById(R.id.change_local_password_txt_password)).setText("new");
            login.findViewById(R.id.btnAction).performClick();

            assertTrue(Launcher.runUntil(login::isFinishing));
            assertEquals("new", SyncTestData.setting("sync_pwd"));
            SyncTestData.exec("INSERT INTO payee (descr) VALUES ('After')");
            // The loop ends only once data.serve() returns false and the version has reached "2",
            // so polling continues while serve still returns true.
            assertTrue(Launcher.runUntil(() -> !data.serve() && SyncTestData.setting("sync_version").equals("2")));
        } finally {
            data.stop();
            server.stop();
        }
    }
}
