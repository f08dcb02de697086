package com.valtenia.cashorganizer.core;

import android.content.ContentValues;
import android.database.Cursor;

import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Scheduled transactions (table plan). A plan repeats from date_base by its repeat type; date is
 * its next due occurrence, date_end (0: none) its last day. An occurrence skipped or entered
 * before its turn is kept in plan_skip; when the occurrence at date goes, date moves on to the
 * next one, and a plan with none left is stopped. Amounts are signed: an expense or a transfer
 * (from acc_id to transfer_acc) is negative.
 */
final class EnginePlans {
  static final int TYPE_INCOME = 0, TYPE_EXPENSE = 1, TYPE_TRANSFER = 2;
  static final int ONCE = 0, WEEK = 1, TWO_WEEKS = 2, HALF_MONTH = 3, FOUR_WEEKS = 4, MONTH = 5, LAST_DAY_MONTH = 6,
      TWO_MONTHS = 7, QUARTER = 8, HALF_YEAR = 9, YEAR = 10, DAY = 11, N_DAYS = 12, TWO_YEAR = 13;
  private static final String[] REPEAT_STR = { "Once", "Every week", "Every 2 weeks", "Twice a month", "Every 4 weeks",
      "Every month", "Last day of month", "Every 2 months", "Every quarter", "Every half year", "Every year", "Every day",
      "Every %1$s days", "Every 2 years" };

  /** The engine side of PlanEditHelper: the plan being edited. */
  static final class Edit {
    int id;
    boolean readOnly;
    int type = TYPE_EXPENSE;
    long date;
    long dateEnd;
    int accId;
    int transferAcc;
    long amount;
    int currId;
    int payeeId;
    int catId;
    int projId;
    String note = "";
    String number = "";
    int repeatType = MONTH;
    int repeatCount = 1;
    boolean autoSave;
    boolean shared;
    boolean remind = true;
    List<Integer> tags = new ArrayList<Integer>();
    List<Split> splits = new ArrayList<Split>();
    String loaded = "";

    String state() {
      return type + "|" + date + "|" + dateEnd + "|" + accId + "|" + transferAcc + "|" + amount + "|" + payeeId + "|" + catId + "|" + projId
          + "|" + note + "|" + number + "|" + repeatType + "|" + repeatCount + "|" + autoSave + "|" + shared + "|" + tags + "|" + splits.size();
    }
  }

  static final class Split {
    long amount;
    int catId;
    int projId;
    int transferAcc;
    String note = "";
  }

  /** One occurrence of a plan. */
  static final class Occurrence {
    int planId;
    long date;
    long amount;
    int mirrorIndex;
    boolean autoSave;
  }

  /** The engine side of ScheduledListHelper: a filter and the occurrences it found. */
  static final class ListData {
    long from = Long.MIN_VALUE;
    long to = Long.MAX_VALUE;
    String text = "";
    final List<Occurrence> items = new ArrayList<Occurrence>();
  }

  private EnginePlans() {
  }

  // ---- repeat rule ----

  /** The k-th occurrence from base. */
  static long occurrence(long base, int repeat, int count, int k) {
    switch (repeat) {
      case WEEK: return EngineLocal.calcDate(base, 0, 0, 7 * k);
      case TWO_WEEKS: return EngineLocal.calcDate(base, 0, 0, 14 * k);
      case FOUR_WEEKS: return EngineLocal.calcDate(base, 0, 0, 28 * k);
      case HALF_MONTH: return EngineLocal.calcDate(EngineLocal.calcDate(base, 0, k / 2, 0), 0, 0, 15 * (k % 2));
      case LAST_DAY_MONTH: return EngineLocal.dayStart(EngineLocal.monthEnd(EngineLocal.calcDate(EngineLocal.monthStart(base), 0, k, 0)));
      case TWO_MONTHS: return EngineLocal.calcDate(base, 0, 2 * k, 0);
      case QUARTER: return EngineLocal.calcDate(base, 0, 3 * k, 0);
      case HALF_YEAR: return EngineLocal.calcDate(base, 0, 6 * k, 0);
      case YEAR: return EngineLocal.calcDate(base, k, 0, 0);
      case TWO_YEAR: return EngineLocal.calcDate(base, 2 * k, 0, 0);
      case DAY: return EngineLocal.calcDate(base, 0, 0, k);
      case N_DAYS: return EngineLocal.calcDate(base, 0, 0, Math.max(count, 1) * k);
      case MONTH: return EngineLocal.calcDate(base, 0, k, 0);
      default: return k == 0 ? base : Long.MAX_VALUE;
    }
  }

