/*
 * Holds the database helpers that the plan tests share, and a test that creates a weekly plan in
 * the editor, clones it and deletes the original. Each helper opens the app's SQLite file directly
 * and closes its own connection, so rows can be seeded and checked apart from the app's own data
 * layer; the app must have been launched first so that the file exists. The test drives the
 * editor's calculator and repeat dialogs through their views and idles the main looper after each
 * click, so that dialog fragments are attached before they are looked up.
 */
package com.valtenia.cashorganizer.plans;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.Toolbar;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.plan.PlanEditActivity;
import com.valtenia.cashorganizer.activity.plan.PlanListActivity;
import com.valtenia.cashorganizer.controls.ScheduledControl;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.core.Plan;
import com.valtenia.cashorganizer.dialogs.CalculatorDialogFragment;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PlanEditTest {
    /**
     * Opens dataDir/cashorg.db with flags 0, which is read-write without creating the file; the
     * caller must close the handle it gets.
     */
    static SQLiteDatabase db() {
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
    }

    /** A cash account as the account editor saves it; its id. */
    static long addAccount(String name) {
        SQLiteDatabase db = db();
        ContentValues account = new ContentValues();
        account.put("descr", name);
        account.put("type", 2);
        account.put("curr_id", COEngine_Wrapper.getDefaultCurr());
        account.put("balance_begin", 0);
        account.put("closed", 0);
        account.put("sort_index", 0);
        // insert returns the new row id, or -1 if the insert failed.
        long id = db.insert("account", null, account);
        db.close();
        return id;
    }

    /** A plan as the plan editor saves it; its id. */
    static long addPlan(long accId, String note, long amount, long date, int repeatType) {
        SQLiteDatabase db = db();
        ContentValues plan = new ContentValues();
        plan.put("acc_id", accId);
        plan.put("note", note);
        plan.put("amount", amount);
        plan.put("curr_id", COEngine_Wrapper.getDefaultCurr());
        plan.put("date", date);
        plan.put("date_base", date);
        plan.put("date_end", 0);
        plan.put("repeat_type", repeatType);
        plan.put("repeat_count", 1);
        plan.put("stopped", 0);
        plan.put("remind", 1);
        plan.put("autosave", 0);
        // The returned row id is what later queries use to find this plan.
        long id = db.insert("plan", null, plan);
        db.close();
        return id;
    }

    /** Confirms the dialog shown last. */
    static void confirm() {
        // Robolectric keeps the dialog shown last. The app uses both platform AlertDialogs and
        // MaterialDialogs, so the positive button is reached through whichever API that kind
        // offers; a null dialog or any other kind fails at the cast.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog instanceof android.app.AlertDialog)
            ((android.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        else
            ((com.afollestad.materialdialogs.MaterialDialog) dialog).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
    }

    /**
     * Runs any single-value query and returns column 0 of its first row as a long; besides counts
     * it reads ids and dates. The query must return a row, because getLong on a cursor that could
     * not move to a row throws.
     */
    static long count(String sql) {
        SQLiteDatabase db = db();
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        long n = c.getLong(0);
        c.close();
        db.close();
        return n;
    }

    /**
     * Performs a toolbar menu action by id, as a tap would, on any activity that has R.id.toolbar.
     */
    static void menu(Activity edit, int id) {
        ((Toolbar) edit.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void createCloneAndDeleteAWeeklyPlan() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        long wallet = addAccount("Wallet");

        PlanEditActivity edit = (PlanEditActivity) Launcher.create(main, 2131297201, PlanEditActivity.class);
        // the amount opens the calculator on "-": a new plan is an expense
        ((android.view.ViewGroup) edit.findViewById(R.id.hldTransactionValueHolder)).getChildAt(0).performClick();
        // Running the posted work attaches the calculator fragment before findFragmentByTag looks
        // for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View calc = ((CalculatorDialogFragment) edit.getSupportFragmentManager().findFragmentByTag("CALCILATOR_DIALOG_FRAGMENT")).getView();
        // Keys 1, 2, ., 5 then OK enter 12.5; with the leading minus the plan is saved as -1250
        // hundredths.
        for (int key : new int[] { R.id.btnNum1, R.id.btnNum2, R.id.btnDot, R.id.btnNum5, R.id.btnOk })
            calc.findViewById(key).performClick();
        // the repeat dialog: every week
        edit.findViewById(R.id.hld_period).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.support.v4.app.DialogFragment repeat = (android.support.v4.app.DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("SELECT_PLAN_REPEAT_DIALOG");
        android.widget.ListView items = (android.widget.ListView) repeat.getView().findViewById(R.id.itemsListView);
        // The list must not offer a zero-day interval, and must offer the weekly one.
        assertFalse(Launcher.clickItem(items, "Every 0 days"));
        assertTrue(Launcher.clickItem(items, "Every week"));
        ((Toolbar) repeat.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_confirm, 0);
        // Idled so the dialog's choice reaches the editor before done is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        menu(edit, R.id.menu_done);
        // One plan on the wallet, with -1250 and repeat_type 1, the value the weekly choice is
        // stored as.
        assertEquals(1, count("SELECT count(*) FROM plan WHERE acc_id = " + wallet + " AND amount = -1250 AND repeat_type = 1"));
        // Only one plan exists at this point, so this reads its id.
        int id = (int) count("SELECT id FROM plan");

        // the scheduled screen's menu on the plan's row clones it, then edits it
        PlanListActivity list = (PlanListActivity) Launcher.widget(Launcher.launch(), ScheduledControl.class, PlanListActivity.class);
        list.onContextItemSelected(RemoveOccurrenceTest.item(2, 1));
        PlanEditActivity clone = (PlanEditActivity) Launcher.follow(list, PlanEditActivity.class);
        menu(clone, R.id.menu_done);
        // The clone is saved as a new row with the same amount and repeat type, which makes two.
        assertEquals(2, count("SELECT count(*) FROM plan WHERE amount = -1250 AND repeat_type = 1"));

        list.onContextItemSelected(RemoveOccurrenceTest.item(1, 1));
        PlanEditActivity change = (PlanEditActivity) Launcher.follow(list, PlanEditActivity.class);
        // Delete asks first; confirm clicks the dialog's positive button.
        menu(change, R.id.menu_delete);
        confirm();
        // The deletion completes later, so the test waits for the original row to go; only the
        // clone is left.
        Launcher.runUntil(() -> count("SELECT count(*) FROM plan WHERE id = " + id) == 0);
        assertEquals(0, count("SELECT count(*) FROM plan WHERE id = " + id));
        assertEquals(1, count("SELECT count(*) FROM plan"));
    }
}
