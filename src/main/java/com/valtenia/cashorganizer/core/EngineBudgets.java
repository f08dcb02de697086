/*
 * Stores budget groups and their budgets in the database and builds the month's budget list from
 * them. load walks the groups and sums each group's transactions per category with byCat. It
 * spreads those sums over the group's budgets through budgetCats and limit, and adds a head row
 * for the group followed by one row per budget, each paired with a filter that prepareTran later
 * puts on a report. Edit and GroupEdit are filled by startEdit and groupStartEdit and written back
 * by save and groupSave inside one database transaction each. Failures go to the error handle and
 * come back as false.
 */
package com.valtenia.cashorganizer.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Budgets: budget groups (income or expense) with their categories (a transfer as the negative id
 * of its account, table budget_group_item kind ITEM_CAT) and accounts (kind ITEM_ACC, none: all),
 * and a budget for each category of a group (table budget, limits kept positive; a limit for each
 * month in budget_month). Groups and budgets take their ids from one sequence, so that a list row
 * is known by its id. A budget's actual amount is what its category and the categories below it
 * took in the month (expenses or income, as its group), in the main currency.
 */
final class EngineBudgets {
  static final int ITEM_CAT = 0;
  static final int ITEM_ACC = 1;

  private EngineBudgets() {
  }

  /**
   * Fills the error data behind the handle err, when one exists, with the code, a localized title
   * and message. It always returns false, so callers can write return error(...).
   */
  private static boolean error(long err, long code, String msg) {
    EngineHandles.ErrorData e = EngineHandles.get(err);
    if (e != null) {
      e.err = (int) code;
      e.title.setLength(0);
      e.title.append(EngineLocal.str("Error"));
      e.msg.setLength(0);
      e.msg.append(EngineLocal.str(msg));
    }
    return false;
  }

  /** A new id for a group or a budget. */
  static int newId() {
    // One more than the highest id in either table; coalesce turns an empty table into 0, so the
    // first id is 1. Example: budget max 5 and budget_group max 8 give 9. Each call inside
    // groupSave's loop sees the row just inserted, so the ids keep rising.
    return (int) EngineDb.queryLong("SELECT max(coalesce((SELECT max(id) FROM budget), 0), coalesce((SELECT max(id) FROM budget_group), 0)) + 1");
  }

  /**
   * Ordered by rowid, so items come back in the order groupSave inserted them.
   */
  private static List<Integer> items(int group, int kind) {
    return EngineDb.queryIds("SELECT item_id FROM budget_group_item WHERE group_id = ? AND kind = ? ORDER BY rowid",
        String.valueOf(group), String.valueOf(kind));
  }

  static int groupType(int group) {
    return (int) EngineDb.queryLong("SELECT type FROM budget_group WHERE id = ?", String.valueOf(group));
  }

  /**
   * Climbs from id through its parents until a non-positive id, so id counts as below itself.
   * Example: with 12 under 4 and 4 at the top, below(12, 4) and below(4, 4) are true and below(4,
   * 12) is false.
   */
  private static boolean below(int id, int cat) {
    for (; id > 0; id = EngineDictionaries.parent(true, id))
      if (id == cat)
        return true;
    return false;
  }

  /** The categories a budget counts: its own and those below it; the rest of the group's type for ALL_OTHER. */
  static List<Integer> budgetCats(int cat, List<Integer> groupCats, int type) {
    // Unassigned budgets count only the no-category id, which byCat keys its uncategorized sums
    // by.
    List<Integer> ids = new ArrayList<Integer>();
    if (cat == Budget.CAT_ID_UNASSIGNED) {
      ids.add(Transaction.catIdNoCategory);
      return ids;
    }
    // Every category of the type is tested; a category is "other" only when no positive category
    // of groupCats is it or above it. Non-positive entries such as the special ids are skipped.
    for (int id : EngineDictionaries.tree(true, type, "", 0)) {
      boolean other = true;
      for (int c : groupCats)
        if (c > 0 && below(id, c))
          other = false;
      if (cat == Budget.CAT_ID_ALL_OTHER ? other : below(id, cat))
        ids.add(id);
    }
    return ids;
  }

