/*
 * Reads and writes the account tables of the local SQLite database for the account list, the
 * account editor, sharing and the user's account groups. Group membership comes from
 * acc_group_account; an account with no row there is placed by typeGroup from its type, and
 * groupAccounts applies that rule for groups, groupBalance and report filters. The editor works in
 * two steps: startNew or startEdit fills an Edit, the share methods change its users and share
 * lists in memory only, and save writes the account and replaces its share rows in one
 * transaction. Failures fill the ErrorData behind the err handle through error and return false.
 */
package com.valtenia.cashorganizer.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Accounts: the account list by group, the account editor (with its share users and shared
 * items), manual order, balance correction and the user's account groups. An account in none of
 * the user's groups belongs to the group of its type (banks, credit cards, cash). Balances and
 * totals count open accounts included in the total, in the main currency.
 */
final class EngineAccounts {
  /**
   * Indexes into Edit.share and Edit.shareOnly; save also stores them as account_share_item.kind.
   */
  static final int SHARE_CAT = 0, SHARE_PROJ = 1, SHARE_PAYEE = 2;
  /**
   * Looked up by account type value in typeName, which falls back to index 0 for a value outside
   * the array.
   */
  private static final String[] TYPE_NAMES = { "Unassigned", "Bank", "Cash", "Asset", "Debit card", "Investment", "Liability", "Loan",
      "Receivable", "Tax liability", "Credit card", "Saving" };
  /**
   * Looked up by permission value in permissionStr, with the same fallback to index 0.
   */
  private static final String[] PERMISSION_NAMES = { "Not shared", "Owner", "Edit", "View", "View and add", "Add only" };
  /**
   * Day counts offered by timeLimits; timeLimitStr shows 0 as no limit.
   */
  private static final int[] TIME_LIMITS = { 0, 1, 7, 30, 365 };

  /** The engine side of AccUserObj. */
  static final class User {
    final StringBuilder name = new StringBuilder();
    final StringBuilder email = new StringBuilder();
    int permission;
    int timeLimit;

    /**
     * addShareUser and setShareUser store a copy with new builders, so the caller's User can be
     * reused or changed without touching the editor's list.
     */
    User copy() {
      User u = new User();
      u.name.append(name);
      u.email.append(email);
      u.permission = permission;
      u.timeLimit = timeLimit;
      return u;
    }
  }

  /** The engine side of AccEditHelper: the account being edited. */
  static final class Edit {
    /**
     * 0 marks a new account; save inserts it and then stores the new row id here.
     */
    int id;
    String desc = "";
    String note = "";
    int type;
    int currId;
    int graceDayStart;
    int gracePeriod;
    long balanceBegin;
    long creditLimit;
    boolean closed;
    boolean unbalance;
    /**
     * A nonzero login links the account to a bank; this blocks sharing (isShareUserAvailable) and
     * deletion.
     */
    int seLogin;
    /**
     * Hex SHA-256 from hash, or empty when no password is set.
     */
    String passwordHash = "";
    final List<User> users = new ArrayList<User>();
    /**
     * One list of item ids per SHARE_* kind; the constructor creates all three so get(kind) works
     * for kinds 0 to 2.
     */
    final List<List<Integer>> share = new ArrayList<List<Integer>>();
    final boolean[] shareOnly = new boolean[3];

    Edit() {
      for (int i = 0; i < 3; i++)
        share.add(new ArrayList<Integer>());
    }
  }

  /** The engine side of AccGroupEditHelper. */
  static final class GroupEdit {
    /**
     * 0 marks a new group; groupSave inserts it and then stores the new id here.
     */
    int id;
    String desc = "";
    final List<Integer> accounts = new ArrayList<Integer>();
  }

  private EngineAccounts() {
  }

  /**
   * Does nothing when the handle finds no ErrorData; otherwise the code and both texts are
   * overwritten, the texts localized through EngineLocal.str.
   */
  private static void error(long err, int code, String msg) {
    EngineHandles.ErrorData e = EngineHandles.get(err);
    if (e == null)
      return;
    e.err = code;
    e.title.setLength(0);
    e.title.append(EngineLocal.str("Error"));
    e.msg.setLength(0);
    e.msg.append(EngineLocal.str(msg));
  }

