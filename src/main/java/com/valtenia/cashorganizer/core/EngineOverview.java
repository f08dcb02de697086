package com.valtenia.cashorganizer.core;

import android.database.Cursor;

import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accounts and the overview: account lists, balances in the main currency, the account groups,
 * this month's cash flow, budget, scheduled transactions, expenses by category and goals.
 * Transactions that count are the entered ones (types NORMAL, PENDING, PENDING_MANUAL); accounts
 * marked unbalance stay out of totals. Amounts in another currency go by the latest exchange rate;
 * with none they are left out.
 */
final class EngineOverview {
  /** An account's balance in its currency. */
  static final String BALANCE = "a.balance_begin + coalesce((SELECT sum(t.amount) FROM tran t WHERE t.acc_id = a.id AND t.type < 3), 0)";

  private EngineOverview() {
  }

  static int defaultCurr() {
    return COEngine_WrapperJNI.GetDefaultCurr();
  }

  /**
   * An amount of currency from in currency to, by the latest rate between the two; null (and
   * problem set, when given) when there is none.
   */
  static Long convert(long amount, int from, int to, boolean[] problem) {
    if (from == to)
      return amount;
    Cursor c = EngineDb.db().rawQuery("SELECT curr_from, amount_from, amount_to FROM exchange_rate WHERE (curr_from = ? AND curr_to = ?)"
        + " OR (curr_from = ? AND curr_to = ?) ORDER BY date DESC, id DESC LIMIT 1",
        new String[] { String.valueOf(from), String.valueOf(to), String.valueOf(to), String.valueOf(from) });
    try {
      if (!c.moveToFirst()) {
        if (problem != null)
          problem[0] = true;
        return null;
      }
      double rate = c.getInt(0) == from ? c.getDouble(2) / c.getDouble(1) : c.getDouble(1) / c.getDouble(2);
      return Math.round(amount * rate);
    } finally {
      c.close();
    }
  }

  /** Accounts, all or only the open ones, by manual order (sort_index) and/or name. */
  static List<Integer> accounts(long sort, boolean visible) {
    String order = (sort & AccListHelper.sortManual) != 0 ? "sort_index, " : "";
    return EngineDb.queryIds("SELECT id FROM account" + (visible ? " WHERE closed = 0" : "") + " ORDER BY " + order + "descr, id");
  }

  /** The overview's group of an account that is in no group of the user's, by its type. */
  private static int typeGroup(int type) {
    if (type == Account.Type.cash.getValue())
      return (int) AccGroupListHelper.groupIdCash;
    if (type == Account.Type.creditCard.getValue())
      return (int) AccGroupListHelper.groupIdCreditCard;
    return (int) AccGroupListHelper.groupIdBank;
  }

  /**
   * The overview's account groups with their balances in the main currency: the user's groups,
   * then banks, credit cards and cash for the open accounts in none of them.
   */
  static Map<Integer, long[]> groups() {
    int curr = defaultCurr();
    Map<Integer, long[]> groups = new LinkedHashMap<Integer, long[]>();
    for (int id : EngineDb.queryIds("SELECT id FROM acc_group ORDER BY sort_index, descr"))
      groups.put(id, new long[] { 0 });
    for (int id : new int[] { (int) AccGroupListHelper.groupIdBank, (int) AccGroupListHelper.groupIdCreditCard, (int) AccGroupListHelper.groupIdCash })
      groups.put(id, null);
    Cursor c = EngineDb.db().rawQuery("SELECT a.type, a.curr_id, " + BALANCE + ", (SELECT min(g.group_id) FROM acc_group_account g WHERE g.acc_id = a.id)"
        + " FROM account a WHERE a.closed = 0 AND a.unbalance = 0", null);
    try {
      while (c.moveToNext()) {
        int group = c.isNull(3) ? typeGroup(c.getInt(0)) : c.getInt(3);
        if (groups.get(group) == null)
          groups.put(group, new long[] { 0 });
        Long balance = convert(c.getLong(2), c.getInt(1), curr, null);
        if (balance != null)
          groups.get(group)[0] += balance;
      }
    } finally {
      c.close();
    }
    Map<Integer, long[]> shown = new LinkedHashMap<Integer, long[]>();
    for (Map.Entry<Integer, long[]> e : groups.entrySet())
      if (e.getValue() != null)
        shown.put(e.getKey(), e.getValue());
    return shown;
  }

