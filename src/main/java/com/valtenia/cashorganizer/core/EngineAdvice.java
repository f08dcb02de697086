package com.valtenia.cashorganizer.core;

import android.database.Cursor;

import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Advice: tips drawn from the data, each until it is done (table advice_done, by type and
 * param1). A backup is advised when there are transactions and no backup (setting backup_date)
 * for BACKUP_DAYS days; a credit limit for each open credit card without one; tags when there are
 * none; categories for the transactions without one; last month's report (param1 its start) when
 * it had transactions; account groups from GROUP_ACCOUNTS open accounts on when there are none; a
 * budget when there is none and last month had expenses; an update for each bank login (param1 its
 * id) not updated for SYNC_BANK_DAYS days while bank sync is allowed, and bank access when bank
 * accounts are open without it; the desktop version from DESKTOP_DAYS days of transactions on.
 */
final class EngineAdvice {
  static final int BACKUP_DAYS = 30;
  static final int SYNC_BANK_DAYS = 7;
  static final int DESKTOP_DAYS = 30;
  static final int GROUP_ACCOUNTS = 3;
  /** The tags createTags adds. */
  static final String[] TAGS = { "Family", "Vacation", "Work" };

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
    if (EngineDb.queryLong("SELECT count(*) FROM tran") > 0 && EngineDb.queryLong("SELECT count(*) FROM tag") == 0)
      add(list, AdviceType.tag, 0, "Tags", EngineLocal.str("Mark transactions with tags"),
          EngineLocal.str("Tags group transactions across categories, such as a vacation or a family member."), "Create");
    long uncategorized = EngineDb.queryLong("SELECT count(*) FROM tran WHERE type < 3 AND coalesce(cat_id, 0) = 0 AND coalesce(transfer_acc, 0) = 0");
    if (uncategorized > 0)
      add(list, AdviceType.uncategory, 0, "Uncategorized", EngineLocal.formatStr(EngineLocal.str("%1$s transactions without a category"), String.valueOf(uncategorized)),
          EngineLocal.str("Give these transactions a category to see them in the reports."), "Show");
    long[] month = lastMonth();
    if (EngineDb.queryLong("SELECT count(*) FROM tran WHERE date BETWEEN ? AND ?", String.valueOf(month[0]), String.valueOf(month[1])) > 0)
      add(list, AdviceType.reportMonth, month[0], "Report", EngineLocal.str("Last month's report"),
          EngineLocal.formatStr(EngineLocal.str("See where your money went in %1$s."), EngineLocal.periodToStr(month[0], month[1])), "Report");
    if (EngineDb.queryLong("SELECT count(*) FROM account WHERE closed = 0") >= GROUP_ACCOUNTS && EngineDb.queryLong("SELECT count(*) FROM acc_group") == 0)
      add(list, AdviceType.accGroup, 0, "Account groups", EngineLocal.str("Group your accounts"),
          EngineLocal.str("Account groups show the balance of several accounts together."), "Create");
    if (EngineDb.queryLong("SELECT count(*) FROM budget_group") == 0 && !lastMonthByTopCat().isEmpty())
      add(list, AdviceType.budget, 0, "Budget", EngineLocal.str("Plan your expenses"),
          EngineLocal.str("A budget made from last month's expenses shows how much is left to spend this month."), "Create");
    if (EngineReg.isBankEnabled()) {
      c = EngineDb.db().rawQuery("SELECT l.id, coalesce(p.name, '') FROM se_login l LEFT JOIN se_provider p ON p.id = l.provider_id"
          + " WHERE coalesce(l.update_date, 0) < ? ORDER BY l.id", new String[] { String.valueOf(PlatformHelper.getLocalTime() - SYNC_BANK_DAYS * EngineLocal.DAY) });
      try {
        while (c.moveToNext())
          add(list, AdviceType.syncBank, c.getInt(0), "Bank sync", EngineLocal.formatStr(EngineLocal.str("Update %1$s"), c.getString(1)),
              EngineLocal.formatStr(EngineLocal.str("%1$s has not been updated for a week. Update it to get its latest transactions."), c.getString(1)), "Update");
      } finally {
        c.close();
      }
    } else if (EngineDb.queryLong("SELECT count(*) FROM account WHERE coalesce(se_login_id, 0) > 0 AND closed = 0") > 0)
      add(list, AdviceType.bankTrial, 0, "Bank access", EngineLocal.str("Keep your bank accounts up to date"),
          EngineLocal.str("Your licence does not include bank access, so your bank accounts are not updated. Add bank access to update them."), "More");
    if (EngineDb.queryLong("SELECT count(*) FROM tran WHERE date < ?", String.valueOf(PlatformHelper.getLocalTime() - DESKTOP_DAYS * EngineLocal.DAY)) > 0)
      add(list, AdviceType.desktop, 0, "Desktop", EngineLocal.str("Your finances on your computer"),
          EngineLocal.str("The desktop version works with the same data on a larger screen."), "Learn more");
    return list;
  }

  /** Marks an advice done, so that list() leaves it out from now on. */
  static void done(int type, long param1) {
    EngineDb.db().execSQL("INSERT OR REPLACE INTO advice_done (type, param, date) VALUES (?, ?, ?)",
        new Object[] { type, param1, PlatformHelper.getLocalTime() });
  }

  /** Adds the TAGS that are not there yet. */
  static void createTags() {
    for (String tag : TAGS)
      EngineDb.db().execSQL("INSERT OR IGNORE INTO tag (descr, color) VALUES (?, 0)", new Object[] { EngineLocal.str(tag) });
  }

  /** An expense budget group with a monthly budget for each top category at its expenses of last month. */
  static void createBudget() {
    Map<Integer, Long> spent = lastMonthByTopCat();
    long group = EngineBudgets.newId();
    EngineDb.db().execSQL("INSERT INTO budget_group (id, descr, type) VALUES (?, ?, ?)",
        new Object[] { group, EngineLocal.str("Budget"), BudgetGroup.Type.EXPENSE.getValue() });
    for (Map.Entry<Integer, Long> e : spent.entrySet())
      EngineDb.db().execSQL("INSERT INTO budget (id, group_id, cat_id, type, amount) VALUES (?, ?, ?, ?, ?)",
          new Object[] { EngineBudgets.newId(), group, e.getKey(), Budget.Type.LIMIT_MONTH.getValue(), e.getValue() });
  }

  /** The transactions without a category. */
  static EngineReport.Filter filterUncategory() {
    EngineReport.Filter f = new EngineReport.Filter();
    f.cat.add(Transaction.catIdNoCategory);
    return f;
  }

  /** Last month's transactions. */
  static EngineReport.Filter filterReportMonth() {
    EngineReport.Filter f = new EngineReport.Filter();
    f.period.type = Period.Type.PREV_MONTH.getOrdinal();
    return f;
  }

  private static long[] lastMonth() {
    return EngineLocal.range(Period.Type.PREV_MONTH.getOrdinal());
  }

  /** Last month's expenses by top category. */
  private static Map<Integer, Long> lastMonthByTopCat() {
    long[] month = lastMonth();
    Map<Integer, Long> spent = new LinkedHashMap<Integer, Long>();
    for (Map.Entry<Integer, Long> e : EngineOverview.expenseByCat(month[0], month[1], null).entrySet()) {
      int top = EngineOverview.topCat(e.getKey());
      if (top > 0)
        spent.put(top, (spent.containsKey(top) ? spent.get(top) : 0) + e.getValue());
    }
    return spent;
  }
}
