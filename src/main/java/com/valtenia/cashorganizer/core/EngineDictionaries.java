package com.valtenia.cashorganizer.core;

import android.content.ContentValues;
import android.database.Cursor;

import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The dictionaries: categories and projects (trees by parent_id, shown depth first by name),
 * tags, and currencies with their exchange rates. A free (trial) user may not use categories
 * beyond the default ones, nor projects.
 */
final class EngineDictionaries {
  private static final String[] CAT_ERROR_MSG = { "", "Unknown error", "The item could not be read from the database",
      "Enter the name", "An item with this name already exists", "The item could not be saved", "This parent cannot be chosen",
      "The item could not be deleted", "Nothing to delete" };

  private EngineDictionaries() {
  }

  static Node node(long handle) {
    return EngineHandles.get(handle);
  }

  static EngineHandles.ItemData item(long handle) {
    return EngineHandles.get(handle);
  }

  static Curr curr(long handle) {
    return EngineHandles.get(handle);
  }

  static Rate rate(long handle) {
    return EngineHandles.get(handle);
  }

  /** The items of a list that a call fills. */
  static List<Integer> ids(long handle) {
    return EngineHandles.get(handle);
  }

  /** ProjEditHelper's ERROR_ code for each CatEditHelper one. */
  private static final int[] PROJ_ERROR = { 0, 8, 3, 5, 6, 4, 7, 1, 2 };

  static boolean error(long errorHandle, int err) {
    return error(errorHandle, err, true);
  }

  /**
   * Fills an ErrorInfo (if any) from a CatEditHelper ERROR_ code, as a project's code when not cat;
   * gives whether there was none.
   */
  static boolean error(long errorHandle, int err, boolean cat) {
    EngineHandles.ErrorData e = EngineHandles.get(errorHandle);
    if (e != null) {
      e.err = cat ? err : PROJ_ERROR[err];
      e.title.setLength(0);
      e.msg.setLength(0);
      if (err != 0) {
        e.title.append(EngineLocal.str("Error"));
        e.msg.append(EngineLocal.str(CAT_ERROR_MSG[err < CAT_ERROR_MSG.length ? err : 1]));
      }
    }
    return err == 0;
  }

  // ---- categories and projects ----

  /** The editor's state of a category (type > 0) or a project (type 0). */
  static final class Node {
    int id;
    int type;
    int parentId;
    final StringBuilder desc = new StringBuilder();
  }

  private static String table(boolean cat) {
    return cat ? "category" : "project";
  }

  /**
   * Ids of a tree depth first, siblings by name: of one type (1 income, 2 expense; other values
   * both, income first) for categories, whose full name holds text, leaving out except and its
   * descendants.
   */
  static List<Integer> tree(boolean cat, int type, String text, int except) {
    List<Integer> ids = new ArrayList<Integer>();
    String where = cat && (type == Category.Type.INCOME.getValue() || type == Category.Type.EXPENSE.getValue()) ? " AND type = " + type : "";
    for (int id : EngineDb.queryIds("SELECT id FROM " + table(cat) + " WHERE coalesce(parent_id, 0) = 0" + where + " ORDER BY " + (cat ? "type, " : "") + "descr COLLATE NOCASE"))
      add(cat, id, ids, except);
    List<Integer> found = new ArrayList<Integer>();
    String filter = text == null ? "" : text.toLowerCase(Locale.getDefault());
    for (int id : ids)
      if (fullDesc(cat, id).toLowerCase(Locale.getDefault()).contains(filter))
        found.add(id);
    return found;
  }

  private static void add(boolean cat, int id, List<Integer> ids, int except) {
    if (id == except)
      return;
    ids.add(id);
    for (int child : EngineDb.queryIds("SELECT id FROM " + table(cat) + " WHERE parent_id = ? ORDER BY descr COLLATE NOCASE", String.valueOf(id)))
      add(cat, child, ids, except);
  }

  static String desc(boolean cat, int id) {
    return EngineDb.queryText("SELECT descr FROM " + table(cat) + " WHERE id = ?", String.valueOf(id));
  }

  static int parent(boolean cat, int id) {
    return (int) EngineDb.queryLong("SELECT coalesce(parent_id, 0) FROM " + table(cat) + " WHERE id = ?", String.valueOf(id));
  }

