/*
 * Checks the main screen's navigation: each drawer entry and each item of the create menu must
 * start the expected activity. Before each test the first-run flow is switched off and a fresh
 * main screen comes from Launcher.launch. Only the class name (or action) of the next started
 * intent is compared, so the target screens are never built. Launcher.next takes the started
 * intent off the activity's queue, so each check reads only the intent its own click produced, and
 * many clicks can run in turn on one main screen.
 */
package com.valtenia.cashorganizer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valtenia.cashorganizer.activity.SelectProviderActivity;
import com.valtenia.cashorganizer.activity.SettingsActivity;
import com.valtenia.cashorganizer.activity.account.AccountEditActivity;
import com.valtenia.cashorganizer.activity.account.AccountListActivity;
import com.valtenia.cashorganizer.activity.accountGroup.AccountGroupEditActivity;
import com.valtenia.cashorganizer.activity.budgetGroup.BudgetGroupEditActivity;
import com.valtenia.cashorganizer.activity.category.CategoryDictionaryActivity;
import com.valtenia.cashorganizer.activity.goal.GoalEditActivity;
import com.valtenia.cashorganizer.activity.plan.PlanEditActivity;
import com.valtenia.cashorganizer.activity.reports.ReportsActivity;
import com.valtenia.cashorganizer.activity.transaction.TransactionEditActivity;
import com.valtenia.cashorganizer.activity.transaction.TransactionListActivity;
import com.valtenia.cashorganizer.activity.user.LoginActivity;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The main screen under test, built anew before each test.
     */
    private Activity main;

    @Before
    public void launch() throws Exception {
        // Must run before Launcher.launch, because launching starts the splash screen, which then
        // decides which screen opens next.
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        // Launcher.launch returns the splash screen itself when it starts nothing within its
        // tries; the drawer lookups below then find no view.
        main = Launcher.launch();
    }

    /**
     * Depth-first search that returns view itself when it is an AdapterView, else the first one
     * among its children, else null; for a matching child it runs the search twice, once to test
     * and once to return.
     */
    private static AdapterView<?> adapterView(View view) {
        if (view instanceof AdapterView)
            return (AdapterView<?>) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (adapterView(((ViewGroup) view).getChildAt(i)) != null)
                    return adapterView(((ViewGroup) view).getChildAt(i));
        return null;
    }

    /**
     * Clicks the drawer entry whose text exactly equals the text of string id item and checks the
     * next started intent; if nothing was started the intent is null and the check ends in a
     * NullPointerException rather than an assertion message.
     */
    private void assertOpens(int item, Class<?> screen) throws Exception {
        ListView drawer = (ListView) main.findViewById(R.id.drawer_list);
        assertTrue(Launcher.clickItem(drawer, Localization.getString2(item)));
        Intent intent = Launcher.next(main);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        assertOpens(R.string.CO_ACCOUNTS, AccountListActivity.class);
        assertOpens(R.string.CO_TRANSACTIONS, TransactionListActivity.class);
        assertOpens(R.string.CO_STATISTICS, ReportsActivity.class);
        assertOpens(R.string.CO_CATEGORIES, CategoryDictionaryActivity.class);
        assertOpens(R.string.CO_SETTINGS, SettingsActivity.class);
        // with no sync user, synchronization asks to sign in
        ListView drawer = (ListView) main.findViewById(R.id.drawer_list);
        // clickItem needs an exact match, and this entry's title goes through Strings.capitalize
        // first.
        assertTrue(Launcher.clickItem(drawer, Strings.capitalize(Localization.getString2(R.string.CO_SYNCHRONIZATION))));
        assertEquals(LoginActivity.class.getName(), Launcher.next(main).getComponent().getClassName());
        assertTrue(Launcher.clickItem(drawer, Localization.getString2(R.string.CO_HELP)));
        // Help leaves the app through a view intent, so only its action is checked.
        assertEquals(Intent.ACTION_VIEW, Launcher.next(main).getAction());
        // the toolbar's help opens the help page for the (here no) user
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_help));
        // The data string must end with an email parameter that has an empty value.
        assertTrue(Launcher.next(main).getDataString().endsWith("?email="));
    }

    /**
     * Clicks the create button with performClick and takes the latest dialog as the sheet it
     * opened, then picks the item titled by string id item.
     */
    private void assertCreates(int item, Class<?> editor) throws Exception {
        assertTrue(main.findViewById(R.id.fab).performClick());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's list is found by type alone, with no view id.
        assertTrue(Launcher.clickItem(adapterView(sheet.getWindow().getDecorView()), Localization.getString2(item)));
        Intent intent = Launcher.next(main);
        assertEquals(editor.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void createMenuOpensEachEditor() throws Exception {
        // Each call clicks the create button again, so every item is picked from a newly shown
        // sheet.
        assertCreates(2131297083, SelectProviderActivity.class);
        assertCreates(2131296515, AccountEditActivity.class);
        assertCreates(2131296667, BudgetGroupEditActivity.class);
        assertCreates(2131297201, PlanEditActivity.class);
        assertCreates(2131296847, AccountGroupEditActivity.class);
        assertCreates(2131296849, TransactionEditActivity.class);
        assertCreates(2131296848, GoalEditActivity.class);
    }
}
