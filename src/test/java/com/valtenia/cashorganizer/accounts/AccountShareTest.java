/*
 * Robolectric test of sharing an account. With a sync login stored, a free user sees the
 * shared-users block without an add button. After a premium record is inserted, the owner adds a
 * contact, grants her edit permission, sets a password and one shared category, and saves. Results
 * between activities are passed by hand: each child activity is built from the intent its parent
 * started, and its result intent is fed back with receiveResult. The helpers edit, settings and
 * save wrap these steps before the share columns and tables are queried. Two later rounds reopen
 * the editor and check that the password hash survives a category change and goes when encryption
 * is switched off.
 */
package com.valtenia.cashorganizer.accounts;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.account.AccountEditActivity;
import com.valtenia.cashorganizer.activity.account.AccountListActivity;
import com.valtenia.cashorganizer.activity.sharedUser.SharedSettingsActivity;
import com.valtenia.cashorganizer.activity.sharedUser.SharedUserEditActivity;
import com.valtenia.cashorganizer.core.Account;
import com.valtenia.cashorganizer.core.RegType;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.models.Contact;
import com.valtenia.cashorganizer.models.SelectResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AccountShareTest {
    /**
     * Runs one statement with bound arguments on the app's database file, then closes it.
     */
    static void exec(String sql, Object... args) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
        db.execSQL(sql, args);
        db.close();
    }

    /** The editor of the only account, from its menu's "edit" in the account list that the drawer opens. */
    static AccountEditActivity edit(Activity main) throws InterruptedException {
        // Opens a fresh account list on each call, so the editor reads the database as it stands
        // now.
        AccountListActivity list = (AccountListActivity) Launcher.drawer(main, R.string.CO_ACCOUNTS, AccountListActivity.class);
        // Item 6 on the first account of group 1 must report handled before the started editor is
        // followed.
        assertTrue(AccountListTest.contextItem(list, 1, 0, 6));
        return (AccountEditActivity) Launcher.follow(list, AccountEditActivity.class);
    }

    @Test
    public void ownerSharesAnAccountWithAUser() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        int id = (int) AccountListTest.addAccount("Wallet", 2, 0);
        // signed in to the sync server
        exec("INSERT INTO setting (key, value) VALUES ('sync_login', 'me@example.com')");

        // a free user sees who shares the account but may not add anybody
        AccountEditActivity free = edit(main);
        // Without a premium record the shared users are listed, but their add button is gone.
        assertEquals(View.VISIBLE, free.findViewById(R.id.sharedUsersHolder).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.txtAddSharedUserButton).getVisibility());

        // a premium subscription as the store's purchase sync records it
        exec("INSERT INTO reg_record (type, date_end, token) VALUES (?, ?, 't')", RegType.PREMIUM.getValue(), PlatformHelper.getLocalTime() + 86400000L * 30);
        // A new editor is opened so the premium record is read; its date_end is now plus 30 days
        // of 86400000 ms.
        AccountEditActivity edit = edit(main);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.txtAddSharedUserButton).getVisibility());
        // the add button opens the contact picker, which hands its pick back to the editor
        edit.findViewById(R.id.txtAddSharedUserButton).performClick();
        // Waits for the contact picker fragment before its pick is handed in.
        assertTrue(Launcher.runUntil(() -> edit.getSupportFragmentManager().findFragmentByTag("SELECT_CONTACT_DIALOG") != null));
        // The pick goes straight to onContactSelected with request code 7.
        edit.onContactSelected(new Contact("Ann", "ann@example.com", null), 7);
        ListView users = (ListView) edit.findViewById(R.id.lvSharedUserList);
        // Two rows: the signed-in owner and Ann.
        assertEquals(2, users.getAdapter().getCount());

        // the user's row opens the user editor; give her edit permission there
        Launcher.clickItem(users, "ann@example.com");
        // The started intent is kept so the user editor's result can be paired with it below.
        Intent open = shadowOf(edit).getNextStartedActivity();
        SharedUserEditActivity user = Robolectric.buildActivity(SharedUserEditActivity.class, open).setup().get();
        // her row in the user editor offers her name to edit, not her e-mail
        user.findViewById(R.id.userFieldHolder).performClick();
        Launcher.runUntil(() -> user.getSupportFragmentManager().findFragmentByTag("SELECT_STRING_DIALOG") != null);
        DialogFragment name = (DialogFragment) user.getSupportFragmentManager().findFragmentByTag("SELECT_STRING_DIALOG");
        // The name dialog is prefilled with Ann rather than her e-mail.
        assertEquals("Ann", ((EditText) name.getDialog().findViewById(R.id._edit_text)).getText().toString());
        name.dismiss();
        // Edit permission is handed in under request code 0.
        user.onResult(SelectResult.ofOneId(null, Account.Permission.edit.getValue()), 0);
        ((Toolbar) user.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_restore, 0);
        // The user editor's result intent is delivered to the account editor against the intent
        // that opened it.
        shadowOf(edit).receiveResult(open, Activity.RESULT_OK, shadowOf(user).getResultIntent());

        // the owner's row opens the shared settings: a password and one shared category
        SharedSettingsActivity settings = settings(edit);
        ((Switch) settings.findViewById(R.id.switchEncrypt)).setChecked(true);
        // Turning encryption on brings up the password dialog, which the test waits for.
        Launcher.runUntil(() -> settings.getSupportFragmentManager().findFragmentByTag("Password Dialog") != null);
        Dialog password = ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("Password Dialog")).getDialog();
        ((EditText) password.findViewById(R.id.editPassword1)).setText("secret");
        ((EditText) password.findViewById(R.id.editPassword2)).setText("secret");
        ((Toolbar) password.findViewById(R.id.toolbar)).getMenu().findItem(R.id.password_done).getActionView().performClick();
        // Finds the category by its default code rather than by a fixed id.
        int food = (int) AccountListTest.query("SELECT id FROM category WHERE default_code = 'groceries'");
        settings.onResult(SelectResult.ofMultiId(null, Arrays.asList(food), true, null), 1);
        save(edit, settings);
        // With one category picked, the account is stored with share_cat_only = 1 and a non-empty
        // password hash.
        assertEquals(1, AccountListTest.query("SELECT count(*) FROM account WHERE id = " + id + " AND share_cat_only = 1 AND length(share_password_hash) > 0"));
        assertEquals(food, AccountListTest.query("SELECT item_id FROM account_share_item WHERE acc_id = " + id));
        // The signed-in login is stored as the owner, and Ann with her name and edit permission.
        assertEquals(1, AccountListTest.query("SELECT count(*) FROM account_share_user WHERE acc_id = " + id + " AND email = 'me@example.com' AND permission = "
                + Account.Permission.owner.getValue()));
        assertEquals(1, AccountListTest.query("SELECT count(*) FROM account_share_user WHERE acc_id = " + id + " AND email = 'ann@example.com' AND name = 'Ann'"
                + " AND permission = " + Account.Permission.edit.getValue()));

        // saving the settings again with another category keeps the password; turning it off drops it
        AccountEditActivity again = edit(main);
        SharedSettingsActivity other = settings(again);
        // Picks the id after groceries instead; the password switch is not touched.
        other.onResult(SelectResult.ofMultiId(null, Arrays.asList(food + 1), true, null), 1);
        save(again, other);
        // The stored hash is still 64 characters long.
        assertEquals(64, AccountListTest.query("SELECT length(share_password_hash) FROM account WHERE id = " + id));
        AccountEditActivity off = edit(main);
        SharedSettingsActivity plain = settings(off);
        ((Switch) plain.findViewById(R.id.switchEncrypt)).setChecked(false);
        save(off, plain);
        // Switching encryption off leaves a hash of length 0.
        assertEquals(0, AccountListTest.query("SELECT length(share_password_hash) FROM account WHERE id = " + id));
    }

    /** The shared settings, from the owner's row of the editor's users. */
    static SharedSettingsActivity settings(AccountEditActivity edit) {
        // The owner's row is found by the sync login stored at the start.
        Launcher.clickItem((ListView) edit.findViewById(R.id.lvSharedUserList), "me@example.com");
        // peekNextStartedActivity leaves the intent queued, so save can take it with
        // getNextStartedActivity and pair the settings result with it.
        return Robolectric.buildActivity(SharedSettingsActivity.class, shadowOf(edit).peekNextStartedActivity()).setup().get();
    }

    /** Saves the shared settings into the editor, then the account. */
    static void save(AccountEditActivity edit, SharedSettingsActivity settings) {
        ((Toolbar) settings.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
        // Done in the settings sets their result first; it must reach the editor before the
        // editor's done saves the account.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        ((Toolbar) edit.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_done, 0);
    }
}
