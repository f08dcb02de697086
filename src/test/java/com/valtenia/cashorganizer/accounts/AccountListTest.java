/*
 * Robolectric tests of the account list, plus helpers that the other account tests share.
 * addAccount and query each open the app's SQLite file, write or read, and close it, so tests can
 * seed rows before an activity loads them and check what an activity saved. contextItem and child
 * work on the list's expandable list, where group 0 is the total and later groups hold accounts.
 * Each test launches the app, seeds accounts, has the navigator start the account list, builds
 * that activity from the recorded intent and acts on it.
 */
package com.valtenia.cashorganizer.accounts;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.ContextMenu;
import android.widget.ExpandableListView;

import com.valtenia.cashorganizer.dialogs.CalculatorDialogFragment;
import com.valtenia.cashorganizer.models.AccountItem;

import org.robolectric.fakes.RoboMenuItem;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.activity.transaction.TransactionListActivity;
import com.valtenia.cashorganizer.activity.account.AccountListActivity;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.models.FilterWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AccountListTest {
    /** A cash account as the editor would save it; its id. */
    static long addAccount(String name, int type, long balance) {
        // Writes into the same database file the app uses, so the row is visible to activities
        // opened afterwards.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
        ContentValues account = new ContentValues();
        account.put("descr", name);
        account.put("type", type);
        // The account takes the engine's default currency, so its amounts show in that currency's
        // format.
        account.put("curr_id", COEngine_Wrapper.getDefaultCurr());
        account.put("balance_begin", balance);
        account.put("closed", 0);
        account.put("unbalance", 0);
        account.put("sort_index", 0);
        // insert returns the new row id, or -1 if the row could not be inserted.
        long id = db.insert("account", null, account);
        db.close();
        return id;
    }

    @Test
    public void listShowsGroupsAndTotalAndOpensTransactions() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        // The two balances give 50000 + 25050 = 75050 cents, the $750.50 total checked below.
        long wallet = addAccount("Wallet", 2, 50000);
        addAccount("Savings", 2, 25050);
        MyApplication.getComponent().getNavigator().openAccounts(main);
        // Under Robolectric the navigator only records the intent; the test takes it and builds
        // the activity itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class, intent).setup().get();
        List<String> texts = Launcher.texts(list.getWindow().getDecorView());
        // On failure the message prints every text on screen.
        assertTrue(texts.toString(), texts.contains("$750.50"));
        assertTrue(texts.contains("Wallet"));
        assertTrue(texts.contains("Savings"));
        ExpandableListView view = list._expandableListView;
        // child stays -1 until Wallet is found, and the outer loop then stops.
        int group = 1;
        int child = -1;
        // Starts at group 1 to skip the total group.
        for (int g = 1; g < view.getExpandableListAdapter().getGroupCount() && child < 0; g++)
            for (int c = 0; c < view.getExpandableListAdapter().getChildrenCount(g); c++)
                if (((com.valtenia.cashorganizer.models.AccountItem) view.getExpandableListAdapter().getChild(g, c)).getName().equals("Wallet")) {
                    group = g;
                    child = c;
                }
        // Converts the packed (group, child) position into the flat row position that item clicks
        // use.
        int flat = view.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // getChildAt takes an index among the views on screen, so the first visible position is
        // subtracted; the tall h2000dp screen set on the class leaves room for the Wallet row to
        // be laid out.
        view.performItemClick(view.getChildAt(flat - view.getFirstVisiblePosition()), flat, 0);
        Intent tran = shadowOf(list).getNextStartedActivity();
        assertEquals(TransactionListActivity.class.getName(), tran.getComponent().getClassName());
        // The transaction list receives a filter titled with the account's name and holding just
        // its id.
        FilterWrapper filter = tran.getParcelableExtra("FILTER_ARG");
        assertEquals("Wallet", filter.get_title());
        assertEquals(Arrays.asList((int) wallet), filter.getmAccArr());
    }

    /**
     * Returns the first column of the first row as a long, so the query must yield at least one
     * row; count queries do, even on empty tables.
     */
    static long query(String sql) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
        android.database.Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        long n = c.getLong(0);
        c.close();
        db.close();
        return n;
    }

    /** Picks a context menu item of the account row at group, child. */
    public static boolean contextItem(AccountListActivity list, int group, int child, int itemId) {
        // Packs group and child the same way ExpandableListView does for a context menu on a child
        // row.
        long packed = ExpandableListView.getPackedPositionForChild(group, child);
        ContextMenu.ContextMenuInfo info = new ExpandableListView.ExpandableListContextMenuInfo(null, packed, 0);
        // Returns what the activity reports for the item, so callers can assert that it was
        // handled.
        return list.onContextItemSelected(new RoboMenuItem(itemId) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        });
    }

    static String child(AccountListActivity list, int group, int child) {
        // Reads the name from the adapter's AccountItem rather than from the views.
        return ((AccountItem) list._expandableListView.getExpandableListAdapter().getChild(group, child)).getName();
    }

    @Test
    public void moveDownSwapsTwoAccounts() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        // Both accounts get sort_index 0 from addAccount, so the list orders them by name and
        // Savings comes first.
        long wallet = addAccount("Wallet", 2, 0);
        long savings = addAccount("Savings", 2, 0);
        MyApplication.getComponent().getNavigator().openAccounts(main);
        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // group 0 is the total; group 1 is cash, by name
        assertEquals("Savings", child(list, 1, 0));
        // Item 11 on Savings, the first cash row; afterwards Wallet must be first and Savings
        // second.
        contextItem(list, 1, 0, 11);
        assertEquals("Wallet", child(list, 1, 0));
        assertEquals("Savings", child(list, 1, 1));
        // The new order is stored as well: Wallet's sort_index ends up below that of Savings.
        assertTrue(query("SELECT sort_index FROM account WHERE id = " + wallet) < query("SELECT sort_index FROM account WHERE id = " + savings));
    }

    @Test
    public void calculateBalanceCorrectsTheEndingBalance() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        long wallet = addAccount("Wallet", 2, 50000);
        MyApplication.getComponent().getNavigator().openAccounts(main);
        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Item 8 on Wallet opens the calculator dialog, which the next line waits for.
        contextItem(list, 1, 0, 8);
        assertTrue(Launcher.runUntil(() -> list.getSupportFragmentManager().findFragmentByTag("CALCULATOR_DIALOG_FRAGMENT") != null));
        // The dialog's result goes straight to onCalculatorResult under request code 3: 32000
        // cents, with Wallet's id passed as text.
        list.onCalculatorResult(CalculatorDialogFragment.CalculatorResult.forCalculation("320", 32000, 320, false, String.valueOf(wallet)), 3, null);
        Launcher.runUntil(() -> Launcher.texts(list.getWindow().getDecorView()).contains("$320.00"));
        // Wallet has no transactions, so the new ending balance of $320.00 is reached by rewriting
        // balance_begin to 32000.
        assertEquals(32000, query("SELECT balance_begin FROM account WHERE id = " + wallet));
        assertTrue(Launcher.texts(list.getWindow().getDecorView()).contains("$320.00"));
    }
}
