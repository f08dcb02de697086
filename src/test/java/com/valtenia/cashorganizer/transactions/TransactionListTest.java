/*
 * Builds a wallet account with two transactions and checks how the account's transaction list
 * shows and exports them. wallet and tag insert rows straight into the app database and are shared
 * with the other transaction tests. open walks from the drawer through the account list to the
 * wallet's list. The first test adds a tagged plan due today and collects the texts of every
 * adapter row. The second exports the list to CSV and reads the file back.
 */
package com.valtenia.cashorganizer.transactions;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.Toolbar;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.account.AccountListActivity;
import com.valtenia.cashorganizer.activity.transaction.TransactionListActivity;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.widget.ListView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TransactionListTest {
    /** A tag as the tag editor saves it; its id. */
    public static long tag(SQLiteDatabase db, String name) {
        ContentValues tag = new ContentValues();
        tag.put("descr", name);
        tag.put("color", 0xFF43A047);
        // Returns the new row id, or -1 if SQLite rejected the insert.
        return db.insert("tag", null, tag);
    }

    /** A cash account of $100.00 with a $12.50 expense at a payee tagged "Trip" and a $40.00 income; gives the account id. */
    static int wallet() {
        SQLiteDatabase db = RecordTransactionTest.db();
        ContentValues account = new ContentValues();
        account.put("descr", "Wallet");
        account.put("type", 2);
        account.put("curr_id", COEngine_Wrapper.getDefaultCurr());
        // Amounts are in cents: 10000 is $100.00, and the two rows below bring the balance to
        // 12750, that is $127.50.
        account.put("balance_begin", 10000);
        account.put("closed", 0);
        account.put("unbalance", 0);
        account.put("sort_index", 0);
        int acc = (int) db.insert("account", null, account);
        ContentValues payee = new ContentValues();
        payee.put("descr", "Corner shop");
        long payeeId = db.insert("payee", null, payee);
        long trip = tag(db, "Trip");
        // Each row holds amount, payee id and category id; the income has 0 for both payee and
        // category.
        long[][] rows = { { -1250, payeeId, RecordTransactionTest.groceries(db) }, { 4000, 0, 0 } };
        for (long[] row : rows) {
            ContentValues tran = new ContentValues();
            tran.put("acc_id", acc);
            tran.put("date", PlatformHelper.getLocalTime());
            tran.put("amount", row[0]);
            tran.put("payee_id", row[1]);
            tran.put("cat_id", row[2]);
            // The note follows the sign, so the expense gets milk and the income gets refund.
            tran.put("note", row[0] < 0 ? "milk" : "refund");
            tran.put("curr_id", COEngine_Wrapper.getDefaultCurr());
            tran.put("cleared", 0);
            tran.put("type", 0);
            long id = db.insert("tran", null, tran);
            // Only the expense is tagged Trip.
            if (row[0] < 0)
                db.execSQL("INSERT INTO tran_tag (tran_id, tag_id) VALUES (?, ?)", new Object[] { id, trip });
        }
        db.close();
        return acc;
    }

    /** The wallet's transactions, from its row in the account list that the drawer opens. */
    static TransactionListActivity open(Activity main) throws InterruptedException {
        AccountListActivity accounts = (AccountListActivity) Launcher.drawer(main, R.string.CO_ACCOUNTS, AccountListActivity.class);
        assertTrue(Launcher.clickItem(accounts._expandableListView, "Wallet"));
        return (TransactionListActivity) Launcher.follow(accounts, TransactionListActivity.class);
    }

    static Object field(TransactionListActivity list, String name) throws Exception {
        Field field = TransactionListActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(list);
    }

    @Test
    public void accountListShowsItsTransactionsAndBalance() throws Exception {
        Activity main = Launcher.launch();
        int acc = wallet();
        // a monthly plan due today, tagged, shows among the scheduled rows above the transactions
        SQLiteDatabase db = RecordTransactionTest.db();
        ContentValues plan = new ContentValues();
        // Drops the time of day: integer division by 86400000 ms keeps whole days, so 2.5 days'
        // worth of ms becomes 172800000, the midnight that starts day 2.
        long today = PlatformHelper.getLocalTime() / 86400000L * 86400000L;
        plan.put("date", today);
        plan.put("date_base", today);
        plan.put("date_end", 0);
        plan.put("acc_id", acc);
        plan.put("amount", -50000);
        plan.put("curr_id", COEngine_Wrapper.getDefaultCurr());
        plan.put("note", "rent");
        plan.put("repeat_type", 5);
        plan.put("repeat_count", 1);
        plan.put("stopped", 0);
        // The plan's insert runs first, so its row id links the plan to the new Home tag.
        db.execSQL("INSERT INTO plan_tag (plan_id, tag_id) VALUES (?, ?)", new Object[] { db.insert("plan", null, plan), tag(db, "Home") });
        db.close();
        TransactionListActivity list = open(main);
        ListView view = (ListView) field(list, "_lvTransactions");
        List<String> texts = new ArrayList<String>(Launcher.texts(list.getWindow().getDecorView()));
        // Rows are built straight from the adapter, so each row's texts are read whether or not
        // the ListView has laid it out.
        for (int i = 0; i < view.getAdapter().getCount(); i++)
            texts.addAll(Launcher.texts(view.getAdapter().getView(i, null, view)));
        assertTrue(texts.toString(), texts.contains("Corner shop"));
        assertTrue(texts.toString(), texts.contains("milk"));
        // $127.50 is 10000 − 1250 + 4000 cents; the plan's −50000 is not part of it.
        assertTrue(texts.toString(), texts.contains("$127.50"));
        assertTrue(texts.toString(), texts.contains("rent"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Trip", "Home")));
    }

    @Test
    public void exportWritesTheListAsCsvAndSharesIt() throws Exception {
        Activity main = Launcher.launch();
        wallet();
        TransactionListActivity list = open(main);
        Toolbar toolbar = (Toolbar) field(list, "_toolbar");
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.trob_prt_csv_utf8, 0));
        // The export is expected to start a share activity at once, as well as write the file
        // below.
        Intent share = shadowOf(list).getNextStartedActivity();
        assertFalse(share == null);
        File file = new File(list.getFilesDir(), "export/transactions.csv");
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        // Three lines for the wallet's two transactions.
        assertEquals(3, lines.size());
        assertTrue(lines.toString(), lines.get(1).contains(";Wallet;;") || lines.get(2).contains(";Corner shop;"));
        assertTrue(String.join("\n", lines).contains("Wallet;Corner shop;Food") || String.join("\n", lines).contains("Corner shop"));
        // The expense's −1250 cents appear as -12.50, semicolon-separated, followed by the
        // currency code and the note.
        assertTrue(String.join("\n", lines).contains("-12.50;USD;milk"));
    }
}
