package com.valtenia.cashorganizer.accounts;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.database.sqlite.SQLiteDatabase;
import android.view.ContextMenu;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.accountGroup.AccountGroupDictionaryActivity;
import com.valtenia.cashorganizer.activity.accountGroup.AccountGroupEditActivity;
import com.valtenia.cashorganizer.activity.account.AccountListActivity;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.models.AccountGroup;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.models.SelectResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
    static void menu(Activity edit, int id) {
        ((Toolbar) edit.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void createShowAndDeleteAGroup() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        AppCompatActivity main = (AppCompatActivity) Launcher.launch();
        long wallet = AccountListTest.addAccount("Wallet", 2, 1000);
        long savings = AccountListTest.addAccount("Savings", 2, 2000);

        MyApplication.getComponent().getNavigator().openReportById(main, 0);
        AccountGroupEditActivity edit = Robolectric.buildActivity(AccountGroupEditActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.edit_account_group_name)).setText("Family");
        edit.onResult(SelectResult.ofMultiId(null, Arrays.asList((int) wallet)), 1);
        menu(edit, R.id.menu_done);
        assertEquals(1, AccountListTest.query("SELECT count(*) FROM acc_group WHERE descr = 'Family'"));
        int id = (int) AccountListTest.query("SELECT id FROM acc_group");
        assertEquals(wallet, AccountListTest.query("SELECT acc_id FROM acc_group_account WHERE group_id = " + id));

        MyApplication.getComponent().getNavigator().openBudgets(main);
        Activity dictionary = Robolectric.buildActivity(AccountGroupDictionaryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Launcher.runUntil(() -> Launcher.texts(dictionary.getWindow().getDecorView()).contains("Family"));
        assertTrue(Launcher.texts(dictionary.getWindow().getDecorView()).contains("Family"));

        // the account list shows the group with its account and its balance
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
        db.execSQL("INSERT INTO acc_group (id, descr, sort_index) VALUES (?, 'Kids', 1)", new Object[] { id + 1 });
        db.execSQL("INSERT INTO acc_group_account (group_id, acc_id) VALUES (?, ?)", new Object[] { id + 1, savings });
        db.close();
        MyApplication.getComponent().getNavigator().openHelp(main);
        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        List<String> texts = Launcher.texts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.indexOf("Family") >= 0 && texts.indexOf("Family") < texts.indexOf("Wallet"));
        assertTrue(texts.contains("$10.00"));
        // a group deleted from its menu leaves the list at once
        int kids = 0;
        for (; !"Kids".equals(((AccountGroup) list._expandableListView.getExpandableListAdapter().getGroup(kids)).getName()); kids++);
        ContextMenu.ContextMenuInfo info = new ExpandableListView.ExpandableListContextMenuInfo(null, ExpandableListView.getPackedPositionForGroup(kids), 0);
        list.onContextItemSelected(new RoboMenuItem(2) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        });
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(Launcher.texts(list.getWindow().getDecorView()).contains("Kids"));

        MyApplication.getComponent().getNavigator().openReportWithCode(main, 0, id);
        AccountGroupEditActivity change = Robolectric.buildActivity(AccountGroupEditActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        menu(change, R.id.menu_delete);
        Launcher.runUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Launcher.runUntil(() -> AccountListTest.query("SELECT count(*) FROM acc_group") == 0);
        assertEquals(0, AccountListTest.query("SELECT count(*) FROM acc_group"));
        assertEquals(0, AccountListTest.query("SELECT count(*) FROM acc_group_account"));
    }
}
