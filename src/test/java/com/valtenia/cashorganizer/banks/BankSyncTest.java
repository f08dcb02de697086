/*
 * Exercises bank synchronization against the SaltEdgeServer: from the bank's screen, from the
 * automatic update, after a reconnect with corrected credentials, from the toolbar sync dialog and
 * from the account list. Each test serves DATA, launches with a premium record and connects. It
 * then puts new transaction records on the server and checks which of them reach the tran table.
 * The helpers open the bank screen through the settings bank list and show the toolbar's sync
 * dialog. Results collects the LoginMessageEvent posts, so a test can wait for a sync to finish
 * and read its status.
 */
package com.valtenia.cashorganizer.banks;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.accounts.AccountListTest;
import com.valtenia.cashorganizer.activity.SelectProviderActivity;
import com.valtenia.cashorganizer.activity.account.AccountListActivity;
import com.valtenia.cashorganizer.activity.bank.BankDictionaryActivity;
import com.valtenia.cashorganizer.activity.bank.BankViewActivity;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.core.UtilFormat;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.LoginMessageEvent;
import com.valtenia.cashorganizer.models.SeData;
import com.valtenia.cashorganizer.services.AuthenticationService;
import com.valtenia.stubs.SaltEdgeServer;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BankSyncTest {
    @Test
    public void synchronizeTakesNewTransactionsAndFreeUserIsRefused() throws Exception {
        SaltEdgeServer server = BankData.server();
        try {
            Activity main = BankData.launch(server, true);
            BankData.connect();
            // put adds transaction 103 to account 11, on top of the two served at connect.
            server.put("tran\t11\t103\t2026-12-10\t-30\tBooks");
            Activity view = open(main);
            view.findViewById(R.id.btnSync).performClick();
            BankData.service();
            // 101, 102 and 103 all carry an se_id once 103 is imported; the count is waited for
            // via runUntil because it may lag the service call.
            assertTrue(Launcher.runUntil(() -> "3".equals(BankData.query("SELECT count(*) FROM tran WHERE se_id IS NOT NULL"))));
            // -30 is stored in cents: -30 × 100 = -3000.
            assertEquals("-3000", BankData.query("SELECT amount FROM tran WHERE se_id = '103'"));

            // the update that each start asks for takes the new ones without asking the password again
            server.put("tran\t11\t105\t2026-12-10\t-7\tTea");
            // Takes the id of the one se_login row; query reads only the first row.
            AuthenticationService.startUpdateAuto(Integer.parseInt(BankData.query("SELECT id FROM se_login")));
            BankData.service();
            assertTrue(Launcher.runUntil(() -> "1".equals(BankData.query("SELECT count(*) FROM tran WHERE se_id = '105'"))));

            // without a premium or bank subscription the bank is not synchronized
            BankData.exec("DELETE FROM reg_record");
            server.put("tran\t11\t104\t2026-12-11\t-5\tBus");
            // Counting dialogs before the tap shows that exactly one new dialog, the refusal,
            // comes from it.
            int dialogs = ShadowDialog.getShownDialogs().size();
            view.findViewById(R.id.btnSync).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
            Intent service;
            // Drains every started service and requires that none is an AuthenticationService; an
            // intent with a null component is allowed.
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
                assertTrue(service.getComponent() == null || !service.getComponent().getClassName().endsWith("AuthenticationService"));
            assertEquals("0", BankData.query("SELECT count(*) FROM tran WHERE se_id = '104'"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void reconnectWithTheRightPasswordImportsTheAccount() throws Exception {
        SaltEdgeServer server = BankData.server();
        try {
            Activity main = BankData.launch(server, true);
            // a login made with a wrong password stays, with its error and without accounts
            BankData.connect("wrong");
            // The connect with a wrong password produced no account linked to a login.
            assertEquals("0", BankData.query("SELECT count(*) FROM account WHERE se_login_id > 0"));
            // with its automatic update turned off, which the reconnect keeps
            BankData.exec("UPDATE se_login SET auto_fetch = 0");
            Activity view = open(main);
            view.findViewById(R.id.btnResync).performClick();
            BankData.service();
            List<AuthenticationService.InfoStoreParcelable> asked = BankData.waitActivity().getParcelableArrayListExtra(AuthenticationService.EXTRA_INFO_STORE_PARAM);
            SeData data = asked.get(0).getJavaData();
            data.get_autorizeFieldList().get(0).set_credVal("john");
            data.get_autorizeFieldList().get(1).set_credVal("secret");
            AuthenticationService.startAuthorize(asked.get(0).getKey(), data);
            BankData.service();
            // The server holds only 101 and 102, so a count of 2 means the reconnect imported the
            // account's transactions.
            assertTrue(Launcher.runUntil(() -> "2".equals(BankData.query("SELECT count(*) FROM tran"))));
            // The one login must now have state 0 and still have auto_fetch 0.
            assertEquals("1", BankData.query("SELECT count(*) FROM se_login WHERE state = 0 AND auto_fetch = 0"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theSyncDialogAndTheAccountListRefreshTheBank() throws Exception {
        SaltEdgeServer server = BankData.server();
        try {
            AppCompatActivity main = (AppCompatActivity) BankData.launch(server, true);
            // no bank yet: the toolbar's sync dialog offers "add bank"
            syncDialog(main).getView().findViewById(R.id._txtAddBank).performClick();
            assertEquals(SelectProviderActivity.class.getName(), Launcher.next(main).getComponent().getClassName());

            // with the bank connected its row shows the bank and its last update, and refreshes it
            BankData.connect();
            server.put("tran\t11\t103\t2026-12-10\t-30\tBooks");
            ListView list = (ListView) syncDialog(main).getView().findViewById(R.id.list);
            // Builds row 0 straight from the adapter, so it need not be laid out on screen.
            View row = list.getAdapter().getView(0, null, list);
            // The second text is the provider code and the time since the last update, formatted
            // from now, because connect has just run.
            assertEquals(Arrays.asList("Fake Bank", "fakebank, " + UtilFormat.formatTimeAgo(UtilDate.GetLocalDate()).toStdString()), Launcher.texts(row));
            Results results = new Results();
            // Registered before the tap, so the event of this refresh is caught.
            EventBus.getDefault().register(results);
            row.findViewById(R.id.flat_item).performClick();
            BankData.service();
            // One event marks the end of this refresh; the count of 3 adds 103 to the two imported
            // at connect.
            assertTrue(Launcher.runUntil(() -> results.events.size() == 1));
            assertEquals("3", BankData.query("SELECT count(*) FROM tran"));

            // the account list's "Synchronization" ends with the bank's result
            server.put("tran\t11\t104\t2026-12-11\t-5\tBus");
            AccountListActivity accounts = (AccountListActivity) Launcher.drawer(main, R.string.CO_ACCOUNTS, AccountListActivity.class);
            // Picks the account list's synchronization item through AccountListTest's helper.
            AccountListTest.contextItem(accounts, 1, 0, 9);
            BankData.service();
            assertTrue(Launcher.runUntil(() -> results.events.size() == 2));
            // Unregistering stops later posts; event 1, the second one, is this sync's result and
            // must carry no error.
            EventBus.getDefault().unregister(results);
            assertEquals(EngineHelper.SaltEdge.SeStatus.SE_ERROR_NONE, results.events.get(1).status);
            assertEquals("1", BankData.query("SELECT count(*) FROM tran WHERE se_id = '104'"));
        } finally {
            server.stop();
        }
    }

    /** The bank results the authentication service posts. */
    public static class Results {
        /**
         * A copy-on-write list, because EventBus's default mode delivers on the posting thread,
         * which may differ from the test thread reading size.
         */
        final List<LoginMessageEvent> events = new CopyOnWriteArrayList<LoginMessageEvent>();

        @Subscribe
        public void on(LoginMessageEvent event) {
            events.add(event);
        }
    }

    /** The toolbar's sync dialog, shown. */
    static DialogFragment syncDialog(AppCompatActivity main) throws InterruptedException {
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_sync_accounts));
        DialogFragment[] dialog = new DialogFragment[1];
        // Waits until the fragment is in the manager under its tag and has created its view,
        // because callers read widgets from getView().
        assertTrue(Launcher.runUntil(() -> (dialog[0] = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ACCOUNTS_SYNC_DIALOG_FRAGMENT")) != null
                && dialog[0].getView() != null));
        return dialog[0];
    }

    /** The bank's screen, from the bank list of the settings. */
    static Activity open(Activity main) throws InterruptedException {
        Activity banks = Launcher.setting(main, 2131297519, BankDictionaryActivity.class);
        // Idling the main looper lets the bank list fill before providerHolder is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        banks.findViewById(R.id.providerHolder).performClick();
        Intent intent = Launcher.next(banks);
        assertEquals(BankViewActivity.class.getName(), intent.getComponent().getClassName());
        return Launcher.start(intent);
    }
}