  // ---------------------------------------------------------------- list

  /** The group of an account that is in none of the user's groups, by its type. */
  static int typeGroup(int type) {
    // Example: a credit card goes to groupIdCreditCard; every type other than cash and credit
    // card, loans and assets included, goes to the bank group.
    if (type == Account.Type.cash.getValue())
      return (int) AccGroupListHelper.groupIdCash;
    if (type == Account.Type.creditCard.getValue())
      return (int) AccGroupListHelper.groupIdCreditCard;
    return (int) AccGroupListHelper.groupIdBank;
  }

  /**
   * The backslash is escaped first so the escapes added for % and _ are not doubled; "50%_a"
   * becomes "%50\%\_a%", read with ESCAPE '\'. An empty filter gives "%%", which matches every
   * non-null name.
   */
  private static String like(String filter) {
    return "%" + filter.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
  }

  /**
   * Accounts of a group (all, or only the open ones) whose name holds filter, by manual order
   * and/or name.
   */
  static List<Integer> groupAccounts(int group, String filter, long sort, boolean visible) {
    // With the manual-sort bit set, sort_index comes first; name and then id break ties so the
    // order is stable.
    String order = (sort & AccGroupListHelper.sortManual) != 0 ? "a.sort_index, " : "";
    String where = visible ? " AND a.closed = 0" : "";
    where += " AND a.descr LIKE ? ESCAPE '\\'";
    // A positive id is read as a user group through the join; any other id is compared with
    // typeGroup of each account that is in no user group.
    if (group > 0)
      return EngineDb.queryIds("SELECT a.id FROM account a JOIN acc_group_account g ON g.acc_id = a.id WHERE g.group_id = ?" + where
          + " ORDER BY " + order + "a.descr, a.id", String.valueOf(group), like(filter));
    List<Integer> ids = new ArrayList<Integer>();
    // Name filter and closed filter run in SQL, but the type-to-group mapping is applied in Java
    // below.
    Cursor c = EngineDb.db().rawQuery("SELECT a.id, a.type FROM account a WHERE NOT EXISTS (SELECT 1 FROM acc_group_account g WHERE g.acc_id = a.id)"
        + where + " ORDER BY " + order + "a.descr, a.id", new String[] { like(filter) });
    try {
      while (c.moveToNext())
        if (typeGroup(c.getInt(1)) == group)
          ids.add(c.getInt(0));
    } finally {
      c.close();
    }
    return ids;
  }

  /**
   * The user's groups, then banks, credit cards and cash when they hold accounts; with a filter,
   * the groups whose name or one of whose accounts' names holds it.
   */
  static List<Integer> groups(String filter, boolean visible, long sort) {
    // Same ordering rule as groupAccounts, applied to the group table.
    String order = (sort & AccGroupListHelper.sortManual) != 0 ? "sort_index, " : "";
    List<Integer> ids = new ArrayList<Integer>();
    // A user group is kept with no filter, when its own name matches, or when it holds a matching
    // account; with visible set, closed accounts do not count.
    for (int id : EngineDb.queryIds("SELECT id FROM acc_group ORDER BY " + order + "descr, id"))
      if (filter.length() == 0 || EngineDb.queryLong("SELECT count(*) FROM acc_group WHERE id = ? AND descr LIKE ? ESCAPE '\\'", String.valueOf(id), like(filter)) > 0
          || !groupAccounts(id, filter, sort, visible).isEmpty())
        ids.add(id);
    // Built-in groups follow in fixed order (bank, credit card, cash), each only when it has
    // accounts, with or without a filter.
    for (int id : new int[] { (int) AccGroupListHelper.groupIdBank, (int) AccGroupListHelper.groupIdCreditCard, (int) AccGroupListHelper.groupIdCash })
      if (!groupAccounts(id, filter, sort, visible).isEmpty())
        ids.add(id);
    return ids;
  }

  /** An account's balance in its currency. */
  static long balance(int id) {
    // The balance expression from EngineOverview is evaluated against the table alias a.
    return EngineDb.queryLong("SELECT " + EngineOverview.BALANCE + " FROM account a WHERE a.id = ?", String.valueOf(id));
  }

