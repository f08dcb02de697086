package com.valtenia.cashorganizer.plans;

import android.app.Activity;
import android.view.ContextMenu;
import android.widget.AdapterView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.activity.plan.PlanListActivity;
import com.valtenia.cashorganizer.controls.ScheduledControl;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RemoveOccurrenceTest {
    /** The context menu item with the given id, picked on the list row at position. */
    static RoboMenuItem item(int id, final int position) {
        return new RoboMenuItem(id) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, position, position);
            }
        };
    }

    @Test
    public void skipOneOccurrenceThenRemoveTheFollowing() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Launcher.launch();
        long wallet = PlanEditTest.addAccount("Wallet");
        long today = UtilDate.GetDateStart(UtilDate.GetLocalDate());
        long id = PlanEditTest.addPlan(wallet, "Lunch", -1000, today, 11);

        Activity main = Launcher.launch();
        PlanListActivity list = (PlanListActivity) Launcher.widget(main, ScheduledControl.class, PlanListActivity.class);
        // a daily plan lists today's and tomorrow's occurrence, each under its header
        assertEquals(4, ((android.widget.ListView) list.findViewById(com.valtenia.cashorganizer.R.id.listView)).getAdapter().getCount());
        // row 1 is today's occurrence; menu item 6 removes that one occurrence
        list.onContextItemSelected(item(6, 1));
        PlanEditTest.confirm();
        long tomorrow = UtilDate.CalcDate(today, 0, 0, 1);
        Launcher.runUntil(() -> ((android.widget.ListView) list.findViewById(com.valtenia.cashorganizer.R.id.listView)).getAdapter().getCount() == 2);
        assertEquals(tomorrow, PlanEditTest.count("SELECT date FROM plan WHERE id = " + id));

        // menu item 7 removes the occurrences from tomorrow's on: none is left, so the plan goes
        list.onContextItemSelected(item(7, 1));
        PlanEditTest.confirm();
        Launcher.runUntil(() -> PlanEditTest.count("SELECT count(*) FROM plan") == 0);
        assertEquals(0, PlanEditTest.count("SELECT count(*) FROM plan"));
    }
}