  static void group(EngineHandles.ItemData item, int id) {
    item.id = id;
    if (id == AccGroupListHelper.groupIdBank) {
      item.desc1.append(EngineLocal.str("Banks"));
      item.type = (int) AccGroupListHelper.iconBank;
    } else if (id == AccGroupListHelper.groupIdCreditCard) {
      item.desc1.append(EngineLocal.str("Credit cards"));
      item.type = (int) AccGroupListHelper.iconCreditCard;
    } else if (id == AccGroupListHelper.groupIdCash) {
      item.desc1.append(EngineLocal.str("Cash"));
      item.type = (int) AccGroupListHelper.iconCash;
    } else {
      Cursor c = EngineDb.db().rawQuery("SELECT descr, icon FROM acc_group WHERE id = ?", new String[] { String.valueOf(id) });
      try {
        if (c.moveToFirst()) {
          item.desc1.append(c.getString(0));
          item.type = c.getInt(1);
        }
      } finally {
        c.close();
      }
    }
    long[] balance = groups().get(id);
    item.amount.set(balance == null ? 0 : balance[0], defaultCurr());
  }

  static long totalBalance() {
    long total = 0;
    for (long[] balance : groups().values())
      total += balance[0];
    return total;
  }

  /** This month's title: the text of key and the month. */
  static String header(String key) {
    return EngineLocal.str(key) + ", " + EngineLocal.formatDate(PlatformHelper.getLocalTime(), "DATE_MONTH_YEAR", false);
  }

  /** { income, expense } of this month in the main currency, transfers left out. */
  static long[] monthAmount() {
    long now = PlatformHelper.getLocalTime();
    long[] sums = new long[2];
    int curr = defaultCurr();
    Cursor c = EngineDb.db().rawQuery("SELECT t.curr_id, t.amount > 0, sum(t.amount) FROM tran t JOIN account a ON a.id = t.acc_id"
        + " WHERE t.date BETWEEN ? AND ? AND t.type < 3 AND a.unbalance = 0 AND t.cat_id <> ? AND coalesce(t.transfer_acc, 0) = 0"
        + " GROUP BY t.curr_id, t.amount > 0",
        new String[] { String.valueOf(EngineLocal.monthStart(now)), String.valueOf(EngineLocal.monthEnd(now)), String.valueOf(Transaction.catIdTransfer) });
    try {
      while (c.moveToNext()) {
        Long amount = convert(c.getLong(2), c.getInt(0), curr, null);
        if (amount != null)
          sums[c.getInt(1) != 0 ? 0 : 1] += amount;
      }
    } finally {
      c.close();
    }
    return sums;
  }