  /** The repeat rule's text; with no count (the repeat list's row), N days reads as N. */
  static String repeatStr(int repeat, int count) {
    if (repeat == N_DAYS && count <= 0)
      return EngineLocal.str("Every N days");
    String text = EngineLocal.str(REPEAT_STR[repeat < 0 || repeat >= REPEAT_STR.length ? 0 : repeat]);
    return repeat == N_DAYS ? EngineLocal.formatStr(text, String.valueOf(count)) : text;
  }

  /** The occurrences of active plans between from and to (both days included), by date. */
  static List<Occurrence> occurrences(long from, long to, int onlyPlan) {
    List<Occurrence> list = new ArrayList<Occurrence>();
    Cursor c = EngineDb.db().rawQuery("SELECT id, date, date_base, date_end, repeat_type, repeat_count, amount FROM plan WHERE stopped = 0"
        + (onlyPlan == 0 ? "" : " AND id = ?"), onlyPlan == 0 ? new String[0] : new String[] { String.valueOf(onlyPlan) });
    try {
      while (c.moveToNext()) {
        List<Long> skips = skips(c.getInt(0));
        long end = c.getLong(3) == 0 ? to : Math.min(to, EngineLocal.dayStart(c.getLong(3)) + EngineLocal.DAY - 1);
        for (int k = 0; k < 100000; k++) {
          long date = occurrence(c.getLong(2), c.getInt(4), c.getInt(5), k);
          if (date > end)
            break;
          if (date < c.getLong(1) || date < from || skips.contains(date))
            continue;
          Occurrence o = new Occurrence();
          o.planId = c.getInt(0);
          o.date = date;
          o.amount = c.getLong(6);
          list.add(o);
        }
      }
    } finally {
      c.close();
    }
    Collections.sort(list, new Comparator<Occurrence>() {
      @Override
      public int compare(Occurrence a, Occurrence b) {
        return a.date < b.date ? -1 : a.date > b.date ? 1 : a.planId - b.planId;
      }
    });
    return list;
  }

  private static List<Long> skips(int planId) {
    List<Long> list = new ArrayList<Long>();
    Cursor c = EngineDb.db().rawQuery("SELECT date FROM plan_skip WHERE plan_id = ?", new String[] { String.valueOf(planId) });
    try {
      while (c.moveToNext())
        list.add(c.getLong(0));
    } finally {
      c.close();
    }
    return list;
  }

  /** Takes the occurrence at date out of the plan (skipped, or entered as a transaction). */
  static void skip(int planId, long date) {
    EngineDb.db().execSQL("INSERT INTO plan_skip (plan_id, date, mirror_index) VALUES (?, ?, 0)", new Object[] { planId, date });
    // the longest step is two years
    List<Occurrence> left = occurrences(Long.MIN_VALUE, EngineLocal.calcDate(date, 3, 0, 0), planId);
    if (left.isEmpty())
      EngineDb.db().execSQL("UPDATE plan SET stopped = 1 WHERE id = ?", new Object[] { planId });
    else
      EngineDb.db().execSQL("UPDATE plan SET date = ? WHERE id = ?", new Object[] { left.get(0).date, planId });
    EngineDb.db().execSQL("DELETE FROM plan_skip WHERE plan_id = ? AND date < (SELECT date FROM plan WHERE id = ?)", new Object[] { planId, planId });
    EngineNotify.changed();
  }

