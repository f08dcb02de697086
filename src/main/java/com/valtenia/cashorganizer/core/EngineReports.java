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
 * The reports: the transactions a report filter selects (split parts by their own category and
 * project), summed in the main currency month by month (ReportMonthly) or by category, payee, tag
 * or project (ReportCat, ReportPayee, ReportTag, ReportProj). Transfers count only towards the
 * accounts the filter's transfer list names; a period of 0 to 0 takes every date.
 */
final class EngineReports {
  static final int BY_CAT = 0, BY_PAYEE = 1, BY_TAG = 2, BY_PROJ = 3;

  private EngineReports() {
  }

  /** A transaction, or a part of a split one, as the reports count it. */
  static final class Row {
    /** The transaction's id, or the plan's. */
    int tranId;
    boolean plan;
    int catId;
    int projId;
    int payeeId;
    long date;
    long amount;
  }

  /** "?,?,..." for the ids, which go into args. */
  private static String in(List<Integer> ids, List<String> args) {
    StringBuilder sb = new StringBuilder();
    for (int id : ids) {
      sb.append(sb.length() == 0 ? "?" : ",?");
      args.add(String.valueOf(id));
    }
    return sb.toString();
  }

  /**
   * The rows a filter selects, their amounts in the main currency, by date; problem tells of amounts
   * without a rate. With includeScheduled, each occurrence of a plan in the period counts as a
   * transaction on its date (with every date, those up to the lists' scheduled date).
   */
  static List<Row> rows(EngineReport.Filter f, boolean[] problem) {
    long[] range = f.period.range();
    List<Row> rows = new ArrayList<Row>();
    if (f.includeNormal) {
      List<String> args = new ArrayList<String>();
      StringBuilder where = new StringBuilder(" WHERE t.type < 3");
      if (range[0] != 0 || range[1] != 0) {
        where.append(" AND t.date BETWEEN ? AND ?");
        args.add(String.valueOf(range[0]));
        args.add(String.valueOf(range[1]));
      }
      where.append(where(f, args, false));
      add(rows, f, problem, 0, EngineDb.db().rawQuery("SELECT t.id, t.date, coalesce(t.payee_id, 0), t.curr_id, coalesce(s.amount, t.amount), coalesce(s.cat_id, t.cat_id, 0),"
          + " coalesce(s.proj_id, t.proj_id, 0), coalesce(s.transfer_acc, t.transfer_acc, 0)"
          + " FROM tran t JOIN account a ON a.id = t.acc_id LEFT JOIN tran_split s ON s.tran_id = t.id AND t.cat_id = ?" + where + " ORDER BY t.date, t.id",
          concat(String.valueOf(Transaction.catIdSplit), args)));
    }
    if (f.includeScheduled) {
      long[] span = range[0] != 0 || range[1] != 0 ? range : new long[] { Long.MIN_VALUE, EngineTransactions.scheduledDate() };
      for (EnginePlans.Occurrence o : EnginePlans.occurrences(span[0], span[1], 0)) {
        List<String> args = new ArrayList<String>();
        String where = where(f, args, true);
        add(rows, f, problem, o.date, EngineDb.db().rawQuery("SELECT t.id, 0, coalesce(t.payee_id, 0), t.curr_id, coalesce(s.amount, t.amount), coalesce(s.cat_id, t.cat_id, 0),"
            + " coalesce(s.proj_id, t.proj_id, 0), coalesce(s.transfer_acc, t.transfer_acc, 0)"
            + " FROM plan t JOIN account a ON a.id = t.acc_id LEFT JOIN plan_split s ON s.plan_id = t.id WHERE t.id = ?" + where + " ORDER BY s.idx",
            concat(String.valueOf(o.planId), args)));
      }
      Collections.sort(rows, new Comparator<Row>() {
        @Override
        public int compare(Row a, Row b) {
          return Long.valueOf(a.date).compareTo(b.date);
        }
      });
    }
    return rows;
  }