  /** Spent (as a positive amount) per category in the main currency; split parts by their own categories. */
  static Map<Integer, Long> expenseByCat(long from, long to, boolean[] problem) {
    Map<Integer, Long> spent = new LinkedHashMap<Integer, Long>();
    int curr = defaultCurr();
    String[] args = { String.valueOf(from), String.valueOf(to), String.valueOf(Transaction.catIdTransfer), String.valueOf(Transaction.catIdSplit) };
    String where = " FROM tran t JOIN account a ON a.id = t.acc_id WHERE t.date BETWEEN ? AND ? AND t.type < 3 AND a.unbalance = 0"
        + " AND t.cat_id <> ? AND coalesce(t.transfer_acc, 0) = 0";
    Cursor c = EngineDb.db().rawQuery("SELECT t.cat_id, t.curr_id, sum(t.amount)" + where + " AND t.cat_id <> ? AND t.amount < 0 GROUP BY t.cat_id, t.curr_id"
        + " UNION ALL SELECT s.cat_id, t.curr_id, sum(s.amount) FROM tran_split s JOIN tran t ON t.id = s.tran_id JOIN account a ON a.id = t.acc_id"
        + " WHERE t.date BETWEEN ? AND ? AND t.type < 3 AND a.unbalance = 0 AND t.cat_id = ? AND coalesce(s.transfer_acc, 0) = 0 AND s.amount < 0"
        + " GROUP BY s.cat_id, t.curr_id",
        new String[] { args[0], args[1], args[2], args[3], args[0], args[1], args[3] });
    try {
      while (c.moveToNext()) {
        Long amount = convert(-c.getLong(2), c.getInt(1), curr, problem);
        if (amount != null)
          spent.put(c.getInt(0), (spent.containsKey(c.getInt(0)) ? spent.get(c.getInt(0)) : 0) + amount);
      }
    } finally {
      c.close();
    }
    return spent;
  }

  /** The top category above a category (itself for a top one); 0 stays "no category". */
  static int topCat(int id) {
    for (int parent; id > 0 && (parent = (int) EngineDb.queryLong("SELECT parent_id FROM category WHERE id = ?", String.valueOf(id))) > 0; )
      id = parent;
    return id;
  }

  /** How much of this month has passed, in percent. */
  static int monthProgress() {
    long now = PlatformHelper.getLocalTime();
    long from = EngineLocal.monthStart(now);
    return (int) ((now - from) * 100 / (EngineLocal.monthEnd(now) + 1 - from));
  }

  /** The budget group the overview shows: the one chosen, else the first; 0 when there is none. */
  static int budgetGroup() {
    String id = EngineDb.setting("budget_default_group");
    if (id != null && EngineDb.queryLong("SELECT count(*) FROM budget_group WHERE id = ?", id) > 0)
      return Integer.parseInt(id);
    return (int) EngineDb.queryLong("SELECT id FROM budget_group ORDER BY descr, id LIMIT 1");
  }

  /**
   * { limit, spent } of this month for each budget of a group: the limit scaled to the month from
   * the budget's period, the expenses in its category and the categories below it (ALL_OTHER: in
   * the categories no other budget of the group has, UNASSIGNED: without a category).
   */
  static List<long[]> budgets(int group) {
    long now = PlatformHelper.getLocalTime();
    long from = EngineLocal.monthStart(now);
    long to = EngineLocal.monthEnd(now);
    int days = (int) ((to + 1 - from) / EngineLocal.DAY);
    Map<Integer, Long> spent = expenseByCat(from, to, null);
    List<long[]> list = new ArrayList<long[]>();
    List<Integer> cats = EngineDb.queryIds("SELECT cat_id FROM budget WHERE group_id = ?", String.valueOf(group));
    Cursor c = EngineDb.db().rawQuery("SELECT id, cat_id, type, amount, (SELECT m.amount FROM budget_month m WHERE m.budget_id = b.id AND m.month = ?)"
        + " FROM budget b WHERE group_id = ?", new String[] { String.valueOf(EngineLocal.calendar(now).get(Calendar.MONTH)), String.valueOf(group) });
    try {
      while (c.moveToNext()) {
        int cat = c.getInt(1);
        int type = c.getInt(2);
        long amount = c.getLong(3);
        long limit = type == Budget.Type.LIMIT_EACH_MONTH.getValue() ? c.getLong(4)
            : type < 3 ? amount * days / new long[] { 1, 7, 14 }[type] : amount / new long[] { 1, 2, 3, 12 }[type - 3];
        long actual = 0;
        for (Map.Entry<Integer, Long> e : spent.entrySet()) {
          int id = e.getKey();
          boolean in = cat == Budget.CAT_ID_ALL_OTHER ? id > 0 && !cats.contains(id) && !cats.contains(topCat(id))
              : cat == Budget.CAT_ID_UNASSIGNED ? id == Transaction.catIdNoCategory : id == cat || topCat(id) == cat;
          if (in)
            actual += e.getValue();
        }
        list.add(new long[] { limit, actual });
      }
    } finally {
      c.close();
    }
    return list;
  }

