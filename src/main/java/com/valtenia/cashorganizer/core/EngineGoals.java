package com.valtenia.cashorganizer.core;

import android.content.ContentValues;
import android.database.Cursor;

import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Goals: an amount to save in a currency between a start and an end date, put aside month by
 * month in the linked accounts. Saved so far is the balance of those accounts in the goal's
 * currency; the monthly amount and the end date follow from each other.
 */
final class EngineGoals {
  private EngineGoals() {
  }

  /** The editor's state of a goal. */
  static final class Edit {
    int id;
    int type = Goal.Type.OTHER.getValue();
    int state = Goal.State.ACTIVE.getValue();
    int currId;
    long amount;
    long monthly;
    long dateStart;
    long dateEnd;
    int picIndex;
    final List<Short> pic = new ArrayList<Short>();
    final List<Integer> acc = new ArrayList<Integer>();
    final StringBuilder desc = new StringBuilder();
    final StringBuilder note = new StringBuilder();
  }

  static Edit edit(long handle) {
    return EngineHandles.get(handle);
  }

  static Item item(long handle) {
    return EngineHandles.get(handle);
  }

  /** A new active goal in the main currency, from today for a year. */
  static int startNew(Edit e) {
    e.id = 0;
    e.currId = EngineOverview.defaultCurr();
    e.dateStart = EngineLocal.dayStart(PlatformHelper.getLocalTime());
    e.dateEnd = EngineLocal.calcDate(e.dateStart, 1, 0, 0);
    return 0;
  }

  /** Loads a goal; gives 0 or a GoalEditHelper ERROR_ code. */
  static int load(Edit e, int id) {
    Cursor c = EngineDb.db().rawQuery("SELECT descr, note, type, amount, monthly_amount, curr_id, date_start, date_end, state, pic_index, pic FROM goal WHERE id = ?",
        new String[] { String.valueOf(id) });
    try {
      if (!c.moveToFirst())
        return (int) GoalEditHelper.ERROR_LOAD_DATABASE;
      e.id = id;
      e.desc.setLength(0);
      e.note.setLength(0);
      e.pic.clear();
      e.acc.clear();
      e.desc.append(c.getString(0));
      e.note.append(c.isNull(1) ? "" : c.getString(1));
      e.type = c.getInt(2);
      e.amount = c.getLong(3);
      e.monthly = c.getLong(4);
      e.currId = c.getInt(5);
      e.dateStart = c.getLong(6);
      e.dateEnd = c.getLong(7);
      e.state = c.getInt(8);
      e.picIndex = c.getInt(9);
      if (!c.isNull(10))
        for (byte b : c.getBlob(10))
          e.pic.add((short) (b & 0xFF));
    } finally {
      c.close();
    }
    e.acc.addAll(EngineDb.queryIds("SELECT acc_id FROM goal_account WHERE goal_id = ?", String.valueOf(id)));
    return 0;
  }

  static int save(Edit e) {
    if (e.desc.toString().trim().length() == 0)
      return (int) GoalEditHelper.ERROR_SAVE_DESC_EMPTY;
    if (e.amount <= 0)
      return (int) GoalEditHelper.ERROR_SAVE_AMOUNT_EMPTY;
    if (e.dateEnd == 0)
      return (int) GoalEditHelper.ERROR_SAVE_DATE_END_EMPTY;
    if (e.acc.isEmpty())
      return (int) GoalEditHelper.ERROR_SAVE_ACCOUNT_EMPTY;
    ContentValues cv = new ContentValues();
    cv.put("descr", e.desc.toString().trim());
    cv.put("note", e.note.toString());
    cv.put("type", e.type);
    cv.put("amount", e.amount);
    cv.put("monthly_amount", e.monthly);
    cv.put("curr_id", e.currId);
    cv.put("date_start", e.dateStart);
    cv.put("date_end", e.dateEnd);
    cv.put("state", e.state);
    cv.put("pic_index", e.picIndex);
    byte[] pic = new byte[e.pic.size()];
    for (int i = 0; i < pic.length; i++)
      pic[i] = (byte) (short) e.pic.get(i);
    cv.put("pic", pic);
    EngineDb.db().beginTransaction();
    try {
      if (e.id > 0) {
        EngineDb.db().update("goal", cv, "id = ?", new String[] { String.valueOf(e.id) });
      } else {
        cv.put("sort_index", EngineDb.queryLong("SELECT coalesce(max(sort_index), 0) + 1 FROM goal"));
        e.id = (int) EngineDb.db().insert("goal", null, cv);
      }
      EngineDb.db().execSQL("DELETE FROM goal_account WHERE goal_id = ?", new Object[] { e.id });
      for (int acc : e.acc)
        EngineDb.db().execSQL("INSERT INTO goal_account (goal_id, acc_id) VALUES (?, ?)", new Object[] { e.id, acc });
      EngineDb.db().setTransactionSuccessful();
    } finally {
      EngineDb.db().endTransaction();
    }
    return e.id > 0 ? 0 : (int) GoalEditHelper.ERROR_SAVE_DATABASE;
  }