  /** The conditions of a filter but its period, on t, a transaction or a plan, and its account a. */
  private static String where(EngineReport.Filter f, List<String> args, boolean plan) {
    StringBuilder where = new StringBuilder();
    if (f.excludeUnbalanced)
      where.append(" AND a.unbalance = 0");
    if (!f.acc.isEmpty())
      where.append(" AND t.acc_id IN (").append(in(f.acc, args)).append(")");
    if (!f.cleared.isEmpty())
      where.append(" AND CAST(coalesce(t.cleared, 0) AS INTEGER) IN (").append(in(f.cleared, args)).append(")");
    if (!f.payee.isEmpty())
      where.append(" AND coalesce(t.payee_id, 0) IN (").append(in(f.payee, args)).append(")");
    if (!f.tag.isEmpty())
      where.append(plan ? " AND t.id IN (SELECT plan_id FROM plan_tag WHERE tag_id IN (" : " AND t.id IN (SELECT tran_id FROM tran_tag WHERE tag_id IN (")
          .append(in(f.tag, args)).append("))");
    if (f.text.length() > 0) {
      where.append(" AND (t.note LIKE ? OR t.payee_id IN (SELECT id FROM payee WHERE descr LIKE ?))");
      args.add("%" + f.text + "%");
      args.add("%" + f.text + "%");
    }
    return where.toString();
  }

  /** Adds the rows of c that pass the category, transfer and project filters; a plan's (date not 0) on date. */
  private static void add(List<Row> rows, EngineReport.Filter f, boolean[] problem, long date, Cursor c) {
    int curr = EngineOverview.defaultCurr();
    try {
      while (c.moveToNext()) {
        int transfer = c.getInt(7);
        if (transfer != 0 || c.getInt(5) == Transaction.catIdTransfer ? !f.transfer.contains(transfer) : !f.cat.isEmpty() && !f.cat.contains(c.getInt(5)))
          continue;
        if (!f.proj.isEmpty() && !f.proj.contains(c.getInt(6)))
          continue;
        Long amount = EngineOverview.convert(c.getLong(4), c.getInt(3), curr, problem);
        if (amount == null)
          continue;
        Row row = new Row();
        row.tranId = c.getInt(0);
        row.plan = date != 0;
        row.date = date != 0 ? date : c.getLong(1);
        row.payeeId = c.getInt(2);
        row.amount = amount;
        row.catId = transfer != 0 ? Transaction.catIdTransfer : c.getInt(5);
        row.projId = c.getInt(6);
        rows.add(row);
      }
    } finally {
      c.close();
    }
  }

  /**
   * Moves a period one step back or forward: a month or a year by months or years, any other
   * range by its own length; every date stays every date.
   */
  static void move(EngineHandles.PeriodData period, boolean forward) {
    long[] range = period.range();
    if (range[0] == 0 && range[1] == 0)
      return;
    int step = forward ? 1 : -1;
    long from, to;
    if (range[0] == EngineLocal.monthStart(range[0]) && range[1] == EngineLocal.monthEnd(range[1])) {
      int months = Monthly.month(range[1]) - Monthly.month(range[0]) + 1;
      int years = months % 12 == 0 ? months / 12 : 0;
      from = EngineLocal.calcDate(range[0], step * years, years == 0 ? step * months : 0, 0);
      to = EngineLocal.calcDate(range[1] + 1, step * years, years == 0 ? step * months : 0, 0) - 1;
    } else {
      long length = range[1] + 1 - range[0];
      from = range[0] + step * length;
      to = range[1] + step * length;
    }
    period.type = -1;
    period.from = from;
    period.to = to;
  }