  /** Scheduled transactions (active plans) due between from and to. */
  static int scheduledCount(long from, long to) {
    return (int) EngineDb.queryLong("SELECT count(*) FROM plan WHERE stopped = 0 AND date BETWEEN ? AND ? AND (coalesce(date_end, 0) = 0 OR date <= date_end)",
        String.valueOf(from), String.valueOf(to));
  }

  /**
   * { count, saved, target, monthly } of the active goals in the main currency; saved is the
   * balance of their accounts, monthly what is to be put aside each month.
   */
  static long[] goals() {
    long[] total = new long[4];
    int curr = defaultCurr();
    Cursor c = EngineDb.db().rawQuery("SELECT g.amount, g.curr_id, (SELECT sum(" + BALANCE + ") FROM account a WHERE a.id IN"
        + " (SELECT acc_id FROM goal_account WHERE goal_id = g.id) AND a.curr_id = g.curr_id), g.monthly_amount FROM goal g WHERE g.state = ?",
        new String[] { String.valueOf(Goal.State.ACTIVE.getValue()) });
    try {
      while (c.moveToNext()) {
        total[0]++;
        Long target = convert(c.getLong(0), c.getInt(1), curr, null);
        Long saved = convert(c.getLong(2), c.getInt(1), curr, null);
        Long monthly = convert(c.getLong(3), c.getInt(1), curr, null);
        total[1] += saved == null ? 0 : saved;
        total[2] += target == null ? 0 : target;
        total[3] += monthly == null ? 0 : monthly;
      }
    } finally {
      c.close();
    }
    return total;
  }

  /** The engine side of BudgetListItem. */
  static final class BudgetData {
    int id;
    int parentId;
    int type;
    int level;
    int percent;
    int color;
    boolean child;
    final StringBuilder desc1 = new StringBuilder();
    final StringBuilder desc2 = new StringBuilder();
    final StringBuilder percentStr = new StringBuilder();
    final EngineHandles.AmountData limit = new EngineHandles.AmountData();
    final EngineHandles.AmountData actual = new EngineHandles.AmountData();
    final EngineHandles.AmountData left = new EngineHandles.AmountData();
  }

  /**
   * The overview's budget: this month's limits and expenses of the group's budgets added up; red
   * over the limit, yellow when spending runs ahead of the month.
   */
  static void budgetItem(BudgetData item) {
    int group = budgetGroup();
    long limit = 0, actual = 0;
    for (long[] b : budgets(group)) {
      limit += b[0];
      actual += b[1];
    }
    int curr = defaultCurr();
    item.id = group;
    Cursor c = EngineDb.db().rawQuery("SELECT descr, type FROM budget_group WHERE id = ?", new String[] { String.valueOf(group) });
    try {
      if (c.moveToFirst()) {
        item.desc1.append(c.getString(0));
        item.type = c.getInt(1);
      }
    } finally {
      c.close();
    }
    item.limit.set(limit, curr);
    item.actual.set(actual, curr);
    item.left.set(limit - actual, curr);
    item.percent = limit > 0 ? (int) (actual * 100 / limit) : 0;
    item.percentStr.append(item.percent).append('%');
    item.color = (int) (actual > limit ? BudgetListHelper.PROGRESS_COLOR_RED
        : item.percent > monthProgress() ? BudgetListHelper.PROGRESS_COLOR_YELLOW : BudgetListHelper.PROGRESS_COLOR_GREEN);
  }

  static int budgetOverrunCount() {
    int count = 0;
    for (long[] b : budgets(budgetGroup()))
      if (b[1] > b[0])
        count++;
    return count;
  }

