/*
 * Walks the registration path from the main screen: a button, the positive action of the dialog it
 * opens, then LoginActivity's create-account form filled with matching passwords. With the sync
 * URL pointed at a local SyncServer stub, the test waits until a sync has recorded "sync_last". It
 * then expects the signed-in login to be the entered email and the sync version to be "1". The
 * SyncTestData helper and the server are both stopped in finally.
 */
package com.valtenia.cashorganizer.sync;

import android.app.Activity;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.user.LoginActivity;
import com.valtenia.cashorganizer.core.SyncHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.stubs.SyncServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Test
    public void registrationCreatesTheUserAndUploadsTheData() throws Exception {
        SyncServer server = new SyncServer(0);
        SyncTestData data = new SyncTestData();
        try {
            AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
            Activity main = Launcher.launch();
            SyncTestData.setSetting("sync_url", server.url());

            main.findViewById(R.id.btn_registration).performClick();
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            // The registration dialog's positive action starts the next activity, which must be
            // LoginActivity.
            Activity login = Launcher.start(Launcher.next(main));
            assertTrue(login instanceof LoginActivity);
            // Polls until the login screen's create-account link has been inflated.
            Launcher.runUntil(() -> login.findViewById(R.id.txtCreateAccount) != null);
            login.findViewById(R.id.txtCreateAccount).performClick();
            // Clicking the link replaces the form, so the test waits until the password fields
            // exist before filling them.
            assertTrue(Launcher.runUntil(() -> login.findViewById(R.id.editPassword1) != null));
            ((EditText) login.findViewById(R.id.editLogin)).setText("ann@example.com");
            ((EditText) login.findViewById(R.id.editPassword1)).setText("secret1");
            ((EditText) login.findViewById(R.id.editPassword2)).setText("secret1");
            login.findViewById(R.id.btnAction).performClick();

            // the first sync after registering uploads the local data as the server's version 1
            assertTrue(Launcher.runUntil(() -> !data.serve() && SyncTestData.setting("sync_last").length() > 0));
            assertEquals("ann@example.com", SyncHelper.getUserLogin().toStdString());
            assertEquals("1", SyncTestData.setting("sync_version"));
        } finally {
            data.stop();
            server.stop();
        }
    }
}
