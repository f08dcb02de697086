package com.valtenia.cashorganizer.core;

import android.database.Cursor;

import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Reminders: one for each scheduled transaction with its reminder on that falls due within
 * NOTIFY_SCHEDULED_PERIOD days, at NOTIFY_TIME_SCHEDULED_TOMORROW o'clock the evening before, or
 * at NOTIFY_TIME_DEFAULT o'clock on the day when that evening has passed. Once
 * setupNotifyChangedCallback was called, a change of the list is told to
 * PlatformHelper.onNotifyChangedCallback.
 */
final class EngineNotify {
  private static final long HOUR = 3600000L;
  private static boolean callback;

  /** The engine side of NotifyInfo: when (epoch milliseconds) and what to tell. */
  static final class Info {
    long time;
    final StringBuilder msg = new StringBuilder();
  }

  private EngineNotify() {
  }

  static void setupCallback() {
    callback = true;
  }

  /** Called when plans change. */
  static void changed() {
    if (callback)
      PlatformHelper.onNotifyChangedCallback();
  }

  static List<Info> list() {
    List<Info> list = new ArrayList<Info>();
    long now = PlatformHelper.getLocalTime();
    long today = EngineLocal.dayStart(now);
    Cursor c = EngineDb.db().rawQuery("SELECT p.date, p.amount, p.curr_id, coalesce(y.descr, p.note, '') FROM plan p"
        + " LEFT JOIN payee y ON y.id = p.payee_id WHERE p.remind <> 0 AND p.stopped = 0 AND p.date >= ? AND p.date < ?",
        new String[] { String.valueOf(today), String.valueOf(today + (COEngine_WrapperConstants.NOTIFY_SCHEDULED_PERIOD + 1) * EngineLocal.DAY) });
    try {
      while (c.moveToNext()) {
        long day = EngineLocal.dayStart(c.getLong(0));
        long time = day - EngineLocal.DAY + COEngine_WrapperConstants.NOTIFY_TIME_SCHEDULED_TOMORROW * HOUR;
        if (time <= now)
          time = day + COEngine_WrapperConstants.NOTIFY_TIME_DEFAULT * HOUR;
        if (time <= now)
          continue;
        Info info = new Info();
        // local wall-clock time to epoch milliseconds
        info.time = time - TimeZone.getDefault().getOffset(time);
        info.msg.append(EngineLocal.formatStr(EngineLocal.str("Scheduled for %1$s: %2$s %3$s"), EngineLocal.formatDateShort(day),
            c.getString(3), EngineLocal.formatCurrency(c.getLong(1), c.getInt(2), true, true, false)));
        list.add(info);
      }
    } finally {
      c.close();
    }
    return list;
  }
}