  /**
   * The overview's expenses: the expenses of the report's period by top category, the largest
   * first; the chart shows the first ones and the rest as one "Other" group (ALL_OTHER).
   */
  static final class Expenses extends EngineReport {
    static final int SHOWN = 6;
    final Map<Integer, Long> groups = new LinkedHashMap<Integer, Long>();
    final boolean[] problem = new boolean[1];

    void load(List<Integer> all, List<Integer> shown) {
      Map<Integer, Long> sums = new LinkedHashMap<Integer, Long>();
      problem[0] = false;
      for (Map.Entry<Integer, Long> e : EngineReports.expenses(filter, problem).entrySet()) {
        int top = topCat(e.getKey());
        sums.put(top, (sums.containsKey(top) ? sums.get(top) : 0) + e.getValue());
      }
      List<Map.Entry<Integer, Long>> sorted = new ArrayList<Map.Entry<Integer, Long>>(sums.entrySet());
      Collections.sort(sorted, new Comparator<Map.Entry<Integer, Long>>() {
        @Override
        public int compare(Map.Entry<Integer, Long> a, Map.Entry<Integer, Long> b) {
          return b.getValue().compareTo(a.getValue());
        }
      });
      groups.clear();
      long other = 0;
      for (int i = 0; i < sorted.size(); i++) {
        groups.put(sorted.get(i).getKey(), sorted.get(i).getValue());
        all.add(sorted.get(i).getKey());
        if (sorted.size() <= SHOWN || i < SHOWN - 1)
          shown.add(sorted.get(i).getKey());
        else
          other += sorted.get(i).getValue();
      }
      if (sorted.size() > SHOWN) {
        groups.put(Budget.CAT_ID_ALL_OTHER, other);
        shown.add(Budget.CAT_ID_ALL_OTHER);
      }
    }

    /** The sum of the groups, in the main currency; problem tells of amounts without a rate. */
    String total(List<Integer> ids, boolean[] problem) {
      problem[0] = this.problem[0];
      long total = 0;
      for (int id : ids)
        total += groups.containsKey(id) ? groups.get(id) : 0;
      return EngineLocal.formatCurrency(total, defaultCurr(), true, true, false);
    }

    boolean item(EngineHandles.ItemData item, int id) {
      if (!groups.containsKey(id))
        return false;
      item.id = id;
      item.desc1.append(id == Budget.CAT_ID_ALL_OTHER ? EngineLocal.str("Other") : id == Transaction.catIdNoCategory ? EngineLocal.str("No category")
          : EngineDb.queryText("SELECT descr FROM category WHERE id = ?", String.valueOf(id)));
      item.amount.set(groups.get(id), defaultCurr());
      return true;
    }
  }

  /** The engine side of CurrListItem. */
  static final class CurrData {
    int id;
    double rate;
    boolean isDefault;
    final StringBuilder desc = new StringBuilder();
    final StringBuilder rate1 = new StringBuilder();
    final StringBuilder rate2 = new StringBuilder();
  }

  /**
   * A currency as lists show it: "ISO - name", and for one other than the main currency its rate,
   * one unit in the main currency (none without a rate).
   */
  static boolean currency(CurrData item, int id) {
    Cursor c = EngineDb.db().rawQuery("SELECT iso, name FROM currency WHERE id = ?", new String[] { String.valueOf(id) });
    try {
      if (!c.moveToFirst())
        return false;
      item.id = id;
      item.desc.append(c.getString(0)).append(" - ").append(c.getString(1));
    } finally {
      c.close();
    }
    int curr = defaultCurr();
    item.isDefault = id == curr;
    Long unit = item.isDefault ? null : convert(100, id, curr, null);
    if (unit != null) {
      item.rate = unit / 100.0;
      item.rate1.append(EngineLocal.formatCurrency(100, id, true, true, false));
      item.rate2.append(EngineLocal.formatCurrency(unit, curr, true, true, false));
    }
    return true;
  }
}