  /**
   * Spent (as a positive amount) per category in the main currency, of the transactions a filter
   * selects in the accounts that count towards totals.
   */
  static Map<Integer, Long> expenses(EngineReport.Filter filter, boolean[] problem) {
    EngineReport.Filter f = filter.copy();
    f.excludeUnbalanced = true;
    Map<Integer, Long> spent = new LinkedHashMap<Integer, Long>();
    for (Row row : rows(f, problem))
      if (row.amount < 0 && row.catId != Transaction.catIdTransfer)
        spent.put(row.catId, (spent.containsKey(row.catId) ? spent.get(row.catId) : 0) - row.amount);
    return spent;
  }

  /** The category whose subreport an expenses report shows. */
  private static final Map<EngineOverview.Expenses, Integer> subreports = new java.util.WeakHashMap<EngineOverview.Expenses, Integer>();

  /** The expenses report's groups below a category: each child with what is below it, and the parent's own. */
  static synchronized void expenseSubreport(EngineOverview.Expenses e, int parent, List<Integer> all, List<Integer> shown) {
    subreports.put(e, parent);
    Cashflow tree = new Cashflow(BY_CAT);
    e.problem[0] = false;
    e.groups.clear();
    for (Map.Entry<Integer, Long> x : expenses(e.filter, e.problem).entrySet()) {
      Integer group = x.getKey() == parent ? Integer.valueOf(parent) : null;
      for (int id = x.getKey(), up; group == null && id > 0; id = up)
        if ((up = tree.parentOf(id)) == parent)
          group = id;
      if (group != null)
        e.groups.put(group, (e.groups.containsKey(group) ? e.groups.get(group) : 0) + x.getValue());
    }
    List<Map.Entry<Integer, Long>> sorted = new ArrayList<Map.Entry<Integer, Long>>(e.groups.entrySet());
    Collections.sort(sorted, new Comparator<Map.Entry<Integer, Long>>() {
      @Override
      public int compare(Map.Entry<Integer, Long> a, Map.Entry<Integer, Long> b) {
        return b.getValue().compareTo(a.getValue());
      }
    });
    for (Map.Entry<Integer, Long> x : sorted) {
      all.add(x.getKey());
      shown.add(x.getKey());
    }
  }

  /** A category of the expenses report has a subreport when a category lies below it. */
  static synchronized boolean expenseHasSubreport(EngineOverview.Expenses e, int id, EngineReport.Filter out) {
    if (id <= 0 || Integer.valueOf(id).equals(subreports.get(e)) || EngineDb.queryLong("SELECT count(*) FROM category WHERE parent_id = ?", String.valueOf(id)) == 0)
      return false;
    copy(e.filter, out);
    return true;
  }

  /** The expenses report's filter for its transactions, of one category and those below it (all for null). */
  static synchronized EngineReport.Filter expenseTranFilter(EngineOverview.Expenses e, Integer id) {
    EngineReport.Filter f = e.filter.copy();
    if (id == null || id == Budget.CAT_ID_ALL_OTHER)
      return f;
    f.cat.clear();
    f.cat.add(id);
    for (int i = 0; i < f.cat.size() && !id.equals(subreports.get(e)); i++)
      f.cat.addAll(EngineDb.queryIds("SELECT id FROM category WHERE parent_id = ?", String.valueOf(f.cat.get(i))));
    return f;
  }

