package com.valtenia.cashorganizer.sync;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.SharedAccountsApproveActivity;
import com.valtenia.cashorganizer.activity.transaction.TransactionEditActivity;
import com.valtenia.cashorganizer.activity.transaction.TransactionListActivity;
import com.valtenia.cashorganizer.core.Account;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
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

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareApproveTest {
    static final String JOINT = "SELECT count(*) FROM account a JOIN tran t ON t.acc_id = a.id WHERE a.descr = 'Joint'";

    /** The owner's account 900 holding a groceries and a salary transaction, shared with Bea as the account editor saves it. */
    static void share(int permission, boolean groceriesOnly) {
        SyncTestData.exec("INSERT INTO account (id, guid, descr, type, curr_id, closed, share_cat_only) VALUES (900, 'g900', 'Joint', 2, 1, 0, "
                        + (groceriesOnly ? 1 : 0) + ")",
                "INSERT INTO tran (guid, acc_id, date, amount, curr_id, cat_id, type) SELECT 't1', 900, 0, -1500, 1, id, 0 FROM category WHERE default_code = 'groceries'",
                "INSERT INTO tran (guid, acc_id, date, amount, curr_id, cat_id, type) SELECT 't2', 900, 0, 7000, 1, id, 0 FROM category WHERE default_code = 'salary'",
                "INSERT INTO account_share_item (acc_id, kind, item_id) SELECT 900, 0, id FROM category WHERE default_code = 'groceries'",
                "INSERT INTO account_share_user (acc_id, email, name, permission, time_limit) VALUES (900, 'own@example.com', '', 1, 0)",
                "INSERT INTO account_share_user (acc_id, email, name, permission, time_limit) VALUES (900, 'bea@example.com', 'Bea', " + permission + ", 0)");
    }

    /** Bea's device: her own data, her sync asks her; gives the screen that asks. */
    static Activity invited(SyncTestData data) throws Exception {
        bea();
        return ask(data);
    }

    /** Bea signs up on this device, the owner's data gone from it. */
    static void bea() {
        SyncHelper.userDisconnect();
        SyncTestData.exec("DELETE FROM account_share_user", "DELETE FROM account_share_item", "DELETE FROM tran", "DELETE FROM account WHERE id = 900");
        assertEquals(0, SyncHelper.userCreate(new Str("bea@example.com"), new Str("pw"), new Str("android")));
    }

    static Activity ask(SyncTestData data) throws Exception {
        // the start's own request was served long before, with nobody signed in: served now, it would sync twice
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null);
        SyncService.requestSync(true);
        Intent[] next = new Intent[1];
        // the service stops itself when it asks: served after the screen, so that it goes with it
        assertTrue(Launcher.runUntil(() -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            data.serve();
            return next[0] != null && next[0].getComponent().getClassName().equals(SharedAccountsApproveActivity.class.getName());
        }));
        return Launcher.start(next[0]);
    }

    /** Another device: signs in as email taking the user's data from the server, then syncs the shares. */
    static void device(String email) {
        SyncHelper.userDisconnect();
        assertEquals(0, SyncHelper.userConnect(new Str(email), new Str("pw"), true));
        assertEquals(0, SyncHelper.sync(new SyncData()));
        assertEquals(0, SyncHelper.sync(new SyncData()));
    }

    /** Copies this device's database and its data as last synced from one folder of the app's data to another, the database closed. */
    static void copyDevice(String from, String to) throws Exception {
        COEngine_Wrapper.closeDb();
        String dir = RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/";
        new File(dir + to).mkdirs();
        for (String file : new String[] { "cashorg.db", "cashorg.sync" })
            Files.copy(new File(dir + from + file).toPath(), new File(dir + to + file).toPath(), StandardCopyOption.REPLACE_EXISTING);
        assertEquals(0, COEngine_Wrapper.openDb());
    }

    @Test
    public void theInvitedUserApprovesASharedAccountThatGoesOn() throws Exception {
        SyncServer server = new SyncServer(0);
        SyncTestData data = new SyncTestData();
        try {
            AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
            Activity main = Launcher.launch();
            SyncTestData.setSetting("sync_url", server.url());
            // the owner shares an account with Bea, to view, only its groceries; his sync offers it
            assertEquals(0, SyncHelper.userCreate(new Str("own@example.com"), new Str("pw"), new Str("android")));
            share(Account.Permission.read.getValue(), true);
            assertEquals(0, SyncHelper.sync(new SyncData()));

            Activity approve = invited(data);
            assertTrue(((TextView) approve.findViewById(R.id.txt_message)).getText().toString().contains("Joint"));
            approve.findViewById(R.id.btn_accept).performClick();
            assertTrue(approve.isFinishing());
            assertTrue(Launcher.runUntil(() -> {
                data.serve();
                return SyncTestData.count(JOINT) == 1;
            }));
            assertEquals(1, SyncTestData.count(JOINT + " AND t.amount = -1500"));

            // her copy's transaction, from the drawer's transactions, opens read-only
            Activity list = Launcher.drawer(main, R.string.CO_TRANSACTIONS, TransactionListActivity.class);
            assertTrue(Launcher.clickItem(Launcher.find(list.getWindow().getDecorView(), ListView.class), "Groceries"));
            TransactionEditActivity edit = (TransactionEditActivity) Launcher.follow(list, TransactionEditActivity.class);
            assertTrue(Launcher.runUntil(() -> Launcher.texts(edit.getWindow().getDecorView()).contains("Groceries")));
            assertFalse(edit.findViewById(R.id.switchSplit).isEnabled());
            data.stop();

            // the owner adds a groceries transaction on his device; Bea's next sync brings it
            device("own@example.com");
            SyncTestData.exec("INSERT INTO tran (guid, acc_id, date, amount, curr_id, cat_id) SELECT 't3', 900, 0, -300, 1, id FROM category WHERE default_code = 'groceries'");
            assertEquals(0, SyncHelper.sync(new SyncData()));
            device("bea@example.com");
            assertEquals(1, SyncTestData.count(JOINT + " AND t.guid = 't3' AND t.amount = -300"));
            assertEquals(2, SyncTestData.count(JOINT));
        } finally {
            data.stop();
            server.stop();
        }
    }

    @Test
    public void anUnansweredOfferWaitsAndAShareGoesBothWaysUntilTheUserIsRemoved() throws Exception {
        SyncServer server = new SyncServer(0);
        SyncTestData data = new SyncTestData();
        try {
            AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
            Launcher.launch();
            SyncTestData.setSetting("sync_url", server.url());
            assertEquals(0, SyncHelper.userCreate(new Str("own@example.com"), new Str("pw"), new Str("android")));
            share(Account.Permission.add.getValue(), false);
            assertEquals(0, SyncHelper.sync(new SyncData()));

            // Bea leaves the question unanswered: the next sync asks again and adds nothing
            invited(data).onBackPressed();
            Activity approve = ask(data);
            assertEquals(0, SyncTestData.count(JOINT));
            approve.findViewById(R.id.btn_accept).performClick();
            assertTrue(Launcher.runUntil(() -> {
                data.serve();
                return SyncTestData.count(JOINT) == 2;
            }));
            data.stop();

            // she adds a transaction; it reaches the owner
            SyncTestData.exec("INSERT INTO tran (guid, acc_id, date, amount, curr_id) SELECT 'b1', id, 0, -450, 1 FROM account WHERE descr = 'Joint'");
            assertEquals(0, SyncHelper.sync(new SyncData()));
            device("own@example.com");
            assertEquals(1, SyncTestData.count("SELECT count(*) FROM tran WHERE acc_id = 900 AND guid = 'b1' AND amount = -450"));

            // the owner removes her: the share ends on her side too
            SyncTestData.exec("DELETE FROM account_share_user WHERE acc_id = 900");
            assertEquals(0, SyncHelper.sync(new SyncData()));
            device("bea@example.com");
            assertEquals(0, SyncTestData.count("SELECT count(*) FROM account WHERE descr = 'Joint'"));
        } finally {
            data.stop();
            server.stop();
        }
    }

    @Test
    public void aSharedTransactionStaysSingleOnTheUsersSecondDevice() throws Exception {
        SyncServer server = new SyncServer(0);
        try {
            AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
            Launcher.launch();
            SyncTestData.setSetting("sync_url", server.url());
            assertEquals(0, SyncHelper.userCreate(new Str("own@example.com"), new Str("pw"), new Str("android")));
            share(Account.Permission.edit.getValue(), false);
            assertEquals(0, SyncHelper.sync(new SyncData()));
            // Bea accepts on this device, then keeps it aside
            bea();
            SyncData ask = new SyncData();
            assertEquals(1, SyncHelper.sync(ask));
            assertEquals(0, SyncHelper.sync(ask));
            copyDevice("", "second/");

            // the owner adds j4; Bea's other device takes it into its copy under the next id
            device("own@example.com");
            SyncTestData.exec("INSERT INTO tran (guid, acc_id, date, amount, curr_id) VALUES ('j4', 900, 0, -300, 1)");
            assertEquals(0, SyncHelper.sync(new SyncData()));
            device("bea@example.com");

            // back on this device, Bea's own transaction took that id before the sync
            copyDevice("second/", "");
            SyncTestData.exec("INSERT INTO tran (guid, acc_id, date, amount, curr_id) SELECT 'b1', id, 0, -450, 1 FROM account WHERE descr = 'Joint'");
            assertEquals(0, SyncHelper.sync(new SyncData()));
            assertEquals(1, SyncTestData.count(JOINT + " AND t.guid = 'j4'"));
            assertEquals(1, SyncTestData.count(JOINT + " AND t.guid = 'b1'"));
            String data = SyncTestData.post(server.url() + "data/get", "email", "bea@example.com", "password", "pw").get("data");
            assertEquals(1, data.split("\ttj4\t", -1).length - 1);
        } finally {
            server.stop();
        }
    }
}