  /** The names from the top of the tree down to id, joined by FULL_DESC_SEPARATOR. */
  static String fullDesc(boolean cat, int id) {
    int parent = parent(cat, id);
    return (parent > 0 ? fullDesc(cat, parent) + Category.FULL_DESC_SEPARATOR : "") + desc(cat, id);
  }

  static int level(boolean cat, int id) {
    int parent = parent(cat, id);
    return parent > 0 ? level(cat, parent) + 1 : 0;
  }

  /** Fills a list item of a category or project; id 0 is the item none, named noneText. */
  static boolean item(boolean cat, EngineHandles.ItemData item, int id, String noneText) {
    item.id = id;
    item.desc1.setLength(0);
    item.desc2.setLength(0);
    if (id == 0) {
      item.type = CatListItem.TYPE_WITHOUT_CATEGORY;
      item.level = 0;
      item.parentId = 0;
      item.restricted = false;
      item.desc1.append(EngineLocal.str(noneText));
      return true;
    }
    if (EngineDb.queryLong("SELECT count(*) FROM " + table(cat) + " WHERE id = ?", String.valueOf(id)) == 0)
      return false;
    item.desc1.append(desc(cat, id));
    item.parentId = parent(cat, id);
    item.level = level(cat, id);
    if (cat) {
      item.type = (int) EngineDb.queryLong("SELECT type FROM category WHERE id = ?", String.valueOf(id));
      item.desc2.append(EngineLocal.str(item.type == Category.Type.INCOME.getValue() ? "Income" : "Expense"));
      item.restricted = EngineReg.isTrial() && EngineDb.queryText("SELECT coalesce(default_code, '') FROM category WHERE id = ?", String.valueOf(id)).length() == 0;
    } else {
      item.restricted = EngineReg.isTrial();
    }
    return true;
  }

  static boolean startEdit(boolean cat, Node n, int id, long errorHandle) {
    n.desc.setLength(0);
    if (id <= 0 || EngineDb.queryLong("SELECT count(*) FROM " + table(cat) + " WHERE id = ?", String.valueOf(id)) == 0)
      return error(errorHandle, 2, cat);
    n.id = id;
    n.desc.append(desc(cat, id));
    n.parentId = parent(cat, id);
    n.type = cat ? (int) EngineDb.queryLong("SELECT type FROM category WHERE id = ?", String.valueOf(id)) : 0;
    return error(errorHandle, 0, cat);
  }

  static boolean startNew(boolean cat, Node n, long errorHandle) {
    n.id = 0;
    n.parentId = 0;
    n.type = cat ? Category.Type.EXPENSE.getValue() : 0;
    n.desc.setLength(0);
    return error(errorHandle, 0, cat);
  }

  /** A parent is right when it is none or another item that is not below this one. */
  static boolean isParentCorrect(boolean cat, Node n, int parentId) {
    if (parentId == 0)
      return true;
    for (int p = parentId; p > 0; p = parent(cat, p))
      if (p == n.id && n.id > 0)
        return false;
    return EngineDb.queryLong("SELECT count(*) FROM " + table(cat) + " WHERE id = ?", String.valueOf(parentId)) > 0;
  }

  /** Sets the parent; a category takes its parent's type. */
  static void setParent(boolean cat, Node n, int parentId) {
    n.parentId = parentId;
    if (cat && parentId > 0)
      n.type = (int) EngineDb.queryLong("SELECT type FROM category WHERE id = ?", String.valueOf(parentId));
  }

