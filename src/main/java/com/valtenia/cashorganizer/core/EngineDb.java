/*
 * Keeps one SQLiteDatabase in a static field behind the class lock: init fixes the file and closes
 * any open handle, open opens or creates it and checks its version, close and delete drop it.
 * compress and decompress copy the file to and from a zip with a single entry; decompress leaves
 * the database closed, so the next open sees the restored file. The setting and query helpers take
 * db() once and run their cursors outside the lock, giving null, 0, "", an empty list or nothing
 * when no database is open, while setSetting needs an open one. trace appends time-stamped lines
 * to a log in folder().
 */
package com.valtenia.cashorganizer.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * The engine's database: one SQLite file, the one initEngine gave (or DB_FILE in the folder it
 * gave). A missing file is created with every table and the current locale's default currencies
 * and categories. Also the engine's settings (table setting) and its log, cashorg.log beside the
 * database.
 */
final class EngineDb {
  /**
   * createDb stores this as the file's user version; open rejects a file holding a higher one, or
   * 0.
   */
  static final int VERSION = 1;
  static final String LOG_FILE = "cashorg.log";
  static final String DB_FILE = "cashorg.db";

  /**
   * Run in this order inside createDb's transaction; the index must follow the tran table it
   * indexes.
   */
  private static final String[] SCHEMA = {
    "CREATE TABLE setting (key TEXT PRIMARY KEY, value TEXT)",
    "CREATE TABLE currency (id INTEGER PRIMARY KEY, iso TEXT UNIQUE, name TEXT, suffix TEXT, show_decimal INTEGER DEFAULT 1, active INTEGER DEFAULT 0, rate_to_curr INTEGER)",
    "CREATE TABLE exchange_rate (id INTEGER PRIMARY KEY, date INTEGER, curr_from INTEGER, curr_to INTEGER, amount_from REAL, amount_to REAL, source INTEGER)",
    "CREATE TABLE account (id INTEGER PRIMARY KEY, guid TEXT, descr TEXT, type INTEGER, curr_id INTEGER, note TEXT, closed INTEGER, unbalance INTEGER, sort_index INTEGER, balance_begin INTEGER, credit_limit INTEGER, grace_day_start INTEGER, grace_period INTEGER, date_created INTEGER, se_login_id INTEGER, se_acc_id TEXT, share_password_hash TEXT, share_cat_only INTEGER, share_proj_only INTEGER, share_payee_only INTEGER)",
    "CREATE TABLE account_share_user (acc_id INTEGER, email TEXT, name TEXT, permission INTEGER, time_limit INTEGER)",
    "CREATE TABLE account_share_item (acc_id INTEGER, kind INTEGER, item_id INTEGER)",
    "CREATE TABLE acc_group (id INTEGER PRIMARY KEY, descr TEXT, icon INTEGER, sort_index INTEGER)",
    "CREATE TABLE acc_group_account (group_id INTEGER, acc_id INTEGER, PRIMARY KEY(group_id, acc_id))",
    "CREATE TABLE category (id INTEGER PRIMARY KEY, guid TEXT, descr TEXT, type INTEGER, parent_id INTEGER, default_code TEXT, key_saltedge TEXT, key_alias TEXT)",
    "CREATE TABLE project (id INTEGER PRIMARY KEY, guid TEXT, descr TEXT, parent_id INTEGER)",
    "CREATE TABLE payee (id INTEGER PRIMARY KEY, descr TEXT UNIQUE, cat_id INTEGER)",
    "CREATE TABLE tag (id INTEGER PRIMARY KEY, descr TEXT UNIQUE, color INTEGER)",
    "CREATE TABLE tran (id INTEGER PRIMARY KEY, guid TEXT, acc_id INTEGER, date INTEGER, payee_id INTEGER, amount INTEGER, curr_id INTEGER, alt_amount INTEGER, alt_curr_id INTEGER, cat_id INTEGER, proj_id INTEGER, cleared INTEGER, note TEXT, number TEXT, transfer_guid TEXT, transfer_acc INTEGER, type INTEGER, se_id TEXT, plan_id INTEGER, date_changed INTEGER)",
    "CREATE INDEX tran_acc_date ON tran(acc_id, date)",
    "CREATE TABLE tran_split (id INTEGER PRIMARY KEY, tran_id INTEGER, idx INTEGER, amount INTEGER, cat_id INTEGER, proj_id INTEGER, note TEXT, transfer_acc INTEGER)",
    "CREATE TABLE tran_tag (tran_id INTEGER, tag_id INTEGER, PRIMARY KEY(tran_id, tag_id))",
    "CREATE TABLE plan (id INTEGER PRIMARY KEY, guid TEXT, date INTEGER, date_base INTEGER, date_end INTEGER, acc_id INTEGER, payee_id INTEGER, amount INTEGER, curr_id INTEGER, cat_id INTEGER, proj_id INTEGER, cleared INTEGER, number TEXT, note TEXT, transfer_acc INTEGER, repeat_type INTEGER, repeat_count INTEGER, stopped INTEGER, remind INTEGER, autosave INTEGER, shared INTEGER, group_id INTEGER)",
    "CREATE TABLE plan_split (plan_id INTEGER, idx INTEGER, amount INTEGER, cat_id INTEGER, proj_id INTEGER, note TEXT, transfer_acc INTEGER)",
    "CREATE TABLE plan_tag (plan_id INTEGER, tag_id INTEGER)",
    "CREATE TABLE plan_skip (plan_id INTEGER, date INTEGER, mirror_index INTEGER)",
    "CREATE TABLE budget_group (id INTEGER PRIMARY KEY, descr TEXT, type INTEGER)",
    "CREATE TABLE budget_group_item (group_id INTEGER, kind INTEGER, item_id INTEGER)",
    "CREATE TABLE budget (id INTEGER PRIMARY KEY, group_id INTEGER, cat_id INTEGER, type INTEGER, amount INTEGER)",
    "CREATE TABLE budget_month (budget_id INTEGER, month INTEGER, amount INTEGER)",
    "CREATE TABLE goal (id INTEGER PRIMARY KEY, descr TEXT, note TEXT, type INTEGER, amount INTEGER, monthly_amount INTEGER, curr_id INTEGER, date_start INTEGER, date_end INTEGER, state INTEGER, sort_index INTEGER, pic_index INTEGER, pic BLOB)",
    "CREATE TABLE goal_account (goal_id INTEGER, acc_id INTEGER)",
    "CREATE TABLE report_setting (report_type INTEGER, setting_type INTEGER, slot INTEGER, value TEXT, PRIMARY KEY(report_type, setting_type, slot))",
    "CREATE TABLE advice_done (type INTEGER, param INTEGER, date INTEGER, PRIMARY KEY(type, param))",
    "CREATE TABLE se_login (id INTEGER PRIMARY KEY, provider_id INTEGER, state INTEGER, last_error TEXT, update_date INTEGER, auto_fetch INTEGER, auto_disabled INTEGER)",
    "CREATE TABLE se_provider (id INTEGER PRIMARY KEY, code TEXT, name TEXT, info TEXT, country TEXT, mobile INTEGER)",
    "CREATE TABLE reg_record (type INTEGER PRIMARY KEY, date_end INTEGER, token TEXT)",
  };