  /** The balance of a group's open accounts included in the total, in the main currency. */
  static long groupBalance(int group) {
    // Only open accounts are summed (visible is true); accounts flagged unbalance are skipped, and
    // each balance is converted from its own currency to the main one.
    int curr = EngineOverview.defaultCurr();
    long total = 0;
    for (int id : groupAccounts(group, "", 0, true)) {
      if (EngineDb.queryLong("SELECT unbalance FROM account WHERE id = ?", String.valueOf(id)) != 0)
        continue;
      // A null result from convert leaves that account out of the total rather than failing the
      // sum.
      Long amount = EngineOverview.convert(balance(id), currId(id), curr, null);
      if (amount != null)
        total += amount;
    }
    return total;
  }

  static int currId(int id) {
    return (int) EngineDb.queryLong("SELECT curr_id FROM account WHERE id = ?", String.valueOf(id));
  }

  static String currIso(int id) {
    return EngineDb.queryText("SELECT c.iso FROM account a JOIN currency c ON c.id = a.curr_id WHERE a.id = ?", String.valueOf(id));
  }

  static String typeName(int type) {
    return EngineLocal.str(type >= 0 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : TYPE_NAMES[0]);
  }

  /** An account list row: name, type (or bank), note, balance and the AccListItem flags. */
  static boolean item(EngineHandles.ItemData item, int id) {
    // The last column counts share users, so flagShared is set whenever any share row exists;
    // coalesce makes a null login read as 0.
    Cursor c = EngineDb.db().rawQuery("SELECT descr, type, note, closed, unbalance, coalesce(se_login_id, 0), credit_limit, curr_id,"
        + " (SELECT count(*) FROM account_share_user u WHERE u.acc_id = a.id) FROM account a WHERE id = ?", new String[] { String.valueOf(id) });
    try {
      if (!c.moveToFirst())
        return false;
      item.id = id;
      item.desc1.setLength(0);
      item.desc1.append(c.getString(0));
      item.desc2.setLength(0);
      // A bank-linked account shows its bank name in place of its type name.
      item.desc2.append(c.getInt(5) > 0 ? seLogin(c.getInt(5)) : typeName(c.getInt(1)));
      item.info.setLength(0);
      item.info.append(c.isNull(2) ? "" : c.getString(2));
      // The base flag depends on the login; the other flags are OR'd onto it.
      int type = c.getInt(5) > 0 ? (int) AccListItem.flagSaltedge : (int) AccListItem.flagGeneric;
      if (c.getInt(3) != 0)
        type |= AccListItem.flagClosed;
      if (c.getInt(4) != 0)
        type |= AccListItem.flagUnbalanced;
      // A credit card whose limit is 0 also gets flagCreditLimitEmpty.
      if (c.getInt(1) == Account.Type.creditCard.getValue())
        type |= AccListItem.flagCreditCard | (c.getLong(6) == 0 ? AccListItem.flagCreditLimitEmpty : 0);
      if (c.getInt(8) > 0)
        type |= AccListItem.flagShared;
      item.type = type;
      // The amount stays in the account's own currency, given by curr_id.
      item.amount.set(balance(id), c.getInt(7));
      return true;
    } finally {
      c.close();
    }
  }

  /** The bank (provider) name of a Salt Edge login. */
  static String seLogin(int login) {
    return EngineDb.queryText("SELECT p.name FROM se_login l JOIN se_provider p ON p.id = l.provider_id WHERE l.id = ?", String.valueOf(login));
  }