  /** Gives 0 or a CatEditHelper ERROR_ code (the project ones differ: see the callers). */
  static int save(boolean cat, Node n) {
    String desc = n.desc.toString().trim();
    if (desc.length() == 0)
      return (int) CatEditHelper.ERROR_SAVE_DESC_EMPTY;
    if (!isParentCorrect(cat, n, n.parentId))
      return (int) CatEditHelper.ERROR_SAVE_WRONG_PARENT;
    if (EngineDb.queryLong("SELECT count(*) FROM " + table(cat) + " WHERE descr = ? AND coalesce(parent_id, 0) = ? AND id <> ?" + (cat ? " AND type = " + n.type : ""),
        desc, String.valueOf(n.parentId), String.valueOf(n.id)) > 0)
      return (int) CatEditHelper.ERROR_SAVE_DESC_EXIST;
    ContentValues cv = new ContentValues();
    cv.put("descr", desc);
    cv.put("parent_id", n.parentId);
    if (cat)
      cv.put("type", n.type);
    if (n.id > 0) {
      EngineDb.db().update(table(cat), cv, "id = ?", new String[] { String.valueOf(n.id) });
      if (cat)
        setTypeBelow(n.id, n.type);
    } else {
      n.id = (int) EngineDb.db().insert(table(cat), null, cv);
      if (n.id < 0)
        return (int) CatEditHelper.ERROR_SAVE_DATABASE;
    }
    return 0;
  }

  private static void setTypeBelow(int id, int type) {
    for (int child : EngineDb.queryIds("SELECT id FROM category WHERE parent_id = ?", String.valueOf(id))) {
      EngineDb.db().execSQL("UPDATE category SET type = ? WHERE id = ?", new Object[] { type, child });
      setTypeBelow(child, type);
    }
  }

  /** Whether an item may go: it exists, has no children and, for a category, is no default one. */
  static boolean canDelete(boolean cat, int id, int[] reason) {
    if (EngineDb.queryLong("SELECT count(*) FROM " + table(cat) + " WHERE id = ?", String.valueOf(id)) == 0)
      reason[0] = (int) Category.REASON_DONT_EXIST;
    else if (EngineDb.queryLong("SELECT count(*) FROM " + table(cat) + " WHERE parent_id = ?", String.valueOf(id)) > 0)
      reason[0] = (int) Category.REASON_HAS_CHILDS;
    else if (cat && EngineDb.queryText("SELECT coalesce(default_code, '') FROM category WHERE id = ?", String.valueOf(id)).length() > 0)
      reason[0] = (int) Category.REASON_DEFAULT_CAT;
    else
      return true;
    return false;
  }

  /** Deletes an item; its transactions, splits and plans move to replaceId (0: none). */
  static boolean delete(boolean cat, int id, int replaceId) {
    if (!canDelete(cat, id, new int[1]))
      return false;
    String column = cat ? "cat_id" : "proj_id";
    EngineDb.db().beginTransaction();
    try {
      for (String t : new String[] { "tran", "tran_split", "plan", "plan_split" })
        EngineDb.db().execSQL("UPDATE " + t + " SET " + column + " = ? WHERE " + column + " = ?", new Object[] { replaceId, id });
      if (cat)
        EngineDb.db().execSQL("DELETE FROM budget WHERE cat_id = ?", new Object[] { id });
      EngineDb.db().execSQL("DELETE FROM " + table(cat) + " WHERE id = ?", new Object[] { id });
      EngineDb.db().setTransactionSuccessful();
    } finally {
      EngineDb.db().endTransaction();
    }
    return true;
  }

  // ---- tags ----

  static List<Integer> tags(String text) {
    return EngineDb.queryIds("SELECT id FROM tag WHERE descr LIKE ? ORDER BY descr COLLATE NOCASE", "%" + (text == null ? "" : text) + "%");
  }

  static boolean tag(EngineHandles.ItemData item, int id) {
    Cursor c = EngineDb.db().rawQuery("SELECT descr, color FROM tag WHERE id = ?", new String[] { String.valueOf(id) });
    try {
      if (!c.moveToFirst())
        return false;
      item.id = id;
      item.desc1.setLength(0);
      item.desc1.append(c.getString(0));
      item.type = c.getInt(1);
      return true;
    } finally {
      c.close();
    }
  }

  /** Gives 0 or a TagEditHelper ERROR_ code. */
  static int startEditTag(EngineHandles.ItemData t, int id) {
    return id > 0 && tag(t, id) ? 0 : (int) TagEditHelper.ERROR_LOAD_DATABASE;
  }