  /** A budget's limit for the month that starts at from. */
  static long limit(int budget, int type, long amount, long from, long to) {
    // Each-month budgets read the row for the month of from, 0 to 11 as Calendar.MONTH gives it,
    // which matches the indexes save writes.
    if (type == Budget.Type.LIMIT_EACH_MONTH.getValue())
      return EngineDb.queryLong("SELECT amount FROM budget_month WHERE budget_id = ? AND month = ?", String.valueOf(budget),
          String.valueOf(EngineLocal.calendar(from).get(Calendar.MONTH)));
    // to is the last instant of the period, hence the +1 to count whole days.
    int days = (int) ((to + 1 - from) / EngineLocal.DAY);
    // Types 0 to 2 scale the amount by the days of the period, divided by 1, 7 or 14; later types
    // divide it by 2, 3 or 12, or keep it. Example: type 1, amount 700, a 31-day month gives 700 *
    // 31 / 7 = 3100.
    return type < 3 ? amount * days / new long[] { 1, 7, 14 }[type] : amount / new long[] { 1, 2, 3, 12 }[type - 3];
  }

  /**
   * Per category, what the accounts (none: all) took between from and to in the main currency:
   * expenses (as positive amounts) or income; split parts by their categories; with the scheduled
   * transactions due then when asked.
   */
  static Map<Integer, Long> byCat(long from, long to, boolean expense, List<Integer> accs, boolean scheduled) {
    Map<Integer, Long> sums = new LinkedHashMap<Integer, Long>();
    int curr = EngineOverview.defaultCurr();
    // Expenses are negative and income positive in tran, so the sign picks the side.
    String sign = expense ? " < 0" : " > 0";
    // The account ids are integers and are joined straight into the SQL; an empty list means all
    // accounts.
    String acc = accs.isEmpty() ? "" : " AND t.acc_id IN (" + join(accs) + ")";
    // args[3] serves twice: the first query leaves split transactions out and the second takes
    // only their parts, so no amount is counted both as a whole and as parts.
    String[] args = { String.valueOf(from), String.valueOf(to), String.valueOf(Transaction.catIdTransfer), String.valueOf(Transaction.catIdSplit) };
    // Unbalance accounts, transfers and types of 3 or above are left out. Sums are grouped by
    // currency as well as category, so that add can convert each currency on its own.
    Cursor c = EngineDb.db().rawQuery("SELECT t.cat_id, t.curr_id, sum(t.amount) FROM tran t JOIN account a ON a.id = t.acc_id"
        + " WHERE t.date BETWEEN ? AND ? AND t.type < 3 AND a.unbalance = 0 AND t.cat_id <> ? AND t.cat_id <> ? AND coalesce(t.transfer_acc, 0) = 0"
        + " AND t.amount" + sign + acc + " GROUP BY t.cat_id, t.curr_id"
        + " UNION ALL SELECT s.cat_id, t.curr_id, sum(s.amount) FROM tran_split s JOIN tran t ON t.id = s.tran_id JOIN account a ON a.id = t.acc_id"
        + " WHERE t.date BETWEEN ? AND ? AND t.type < 3 AND a.unbalance = 0 AND t.cat_id = ? AND coalesce(s.transfer_acc, 0) = 0 AND s.amount" + sign + acc
        + " GROUP BY s.cat_id, t.curr_id",
        new String[] { args[0], args[1], args[2], args[3], args[0], args[1], args[3] });
    try {
      while (c.moveToNext())
        add(sums, c.getInt(0), c.getLong(2), c.getInt(1), curr, expense);
    } finally {
      c.close();
    }
    // Scheduled occurrences due in the period are added by their plan's category and currency.
    // Plans that are transfers, on another account or of the other sign are skipped.
    if (scheduled)
      for (EnginePlans.Occurrence o : EnginePlans.occurrences(from, to, 0)) {
        c = EngineDb.db().rawQuery("SELECT cat_id, curr_id, acc_id FROM plan WHERE id = ? AND coalesce(transfer_acc, 0) = 0", new String[] { String.valueOf(o.planId) });
        try {
          if (c.moveToFirst() && (accs.isEmpty() || accs.contains(c.getInt(2))) && (expense ? o.amount < 0 : o.amount > 0))
            add(sums, c.getInt(0), o.amount, c.getInt(1), curr, expense);
        } finally {
          c.close();
        }
      }
    return sums;
  }

