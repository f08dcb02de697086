/*
 * Robolectric test that drives the account-group screens end to end. It seeds two accounts
 * straight into the app's SQLite file, creates a group through the edit screen, and checks it in
 * the groups dictionary and in the account list. It then deletes a second group, inserted
 * directly, from the list's context menu, and finally deletes the first group from its editor. UI
 * steps and database checks alternate: each action is followed by a query through
 * AccountListTest.query, which opens its own connection, so the assertions see what the activities
 * wrote. The activities stay alive across the test, so the dictionary opened early is reused at
 * the end.
 */
package com.valtenia.cashorganizer.accounts;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.DialogFragment;
import android.view.ContextMenu;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.accountGroup.AccountGroupDictionaryActivity;
import com.valtenia.cashorganizer.activity.accountGroup.AccountGroupEditActivity;
import com.valtenia.cashorganizer.activity.account.AccountListActivity;
import com.valtenia.cashorganizer.models.AccountGroup;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.models.SelectResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AccountGroupTest {
    /**
     * Fires a toolbar menu action by id as a tap would; this is how the tests press done and
     * delete.
     */
    static void menu(Activity edit, int id) {
        ((Toolbar) edit.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void createShowAndDeleteAGroup() throws Exception {
        // The setting is stored before Launcher.launch, so the launch starts with it already in
        // place.
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        // Balances are in cents: 1000 shows as $10.00 at the check further down.
        long wallet = AccountListTest.addAccount("Wallet", 2, 1000);
        long savings = AccountListTest.addAccount("Savings", 2, 2000);

        // Launcher.create is given a raw menu item id and the activity class that item must open.
        AccountGroupEditActivity edit = (AccountGroupEditActivity) Launcher.create(main, 2131296847, AccountGroupEditActivity.class);
        ((EditText) edit.findViewById(R.id.edit_account_group_name)).setText("Family");
        // the accounts field opens the account picker over the whole screen
        edit.findViewById(R.id.hld_accounts_holder).performClick();
        // Runs the main looper's pending work so the picker fragment is committed before it is
        // looked up by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("Select Accounts Dialog");
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, picker.getDialog().getWindow().getAttributes().height);
        picker.dismiss();
        // The picker is dismissed and its pick is fed straight into onResult with request code 1,
        // as if only Wallet had been chosen.
        edit.onResult(SelectResult.ofMultiId(null, Arrays.asList((int) wallet)), 1);
        menu(edit, R.id.menu_done);
        // Saving must leave exactly one group named Family.
        assertEquals(1, AccountListTest.query("SELECT count(*) FROM acc_group WHERE descr = 'Family'"));
        // Only one group exists at this point, so the single-row query yields its id.
        int id = (int) AccountListTest.query("SELECT id FROM acc_group");
        // The link table holds Wallet's id for that group, because Savings was not picked.
        assertEquals(wallet, AccountListTest.query("SELECT acc_id FROM acc_group_account WHERE group_id = " + id));

        Activity dictionary = Launcher.setting(main, 2131297518, AccountGroupDictionaryActivity.class);
        // The dictionary may fill its list after the activity starts, so the test waits until the
        // name appears before asserting.
        Launcher.runUntil(() -> Launcher.texts(dictionary.getWindow().getDecorView()).contains("Family"));
        assertTrue(Launcher.texts(dictionary.getWindow().getDecorView()).contains("Family"));

        // the account list shows the group with its account and its balance
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
        // Kids gets id+1 and sort_index 1 and is written with no UI, so the account list only sees
        // it when it loads.
        db.execSQL("INSERT INTO acc_group (id, descr, sort_index) VALUES (?, 'Kids', 1)", new Object[] { id + 1 });
        db.execSQL("INSERT INTO acc_group_account (group_id, acc_id) VALUES (?, ?)", new Object[] { id + 1, savings });
        db.close();
        // The list is opened after the inserts, so it loads both groups.
        AccountListActivity list = (AccountListActivity) Launcher.drawer(main, R.string.CO_ACCOUNTS, AccountListActivity.class);
        List<String> texts = Launcher.texts(list.getWindow().getDecorView());
        // Family's header must come before its Wallet row in text order; if not, the message
        // prints all the texts.
        assertTrue(texts.toString(), texts.indexOf("Family") >= 0 && texts.indexOf("Family") < texts.indexOf("Wallet"));
        // Family holds only Wallet, so its balance of 1000 cents reads $10.00.
        assertTrue(texts.contains("$10.00"));
        // a group deleted from its menu leaves the list at once
        int kids = 0;
        // Scans group positions until the AccountGroup named Kids; the loop has no upper bound and
        // counts on the Kids insert above.
        for (; !"Kids".equals(((AccountGroup) list._expandableListView.getExpandableListAdapter().getGroup(kids)).getName()); kids++);
        // Context-menu info for that group row, with a null view and id 0, packed the way
        // ExpandableListView reports group positions.
        ContextMenu.ContextMenuInfo info = new ExpandableListView.ExpandableListContextMenuInfo(null, ExpandableListView.getPackedPositionForGroup(kids), 0);
        // RoboMenuItem is subclassed so that getMenuInfo returns the Kids row, as a long press
        // would supply it, with item id 2.
        list.onContextItemSelected(new RoboMenuItem(2) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        });
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button's work is drained from the main looper before the list is read
        // again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(Launcher.texts(list.getWindow().getDecorView()).contains("Kids"));

        // the group's row in the groups list opens it
        assertTrue(Launcher.clickItem(Launcher.find(dictionary.getWindow().getDecorView(), ListView.class), "Family"));
        // follow builds the activity that the row click started from the dictionary.
        AccountGroupEditActivity change = (AccountGroupEditActivity) Launcher.follow(dictionary, AccountGroupEditActivity.class);
        menu(change, R.id.menu_delete);
        // The delete confirmation may show later, so the test waits for a showing MaterialDialog
        // before pressing its positive button.
        Launcher.runUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Waits for the delete to reach the database; Kids is already gone, so zero groups means
        // Family was removed.
        Launcher.runUntil(() -> AccountListTest.query("SELECT count(*) FROM acc_group") == 0);
        assertEquals(0, AccountListTest.query("SELECT count(*) FROM acc_group"));
        // Deleting the group also leaves no account links behind.
        assertEquals(0, AccountListTest.query("SELECT count(*) FROM acc_group_account"));
    }
}
