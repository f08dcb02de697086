/*
 * Edits, clones and deletes one of the wallet's transactions through TransactionEditActivity,
 * checking the tran and payee tables after each save. open builds the editor with the same extras
 * the list uses, and count reads single values back from the app database. All three steps share
 * one transaction id, so their order matters: the clone copies the edited note, and the delete
 * leaves only the clone.
 */
package com.valtenia.cashorganizer.transactions;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.transaction.TransactionEditActivity;
import com.valtenia.cashorganizer.models.SelectResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditTransactionTest {
    static TransactionEditActivity open(String action, int id) {
        // as the transaction list opens a row (Navigator.openTransactionEdit / openTransactionClone)
        Intent intent = new Intent();
        intent.putExtra("ITEM_ID_KEY", id);
        intent.putExtra("ACTION_KEY", action);
        return Robolectric.buildActivity(TransactionEditActivity.class, intent).setup().get();
    }

    /**
     * Returns the first column of the first row, so it serves both for counts and for id lookups;
     * a query with no rows leaves the cursor before the first row and getLong fails.
     */
    static long count(String sql) {
        SQLiteDatabase db = RecordTransactionTest.db();
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        long n = c.getLong(0);
        c.close();
        db.close();
        return n;
    }

    @Test
    public void editCloneAndDeleteATransaction() throws Exception {
        Launcher.launch();
        TransactionListTest.wallet();
        // The wallet's only -1250 row is its expense; the id is cast to int to go into the
        // ITEM_ID_KEY extra as open takes it.
        int id = (int) count("SELECT id FROM tran WHERE amount = -1250");

        TransactionEditActivity edit = open("ACTION_CHANGE", id);
        assertTrue(Launcher.texts(edit.getWindow().getDecorView()).contains("Corner shop"));
        edit.onResult(SelectResult.ofString(null, "bread"), 8);
        RecordTransactionTest.menu(edit, R.id.menu_done);
        // the payee has no category yet: the editor offers to give it this one
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(Launcher.runUntil(edit::isFinishing));
        // Accepting the dialog copies the transaction's category onto the payee, so their cat_id
        // values match.
        assertEquals(1, count("SELECT count(*) FROM payee p JOIN tran t ON t.cat_id = p.cat_id WHERE t.id = " + id + " AND p.descr = 'Corner shop'"));
        assertEquals(1, count("SELECT count(*) FROM tran WHERE id = " + id + " AND note = 'bread' AND amount = -1250"));

        TransactionEditActivity clone = open("ACTION_CLONE", id);
        RecordTransactionTest.menu(clone, R.id.menu_done);
        assertTrue(Launcher.runUntil(clone::isFinishing));
        // Two rows: the edited original and its clone, which kept the same note and amount.
        assertEquals(2, count("SELECT count(*) FROM tran WHERE note = 'bread' AND amount = -1250"));

        TransactionEditActivity delete = open("ACTION_CHANGE", id);
        RecordTransactionTest.menu(delete, R.id.menu_delete);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(Launcher.runUntil(delete::isFinishing));
        assertEquals(0, count("SELECT count(*) FROM tran WHERE id = " + id));
        // After the delete, the clone is the only 'bread' row left.
        assertEquals(1, count("SELECT count(*) FROM tran WHERE note = 'bread'"));
    }
}
