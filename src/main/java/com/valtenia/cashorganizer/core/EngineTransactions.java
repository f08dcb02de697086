/*
 * Holds one transaction being edited in an Edit, fills it from the tran table, changes its fields
 * as the editor asks and writes it back. It also keeps payees, builds the filtered transaction
 * list with its totals, exports that list as CSV and runs searches. startNew or startEdit (through
 * load) fills an Edit and records a snapshot of it in loaded with state(). The setters keep the
 * sign of amount matched to type and keep transferAmount in step while both sides share a
 * currency. save checks the Edit, writes one row or the two rows of a transfer inside a database
 * transaction, rewrites parts and tags, then marks any plan occurrence and notifies listeners.
 * Results reach the caller through error(), which fills the ErrorInfo behind a handle, while the
 * list functions turn an EngineReport.Filter into SQL.
 */
package com.valtenia.cashorganizer.core;

import android.content.ContentValues;
import android.database.Cursor;

import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Transactions (table tran) and payees. Amounts are signed: an expense is negative. A transfer is
 * two rows sharing transfer_guid, each naming the other's account in transfer_acc: the source
 * row (negative) and the target row (positive, in the target account's currency); both have
 * cat_id CAT_ID_TRANSFER. A split transaction has cat_id CAT_ID_SPLIT and its parts in tran_split.
 */
final class EngineTransactions {
  /**
   * load picks income or expense from the sign of the amount and transfer from the CAT_TRANSFER
   * marker in cat_id.
   */
  static final int TYPE_INCOME = 0, TYPE_EXPENSE = 1, TYPE_TRANSFER = 2;
  /**
   * Negative markers stored in cat_id in place of a category; real categories are positive ids,
   * which is why checks throughout use cat > 0.
   */
  static final int CAT_TRANSFER = -1, CAT_SPLIT = -2;
  /**
   * Bits the setters OR together to say which parts of the editor to refresh; setPayee filling a
   * category returns VIEW_PAYEE | VIEW_CATEGORY = 0x201.
   */
  static final int VIEW_PAYEE = 1, VIEW_NOTE = 2, VIEW_NUMBER = 4, VIEW_TAG = 8, VIEW_DATE = 0x10, VIEW_ACCOUNT = 0x20,
      VIEW_AMOUNT = 0x40, VIEW_TYPE = 0x80, VIEW_TRANSFER = 0x100, VIEW_CATEGORY = 0x200, VIEW_PROJECT = 0x400,
      VIEW_SPLIT = 0x800, VIEW_CLEARED = 0x1000;
  /**
   * Each code is also the index of its message in ERROR_MSG; codes 1, 8 and 12 have messages but
   * no constant in this class.
   */
  static final int ERROR_NONE = 0, ERROR_LOAD_DATABASE = 2, ERROR_LOAD_SHARE_PERMISSION = 3, ERROR_NEW_ACC_EMPTY = 4, ERROR_DELETE_DATABASE = 5,
      ERROR_DELETE_ID_EMPTY = 6, ERROR_DELETE_SHARE_PERMISSION = 7, ERROR_SAVE_DATABASE = 9, ERROR_SAVE_DATE_EMPTY = 10, ERROR_SAVE_ACC_EMPTY = 11,
      ERROR_SAVE_CATEGORY_RESTRICTED = 13, ERROR_SAVE_PROJECT_RESTRICTED = 14;
  /**
   * Entry 0 is empty for ERROR_NONE; error() passes the chosen entry through EngineLocal.str
   * before it is shown.
   */
  private static final String[] ERROR_MSG = { "", "Unknown error", "The transaction could not be read from the database",
      "You have no permission to edit this transaction", "Create an account first", "The transaction could not be deleted",
      "Nothing to delete", "You have no permission to delete this transaction", "Bank transactions cannot be deleted",
      "The transaction could not be saved", "Choose the date", "Choose the account",
      "The shared account is available in the full version only", "This category is available in the full version only",
      "Projects are available in the full version only" };
  /**
   * Codes savePayee returns; 0 there means the payee was saved.
   */
  static final int PAYEE_ERROR_SAVE_DESC_EMPTY = 5, PAYEE_ERROR_SAVE_DESC_EXIST = 7;

  /** The engine side of TranEditHelper: the transaction being edited. */
  static final class Edit {
    /**
     * 0 for a transaction not saved yet; write inserts a row for it and save stores the new id
     * here.
     */
    int id;
    boolean readOnly;
    int type = TYPE_EXPENSE;
    long date;
    int accId;
    int currId;
    /**
     * Signed: negative for an expense and for the source side of a transfer, positive for income.
     */
    long amount;
    /**
     * The other account of a transfer; setType sets it to 0 for any other type, and write stores 0
     * then.
     */
    int transferAcc;
    int transferCurr;
    /**
     * Kept without a sign everywhere, in transferCurr; save writes it as the positive target row.
     */
    long transferAmount;
    /**
     * Id of the other row of a transfer, 0 while there is none; save deletes that row when the
     * type has left transfer.
     */
    int mirrorId;
    /**
     * The transfer_guid both rows share; null for a clone and for non-transfers, and save creates
     * one when a transfer needs it.
     */
    String guid;
    int payeeId;
    /**
     * Kept 0 while split or a transfer; save writes the marker in its place.
     */
    int catId;
    int projId;
    int cleared;
    String note = "";
    String number = "";
    boolean split;
    List<Integer> tags = new ArrayList<Integer>();
    List<EnginePlans.Split> splits = new ArrayList<EnginePlans.Split>();
    /**
     * "" for a clone, so it never equals state(), which always holds at least the "|" separators.
     */
    String loaded = "";
    /** The plan and the date of the occurrence this transaction enters (0: none). */
    int planId;
    long planDate;

    /**
     * Joins every field the user can change, the parts included, so two Edits with the same
     * entries give the same string; id, guid, mirrorId, the currencies and the plan are left out.
     */
    String state() {
      StringBuilder sb = new StringBuilder();
      for (EnginePlans.Split s : splits)
        sb.append(s.amount).append(',').append(s.catId).append(',').append(s.projId).append(',').append(s.transferAcc).append(',').append(s.note).append(';');
      return type + "|" + date + "|" + accId + "|" + amount + "|" + transferAcc + "|" + transferAmount + "|" + payeeId + "|" + catId
          + "|" + projId + "|" + cleared + "|" + note + "|" + number + "|" + tags + "|" + split + "|" + sb;
    }
  }

  private EngineTransactions() {
  }

  /**
   * Resolves a handle passed from the UI side to the Edit it stands for.
   */
  static Edit edit(long handle) {
    return EngineHandles.get(handle);
  }

  /** Fills an ErrorInfo (if any) and gives whether there was no error. */
  static boolean error(long errorHandle, int err) {
    // With no ErrorData behind the handle only the return value reports the result.
    EngineHandles.ErrorData e = EngineHandles.get(errorHandle);
    if (e != null) {
      e.err = err;
      e.title.setLength(0);
      e.msg.setLength(0);
      if (err != ERROR_NONE) {
        e.title.append(EngineLocal.str("Error"));
        // A code past the end of the table falls back to entry 1, "Unknown error"; code 20 shows
        // entry 1.
        e.msg.append(EngineLocal.str(ERROR_MSG[err < ERROR_MSG.length ? err : 1]));
      }
    }
    return err == ERROR_NONE;
  }

  // ---- starting ----

  /** A new expense at date (today for 0) in accId, or in the first open account for 0. */
  static boolean startNew(Edit e, long errorHandle, int accId, long date) {
    // Any date of 0 or less means now; dayStart cuts the value back to the start of its day.
    e.date = EngineLocal.dayStart(date > 0 ? date : PlatformHelper.getLocalTime());
    // The first open account in manual order, ties broken by id; the check below handles a result
    // that is not a positive id.
    if (accId <= 0)
      accId = (int) EngineDb.queryLong("SELECT id FROM account WHERE coalesce(closed, 0) = 0 ORDER BY sort_index, id LIMIT 1");
    if (accId <= 0)
      return error(errorHandle, ERROR_NEW_ACC_EMPTY);
    // Also takes the account's currency; with amount still 0 the target amount stays 0.
    setAcc(e, accId, true);
    // Snapshot taken after the defaults, so a new transaction the user leaves alone still equals
    // loaded.
    e.loaded = e.state();
    return error(errorHandle, ERROR_NONE);
  }

  /** Loads a transaction to edit; one of an account shared with a permission that does not let the user change it stays unloaded. */
  static boolean startEdit(Edit e, int tranId, long errorHandle) {
    // load reports failure only when no row has this id.
    if (!load(e, tranId, false))
      return error(errorHandle, ERROR_LOAD_DATABASE);
    // Checked on e.accId after load, which for the target row of a transfer is already the source
    // account.
    return error(errorHandle, EngineAccounts.canEdit(EngineAccounts.permission(e.accId)) ? ERROR_NONE : ERROR_LOAD_SHARE_PERMISSION);
  }

  /**
   * With clone true the Edit becomes a copy to save as new: id, mirrorId, guid and cleared are
   * reset, the date becomes today and loaded is left empty.
   */
  static boolean load(Edit e, int tranId, boolean clone) {
    Cursor c = EngineDb.db().rawQuery("SELECT acc_id, date, payee_id, amount, curr_id, cat_id, proj_id, cleared, note, number,"
        + " transfer_guid, transfer_acc FROM tran WHERE id = ?", new String[] { String.valueOf(tranId) });
    try {
      if (!c.moveToFirst())
        return false;
      e.id = clone ? 0 : tranId;
      e.accId = c.getInt(0);
      e.date = c.getLong(1);
      e.payeeId = c.getInt(2);
      e.amount = c.getLong(3);
      e.currId = c.getInt(4);
      e.catId = c.getInt(5);
      e.projId = c.getInt(6);
      e.cleared = clone ? 0 : c.getInt(7);
      e.note = c.isNull(8) ? "" : c.getString(8);
      e.number = c.isNull(9) ? "" : c.getString(9);
      e.guid = clone ? null : c.getString(10);
      e.transferAcc = c.getInt(11);
    } finally {
      c.close();
    }
    // A zero amount counts as income; only the cat_id marker makes a transfer.
    e.type = e.catId == CAT_TRANSFER ? TYPE_TRANSFER : e.amount < 0 ? TYPE_EXPENSE : TYPE_INCOME;
    if (e.type == TYPE_TRANSFER) {
      // The category is kept empty for a transfer; save writes CAT_TRANSFER from the type.
      e.catId = 0;
      // Finds the other row of the pair; the guid is read again by id, so this works for a clone
      // too, whose e.guid has just been set to null.
      c = EngineDb.db().rawQuery("SELECT id, acc_id, amount, curr_id FROM tran WHERE transfer_guid = ? AND id <> ?",
          new String[] { String.valueOf(EngineDb.queryText("SELECT transfer_guid FROM tran WHERE id = ?", String.valueOf(tranId))), String.valueOf(tranId) });
      try {
        if (c.moveToFirst()) {
          e.mirrorId = clone ? 0 : c.getInt(0);
          // The other row's amount keeps its stored sign here; the swap below relies on that.
          e.transferAmount = c.getLong(2);
          e.transferCurr = c.getInt(3);
        }
      } finally {
        c.close();
      }
      // the target row is shown as seen from the source account
      if (e.amount > 0) {
        // Loading the target row: source row 10 in account 1 at -5000 and target row 11 in account
        // 2 at +4500. Loading 11 first gives accId 2, amount 4500, transferAcc 1, mirrorId 10,
        // transferAmount -5000. The swap then gives accId 1, amount -5000, transferAcc 2,
        // transferAmount 4500, id 10 and mirrorId 11.
        int acc = e.accId, curr = e.currId, id = e.id;
        long amount = e.amount;
        e.accId = e.transferAcc;
        e.currId = e.transferCurr;
        e.amount = e.transferAmount;
        e.transferAcc = acc;
        e.transferCurr = curr;
        e.transferAmount = amount;
        e.id = e.mirrorId;
        e.mirrorId = id;
      }
    }
    // Tags and parts are read by tranId, the row asked for, because e.id may have been swapped
    // above.
    e.tags = EngineDb.queryIds("SELECT tag_id FROM tran_tag WHERE tran_id = ?", String.valueOf(tranId));
    e.splits.clear();
    // Split follows the CAT_SPLIT marker; catId is cleared because save writes the marker again
    // from this flag.
    e.split = e.catId == CAT_SPLIT;
    if (e.split) {
      e.catId = 0;
      EnginePlans.loadSplits(e.splits, "tran_split", "tran_id", tranId);
    }
    if (clone)
      e.date = EngineLocal.dayStart(PlatformHelper.getLocalTime());
    e.loaded = clone ? "" : e.state();
    return true;
  }

  // ---- fields ----

  /** Sets the source (or, with source false, the target) account and takes its currency. */
  static void setAcc(Edit e, int accId, boolean source) {
    // An account of 0 or less takes the default currency.
    int curr = accId > 0 ? (int) EngineDb.queryLong("SELECT curr_id FROM account WHERE id = ?", String.valueOf(accId)) : EngineOverview.defaultCurr();
    if (source) {
      e.accId = accId;
      e.currId = curr;
    } else {
      e.transferAcc = accId;
      e.transferCurr = curr;
    }
    // Same currency on both sides: the target amount follows the source (source -1200 gives 1200);
    // with two currencies a target amount already entered is kept.
    if (e.currId == e.transferCurr)
      e.transferAmount = Math.abs(e.amount);
  }

  static void setType(Edit e, int type) {
    e.type = type;
    // Income gets a positive amount, expense and transfer a negative one; the parts get the same
    // sign, so they still add up to the amount.
    e.amount = type == TYPE_INCOME ? Math.abs(e.amount) : -Math.abs(e.amount);
    for (EnginePlans.Split s : e.splits)
      s.amount = type == TYPE_INCOME ? Math.abs(s.amount) : -Math.abs(s.amount);
    // A transfer cannot be split; until a target is picked the target currency is the source's, so
    // the two amounts start equal.
    if (type == TYPE_TRANSFER) {
      e.split = false;
      e.splits.clear();
      if (e.transferAcc == 0)
        e.transferCurr = e.currId;
      e.transferAmount = Math.abs(e.amount);
    } else {
      // transferCurr and mirrorId are kept, so save can still find and delete the old target row.
      e.transferAcc = 0;
      e.transferAmount = 0;
    }
  }

  /** The amount on a side as the calculator gives it (no sign). */
  static void setAmount(Edit e, long value, boolean source) {
    if (source) {
      // The calculator value may carry any sign; the type alone decides it.
      e.amount = e.type == TYPE_INCOME ? Math.abs(value) : -Math.abs(value);
      // In a transfer between two currencies the target amount is entered on its own and is left
      // alone here.
      if (e.type != TYPE_TRANSFER || e.currId == e.transferCurr)
        e.transferAmount = Math.abs(value);
    } else {
      e.transferAmount = Math.abs(value);
    }
  }

  static boolean isBicurrency(Edit e) {
    // True only once both accounts are chosen and their currencies differ, which is when two
    // amounts and a rate apply.
    return e.type == TYPE_TRANSFER && e.transferAcc > 0 && e.transferCurr != e.currId;
  }

  /** The rate of a side: target per source unit for the source side, source per target unit for the other. */
  static double rate(Edit e, boolean source) {
    // With amount -10000 and transferAmount 9200 the source rate is 0.92 and the target rate about
    // 1.087; a zero side gives 0 instead of dividing by zero.
    long from = Math.abs(e.amount), to = Math.abs(e.transferAmount);
    if (source)
      return from == 0 ? 0 : (double) to / from;
    return to == 0 ? 0 : (double) from / to;
  }

  static void setRate(Edit e, double rate, boolean source) {
    // Source side: 10000 at rate 0.92 makes transferAmount 9200. Target side: the source amount is
    // recomputed through setAmount, which also moves transferAmount only when the currencies
    // match.
    if (source)
      e.transferAmount = Math.round(Math.abs(e.amount) * rate);
    else
      setAmount(e, Math.round(Math.abs(e.transferAmount) * rate), true);
  }

  static List<Integer> visibleTypes() {
    // A new list each call, so callers may change it.
    List<Integer> types = new ArrayList<Integer>();
    types.add(TYPE_INCOME);
    types.add(TYPE_EXPENSE);
    types.add(TYPE_TRANSFER);
    return types;
  }

  static boolean isSaltEdge(Edit e) {
    // True only for a saved row with a non-empty se_id; a new transaction (id 0) is never one.
    return e.id > 0 && EngineDb.queryText("SELECT coalesce(se_id, '') FROM tran WHERE id = ?", String.valueOf(e.id)).length() > 0;
  }

  /** Links an existing transaction of accId as the other side of the transfer being edited. */
  static void linkTran(Edit e, int accId, int tranId, boolean source) {
    setAcc(e, accId, source);
    // The stored amount is signed; setAmount and Math.abs below drop that sign.
    long amount = EngineDb.queryLong("SELECT amount FROM tran WHERE id = ?", String.valueOf(tranId));
    if (source) {
      // the picked transaction is the source row: the one edited becomes its target
      e.mirrorId = e.id;
      e.id = tranId;
      // setAmount gives the picked row's amount the sign of the current type.
      setAmount(e, amount, true);
    } else {
      // The picked row becomes the other side; save will update it instead of inserting a new
      // target.
      e.mirrorId = tranId;
      e.transferAmount = Math.abs(amount);
    }
  }

  /**
   * Whether an account picked for a side of a new transfer holds transactions that may be that
   * side already (not transfers, not split, of that side's sign); if so, the filter that lists them.
   */
  static boolean accTranFilter(Edit e, EngineReport.Filter f, int accId, boolean source) {
    // Only a transfer not yet linked to another row qualifies.
    if (e.type != TYPE_TRANSFER || e.mirrorId > 0)
      return false;
    // Counts rows of the account other than the one edited that are not transfers or split, using
    // the same type < 3 condition as the list and balance queries, negative for the source side
    // and positive for the target.
    if (EngineDb.queryLong("SELECT count(*) FROM tran WHERE acc_id = ? AND id <> ? AND type < 3 AND cat_id NOT IN (?, ?) AND " + (source ? "amount < 0" : "amount > 0"),
        String.valueOf(accId), String.valueOf(e.id), String.valueOf(CAT_TRANSFER), String.valueOf(CAT_SPLIT)) == 0)
      return false;
    // The filter is reduced to just this account, with transfer rows hidden.
    f.acc.clear();
    f.acc.add(accId);
    f.excludeTransfers = true;
    return true;
  }

  /** Accounts a split part may transfer to: every open account but the transaction's own. */
  static List<Integer> transferList(Edit e, String filter) {
    // The ids EngineBudgets.transfers gives for filter, minus the transaction's own account.
    List<Integer> ids = EngineBudgets.transfers(filter);
    // Integer.valueOf makes this remove by value, not the remove(int index) overload.
    ids.remove(Integer.valueOf(e.accId));
    return ids;
  }

  static String rateStr(Edit e, boolean source) {
    // Locale.US keeps the dot as the decimal separator and four places: a rate of 0.92 gives
    // "0.9200".
    return String.format(Locale.US, "%.4f", rate(e, source));
  }

  static String payeeStr(int payeeId) {
    return payeeId > 0 ? EnginePlans.payeeStr(payeeId) : "";
  }

  static String amountStr(long value, int currId) {
    // Always without a sign; the type carries the direction.
    return EngineLocal.formatCurrency(Math.abs(value), currId, false, true, false);
  }

  static int setPayee(Edit e, int payeeId, boolean isCategoryFilled) {
    e.payeeId = payeeId;
    // The payee's default category, 0 when the payee has none or no payee is set.
    int cat = payeeId > 0 ? (int) EngineDb.queryLong("SELECT coalesce(cat_id, 0) FROM payee WHERE id = ?", String.valueOf(payeeId)) : 0;
    // The default is used only when no category was chosen yet and the transaction is neither
    // split nor a transfer.
    if (!isCategoryFilled && cat > 0 && e.catId == 0 && !e.split && e.type != TYPE_TRANSFER) {
      e.catId = cat;
      return VIEW_PAYEE | VIEW_CATEGORY;
    }
    return VIEW_PAYEE;
  }

  static String catStr(int catId) {
    return catId > 0 ? EnginePlans.catStr(catId) : "";
  }

  static String projStr(int projId) {
    return projId > 0 ? EnginePlans.projStr(projId) : "";
  }

  // ---- splits ----

  static int setSplitMode(Edit e, boolean split) {
    // 0 tells the editor nothing changed; transfers cannot be split.
    if (split == e.split || e.type == TYPE_TRANSFER)
      return 0;
    e.split = split;
    if (split) {
      // Switching on: the whole amount with the current category and project becomes the first
      // part, so the parts add up at once.
      EnginePlans.Split s = new EnginePlans.Split();
      s.amount = e.amount;
      s.catId = e.catId;
      s.projId = e.projId;
      e.splits.add(s);
      e.catId = 0;
    } else {
      // Switching off keeps the first part's category, drops the others and leaves the amount as
      // it was.
      if (!e.splits.isEmpty())
        e.catId = e.splits.get(0).catId;
      e.splits.clear();
    }
    return VIEW_SPLIT | VIEW_CATEGORY;
  }

  static int addSplit(Edit e) {
    EnginePlans.Split s = new EnginePlans.Split();
    // The new part takes what is left: amount -5000 with one part of -3000 gives a part of -2000;
    // a balanced transaction gives 0.
    s.amount = splitRest(e);
    e.splits.add(s);
    return VIEW_SPLIT;
  }

  static long splitRest(Edit e) {
    // Signed remainder, 0 when the parts add up to the amount.
    long rest = e.amount;
    for (EnginePlans.Split s : e.splits)
      rest -= s.amount;
    return rest;
  }

  static void setSplitAmount(Edit e, int index, long value) {
    // The part takes the sign of the amount; with an amount of 0 the type decides, negative unless
    // income.
    e.splits.get(index).amount = e.amount < 0 || (e.amount == 0 && e.type != TYPE_INCOME) ? -Math.abs(value) : Math.abs(value);
  }

  /** The question asked before saving a split transaction whose parts do not add up; "" when they do. */
  static String correctAmountMsg(Edit e) {
    if (!e.split || splitRest(e) == 0)
      return "";
    // With amount -5000 and parts totalling -4500 the rest is -500 and the sum shown is -4500,
    // printed by amountStr as 45.00.
    long sum = e.amount - splitRest(e);
    return EngineLocal.formatStr(EngineLocal.str("The parts add up to %1$s. Make this the amount of the transaction?"), amountStr(sum, e.currId));
  }

  /** Makes the amount the sum of the parts. */
  static int correctSplitAmount(Edit e) {
    // Subtracting the rest makes the amount the sum of the parts, so splitRest then gives 0.
    e.amount -= splitRest(e);
    return VIEW_AMOUNT | VIEW_SPLIT;
  }

  // ---- auto-replace: the payee's category follows the one chosen here ----

  static int autoReplaceType(Edit e, long strHandle) {
    // 0 means nothing to ask: no payee, no category, split, transfer, or the payee already has
    // this category.
    if (e.payeeId <= 0 || e.catId <= 0 || e.split || e.type == TYPE_TRANSFER
        || EngineDb.queryLong("SELECT coalesce(cat_id, 0) FROM payee WHERE id = ?", String.valueOf(e.payeeId)) == e.catId)
      return 0;
    // Positional arguments let a translation reorder them: the payee is %1$s, the category %2$s.
    EngineHandles.setText(strHandle, EngineLocal.formatStr(EngineLocal.str("Use the category %2$s for the payee %1$s from now on?"), EnginePlans.payeeStr(e.payeeId), catStr(e.catId)));
    return TranEditHelper.AutoReplaceType.AUTOREPLACE_CAT.getValue();
  }

  static void autoReplace(Edit e, int type) {
    // A bit test, so any other bits in type are ignored.
    if ((type & TranEditHelper.AutoReplaceType.AUTOREPLACE_CAT.getValue()) != 0)
      EngineDb.db().execSQL("UPDATE payee SET cat_id = ? WHERE id = ?", new Object[] { e.catId, e.payeeId });
  }

  // ---- saving and deleting ----

  static boolean save(Edit e, long errorHandle) {
    // The checks run in order, so the user sees only the first problem found.
    if (e.date == 0)
      return error(errorHandle, ERROR_SAVE_DATE_EMPTY);
    if (e.accId == 0 || (e.type == TYPE_TRANSFER && e.transferAcc == 0))
      return error(errorHandle, ERROR_SAVE_ACC_EMPTY);
    int permission = EngineAccounts.permission(e.accId);
    // A new transaction needs add permission and an existing one edit permission; both failures
    // report ERROR_LOAD_SHARE_PERMISSION.
    if (e.id == 0 ? !EngineAccounts.canAdd(permission) : !EngineAccounts.canEdit(permission))
      return error(errorHandle, ERROR_LOAD_SHARE_PERMISSION);
    // In trial mode projects are refused, and so is any category, on the transaction or a part,
    // that has no default_code; 0 and the markers are skipped.
    if (EngineReg.isTrial()) {
      if (e.projId > 0)
        return error(errorHandle, ERROR_SAVE_PROJECT_RESTRICTED);
      List<Integer> cats = new ArrayList<Integer>();
      cats.add(e.catId);
      for (EnginePlans.Split s : e.splits)
        cats.add(s.catId);
      for (int cat : cats)
        if (cat > 0 && EngineDb.queryText("SELECT coalesce(default_code, '') FROM category WHERE id = ?", String.valueOf(cat)).length() == 0)
          return error(errorHandle, ERROR_SAVE_CATEGORY_RESTRICTED);
    }
    // Kept so a failed write can restore the ids; the rows themselves are rolled back because
    // setTransactionSuccessful is never reached.
    int oldId = e.id, oldMirrorId = e.mirrorId;
    EngineDb.db().beginTransaction();
    try {
      boolean transfer = e.type == TYPE_TRANSFER;
      // The guid is created once and reused on later saves, so both rows stay paired.
      if (transfer && e.guid == null)
        e.guid = UUID.randomUUID().toString();
      // The marker goes into cat_id: CAT_TRANSFER for a transfer, CAT_SPLIT for a split, else the
      // category.
      e.id = write(e, e.id, e.accId, e.currId, e.amount, e.transferAcc, transfer ? CAT_TRANSFER : e.split ? CAT_SPLIT : e.catId);
      if (transfer) {
        // The target row holds the unsigned target amount in its own currency and points back at
        // the source account.
        e.mirrorId = write(e, e.mirrorId, e.transferAcc, e.transferCurr, Math.abs(e.transferAmount), e.accId, CAT_TRANSFER);
      } else if (e.mirrorId > 0) {
        // The type has left transfer: the old target row goes and this row loses its guid.
        EngineDb.db().execSQL("DELETE FROM tran WHERE id = ?", new Object[] { e.mirrorId });
        e.mirrorId = 0;
        e.guid = null;
        EngineDb.db().execSQL("UPDATE tran SET transfer_guid = NULL WHERE id = ?", new Object[] { e.id });
      }
      // Parts and tags are rewritten from scratch each save; for a transfer split is false, so its
      // parts are only removed.
      EngineDb.db().execSQL("DELETE FROM tran_split WHERE tran_id = ?", new Object[] { e.id });
      EngineDb.db().execSQL("DELETE FROM tran_tag WHERE tran_id = ?", new Object[] { e.id });
      if (e.split)
        for (int i = 0; i < e.splits.size(); i++) {
          EnginePlans.Split s = e.splits.get(i);
          EngineDb.db().execSQL("INSERT INTO tran_split (tran_id, idx, amount, cat_id, proj_id, note, transfer_acc) VALUES (?, ?, ?, ?, ?, ?, ?)",
              new Object[] { e.id, i, s.amount, s.catId, s.projId, s.note, s.transferAcc });
        }
      // Tags are stored for e.id only, not for the other row of a transfer.
      for (int tag : e.tags)
        EngineDb.db().execSQL("INSERT INTO tran_tag (tran_id, tag_id) VALUES (?, ?)", new Object[] { e.id, tag });
      EngineDb.db().setTransactionSuccessful();
    } catch (RuntimeException ex) {
      EngineDb.trace("tran", "save failed: " + ex.getMessage() + "\r\n");
      e.id = oldId;
      e.mirrorId = oldMirrorId;
      return error(errorHandle, ERROR_SAVE_DATABASE);
    } finally {
      EngineDb.db().endTransaction();
    }
    // The snapshot moves only after a successful commit.
    e.loaded = e.state();
    // Done after the commit; planId is cleared so a second save does not skip the occurrence
    // again.
    if (e.planId > 0) {
      EngineDb.db().execSQL("UPDATE tran SET plan_id = ? WHERE id = ?", new Object[] { e.planId, e.id });
      EnginePlans.skip(e.planId, e.planDate);
      e.planId = 0;
    }
    EngineNotify.changed();
    return error(errorHandle, ERROR_NONE);
  }

  /** Inserts (id 0) or updates one row; gives its id. */
  private static int write(Edit e, int id, int accId, int currId, long amount, int transferAcc, int catId) {
    // Fields shared by both rows of a transfer come from e; the values that differ per side come
    // in as arguments.
    ContentValues cv = new ContentValues();
    cv.put("acc_id", accId);
    cv.put("date", e.date);
    cv.put("payee_id", e.payeeId);
    cv.put("amount", amount);
    cv.put("curr_id", currId);
    cv.put("cat_id", catId);
    cv.put("proj_id", e.projId);
    cv.put("cleared", e.cleared);
    cv.put("note", e.note);
    cv.put("number", e.number);
    // The guid and the other account are stored only for transfers; any other type writes null and
    // 0.
    cv.put("transfer_guid", e.type == TYPE_TRANSFER ? e.guid : null);
    cv.put("transfer_acc", e.type == TYPE_TRANSFER ? transferAcc : 0);
    // Wall-clock milliseconds, not the local time used for e.date.
    cv.put("date_changed", System.currentTimeMillis());
    if (id > 0) {
      EngineDb.db().update("tran", cv, "id = ?", new String[] { String.valueOf(id) });
      return id;
    }
    // A new row gets its own guid, separate from transfer_guid, and type 0, which passes every
    // type < 3 condition.
    cv.put("guid", UUID.randomUUID().toString());
    cv.put("type", 0);
    return (int) EngineDb.db().insertOrThrow("tran", null, cv);
  }

  static int canDelete(int tranId) {
    // Checked in order: a usable id, an existing row, then edit permission on its account.
    if (tranId <= 0)
      return ERROR_DELETE_ID_EMPTY;
    if (EngineDb.queryLong("SELECT count(*) FROM tran WHERE id = ?", String.valueOf(tranId)) == 0)
      return ERROR_DELETE_DATABASE;
    int accId = (int) EngineDb.queryLong("SELECT acc_id FROM tran WHERE id = ?", String.valueOf(tranId));
    return EngineAccounts.canEdit(EngineAccounts.permission(accId)) ? ERROR_NONE : ERROR_DELETE_SHARE_PERMISSION;
  }

  /** Deletes a transaction with its parts, its tags and the other side of a transfer. */
  static boolean delete(int tranId, long errorHandle) {
    int err = canDelete(tranId);
    if (err != ERROR_NONE)
      return error(errorHandle, err);
    String guid = EngineDb.queryText("SELECT transfer_guid FROM tran WHERE id = ?", String.valueOf(tranId));
    // An empty transfer_guid means a single row; otherwise every row sharing the guid, both sides
    // of the transfer, goes.
    List<Integer> ids = guid.length() == 0 ? new ArrayList<Integer>() : EngineDb.queryIds("SELECT id FROM tran WHERE transfer_guid = ?", guid);
    // The row asked for is deleted even when the guid query does not return it.
    if (!ids.contains(tranId))
      ids.add(tranId);
    for (int id : ids)
      for (String sql : new String[] { "DELETE FROM tran_split WHERE tran_id = ?", "DELETE FROM tran_tag WHERE tran_id = ?", "DELETE FROM tran WHERE id = ?" })
        EngineDb.db().execSQL(sql, new Object[] { id });
    EngineNotify.changed();
    return error(errorHandle, ERROR_NONE);
  }

  // ---- payees ----

  /** The engine side of PayeeEditHelper. */
  static final class Payee {
    /**
     * 0 for a payee not saved yet; savePayee stores the new id here.
     */
    int id;
    String desc = "";
    int catId;
  }

  static int payeeId(String desc) {
    // Matches the trimmed name ignoring case, which SQLite's NOCASE does for ASCII letters only.
    return (int) EngineDb.queryLong("SELECT id FROM payee WHERE descr = ? COLLATE NOCASE", desc.trim());
  }

  /** The id of the payee named desc; with create, a new payee for a name not known yet. */
  static int descToId(String desc, boolean create) {
    int id = payeeId(desc);
    // A blank name never creates a payee; if savePayee refuses, p.id stays 0 and so does the
    // result.
    if (id == 0 && create && desc.trim().length() > 0) {
      Payee p = new Payee();
      p.desc = desc;
      savePayee(p);
      id = p.id;
    }
    return id;
  }

  static boolean loadPayee(Payee p, int id) {
    Cursor c = EngineDb.db().rawQuery("SELECT descr, coalesce(cat_id, 0) FROM payee WHERE id = ?", new String[] { String.valueOf(id) });
    try {
      if (!c.moveToFirst())
        return false;
      p.id = id;
      p.desc = c.getString(0);
      p.catId = c.getInt(1);
      return true;
    } finally {
      c.close();
    }
  }

  /** Gives 0 or a PayeeEditHelper ERROR_ code. */
  static int savePayee(Payee p) {
    // Names are stored trimmed, matching the trimmed lookup in payeeId.
    String desc = p.desc.trim();
    if (desc.length() == 0)
      return PAYEE_ERROR_SAVE_DESC_EMPTY;
    int other = payeeId(desc);
    // Only another payee with the name counts, so saving a payee under its own name passes.
    if (other != 0 && other != p.id)
      return PAYEE_ERROR_SAVE_DESC_EXIST;
    ContentValues cv = new ContentValues();
    cv.put("descr", desc);
    // A missing category is stored as 0; readers use coalesce(cat_id, 0) for older nulls.
    cv.put("cat_id", p.catId);
    if (p.id > 0)
      EngineDb.db().update("payee", cv, "id = ?", new String[] { String.valueOf(p.id) });
    else
      p.id = (int) EngineDb.db().insertOrThrow("payee", null, cv);
    EngineNotify.changed();
    return 0;
  }

  /** Payees whose name holds filter, the most used first. */
  static void payeeList(List<Integer> ids, String filter) {
    // like() escapes the filter; an empty filter gives "%%" and lists every payee, the most used
    // first, then by name.
    ids.addAll(EngineDb.queryIds("SELECT p.id FROM payee p WHERE p.descr LIKE ? ESCAPE '\\'"
        + " ORDER BY (SELECT count(*) FROM tran t WHERE t.payee_id = p.id) DESC, p.descr COLLATE NOCASE", like(filter)));
  }

  /** A payee list item: its name, its category and the amount of its last transaction. */
  static boolean payeeItem(EngineHandles.ItemData item, int id) {
    Payee p = new Payee();
    if (!loadPayee(p, id))
      return false;
    item.id = id;
    item.desc1.setLength(0);
    item.desc1.append(p.desc);
    item.desc2.setLength(0);
    item.desc2.append(catStr(p.catId));
    // The latest transaction by date, ties by id; a payee with none shows 0 in the default
    // currency.
    Cursor c = EngineDb.db().rawQuery("SELECT amount, curr_id FROM tran WHERE payee_id = ? ORDER BY date DESC, id DESC LIMIT 1", new String[] { String.valueOf(id) });
    try {
      if (c.moveToFirst())
        item.amount.set(c.getLong(0), c.getInt(1));
      else
        item.amount.set(0, EngineOverview.defaultCurr());
    } finally {
      c.close();
    }
    return true;
  }

  static String like(String filter) {
    String text = filter == null ? "" : filter.trim();
    // Backslashes are escaped first so the escapes added for % and _ are not doubled: "50%_off"
    // becomes "%50\%\_off%".
    return "%" + text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
  }

  // ---- the transaction list ----

  /** The engine side of TranListData: the ids and dates of the rows, newest first, and the totals. */
  static final class ListData {
    /**
     * tranIds and tranDates run in parallel, one entry per row, in list order.
     */
    final List<Integer> tranIds = new ArrayList<Integer>();
    final List<Long> tranDates = new ArrayList<Long>();
    /**
     * Indexes into ListHelper.scheduled.items, not plan ids.
     */
    final List<Integer> scheduledIds = new ArrayList<Integer>();
    final EngineHandles.AmountData total = new EngineHandles.AmountData();
    final EngineHandles.AmountData totalIncome = new EngineHandles.AmountData();
    final EngineHandles.AmountData totalExpense = new EngineHandles.AmountData();
    final EngineHandles.AmountData totalAvailable = new EngineHandles.AmountData();
    final EngineHandles.AmountData totalScheduled = new EngineHandles.AmountData();
    final StringBuilder scheduledTitle = new StringBuilder();
    boolean showBalanceAvailable;
  }

  /** The engine side of TranItem. */
  static final class Item {
    /**
     * Filled by item() for one list row.
     */
    int id;
    int type;
    int cleared;
    final StringBuilder desc1 = new StringBuilder();
    final StringBuilder desc2 = new StringBuilder();
    final StringBuilder info = new StringBuilder();
    final EngineHandles.AmountData amount = new EngineHandles.AmountData();
    final List<Integer> tags = new ArrayList<Integer>();
  }

  /**
   * Sort code 1 to 7 picks entry sort - 1; any other code sorts by date. The aliases match the
   * joins in rows().
   */
  private static final String[] SORT = { "t.date DESC", "c.descr", "pr.descr", "p.descr", "a.descr", "t.note", "t.number" };

  /**
   * Built from integers, so it is spliced straight into SQL IN lists; an empty list gives "".
   */
  private static String ids(List<Integer> ids) {
    StringBuilder sb = new StringBuilder();
    for (int id : ids)
      sb.append(sb.length() == 0 ? "" : ",").append(id);
    return sb.toString();
  }

  /** The rows of the list a filter selects: tran ids with their dates, amounts and currencies. */
  static List<long[]> rows(EngineReport.Filter f, long sort) {
    // A range of 0 to 0 means no date limit.
    long[] range = f.period.range();
    List<String> args = new ArrayList<String>();
    StringBuilder where = new StringBuilder(" WHERE t.type < 3");
    if (range[0] != 0 || range[1] != 0) {
      where.append(" AND t.date BETWEEN ? AND ?");
      args.add(String.valueOf(range[0]));
      args.add(String.valueOf(range[1]));
    }
    if (f.excludeUnbalanced)
      where.append(" AND a.unbalance = 0");
    if (f.excludeTransfers)
      where.append(" AND t.cat_id <> ").append(CAT_TRANSFER);
    if (!f.acc.isEmpty())
      where.append(" AND t.acc_id IN (").append(ids(f.acc)).append(")");
    if (!f.cleared.isEmpty())
      where.append(" AND t.cleared IN (").append(ids(f.cleared)).append(")");
    if (!f.payee.isEmpty())
      where.append(" AND coalesce(t.payee_id, 0) IN (").append(ids(f.payee)).append(")");
    if (!f.proj.isEmpty())
      where.append(" AND (coalesce(t.proj_id, 0) IN (").append(ids(f.proj)).append(") OR t.id IN (SELECT tran_id FROM tran_split WHERE proj_id IN (").append(ids(f.proj)).append(")))");
    if (!f.cat.isEmpty() || !f.transfer.isEmpty()) {
      where.append(" AND (t.cat_id IN (").append(ids(f.cat)).append(") OR t.id IN (SELECT tran_id FROM tran_split WHERE cat_id IN (").append(ids(f.cat)).append("))");
      if (!f.transfer.isEmpty())
        where.append(" OR (t.cat_id = ").append(CAT_TRANSFER).append(" AND t.transfer_acc IN (").append(ids(f.transfer)).append("))");
      where.append(")");
    }
    if (!f.tag.isEmpty())
      where.append(" AND t.id IN (SELECT tran_id FROM tran_tag WHERE tag_id IN (").append(ids(f.tag)).append("))");
    // The same escaped pattern is bound four times: note, number, payee name and category name.
    if (f.text.length() > 0) {
      where.append(" AND (t.note LIKE ? ESCAPE '\\' OR t.number LIKE ? ESCAPE '\\' OR p.descr LIKE ? ESCAPE '\\' OR c.descr LIKE ? ESCAPE '\\')");
      for (int i = 0; i < 4; i++)
        args.add(like(f.text.toString()));
    }
    // Codes are 1-based; anything else falls back to newest first.
    String order = SORT[sort >= 1 && sort <= SORT.length ? (int) sort - 1 : 0];
    List<long[]> rows = new ArrayList<long[]>();
    Cursor c = EngineDb.db().rawQuery("SELECT t.id, t.date, t.amount, t.curr_id, t.cat_id FROM tran t JOIN account a ON a.id = t.acc_id"
        + " LEFT JOIN payee p ON p.id = t.payee_id LEFT JOIN category c ON c.id = t.cat_id LEFT JOIN project pr ON pr.id = t.proj_id"
        + where + " ORDER BY " + order + ", t.date DESC, t.id DESC", args.toArray(new String[args.size()]));
    try {
      while (c.moveToNext())
        rows.add(new long[] { c.getLong(0), c.getLong(1), c.getLong(2), c.getLong(3), c.getLong(4) });
    } finally {
      c.close();
    }
    return rows;
  }

  /** The currency of the list's totals: that of its accounts when they have one, else the main one. */
  static int listCurr(EngineReport.Filter f) {
    if (f.acc.isEmpty())
      return EngineOverview.defaultCurr();
    // One shared currency among the filtered accounts is used; a mix falls back to the default.
    List<Integer> currs = EngineDb.queryIds("SELECT DISTINCT curr_id FROM account WHERE id IN (" + ids(f.acc) + ")");
    return currs.size() == 1 ? currs.get(0) : EngineOverview.defaultCurr();
  }

  /** The engine side of TranListHelper: its filter and the scheduled occurrences of its last list. */
  static final class ListHelper extends EngineReport {
    final EnginePlans.ListData scheduled = new EnginePlans.ListData();
  }

  /** The day up to which the lists show scheduled occurrences (the end of today when not set). */
  static long scheduledDate() {
    String date = EngineDb.setting("scheduled_date");
    // The setting holds milliseconds as text; without it the day ends at dayStart + DAY - 1.
    return date == null ? EngineLocal.dayStart(PlatformHelper.getLocalTime()) + EngineLocal.DAY - 1 : Long.parseLong(date);
  }

  /** The occurrences up to the scheduled date of plans in the list's accounts, their ids and their sum. */
  static void scheduled(ListHelper helper, ListData data, int curr) {
    EngineReport.Filter f = helper.filter;
    helper.scheduled.to = scheduledDate();
    helper.scheduled.text = f.text.toString();
    List<Integer> ids = new ArrayList<Integer>();
    EnginePlans.list(helper.scheduled, ids, false);
    long total = 0;
    // Walks backwards so removals do not shift the indexes still to visit; an occurrence stays
    // when its plan's account or transfer account is in the filter.
    for (int i = helper.scheduled.items.size() - 1; i >= 0; i--) {
      int plan = helper.scheduled.items.get(i).planId;
      if (!f.acc.isEmpty() && !f.acc.contains((int) EngineDb.queryLong("SELECT acc_id FROM plan WHERE id = ?", String.valueOf(plan)))
          && !f.acc.contains((int) EngineDb.queryLong("SELECT transfer_acc FROM plan WHERE id = ?", String.valueOf(plan))))
        helper.scheduled.items.remove(i);
    }
    for (int i = 0; i < helper.scheduled.items.size(); i++) {
      EnginePlans.Occurrence o = helper.scheduled.items.get(i);
      data.scheduledIds.add(i);
      // Converted to the list's currency; an amount that cannot be converted counts as 0.
      Long amount = EngineOverview.convert(o.amount, (int) EngineDb.queryLong("SELECT curr_id FROM plan WHERE id = ?", String.valueOf(o.planId)), curr, null);
      total += amount == null ? 0 : amount;
    }
    data.totalScheduled.set(total, curr);
    data.scheduledTitle.setLength(0);
    data.scheduledTitle.append(EngineLocal.formatStr(EngineLocal.str("Scheduled until %1$s"), EngineLocal.formatDateShort(helper.scheduled.to)));
  }

  /** Takes a listed occurrence (or, with plan, its whole plan) out. */
  static boolean deleteScheduled(ListHelper helper, int index, boolean plan) {
    // An index outside the list deletes nothing and gives false.
    if (index < 0 || index >= helper.scheduled.items.size())
      return false;
    EnginePlans.Occurrence o = helper.scheduled.items.get(index);
    if (plan)
      return EnginePlans.delete(o.planId);
    EnginePlans.skip(o.planId, o.date);
    return true;
  }

  /** Fills a list: its rows, income and expense (transfers left out), and the balance of its accounts or the sum. */
  static void list(EngineReport helper, ListData data, long listType, long sort) {
    EngineReport.Filter f = helper.filter;
    int curr = listCurr(f);
    long income = 0, expense = 0;
    // Every row is listed, but transfers and rows that cannot be converted stay out of income and
    // expense.
    for (long[] row : rows(f, sort)) {
      data.tranIds.add((int) row[0]);
      data.tranDates.add(row[1]);
      Long amount = EngineOverview.convert(row[2], (int) row[3], curr, null);
      if (amount == null || row[4] == CAT_TRANSFER)
        continue;
      if (amount > 0)
        income += amount;
      else
        expense += amount;
    }
    data.totalIncome.set(income, curr);
    data.totalExpense.set(expense, curr);
    // Without an account filter the total is the net of the listed rows; with one it becomes the
    // accounts' whole balances, Long.MAX_VALUE counting every row.
    long total = income + expense;
    long limit = 0;
    if (!f.acc.isEmpty()) {
      total = 0;
      for (int acc : f.acc) {
        Long balance = EngineOverview.convert(balance(acc, Long.MAX_VALUE), (int) EngineDb.queryLong("SELECT curr_id FROM account WHERE id = ?", String.valueOf(acc)), curr, null);
        total += balance == null ? 0 : balance;
        // Credit limits are added as stored, in each account's own units.
        limit += EngineDb.queryLong("SELECT coalesce(credit_limit, 0) FROM account WHERE id = ?", String.valueOf(acc));
      }
    }
    data.total.set(total, curr);
    // The available balance is shown only when some account has a limit.
    data.showBalanceAvailable = limit > 0;
    data.totalAvailable.set(total + limit, curr);
    data.totalScheduled.set(0, curr);
    // Scheduled occurrences are added only when the list type asks for them and the helper is a
    // ListHelper.
    if ((listType & TranListHelper.listScheduled) != 0 && helper instanceof ListHelper)
      scheduled((ListHelper) helper, data, curr);
  }

  /** An account's balance at the end of a day. */
  static long balance(int accId, long date) {
    // Opening balance plus the rows dated up to date; an account without rows gives just its
    // opening balance.
    return EngineDb.queryLong("SELECT coalesce(balance_begin, 0) + coalesce((SELECT sum(amount) FROM tran WHERE acc_id = ? AND type < 3 AND date <= ?), 0) FROM account WHERE id = ?",
        String.valueOf(accId), String.valueOf(date), String.valueOf(accId));
  }

  /** The balance of the list's accounts at the end of date's day (of every open account without an account filter). */
  static void dateAmount(EngineReport.Filter f, EngineHandles.AmountData amount, long date) {
    int curr = listCurr(f);
    // With no account filter: open accounts that are not marked unbalanced.
    List<Integer> accs = f.acc.isEmpty() ? EngineDb.queryIds("SELECT id FROM account WHERE closed = 0 AND coalesce(unbalance, 0) = 0") : f.acc;
    long total = 0;
    for (int acc : accs) {
      // dayStart + DAY - 1 is the last millisecond of date's day, so that whole day counts.
      Long balance = EngineOverview.convert(balance(acc, EngineLocal.dayStart(date) + EngineLocal.DAY - 1), (int) EngineDb.queryLong("SELECT curr_id FROM account WHERE id = ?", String.valueOf(acc)), curr, null);
      total += balance == null ? 0 : balance;
    }
    amount.set(total, curr);
  }

  /** A row of the list: the payee (or the category, or the account of a transfer) over the note; the category as info. */
  static boolean item(Item item, int tranId) {
    Cursor c = EngineDb.db().rawQuery("SELECT t.amount, t.curr_id, t.cat_id, t.payee_id, t.transfer_acc, t.cleared, t.note, t.type, coalesce(t.se_id, '') FROM tran t WHERE t.id = ?",
        new String[] { String.valueOf(tranId) });
    try {
      if (!c.moveToFirst())
        return false;
      item.id = tranId;
      item.amount.set(c.getLong(0), c.getInt(1));
      int cat = c.getInt(2);
      // The info is the other account's name for a transfer, "Split" for a split and the category
      // name otherwise.
      String info = cat == CAT_TRANSFER ? EnginePlans.accStr(c.getInt(4)) : cat == CAT_SPLIT ? EngineLocal.str("Split") : catStr(cat);
      String payee = payeeStr(c.getInt(3));
      item.desc1.setLength(0);
      // The payee leads when there is one, else the info.
      item.desc1.append(payee.length() > 0 ? payee : info);
      item.desc2.setLength(0);
      item.desc2.append(c.isNull(6) ? "" : c.getString(6));
      item.info.setLength(0);
      item.info.append(info);
      item.cleared = c.getInt(5);
      int type = c.getInt(7);
      // The flags are ORed: a non-empty se_id adds typeSaltedge, the transfer marker adds
      // typeTransfer, and the stored type adds the pending flags.
      item.type = (int) (TranItem.typeGeneric | (c.getString(8).length() > 0 ? TranItem.typeSaltedge : 0) | (cat == CAT_TRANSFER ? TranItem.typeTransfer : 0)
          | (type == Transaction.typePending ? TranItem.typePending : 0) | (type == Transaction.typePendingManual ? TranItem.typePendingManual : 0));
    } finally {
      c.close();
    }
    item.tags.clear();
    item.tags.addAll(EngineDb.queryIds("SELECT tag_id FROM tran_tag WHERE tran_id = ?", String.valueOf(tranId)));
    return true;
  }

  /** The list as CSV: a header row, then date, account, payee, category, project, amount, currency, note, number, cleared. */
  static String exportCsv(ListData data, String lineEnd, String sep) {
    StringBuilder sb = new StringBuilder();
    String[] head = { "Date", "Account", "Payee", "Category", "Project", "Amount", "Currency", "Note", "Number", "Cleared" };
    // Headers are translated and quoted like the values.
    for (int i = 0; i < head.length; i++)
      sb.append(i == 0 ? "" : sep).append(csv(EngineLocal.str(head[i]), sep));
    sb.append(lineEnd);
    for (int id : data.tranIds) {
      Cursor c = EngineDb.db().rawQuery("SELECT t.date, a.descr, p.descr, t.cat_id, t.transfer_acc, t.proj_id, t.amount, cu.iso, t.note, t.number, t.cleared, cu.show_decimal"
          + " FROM tran t JOIN account a ON a.id = t.acc_id LEFT JOIN payee p ON p.id = t.payee_id LEFT JOIN currency cu ON cu.id = t.curr_id WHERE t.id = ?",
          new String[] { String.valueOf(id) });
      try {
        if (!c.moveToFirst())
          continue;
        int cat = c.getInt(3);
        long amount = c.getLong(6);
        String[] row = { EngineLocal.formatDateShort(c.getLong(0)), c.getString(1), c.isNull(2) ? "" : c.getString(2),
            cat == CAT_TRANSFER ? EnginePlans.accStr(c.getInt(4)) : cat == CAT_SPLIT ? EngineLocal.str("Split") : catStr(cat), projStr(c.getInt(5)),
            c.getInt(11) == 0 ? String.valueOf(amount / 100) : String.format(Locale.US, "%s%d.%02d", amount < 0 ? "-" : "", Math.abs(amount) / 100, Math.abs(amount) % 100),
            c.isNull(7) ? "" : c.getString(7), c.isNull(8) ? "" : c.getString(8), c.isNull(9) ? "" : c.getString(9), String.valueOf(c.getInt(10)) };
        for (int i = 0; i < row.length; i++)
          sb.append(i == 0 ? "" : sep).append(csv(row[i], sep));
        sb.append(lineEnd);
      } finally {
        c.close();
      }
    }
    return sb.toString();
  }

  private static String csv(String value, String sep) {
    // A value holding the separator, a quote, CR or LF is wrapped in quotes with inner quotes
    // doubled: a"b becomes "a""b".
    if (value.contains(sep) || value.contains("\"") || value.contains("\n") || value.contains("\r"))
      return "\"" + value.replace("\"", "\"\"") + "\"";
    return value;
  }

  // ---- search ----

  /** Accounts whose name or note holds word, by manual order. */
  static List<Integer> searchAccounts(String word) {
    // A blank word finds nothing instead of matching every account.
    if (word.trim().length() == 0)
      return new ArrayList<Integer>();
    return EngineDb.queryIds("SELECT id FROM account WHERE descr LIKE ? ESCAPE '\\' OR note LIKE ? ESCAPE '\\' ORDER BY sort_index, descr, id", like(word), like(word));
  }

  /** A found account: its name, its type (or bank) as info, its balance and the SearchAccItem flags. */
  static boolean searchAccItem(EngineHandles.ItemData item, int id) {
    if (!EngineAccounts.item(item, id))
      return false;
    int flags = item.type;
    // The AccListItem flags are translated one by one into SearchAccItem flags.
    item.type = (int) ((flags & AccListItem.flagSaltedge) != 0 ? SearchAccItem.SALTEDGE : SearchAccItem.GENERIC);
    if ((flags & AccListItem.flagClosed) != 0)
      item.type |= SearchAccItem.CLOSED;
    if ((flags & AccListItem.flagUnbalanced) != 0)
      item.type |= SearchAccItem.UNBALANCED;
    item.info.setLength(0);
    // The info repeats desc2 as EngineAccounts.item filled it.
    item.info.append(item.desc2);
    return true;
  }

  /** Transactions whose payee, category, note or number holds word, or whose amount is word; newest first. */
  static List<Integer> searchTransactions(String word) {
    String text = word.trim();
    if (text.length() == 0)
      return new ArrayList<Integer>();
    long cents = -1;
    try {
      // A comma counts as the decimal point and the sign is dropped: "12,5" and "-12.5" both give
      // 1250. A word that is not a number leaves -1, which no abs(amount) equals.
      cents = Math.round(Math.abs(Double.parseDouble(text.replace(',', '.'))) * 100);
    } catch (NumberFormatException e) {
      // not an amount
    }
    // CAST turns the bound text back into an integer so it compares with abs(t.amount).
    return EngineDb.queryIds("SELECT t.id FROM tran t LEFT JOIN payee p ON p.id = t.payee_id LEFT JOIN category c ON c.id = t.cat_id"
        + " WHERE t.type < 3 AND (p.descr LIKE ? ESCAPE '\\' OR c.descr LIKE ? ESCAPE '\\' OR t.note LIKE ? ESCAPE '\\' OR t.number LIKE ? ESCAPE '\\' OR abs(t.amount) = CAST(? AS INTEGER))"
        + " ORDER BY t.date DESC, t.id DESC", like(text), like(text), like(text), like(text), String.valueOf(cents));
  }

  /** A found transaction as the list shows it, with its date as info. */
  static boolean searchTranItem(Item item, int id) {
    if (!item(item, id))
      return false;
    item.info.setLength(0);
    // The date replaces the category that item() put in info.
    item.info.append(EngineLocal.formatDateShort(EngineDb.queryLong("SELECT date FROM tran WHERE id = ?", String.valueOf(id))));
    return true;
  }
}