  private static String join(List<Integer> ids) {
    StringBuilder sb = new StringBuilder();
    for (int id : ids)
      sb.append(sb.length() > 0 ? "," : "").append(id);
    return sb.toString();
  }

  private static void add(Map<Integer, Long> sums, int cat, long amount, int currId, int curr, boolean expense) {
    // Expenses are negated so they add up as positive amounts. Example: -2500 becomes 2500 before
    // conversion. A null conversion leaves the category sum as it was.
    Long value = EngineOverview.convert(expense ? -amount : amount, currId, curr, null);
    if (value != null)
      sums.put(cat, (sums.containsKey(cat) ? sums.get(cat) : 0) + value);
  }

  // ---------------------------------------------------------------- list

  /** The engine side of BudgetListHelper: the month shown and its rows, groups each followed by their budgets. */
  static final class ListData {
    long from;
    long to;
    boolean scheduled;
    final List<EngineOverview.BudgetData> rows = new ArrayList<EngineOverview.BudgetData>();
    /** For each row, { accounts, categories, transfers } of its transactions. */
    final List<List<List<Integer>>> filters = new ArrayList<List<List<Integer>>>();

    /**
     * A new list shows the current month, from its first to its last instant.
     */
    ListData() {
      long now = PlatformHelper.getLocalTime();
      from = EngineLocal.monthStart(now);
      to = EngineLocal.monthEnd(now);
    }
  }

  private static void fill(EngineOverview.BudgetData row, long limit, long actual, long from, long to) {
    int curr = EngineOverview.defaultCurr();
    row.limit.set(limit, curr);
    row.actual.set(actual, curr);
    // left is negative while under the limit. Example: limit 400 and actual 100 give -300.
    row.left.set(actual - limit, curr);
    // Example: limit 400 and actual 100 give 25. With no limit, anything spent shows as 100 and
    // nothing spent as 0.
    row.percent = limit > 0 ? (int) (actual * 100 / limit) : actual > 0 ? 100 : 0;
    // Rows come new from load, so appending to percentStr is enough.
    row.percentStr.append(row.percent).append('%');
    long now = PlatformHelper.getLocalTime();
    // passed is the share of the period gone by now, 0 before it and 100 after it.
    int passed = now > to ? 100 : now < from ? 0 : (int) ((now - from) * 100 / (to + 1 - from));
    // Red once over the limit; yellow when the share spent runs ahead of the share of time gone.
    // Example: 10 days into a 30-day month passed is 33, and a percent of 50 gives yellow.
    row.color = (int) (actual > limit ? BudgetListHelper.PROGRESS_COLOR_RED
        : row.percent > passed ? BudgetListHelper.PROGRESS_COLOR_YELLOW : BudgetListHelper.PROGRESS_COLOR_GREEN);
  }

  static String catDesc(int cat) {
    if (cat == Budget.CAT_ID_ALL_OTHER)
      return EngineLocal.str("All other");
    if (cat == Budget.CAT_ID_UNASSIGNED || cat == Transaction.catIdNoCategory)
      return EngineLocal.str("No category");
    return EngineDictionaries.fullDesc(true, cat);
  }

