package com.valtenia.cashorganizer;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.core.OverviewExpenseHelper;
import com.valtenia.cashorganizer.core.OverviewHelper;
import com.valtenia.cashorganizer.fragments.MainFragment;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OverviewTest {
    @Test
    public void databaseWithAnAccountOpensOverviewWithItsWidgets() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Launcher.launch();
        // a cash account of $500.00 with $20.00 spent on food today, as the editors would save them
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
        ContentValues account = new ContentValues();
        account.put("descr", "Wallet");
        account.put("type", 2);
        account.put("curr_id", COEngine_Wrapper.getDefaultCurr());
        account.put("balance_begin", 50000);
        account.put("closed", 0);
        account.put("unbalance", 0);
        account.put("sort_index", 0);
        long accId = db.insert("account", null, account);
        ContentValues tran = new ContentValues();
        tran.put("acc_id", accId);
        tran.put("date", PlatformHelper.getLocalTime());
        tran.put("amount", -2000);
        tran.put("curr_id", COEngine_Wrapper.getDefaultCurr());
        Cursor groceries = db.rawQuery("SELECT id FROM category WHERE default_code = ?", new String[] { "groceries" });
        groceries.moveToFirst();
        tran.put("cat_id", groceries.getInt(0));
        groceries.close();
        tran.put("type", 0);
        db.insert("tran", null, tran);
        db.close();

        Activity main = Launcher.launch();
        assertTrue(main.getFragmentManager().findFragmentByTag("MAIN_FRAGMENT_TAG") instanceof MainFragment);
        String cashflow = OverviewHelper.getCashflowHeader().toStdString();
        // the widgets fill in from background tasks
        assertTrue(Launcher.runUntil(() -> Launcher.texts(main.getWindow().getDecorView()).contains(cashflow)));
        List<String> texts = Launcher.texts(main.getWindow().getDecorView());
        assertTrue(texts.contains(Localization.getString2(R.string.Screen_AccountList_Title)));
        assertTrue(texts.contains("$480.00"));
        assertTrue(texts.contains(OverviewHelper.getBudgetHeader().toStdString()));
        assertTrue(texts.contains(OverviewExpenseHelper.getHeader().toStdString()));
        assertTrue(texts.contains("Food"));
    }
}