  /** Ends the plan before the occurrence at date; with none left before it, the plan goes. */
  static boolean removeFollowing(int planId, long date) {
    if (EngineDb.queryLong("SELECT count(*) FROM plan WHERE id = ? AND date < ?", String.valueOf(planId), String.valueOf(date)) == 0)
      return delete(planId);
    EngineDb.db().execSQL("UPDATE plan SET date_end = ? WHERE id = ?", new Object[] { EngineLocal.dayStart(date) - 1, planId });
    EngineNotify.changed();
    return true;
  }

  static int canDelete(int planId) {
    return EngineDb.queryLong("SELECT count(*) FROM plan WHERE id = ?", String.valueOf(planId)) == 0 ? (int) PlanEditHelper.errorDeleteIdEmpty : 0;
  }

  static boolean delete(int planId) {
    for (String table : new String[] { "plan_split", "plan_tag", "plan_skip" })
      EngineDb.db().execSQL("DELETE FROM " + table + " WHERE plan_id = ?", new Object[] { planId });
    boolean done = EngineDb.db().delete("plan", "id = ?", new String[] { String.valueOf(planId) }) > 0;
    EngineNotify.changed();
    return done;
  }

  /**
   * Fills a transaction edit from the plan's occurrence; saving the transaction then takes the
   * occurrence out of the plan (EngineTransactions.save calls skip).
   */
  static boolean startScheduled(EngineTransactions.Edit t, Occurrence id, long errorHandle) {
    Edit p = new Edit();
    if (!load(p, id.planId))
      return EngineTransactions.error(errorHandle, EngineTransactions.ERROR_LOAD_DATABASE);
    t.date = id.date;
    t.payeeId = p.payeeId;
    t.catId = p.catId;
    t.projId = p.projId;
    t.note = p.note;
    t.number = p.number;
    t.tags = p.tags;
    EngineTransactions.setAcc(t, p.accId, true);
    EngineTransactions.setType(t, p.type);
    EngineTransactions.setAmount(t, p.amount, true);
    if (p.type == TYPE_TRANSFER)
      EngineTransactions.setAcc(t, p.transferAcc, false);
    t.split = !p.splits.isEmpty();
    t.splits = p.splits;
    t.planId = id.planId;
    t.planDate = id.date;
    return EngineTransactions.error(errorHandle, EngineTransactions.ERROR_NONE);
  }

  // ---- the scheduled list ----

  /** With padding, each active plan shows at least by its next occurrence, however far after the filter's end. */
  static void list(ListData data, List<Integer> ids, boolean padding) {
    data.items.clear();
    String text = data.text.toLowerCase(Locale.getDefault());
    List<Occurrence> found = occurrences(data.from, data.to, 0);
    if (padding)
      for (int planId : EngineDb.queryIds("SELECT id FROM plan WHERE stopped = 0 AND date > ? ORDER BY date, id", String.valueOf(data.to)))
        found.addAll(occurrences(Long.MIN_VALUE, EngineDb.queryLong("SELECT date FROM plan WHERE id = ?", String.valueOf(planId)), planId));
    for (Occurrence o : found)
      if (text.length() == 0 || (desc(o.planId)[0] + " " + desc(o.planId)[1] + " " + desc(o.planId)[2]).toLowerCase(Locale.getDefault()).contains(text))
        data.items.add(o);
    for (int i = 0; i < data.items.size(); i++)
      ids.add(i);
  }

  static int indexByDate(ListData data, long date) {
    for (int i = 0; i < data.items.size(); i++)
      if (data.items.get(i).date >= EngineLocal.dayStart(date))
        return i;
    return data.items.size();
  }

