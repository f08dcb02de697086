/*
 * Robolectric tests of the advice list that the main screen's AdviceControl widget opens. Each
 * test launches once, writes accounts, transactions and other rows straight into cashorg.db, then
 * launches again so the advice is built from that data. It presses each advice row's action or
 * close button and checks the activity started or the rows written, read back with value. Rows are
 * found by their visible title through BackupTest.row, so the titles must match the shown English
 * text exactly.
 */
package com.valtenia.cashorganizer.settings;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.BackupManagerActivity;
import com.valtenia.cashorganizer.activity.account.AccountEditActivity;
import com.valtenia.cashorganizer.activity.accountGroup.AccountGroupEditActivity;
import com.valtenia.cashorganizer.activity.advice.AdviceListActivity;
import com.valtenia.cashorganizer.activity.reports.ReportCashflowActivity;
import com.valtenia.cashorganizer.activity.budget.BudgetViewActivity;
import com.valtenia.cashorganizer.activity.tag.TagDictionaryActivity;
import com.valtenia.cashorganizer.controls.AdviceControl;
import com.valtenia.cashorganizer.core.AdviceType;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.core.RegType;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.services.AuthenticationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The height matters because BackupTest.row only searches the RecyclerView's attached children,
 * and rows outside the window would not be found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AdviceTest {
    /**
     * Flags 0 open the file read-write without creating it, so each test launches the app once
     * before calling this; every caller closes the handle.
     */
    private static SQLiteDatabase db() {
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
    }

    /**
     * Returns the first column of the first row as a long, for count(*) and single-value queries;
     * moveToFirst is not checked, so a query with no rows throws in getLong.
     */
    private static long value(String sql) {
        SQLiteDatabase db = db();
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        long value = c.getLong(0);
        c.close();
        db.close();
        return value;
    }

    /** The advice row titled title. */
    private static View row(RecyclerView list, String title) {
        // Returns null when no attached row shows the title, which the tests use to wait for a row
        // to disappear.
        return BackupTest.row(list, title);
    }

    @Test
    public void adviceWidgetOpensTheAdviceWhoseActionsDoTheirWork() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Launcher.launch();
        // a cash account with one expense today and no backup yet
        SQLiteDatabase db = db();
        ContentValues account = new ContentValues();
        account.put("descr", "Wallet");
        account.put("type", 2);
        account.put("curr_id", COEngine_Wrapper.getDefaultCurr());
        account.put("closed", 0);
        ContentValues tran = new ContentValues();
        // insert returns the new row id, which becomes the transaction's account.
        tran.put("acc_id", db.insert("account", null, account));
        tran.put("date", PlatformHelper.getLocalTime());
        // -2000 is a 20.00 expense in hundredths, dated now.
        tran.put("amount", -2000);
        tran.put("curr_id", COEngine_Wrapper.getDefaultCurr());
        tran.put("cat_id", 0);
        tran.put("type", 0);
        db.insert("tran", null, tran);
        db.close();

        Activity main = Launcher.launch();
        // The advice widget appears after the main screen has loaded its data, so the test waits
        // until the view tree holds an AdviceControl.
        assertTrue(Launcher.runUntil(() -> Launcher.find(main.getWindow().getDecorView(), AdviceControl.class) != null));
        Launcher.find(main.getWindow().getDecorView(), AdviceControl.class).performClick();
        Intent intent = Launcher.next(main);
        assertEquals(AdviceListActivity.class.getName(), intent.getComponent().getClassName());
        Activity advice = Launcher.start(intent);
        RecyclerView list = (RecyclerView) advice.findViewById(R.id.recyclerview);

        // tags: created, then their screen
        assertTrue(row(list, "Tags").findViewById(R.id.btnAction).performClick());
        // The tags action creates three tags before it opens the tag screen.
        assertEquals(3, value("SELECT count(*) FROM tag"));
        assertEquals(TagDictionaryActivity.class.getName(), Launcher.next(advice).getComponent().getClassName());
        // backup: done, then the backup manager
        assertTrue(row(list, "Backup").findViewById(R.id.btnAction).performClick());
        // Acting on the backup advice stores one advice_done row keyed by its AdviceType value,
        // besides opening the backup manager.
        assertEquals(1, value("SELECT count(*) FROM advice_done WHERE type = " + AdviceType.backup.getValue()));
        assertEquals(BackupManagerActivity.class.getName(), Launcher.next(advice).getComponent().getClassName());
        // uncategorized: closed, and gone from the list
        assertTrue(row(list, "Uncategorized").findViewById(R.id.imgClose).performClick());
        assertTrue(Launcher.runUntil(() -> row(list, "Uncategorized") == null));
        assertEquals(1, value("SELECT count(*) FROM advice_done WHERE type = " + AdviceType.uncategory.getValue()));
    }

    @Test
    public void budgetAdviceMakesAMonthlyBudgetFromLastMonthsExpenses() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Launcher.launch();
        // $30.00 and $12.50 for groceries (under food) last month
        SQLiteDatabase db = db();
        ContentValues account = new ContentValues();
        account.put("descr", "Wallet");
        account.put("type", 2);
        account.put("curr_id", COEngine_Wrapper.getDefaultCurr());
        account.put("closed", 0);
        account.put("unbalance", 0);
        long accId = db.insert("account", null, account);
        // The groceries category from the seeded data; its parent_id is the food category whose
        // budget is checked at the end.
        Cursor groceries = db.rawQuery("SELECT id, parent_id FROM category WHERE default_code = 'groceries'", null);
        groceries.moveToFirst();
        // A date in last month: the first day of this month, then 20 days back. Months have at
        // least 28 days, so this always lands in the previous month; from 1 March of a non-leap
        // year it gives 9 February.
        Calendar lastMonth = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        lastMonth.setTimeInMillis(PlatformHelper.getLocalTime());
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonth.add(Calendar.DATE, -20);
        // Two expenses of 30.00 and 12.50 in hundredths, 3000 + 1250 = 4250 in total.
        for (long amount : new long[] { -3000, -1250 }) {
            ContentValues tran = new ContentValues();
            tran.put("acc_id", accId);
            tran.put("date", lastMonth.getTimeInMillis());
            tran.put("amount", amount);
            tran.put("curr_id", COEngine_Wrapper.getDefaultCurr());
            tran.put("cat_id", groceries.getInt(0));
            tran.put("type", 0);
            db.insert("tran", null, tran);
        }
        int food = groceries.getInt(1);
        groceries.close();
        db.close();

        // Launcher.widget clicks the widget and starts the advice list it opens, as the first test
        // does by hand.
        Activity advice = Launcher.widget(Launcher.launch(), AdviceControl.class, AdviceListActivity.class);
        RecyclerView list = (RecyclerView) advice.findViewById(R.id.recyclerview);
        assertTrue(row(list, "Budget").findViewById(R.id.btnAction).performClick());
        assertEquals(BudgetViewActivity.class.getName(), Launcher.next(advice).getComponent().getClassName());
        assertEquals(1, value("SELECT count(*) FROM budget_group"));
        // The budget is set per parent category: the two groceries expenses add up to 4250 under
        // food, stored without their minus sign.
        assertEquals(4250, value("SELECT amount FROM budget WHERE cat_id = " + food));
    }

    @Test
    public void accountBankAndDesktopAdviceRunTheirActions() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Launcher.launch();
        // a bank account whose login was last updated ten days ago, with a transaction of forty days ago
        long now = PlatformHelper.getLocalTime();
        SQLiteDatabase db = db();
        // Explicit ids tie the rows together: provider 1, login 5 on that provider, account 1 on
        // login 5; the login id comes back in the service intent at the end.
        db.execSQL("INSERT INTO se_provider (id, code, name) VALUES (1, 'fakebank', 'Fake Bank')");
        db.execSQL("INSERT INTO se_login (id, provider_id, state, update_date) VALUES (5, 1, 0, ?)", new Object[] { now - 10 * 86400000L });
        db.execSQL("INSERT INTO account (id, descr, type, curr_id, closed, se_login_id) VALUES (1, 'Checking', 1, ?, 0, 5)", new Object[] { COEngine_Wrapper.getDefaultCurr() });
        db.execSQL("INSERT INTO tran (acc_id, date, amount, curr_id, cat_id, type) VALUES (1, ?, -500, ?, 0, 0)", new Object[] { now - 40 * 86400000L, COEngine_Wrapper.getDefaultCurr() });
        // and last month's, a credit card without a limit and a third account, with no account group
        Calendar lastMonth = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        lastMonth.setTimeInMillis(now);
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonth.add(Calendar.DATE, -20);
        db.execSQL("INSERT INTO tran (acc_id, date, amount, curr_id, cat_id, type) VALUES (1, ?, -700, ?, 0, 0)", new Object[] { lastMonth.getTimeInMillis(), COEngine_Wrapper.getDefaultCurr() });
        // One multi-row insert; both placeholders take the default currency, and neither account
        // is linked to a login.
        db.execSQL("INSERT INTO account (descr, type, curr_id, closed) VALUES ('Visa', 10, ?, 0), ('Wallet', 2, ?, 0)", new Object[] { COEngine_Wrapper.getDefaultCurr(), COEngine_Wrapper.getDefaultCurr() });
        db.close();

        Activity main = Launcher.launch();
        Activity advice = Launcher.widget(main, AdviceControl.class, AdviceListActivity.class);
        RecyclerView list = (RecyclerView) advice.findViewById(R.id.recyclerview);
        // Each pair is an advice title and the activity its action must start; the title doubles
        // as the assertion message, so a missing row is named.
        String[][] opens = { { "Credit limit", AccountEditActivity.class.getName() }, { "Report", ReportCashflowActivity.class.getName() },
                { "Account groups", AccountGroupEditActivity.class.getName() } };
        for (String[] open : opens) {
            assertTrue(open[0], row(list, open[0]).findViewById(R.id.btnAction).performClick());
            assertEquals(open[1], Launcher.next(advice).getComponent().getClassName());
        }
        // without bank access: its purchase
        assertTrue(row(list, "Bank access").findViewById(R.id.btnAction).performClick());
        // Without bank access the action starts a purchase screen, checked here only by its
        // SOURCE_KEY extra.
        assertEquals(10, Launcher.next(advice).getIntExtra("SOURCE_KEY", 0));
        assertTrue(row(list, "Desktop").findViewById(R.id.btnAction).performClick());
        assertEquals(Intent.ACTION_VIEW, Launcher.next(advice).getAction());

        // with bank access: the login's update
        db = db();
        // A BANK registration that ends thirty days from now gives bank access; the widget is
        // opened again so the advice list is rebuilt with it.
        db.execSQL("INSERT INTO reg_record (type, date_end, token) VALUES (?, ?, 't')", new Object[] { RegType.BANK.getValue(), now + 30 * 86400000L });
        db.close();
        advice = Launcher.widget(main, AdviceControl.class, AdviceListActivity.class);
        list = (RecyclerView) advice.findViewById(R.id.recyclerview);
        assertTrue(row(list, "Bank sync").findViewById(R.id.btnAction).performClick());
        // Other services may have been started before it, so started services are drained until
        // the manual update action turns up; if none does, getNextStartedService returns null and
        // the loop throws.
        Intent service;
        do
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!AuthenticationService.AUTHENTICATION_SERVICE_UPDATE_MANUAL.equals(service.getAction()));
        // The update targets login 5, the login the Checking account is linked to.
        assertEquals(5, service.getIntExtra(AuthenticationService.EXTRA_LOGIN_ID, 0));
    }
}
