/*
 * Checks, on the report engine directly, how the category report counts split transactions and
 * transfers. A wallet split of -2000 carries parts of -1500 on groceries and -500 on another
 * top-level category. A -3000 transfer goes from the wallet to the bank, and -700 on groceries is
 * posted on the bank. With the current month and only the wallet selected, the report holds two
 * lines: groceries' parent at -1500 and the other category at -500. The transfer line appears, at
 * -3000, only once the bank is named in the transfer list.
 */
package com.valtenia.cashorganizer.reports;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.Period;
import com.valtenia.cashorganizer.core.ReportCat;
import com.valtenia.cashorganizer.core.ReportCatItem;
import com.valtenia.cashorganizer.core.ReportFilter;
import com.valtenia.cashorganizer.core.Transaction;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ReportRulesTest {
    /**
     * Collects the report's list of category ids, then reads each item's amount into a map keyed
     * by id; a repeated id keeps the last amount read.
     */
    private static Map<Integer, Long> byCategory(ReportCat report) {
        IntVector ids = new IntVector();
        report.getList(ids, 0, true, true);
        Map<Integer, Long> sums = new HashMap<Integer, Long>();
        for (int i = 0; i < ids.size(); i++) {
            ReportCatItem item = new ReportCatItem();
            report.getItem(item, ReportCat.F_AMOUNT | ReportCat.F_DESC, ids.get(i));
            sums.put(ids.get(i), item.getAmount_val());
        }
        return sums;
    }

    @Test
    public void splitPartsGoByTheirCategoriesAndTransfersOnlyWhenChosen() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Launcher.launch();
        SQLiteDatabase db = ReportData.open();
        long wallet = ReportData.account(db, "Wallet", 50000);
        long bank = ReportData.account(db, "Bank", 50000);
        int groceries = ReportData.category(db, "groceries");
        int food = ReportData.parent(db, groceries);
        // Picks any top-level category other than food, with coalesce treating a NULL parent_id as
        // top level.
        Cursor c = db.rawQuery("SELECT id FROM category WHERE coalesce(parent_id, 0) = 0 AND id <> ? LIMIT 1", new String[] { String.valueOf(food) });
        c.moveToFirst();
        int other = c.getInt(0);
        c.close();
        long now = PlatformHelper.getLocalTime();
        long split = ReportData.tran(db, wallet, now, -2000, Transaction.catIdSplit);
        // The parts add up to the split's -2000, and the report counts the parts under their
        // categories rather than the split's own amount.
        for (Object[] part : new Object[][] { { -1500, groceries }, { -500, other } }) {
            ContentValues v = new ContentValues();
            v.put("tran_id", split);
            v.put("amount", (Integer) part[0]);
            v.put("cat_id", (Integer) part[1]);
            db.insert("tran_split", null, v);
        }
        long transfer = ReportData.tran(db, wallet, now, -3000, Transaction.catIdTransfer);
        // ReportData.tran sets no transfer account, so the target account is set afterwards on the
        // returned id.
        db.execSQL("UPDATE tran SET transfer_acc = ? WHERE id = ?", new Object[] { bank, transfer });
        ReportData.tran(db, bank, now, -700, groceries);
        db.close();

        ReportCat report = new ReportCat();
        report.resetFilter();
        report.setFilterDate(Period.Type.CURR_MONTH);
        ReportFilter filter = report.getReportFilter();
        IntVector accounts = new IntVector();
        accounts.add((int) wallet);
        filter.setAccArr(accounts);
        report.setFilter(filter);
        Map<Integer, Long> sums = byCategory(report);
        assertEquals(2, sums.size());
        // Groceries' -1500 is counted under its parent, and the bank's -700 is left out by the
        // account filter.
        assertEquals(-1500L, (long) sums.get(food));
        assertEquals(-500L, (long) sums.get(other));
        assertFalse(sums.containsKey(Transaction.catIdTransfer));

        IntVector transfers = new IntVector();
        transfers.add((int) bank);
        filter.setTransferArr(transfers);
        // The changed filter is passed back through setFilter before the report is read again.
        report.setFilter(filter);
        assertEquals(-3000L, (long) byCategory(report).get(Transaction.catIdTransfer));
    }
}