  /** { payee or account, note, category or target account } of a plan. */
  static String[] desc(int planId) {
    return new String[] {
      EngineDb.queryText("SELECT coalesce(y.descr, a.descr) FROM plan p LEFT JOIN payee y ON y.id = p.payee_id LEFT JOIN account a ON a.id = p.acc_id WHERE p.id = ?", String.valueOf(planId)),
      EngineDb.queryText("SELECT note FROM plan WHERE id = ?", String.valueOf(planId)),
      EngineDb.queryText("SELECT coalesce(t.descr, c.descr) FROM plan p LEFT JOIN account t ON t.id = p.transfer_acc AND p.transfer_acc > 0"
          + " LEFT JOIN category c ON c.id = p.cat_id WHERE p.id = ?", String.valueOf(planId)),
    };
  }

  /** The engine side of ScheduledItem. */
  static final class Item {
    final Occurrence id = new Occurrence();
    int type;
    final StringBuilder desc1 = new StringBuilder();
    final StringBuilder desc2 = new StringBuilder();
    final StringBuilder info = new StringBuilder();
    final EngineHandles.AmountData amount = new EngineHandles.AmountData();
    final List<Integer> tags = new ArrayList<Integer>();
  }

  static boolean item(ListData data, Item item, int index) {
    if (index < 0 || index >= data.items.size())
      return false;
    Occurrence o = data.items.get(index);
    String[] desc = desc(o.planId);
    item.id.planId = o.planId;
    item.id.date = o.date;
    item.id.amount = o.amount;
    item.id.autoSave = EngineDb.queryLong("SELECT autosave FROM plan WHERE id = ?", String.valueOf(o.planId)) != 0;
    item.desc1.setLength(0);
    item.desc1.append(desc[0]);
    item.desc2.setLength(0);
    item.desc2.append(desc[1]);
    item.info.setLength(0);
    item.info.append(desc[2]);
    item.amount.set(o.amount, (int) EngineDb.queryLong("SELECT curr_id FROM plan WHERE id = ?", String.valueOf(o.planId)));
    item.type = (int) ScheduledItem.GENERIC;
    if (EngineDb.queryLong("SELECT transfer_acc FROM plan WHERE id = ?", String.valueOf(o.planId)) > 0)
      item.type |= ScheduledItem.TRANSFER;
    if (o.date < EngineLocal.dayStart(PlatformHelper.getLocalTime()))
      item.type |= ScheduledItem.OVERDUE;
    if (EngineDb.queryLong("SELECT repeat_type FROM plan WHERE id = ?", String.valueOf(o.planId)) == ONCE)
      item.type |= ScheduledItem.REPEAT_ONCE;
    item.tags.clear();
    item.tags.addAll(EngineDb.queryIds("SELECT tag_id FROM plan_tag WHERE plan_id = ?", String.valueOf(o.planId)));
    return true;
  }

  // ---- editing ----

  static void startNew(Edit e, int accId, long date) {
    e.date = EngineLocal.dayStart(date > 0 ? date : PlatformHelper.getLocalTime());
    if (accId <= 0)
      accId = (int) EngineDb.queryLong("SELECT id FROM account WHERE coalesce(closed, 0) = 0 ORDER BY sort_index, id LIMIT 1");
    setAcc(e, accId);
    e.loaded = e.state();
  }

  static void setAcc(Edit e, int accId) {
    e.accId = accId;
    e.currId = accId > 0 ? (int) EngineDb.queryLong("SELECT curr_id FROM account WHERE id = ?", String.valueOf(accId)) : EngineOverview.defaultCurr();
  }

