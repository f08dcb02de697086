/*
 * Follows a connected bank from the navigator's bank list to its own screen and deletes it there.
 * The list must show the provider, its Checking account and the balance 150.25 from DATA,
 * formatted as $150.25. The toolbar's delete action asks for confirmation; once it is confirmed,
 * the se_login row is removed while the account stays, now unlinked.
 */
package com.valtenia.cashorganizer.banks;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.bank.BankDictionaryActivity;
import com.valtenia.cashorganizer.activity.bank.BankViewActivity;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.stubs.SaltEdgeServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BankViewTest {
    @Test
    public void openBankFromBankListThenDeleteIt() throws Exception {
        SaltEdgeServer server = BankData.server();
        try {
            Activity main = BankData.launch(server, true);
            int login = BankData.connect();
            MyApplication.getComponent().getNavigator().openBanks(main);
            Intent intent = Launcher.next(main);
            assertEquals(BankDictionaryActivity.class.getName(), intent.getComponent().getClassName());
            Activity banks = Launcher.start(intent);
            // The bank list is filled by queued main-thread work, so the looper is idled before
            // its texts are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(Launcher.texts(banks.getWindow().getDecorView()).containsAll(Arrays.asList("Fake Bank", "Checking", "$150.25")));
            banks.findViewById(R.id.providerHolder).performClick();
            intent = Launcher.next(banks);
            assertEquals(BankViewActivity.class.getName(), intent.getComponent().getClassName());
            Activity view = Launcher.start(intent);
            assertTrue(Launcher.texts(view.getWindow().getDecorView()).contains("Fake Bank"));

            Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            // The delete action opens a confirmation, the latest dialog, whose positive button
            // carries out the delete.
            toolbar.getMenu().performIdentifierAction(R.id.menuDelete, 0);
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            // Waited for via runUntil, because the delete may finish after the click returns.
            assertTrue(Launcher.runUntil(() -> "0".equals(BankData.query("SELECT count(*) FROM se_login"))));
            // the bank's account stays, as a local one
            assertEquals("0", BankData.query("SELECT se_login_id FROM account WHERE descr = 'Checking'"));
        } finally {
            server.stop();
        }
    }
}
