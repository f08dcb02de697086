/*
 * Drives the account editor through its dialogs and callbacks and checks the saved rows with SQL
 * on the app's database file. The first test creates a credit card account, renames it and deletes
 * it; each step uses a new editor built from the intent the navigator starts from the main screen.
 * The second test checks that an account type picked just before the screen is stopped and its
 * state saved still applies when the screen comes back. Several values are given by calling the
 * editor's result callbacks directly instead of using their dialogs.
 */
package com.valtenia.cashorganizer.accounts;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.account.AccountEditActivity;
import com.valtenia.cashorganizer.core.Account;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.dialogs.CalculatorDialogFragment;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.models.SelectResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AccountEditTest {
    /**
     * Returns the first column of the first row as a long, so it serves for counts and for ids
     * alike. It opens and closes the file on each call and reads whatever the app has written so
     * far; an empty result makes getLong throw.
     */
    static long count(String sql) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        long n = c.getLong(0);
        c.close();
        db.close();
        return n;
    }

    /**
     * Runs the toolbar item as if the user had chosen it from the menu.
     */
    static void menu(Activity edit, int id) {
        ((Toolbar) edit.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    /** Clicks the row with the id, types text into the string dialog it opens and clicks done. */
    static void typeString(AccountEditActivity edit, int row, String text) throws InterruptedException {
        // The row click adds the dialog fragment later, so the test waits for its tag. The wait's
        // result is not checked: if the tag never appears, the getDialog call below fails.
        edit.findViewById(row).performClick();
        Launcher.runUntil(() -> edit.getSupportFragmentManager().findFragmentByTag("SELECT_STRING_DIALOG") != null);
        Dialog dialog = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("SELECT_STRING_DIALOG")).getDialog();
        ((EditText) dialog.findViewById(R.id._edit_text)).setText(text);
        ((Toolbar) dialog.findViewById(R.id._toolbar)).getMenu().findItem(R.id.action_dialog_done).getActionView().performClick();
    }

    @Test
    public void createEditAndDeleteACashAccount() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        AppCompatActivity main = (AppCompatActivity) Launcher.launch();
        MyApplication.getComponent().getNavigator().openAccountCreate(main, 0, Account.Type.cash);
        // The navigator only starts the intent; the test builds the editor from it.
        AccountEditActivity edit = Robolectric.buildActivity(AccountEditActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        typeString(edit, R.id.accountNameHolder, "Wallet");
        // the type dialog: a credit card shows the credit limit row
        edit.findViewById(R.id.accountTypeHolder).performClick();
        Launcher.runUntil(() -> edit.getSupportFragmentManager().findFragmentByTag("SELECT_ACCOUNT_TYPE_DIALOG") != null);
        Dialog types = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("SELECT_ACCOUNT_TYPE_DIALOG")).getDialog();
        assertTrue(Launcher.clickItem((ListView) types.findViewById(R.id.accountTypesListView), "Credit card"));
        // the dialog closes a moment after the click
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The credit limit row shows only after the picked type has been applied.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.creditLimitHolder).getVisibility());
        // The 50000 here is the credit_limit the saved row is checked for below.
        edit.onCreditInfoChanged(true, 50000, 25, 1);
        // The 10000 here is the balance_begin checked below, shown as "100".
        edit.onCalculatorResult(CalculatorDialogFragment.CalculatorResult.forCalculation("100", 10000, 100, false, null), 1, null);
        // a free user may not pick another currency than the main one: the buy dialog opens instead
        int euro = (int) count("SELECT id FROM currency WHERE iso = 'EUR'");
        edit.onResult(SelectResult.ofOneId(null, euro), 5);
        assertNotNull(ShadowDialog.getLatestDialog());
        menu(edit, R.id.menu_done);
        // curr_id is still the default currency, so the euro pick was not taken.
        assertEquals(1, count("SELECT count(*) FROM account WHERE descr = 'Wallet' AND type = 10 AND credit_limit = 50000 AND balance_begin = 10000 AND curr_id = "
                + COEngine_Wrapper.getDefaultCurr()));
        // Only one account exists at this point, so this reads its id.
        int id = (int) count("SELECT id FROM account");

        MyApplication.getComponent().getNavigator().openAccountEdit(main, 0, id);
        AccountEditActivity change = Robolectric.buildActivity(AccountEditActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        typeString(change, R.id.accountNameHolder, "Purse");
        menu(change, R.id.menu_done);
        // After the rename, balance_begin is still 10000.
        assertEquals(1, count("SELECT count(*) FROM account WHERE descr = 'Purse' AND balance_begin = 10000"));

        MyApplication.getComponent().getNavigator().openAccountEdit(main, 0, id);
        AccountEditActivity delete = Robolectric.buildActivity(AccountEditActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        menu(delete, R.id.menu_delete);
        // Deleting asks for confirmation in a MaterialDialog, so the test waits until it is shown.
        Launcher.runUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The deletion may end after the click returns, so the test waits for the table to be
        // empty.
        Launcher.runUntil(() -> count("SELECT count(*) FROM account") == 0);
        assertEquals(0, count("SELECT count(*) FROM account"));
    }

    @Test
    public void aTypePickedAsTheScreenIsLeftIsTakenOnReturn() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        assertTrue(Launcher.tap(main.findViewById(R.id.fab)));
        // Opens the editor through the create button, as the user would.
        assertTrue(Launcher.clickItem(Launcher.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AdapterView.class), Localization.getString2(2131296515)));
        // The controller is kept so the test can move the screen through its lifecycle below.
        ActivityController<AccountEditActivity> controller = Robolectric.buildActivity(AccountEditActivity.class, Launcher.next(main)).setup();
        AccountEditActivity edit = controller.get();
        edit.findViewById(R.id.accountTypeHolder).performClick();
        Launcher.runUntil(() -> edit.getSupportFragmentManager().findFragmentByTag("SELECT_ACCOUNT_TYPE_DIALOG") != null);
        Dialog types = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("SELECT_ACCOUNT_TYPE_DIALOG")).getDialog();
        assertTrue(Launcher.clickItem((ListView) types.findViewById(R.id.accountTypesListView), "Credit card"));
        // the screen is left, and its state saved, before the type dialog closes
        controller.pause().stop().saveInstanceState(new Bundle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Brings the same activity back: restart, then resume.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The credit limit row is shown, so the pick made while the screen was stopped was
        // applied.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.creditLimitHolder).getVisibility());
    }
}