  /**
   * The report filter screen (ReportSetting): the filter being edited, shown as one choice per
   * kind, "all" or the chosen items for accounts, categories and transfers, payees, projects and
   * tags, and a period for the dates. A setting's id is its kind times 100 plus its place: 0 is
   * "all", 1 the chosen items; for the dates the place is a Period.Type ordinal, or 99 for a range
   * of one's own.
   */
  static final class Settings {
    static final int TYPE_ACCOUNT = 1, TYPE_CATEGORY = 2, TYPE_DATE = 4, TYPE_MARK = 5, TYPE_PAYEE = 6, TYPE_PROJECT = 7, TYPE_TAG = 13, TYPE_TRAN = 14;
    static final int[] TYPES = { TYPE_DATE, TYPE_ACCOUNT, TYPE_CATEGORY, TYPE_PAYEE, TYPE_PROJECT, TYPE_TAG, TYPE_TRAN, TYPE_MARK };
    /** The switches of TYPE_TRAN (the filter's includeNormal, includeScheduled) and of TYPE_MARK (by the Transaction states 0 to 2). */
    static final String[] TRAN = { "Entered transactions", "Scheduled transactions" };
    static final String[] MARKS = { "Not cleared", "Cleared", "Reconciled" };
    static final int CUSTOM_DATE = 99;
    static final Period.Type[] PERIODS = { Period.Type.ALL, Period.Type.CURR_MONTH, Period.Type.PREV_MONTH, Period.Type.CURR_YEAR,
        Period.Type.PREV_YEAR, Period.Type.LAST_30_DAYS };
    static final EngineReport.Filter filter = new EngineReport.Filter();
    static final EngineReport.Filter chosen = new EngineReport.Filter();
    static final Map<Integer, Integer> defaults = new LinkedHashMap<Integer, Integer>();

    static synchronized void save(EngineReport.Filter f) {
      copy(f, filter);
      copy(f, chosen);
      for (int type : TYPES)
        if (type != TYPE_TRAN && type != TYPE_MARK)
          defaults.put(type, type * 100 + (list(chosen, type).isEmpty() ? 0 : 1));
      long[] range = f.period.range();
      int date = f.period.type >= 0 ? f.period.type : range[0] == 0 && range[1] == 0 ? Period.Type.ALL.getOrdinal() : CUSTOM_DATE;
      for (Period.Type type : PERIODS)
        if (date == CUSTOM_DATE && java.util.Arrays.equals(EngineLocal.range(type.getOrdinal()), range))
          date = type.getOrdinal();
      defaults.put(TYPE_DATE, TYPE_DATE * 100 + date);
    }

    static synchronized void read(EngineReport.Filter f) {
      copy(filter, f);
    }

    static List<Integer> list(EngineReport.Filter f, int type) {
      return type == TYPE_ACCOUNT ? f.acc : type == TYPE_CATEGORY ? f.cat : type == TYPE_PAYEE ? f.payee : type == TYPE_PROJECT ? f.proj : f.tag;
    }

    static synchronized List<Integer> settings(int type) {
      List<Integer> ids = new ArrayList<Integer>();
      if (type == TYPE_DATE) {
        for (Period.Type period : PERIODS)
          ids.add(type * 100 + period.getOrdinal());
        if (defaults.get(type) == type * 100 + CUSTOM_DATE)
          ids.add(type * 100 + CUSTOM_DATE);
      } else if (type == TYPE_TRAN || type == TYPE_MARK) {
        for (int i = 0; i < (type == TYPE_TRAN ? TRAN : MARKS).length; i++)
          ids.add(type * 100 + i);
      } else {
        ids.add(type * 100);
        if (!list(chosen, type).isEmpty() || type == TYPE_CATEGORY && !chosen.transfer.isEmpty())
          ids.add(type * 100 + 1);
      }
      return ids;
    }

    static synchronized long[] date(int id) {
      return id % 100 == CUSTOM_DATE ? new long[] { chosen.period.from, chosen.period.to } : EngineLocal.range(id % 100);
    }

