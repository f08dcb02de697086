/*
 * Shared helpers for the dictionary and goal tests. They give direct SQLite access to cashorg.db
 * in the application data directory, insert an account row, pick toolbar menu items and confirm
 * the most recent dialog. Each database helper opens its own connection and closes it before
 * returning, so tests can read and write rows between screen steps without holding the database
 * open.
 */
package com.valtenia.cashorganizer.dictionaries;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.Toolbar;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The database and screen steps the dictionary and goal tests share. */
class DictData {
    /**
     * Flags 0 open the file read-write. The caller owns the returned connection and must close it.
     */
    static SQLiteDatabase db() {
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
    }

    /**
     * Returns the first column of the first row as a long, or -1 when there is no row. A count(*)
     * query always yields a row, so it returns 0 rather than -1 when nothing matches.
     */
    static long query(String sql, String... args) {
        SQLiteDatabase db = db();
        Cursor c = db.rawQuery(sql, args);
        long n = c.moveToFirst() ? c.getLong(0) : -1;
        c.close();
        db.close();
        return n;
    }

    /** A cash account in the main currency as the account editor saves it; its id. */
    static long addAccount(String name, long balance) {
        // The balance is in cents: 25000 shows as $250.00 in the goal tests.
        SQLiteDatabase db = db();
        ContentValues account = new ContentValues();
        account.put("descr", name);
        account.put("type", 2);
        account.put("curr_id", COEngine_Wrapper.getDefaultCurr());
        account.put("balance_begin", balance);
        account.put("closed", 0);
        account.put("unbalance", 0);
        account.put("sort_index", 0);
        // SQLiteDatabase.insert returns -1 when the insert fails, and that value would be returned
        // as the id.
        long id = db.insert("account", null, account);
        db.close();
        return id;
    }

    /** Picks an item of the screen's toolbar menu. */
    static void menu(Activity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    /** Confirms the dialog shown last. */
    static void confirm() {
        // The latest dialog may be a platform AlertDialog or a material dialogs MaterialDialog,
        // and the positive button is pressed in either case. Any other dialog type fails the cast.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.app.AlertDialog)
            ((android.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        else
            ((com.afollestad.materialdialogs.MaterialDialog) dialog).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
    }
}