  static int saveTag(EngineHandles.ItemData t) {
    String desc = t.desc1.toString().trim();
    if (desc.length() == 0)
      return (int) TagEditHelper.ERROR_SAVE_DESC_EMPTY;
    if (EngineDb.queryLong("SELECT count(*) FROM tag WHERE descr = ? AND id <> ?", desc, String.valueOf(t.id)) > 0)
      return (int) TagEditHelper.ERROR_SAVE_DESC_EXIST;
    ContentValues cv = new ContentValues();
    cv.put("descr", desc);
    cv.put("color", t.type);
    if (t.id > 0)
      EngineDb.db().update("tag", cv, "id = ?", new String[] { String.valueOf(t.id) });
    else
      t.id = (int) EngineDb.db().insert("tag", null, cv);
    return t.id > 0 ? 0 : (int) TagEditHelper.ERROR_SAVE_DATABASE;
  }

  static int deleteTag(int id) {
    if (id <= 0)
      return (int) TagEditHelper.ERROR_DELETE_ID_EMPTY;
    EngineDb.db().execSQL("DELETE FROM tran_tag WHERE tag_id = ?", new Object[] { id });
    EngineDb.db().execSQL("DELETE FROM plan_tag WHERE tag_id = ?", new Object[] { id });
    return EngineDb.db().delete("tag", "id = ?", new String[] { String.valueOf(id) }) > 0 ? 0 : (int) TagEditHelper.ERROR_DELETE_DATABASE;
  }

  // ---- currencies and rates ----

  /** Active currencies (active = true: the short list) or the others, whose ISO or name holds text. */
  static List<Integer> currencies(boolean active, String text) {
    String like = "%" + (text == null ? "" : text) + "%";
    return EngineDb.queryIds("SELECT id FROM currency WHERE active = ? AND (iso LIKE ? OR name LIKE ?) ORDER BY iso", active ? "1" : "0", like, like);
  }

  static String iso(int id) {
    return EngineDb.queryText("SELECT iso FROM currency WHERE id = ?", String.valueOf(id));
  }

  static String currDesc(int id) {
    return iso(id) + " - " + EngineDb.queryText("SELECT name FROM currency WHERE id = ?", String.valueOf(id));
  }

  /** The editor's state of a currency: its suffix and the currency its rates are shown against. */
  static final class Curr {
    int id;
    int rateTo;
    final StringBuilder suffix = new StringBuilder();
  }

  /** The other active currencies, which rates may be given against. */
  static List<Integer> rateToCurrs(Curr c) {
    List<Integer> ids = currencies(true, "");
    ids.remove(Integer.valueOf(c.id));
    return ids;
  }

  static boolean startEditCurr(Curr c, int id, long errorHandle) {
    if (EngineDb.currency(id) == null)
      return error(errorHandle, 2);
    c.id = id;
    c.suffix.setLength(0);
    c.suffix.append(EngineDb.currency(id)[0]);
    c.rateTo = (int) EngineDb.queryLong("SELECT coalesce(rate_to_curr, 0) FROM currency WHERE id = ?", String.valueOf(id));
    List<Integer> others = rateToCurrs(c);
    if (!others.contains(c.rateTo))
      c.rateTo = others.contains(EngineOverview.defaultCurr()) ? EngineOverview.defaultCurr() : others.isEmpty() ? 0 : others.get(0);
    return error(errorHandle, 0);
  }

  static boolean saveCurr(Curr c, long errorHandle) {
    ContentValues cv = new ContentValues();
    cv.put("suffix", c.suffix.toString());
    cv.put("rate_to_curr", c.rateTo);
    return error(errorHandle, EngineDb.db().update("currency", cv, "id = ?", new String[] { String.valueOf(c.id) }) > 0 ? 0 : 5);
  }

  /** The rates between a currency and the one it is shown against, newest first. */
  static List<Integer> rates(Curr c) {
    return EngineDb.queryIds("SELECT id FROM exchange_rate WHERE (curr_from = ? AND curr_to = ?) OR (curr_from = ? AND curr_to = ?) ORDER BY date DESC, id DESC",
        String.valueOf(c.id), String.valueOf(c.rateTo), String.valueOf(c.rateTo), String.valueOf(c.id));
  }