  /**
   * Null until init, which must come before open, delete, compress or decompress.
   */
  private static String path;
  /** The class's lock guards path and db; queries take db() and run outside it. */
  private static SQLiteDatabase db;

  private EngineDb() {
  }

  /** dbPath is the database file, or a folder (the app's data folder) to keep DB_FILE in. */
  static synchronized void init(String dbPath) {
    // Closed first so that no handle to the previous file stays open once path changes.
    close();
    // A folder "/data/app/files" gives "/data/app/files/cashorg.db"; anything that is not an
    // existing folder, including a file not yet created, is used as is.
    path = new File(dbPath).isDirectory() ? new File(dbPath, DB_FILE).getPath() : dbPath;
  }

  /** The database's folder with a trailing slash (the app's data folder before initEngine). */
  static synchronized String folder() {
    // getAbsoluteFile gives a relative path a parent; the trailing "/" lets callers append a file
    // name, as trace does.
    return path == null ? PlatformHelper.getDatabasePath() : new File(path).getAbsoluteFile().getParent() + "/";
  }

  static synchronized SQLiteDatabase db() {
    return db;
  }

  static synchronized boolean isOpen() {
    return db != null;
  }

  /** Opens the database, creating it if it does not exist; gives a DB_ERROR_* code. */
  static synchronized int open() {
    // Already open: success without opening again.
    if (db != null)
      return COEngine_Wrapper.DB_ERROR_NONE;
    File file = new File(path);
    // Decided before opening, because CREATE_IF_NECESSARY makes the file exist afterwards.
    boolean create = !file.exists();
    int error = COEngine_Wrapper.DB_ERROR_NONE;
    String reason = "";
    try {
      // A do-nothing handler: the default one deletes a file that is not a database.
      db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.CREATE_IF_NECESSARY, new DatabaseErrorHandler() {
        @Override
        public void onCorruption(SQLiteDatabase dbObj) {
        }
      });
      // Read before createDb sets it; a file that already existed but has version 0 was never
      // completed by createDb, and a higher version is newer than this code.
      int version = db.getVersion();
      if (create)
        createDb();
      else if (version == 0)
        error = COEngine_Wrapper.DB_ERROR_STRUCTURE;
      else if (version > VERSION)
        error = COEngine_Wrapper.DB_ERROR_VERSION;
    } catch (SQLException e) {
      reason = " " + e.getMessage();
      // Which code is given depends only on whether this call was creating the file.
      error = create ? COEngine_Wrapper.DB_ERROR_CREATE : COEngine_Wrapper.DB_ERROR_OPEN;
    }
    if (error != COEngine_Wrapper.DB_ERROR_NONE) {
      trace("db", "open " + path + " failed, error " + error + reason + "\r\n");
      // On any error db goes back to null, and a file this call created is removed, so the next
      // open tries to create it again instead of reporting a structure error.
      close();
      if (create)
        file.delete();
    }
    return error;
  }

  private static void createDb() {
    // One transaction: if any statement or insertOrThrow fails, nothing is committed, the version
    // stays 0 and the SQLException reaches open's catch, which gives DB_ERROR_CREATE.
    db.beginTransaction();
    try {
      for (String sql : SCHEMA)
        db.execSQL(sql);
      String local = EngineLocal.id();
      for (String[] row : EngineLocal.table(local, EngineLocal.RAW_CURRENCY)) {
        ContentValues cv = new ContentValues();
        cv.put("iso", row[0]);
        cv.put("name", row[1]);
        cv.put("suffix", row[2]);
        cv.put("show_decimal", Integer.parseInt(row[3]));
        // Any value above 0 makes the currency active; a value of "2" also makes its new row id
        // the default_curr setting.
        cv.put("active", Integer.parseInt(row[4]) > 0 ? 1 : 0);
        long id = db.insertOrThrow("currency", null, cv);
        if (row[4].equals("2"))
          setSetting("default_curr", String.valueOf(id));
      }
      Map<String, String> names = new HashMap<String, String>();
      for (String[] row : EngineLocal.table(local, EngineLocal.RAW_CATEGORY))
        names.put(row[0], row[1]);
      Map<String, Long> ids = new HashMap<String, Long>();
      // A row's parent id is looked up among the rows inserted so far, so a parent row must come
      // before its children in the table; the name falls back to the code when the category table
      // lacks it.
      for (String[] row : EngineLocal.table(local, EngineLocal.RAW_DEFAULT_CAT)) {
        ContentValues cv = new ContentValues();
        cv.put("descr", names.containsKey(row[0]) ? names.get(row[0]) : row[0]);
        cv.put("type", (row[2].equals("income") ? Category.Type.INCOME : Category.Type.EXPENSE).getValue());
        // A row with an empty parent code is a top-level category with parent 0.
        cv.put("parent_id", row[1].length() == 0 ? 0 : ids.get(row[1]));
        cv.put("default_code", row[0]);
        ids.put(row[0], db.insertOrThrow("category", null, cv));
      }
      // Set inside the transaction, so the version is committed together with the schema.
      db.setVersion(VERSION);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  static synchronized void close() {
    if (db != null)
      db.close();
    // db is nulled even when it was open, so isOpen then reports false.
    db = null;
  }

  /** Closes and deletes the database file; true when no file is left. */
  static synchronized boolean delete() {
    close();
    File file = new File(path);
    // deleteDatabase also removes SQLite's side files (journal, WAL, shared memory) beside the
    // main file.
    SQLiteDatabase.deleteDatabase(file);
    // Also true when there was no file to begin with.
    return !file.exists();
  }

  /** Writes the database file into a backup file (a zip holding DB_FILE); true when written. */
  static synchronized boolean compress(String target) {
    try {
      ZipOutputStream out = new ZipOutputStream(new FileOutputStream(target));
      try {
        // The zip's single entry is named DB_FILE, which decompress requires as the first entry.
        out.putNextEntry(new ZipEntry(DB_FILE));
        InputStream in = new FileInputStream(path);
        try {
          copy(in, out);
        } finally {
          in.close();
        }
        out.closeEntry();
      } finally {
        out.close();
      }
      return true;
    } catch (IOException e) {
      trace("db", "backup to " + target + " failed: " + e.getMessage() + "\r\n");
      // A partly written zip is removed so that no broken backup is left behind.
      new File(target).delete();
      return false;
    }
  }

  /** Puts the database of a backup file in place of the database file, closing it first. */
  static synchronized boolean decompress(String source) {
    close();
    // The entry is unpacked beside the live file first, so that file is replaced only after a full
    // copy.
    File temp = new File(path + ".new");
    try {
      ZipInputStream in = new ZipInputStream(new FileInputStream(source));
      try {
        ZipEntry entry = in.getNextEntry();
        // Only the first entry is checked; on this or any other failure the database stays closed,
        // as it does on success, and the caller must open it again.
        if (entry == null || !entry.getName().equals(DB_FILE))
          return false;
        FileOutputStream out = new FileOutputStream(temp);
        try {
          copy(in, out);
        } finally {
          out.close();
        }
      } finally {
        in.close();
      }
      // The old file and its side files go first, so a stale journal is not applied to the
      // restored file; the rename decides the result.
      SQLiteDatabase.deleteDatabase(new File(path));
      return temp.renameTo(new File(path));
    } catch (IOException e) {
      trace("db", "restore from " + source + " failed: " + e.getMessage() + "\r\n");
      temp.delete();
      return false;
    }
  }

  private static void copy(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[16384];
    // Reads until end of stream, where read gives -1.
    for (int n; (n = in.read(buffer)) > 0; )
      out.write(buffer, 0, n);
  }

  static String setting(String key) {
    // Taken once, so a close on another thread cannot null the handle halfway through this method.
    SQLiteDatabase db = db();
    if (db == null)
      return null;
    Cursor c = db.rawQuery("SELECT value FROM setting WHERE key = ?", new String[] { key });
    try {
      return c.moveToFirst() ? c.getString(0) : null;
    } finally {
      c.close();
    }
  }

  static void setSetting(String key, String value) {
    ContentValues cv = new ContentValues();
    cv.put("key", key);
    cv.put("value", value);
    // key is the primary key, so CONFLICT_REPLACE turns an existing row into the new value: an
    // insert-or-update.
    db().insertWithOnConflict("setting", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
  }

  /** The first column of the first row of a query as a long; 0 with no row or no database. */
  static long queryLong(String sql, String... args) {
    SQLiteDatabase db = db();
    if (db == null)
      return 0;
    Cursor c = db.rawQuery(sql, args);
    try {
      return c.moveToFirst() ? c.getLong(0) : 0;
    } finally {
      c.close();
    }
  }

  /** The first column of the first row of a query as text; "" with no row or no database. */
  static String queryText(String sql, String... args) {
    SQLiteDatabase db = db();
    if (db == null)
      return "";
    Cursor c = db.rawQuery(sql, args);
    try {
      // A NULL value also gives "".
      return c.moveToFirst() && !c.isNull(0) ? c.getString(0) : "";
    } finally {
      c.close();
    }
  }

  /** The first column of every row of a query, as ints. */
  static List<Integer> queryIds(String sql, String... args) {
    SQLiteDatabase db = db();
    // Built before the null check, so callers always get a non-null list.
    List<Integer> ids = new ArrayList<Integer>();
    if (db == null)
      return ids;
    Cursor c = db.rawQuery(sql, args);
    try {
      while (c.moveToNext())
        ids.add(c.getInt(0));
    } finally {
      c.close();
    }
    return ids;
  }

  /** { suffix, show_decimal, iso } of a currency, or null. */
  static String[] currency(int id) {
    SQLiteDatabase db = db();
    if (db == null)
      return null;
    Cursor c = db.rawQuery("SELECT suffix, show_decimal, iso FROM currency WHERE id = ?", new String[] { String.valueOf(id) });
    try {
      // show_decimal comes back as text, such as "1".
      return c.moveToFirst() ? new String[] { c.getString(0), c.getString(1), c.getString(2) } : null;
    } finally {
      c.close();
    }
  }

  /** Makes a currency (by id, or by ISO code when iso is not null) the default one. */
  static void setDefaultCurr(int id, String iso) {
    SQLiteDatabase db = db();
    if (db == null)
      return;
    if (iso != null) {
      // Upper-cased with Locale.US, so the result does not depend on the device's language rules.
      Cursor c = db.rawQuery("SELECT id FROM currency WHERE iso = ?", new String[] { iso.toUpperCase(Locale.US) });
      try {
        if (!c.moveToFirst())
          return;
        id = c.getInt(0);
      } finally {
        c.close();
      }
    }
    // The default currency is made active too, so it is in the active list.
    db.execSQL("UPDATE currency SET active = 1 WHERE id = ?", new Object[] { id });
    setSetting("default_curr", String.valueOf(id));
  }

  /** Appends one entry to the engine's log. */
  static void trace(String name, String value) {
    // Locale.US keeps the time stamp in ASCII digits; value carries its own line end, as open's
    // entries add "\r\n".
    String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + name + ": " + value;
    try {
      // Opened in append mode each time; folder() takes the class lock.
      FileOutputStream out = new FileOutputStream(folder() + LOG_FILE, true);
      try {
        out.write(line.getBytes("UTF-8"));
      } finally {
        out.close();
      }
    } catch (IOException e) {
      // the log is best effort; nothing else to tell
    }
  }

  /** The text of a log file, "" if there is none. */
  static String log(String file) {
    try {
      RandomAccessFile in = new RandomAccessFile(file, "r");
      try {
        // The whole file is read at once; its length is cast to int.
        byte[] data = new byte[(int) in.length()];
        in.readFully(data);
        return new String(data, "UTF-8");
      } finally {
        in.close();
      }
    } catch (IOException e) {
      // A missing or unreadable file gives "".
      return "";
    }
  }
}
