/*
 * Groups the budget constants read from native code: a Type enumeration of limit periods,
 * field-mask longs, a sort key and two special category ids. It also carries the same handle,
 * owned flag and release logic as the other wrappers. Every constant is fetched once, when the
 * class initializes, so the Java values always match the native side.
 */
package com.valtenia.cashorganizer.core;

public class Budget {
  protected transient boolean owned;
  
  @Override
  protected void finalize() {
    release();
  }
  
  public synchronized void release() {
    if (cPtr_ != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_Budget(cPtr_);
      }
      cPtr_ = 0;
    }
  }
  
  
  /**
   * This is a type-safe enumeration backed by the native integer for each period. getValue gives
   * the number sent to native code, and valueOf maps a number from native code back to its
   * constant.
   */
  public static final class Type {
    public static final Type LIMIT_DAY = new Type("LIMIT_DAY", COEngine_WrapperJNI.Budget_LIMIT_DAY_get());
    public static final Type LIMIT_WEEK = new Type("LIMIT_WEEK", COEngine_WrapperJNI.Budget_LIMIT_WEEK_get());
    public static final Type LIMIT_TWO_WEEKS = new Type("LIMIT_TWO_WEEKS", COEngine_WrapperJNI.Budget_LIMIT_TWO_WEEKS_get());
    public static final Type LIMIT_MONTH = new Type("LIMIT_MONTH", COEngine_WrapperJNI.Budget_LIMIT_MONTH_get());
    public static final Type LIMIT_TWO_MONTHS = new Type("LIMIT_TWO_MONTHS", COEngine_WrapperJNI.Budget_LIMIT_TWO_MONTHS_get());
    public static final Type LIMIT_QUARTER = new Type("LIMIT_QUARTER", COEngine_WrapperJNI.Budget_LIMIT_QUARTER_get());
    public static final Type LIMIT_YEAR = new Type("LIMIT_YEAR", COEngine_WrapperJNI.Budget_LIMIT_YEAR_get());
    public static final Type LIMIT_EACH_MONTH = new Type("LIMIT_EACH_MONTH", COEngine_WrapperJNI.Budget_LIMIT_EACH_MONTH_get());
    public final int getValue() { return value; }
    @Override
    public String toString() { return label; }
    private Type(String label, int value) {
      this.label = label;
      this.value = value;
      nextOrdinal = value+1;
    }
    /**
     * This array is built after all the constants above, because static fields initialize in
     * textual order, so every slot is already set. Its order is what the fast path in valueOf
     * indexes into.
     */
    private static Type[] VALUES = { LIMIT_DAY, LIMIT_WEEK, LIMIT_TWO_WEEKS, LIMIT_MONTH, LIMIT_TWO_MONTHS, LIMIT_QUARTER, LIMIT_YEAR, LIMIT_EACH_MONTH, };
    /**
     * valueOf tries a direct index first, which succeeds when a value equals its position. For
     * example, if LIMIT_MONTH holds 3, VALUES[3] matches and is returned at once. Otherwise it
     * scans every entry. A value that no constant holds, such as a negative one, skips the index
     * check, finds nothing in the scan and throws IllegalArgumentException.
     */
    public static Type valueOf(int value) {
      if (value < VALUES.length && value >= 0 && VALUES[value].value == value)
        return VALUES[value];
      for (int i = 0; i < VALUES.length; i++)
        if (VALUES[i].value == value)
          return VALUES[i];
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + value);
    }
    private final int value;
    private final String label;
    private static int nextOrdinal = 0;
  }
  
  
  public static final long F_ALL = COEngine_WrapperJNI.Budget_F_ALL_get();
  public static final long F_ID = COEngine_WrapperJNI.Budget_F_ID_get();
  public static final long F_GUID = COEngine_WrapperJNI.Budget_F_GUID_get();
  public static final long F_GROUP_ID = COEngine_WrapperJNI.Budget_F_GROUP_ID_get();
  public static final long F_CAT_ID = COEngine_WrapperJNI.Budget_F_CAT_ID_get();
  public static final long F_TYPE = COEngine_WrapperJNI.Budget_F_TYPE_get();
  public static final long F_AMOUNT = COEngine_WrapperJNI.Budget_F_AMOUNT_get();
  public static final long SORT_DATE = COEngine_WrapperJNI.Budget_SORT_DATE_get();
  /**
   * The two category ids are ints, like the catId parameter of BudgetEditHelper.setCatId, unlike
   * the long masks above.
   */
  public static final int CAT_ID_ALL_OTHER = COEngine_WrapperJNI.Budget_CAT_ID_ALL_OTHER_get();
  public static final int CAT_ID_UNASSIGNED = COEngine_WrapperJNI.Budget_CAT_ID_UNASSIGNED_get();
  
  
  private transient long cPtr_;
}