  static String amount(double value) {
    return EngineLocal.number(new BigDecimal(value).setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
  }

  /** { date, "1 A = x B", "1 B = y A" } of a rate, A being the currency edited. */
  static String[] rateItem(Curr c, int rateId) {
    Cursor cur = EngineDb.db().rawQuery("SELECT date, curr_from, curr_to, amount_from, amount_to FROM exchange_rate WHERE id = ?", new String[] { String.valueOf(rateId) });
    try {
      if (!cur.moveToFirst())
        return new String[] { "", "", "" };
      boolean forward = cur.getInt(1) == c.id;
      double a = forward ? cur.getDouble(3) : cur.getDouble(4);
      double b = forward ? cur.getDouble(4) : cur.getDouble(3);
      String isoA = iso(c.id), isoB = iso(forward ? cur.getInt(2) : cur.getInt(1));
      return new String[] { EngineLocal.formatDateShort(cur.getLong(0)), "1 " + isoA + " = " + amount(b / a) + " " + isoB, "1 " + isoB + " = " + amount(a / b) + " " + isoA };
    } finally {
      cur.close();
    }
  }

  /** The editor's state of an exchange rate: amountFrom of currFrom buys amountTo of currTo. */
  static final class Rate {
    int id;
    int currFrom;
    int currTo;
    long date;
    double amountFrom = 1;
    double amountTo = 1;
  }

  private static final String[] RATE_ERROR_MSG = { "", "Enter both amounts", "Unknown error", "Choose two different currencies",
      "The rate could not be read from the database" };

  static boolean rateError(long errorHandle, int err) {
    EngineHandles.ErrorData e = EngineHandles.get(errorHandle);
    if (e != null) {
      e.err = err;
      e.title.setLength(0);
      e.msg.setLength(0);
      if (err != 0) {
        e.title.append(EngineLocal.str("Error"));
        e.msg.append(EngineLocal.str(RATE_ERROR_MSG[err]));
      }
    }
    return err == 0;
  }

  /** A new rate of today from one currency to another, at the latest rate between them. */
  static boolean startNewRate(Rate r, int from, int to, long errorHandle) {
    r.id = 0;
    r.currFrom = from;
    r.currTo = to;
    r.date = EngineLocal.dayStart(PlatformHelper.getLocalTime());
    r.amountFrom = 1;
    Long unit = EngineOverview.convert(10000, from, to, null);
    r.amountTo = unit == null ? 1 : unit / 10000.0;
    return rateError(errorHandle, 0);
  }

  /** Loads a rate, turned so that currency curr (when it is one of its two) comes first. */
  static boolean startEditRate(Rate r, int id, int curr, long errorHandle) {
    Cursor c = EngineDb.db().rawQuery("SELECT date, curr_from, curr_to, amount_from, amount_to FROM exchange_rate WHERE id = ?", new String[] { String.valueOf(id) });
    try {
      if (!c.moveToFirst())
        return rateError(errorHandle, 4);
      boolean turn = c.getInt(2) == curr;
      r.id = id;
      r.date = c.getLong(0);
      r.currFrom = c.getInt(turn ? 2 : 1);
      r.currTo = c.getInt(turn ? 1 : 2);
      r.amountFrom = c.getDouble(turn ? 4 : 3);
      r.amountTo = c.getDouble(turn ? 3 : 4);
      return rateError(errorHandle, 0);
    } finally {
      c.close();
    }
  }

  static boolean saveRate(Rate r, long errorHandle) {
    if (r.amountFrom <= 0 || r.amountTo <= 0)
      return rateError(errorHandle, 1);
    if (r.currFrom == r.currTo || EngineDb.currency(r.currFrom) == null || EngineDb.currency(r.currTo) == null)
      return rateError(errorHandle, 3);
    ContentValues cv = new ContentValues();
    cv.put("date", r.date);
    cv.put("curr_from", r.currFrom);
    cv.put("curr_to", r.currTo);
    cv.put("amount_from", r.amountFrom);
    cv.put("amount_to", r.amountTo);
    cv.put("source", 0);
    if (r.id > 0)
      EngineDb.db().update("exchange_rate", cv, "id = ?", new String[] { String.valueOf(r.id) });
    else
      r.id = (int) EngineDb.db().insert("exchange_rate", null, cv);
    return rateError(errorHandle, r.id > 0 ? 0 : 2);
  }

  static boolean deleteRate(int id, long errorHandle) {
    return rateError(errorHandle, EngineDb.db().delete("exchange_rate", "id = ?", new String[] { String.valueOf(id) }) > 0 ? 0 : 4);
  }
}
