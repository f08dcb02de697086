package com.valtenia.cashorganizer.sync;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.SharedAccountsApproveActivity;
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
public class ShareApproveTest {
    @Test
    public void theInvitedUserApprovesASharedAccount() throws Exception {
        SyncServer server = new SyncServer(0);
        SyncTestData data = new SyncTestData();
        try {
            AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
            Launcher.launch();
            SyncTestData.setSetting("sync_url", server.url());
            // the owner shares an account holding a transaction with Bea; his sync offers it
            assertEquals(0, SyncHelper.userCreate(new Str("own@example.com"), new Str("pw"), new Str("android")));
            SyncTestData.exec("INSERT INTO account (id, guid, descr, type, curr_id, closed) VALUES (900, 'g900', 'Joint', 2, 1, 0)");
            SyncTestData.exec("INSERT INTO tran (guid, acc_id, date, amount, curr_id) VALUES ('t1', 900, 0, -1500, 1)");
            SyncTestData.exec("INSERT INTO account_share_user (acc_id, email, name, permission, time_limit) VALUES (900, 'bea@example.com', 'Bea', 2, 0)");
            assertEquals(0, SyncHelper.sync(new SyncData()));

            // Bea's device: her own data, her sync asks her
            SyncHelper.userDisconnect();
            SyncTestData.exec("DELETE FROM account_share_user");
            SyncTestData.exec("DELETE FROM tran");
            SyncTestData.exec("DELETE FROM account WHERE id = 900");
            assertEquals(0, SyncHelper.userCreate(new Str("bea@example.com"), new Str("pw"), new Str("android")));
            SyncService.requestSync(true);
            Intent[] next = new Intent[1];
            assertTrue(Launcher.runUntil(() -> {
                data.serve();
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null && next[0].getComponent().getClassName().equals(SharedAccountsApproveActivity.class.getName());
            }));
            Activity approve = Launcher.start(next[0]);
            assertTrue(((TextView) approve.findViewById(R.id.txt_message)).getText().toString().contains("Joint"));
            approve.findViewById(R.id.btn_accept).performClick();

            assertTrue(approve.isFinishing());
            assertTrue(Launcher.runUntil(() -> {
                data.serve();
                return SyncTestData.count("SELECT count(*) FROM account a JOIN tran t ON t.acc_id = a.id WHERE a.descr = 'Joint' AND t.amount = -1500") == 1;
            }));
        } finally {
            data.stop();
            server.stop();
        }
    }
}
