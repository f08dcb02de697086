/*
 * Robolectric test that seeds one account and one grocery expense, then opens the statistics entry
 * of the main drawer and checks the reports screen it starts. The rows are written between two
 * launches, so the checked launch starts with them in place. The assertions then search every text
 * in the reports window for the widget titles and the category name.
 */
package com.valtenia.cashorganizer.reports;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.reports.ReportsActivity;
import com.valtenia.cashorganizer.core.OverviewExpenseHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The screen is 2000dp tall so more of the stacked report widgets fit in the window at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ReportsHubTest {
    @Test
    public void statisticsOpensTheReportWidgets() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Launcher.launch();
        // The first launch has already run, so the app's database exists before the test writes
        // rows into it.
        SQLiteDatabase db = ReportData.open();
        long acc = ReportData.account(db, "Wallet", 50000);
        int groceries = ReportData.category(db, "groceries");
        // food is the name of groceries' parent category; the reports show expenses under it, so
        // it is the text awaited below.
        String food = ReportData.categoryName(db, ReportData.parent(db, groceries));
        // A 20.00 expense, given as -2000 in hundredths, dated now so it falls in the current
        // period.
        ReportData.tran(db, acc, PlatformHelper.getLocalTime(), -2000, groceries);
        db.close();

        Activity main = Launcher.launch();
        ListView drawer = (ListView) main.findViewById(R.id.drawer_list);
        // clickItem returns whether an item with that localized title was found and clicked, so a
        // missing drawer entry fails here.
        assertTrue(Launcher.clickItem(drawer, Localization.getString2(R.string.CO_STATISTICS)));
        // Robolectric records started activities without running them, so the intent the click
        // fired is taken and started by hand.
        Intent intent = Launcher.next(main);
        assertEquals(ReportsActivity.class.getName(), intent.getComponent().getClassName());
        Activity reports = Launcher.start(intent);
        String header = OverviewExpenseHelper.getHeader().toStdString();
        // The widgets fill in after the screen starts, so the test waits until the category name
        // shows before reading all texts once.
        assertTrue(Launcher.runUntil(() -> Launcher.texts(reports.getWindow().getDecorView()).contains(food)));
        List<String> texts = Launcher.texts(reports.getWindow().getDecorView());
        assertTrue(texts.contains(header));
        assertTrue(texts.contains(Localization.getString2(R.string.report_title_daily_balance)));
        assertTrue(texts.contains(Localization.getString2(R.string.report_title_daily_expenses)));
        // the hub hides its report type selector and the expenses widget's "all reports" button
        assertFalse(reports.findViewById(R.id.reportTypeSelector).isShown());
        assertFalse(reports.findViewById(R.id.btnViewAllReports).isShown());
    }
}