    static synchronized String name(int id) {
      int type = id / 100;
      if (type == TYPE_DATE) {
        long[] range = date(id);
        return id % 100 == Period.Type.LAST_30_DAYS.getOrdinal() ? EngineLocal.str("Last 30 days") : EngineLocal.periodToStr(range[0], range[1]);
      }
      if (type == TYPE_TRAN || type == TYPE_MARK)
        return EngineLocal.str((type == TYPE_TRAN ? TRAN : MARKS)[id % 100]);
      if (id % 100 == 0)
        return EngineLocal.str(type == TYPE_ACCOUNT ? "All accounts" : type == TYPE_CATEGORY ? "All categories" : type == TYPE_PAYEE ? "All payees"
            : type == TYPE_PROJECT ? "All projects" : "All tags");
      String table = type == TYPE_ACCOUNT ? "account" : type == TYPE_CATEGORY ? "category" : type == TYPE_PAYEE ? "payee" : type == TYPE_PROJECT ? "project" : "tag";
      StringBuilder sb = new StringBuilder();
      for (int item : list(chosen, type))
        sb.append(sb.length() == 0 ? "" : ", ").append(item == 0 ? EngineLocal.str("None") : EngineDb.queryText("SELECT descr FROM " + table + " WHERE id = ?", String.valueOf(item)));
      if (type == TYPE_CATEGORY)
        for (int acc : chosen.transfer)
          sb.append(sb.length() == 0 ? "" : ", ").append(EngineDb.queryText("SELECT descr FROM account WHERE id = ?", String.valueOf(acc)));
      return sb.toString();
    }

    static String typeName(int type) {
      return EngineLocal.str(type == TYPE_DATE ? "Period" : type == TYPE_ACCOUNT ? "Accounts" : type == TYPE_CATEGORY ? "Categories and transfers"
          : type == TYPE_PAYEE ? "Payees" : type == TYPE_PROJECT ? "Projects" : type == TYPE_TRAN ? "Transactions" : type == TYPE_MARK ? "Status" : "Tags");
    }

    /** Whether the filter takes the transactions of a TYPE_TRAN switch. */
    static synchronized boolean tranInclude(int id) {
      return id % 100 == 0 ? filter.includeNormal : filter.includeScheduled;
    }

    static synchronized void setTranInclude(int id, boolean on) {
      if (id % 100 == 0)
        filter.includeNormal = on;
      else
        filter.includeScheduled = on;
    }

    /** Whether the filter takes the transactions of a TYPE_MARK switch's state; a filter naming no state takes all. */
    static synchronized boolean mark(int id) {
      return filter.cleared.isEmpty() || filter.cleared.contains(id % 100);
    }

    /** With every state on, the filter names none; with none on, it names -1, which no transaction has. */
    static synchronized void setMark(int id, boolean on) {
      List<Integer> marks = new ArrayList<Integer>();
      for (int i = 0; i < MARKS.length; i++)
        if (i == id % 100 ? on : mark(TYPE_MARK * 100 + i))
          marks.add(i);
      filter.cleared.clear();
      if (marks.size() < MARKS.length)
        filter.cleared.addAll(marks.isEmpty() ? Collections.singletonList(-1) : marks);
    }

    /** Makes a setting the chosen one of its kind and puts it into the filter. */
    static synchronized void setDefault(int id) {
      int type = id / 100;
      defaults.put(type, id);
      if (type == TYPE_DATE) {
        filter.period.type = id % 100 == CUSTOM_DATE ? -1 : id % 100;
        filter.period.from = chosen.period.from;
        filter.period.to = chosen.period.to;
        return;
      }
      list(filter, type).clear();
      if (id % 100 == 1)
        list(filter, type).addAll(list(chosen, type));
      if (type == TYPE_CATEGORY) {
        filter.transfer.clear();
        if (id % 100 == 1)
          filter.transfer.addAll(chosen.transfer);
      }
    }

    static synchronized void choose(int type, List<Integer> items, List<Integer> transfers) {
      list(chosen, type).clear();
      list(chosen, type).addAll(items);
      if (transfers != null) {
        chosen.transfer.clear();
        chosen.transfer.addAll(transfers);
      }
      setDefault(type * 100 + (items.isEmpty() && (transfers == null || transfers.isEmpty()) ? 0 : 1));
    }

    static synchronized void chooseDate(long from, long to) {
      chosen.period.from = from;
      chosen.period.to = to;
      setDefault(TYPE_DATE * 100 + CUSTOM_DATE);
    }