  /** Adds an item to a report filter's list of its kind (Report.FilterType); a group adds its accounts. */
  static void addFilterItem(EngineReport.Filter filter, int id, int kind) {
    // Accounts and account groups share filter.acc; an unknown kind gives null and nothing is
    // added.
    List<Integer> list = kind == Report.FilterType.ACCOUNT.getValue() || kind == Report.FilterType.ACCOUNT_GROUP.getValue() ? filter.acc
        : kind == Report.FilterType.CATEGORY.getValue() ? filter.cat : kind == Report.FilterType.TRANSFER.getValue() ? filter.transfer
        : kind == Report.FilterType.PROJECT.getValue() ? filter.proj : kind == Report.FilterType.PAYEE.getValue() ? filter.payee
        : kind == Report.FilterType.CLEARED.getValue() ? filter.cleared : kind == Report.FilterType.TAG.getValue() ? filter.tag : null;
    if (list == null)
      return;
    // A group adds all its accounts, closed ones included (visible false); ids already in the list
    // are skipped so each appears once.
    for (int item : kind == Report.FilterType.ACCOUNT_GROUP.getValue() ? groupAccounts(id, "", 0, false) : Collections.singletonList(id))
      if (!list.contains(item))
        list.add(item);
  }

  // ---------------------------------------------------------------- manual order, balance

  /** Swaps the manual positions of two accounts, numbering all accounts in their order first. */
  static boolean swapPosition(int id1, int id2) {
    // Renumbering first makes every sort_index distinct: indexes 0, 0, 5 for A, B, C become 0, 1,
    // 2, and swapping A and C then gives A 2 and C 0.
    SQLiteDatabase db = EngineDb.db();
    db.beginTransaction();
    try {
      List<Integer> ids = EngineDb.queryIds("SELECT id FROM account ORDER BY sort_index, descr, id");
      for (int i = 0; i < ids.size(); i++)
        db.execSQL("UPDATE account SET sort_index = ? WHERE id = ?", new Object[] { i, ids.get(i) });
      int i1 = ids.indexOf(id1);
      int i2 = ids.indexOf(id2);
      // Returning before setTransactionSuccessful rolls the renumbering back as well.
      if (i1 < 0 || i2 < 0)
        return false;
      db.execSQL("UPDATE account SET sort_index = ? WHERE id = ?", new Object[] { i2, id1 });
      db.execSQL("UPDATE account SET sort_index = ? WHERE id = ?", new Object[] { i1, id2 });
      db.setTransactionSuccessful();
      return true;
    } finally {
      db.endTransaction();
    }
  }

  /** Makes an account's ending balance value by moving its opening balance by the difference. */
  static boolean correctBalance(int id, long value) {
    // balance is read before the update; a balance of 1200 with value 1000 lowers balance_begin by
    // 200.
    if (EngineDb.queryLong("SELECT count(*) FROM account WHERE id = ?", String.valueOf(id)) == 0)
      return false;
    EngineDb.db().execSQL("UPDATE account SET balance_begin = balance_begin + ? WHERE id = ?", new Object[] { value - balance(id), id });
    return true;
  }

  // ---------------------------------------------------------------- account editor

  static boolean startNew(Edit e) {
    // Other fields keep the Edit defaults, id 0 included, so save will insert.
    e.type = Account.Type.cash.getValue();
    e.currId = EngineOverview.defaultCurr();
    return true;
  }

  /**
   * Users and share ids are appended, not cleared, so loading into an already filled Edit would
   * repeat entries.
   */
  static boolean startEdit(Edit e, int id, long err) {
    Cursor c = EngineDb.db().rawQuery("SELECT descr, note, type, curr_id, grace_day_start, grace_period, balance_begin, credit_limit, closed, unbalance,"
        + " se_login_id, share_password_hash, share_cat_only, share_proj_only, share_payee_only FROM account WHERE id = ?", new String[] { String.valueOf(id) });
    try {
      if (!c.moveToFirst()) {
        error(err, (int) AccEditHelper.errorLoadDatabase, "The account is not found");
        return false;
      }
      e.id = id;
      e.desc = c.getString(0);
      e.note = c.isNull(1) ? "" : c.getString(1);
      e.type = c.getInt(2);
      e.currId = c.getInt(3);
      e.graceDayStart = c.getInt(4);
      e.gracePeriod = c.getInt(5);
      e.balanceBegin = c.getLong(6);
      e.creditLimit = c.getLong(7);
      e.closed = c.getInt(8) != 0;
      e.unbalance = c.getInt(9) != 0;
      e.seLogin = c.getInt(10);
      // A null hash reads as empty, the same value hash gives for no password.
      e.passwordHash = c.isNull(11) ? "" : c.getString(11);
      for (int i = 0; i < 3; i++)
        e.shareOnly[i] = c.getInt(12 + i) != 0;
    } finally {
      c.close();
    }
    for (int i = 0; i < 3; i++)
      e.share.get(i).addAll(EngineDb.queryIds("SELECT item_id FROM account_share_item WHERE acc_id = ? AND kind = ?", String.valueOf(id), String.valueOf(i)));
    // Ordering by rowid returns users in the order save inserted them, which is the editor's list
    // order.
    c = EngineDb.db().rawQuery("SELECT email, name, permission, time_limit FROM account_share_user WHERE acc_id = ? ORDER BY rowid", new String[] { String.valueOf(id) });
    try {
      while (c.moveToNext()) {
        User u = new User();
        u.email.append(c.getString(0));
        u.name.append(c.isNull(1) ? "" : c.getString(1));
        u.permission = c.getInt(2);
        u.timeLimit = c.getInt(3);
        e.users.add(u);
      }
    } finally {
      c.close();
    }
    return true;
  }