  static void load(ListData data) {
    // rows and filters are cleared and filled in step, so index i of one belongs to index i of the
    // other.
    data.rows.clear();
    data.filters.clear();
    Cursor g = EngineDb.db().rawQuery("SELECT id, descr, type FROM budget_group ORDER BY descr, id", null);
    try {
      while (g.moveToNext()) {
        int group = g.getInt(0);
        int type = g.getInt(2);
        // Any group type other than income counts as expenses.
        boolean expense = type != BudgetGroup.Type.INCOME.getValue();
        List<Integer> accs = items(group, ITEM_ACC);
        Map<Integer, Long> sums = byCat(data.from, data.to, expense, accs, data.scheduled);
        // The categories of all the group's budgets, which budgetCats needs for the all-other
        // budget.
        List<Integer> cats = EngineDb.queryIds("SELECT cat_id FROM budget WHERE group_id = ?", String.valueOf(group));
        EngineOverview.BudgetData head = new EngineOverview.BudgetData();
        head.id = group;
        head.type = type;
        head.desc1.append(g.getString(1));
        head.desc2.append(EngineLocal.str(expense ? "Expense" : "Income"));
        // groupCats is stored in the head's filter before the loop and then filled with each
        // budget's categories. The head row therefore ends up filtering on every category its
        // budgets count.
        List<Integer> groupCats = new ArrayList<Integer>();
        List<Integer> transfers = new ArrayList<Integer>();
        // Negative category items are transfer accounts stored as the negative account id.
        for (int item : items(group, ITEM_CAT))
          if (item < 0)
            transfers.add(-item);
        data.rows.add(head);
        data.filters.add(listOf(accs, groupCats, transfers));
        // The head row shows the sum of its budgets' limits and actual amounts.
        long limit = 0, actual = 0;
        Cursor c = EngineDb.db().rawQuery("SELECT id, cat_id, type, amount FROM budget WHERE group_id = ?", new String[] { String.valueOf(group) });
        try {
          while (c.moveToNext()) {
            EngineOverview.BudgetData row = new EngineOverview.BudgetData();
            row.id = c.getInt(0);
            row.parentId = group;
            row.child = true;
            row.level = 1;
            row.type = c.getInt(2);
            row.desc1.append(catDesc(c.getInt(1)));
            List<Integer> ids = budgetCats(c.getInt(1), cats, expense ? Category.Type.EXPENSE.getValue() : Category.Type.INCOME.getValue());
            long spent = 0;
            for (int id : ids)
              spent += sums.containsKey(id) ? sums.get(id) : 0;
            long max = limit(row.id, row.type, c.getLong(3), data.from, data.to);
            fill(row, max, spent, data.from, data.to);
            limit += max;
            actual += spent;
            groupCats.addAll(ids);
            data.rows.add(row);
            // Budget rows filter by their own categories and no transfers.
            data.filters.add(listOf(accs, ids, new ArrayList<Integer>()));
          }
        } finally {
          c.close();
        }
        fill(head, limit, actual, data.from, data.to);
      }
    } finally {
      g.close();
    }
  }

  private static List<List<Integer>> listOf(List<Integer> accs, List<Integer> cats, List<Integer> transfers) {
    List<List<Integer>> list = new ArrayList<List<Integer>>();
    list.add(accs);
    list.add(cats);
    list.add(transfers);
    return list;
  }

  /**
   * Copies row recNo into the caller's item and returns false for an index out of range. The money
   * values are set again in the current main currency.
   */
  static boolean item(ListData data, EngineOverview.BudgetData item, int recNo) {
    if (recNo < 0 || recNo >= data.rows.size())
      return false;
    EngineOverview.BudgetData row = data.rows.get(recNo);
    item.id = row.id;
    item.parentId = row.parentId;
    item.type = row.type;
    item.level = row.level;
    item.percent = row.percent;
    item.color = row.color;
    item.child = row.child;
    for (StringBuilder[] sb : new StringBuilder[][] { { item.desc1, row.desc1 }, { item.desc2, row.desc2 }, { item.percentStr, row.percentStr } }) {
      sb[0].setLength(0);
      sb[0].append(sb[1]);
    }
    int curr = EngineOverview.defaultCurr();
    item.limit.set(row.limit.val, curr);
    item.actual.set(row.actual.val, curr);
    item.left.set(row.left.val, curr);
    return true;
  }

  /** Sets a transaction list to the transactions of the month behind a group or a budget of the list. */
  static boolean prepareTran(ListData data, int id, EngineReport report) {
    // Groups and budgets share one id sequence, so an id names a single row, group or budget. Its
    // index also picks the filter that load stored with it.
    for (int i = 0; i < data.rows.size(); i++)
      if (data.rows.get(i).id == id) {
        report.resetFilter();
        report.setFilterDate(data.from, data.to);
        report.filter.includeScheduled = data.scheduled;
        report.filter.acc.addAll(data.filters.get(i).get(0));
        report.filter.cat.addAll(data.filters.get(i).get(1));
        report.filter.transfer.addAll(data.filters.get(i).get(2));
        return true;
      }
    return false;
  }

