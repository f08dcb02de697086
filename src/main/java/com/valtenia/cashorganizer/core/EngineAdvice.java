package com.valtenia.cashorganizer.core;

import android.database.Cursor;

import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Advice: tips drawn from the data, each until it is done (table advice_done, by type and
 * param1). A backup is advised when there are transactions and no backup (setting backup_date)
 * for BACKUP_DAYS days; a credit limit for each open credit card without one.
 */
final class EngineAdvice {
  static final int BACKUP_DAYS = 30;

  /** The engine side of AdviceInfo. */
  static final class Info {
    int type;
    long param1;
    final StringBuilder title = new StringBuilder();
    final StringBuilder msgShort = new StringBuilder();
    final StringBuilder msgLong = new StringBuilder();
    final StringBuilder btn = new StringBuilder();
  }

  private EngineAdvice() {
  }

  private static boolean done(AdviceType type, long param1) {
    return EngineDb.queryLong("SELECT count(*) FROM advice_done WHERE type = ? AND param = ?", String.valueOf(type.getValue()), String.valueOf(param1)) > 0;
  }

  private static void add(List<Info> list, AdviceType type, long param1, String title, String msgShort, String msgLong, String btn) {
    if (done(type, param1))
      return;
    Info info = new Info();
    info.type = type.getValue();
    info.param1 = param1;
    info.title.append(EngineLocal.str(title));
    info.msgShort.append(msgShort);
    info.msgLong.append(msgLong);
    info.btn.append(EngineLocal.str(btn));
    list.add(info);
  }

  static List<Info> list() {
    List<Info> list = new ArrayList<Info>();
    String backup = EngineDb.setting("backup_date");
    if (EngineDb.queryLong("SELECT count(*) FROM tran") > 0
        && (backup == null || Long.parseLong(backup) < PlatformHelper.getLocalTime() - BACKUP_DAYS * EngineLocal.DAY))
      add(list, AdviceType.backup, 0, "Backup", EngineLocal.str("Back up your data"),
          EngineLocal.str("Your data has not been backed up for a month. Keep a copy of it with the backup manager."), "Backup");
    Cursor c = EngineDb.db().rawQuery("SELECT id, descr FROM account WHERE type = ? AND closed = 0 AND coalesce(credit_limit, 0) = 0 ORDER BY descr",
        new String[] { String.valueOf(Account.Type.creditCard.getValue()) });
    try {
      while (c.moveToNext())
        add(list, AdviceType.creditLimit, c.getInt(0), "Credit limit", EngineLocal.formatStr(EngineLocal.str("Set the credit limit of %1$s"), c.getString(1)),
            EngineLocal.formatStr(EngineLocal.str("Enter the credit limit of %1$s to see how much is left to spend."), c.getString(1)), "Edit");
    } finally {
      c.close();
    }
    return list;
  }
}