    /** The chosen items of a setting (none for "all"); false when there are none. */
    static synchronized boolean items(int id, List<Integer> out, boolean transfers) {
      if (id % 100 == 1)
        out.addAll(transfers ? chosen.transfer : list(chosen, id / 100));
      return !out.isEmpty();
    }

    /** The accounts of an overview group whose names contain text: a user's group, or banks, credit cards or cash in none. */
    static List<Integer> accounts(int group, String text) {
      String like = "%" + (text == null ? "" : text) + "%";
      if (group != AccGroupListHelper.groupIdBank && group != AccGroupListHelper.groupIdCreditCard && group != AccGroupListHelper.groupIdCash)
        return EngineDb.queryIds("SELECT id FROM account WHERE id IN (SELECT acc_id FROM acc_group_account WHERE group_id = ?) AND descr LIKE ?"
            + " ORDER BY sort_index, descr, id", String.valueOf(group), like);
      String cash = String.valueOf(Account.Type.cash.getValue());
      String card = String.valueOf(Account.Type.creditCard.getValue());
      String free = "SELECT id FROM account WHERE id NOT IN (SELECT acc_id FROM acc_group_account) AND descr LIKE ? AND type";
      if (group == AccGroupListHelper.groupIdCash || group == AccGroupListHelper.groupIdCreditCard)
        return EngineDb.queryIds(free + " = ? ORDER BY sort_index, descr, id", like, group == AccGroupListHelper.groupIdCash ? cash : card);
      return EngineDb.queryIds(free + " NOT IN (?, ?) ORDER BY sort_index, descr, id", like, cash, card);
    }

    /** "No category" (with withoutCategory and no text), then the categories whose names contain text, each followed by those below it. */
    static List<Integer> categories(int withoutCategory, String text) {
      List<Integer> ids = new ArrayList<Integer>();
      if (withoutCategory == Transaction.catIdNoCategory && (text == null || text.isEmpty()))
        ids.add(Transaction.catIdNoCategory);
      List<Integer> tree = EngineDb.queryIds("SELECT id FROM category WHERE coalesce(parent_id, 0) = 0 ORDER BY type, descr, id");
      for (int i = 0; i < tree.size(); i++)
        tree.addAll(i + 1, EngineDb.queryIds("SELECT id FROM category WHERE parent_id = ? ORDER BY descr, id", String.valueOf(tree.get(i))));
      List<Integer> found = find("category", text);
      for (int id : tree)
        if (found.contains(id))
          ids.add(id);
      return ids;
    }

    /** The ids of a table whose names contain text (all for none). */
    static List<Integer> find(String table, String text) {
      return EngineDb.queryIds("SELECT id FROM " + table + " WHERE descr LIKE ? ORDER BY descr, id", "%" + (text == null ? "" : text) + "%");
    }
  }

  /** Puts filter from into filter to (a filter the caller holds by its handle). */
  static void copy(EngineReport.Filter from, EngineReport.Filter to) {
    EngineReport.Filter f = from.copy();
    to.text.setLength(0);
    to.text.append(f.text);
    to.period.type = f.period.type;
    to.period.from = f.period.from;
    to.period.to = f.period.to;
    List<List<Integer>> a = java.util.Arrays.asList(to.cleared, to.acc, to.cat, to.transfer, to.proj, to.payee, to.tag);
    List<List<Integer>> b = java.util.Arrays.asList(f.cleared, f.acc, f.cat, f.transfer, f.proj, f.payee, f.tag);
    for (int i = 0; i < a.size(); i++) {
      a.get(i).clear();
      a.get(i).addAll(b.get(i));
    }
    to.typeFlag = f.typeFlag;
    to.excludeUnbalanced = f.excludeUnbalanced;
    to.excludeTransfers = f.excludeTransfers;
    to.excludeSplits = f.excludeSplits;
    to.includeNormal = f.includeNormal;
    to.includeScheduled = f.includeScheduled;
    to.currId = f.currId;
    to.scheduledDateFrom = f.scheduledDateFrom;
    to.scheduledDateTo = f.scheduledDateTo;
    to.scheduledRemind = f.scheduledRemind;
    to.scheduledOriginal = f.scheduledOriginal;
  }

