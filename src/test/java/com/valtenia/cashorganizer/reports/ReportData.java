/*
 * Writes test rows straight into the app's SQLite file cashorg.db, under the application's data
 * directory, and reads back category ids, names and parents. Each helper takes a database from
 * open, which the caller closes. Every test here launches the app before opening the file, and the
 * category lookups rely on the default categories already being there.
 */
package com.valtenia.cashorganizer.reports;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtenia.cashorganizer.core.COEngine_Wrapper;

import org.robolectric.RuntimeEnvironment;

/** Puts accounts and transactions into the app's database as the editors would save them. */
class ReportData {
    static SQLiteDatabase open() {
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
    }

    static long account(SQLiteDatabase db, String name, long balance) {
        ContentValues account = new ContentValues();
        account.put("descr", name);
        account.put("type", 2);
        // Accounts and transactions both take the engine's default currency, so every row written
        // here shares one currency.
        account.put("curr_id", COEngine_Wrapper.getDefaultCurr());
        account.put("balance_begin", balance);
        account.put("closed", 0);
        account.put("unbalance", 0);
        account.put("sort_index", 0);
        return db.insert("account", null, account);
    }

    static int category(SQLiteDatabase db, String code) {
        Cursor c = db.rawQuery("SELECT id FROM category WHERE default_code = ?", new String[] { code });
        // The result of moveToFirst is not checked, so a code or id with no matching row makes
        // getInt or getString fail rather than return a value.
        c.moveToFirst();
        int id = c.getInt(0);
        c.close();
        return id;
    }

    static String categoryName(SQLiteDatabase db, int id) {
        Cursor c = db.rawQuery("SELECT descr FROM category WHERE id = ?", new String[] { String.valueOf(id) });
        c.moveToFirst();
        String name = c.getString(0);
        c.close();
        return name;
    }

    static int parent(SQLiteDatabase db, int id) {
        Cursor c = db.rawQuery("SELECT parent_id FROM category WHERE id = ?", new String[] { String.valueOf(id) });
        c.moveToFirst();
        int parent = c.getInt(0);
        c.close();
        return parent;
    }

    static long tran(SQLiteDatabase db, long accId, long date, long amount, int catId) {
        ContentValues tran = new ContentValues();
        tran.put("acc_id", accId);
        tran.put("date", date);
        tran.put("amount", amount);
        tran.put("curr_id", COEngine_Wrapper.getDefaultCurr());
        tran.put("cat_id", catId);
        tran.put("type", 0);
        // Returns the new row id from insert, which callers use to update the row afterwards or to
        // attach split parts to it.
        return db.insert("tran", null, tran);
    }
}
