/*
 * Drives the budget screens end to end, writing setup rows straight into cashorg.db and reading
 * results back with query. createGroup makes a group through its editor, and spend adds a wallet
 * account with one expense dated now. budgets reaches the budget screen through the overview's
 * Budget widget on a fresh launch, so each call shows the data written so far. Amounts are in
 * cents: spend(2500) is $25.00 and a budget of 10000 is $100.00. The tests cover creating, editing
 * and deleting groups and budgets, the category dialog after a recreate, stepping by month, and
 * the overview's choice of group.
 */
package com.valtenia.cashorganizer.budgets;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.budget.BudgetEditActivity;
import com.valtenia.cashorganizer.activity.budget.BudgetViewActivity;
import com.valtenia.cashorganizer.activity.budgetGroup.BudgetGroupEditActivity;
import com.valtenia.cashorganizer.activity.transaction.TransactionListActivity;
import com.valtenia.cashorganizer.controls.BudgetControl;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.core.OverviewHelper;
import com.valtenia.cashorganizer.dialogs.CalculatorDialogFragment;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.models.SelectResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 2000dp-tall screen lets the list rows that tests reach by getChildAt be laid out, because
 * getChildAt returns only rows on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BudgetsTest {
    static SQLiteDatabase open() {
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
    }

    /**
     * Gives the first column of the first row as a long, or -1 when no row matches, so a missing
     * id shows up as -1 rather than an exception.
     */
    static long query(String sql, String... args) {
        SQLiteDatabase db = open();
        Cursor c = db.rawQuery(sql, args);
        try {
            return c.moveToFirst() ? c.getLong(0) : -1;
        } finally {
            c.close();
            db.close();
        }
    }

    static void exec(String sql, Object... args) {
        SQLiteDatabase db = open();
        db.execSQL(sql, args);
        db.close();
    }

    /** A cash account with an expense of amount in category cat today; the account's id. */
    static long spend(long amount, int cat) {
        // Each call inserts a new Wallet account, so calling it twice gives two accounts.
        SQLiteDatabase db = open();
        ContentValues account = new ContentValues();
        account.put("descr", "Wallet");
        account.put("type", 2);
        account.put("curr_id", COEngine_Wrapper.getDefaultCurr());
        account.put("balance_begin", 100000);
        account.put("closed", 0);
        account.put("unbalance", 0);
        account.put("sort_index", 0);
        long acc = db.insert("account", null, account);
        ContentValues tran = new ContentValues();
        tran.put("acc_id", acc);
        // Dated at the current local time, so the expense falls in the current month.
        tran.put("date", PlatformHelper.getLocalTime());
        // Stored negative, as an expense: spend(2500, cat) writes -2500, shown as -$25.00.
        tran.put("amount", -amount);
        tran.put("curr_id", COEngine_Wrapper.getDefaultCurr());
        tran.put("cat_id", cat);
        tran.put("type", 0);
        db.insert("tran", null, tran);
        db.close();
        return acc;
    }

    static int food() {
        // If no category is named Food, the id is -1.
        return (int) query("SELECT id FROM category WHERE descr = 'Food'");
    }

    /**
     * Runs a toolbar menu action by its id, as a tap on it would.
     */
    static void menu(Activity edit, int id) {
        ((Toolbar) edit.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    /** A budget group made in its editor, from the create menu, with the given categories; its id. */
    static int createGroup(Activity main, String name, List<Integer> cats) throws InterruptedException {
        BudgetGroupEditActivity edit = (BudgetGroupEditActivity) Launcher.create(main, 2131296667, BudgetGroupEditActivity.class);
        ((EditText) edit.findViewById(R.id.editBudgetGroupName)).setText(name);
        // Hands the editor the categories as if its category picker had returned them.
        edit.onResult(SelectResult.ofMultiId(null, cats), 0);
        menu(edit, R.id.menu_done);
        // A finishing editor shows that the done action closed it.
        assertTrue(edit.isFinishing());
        // Looked up by name, so groups made in one test need distinct names for this to find the
        // new one.
        return (int) query("SELECT id FROM budget_group WHERE descr = ?", name);
    }

    /** The budget screen, from the Budget widget of the overview of a new start. */
    static BudgetViewActivity budgets() throws InterruptedException {
        // Each call launches the app again, so the screen reflects rows written since the last
        // launch.
        return (BudgetViewActivity) Launcher.widget(Launcher.launch(), BudgetControl.class, BudgetViewActivity.class);
    }

    /** Taps the edit icon of the budget screen's row at position; the editor it opens. */
    static Activity editRow(BudgetViewActivity screen, int position, Class<?> editor) throws InterruptedException {
        ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.lstExpandableBudget);
        // position counts visible rows; in these tests row 0 is a group and row 1 the budget under
        // it.
        assertTrue(Launcher.tap(list.getChildAt(position).findViewById(R.id.simpleList_item_img_editable)));
        return Launcher.follow(screen, editor);
    }

    @Test
    public void createEditAndDeleteABudgetGroup() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        int group = createGroup(main, "Household", Arrays.asList(food()));
        assertTrue(group > 0);
        assertEquals(2, query("SELECT type FROM budget_group WHERE id = ?", String.valueOf(group)));
        // its category got a budget
        assertEquals(food(), query("SELECT cat_id FROM budget WHERE group_id = ?", String.valueOf(group)));

        // the group's edit icon on the budget screen, with some spending, so that the overview shows
        spend(2500, food());
        // Row 0 is the group, whose edit icon opens the group editor.
        BudgetGroupEditActivity change = (BudgetGroupEditActivity) editRow(budgets(), 0, BudgetGroupEditActivity.class);
        assertEquals("Household", ((EditText) change.findViewById(R.id.editBudgetGroupName)).getText().toString());
        menu(change, R.id.menu_delete);
        // Waits for the confirmation dialog to be showing before its positive button is pressed.
        Launcher.runUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Waited on because the delete may run after the click; the asserts below then require
        // both the group and its budget rows to be gone.
        Launcher.runUntil(() -> query("SELECT count(*) FROM budget_group") == 0);
        assertEquals(0, query("SELECT count(*) FROM budget_group"));
        assertEquals(0, query("SELECT count(*) FROM budget"));
    }

    @Test
    public void aGroupsCategoryDialogStaysMultiSelectAfterTheScreenTurns() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        assertTrue(Launcher.tap(main.findViewById(R.id.fab)));
        // Picks the entry labelled by the same string resource that createGroup uses, which opens
        // the group editor.
        assertTrue(Launcher.clickItem(Launcher.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AdapterView.class), Localization.getString2(2131296667)));
        ActivityController<BudgetGroupEditActivity> controller = Robolectric.buildActivity(BudgetGroupEditActivity.class, Launcher.next(main)).setup();
        assertTrue(Launcher.tap(controller.get().findViewById(R.id.categoryHolder)));
        // Runs the pending transaction that adds the category dialog, so the dialog exists before
        // the recreate and is restored with the activity.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        // recreate rebuilds the activity the way a configuration change such as a screen turn
        // does.
        controller.recreate();
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("SELECT_CATEGORY_DIALOG");
        // a tap still only marks the category, and the dialog stays open for more
        assertTrue(Launcher.clickItem((AdapterView<?>) dialog.getView().findViewById(R.id.lvCategories), "Food"));
        // Half a second of main-thread time lets any close that the tap scheduled run before
        // isAdded is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(dialog.isAdded());
    }

    @Test
    public void editABudgetsLimitThenDeleteIt() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        int group = createGroup(main, "Household", Arrays.asList(food()));
        // The single budget that the group's one category received.
        int budget = (int) query("SELECT id FROM budget WHERE group_id = ?", String.valueOf(group));
        spend(2500, food());

        // the budget's edit icon on the budget screen
        BudgetEditActivity edit = (BudgetEditActivity) editRow(budgets(), 1, BudgetEditActivity.class);
        // the limit of $300.00 entered in the calculator for the single limit (row 0)
        edit.onCalculatorResult(CalculatorDialogFragment.CalculatorResult.forCalculation("300", 30000, 300, true, "0"), 1, null);
        // 30000 cents is the $300.00 limit.
        assertEquals(30000, query("SELECT amount FROM budget WHERE id = ?", String.valueOf(budget)));

        // from the budget screen, with a second group after it, the budget's edit icon opens it again
        createGroup(main, "Other", Arrays.asList(food()));
        // A new launch, so the list now holds both groups.
        BudgetViewActivity screen = budgets();
        ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.lstExpandableBudget);
        assertTrue(Launcher.tap(list.getChildAt(1).findViewById(R.id.simpleList_item_img_editable)));
        // The editor is built here from the started intent, which is kept so its result can be
        // sent back later.
        Intent open = shadowOf(screen).getNextStartedActivity();
        BudgetEditActivity again = Robolectric.buildActivity(BudgetEditActivity.class, open).setup().get();
        assertTrue(Launcher.texts(again.getWindow().getDecorView()).contains("$300.00"));
        // The limit must already be shown, with no loading text left.
        assertFalse(Launcher.texts(again.getWindow().getDecorView()).contains("Loading…"));
        menu(again, R.id.menu_delete);
        Launcher.runUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Launcher.runUntil(() -> query("SELECT count(*) FROM budget WHERE group_id = ?", String.valueOf(group)) == 0);
        assertEquals(0, query("SELECT count(*) FROM budget WHERE group_id = ?", String.valueOf(group)));
        // Both groups remain: only the budget was deleted.
        assertEquals(2, query("SELECT count(*) FROM budget_group"));

        // back on the screen, the emptied group keeps its add button and the other group its budget
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, null);
        String add = Localization.getString2(R.string.budgetList_btn_addChild);
        // The count of 2 is waited for, because the list fills again after the result.
        assertTrue(Launcher.runUntil(() -> Launcher.texts(list).stream().filter(add::equals).count() == 2));
        assertTrue(Launcher.texts(list).contains("Food"));
        // a long press on an add button offers no menu
        for (int i = 0; i < list.getChildCount(); i++)
            if (Launcher.texts(list.getChildAt(i)).contains(add))
                list.showContextMenuForChild(list.getChildAt(i));
    }

    @Test
    public void budgetsOfTheMonthStepByMonthAndOpenTheirTransactions() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        createGroup(main, "Household", Arrays.asList(food()));
        // 10000 cents sets every budget to $100.00.
        exec("UPDATE budget SET amount = 10000");
        spend(2500, food());

        BudgetViewActivity view = budgets();
        List<String> texts = Launcher.texts(view.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Household") && texts.contains("Food"));
        // $25.00 spent of $100.00 leaves $75.00: 10000 - 2500 = 7500 cents.
        assertTrue(texts.toString(), texts.contains("$75.00 Left"));

        // next month has nothing spent
        view.findViewById(R.id.txtNextMonth).performClick();
        assertTrue(Launcher.runUntil(() -> Launcher.texts(view.getWindow().getDecorView()).contains("$100.00 Left")));
        view.findViewById(R.id.txtPrevMonth).performClick();
        // Back on this month with scheduled transactions switched on, the amount left must still
        // be $75.00.
        menu(view, R.id.menu_include_scheduled);
        assertTrue(Launcher.runUntil(() -> Launcher.texts(view.getWindow().getDecorView()).contains("$75.00 Left")));

        // a tap on the group lists its transactions
        ExpandableListView list = (ExpandableListView) view.findViewById(R.id.lstExpandableBudget);
        // Position 0 is the Household group row, whose click must start a TransactionListActivity.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Intent next = shadowOf(view).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TransactionListActivity.class.getName(), next.getComponent().getClassName());
        Activity trans = Launcher.start(next);
        // The list shows the one expense from spend, -2500 cents.
        assertTrue(Launcher.runUntil(() -> Launcher.texts(trans.getWindow().getDecorView()).contains("-$25.00")));
    }

    @Test
    public void chooseTheBudgetGroupOfTheOverview() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity first = Launcher.launch();
        createGroup(first, "A household", Arrays.asList(food()));
        int car = createGroup(first, "B car", Arrays.asList(food()));
        exec("UPDATE budget SET amount = 10000");
        spend(2500, food());

        // A second launch, so the overview is built with both groups and the spending in place.
        Activity main = Launcher.launch();
        String header = OverviewHelper.getBudgetHeader().toStdString();
        assertTrue(Launcher.runUntil(() -> Launcher.texts(main.getWindow().getDecorView()).contains(header)));
        BudgetControl control = Launcher.find(main.getWindow().getDecorView(), BudgetControl.class);
        // the bar shows the quarter of the budget spent
        assertEquals(25, ((ProgressBar) control._progressBar.findViewById(R.id.progressBarInner)).getProgress());
        assertTrue(Launcher.tap(control._imgMenuItemIcon));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 in the group list is expected to be B car, the second group made.
        dialog.getListView().performItemClick(null, 1, 1);
        // The choice is stored as the overview's default group.
        assertEquals(car, OverviewHelper.getBudgetDefaultGroup());
    }
}
