/*
 * Creates a transfer from a new card account into the wallet and checks that the wallet's existing
 * income is reused as the transfer's incoming side, with no new row added for it. The editor is
 * built directly with ACTION_CREATE, and its private type selector and onActivityResult are
 * reached by reflection. The picker activity that the editor starts is built from that intent. A
 * row in it is clicked, and its result intent is passed back to the editor before saving.
 */
package com.valtenia.cashorganizer.transactions;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.transaction.SelectTransactionActivity;
import com.valtenia.cashorganizer.activity.transaction.TransactionEditActivity;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.dialogs.CalculatorDialogFragment;
import com.valtenia.cashorganizer.models.SelectResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LinkTransferTest {
    @Test
    public void transferTakesAnExistingIncomeAsItsOtherSide() throws Exception {
        Launcher.launch();
        int wallet = TransactionListTest.wallet();
        SQLiteDatabase db = RecordTransactionTest.db();
        ContentValues account = new ContentValues();
        account.put("descr", "Card");
        account.put("type", 4);
        account.put("curr_id", COEngine_Wrapper.getDefaultCurr());
        account.put("balance_begin", 0);
        account.put("closed", 0);
        account.put("unbalance", 0);
        account.put("sort_index", 1);
        // The card account is inserted straight into the table; db.insert returns its row id,
        // which is used below as the transfer's source.
        int card = (int) db.insert("account", null, account);
        db.close();
        // The wallet's 4000 row is the income that the picker is expected to offer.
        int income = (int) EditTransactionTest.count("SELECT id FROM tran WHERE amount = 4000");

        Intent intent = new Intent();
        intent.putExtra("ACTION_KEY", "ACTION_CREATE");
        TransactionEditActivity edit = Robolectric.buildActivity(TransactionEditActivity.class, intent).setup().get();
        // the type selector's "transfer"
        Method select = TransactionEditActivity.class.getDeclaredMethod("onActionSelected", int.class);
        select.setAccessible(true);
        select.invoke(edit, 2);
        // 4000 cents, that is 40.00, the same amount as the wallet's income.
        edit.onCalculatorResult(CalculatorDialogFragment.CalculatorResult.forCalculation("40", 4000, 40, true, null), 2, null);
        edit.onResult(SelectResult.ofOneId(null, card), 6);
        // the Wallet holds an income that may be this transfer's other side: the picker opens
        edit.onResult(SelectResult.ofOneId(null, wallet), 7);
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(SelectTransactionActivity.class.getName(), pick.getComponent().getClassName());
        SelectTransactionActivity picker = Robolectric.buildActivity(SelectTransactionActivity.class, pick).setup().get();
        Field field = SelectTransactionActivity.class.getDeclaredField("_listView");
        field.setAccessible(true);
        assertTrue(Launcher.clickItem((ListView) field.get(picker), "refund"));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Method result = TransactionEditActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // Neither activity forwards the result to the other here, so the test calls
        // onActivityResult itself with the picker's result intent.
        result.invoke(edit, 1, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        RecordTransactionTest.menu(edit, R.id.menu_done);
        assertTrue(Launcher.runUntil(edit::isFinishing));
        // the income became the transfer's target row, with a new source row in the card
        assertEquals(2, EditTransactionTest.count("SELECT count(*) FROM tran WHERE cat_id = -1"));
        assertEquals(1, EditTransactionTest.count("SELECT count(*) FROM tran WHERE id = " + income + " AND cat_id = -1 AND transfer_acc = " + card + " AND amount = 4000"));
        assertEquals(1, EditTransactionTest.count("SELECT count(*) FROM tran WHERE acc_id = " + card + " AND transfer_acc = " + wallet + " AND amount = -4000"));
        // Three rows: the untouched expense, the income turned transfer target, and the new card
        // row; a fourth would mean the income was not reused.
        assertEquals(3, EditTransactionTest.count("SELECT count(*) FROM tran"));
    }
}
