/*
 * Tests the goal screens and the goals widget on the main screen. The cases are listing,
 * duplicating and deleting goals, creating a goal with a built-in picture, keeping a picked goal
 * type across a pause, opening a month payment from a goal, and hiding the widget. addGoal writes
 * a goal and its account link straight into the database, so the list tests need no editor. row,
 * contextItem and goalsWidget find views or simulate context-menu picks. Several tests launch the
 * main activity once so the database exists before the direct inserts, then launch it again so the
 * screens load the new rows.
 */
package com.valtenia.cashorganizer.dictionaries;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.controls.GoalsControl;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.ImageSelectActivity;
import com.valtenia.cashorganizer.activity.goal.GoalEditActivity;
import com.valtenia.cashorganizer.activity.goal.GoalListActivity;
import com.valtenia.cashorganizer.activity.transaction.TransactionEditActivity;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.core.Goal;
import com.valtenia.cashorganizer.dialogs.CalculatorDialogFragment;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.store.GoalExtStore;
import com.valtenia.cashorganizer.models.SelectResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GoalsTest {
    /** An active goal of the main currency for a year from today, saved in accId, as the editor saves it; its id. */
    public static long addGoal(String name, long amount, long monthly, long accId) {
        SQLiteDatabase db = DictData.db();
        ContentValues goal = new ContentValues();
        goal.put("descr", name);
        goal.put("type", Goal.Type.HOUSE.getValue());
        goal.put("amount", amount);
        goal.put("monthly_amount", monthly);
        goal.put("curr_id", COEngine_Wrapper.getDefaultCurr());
        goal.put("date_start", PlatformHelper.getLocalTime());
        // 365L forces long arithmetic: 365 * 86400000 is 31,536,000,000, which would overflow an
        // int.
        goal.put("date_end", PlatformHelper.getLocalTime() + 365L * 86400000);
        goal.put("state", Goal.State.ACTIVE.getValue());
        goal.put("sort_index", 0);
        goal.put("pic_index", 0);
        long id = db.insert("goal", null, goal);
        // The goal is tied to its account through a separate goal_account row, not a column on
        // goal.
        db.execSQL("INSERT INTO goal_account (goal_id, acc_id) VALUES (?, ?)", new Object[] { id, accId });
        db.close();
        return id;
    }

    /**
     * Returns the first child whose texts contain the text, or null. Only views the RecyclerView
     * has already laid out are searched, so callers poll with runUntil until the row is bound.
     */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (Launcher.texts(list.getChildAt(i)).contains(text))
                return list.getChildAt(i);
        return null;
    }

    static void contextItem(GoalListActivity list, int position, int itemId) {
        // The menu info carries only the adapter position. The view is null and the id is 0, so
        // the handler must work from the position alone.
        ContextMenu.ContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(null, position, 0);
        list.onContextItemSelected(new RoboMenuItem(itemId) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        });
    }

    @Test
    public void listShowsGoalsThatCanBeDuplicatedAndDeleted() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Launcher.launch();
        long wallet = DictData.addAccount("Wallet", 25000);
        long house = addGoal("House", 100000, 10000, wallet);
        GoalListActivity list = (GoalListActivity) Launcher.widget(Launcher.launch(), GoalsControl.class, GoalListActivity.class);
        ListView view = (ListView) list.findViewById(R.id.list);
        assertTrue(Launcher.runUntil(() -> Launcher.texts(view).contains("House")));
        // Against a goal amount of 100000 cents, the wallet's balance of 25000 cents is shown as
        // saved progress, and 75000 is expected as $750.00 remaining.
        assertTrue(Launcher.texts(view).contains("$250.00 of $1,000.00"));
        assertTrue(Launcher.texts(list.findViewById(R.id.txtRemain)).contains("$750.00"));

        assertTrue(Launcher.clickItem(view, "House"));
        // Clicking a row starts the editor in change mode with the goal's id.
        Intent change = shadowOf(list).getNextStartedActivity();
        assertEquals("ACTION_CHANGE", change.getStringExtra("ACTION_KEY"));
        assertEquals(house, change.getIntExtra("ITEM_ID_KEY", 0));

        // Item id 2 at position 1 opens an editor for a copy of House. Saving that copy gives a
        // second goal with the same amount, linked to the same wallet.
        contextItem(list, 1, 2);
        GoalEditActivity clone = Robolectric.buildActivity(GoalEditActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        DictData.menu(clone, R.id.menu_done);
        assertEquals(2, DictData.query("SELECT count(*) FROM goal WHERE descr = 'House' AND amount = 100000"));
        assertEquals(2, DictData.query("SELECT count(*) FROM goal_account WHERE acc_id = " + wallet));

        // Item id 3 at the same position asks for confirmation, and deletes a goal only after
        // confirm, which leaves one goal.
        contextItem(list, 1, 3);
        DictData.confirm();
        assertEquals(1, DictData.query("SELECT count(*) FROM goal"));
    }

    @Test
    public void createAGoalWithABuiltInPicture() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        long wallet = DictData.addAccount("Wallet", 0);
        GoalEditActivity edit = (GoalEditActivity) Launcher.create(main, 2131296848, GoalEditActivity.class);
        // a new goal asks for its type first, then for its amount
        DialogFragment types = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("SELECT_GOAL_TYPE_DIALOG");
        RecyclerView typeList = (RecyclerView) types.getView().findViewById(R.id.recycler_view);
        String car = GoalExtStore.getInstance().getLabel(Goal.Type.CAR);
        // The type list fills after the dialog opens, so the test waits until the car row is
        // bound.
        assertTrue(Launcher.runUntil(() -> row(typeList, car) != null));
        assertTrue(row(typeList, car).performClick());
        // Advances the main looper's clock by 300 ms so the delayed opening of the calculator can
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNotNull(edit.getSupportFragmentManager().findFragmentByTag("CALCULATOR_DIALOG_FRAGMENT"));
        // Delivers 1200 (120000 cents) with request code 3. The saved row is expected to have
        // monthly_amount 10000, one twelfth of 120000.
        edit.onCalculatorResult(CalculatorDialogFragment.CalculatorResult.forCalculation("1200", 120000, 1200, false, null), 3, null);
        ((EditText) edit.findViewById(2131755279)).setText("Car");
        // The wallet's id is delivered as the account selection, with request code 4.
        edit.onResult(SelectResult.ofOneId(null, (int) wallet), 4);

        assertTrue(edit.findViewById(2131755278).performClick());
        Intent pick = shadowOf(edit).getNextStartedActivity();
        ImageSelectActivity images = Robolectric.buildActivity(ImageSelectActivity.class, pick).setup().get();
        RecyclerView icons = (RecyclerView) images.findViewById(R.id.rv_items);
        // Running the looper lets the icon list lay out its children before the first one is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(icons.getChildAt(0).performClick());
        assertTrue(images.isFinishing());
        // Hands the picker's result intent back to the editor as a completed child activity would.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(images).getResultIntent());

        DictData.menu(edit, R.id.menu_done);
        // A built-in picture is expected to be saved as bytes in pic, with pic_index set to -1.
        assertEquals(1, DictData.query("SELECT count(*) FROM goal WHERE descr = 'Car' AND amount = 120000 AND monthly_amount = 10000 AND type = ? AND pic_index = -1 AND length(pic) > 0",
                String.valueOf(Goal.Type.CAR.getValue())));
        // query reads only the first row, so this checks that the link points at the wallet.
        assertEquals(wallet, DictData.query("SELECT acc_id FROM goal_account"));
    }

    @Test
    public void aGoalTypePickedAsTheScreenIsLeftIsTakenOnReturn() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        assertTrue(Launcher.tap(main.findViewById(R.id.fab)));
        assertTrue(Launcher.clickItem(Launcher.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AdapterView.class), Localization.getString2(2131296848)));
        ActivityController<GoalEditActivity> controller = Robolectric.buildActivity(GoalEditActivity.class, Launcher.next(main)).setup();
        GoalEditActivity edit = controller.get();
        DialogFragment types = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("SELECT_GOAL_TYPE_DIALOG");
        RecyclerView typeList = (RecyclerView) types.getView().findViewById(R.id.recycler_view);
        String car = GoalExtStore.getInstance().getLabel(Goal.Type.CAR);
        assertTrue(Launcher.runUntil(() -> row(typeList, car) != null));
        assertTrue(row(typeList, car).performClick());
        // the screen is left, and its state saved, before the type dialog closes
        controller.pause().stop().saveInstanceState(new Bundle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // While the editor is stopped with its state saved, the calculator must not be shown.
        // Android does not allow fragment transactions to be committed after onSaveInstanceState.
        assertNull(edit.getSupportFragmentManager().findFragmentByTag("CALCULATOR_DIALOG_FRAGMENT"));
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Once the screen resumes, the deferred calculator is expected to appear.
        assertNotNull(edit.getSupportFragmentManager().findFragmentByTag("CALCULATOR_DIALOG_FRAGMENT"));
    }

    @Test
    public void payThisMonthOpensAnIncomeIntoTheGoalsAccount() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Launcher.launch();
        long wallet = DictData.addAccount("Wallet", 25000);
        addGoal("House", 100000, 10000, wallet);
        // the goal's row in the goals list opens it
        Activity list = Launcher.widget(Launcher.launch(), GoalsControl.class, GoalListActivity.class);
        ListView view = (ListView) list.findViewById(R.id.list);
        // clickItem is retried until the House row has loaded and can be clicked.
        assertTrue(Launcher.runUntil(() -> Launcher.clickItem(view, "House")));
        GoalEditActivity edit = (GoalEditActivity) Launcher.follow(list, GoalEditActivity.class);
        assertTrue(edit.findViewById(2131755305).performClick());
        Intent pay = shadowOf(edit).getNextStartedActivity();
        assertEquals("ACTION_GOAL_MONTH_PAY", pay.getStringExtra("ACTION_KEY"));
        assertEquals(wallet, pay.getIntExtra("GMP_ACCOUNT_ID_KEY", 0));
        // The goal's monthly amount of 10000 cents is passed under GMP_AMOUNT_KEY, along with the
        // linked wallet's id.
        assertEquals(10000, pay.getLongExtra("GMP_AMOUNT_KEY", 0));
        TransactionEditActivity tran = Robolectric.buildActivity(TransactionEditActivity.class, pay).setup().get();
        // The transaction editor is expected to show that amount as $100.00. All of its texts are
        // used as the failure message.
        assertTrue(Launcher.texts(tran.getWindow().getDecorView()).toString(), Launcher.texts(tran.getWindow().getDecorView()).contains("$100.00"));
    }

    /**
     * Searches the view tree depth first for a GoalsControl that is shown. A hidden widget counts
     * as absent. A matching subtree is searched a second time to return its result.
     */
    static GoalsControl goalsWidget(android.view.View view) {
        if (view instanceof GoalsControl && view.isShown())
            return (GoalsControl) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                if (goalsWidget(((android.view.ViewGroup) view).getChildAt(i)) != null)
                    return goalsWidget(((android.view.ViewGroup) view).getChildAt(i));
        return null;
    }

    @Test
    public void goalsWidgetHiddenFromItsMenuStaysHidden() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Launcher.launch();
        DictData.addAccount("Wallet", 25000);
        Activity main = Launcher.launch();
        assertTrue(Launcher.runUntil(() -> goalsWidget(main.getWindow().getDecorView()) != null));
        // Clicking the widget's menu holder opens a dialog, and confirming it hides the widget.
        goalsWidget(main.getWindow().getDecorView())._imgMenuHolder.performClick();
        DictData.confirm();
        Activity again = Launcher.launch();
        // Waits until the relaunched screen shows more than 5 texts. The result is not asserted,
        // so a timeout still lets the check below run.
        Launcher.runUntil(() -> Launcher.texts(again.getWindow().getDecorView()).size() > 5);
        // No shown goals widget is expected on a new launch, so the hidden state must persist.
        assertNull(goalsWidget(again.getWindow().getDecorView()));
    }
}
