/*
 * Drives a sign-in where both this device and the sync server hold data, and checks that choosing
 * the server's copy replaces the local rows. It first registers a user through SyncHelper and
 * syncs so the stub server stores a payee. It then disconnects and changes the local data so the
 * two sides differ. Next it signs in through the login screen, answers the choice and confirm
 * dialogs, and feeds start commands to the sync service through SyncTestData.serve until a sync
 * has been recorded. The finally block stops the service and waits for any running sync before the
 * server stops.
 */
package com.valtenia.cashorganizer.sync;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.SyncData;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void signInTakingServerDataReplacesLocalData() throws Exception {
        SyncServer server = new SyncServer(0);
        SyncTestData data = new SyncTestData();
        try {
            AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
            Activity main = Launcher.launch();
            // Written after launch and before userCreate so that the sync calls below go to the
            // stub server.
            SyncTestData.setSetting("sync_url", server.url());
            // another device registered and uploaded its data (a payee); this one has a transaction
            SyncTestData.exec("INSERT INTO payee (descr) VALUES ('Server payee')");
            assertEquals(0, SyncHelper.userCreate(new Str("bob@example.com"), new Str("pw1"), new Str("android")));
            assertEquals(0, SyncHelper.sync(new SyncData()));
            SyncHelper.userDisconnect();
            // Removed locally after the upload, so at the end the payee can only come back through
            // the server's data.
            SyncTestData.exec("DELETE FROM payee WHERE descr = 'Server payee'");
            // A local transaction makes this device's data non-empty, which is what brings up the
            // choice dialog; the last assertion expects it to be gone.
            SyncTestData.exec("INSERT INTO tran (acc_id, date, amount, type) VALUES (1, 0, -500, 0)");

            MyApplication.getComponent().getNavigator().openLogin(main);
            Intent intent = Launcher.next(main);
            Activity login = Launcher.start(intent);
            assertTrue(Launcher.runUntil(() -> login.findViewById(R.id.btnLogin) != null));
            ((EditText) login.findViewById(R.id.editLogin)).setText("bob@example.com");
            ((EditText) login.findViewById(R.id.change_local_password_txt_password)).setText("pw1");
            login.findViewById(R.id.btnLogin).performClick();
            // local and server data both exist: take the server's, and confirm
            AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
            choice.getListView().performItemClick(null, 0, 0);
            choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

            // serve returns false once a pass finds no new start command for the sync service, so
            // the wait ends only when every command has been handed over and sync_last holds a
            // value.
            assertTrue(Launcher.runUntil(() -> !data.serve() && SyncTestData.setting("sync_last").length() > 0));
            assertTrue(SyncHelper.isUserConnected());
            assertEquals(1, SyncTestData.count("SELECT COUNT(*) FROM payee WHERE descr = 'Server payee'"));
            assertEquals(0, SyncTestData.count("SELECT COUNT(*) FROM tran"));
        } finally {
            data.stop();
            server.stop();
        }
    }
}
