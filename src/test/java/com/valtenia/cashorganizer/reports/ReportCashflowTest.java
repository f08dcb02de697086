/*
 * Checks the cash-flow report's drill-down. Rows are written directly: -2000 on groceries, -500 on
 * groceries' parent category and +10000 income without a category. The top level must show the
 * parent at -$25.00 (its own spending plus its child's), income at $100.00, and $75.00, which is
 * 10000 - 2500 cents. Clicking the parent opens a second cash-flow report that splits it into
 * groceries at -$20.00 and the parent's own -$5.00. Clicking groceries there opens the transaction
 * list, filtered to that one category.
 */
package com.valtenia.cashorganizer.reports;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.activity.reports.ReportCashflowActivity;
import com.valtenia.cashorganizer.activity.transaction.TransactionListActivity;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.models.FilterWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ReportCashflowTest {
    @Test
    public void cashflowByCategoryDrillDownToTransactions() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        SQLiteDatabase db = ReportData.open();
        long acc = ReportData.account(db, "Wallet", 50000);
        int groceries = ReportData.category(db, "groceries");
        // The parent is looked up so that a transaction can also be posted on it directly, which
        // gives the sub-report a second line.
        int foodId = ReportData.parent(db, groceries);
        String food = ReportData.categoryName(db, foodId);
        String groceriesName = ReportData.categoryName(db, groceries);
        long now = PlatformHelper.getLocalTime();
        ReportData.tran(db, acc, now, -2000, groceries);
        ReportData.tran(db, acc, now, -500, foodId);
        ReportData.tran(db, acc, now, 10000, 0);
        db.close();

        MyApplication.getComponent().getNavigator().openCashflow(main);
        Activity report = Launcher.start(shadowOf(main).getNextStartedActivity());
        List<String> texts = Launcher.texts(report.getWindow().getDecorView());
        assertTrue(texts.contains(food));
        assertTrue(texts.contains("-$25.00"));
        assertTrue(texts.contains("$100.00"));
        assertTrue(texts.contains("$75.00"));

        // ReportExpensesTest.list takes the first ListView found depth-first under the decor view,
        // and the test treats that list as the report's.
        assertTrue(Launcher.clickItem(ReportExpensesTest.list(report.getWindow().getDecorView()), food));
        Intent sub = shadowOf(report).getNextStartedActivity();
        assertEquals(ReportCashflowActivity.class.getName(), sub.getComponent().getClassName());
        Activity subreport = Launcher.start(sub);
        texts = Launcher.texts(subreport.getWindow().getDecorView());
        assertTrue(texts.contains(groceriesName));
        assertTrue(texts.contains("-$20.00"));
        assertTrue(texts.contains("-$5.00"));

        assertTrue(Launcher.clickItem(ReportExpensesTest.list(subreport.getWindow().getDecorView()), groceriesName));
        Intent trans = shadowOf(subreport).getNextStartedActivity();
        assertEquals(TransactionListActivity.class.getName(), trans.getComponent().getClassName());
        FilterWrapper filter = trans.getParcelableExtra("FILTER_ARG");
        // The filter holds exactly one category, groceries, and not its parent.
        assertEquals(groceries, (int) filter.getmCatArr().get(0));
        assertEquals(1, filter.getmCatArr().size());
    }
}
