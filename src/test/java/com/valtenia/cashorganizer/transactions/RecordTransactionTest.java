/*
 * Records transactions through TransactionEditActivity as the create menu opens it, and checks the
 * rows saved in the app database. Static helpers open the database file, look up the groceries
 * category by its default_code, and press toolbar items in the editor; the other transaction tests
 * reuse them. The first test fills in amount, payee, category, tag, note, number and cleared
 * state, then saves and reads the joined rows back. The second test shows a project blocking the
 * save for a free user and starting a purchase offer instead.
 */
package com.valtenia.cashorganizer.transactions;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.BaseEditActivity;
import com.valtenia.cashorganizer.activity.transaction.TransactionEditActivity;
import com.valtenia.cashorganizer.dialogs.CalculatorDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectCategoryDialogFragment;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.models.SelectResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordTransactionTest {
    /**
     * Opens the app's own cashorg.db file in its data directory; each caller owns the handle and
     * must close it.
     */
    static SQLiteDatabase db() {
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
    }

    /**
     * Reads the shown name of the category whose default_code is groceries; with no such row,
     * getString fails because the cursor is not on a row.
     */
    static String categoryName(SQLiteDatabase db) {
        Cursor c = db.rawQuery("SELECT descr FROM category WHERE default_code = ?", new String[] { "groceries" });
        c.moveToFirst();
        String name = c.getString(0);
        c.close();
        return name;
    }

    static int groceries(SQLiteDatabase db) {
        Cursor c = db.rawQuery("SELECT id FROM category WHERE default_code = ?", new String[] { "groceries" });
        c.moveToFirst();
        int id = c.getInt(0);
        c.close();
        return id;
    }

    /** Clicks an item of the editor's toolbar menu. */
    static void menu(TransactionEditActivity edit, int id) throws Exception {
        // _toolbar is declared on BaseEditActivity, and getDeclaredField only finds fields of the
        // class it is called on, so it is looked up there and not on TransactionEditActivity.
        Field field = BaseEditActivity.class.getDeclaredField("_toolbar");
        field.setAccessible(true);
        // performIdentifierAction returns false when no item has this id, which fails the
        // assertion.
        assertTrue(((Toolbar) field.get(edit)).getMenu().performIdentifierAction(id, 0));
    }

    @Test
    public void createMenuRecordsAnExpenseWithANewPayee() throws Exception {
        Activity main = Launcher.launch();
        // the create menu's "transaction" item
        TransactionEditActivity edit = (TransactionEditActivity) Launcher.create(main, 2131296849, TransactionEditActivity.class);
        // with no account yet, the default cash account was made; the calculator opens first
        assertNotNull(edit.getSupportFragmentManager().findFragmentByTag("CALCULATOR_DIALOG_FRAGMENT"));
        // 1250 cents goes in as a positive calculation; the saved row is checked as -1250, so the
        // editor stores it as an expense.
        edit.onCalculatorResult(CalculatorDialogFragment.CalculatorResult.forCalculation("12.50", 1250, 12.5, true, null), 2, null);
        edit.onResult(SelectResult.ofString(null, "Corner shop"), 16);
        SQLiteDatabase db = db();
        // The tag row is inserted before the tag dialog opens, so that dialog lists it.
        TransactionListTest.tag(db, "Trip");
        // the category from the category dialog, as a user picks it
        assertTrue(Launcher.tap(edit.findViewById(R.id.txtCategoryLabel)));
        edit.getSupportFragmentManager().executePendingTransactions();
        Object dialog = edit.getSupportFragmentManager().findFragmentByTag("SELECT_TRANSACTION_CATEGORY_DIALOG");
        Field list = SelectCategoryDialogFragment.class.getDeclaredField("_lvCategories");
        list.setAccessible(true);
        String food = categoryName(db);
        // a subcategory shows indented below its parent
        assertTrue(Launcher.clickItem((AdapterView<?>) list.get(dialog), "   " + food));
        // Advances the main looper one second so that work posted by the pick runs before the tag
        // step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the tag from the tag dialog
        assertTrue(Launcher.tap(edit.findViewById(R.id.txtTagLabel)));
        edit.getSupportFragmentManager().executePendingTransactions();
        View tags = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("SELECT_TAG_DIALOG")).getDialog().getWindow().getDecorView();
        assertTrue(Launcher.clickItem(Launcher.find(tags, ListView.class), "Trip"));
        assertTrue(Launcher.click(tags, Localization.getString2(R.string.text_ok)));
        edit.onResult(SelectResult.ofString(null, "milk"), 8);
        edit.onResult(SelectResult.ofString(null, "42"), 20);
        assertTrue(Launcher.tap(edit.findViewById(R.id.txtClearedName)));
        assertTrue(Launcher.texts(edit.getWindow().getDecorView()).contains("Corner shop"));
        RecordTransactionTest.menu(edit, R.id.menu_done);
        Launcher.runUntil(edit::isFinishing);
        assertTrue(edit.isFinishing());

        Cursor c = db.rawQuery("SELECT t.amount, p.descr, t.cat_id, t.note, t.number, t.cleared, a.descr FROM tran t"
                + " JOIN payee p ON p.id = t.payee_id JOIN account a ON a.id = t.acc_id", null);
        assertTrue(c.moveToFirst());
        assertEquals(-1250, c.getLong(0));
        assertEquals("Corner shop", c.getString(1));
        assertEquals(groceries(db), c.getInt(2));
        assertEquals("milk", c.getString(3));
        assertEquals("42", c.getString(4));
        // The single tap on the cleared label is what makes this 1.
        assertEquals(1, c.getInt(5));
        // getCount confirms that the join found exactly one transaction, so the columns checked
        // above belong to it.
        assertEquals(1, c.getCount());
        c.close();
        c = db.rawQuery("SELECT g.descr FROM tran_tag tt JOIN tag g ON g.id = tt.tag_id", null);
        assertTrue(c.moveToFirst());
        assertEquals("Trip", c.getString(0));
        c.close();
        db.close();
    }

    @Test
    public void aFreeUserCannotSaveATransactionWithAProject() throws Exception {
        Activity main = Launcher.launch();
        SQLiteDatabase db = db();
        ContentValues project = new ContentValues();
        project.put("descr", "Holiday");
        project.put("parent_id", 0);
        int projectId = (int) db.insert("project", null, project);
        TransactionEditActivity edit = (TransactionEditActivity) Launcher.create(main, 2131296849, TransactionEditActivity.class);
        edit.onCalculatorResult(CalculatorDialogFragment.CalculatorResult.forCalculation("5", 500, 5, true, null), 2, null);
        // The project id from the insert is passed as a one-id selection result.
        edit.onResult(SelectResult.ofOneId(null, projectId), 17);
        menu(edit, R.id.menu_done);
        // Runs the main-thread work queued by the save, so the offer dialog exists before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        // the purchase offer shows instead, and nothing is saved
        assertFalse(edit.isFinishing());
        Cursor c = db.rawQuery("SELECT count(*) FROM tran", null);
        c.moveToFirst();
        assertEquals(0, c.getInt(0));
        c.close();
        db.close();
        // it offers the projects purchase
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // If the confirm started nothing, getNextStartedActivity returns null and the test errors
        // here.
        assertEquals(2, shadowOf(edit).getNextStartedActivity().getIntExtra("SOURCE_KEY", 0));
    }
}
