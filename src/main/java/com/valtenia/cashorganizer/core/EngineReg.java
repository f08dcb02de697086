package com.valtenia.cashorganizer.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

/**
 * Registration: the store's purchases as records (table reg_record, one per RegType) and what they
 * allow. Premium or pro until its end date, or the lifetime personal licence, lifts the trial
 * limits; without such a record the app is the free trial.
 */
final class EngineReg {

  /** The engine side of RegRecord. */
  static final class Record {
    int type = RegType.TRIAL.getValue();
    long dateEnd;
    final StringBuilder token = new StringBuilder();

    void copy(Record r) {
      type = r.type;
      dateEnd = r.dateEnd;
      token.setLength(0);
      token.append(r.token);
    }
  }

  /** The engine side of RegInfo: the end dates of the stored records (0 for none). */
  static final class Info {
    long dateEndPremium;
    long dateEndPro;
    long dateEndBank;
    boolean regPersonal;
  }

  /** The engine side of RegData: a record for each kind of purchase, or none. */
  static final class Data {
    Record premium;
    Record personal;
    Record pro;
    Record bank;
  }

  private EngineReg() {
  }

  /**
   * Replaces the stored records by the ones the store holds now (records still at TRIAL are
   * none) and gives the stored registration as text.
   */
  static synchronized String setData(Data data) {
    SQLiteDatabase db = EngineDb.db();
    db.beginTransaction();
    try {
      db.delete("reg_record", null, null);
      for (Record r : new Record[] { data.premium, data.personal, data.pro, data.bank })
        if (r != null)
          store(r.type, r.dateEnd, r.token.toString());
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return text();
  }

  /**
   * Stores the record of a purchase just made in place of the stored one of its type (a record
   * still at TRIAL is none) and gives the stored registration as text.
   */
  static synchronized String purchase(int type, long dateEnd, String token) {
    store(type, dateEnd, token);
    return text();
  }

  private static void store(int type, long dateEnd, String token) {
    if (type == RegType.TRIAL.getValue())
      return;
    ContentValues cv = new ContentValues();
    cv.put("type", type);
    cv.put("date_end", dateEnd);
    cv.put("token", token);
    EngineDb.db().insertWithOnConflict("reg_record", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
  }

  /** The stored records as "type:date_end:token" lines. */
  private static String text() {
    StringBuilder sb = new StringBuilder();
    Cursor c = EngineDb.db().rawQuery("SELECT type, date_end, token FROM reg_record ORDER BY type", null);
    try {
      while (c.moveToNext())
        sb.append(c.getInt(0)).append(':').append(c.getLong(1)).append(':').append(c.getString(2)).append('\n');
    } finally {
      c.close();
    }
    return sb.toString();
  }

  /** Whether a record of the type is in force now. */
  private static boolean valid(RegType type) {
    long dateEnd = EngineDb.queryLong("SELECT date_end FROM reg_record WHERE type = ?", String.valueOf(type.getValue()));
    return type == RegType.PERSONAL ? dateEnd > 0 : dateEnd >= PlatformHelper.getLocalTime();
  }

  /** Fills info from the stored records. */
  static void info(Info info) {
    info.dateEndPremium = dateEnd(RegType.PREMIUM);
    info.dateEndPro = dateEnd(RegType.PRO);
    info.dateEndBank = dateEnd(RegType.BANK);
    info.regPersonal = dateEnd(RegType.PERSONAL) > 0;
  }

  private static long dateEnd(RegType type) {
    return EngineDb.queryLong("SELECT date_end FROM reg_record WHERE type = ?", String.valueOf(type.getValue()));
  }

  static boolean isTrial() {
    return !valid(RegType.PREMIUM) && !valid(RegType.PRO) && !valid(RegType.PERSONAL);
  }

  /** Bank sync: a premium or bank record in force. */
  static boolean isBankEnabled() {
    return valid(RegType.PREMIUM) || valid(RegType.BANK);
  }
}
