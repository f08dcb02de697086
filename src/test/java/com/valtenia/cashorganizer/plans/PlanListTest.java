/*
 * Checks the scheduled screen: its list shows the plans due with their amount and tag, its
 * calendar marks the day of today's plan, and a search that matches nothing shows the no-results
 * text. Two plans are seeded straight into the database, one today with a tag and one a month
 * later, before the screen is opened from the main screen's widget. Screen text is gathered from
 * the whole window with Launcher.texts, while calendar marks are read from the cell views by
 * reflection.
 */
package com.valtenia.cashorganizer.plans;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.p_v.flexiblecalendar.view.BaseCellView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.activity.plan.PlanListActivity;
import com.valtenia.cashorganizer.controls.ScheduledControl;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.transactions.TransactionListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PlanListTest {
    @Test
    public void scheduledScreenListsDueItemsAndMarksTheirDays() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Launcher.launch();
        long wallet = PlanEditTest.addAccount("Wallet");
        long today = UtilDate.GetDateStart(UtilDate.GetLocalDate());
        long rent = PlanEditTest.addPlan(wallet, "Rent", -50000, today, 5);
        SQLiteDatabase db = PlanEditTest.db();
        // Links the Rent plan to a tag named Home through plan_tag; the tag id comes from the
        // transaction tests' tag helper.
        db.execSQL("INSERT INTO plan_tag (plan_id, tag_id) VALUES (?, ?)", new Object[] { rent, TransactionListTest.tag(db, "Home") });
        db.close();
        PlanEditTest.addPlan(wallet, "Gym", -3000, UtilDate.CalcDate(today, 0, 1, 0), 5);

        Activity main = Launcher.launch();
        PlanListActivity list = (PlanListActivity) Launcher.widget(main, ScheduledControl.class, PlanListActivity.class);
        List<String> texts = Launcher.texts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Rent"));
        // -50000 hundredths is shown as -$500.00.
        assertTrue(texts.toString(), texts.contains("-$500.00"));
        assertTrue(texts.toString(), texts.contains("Home"));
        // a plan due next month shows by its next occurrence
        assertTrue(texts.toString(), texts.contains("Gym"));
        // the calendar marks the day that has a plan
        assertTrue(marked(list.findViewById(com.valtenia.cashorganizer.R.id.calendarView)).contains(dayOf(today)));

        // a search that finds nothing says so
        MenuItem search = ((Toolbar) list.findViewById(com.valtenia.cashorganizer.R.id.toolbar)).getMenu().findItem(com.valtenia.cashorganizer.R.id.action_search);
        ((SearchView) MenuItemCompat.getActionView(search)).setQuery("nothing like it", false);
        // The search filters asynchronously, so runUntil waits for the no-results text, and its
        // result is what is asserted.
        assertTrue(Launcher.runUntil(() -> Launcher.texts(list.getWindow().getDecorView()).contains(Localization.getString2(2131297186))));
    }

    /**
     * Gives the day of the month of a date in GMT as text, so it can be compared with a cell's
     * label; a time at the start of the 5th in GMT gives "5".
     */
    static String dayOf(long date) {
        Calendar c = Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT"));
        c.setTimeInMillis(date);
        return String.valueOf(c.get(Calendar.DAY_OF_MONTH));
    }

    /** The texts of the calendar's day cells that carry events. */
    static List<String> marked(View view) throws Exception {
        // Walks the view tree depth first, collecting labels from every level.
        List<String> days = new ArrayList<String>();
        // A cell counts as marked when the library's private events field is not null, and that
        // field is read by reflection.
        if (view instanceof BaseCellView) {
            Field events = BaseCellView.class.getDeclaredField("events");
            events.setAccessible(true);
            if (events.get(view) != null)
                days.add(((BaseCellView) view).getText().toString());
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                days.addAll(marked(((ViewGroup) view).getChildAt(i)));
        return days;
    }
}
