/*
 * Drives the report filter screen from the expense report and checks what it hands back. Each test
 * writes rows straight into the database, reaches the expense report through the overview's
 * Expenses widget, opens the filter from the toolbar, and picks rows by their visible text. The
 * report is paused and stopped while the filter screen runs. It then receives the result intent
 * through its shadow and is restarted, so that it reloads with the new filter. The last test
 * instead recreates the filter screen to check that the payee dialog survives.
 */
package com.valtenia.cashorganizer.reports;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.reports.ReportExpensesActivity;
import com.valtenia.cashorganizer.activity.reports.ReportSettingsActivity;
import com.valtenia.cashorganizer.controls.ExpensesControl;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.core.Period;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.models.FilterWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import java.time.Duration;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ReportSettingsTest {
    /** Clicks the list row (the child of a list) that holds a text view showing text. */
    static boolean clickRow(View view, String text) {
        // Depth-first search for a TextView whose text equals the given one exactly. The walk up
        // from it stops only at a view whose parent is a RecyclerView, so the text must sit inside
        // one.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            View row = view;
            while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView))
                row = (View) row.getParent();
            return row.performClick();
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (clickRow(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    /** The expense report, from the overview's Expenses widget. */
    static ActivityController<ReportExpensesActivity> expenses() throws Exception {
        Activity main = Launcher.launch();
        assertTrue(Launcher.tap(Launcher.find(main.getWindow().getDecorView(), ExpensesControl.class)));
        Intent intent = Launcher.next(main);
        assertEquals(ReportExpensesActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume. The controller is returned so
        // that tests can drive its later lifecycle steps.
        return Robolectric.buildActivity(ReportExpensesActivity.class, intent).setup();
    }

    @Test
    public void filterSetsTheReportsPeriod() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Launcher.launch();
        // an account, so that the overview shows its widgets
        SQLiteDatabase db = ReportData.open();
        ReportData.account(db, "Wallet", 50000);
        db.close();
        ActivityController<ReportExpensesActivity> controller = expenses();
        Activity report = controller.get();
        Toolbar toolbar = (Toolbar) report.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_filter, 0));
        // The filter screen is started for a result, so its intent is read from the shadow's
        // record of activities started for a result.
        Intent open = shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(ReportSettingsActivity.class.getName(), open.getComponent().getClassName());

        // Pausing and stopping the report first matches what happens when the filter screen covers
        // it.
        controller.pause().stop();
        Activity settings = Launcher.start(open);
        // The previous month as the test computes it: one month back from today's local date, then
        // that month's start and end. The row to click is found by the period text that
        // Period.periodToStr builds from these two dates.
        long prev = UtilDate.CalcDate(UtilDate.GetLocalDate(), 0, -1, 0);
        long from = UtilDate.GetMonthStart(prev);
        long to = UtilDate.GetMonthEnd(prev);
        String prevMonth = Period.periodToStr(from, to).toStdString();
        assertTrue(clickRow(settings.getWindow().getDecorView(), prevMonth));
        // Pressing back is what leads the filter screen to set the result intent read just below.
        settings.onBackPressed();
        Intent result = shadowOf(settings).getResultIntent();
        FilterWrapper filter = result.getParcelableExtra("FILTER_KEY");
        assertEquals(from, filter.getmDateFrom());
        assertEquals(to, filter.getmDateTo());

        // the report takes the filter and shows that month
        shadowOf(report).receiveResult(open, Activity.RESULT_OK, result);
        // After receiveResult, the restart, start and resume steps bring the report back so that
        // it shows the chosen month.
        controller.restart().start().resume();
        assertTrue(Launcher.texts(report.getWindow().getDecorView()).contains(prevMonth));
    }

    @Test
    public void transactionAndStatusSwitchesFilterTheReport() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Launcher.launch();
        // groceries today: $20.00 not cleared, $5.00 cleared, and $10.00 scheduled as cleared
        SQLiteDatabase db = ReportData.open();
        long acc = ReportData.account(db, "Wallet", 50000);
        int groceries = ReportData.category(db, "groceries");
        long now = PlatformHelper.getLocalTime();
        ReportData.tran(db, acc, now, -2000, groceries);
        db.execSQL("UPDATE tran SET cleared = 1 WHERE id = ?", new Object[] { ReportData.tran(db, acc, now, -500, groceries) });
        // A plan row of -1000, dated at the start of today and marked cleared; it counts only when
        // scheduled transactions are included.
        db.execSQL("INSERT INTO plan (acc_id, amount, curr_id, cat_id, date, date_base, date_end, repeat_type, repeat_count, stopped, cleared) VALUES (?, -1000, ?, ?, ?, ?, 0, 5, 1, 0, 1)",
                new Object[] { acc, COEngine_Wrapper.getDefaultCurr(), groceries, UtilDate.GetDateStart(now), UtilDate.GetDateStart(now) });
        db.close();
        ActivityController<ReportExpensesActivity> controller = expenses();
        Activity report = controller.get();
        // Before filtering, the report shows 2000 + 500 = 2500 cents, because the plan is not
        // counted.
        assertTrue(Launcher.texts(report.getWindow().getDecorView()).contains("$25.00"));
        assertTrue(((Toolbar) report.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_filter, 0));
        Intent open = shadowOf(report).getNextStartedActivityForResult().intent;

        controller.pause().stop();
        Activity settings = Launcher.start(open);
        // without the transactions not cleared, with the scheduled ones
        assertTrue(clickRow(settings.getWindow().getDecorView(), "Not cleared"));
        assertTrue(clickRow(settings.getWindow().getDecorView(), "Scheduled transactions"));
        settings.onBackPressed();
        Intent result = shadowOf(settings).getResultIntent();
        FilterWrapper filter = result.getParcelableExtra("FILTER_KEY");
        // With not-cleared switched off, the cleared list left is [1, 2].
        assertEquals(java.util.Arrays.asList(1, 2), filter.getmClearedArr());
        assertTrue(filter.ismIncludeScheduled());

        shadowOf(report).receiveResult(open, Activity.RESULT_OK, result);
        controller.restart().start().resume();
        // The -2000 that is not cleared drops out and the -1000 plan comes in: 500 + 1000 = 1500,
        // shown as $15.00.
        assertTrue(Launcher.texts(report.getWindow().getDecorView()).contains("$15.00"));
    }

    @Test
    public void thePayeeDialogStaysMultiSelectAfterTheScreenTurns() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Launcher.launch();
        SQLiteDatabase db = ReportData.open();
        ReportData.account(db, "Wallet", 50000);
        db.execSQL("INSERT INTO payee (descr) VALUES ('Corner shop')");
        db.close();
        // Only the activity is kept, and the report stays resumed while the filter screen is
        // built.
        Activity report = expenses().get();
        assertTrue(((Toolbar) report.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_filter, 0));
        ActivityController<ReportSettingsActivity> controller = Robolectric.buildActivity(ReportSettingsActivity.class, shadowOf(report).getNextStartedActivityForResult().intent).setup();
        assertTrue(clickRow(controller.get().getWindow().getDecorView(), "Select payees"));
        // Running the pending transactions adds the dialog fragment before recreate, so it is
        // there to be saved and restored.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        // recreate stands in for the screen turning: the activity is destroyed and built again,
        // and the dialog is then looked up by its tag in the new fragment manager.
        controller.recreate();
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("SELECT_PAYEE_DIALOG");
        // a tap still only marks the payee, and the dialog stays open for more
        assertTrue(Launcher.clickItem((AdapterView<?>) dialog.getView().findViewById(R.id.lv_payees), "Corner shop"));
        // Idling the main looper for half a second lets any dismissal the tap posts run before
        // isAdded is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(dialog.isAdded());
    }
}