  private static String[] concat(String first, List<String> rest) {
    List<String> all = new ArrayList<String>();
    all.add(first);
    all.addAll(rest);
    return all.toArray(new String[all.size()]);
  }

  /** The engine side of ReportMonthlyItem. */
  static final class MonthData {
    long dateFrom;
    long dateTo;
    final StringBuilder desc = new StringBuilder();
    final EngineHandles.AmountData total = new EngineHandles.AmountData();
    final EngineHandles.AmountData expense = new EngineHandles.AmountData();
  }

  /**
   * Month by month: each month of the period (with every date: from the first transaction to this
   * month) with its cash flow (income less expenses) and its expenses. A month's id is its number
   * counted from January 1970.
   */
  static final class Monthly extends EngineReport {
    final Map<Integer, long[]> months = new LinkedHashMap<Integer, long[]>();
    boolean empty = true;

    static int month(long date) {
      Calendar c = EngineLocal.calendar(date);
      return (c.get(Calendar.YEAR) - 1970) * 12 + c.get(Calendar.MONTH);
    }

    void load(List<Integer> list) {
      List<Row> rows = rows(filter, null);
      long[] range = filter.period.range();
      long now = PlatformHelper.getLocalTime();
      if (range[0] == 0 && range[1] == 0)
        range = new long[] { rows.isEmpty() ? now : rows.get(0).date, now };
      months.clear();
      for (int m = month(range[0]); m <= month(range[1]); m++) {
        months.put(m, new long[2]);
        list.add(m);
      }
      empty = rows.isEmpty();
      for (Row row : rows) {
        if (row.catId == Transaction.catIdTransfer)
          continue;
        long[] sums = months.get(month(row.date));
        if (sums == null)
          continue;
        sums[0] += row.amount;
        if (row.amount < 0)
          sums[1] += row.amount;
      }
    }

    boolean item(MonthData item, int id) {
      long[] sums = months.get(id);
      if (sums == null)
        return false;
      Calendar c = EngineLocal.calendar(0);
      c.add(Calendar.MONTH, id);
      item.dateFrom = c.getTimeInMillis();
      item.dateTo = EngineLocal.monthEnd(item.dateFrom);
      item.desc.setLength(0);
      item.desc.append(EngineLocal.str("MONTH_" + (c.get(Calendar.MONTH) + 1)));
      item.total.set(sums[0], EngineOverview.defaultCurr());
      item.expense.set(sums[1], EngineOverview.defaultCurr());
      return true;
    }
  }

  /**
   * Cash flow by category, payee, tag or project: the sum of each group, the largest amounts
   * first. Categories and projects go by their top level, or in a subreport by the children of
   * one (the parent's own transactions as the parent).
   */
  static final class Cashflow extends EngineReport {
    final int by;
    final Map<Integer, Long> groups = new LinkedHashMap<Integer, Long>();
    final Map<Integer, List<Integer>> members = new LinkedHashMap<Integer, List<Integer>>();
    int parent;

    Cashflow(int by) {
      this.by = by;
    }

    private String table() {
      return by == BY_PROJ ? "project" : "category";
    }

    int parentOf(int id) {
      return id <= 0 || by == BY_PAYEE || by == BY_TAG ? 0 : (int) EngineDb.queryLong("SELECT coalesce(parent_id, 0) FROM " + table() + " WHERE id = ?", String.valueOf(id));
    }

    /** The group under parent that id falls in, or null when it is not under parent. */
    private Integer groupOf(int id, int parent) {
      if (id == parent)
        return id;
      for (int up; id > 0; id = up) {
        up = parentOf(id);
        if (up == parent)
          return id;
      }
      return parent == 0 ? id : null;
    }