  static boolean load(Edit e, int planId) {
    Cursor c = EngineDb.db().rawQuery("SELECT date, date_end, acc_id, transfer_acc, amount, curr_id, payee_id, cat_id, proj_id, note, number,"
        + " repeat_type, repeat_count, autosave, shared, remind FROM plan WHERE id = ?", new String[] { String.valueOf(planId) });
    try {
      if (!c.moveToFirst())
        return false;
      e.id = planId;
      e.date = c.getLong(0);
      e.dateEnd = c.getLong(1);
      e.accId = c.getInt(2);
      e.transferAcc = c.getInt(3);
      e.amount = c.getLong(4);
      e.currId = c.getInt(5);
      e.payeeId = c.getInt(6);
      e.catId = c.getInt(7);
      e.projId = c.getInt(8);
      e.note = c.isNull(9) ? "" : c.getString(9);
      e.number = c.isNull(10) ? "" : c.getString(10);
      e.repeatType = c.getInt(11);
      e.repeatCount = c.getInt(12);
      e.autoSave = c.getInt(13) != 0;
      e.shared = c.getInt(14) != 0;
      e.remind = c.getInt(15) != 0;
      e.type = e.transferAcc > 0 ? TYPE_TRANSFER : e.amount < 0 ? TYPE_EXPENSE : TYPE_INCOME;
    } finally {
      c.close();
    }
    e.tags = EngineDb.queryIds("SELECT tag_id FROM plan_tag WHERE plan_id = ?", String.valueOf(planId));
    e.splits.clear();
    loadSplits(e.splits, "plan_split", "plan_id", planId);
    e.loaded = e.state();
    return true;
  }

  /** Adds the parts of a split plan or transaction (table plan_split by plan_id, tran_split by tran_id) in their order. */
  static void loadSplits(List<Split> splits, String table, String key, int id) {
    Cursor c = EngineDb.db().rawQuery("SELECT amount, cat_id, proj_id, transfer_acc, note FROM " + table + " WHERE " + key + " = ? ORDER BY idx",
        new String[] { String.valueOf(id) });
    try {
      while (c.moveToNext()) {
        Split s = new Split();
        s.amount = c.getLong(0);
        s.catId = c.getInt(1);
        s.projId = c.getInt(2);
        s.transferAcc = c.getInt(3);
        s.note = c.isNull(4) ? "" : c.getString(4);
        splits.add(s);
      }
    } finally {
      c.close();
    }
  }

  /** Gives 0 or a PlanEditHelper ERROR_ code. */
  static int save(Edit e) {
    if (e.date == 0)
      return (int) PlanEditHelper.errorSaveDateEmpty;
    if (e.accId == 0)
      return (int) PlanEditHelper.errorSaveAccEmpty;
    if (EngineReg.isTrial()) {
      if (e.projId > 0)
        return (int) PlanEditHelper.errorSaveProjectRestricted;
      List<Integer> cats = new ArrayList<Integer>();
      cats.add(e.catId);
      for (Split s : e.splits)
        cats.add(s.catId);
      for (int cat : cats)
        if (cat > 0 && EngineDb.queryText("SELECT coalesce(default_code, '') FROM category WHERE id = ?", String.valueOf(cat)).length() == 0)
          return (int) PlanEditHelper.errorSaveCategoryRestricted;
    }
    ContentValues cv = new ContentValues();
    cv.put("date", e.date);
    cv.put("date_base", e.date);
    cv.put("date_end", e.dateEnd);
    cv.put("acc_id", e.accId);
    cv.put("transfer_acc", e.type == TYPE_TRANSFER ? e.transferAcc : 0);
    cv.put("amount", e.amount);
    cv.put("curr_id", e.currId);
    cv.put("payee_id", e.payeeId);
    cv.put("cat_id", e.type == TYPE_TRANSFER ? 0 : e.catId);
    cv.put("proj_id", e.projId);
    cv.put("note", e.note);
    cv.put("number", e.number);
    cv.put("repeat_type", e.repeatType);
    cv.put("repeat_count", e.repeatCount);
    cv.put("autosave", e.autoSave ? 1 : 0);
    cv.put("shared", e.shared ? 1 : 0);
    cv.put("remind", e.remind ? 1 : 0);
    cv.put("stopped", 0);
    if (e.id == 0) {
      cv.put("guid", UUID.randomUUID().toString());
      e.id = (int) EngineDb.db().insert("plan", null, cv);
      if (e.id <= 0) {
        e.id = 0;
        return (int) PlanEditHelper.errorSaveDatabase;
      }
    } else {
      EngineDb.db().update("plan", cv, "id = ?", new String[] { String.valueOf(e.id) });
    }
    for (String table : new String[] { "plan_split", "plan_tag" })
      EngineDb.db().execSQL("DELETE FROM " + table + " WHERE plan_id = ?", new Object[] { e.id });
    for (int tag : e.tags)
      EngineDb.db().execSQL("INSERT INTO plan_tag (plan_id, tag_id) VALUES (?, ?)", new Object[] { e.id, tag });
    for (int i = 0; i < e.splits.size(); i++) {
      Split s = e.splits.get(i);
      EngineDb.db().execSQL("INSERT INTO plan_split (plan_id, idx, amount, cat_id, proj_id, note, transfer_acc) VALUES (?, ?, ?, ?, ?, ?, ?)",
          new Object[] { e.id, i, s.amount, s.catId, s.projId, s.note, s.transferAcc });
    }
    e.loaded = e.state();
    EngineNotify.changed();
    return 0;
  }

