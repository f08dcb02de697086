package com.valtenia.cashorganizer.core;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The one registry of the engine's objects behind the proxies' longs. A handle from add() belongs
 * to its proxy until delete_X removes it. A handle from ref() lends a part of another object (a
 * struct member, a vector element); it is held weakly and lives as long as its owner.
 */
final class EngineHandles {
  private static final Map<Long, Object> owned = new HashMap<Long, Object>();
  private static final Map<Long, Lent> lent = new HashMap<Long, Lent>();
  private static final ReferenceQueue<Object> gone = new ReferenceQueue<Object>();
  private static long last;

  private static final class Lent extends WeakReference<Object> {
    final long handle;

    Lent(Object obj, long handle) {
      super(obj, gone);
      this.handle = handle;
    }
  }

  private EngineHandles() {
  }

  static synchronized long add(Object obj) {
    owned.put(++last, obj);
    return last;
  }

  static synchronized long ref(Object obj) {
    if (obj == null)
      return 0;
    for (Reference<?> r; (r = gone.poll()) != null; )
      lent.remove(((Lent) r).handle);
    lent.put(++last, new Lent(obj, last));
    return last;
  }

  @SuppressWarnings("unchecked")
  static synchronized <T> T get(long handle) {
    Object obj = owned.get(handle);
    if (obj == null) {
      Lent ref = lent.get(handle);
      obj = ref == null ? null : ref.get();
    }
    return (T) obj;
  }

  static synchronized void remove(long handle) {
    owned.remove(handle);
    lent.remove(handle);
  }

  /** Handle of a new owned Str holding text. */
  static long str(String text) {
    return add(new StringBuilder(text == null ? "" : text));
  }

  /** Text of a Str handle, or "" for none. */
  static String text(long handle) {
    Object obj = get(handle);
    return obj == null ? "" : obj.toString();
  }

  /** Puts text into the Str behind a handle that a call fills. */
  static void setText(long handle, String text) {
    StringBuilder sb = get(handle);
    sb.setLength(0);
    sb.append(text);
  }

  /** The engine side of Amount: a value in hundredths, its formatted text and its sign. */
  static final class AmountData {
    long val;
    final StringBuilder str = new StringBuilder();
    boolean negative;

    /** Sets the value and its text in the given currency. */
    void set(long value, int currId) {
      val = value;
      negative = value < 0;
      str.setLength(0);
      str.append(EngineLocal.formatCurrency(value, currId, true, true, false));
    }
  }

  /**
   * The engine side of the list items (AccListItem, BankItem, OverviewGroup, BudgetListItem,
   * OverviewExpenseItem ...): an id, type flags, texts and an amount, as each item has them.
   */
  static final class ItemData {
    int id;
    int type;
    int level;
    int parentId;
    boolean restricted;
    /** BudgetCatListItem: another budget of the group has the category. */
    boolean used;
    final StringBuilder desc1 = new StringBuilder();
    final StringBuilder desc2 = new StringBuilder();
    final StringBuilder info = new StringBuilder();
    final AmountData amount = new AmountData();
  }

  /** The engine side of ErrorInfo, filled by calls that can fail. */
  static final class ErrorData {
    int err;
    final StringBuilder title = new StringBuilder();
    final StringBuilder msg = new StringBuilder();
  }

  /** The engine side of Period: a Period.Type ordinal, or -1 for the range from..to. */
  static final class PeriodData {
    int type = -1;
    long from;
    long to;

    long[] range() {
      return type < 0 ? new long[] { from, to } : EngineLocal.range(type);
    }
  }
}