    void load(List<Integer> list, int parent) {
      this.parent = parent;
      groups.clear();
      members.clear();
      for (Row row : rows(filter, null)) {
        List<Integer> keys = new ArrayList<Integer>();
        if (by == BY_TAG)
          keys.addAll(EngineDb.queryIds(row.plan ? "SELECT tag_id FROM plan_tag WHERE plan_id = ?" : "SELECT tag_id FROM tran_tag WHERE tran_id = ?", String.valueOf(row.tranId)));
        else
          keys.add(by == BY_PAYEE ? row.payeeId : by == BY_PROJ ? row.projId : row.catId);
        for (int key : keys) {
          Integer group = groupOf(key, parent);
          if (group == null)
            continue;
          groups.put(group, (groups.containsKey(group) ? groups.get(group) : 0) + row.amount);
          if (!members.containsKey(group))
            members.put(group, new ArrayList<Integer>());
          if (!members.get(group).contains(key))
            members.get(group).add(key);
        }
      }
      List<Map.Entry<Integer, Long>> sorted = new ArrayList<Map.Entry<Integer, Long>>(groups.entrySet());
      Collections.sort(sorted, new Comparator<Map.Entry<Integer, Long>>() {
        @Override
        public int compare(Map.Entry<Integer, Long> a, Map.Entry<Integer, Long> b) {
          return Long.valueOf(Math.abs(b.getValue())).compareTo(Math.abs(a.getValue()));
        }
      });
      for (Map.Entry<Integer, Long> e : sorted)
        list.add(e.getKey());
    }

    /** Nothing in the report's filter: the screen hints to change it. */
    boolean empty() {
      return rows(filter, null).isEmpty();
    }

    String desc(int id) {
      if (by == BY_CAT && id == Transaction.catIdTransfer)
        return EngineLocal.str("Transfers");
      if (id == 0)
        return EngineLocal.str(by == BY_CAT ? "No category" : by == BY_PAYEE ? "No payee" : by == BY_TAG ? "No tag" : "No project");
      String table = by == BY_PAYEE ? "payee" : by == BY_TAG ? "tag" : table();
      return EngineDb.queryText("SELECT descr FROM " + table + " WHERE id = ?", String.valueOf(id));
    }

    boolean item(EngineHandles.ItemData item, int id) {
      if (!groups.containsKey(id))
        return false;
      item.id = id;
      item.desc1.setLength(0);
      item.desc1.append(desc(id));
      item.amount.set(groups.get(id), EngineOverview.defaultCurr());
      return true;
    }

    String total(List<Integer> ids, boolean[] negative) {
      long total = 0;
      for (int id : ids)
        total += groups.containsKey(id) ? groups.get(id) : 0;
      negative[0] = total < 0;
      return EngineLocal.formatCurrency(total, EngineOverview.defaultCurr(), true, true, false);
    }

    /** A group has a subreport when it has something below it (a subcategory, a subproject). */
    boolean subreport(int id, EngineReport.Filter out) {
      if (by == BY_PAYEE || by == BY_TAG || id <= 0 || id == parent || members.get(id) == null)
        return false;
      for (int member : members.get(id))
        if (member != id) {
          copy(filter, out);
          return true;
        }
      return false;
    }

    /** The report's filter narrowed to the transactions of one group (all of them for null). */
    EngineReport.Filter tranFilter(Integer id) {
      EngineReport.Filter f = filter.copy();
      if (id == null)
        return f;
      List<Integer> list = by == BY_PAYEE ? f.payee : by == BY_TAG ? f.tag : by == BY_PROJ ? f.proj : f.cat;
      list.clear();
      if (by == BY_CAT && id == Transaction.catIdTransfer)
        f.cat.add(id);
      else if (id == parent || members.get(id) == null)
        list.add(id);
      else
        list.addAll(members.get(id));
      return f;
    }
  }
}