  static int delete(int id) {
    if (id <= 0)
      return (int) GoalEditHelper.ERROR_DELETE_ID_EMPTY;
    EngineDb.db().execSQL("DELETE FROM goal_account WHERE goal_id = ?", new Object[] { id });
    return EngineDb.db().delete("goal", "id = ?", new String[] { String.valueOf(id) }) > 0 ? 0 : (int) GoalEditHelper.ERROR_DELETE_DATABASE;
  }

  /** Whole months from the start to the end date, at least 1. */
  static int monthCount(Edit e) {
    Calendar s = EngineLocal.calendar(e.dateStart), t = EngineLocal.calendar(e.dateEnd);
    int months = (t.get(Calendar.YEAR) - s.get(Calendar.YEAR)) * 12 + t.get(Calendar.MONTH) - s.get(Calendar.MONTH);
    return Math.max(1, months);
  }

  /** The monthly amount that reaches the amount by the end date; the view flags it changes. */
  static int fitMonthly(Edit e) {
    e.monthly = (e.amount + monthCount(e) - 1) / monthCount(e);
    return (int) (GoalEditHelper.VIEW_MONTHLY_AMOUNT | GoalEditHelper.VIEW_MONTH_COUNT | GoalEditHelper.VIEW_DATE_PROJECTED);
  }

  /** The end date at which the monthly amount reaches the amount; the view flags it changes. */
  static int setMonthly(Edit e, long monthly) {
    e.monthly = monthly;
    if (monthly > 0)
      e.dateEnd = EngineLocal.calcDate(e.dateStart, 0, (int) Math.max(1, (e.amount + monthly - 1) / monthly), 0);
    return (int) (GoalEditHelper.VIEW_MONTHLY_AMOUNT | GoalEditHelper.VIEW_MONTH_COUNT | GoalEditHelper.VIEW_DATE_END | GoalEditHelper.VIEW_DATE_PROJECTED);
  }

  /** The balance of the linked accounts in the goal's currency. */
  static long saved(int currId, List<Integer> acc) {
    long saved = 0;
    for (int id : acc) {
      Cursor c = EngineDb.db().rawQuery("SELECT a.curr_id, " + EngineOverview.BALANCE + " FROM account a WHERE a.id = ?", new String[] { String.valueOf(id) });
      try {
        if (c.moveToFirst()) {
          Long balance = EngineOverview.convert(c.getLong(1), c.getInt(0), currId, null);
          saved += balance == null ? 0 : balance;
        }
      } finally {
        c.close();
      }
    }
    return saved;
  }

  static int percentDone(long amount, long saved) {
    return amount <= 0 ? 0 : (int) Math.max(0, Math.min(100, saved * 100 / amount));
  }

  static int percentTime(long start, long end) {
    long now = PlatformHelper.getLocalTime();
    return end <= start ? 100 : (int) Math.max(0, Math.min(100, (now - start) * 100 / (end - start)));
  }

  /** When the goal is reached at its monthly amount, from what is saved now. */
  static String projected(Edit e) {
    long left = e.amount - saved(e.currId, e.acc);
    if (left <= 0)
      return EngineLocal.str("The goal is reached");
    if (e.monthly <= 0)
      return "";
    long date = EngineLocal.calcDate(EngineLocal.dayStart(PlatformHelper.getLocalTime()), 0, (int) ((left + e.monthly - 1) / e.monthly), 0);
    return EngineLocal.formatDate(date, "DATE_MONTH_YEAR", false);
  }

  /** This month's instalment: the monthly amount, or what is left when that is less. */
  static long amountForTransaction(Edit e) {
    return Math.min(e.monthly, Math.max(0, e.amount - saved(e.currId, e.acc)));
  }

  static String accStr(Edit e) {
    StringBuilder sb = new StringBuilder();
    for (int id : e.acc)
      sb.append(sb.length() > 0 ? ", " : "").append(EngineDb.queryText("SELECT descr FROM account WHERE id = ?", String.valueOf(id)));
    return sb.toString();
  }

  static String money(long value, int currId) {
    return EngineLocal.formatCurrency(value, currId, true, true, false);
  }

  /** The engine side of GoalListItem. */
  static final class Item {
    int id;
    int type;
    int state;
    int picIndex;
    int donePercent;
    int timePercent;
    final List<Short> pic = new ArrayList<Short>();
    final StringBuilder desc = new StringBuilder();
    final StringBuilder desc2 = new StringBuilder();
    final StringBuilder right1 = new StringBuilder();
    final StringBuilder right2 = new StringBuilder();
  }

  /** A goal as the list shows it: saved of the amount, the monthly amount, progress in money and time. */
  static boolean item(Item item, int id) {
    Edit e = new Edit();
    if (load(e, id) != 0)
      return false;
    long saved = saved(e.currId, e.acc);
    item.id = id;
    item.type = e.type;
    item.state = e.state;
    item.picIndex = e.picIndex;
    item.pic.addAll(e.pic);
    item.desc.append(e.desc);
    item.desc2.append(EngineLocal.formatStr(EngineLocal.str("%1$s of %2$s"), money(saved, e.currId), money(e.amount, e.currId)));
    item.right1.append(money(e.monthly, e.currId));
    item.right2.append(EngineLocal.str("a month"));
    item.donePercent = percentDone(e.amount, saved);
    item.timePercent = percentTime(e.dateStart, e.dateEnd);
    return true;
  }
}
