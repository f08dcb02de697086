/*
 * Checks three ways local payee changes reach a stub sync server: a click on the first row of the
 * toolbar's sync dialog, a later insert picked up with no click, and a conflict where the server
 * already holds newer data from another client. The "sync_version" setting tracks this: 1 after
 * the initial sync, 2 after the manual one, 3 after the automatic one and 5 after the conflict.
 * The last part checks that the local payee ended above the id the other client took, that its
 * transaction followed it, and that the server's data holds both payees.
 */
package com.valtenia.cashorganizer.sync;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.SyncData;
import com.valtenia.cashorganizer.core.SyncHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.stubs.SyncServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeepInSyncTest {
    @Test
    public void theCloudRowUploadsAndTheTimerKeepsUploading() throws Exception {
        SyncServer server = new SyncServer(0);
        SyncTestData data = new SyncTestData();
        try {
            AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
            Activity main = Launcher.launch();
            SyncTestData.setSetting("sync_url", server.url());
            assertEquals(0, SyncHelper.userCreate(new Str("fay@example.com"), new Str("pw"), new Str("android")));
            assertEquals(0, SyncHelper.sync(new SyncData()));
            assertEquals("1", SyncTestData.setting("sync_version"));
            SyncTestData.exec("INSERT INTO payee (descr) VALUES ('First')");

            // manual: the toolbar's sync dialog, its cloud row
            assertTrue(shadowOf(main).clickMenuItem(R.id.menu_sync_accounts));
            // The dialog fragment is added asynchronously, so the test first polls until the tag
            // finds it, then polls again until its view exists before reading the list.
            assertTrue(Launcher.runUntil(() -> ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag("ACCOUNTS_SYNC_DIALOG_FRAGMENT") != null));
            DialogFragment dialog = (DialogFragment) ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag("ACCOUNTS_SYNC_DIALOG_FRAGMENT");
            assertTrue(Launcher.runUntil(() -> dialog.getView() != null));
            ListView list = (ListView) dialog.getView().findViewById(R.id.list);
            // Row 0 is built straight from the adapter rather than waiting for the ListView to lay
            // out its children; its flat_item view is then clicked.
            View row = list.getAdapter().getView(0, null, list);
            row.findViewById(R.id.flat_item).performClick();
            // Polling ends only when data.serve() returns false and the upload has moved the
            // version from 1 to 2.
            assertTrue(Launcher.runUntil(() -> !data.serve() && SyncTestData.setting("sync_version").equals("2")));

            // automatic: the running service's timer finds the next local change
            SyncTestData.exec("INSERT INTO payee (descr) VALUES ('Second')");
            assertTrue(Launcher.runUntil(() -> SyncTestData.setting("sync_version").equals("3")));

            // both changed: another device of Fay's adds a payee (the next id) and syncs, then this one adds its own
            long id = SyncTestData.count("SELECT max(id) + 1 FROM payee");
            Map<String, String> other = SyncTestData.post(server.url() + "data/get", "email", "fay@example.com", "password", "pw");
            // The new row is written right after the payee header, in the same prefixed form that
            // the final check searches for.
            String theirs = other.get("data").replace("#payee\nid\tdescr\tcat_id\n", "#payee\nid\tdescr\tcat_id\ni" + id + "\ttTheirs\t\\N\n");
            // Posting as version 3, the version this device last synced, moves the server ahead of
            // the device, so the device's next sync finds changes on both sides.
            SyncTestData.post(server.url() + "data/put", "email", "fay@example.com", "password", "pw", "version", "3", "data", theirs);
            SyncTestData.exec("INSERT INTO payee (descr) VALUES ('Mine')",
                    "INSERT INTO tran (guid, acc_id, date, amount, curr_id, payee_id) SELECT 't1', 0, 0, -100, 1, id FROM payee WHERE descr = 'Mine'");
            // Version 5 is the expected result once the other client's upload and this device's
            // merge have both been counted.
            assertTrue(Launcher.runUntil(() -> SyncTestData.setting("sync_version").equals("5")));
            assertEquals(2, SyncTestData.count("SELECT count(*) FROM payee WHERE descr IN ('Mine', 'Theirs')"));
            // this device's payee took the next free id, and its transaction followed it
            assertEquals(1, SyncTestData.count("SELECT count(*) FROM tran t JOIN payee p ON p.id = t.payee_id WHERE p.descr = 'Mine' AND p.id > " + id));
            String merged = SyncTestData.post(server.url() + "data/get", "email", "fay@example.com", "password", "pw").get("data");
            // The merged data on the server has to contain both descriptions, so neither side's
            // payee was lost.
            assertTrue(merged.contains("\ttMine\t") && merged.contains("\ttTheirs\t"));
        } finally {
            data.stop();
            server.stop();
        }
    }
}
