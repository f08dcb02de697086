/*
 * Checks that a user without premium cannot save a plan that has a project. An account and a
 * project are seeded straight into the database, and the editor receives a calculator result and a
 * project selection through its callbacks instead of its dialogs before done is pressed. No plan
 * row is written, and confirming the dialog that appears starts the purchase screen.
 */
package com.valtenia.cashorganizer.plans;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.ProBuyActivity;
import com.valtenia.cashorganizer.activity.plan.PlanEditActivity;
import com.valtenia.cashorganizer.dialogs.CalculatorDialogFragment;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.models.SelectResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PlanGateTest {
    @Test
    public void freeUserCannotScheduleWithAProject() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        PlanEditTest.addAccount("Wallet");
        SQLiteDatabase db = PlanEditTest.db();
        ContentValues project = new ContentValues();
        project.put("descr", "House");
        project.put("parent_id", 0);
        // The project's row id is what the selection result carries to the editor.
        int projectId = (int) db.insert("project", null, project);
        db.close();

        PlanEditActivity edit = (PlanEditActivity) Launcher.create(main, 2131297201, PlanEditActivity.class);
        // Hands the editor 20, that is 2000 hundredths, as if the calculator had returned it.
        edit.onCalculatorResult(CalculatorDialogFragment.CalculatorResult.forCalculation("20", 2000, 20, true, null), 1, null);
        edit.onResult(SelectResult.ofOneId(null, projectId), 11);
        PlanEditTest.menu(edit, R.id.menu_done);
        // The save is refused, so the plan table stays empty.
        assertEquals(0, PlanEditTest.count("SELECT count(*) FROM plan"));
        // the buy offer opens the purchase screen
        PlanEditTest.confirm();
        assertEquals(ProBuyActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }
}
