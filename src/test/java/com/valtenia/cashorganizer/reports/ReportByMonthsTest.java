/*
 * Checks the month-by-month expense report. Rows are written straight into the app's database and
 * the reports hub is opened through the navigator. Its half-year expense widget is found in the
 * view tree and clicked. The report it starts must show this month's spending and must open that
 * month's expense report when its info area is tapped. Amounts are in cents, so -2000 shows as
 * -$20.00.
 */
package com.valtenia.cashorganizer.reports;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.reports.ReportByMonthsActivity;
import com.valtenia.cashorganizer.activity.reports.ReportExpensesActivity;
import com.valtenia.cashorganizer.controls.HalfYearReportControl;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.models.FilterWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ReportByMonthsTest {
    /**
     * Depth-first search of the view tree for the first HalfYearReportControl of the given report
     * type, returning null when none matches. When a child's subtree holds a match, that subtree
     * is searched a second time to return it.
     */
    static HalfYearReportControl widget(View view, HalfYearReportControl.ReportType type) {
        if (view instanceof HalfYearReportControl && ((HalfYearReportControl) view).getReportType() == type)
            return (HalfYearReportControl) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (widget(((ViewGroup) view).getChildAt(i), type) != null)
                    return widget(((ViewGroup) view).getChildAt(i), type);
        return null;
    }

    @Test
    public void expensesMonthByMonthOpenTheMonthsExpenses() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        SQLiteDatabase db = ReportData.open();
        long acc = ReportData.account(db, "Wallet", 50000);
        long now = PlatformHelper.getLocalTime();
        ReportData.tran(db, acc, now, -2000, ReportData.category(db, "groceries"));
        // This row is dated a month earlier, so it falls outside the month the report shows first
        // and leaves the value at -$20.00 rather than -$27.00.
        ReportData.tran(db, acc, UtilDate.CalcDate(now, 0, -1, 0), -700, ReportData.category(db, "groceries"));
        // Income with category 0; as a positive amount it does not add to the expense value
        // checked below.
        ReportData.tran(db, acc, now, 10000, 0);
        db.close();

        // the reports hub's "expenses of the last 6 months" widget opens the report
        MyApplication.getComponent().getNavigator().openReportsHub(main);
        Activity hub = Launcher.start(shadowOf(main).getNextStartedActivity());
        HalfYearReportControl widget = widget(hub.getWindow().getDecorView(), HalfYearReportControl.ReportType.Expense);
        assertTrue(widget.performClick());
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(ReportByMonthsActivity.class.getName(), intent.getComponent().getClassName());
        Activity report = Launcher.start(intent);
        TextView value = (TextView) report.findViewById(R.id.txtValue);
        // The value text fills in after the activity starts, so the test waits until it is
        // non-empty before reading it.
        assertTrue(Launcher.runUntil(() -> value.getText().length() > 0));
        // the last month shows until another is chosen
        assertEquals("-$20.00", value.getText().toString());

        assertTrue(report.findViewById(R.id.infoHolder).performClick());
        Intent month = shadowOf(report).getNextStartedActivity();
        assertEquals(ReportExpensesActivity.class.getName(), month.getComponent().getClassName());
        FilterWrapper filter = month.getParcelableExtra("FILTER_KEY");
        // The month opened is the one that holds now: the filter runs from that month's start to
        // its end, as UtilDate computes them.
        assertEquals(UtilDate.GetMonthStart(now), filter.getmDateFrom());
        assertEquals(UtilDate.GetMonthEnd(now), filter.getmDateTo());
    }
}