  // ---------------------------------------------------------------- overview

  static List<Integer> groups() {
    return EngineDb.queryIds("SELECT id FROM budget_group ORDER BY descr, id");
  }

  static String groupDesc(int group) {
    return EngineDb.queryText("SELECT descr FROM budget_group WHERE id = ?", String.valueOf(group));
  }

  static void setDefaultGroup(int group) {
    // Stored as text in the settings table.
    EngineDb.setSetting("budget_default_group", String.valueOf(group));
  }

  // ---------------------------------------------------------------- budget

  /** The engine side of BudgetEditHelper; amounts as the app has them, negative. */
  static final class Edit {
    int id;
    int groupId;
    int catId;
    int type = Budget.Type.LIMIT_MONTH.getValue();
    long amount;
    /**
     * Indexed 0 to 11 as Calendar.MONTH; used only by the each-month type.
     */
    final long[] months = new long[12];
  }

  /**
   * Reads the budget and its month limits into e, negating the stored positive amounts for the
   * edit screen. Month rows outside 0 to 11 are ignored.
   */
  static boolean startEdit(Edit e, int id, long err) {
    Cursor c = EngineDb.db().rawQuery("SELECT group_id, cat_id, type, amount FROM budget WHERE id = ?", new String[] { String.valueOf(id) });
    try {
      if (!c.moveToFirst())
        return error(err, BudgetEditHelper.ERROR_DATABASE, "The budget is not found");
      e.id = id;
      e.groupId = c.getInt(0);
      e.catId = c.getInt(1);
      e.type = c.getInt(2);
      e.amount = -Math.abs(c.getLong(3));
    } finally {
      c.close();
    }
    c = EngineDb.db().rawQuery("SELECT month, amount FROM budget_month WHERE budget_id = ?", new String[] { String.valueOf(id) });
    try {
      while (c.moveToNext())
        if (c.getInt(0) >= 0 && c.getInt(0) < 12)
          e.months[c.getInt(0)] = -Math.abs(c.getLong(1));
    } finally {
      c.close();
    }
    return true;
  }

  /** Whether another budget of the group has the category. */
  static boolean used(int group, int cat, int except) {
    // except leaves the edited budget out; with 0 no budget is left out, since ids start at 1.
    return EngineDb.queryLong("SELECT count(*) FROM budget WHERE group_id = ? AND cat_id = ? AND id <> ?",
        String.valueOf(group), String.valueOf(cat), String.valueOf(except)) > 0;
  }

  /**
   * A category another budget of the group already has is ignored. The category view id comes back
   * either way, so the screen can refresh it.
   */
  static int setCat(Edit e, int cat) {
    if (!used(e.groupId, cat, e.id))
      e.catId = cat;
    return (int) BudgetEditHelper.VIEW_CAT;
  }

  /**
   * Checks that the group exists and the category is usable before writing anything.
   */
  static boolean save(Edit e, long err) {
    if (EngineDb.queryLong("SELECT count(*) FROM budget_group WHERE id = ?", String.valueOf(e.groupId)) == 0)
      return error(err, BudgetEditHelper.ERROR_GROUP, "Choose the budget group");
    if (e.catId == Transaction.catIdNoCategory || used(e.groupId, e.catId, e.id))
      return error(err, BudgetEditHelper.ERROR_CATEGORY, "Choose a category that has no budget in this group");
    SQLiteDatabase db = EngineDb.db();
    db.beginTransaction();
    try {
      // A new budget is inserted with just its ids, so the UPDATE below serves both new and
      // existing budgets.
      if (e.id == 0) {
        e.id = newId();
        db.execSQL("INSERT INTO budget (id, group_id) VALUES (?, ?)", new Object[] { e.id, e.groupId });
      }
      db.execSQL("UPDATE budget SET cat_id = ?, type = ?, amount = ? WHERE id = ?", new Object[] { e.catId, e.type, Math.abs(e.amount), e.id });
      // Month rows are rewritten whole and kept only for the each-month type; amounts are stored
      // positive.
      db.execSQL("DELETE FROM budget_month WHERE budget_id = ?", new Object[] { e.id });
      if (e.type == Budget.Type.LIMIT_EACH_MONTH.getValue())
        for (int i = 0; i < 12; i++)
          db.execSQL("INSERT INTO budget_month (budget_id, month, amount) VALUES (?, ?, ?)", new Object[] { e.id, i, Math.abs(e.months[i]) });
      db.setTransactionSuccessful();
    } finally {
      // Without setTransactionSuccessful, for example when a statement throws, endTransaction
      // rolls back every write.
      db.endTransaction();
    }
    return true;
  }

