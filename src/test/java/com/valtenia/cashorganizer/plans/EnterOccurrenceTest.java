/*
 * Turns one occurrence of a scheduled plan into a transaction through the scheduled screen. A plan
 * for today is inserted straight into the database, the plan list is opened from the main screen's
 * scheduled widget, and its context menu starts the transaction editor, whose intent is checked
 * here. Saving in the editor writes a transaction linked to the plan and moves the plan's date on,
 * and both results are read back with PlanEditTest.count.
 */
package com.valtenia.cashorganizer.plans;

import android.app.Activity;
import android.content.Intent;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.plan.PlanListActivity;
import com.valtenia.cashorganizer.controls.ScheduledControl;
import com.valtenia.cashorganizer.activity.transaction.TransactionEditActivity;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class EnterOccurrenceTest {
    @Test
    public void openingAnOccurrenceRecordsItAsATransaction() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        // The database file must exist before the helpers open it, because they open it without
        // the create flag, so the app is launched first.
        Launcher.launch();
        long wallet = PlanEditTest.addAccount("Wallet");
        // Start of today's local date; the date check at the end is computed from this same value.
        long today = UtilDate.GetDateStart(UtilDate.GetLocalDate());
        long id = PlanEditTest.addPlan(wallet, "Rent", -50000, today, 5);

        // The list is reached through a fresh launch, after the plan is already in the table.
        PlanListActivity list = (PlanListActivity) Launcher.widget(Launcher.launch(), ScheduledControl.class, PlanListActivity.class);
        // row 1 is today's occurrence; menu item 5 opens it as a transaction
        list.onContextItemSelected(RemoveOccurrenceTest.item(5, 1));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(TransactionEditActivity.class.getName(), intent.getComponent().getClassName());
        TransactionEditActivity edit = Robolectric.buildActivity(TransactionEditActivity.class, intent).setup().get();
        PlanEditTest.menu(edit, R.id.menu_done);
        // The save finishes asynchronously, so runUntil keeps the runtime going until a
        // transaction row appears.
        Launcher.runUntil(() -> PlanEditTest.count("SELECT count(*) FROM tran") > 0);
        // Exactly one transaction carries the plan's account, amount, note and plan id.
        assertEquals(1, PlanEditTest.count("SELECT count(*) FROM tran WHERE acc_id = " + wallet + " AND amount = -50000 AND note = 'Rent' AND plan_id = " + id));
        // the plan moves on to next month's occurrence
        assertEquals(UtilDate.CalcDate(today, 0, 1, 0), PlanEditTest.count("SELECT date FROM plan WHERE id = " + id));
    }
}