  /** Fills the ErrorInfo behind a handle with a PlanEditHelper ERROR_ code; true for none. */
  static boolean error(long handle, int code) {
    EngineHandles.ErrorData error = EngineHandles.get(handle);
    error.err = code;
    error.title.setLength(0);
    error.msg.setLength(0);
    if (code != 0) {
      error.title.append(EngineLocal.str("Scheduled transaction"));
      error.msg.append(EngineLocal.str(code == PlanEditHelper.errorSaveDateEmpty ? "Enter the date." : code == PlanEditHelper.errorSaveAccEmpty ? "Choose an account." : code == PlanEditHelper.errorLoadDatabase ? "The scheduled transaction was not found."
          : code == PlanEditHelper.errorDeleteIdEmpty ? "The scheduled transaction no longer exists." : "The database could not be changed."));
    }
    return code == 0;
  }

  static String accStr(int accId) {
    return EngineDb.queryText("SELECT descr FROM account WHERE id = ?", String.valueOf(accId));
  }

  static String catStr(int catId) {
    return EngineDb.queryText("SELECT descr FROM category WHERE id = ?", String.valueOf(catId));
  }

  static String projStr(int projId) {
    return EngineDb.queryText("SELECT descr FROM project WHERE id = ?", String.valueOf(projId));
  }

  static String payeeStr(int payeeId) {
    return EngineDb.queryText("SELECT descr FROM payee WHERE id = ?", String.valueOf(payeeId));
  }

  static String tagStr(List<Integer> tags) {
    StringBuilder sb = new StringBuilder();
    for (int tag : tags)
      sb.append(sb.length() == 0 ? "" : ", ").append(EngineDb.queryText("SELECT descr FROM tag WHERE id = ?", String.valueOf(tag)));
    return sb.toString();
  }

  static long splitRest(Edit e) {
    long rest = e.amount;
    for (Split s : e.splits)
      rest -= s.amount;
    return rest;
  }

  /** A part's amount takes the sign of the plan's. */
  static int setSplitAmount(Edit e, int index, long value) {
    e.splits.get(index).amount = e.type == TYPE_INCOME ? Math.abs(value) : -Math.abs(value);
    return (int) PlanEditHelper.viewSplit;
  }

  /** Splitting makes the whole amount and category the first part; joining takes them back. */
  static int setSplitMode(Edit e, boolean split) {
    if (split == !e.splits.isEmpty())
      return 0;
    if (split) {
      Split s = new Split();
      s.amount = e.amount;
      s.catId = e.catId;
      e.splits.add(s);
    } else {
      e.catId = e.splits.get(0).catId;
      e.splits.clear();
    }
    return (int) (PlanEditHelper.viewSplit | PlanEditHelper.viewCategory | PlanEditHelper.viewAmount);
  }

  /** Sets the amount by the active type: an expense or a transfer is negative. */
  static void setAmount(Edit e, long value) {
    e.amount = e.type == TYPE_INCOME ? Math.abs(value) : -Math.abs(value);
  }
}
