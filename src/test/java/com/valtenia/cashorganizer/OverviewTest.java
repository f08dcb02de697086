/*
 * Builds a database with one cash account and three expenses dated today by writing SQL rows
 * directly, then launches again and checks that the main screen's overview widgets show them. The
 * first Launcher.launch must create the database file, since rows are inserted between launches
 * and the next launch reads them. The widgets fill in from background work, so the test waits with
 * Launcher.runUntil before reading the texts. The screen is set to 2000dp tall.
 */
package com.valtenia.cashorganizer;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtenia.cashorganizer.controls.GoalsControl;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.core.OverviewExpenseHelper;
import com.valtenia.cashorganizer.core.OverviewHelper;
import com.valtenia.cashorganizer.dictionaries.GoalsTest;
import com.valtenia.cashorganizer.fragments.MainFragment;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OverviewTest {
    @Test
    public void databaseWithAnAccountOpensOverviewWithItsWidgets() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Launcher.launch();
        // a cash account of $500.00 with $20.00 spent on food, $5.00 on transport and $5.00 on health today
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
        ContentValues account = new ContentValues();
        account.put("descr", "Wallet");
        account.put("type", 2);
        account.put("curr_id", COEngine_Wrapper.getDefaultCurr());
        // Amounts are kept in hundredths: 50000 is $500.00.
        account.put("balance_begin", 50000);
        account.put("closed", 0);
        account.put("unbalance", 0);
        account.put("sort_index", 0);
        long accId = db.insert("account", null, account);
        // Each pair is a category default_code and a signed amount in hundredths, negative for
        // spending: 2000 + 500 + 500 = 3000 off 50000 leaves 47000.
        for (String[] spent : new String[][] { { "groceries", "-2000" }, { "fuel", "-500" }, { "health", "-500" } }) {
            ContentValues tran = new ContentValues();
            tran.put("acc_id", accId);
            tran.put("date", PlatformHelper.getLocalTime());
            tran.put("amount", Long.parseLong(spent[1]));
            tran.put("curr_id", COEngine_Wrapper.getDefaultCurr());
            // If no category has that default_code, the cursor is empty and getInt throws.
            Cursor cat = db.rawQuery("SELECT id FROM category WHERE default_code = ?", new String[] { spent[0] });
            cat.moveToFirst();
            tran.put("cat_id", cat.getInt(0));
            cat.close();
            tran.put("type", 0);
            db.insert("tran", null, tran);
        }
        // Closed before the second launch, which reads the same file.
        db.close();

        Activity main = Launcher.launch();
        assertTrue(main.getFragmentManager().findFragmentByTag("MAIN_FRAGMENT_TAG") instanceof MainFragment);
        // The header text comes from the helper, so the check follows its current wording.
        String cashflow = OverviewHelper.getCashflowHeader().toStdString();
        // the widgets fill in from background tasks
        assertTrue(Launcher.runUntil(() -> Launcher.texts(main.getWindow().getDecorView()).contains(cashflow)));
        List<String> texts = Launcher.texts(main.getWindow().getDecorView());
        assertTrue(texts.contains(Localization.getString2(R.string.Screen_AccountList_Title)));
        // $500.00 minus the $30.00 spent.
        assertTrue(texts.contains("$470.00"));
        assertTrue(texts.contains(OverviewHelper.getBudgetHeader().toStdString()));
        assertTrue(texts.contains(OverviewExpenseHelper.getHeader().toStdString()));
        // The three default codes appear under their shown names; the list of texts serves as the
        // failure message.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Food", "Transport", "Health")));

        // with no goal, the goals widget's menu offers to hide it
        GoalsControl goals = Launcher.find(main.getWindow().getDecorView(), GoalsControl.class);
        // The tap goes to the menu icon or its nearest clickable parent.
        assertTrue(Launcher.tap(goals._imgMenuItemIcon));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // a goal of $940.00 saved in the wallet: the goals widget's bar is half full
        GoalsTest.addGoal("House", 94000, 10000, accId);
        // A new launch, so the goal just added is loaded.
        Activity again = Launcher.launch();
        // 47000 in the wallet against the goal's 94000 gives a progress of 50.
        assertTrue(Launcher.runUntil(() -> Launcher.find(again.getWindow().getDecorView(), GoalsControl.class)._progressBar.getProgress() == 50));
    }
}