  /**
   * Both checks run before the transaction, so a rejected save writes nothing; a currency id of 0
   * counts as none.
   */
  static boolean save(Edit e, long err) {
    if (e.desc.trim().length() == 0) {
      error(err, (int) AccEditHelper.errorSaveDescEmpty, "Enter the account name");
      return false;
    }
    if (e.currId == 0) {
      error(err, (int) AccEditHelper.errorSaveCurrEmpty, "Select the account currency");
      return false;
    }
    SQLiteDatabase db = EngineDb.db();
    ContentValues cv = new ContentValues();
    cv.put("descr", e.desc.trim());
    cv.put("note", e.note);
    cv.put("type", e.type);
    cv.put("curr_id", e.currId);
    cv.put("grace_day_start", e.graceDayStart);
    cv.put("grace_period", e.gracePeriod);
    cv.put("balance_begin", e.balanceBegin);
    cv.put("credit_limit", e.creditLimit);
    cv.put("closed", e.closed ? 1 : 0);
    cv.put("unbalance", e.unbalance ? 1 : 0);
    cv.put("share_password_hash", e.passwordHash);
    cv.put("share_cat_only", e.shareOnly[SHARE_CAT] ? 1 : 0);
    cv.put("share_proj_only", e.shareOnly[SHARE_PROJ] ? 1 : 0);
    cv.put("share_payee_only", e.shareOnly[SHARE_PAYEE] ? 1 : 0);
    db.beginTransaction();
    try {
      // Only a new account gets a random guid, the next sort index (0 in an empty table), a
      // creation time and login 0; an update leaves these columns as they are.
      if (e.id == 0) {
        cv.put("guid", UUID.randomUUID().toString());
        cv.put("sort_index", EngineDb.queryLong("SELECT coalesce(max(sort_index), -1) + 1 FROM account"));
        cv.put("date_created", PlatformHelper.getLocalTime());
        cv.put("se_login_id", 0);
        // insertOrThrow throws on failure, so the finally block ends the transaction without
        // marking it successful.
        e.id = (int) db.insertOrThrow("account", null, cv);
      } else {
        db.update("account", cv, "id = ?", new String[] { String.valueOf(e.id) });
      }
      // Share users and items are replaced as a whole (delete all rows, insert the Edit's lists),
      // so removals made in the editor take effect.
      String[] id = { String.valueOf(e.id) };
      db.delete("account_share_user", "acc_id = ?", id);
      for (User u : e.users) {
        ContentValues row = new ContentValues();
        row.put("acc_id", e.id);
        row.put("email", u.email.toString());
        row.put("name", u.name.toString());
        row.put("permission", u.permission);
        row.put("time_limit", u.timeLimit);
        db.insertOrThrow("account_share_user", null, row);
      }
      db.delete("account_share_item", "acc_id = ?", id);
      for (int kind = 0; kind < 3; kind++)
        for (int item : e.share.get(kind))
          db.execSQL("INSERT INTO account_share_item (acc_id, kind, item_id) VALUES (?, ?, ?)", new Object[] { e.id, kind, item });
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return true;
  }

  /** Deletes an account with its transactions and its links; a Salt Edge account stays. */
  static boolean delete(int id, long err) {
    // A bank-linked account is refused before any write; if the account row does not exist, the
    // earlier deletes are rolled back.
    String[] args = { String.valueOf(id) };
    if (EngineDb.queryLong("SELECT coalesce(se_login_id, 0) FROM account WHERE id = ?", args) > 0) {
      error(err, (int) AccEditHelper.errorDeleteSaltedge, "A bank account cannot be deleted");
      return false;
    }
    SQLiteDatabase db = EngineDb.db();
    db.beginTransaction();
    try {
      // Splits and tags are found through their transactions, so they must go before the tran
      // rows.
      db.delete("tran_split", "tran_id IN (SELECT id FROM tran WHERE acc_id = ?)", args);
      db.delete("tran_tag", "tran_id IN (SELECT id FROM tran WHERE acc_id = ?)", args);
      db.delete("tran", "acc_id = ?", args);
      db.delete("acc_group_account", "acc_id = ?", args);
      db.delete("goal_account", "acc_id = ?", args);
      db.delete("account_share_user", "acc_id = ?", args);
      db.delete("account_share_item", "acc_id = ?", args);
      if (db.delete("account", "id = ?", args) == 0) {
        error(err, (int) AccEditHelper.errorDeleteDatabase, "The account is not found");
        return false;
      }
      db.setTransactionSuccessful();
      return true;
    } finally {
      db.endTransaction();
    }
  }

  /** Account types the editor offers. */
  static List<Integer> types() {
    // The editor's order; the unassigned type is not offered.
    List<Integer> types = new ArrayList<Integer>();
    for (Account.Type t : new Account.Type[] { Account.Type.cash, Account.Type.bank, Account.Type.debitCard, Account.Type.creditCard,
        Account.Type.saving, Account.Type.asset, Account.Type.investment, Account.Type.liability, Account.Type.loan, Account.Type.receivable,
        Account.Type.taxLiability })
      types.add(t.getValue());
    return types;
  }

  static String currStr(int currId) {
    return EngineDb.queryText("SELECT iso || ' - ' || name FROM currency WHERE id = ?", String.valueOf(currId));
  }

  static String amountStr(long value, int currId) {
    return EngineLocal.formatCurrency(value, currId, true, true, false);
  }

  /** Whether a trial user may not give an account this currency: any other than the main one. */
  static boolean isCurrTrialRestricted(int currId) {
    // Always false outside the trial, so full users may pick any currency.
    return EngineReg.isTrial() && currId != EngineOverview.defaultCurr();
  }

  // ---------------------------------------------------------------- sharing

  static String permissionStr(int permission) {
    return EngineLocal.str(permission >= 0 && permission < PERMISSION_NAMES.length ? PERMISSION_NAMES[permission] : PERMISSION_NAMES[0]);
  }

  /** Permissions an owner can give another user. */
  static List<Integer> permissions() {
    List<Integer> list = new ArrayList<Integer>();
    // Owner and noshare are left out: owner is set only by addShareUser, and noshare means no
    // share row.
    for (Account.Permission p : new Account.Permission[] { Account.Permission.edit, Account.Permission.read, Account.Permission.readAdd, Account.Permission.add })
      list.add(p.getValue());
    return list;
  }

  /** Time limits in days; 0 is none. */
  static List<Integer> timeLimits() {
    List<Integer> list = new ArrayList<Integer>();
    for (int t : TIME_LIMITS)
      list.add(t);
    return list;
  }

  static String timeLimitStr(int days) {
    // Example: 1 gives "1 day", 30 gives "30 days".
    return days == 0 ? EngineLocal.str("No limit") : EngineLocal.formatStr(EngineLocal.str(days == 1 ? "%1$s day" : "%1$s days"), String.valueOf(days));
  }

  /** The signed-in user's permission on an account: his share's, the owner's for his own and unshared accounts. */
  static int permission(int accId) {
    // The email is matched without case to the signed-in login; with several rows max takes the
    // highest value, and with none coalesce gives 0.
    int permission = (int) EngineDb.queryLong("SELECT coalesce(max(permission), 0) FROM account_share_user WHERE acc_id = ? AND email = ? COLLATE NOCASE",
        String.valueOf(accId), EngineSync.userLogin());
    // A result equal to noshare is reported as owner, so the user fully controls accounts shared
    // with nobody or not shared with him.
    return permission == Account.Permission.noshare.getValue() ? Account.Permission.owner.getValue() : permission;
  }

  /** Whether a permission lets its user change and delete the account's transactions. */
  static boolean canEdit(int permission) {
    return permission == Account.Permission.owner.getValue() || permission == Account.Permission.edit.getValue();
  }

  /** Whether a permission lets its user add transactions to the account. */
  static boolean canAdd(int permission) {
    return canEdit(permission) || permission == Account.Permission.readAdd.getValue() || permission == Account.Permission.add.getValue();
  }

  /** Sharing goes through the sync server: only for a user signed in to it, not for bank accounts. */
  static boolean isShareUserAvailable(Edit e) {
    return EngineSync.isUserConnected() && e.seLogin == 0;
  }

  private static User owner(Edit e) {
    // Returns the first user with owner permission, or null for an account that is not shared.
    for (User u : e.users)
      if (u.permission == Account.Permission.owner.getValue())
        return u;
    return null;
  }

  /** The owner (or a new account's maker) shares, not a trial user. */
  static boolean canAddShareUser(Edit e) {
    User owner = owner(e);
    // With no owner yet the account is unshared and the signed-in user may start sharing it;
    // otherwise only the owner's login may.
    return isShareUserAvailable(e) && !EngineReg.isTrial() && (owner == null || owner.email.toString().equalsIgnoreCase(EngineSync.userLogin()));
  }

  static boolean canEditShareUser(Edit e, User u) {
    return canAddShareUser(e) && u.permission != Account.Permission.owner.getValue();
  }

  static boolean canEditTimeLimit(User u) {
    return u.permission != Account.Permission.owner.getValue();
  }

  private static int find(Edit e, User u) {
    // Users are identified by email, compared without case.
    for (int i = 0; i < e.users.size(); i++)
      if (e.users.get(i).email.toString().equalsIgnoreCase(u.email.toString()))
        return i;
    return -1;
  }

  /** Adds a user with view permission; the first one brings the owner (the signed-in user) in. */
  static int addShareUser(Edit e, User u) {
    // Returns 0 and changes nothing for an email already listed; otherwise returns viewShareUsers.
    if (find(e, u) >= 0)
      return 0;
    // The first added user also brings in the signed-in user as owner, so the list grows from 0 to
    // 2.
    if (e.users.isEmpty()) {
      User owner = new User();
      owner.email.append(EngineSync.userLogin());
      owner.permission = Account.Permission.owner.getValue();
      e.users.add(owner);
    }
    User added = u.copy();
    // A user added without a permission gets view permission.
    if (added.permission == Account.Permission.noshare.getValue())
      added.permission = Account.Permission.read.getValue();
    e.users.add(added);
    return (int) AccEditHelper.viewShareUsers;
  }

  static int setShareUser(Edit e, User u) {
    int i = find(e, u);
    if (i < 0)
      return 0;
    // The match is by email, so this call cannot change a user's email.
    e.users.set(i, u.copy());
    return (int) AccEditHelper.viewShareUsers;
  }

  /** Removes a user; with nobody left but the owner the account is no longer shared. */
  static int deleteShareUser(Edit e, User u) {
    int i = find(e, u);
    if (i < 0)
      return 0;
    e.users.remove(i);
    // Example: owner and one user, the user removed, one entry left and it is the owner, so the
    // list is emptied and the account is no longer shared.
    if (e.users.size() == 1 && owner(e) != null)
      e.users.clear();
    return (int) AccEditHelper.viewShareUsers;
  }

  /** Shares only the given categories, projects or payees (kind SHARE_*) when only is set. */
  static int setShare(Edit e, int kind, List<Integer> ids, boolean only) {
    // The list for the kind is replaced; a kind outside 0 to 2 makes get throw
    // IndexOutOfBoundsException.
    e.share.get(kind).clear();
    e.share.get(kind).addAll(ids);
    e.shareOnly[kind] = only;
    return (int) (kind == SHARE_CAT ? AccEditHelper.viewShareCat : kind == SHARE_PROJ ? AccEditHelper.viewShareProj : AccEditHelper.viewSharePayee);
  }

  /**
   * An empty password gives an empty hash; otherwise the UTF-8 bytes are hashed with SHA-256 and
   * written as 64 lowercase hex digits, %02x giving two digits for every byte, negative ones
   * included.
   */
  static String hash(String password) {
    if (password.length() == 0)
      return "";
    try {
      StringBuilder sb = new StringBuilder();
      for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8")))
        sb.append(String.format("%02x", b));
      return sb.toString();
    } catch (Exception ex) {
      // Checked exceptions from the digest and the encoding lookup are rethrown unchecked.
      throw new IllegalStateException(ex);
    }
  }

  // ---------------------------------------------------------------- account groups

  static boolean groupStartEdit(GroupEdit g, int id, long err) {
    // Member ids are appended, as in startEdit, so g should start empty.
    String[] args = { String.valueOf(id) };
    if (EngineDb.queryLong("SELECT count(*) FROM acc_group WHERE id = ?", args) == 0) {
      error(err, (int) AccGroupEditHelper.errorLoadDatabase, "The account group is not found");
      return false;
    }
    g.id = id;
    g.desc = EngineDb.queryText("SELECT descr FROM acc_group WHERE id = ?", args);
    g.accounts.addAll(EngineDb.queryIds("SELECT acc_id FROM acc_group_account WHERE group_id = ? ORDER BY acc_id", args));
    return true;
  }

  /**
   * Names must differ without case from every other group; a new group has id 0 and is compared
   * with all groups.
   */
  static boolean groupSave(GroupEdit g, long err) {
    String desc = g.desc.trim();
    if (desc.length() == 0) {
      error(err, (int) AccGroupEditHelper.errorDescEmpty, "Enter the group name");
      return false;
    }
    if (EngineDb.queryLong("SELECT count(*) FROM acc_group WHERE descr = ? COLLATE NOCASE AND id <> ?", desc, String.valueOf(g.id)) > 0) {
      error(err, (int) AccGroupEditHelper.errorDescExist, "A group with this name already exists");
      return false;
    }
    SQLiteDatabase db = EngineDb.db();
    db.beginTransaction();
    try {
      ContentValues cv = new ContentValues();
      cv.put("descr", desc);
      if (g.id == 0) {
        // A new group gets the iconUser1 icon and the next sort index; an update changes only the
        // name.
        cv.put("icon", AccGroupListHelper.iconUser1);
        cv.put("sort_index", EngineDb.queryLong("SELECT coalesce(max(sort_index), -1) + 1 FROM acc_group"));
        g.id = (int) db.insertOrThrow("acc_group", null, cv);
      } else {
        db.update("acc_group", cv, "id = ?", new String[] { String.valueOf(g.id) });
      }
      // Members are replaced as a whole; INSERT OR IGNORE skips an id whose row would break a
      // table constraint instead of failing the save.
      db.delete("acc_group_account", "group_id = ?", new String[] { String.valueOf(g.id) });
      for (int acc : g.accounts)
        db.execSQL("INSERT OR IGNORE INTO acc_group_account (group_id, acc_id) VALUES (?, ?)", new Object[] { g.id, acc });
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return true;
  }

  /**
   * Only the group and its membership rows are removed; its accounts stay, and any in no other
   * group then list under their type's group.
   */
  static boolean groupDelete(int id, long err) {
    SQLiteDatabase db = EngineDb.db();
    String[] args = { String.valueOf(id) };
    db.beginTransaction();
    try {
      db.delete("acc_group_account", "group_id = ?", args);
      if (db.delete("acc_group", "id = ?", args) == 0) {
        error(err, (int) AccGroupEditHelper.errorDeleteDatabase, "The account group is not found");
        return false;
      }
      db.setTransactionSuccessful();
      return true;
    } finally {
      db.endTransaction();
    }
  }
}