  /**
   * The month rows are deleted first. When the budget is missing, the return skips
   * setTransactionSuccessful, so that delete is rolled back too.
   */
  static boolean delete(int id, long err) {
    SQLiteDatabase db = EngineDb.db();
    db.beginTransaction();
    try {
      db.delete("budget_month", "budget_id = ?", new String[] { String.valueOf(id) });
      if (db.delete("budget", "id = ?", new String[] { String.valueOf(id) }) == 0)
        return error(err, BudgetEditHelper.ERROR_DATABASE, "The budget is not found");
      db.setTransactionSuccessful();
      return true;
    } finally {
      db.endTransaction();
    }
  }

  /** The categories a budget of a group may have, whose full name holds text: the group's type, with none and all other. */
  static List<Integer> categories(int group, String text) {
    // Categories of the group's type whose full name holds text, then the all-other and unassigned
    // entries when their names hold it too, compared in lower case. A null text matches
    // everything.
    List<Integer> ids = EngineDictionaries.tree(true, groupType(group) == BudgetGroup.Type.INCOME.getValue()
        ? Category.Type.INCOME.getValue() : Category.Type.EXPENSE.getValue(), text, 0);
    for (int special : new int[] { Budget.CAT_ID_ALL_OTHER, Budget.CAT_ID_UNASSIGNED })
      if (catDesc(special).toLowerCase().contains(text == null ? "" : text.toLowerCase()))
        ids.add(special);
    return ids;
  }

  /** A BudgetCatListItem: the category's list item, its full name (info) and whether another budget of the group has it. */
  static void catItem(Edit e, EngineHandles.ItemData item, int cat) {
    // Negative ids get a plain item named by catDesc; others come from the category dictionary.
    if (cat < 0) {
      item.id = cat;
      item.type = CatListItem.TYPE_WITHOUT_CATEGORY;
      item.level = 0;
      item.parentId = 0;
      item.desc1.setLength(0);
      item.desc1.append(catDesc(cat));
      item.desc2.setLength(0);
    } else {
      EngineDictionaries.item(true, item, cat, "No category");
    }
    item.info.setLength(0);
    item.info.append(catDesc(cat));
    // The edit's own category is never shown as used.
    item.used = cat != e.catId && used(e.groupId, cat, e.id);
  }

  // ---------------------------------------------------------------- budget group

  /** The engine side of BudgetGroupEditHelper. */
  static final class GroupEdit {
    int id;
    String desc = "";
    int type = BudgetGroup.Type.EXPENSE.getValue();
    final List<Integer> cats = new ArrayList<Integer>();
    final List<Integer> accs = new ArrayList<Integer>();
  }

  /**
   * Loads the group with its items. Categories of the group's budgets missing from its items are
   * added after them, so budgets written without items, as createBudget writes them, show as
   * chosen categories.
   */
  static boolean groupStartEdit(GroupEdit g, int id, long err) {
    Cursor c = EngineDb.db().rawQuery("SELECT descr, type FROM budget_group WHERE id = ?", new String[] { String.valueOf(id) });
    try {
      if (!c.moveToFirst())
        return error(err, BudgetGroupEditHelper.ERROR_DATABASE, "The budget group is not found");
      g.id = id;
      g.desc = c.getString(0);
      g.type = c.getInt(1);
    } finally {
      c.close();
    }
    g.cats.clear();
    g.cats.addAll(items(id, ITEM_CAT));
    for (int cat : EngineDb.queryIds("SELECT cat_id FROM budget WHERE group_id = ? AND cat_id > 0 ORDER BY id", String.valueOf(id)))
      if (!g.cats.contains(cat))
        g.cats.add(cat);
    g.accs.clear();
    g.accs.addAll(items(id, ITEM_ACC));
    return true;
  }

