/*
 * Tests password recovery against a local SyncServer stub. A user is created and then
 * disconnected, and the login screen is opened through the app's navigator. Its forgot-password
 * form asks the server for a code for that email. The test reads the code straight from the stub
 * with server.code, enters it with a new password, and waits until the server no longer holds a
 * code. Connecting with the new password must then return 0.
 */
package com.valtenia.cashorganizer.sync;

import android.app.Activity;
import android.widget.EditText;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RestorePasswordTest {
    @Test
    public void theMailedCodeSetsANewPassword() throws Exception {
        SyncServer server = new SyncServer(0);
        new SyncTestData();
        try {
            AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
            Activity main = Launcher.launch();
            SyncTestData.setSetting("sync_url", server.url());
            assertEquals(0, SyncHelper.userCreate(new Str("cid@example.com"), new Str("old"), new Str("android")));
            // Disconnecting leaves the account on the server but nobody signed in locally, so the
            // login screen starts without a session.
            SyncHelper.userDisconnect();

            MyApplication.getComponent().getNavigator().openLogin(main);
            // openLogin only queues the activity; Launcher.next picks up that intent and
            // Launcher.start runs it.
            Activity login = Launcher.start(Launcher.next(main));
            assertTrue(Launcher.runUntil(() -> login.findViewById(R.id.txtForgotPassword) != null));
            login.findViewById(R.id.txtForgotPassword).performClick();
            assertTrue(Launcher.runUntil(() -> login.findViewById(R.id.forgot_password_btn_restore) != null));
            ((EditText) login.findViewById(R.id.editLogin)).setText("cid@example.com");
            login.findViewById(R.id.forgot_password_btn_restore).performClick();

            assertTrue(Launcher.runUntil(() -> login.findViewById(R.id.editCode) != null));
            // The stub holds a code only after the restore request, so a non-null value confirms
            // that the request reached it.
            assertNotNull(server.code("cid@example.com"));
            ((EditText) login.findViewById(R.id.editCode)).setText(server.code("cid@example.com"));
            ((EditText) login.findViewById(R.id.editPassword1)).setText("new1");
            ((EditText) login.findViewById(R.id.editPassword2)).setText("new1");
            login.findViewById(R.id.btnAction).performClick();

            // The code disappearing from the stub marks the reset as done; waiting for this
            // ensures the new password is in place before userConnect runs.
            assertTrue(Launcher.runUntil(() -> server.code("cid@example.com") == null));
            assertEquals(0, SyncHelper.userConnect(new Str("cid@example.com"), new Str("new1"), true));
        } finally {
            server.stop();
        }
    }
}