  static String accInfo(GroupEdit g) {
    // No accounts means the group counts all accounts.
    if (g.accs.isEmpty())
      return EngineLocal.str("All accounts");
    StringBuilder sb = new StringBuilder();
    for (int acc : g.accs)
      sb.append(sb.length() > 0 ? ", " : "").append(EngineDb.queryText("SELECT descr FROM account WHERE id = ?", String.valueOf(acc)));
    return sb.toString();
  }

  /** Saves a group with its items; each of its categories gets a budget, the budgets of categories taken out go. */
  static boolean groupSave(GroupEdit g, long err) {
    // A name of only spaces counts as empty.
    String desc = g.desc.trim();
    if (desc.length() == 0)
      return error(err, BudgetGroupEditHelper.ERROR_DESC_EMPTY, "Enter the group name");
    SQLiteDatabase db = EngineDb.db();
    db.beginTransaction();
    try {
      if (g.id == 0) {
        g.id = newId();
        db.execSQL("INSERT INTO budget_group (id) VALUES (?)", new Object[] { g.id });
      }
      db.execSQL("UPDATE budget_group SET descr = ?, type = ? WHERE id = ?", new Object[] { desc, g.type, g.id });
      // Items are rewritten from the edit: categories first, then accounts.
      db.execSQL("DELETE FROM budget_group_item WHERE group_id = ?", new Object[] { g.id });
      for (int cat : g.cats)
        db.execSQL("INSERT INTO budget_group_item (group_id, kind, item_id) VALUES (?, ?, ?)", new Object[] { g.id, ITEM_CAT, cat });
      for (int acc : g.accs)
        db.execSQL("INSERT INTO budget_group_item (group_id, kind, item_id) VALUES (?, ?, ?)", new Object[] { g.id, ITEM_ACC, acc });
      // Budgets of real categories no longer in the group go with their month rows; all-other and
      // unassigned budgets stay. Example: categories {4, 7} with budgets for 4 and 9 delete 9's
      // budget.
      for (int budget : EngineDb.queryIds("SELECT id FROM budget WHERE group_id = ? AND cat_id > 0", String.valueOf(g.id)))
        if (!g.cats.contains((int) EngineDb.queryLong("SELECT cat_id FROM budget WHERE id = ?", String.valueOf(budget)))) {
          db.execSQL("DELETE FROM budget_month WHERE budget_id = ?", new Object[] { budget });
          db.execSQL("DELETE FROM budget WHERE id = ?", new Object[] { budget });
        }
      // Each positive category still without a budget gets a monthly budget of 0; in the example
      // above, 7 gets one.
      for (int cat : g.cats)
        if (cat > 0 && !used(g.id, cat, 0))
          db.execSQL("INSERT INTO budget (id, group_id, cat_id, type, amount) VALUES (?, ?, ?, ?, 0)",
              new Object[] { newId(), g.id, cat, Budget.Type.LIMIT_MONTH.getValue() });
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return true;
  }

  static boolean groupDelete(int id, long err) {
    SQLiteDatabase db = EngineDb.db();
    String[] args = { String.valueOf(id) };
    db.beginTransaction();
    try {
      // Month rows, budgets and items go before the group. A missing group returns without
      // setTransactionSuccessful, so those deletes are rolled back.
      db.execSQL("DELETE FROM budget_month WHERE budget_id IN (SELECT id FROM budget WHERE group_id = ?)", new Object[] { id });
      db.delete("budget", "group_id = ?", args);
      db.delete("budget_group_item", "group_id = ?", args);
      if (db.delete("budget_group", "id = ?", args) == 0)
        return error(err, BudgetGroupEditHelper.ERROR_DATABASE, "The budget group is not found");
      db.setTransactionSuccessful();
      return true;
    } finally {
      db.endTransaction();
    }
  }

  /** Open accounts, as transfers, whose name holds text. */
  static List<Integer> transfers(String text) {
    // The text goes into a LIKE pattern, so % and _ in it act as wildcards; a null text matches
    // every open account.
    return EngineDb.queryIds("SELECT id FROM account WHERE closed = 0 AND descr LIKE ? ORDER BY sort_index, descr", "%" + (text == null ? "" : text) + "%");
  }
}
