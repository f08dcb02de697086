/*
 * Holds field constants and a repeat-type enum for native plans. The F_* and SORT_DATE values are
 * longs read from COEngine_WrapperJNI when the class loads. RepeatType maps native integer values
 * to named Java constants, and back again, through getOrdinal and fromValue. Plan declares no
 * constructor; its delete releases the native object only when swigCMemOwn is set.
 */
package com.valtenia.cashorganizer.core;

public class Plan {
  /**
   * Each value is fetched once during static initialization, so loading Plan needs the native
   * getters to be reachable.
   */
  public final static long F_ALL = COEngine_WrapperJNI.Plan_F_ALL_get();
  public final static long F_ID = COEngine_WrapperJNI.Plan_F_ID_get();
  public final static long F_GUID = COEngine_WrapperJNI.Plan_F_GUID_get();
  public final static long F_DATE = COEngine_WrapperJNI.Plan_F_DATE_get();
  public final static long F_ACC_ID = COEngine_WrapperJNI.Plan_F_ACC_ID_get();
  public final static long F_PAYEE_ID = COEngine_WrapperJNI.Plan_F_PAYEE_ID_get();
  public final static long F_AMOUNT = COEngine_WrapperJNI.Plan_F_AMOUNT_get();
  public final static long F_CURR_ID = COEngine_WrapperJNI.Plan_F_CURR_ID_get();
  public final static long F_CAT_ID = COEngine_WrapperJNI.Plan_F_CAT_ID_get();
  public final static long F_PROJ_ID = COEngine_WrapperJNI.Plan_F_PROJ_ID_get();
  public final static long F_CLEARED = COEngine_WrapperJNI.Plan_F_CLEARED_get();
  public final static long F_NUMBER = COEngine_WrapperJNI.Plan_F_NUMBER_get();
  public final static long F_NOTE = COEngine_WrapperJNI.Plan_F_NOTE_get();
  public final static long F_GROUP_ID = COEngine_WrapperJNI.Plan_F_GROUP_ID_get();
  public final static long F_TRANSFER_ACC = COEngine_WrapperJNI.Plan_F_TRANSFER_ACC_get();
  public final static long F_REMIND = COEngine_WrapperJNI.Plan_F_REMIND_get();
  public final static long F_AUTOSAVE = COEngine_WrapperJNI.Plan_F_AUTOSAVE_get();
  public final static long F_REPEAT_TYPE = COEngine_WrapperJNI.Plan_F_REPEAT_TYPE_get();
  public final static long F_REPEAT_COUNT = COEngine_WrapperJNI.Plan_F_REPEAT_COUNT_get();
  public final static long F_STOPPED = COEngine_WrapperJNI.Plan_F_STOPPED_get();
  public final static long F_DATE_BASE = COEngine_WrapperJNI.Plan_F_DATE_BASE_get();
  public final static long F_DATE_END = COEngine_WrapperJNI.Plan_F_DATE_END_get();
  public final static long F_SPLIT_ARR = COEngine_WrapperJNI.Plan_F_SPLIT_ARR_get();
  public final static long F_TAG = COEngine_WrapperJNI.Plan_F_TAG_get();
  public final static long F_MEASURE_GUID = COEngine_WrapperJNI.Plan_F_MEASURE_GUID_get();
  public final static long F_COUNT = COEngine_WrapperJNI.Plan_F_COUNT_get();
  public final static long F_COST = COEngine_WrapperJNI.Plan_F_COST_get();
  public final static long F_SHARE_EDITOR = COEngine_WrapperJNI.Plan_F_SHARE_EDITOR_get();
  public final static long F_SHARED = COEngine_WrapperJNI.Plan_F_SHARED_get();
  public final static long F_SHARE_VERSION = COEngine_WrapperJNI.Plan_F_SHARE_VERSION_get();
  public final static long SORT_DATE = COEngine_WrapperJNI.Plan_SORT_DATE_get();
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: ownership is dropped before delete_Plan runs and the pointer is
   * zeroed afterwards, so a finalizer call after an explicit delete does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_Plan(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Every constant takes its value directly from the native side, so values need not be contiguous
   * or follow declaration order, and fromValue handles either case.
   */
  public static final class RepeatType {
    public final static RepeatType REPEAT_ONCE = new RepeatType("REPEAT_ONCE", COEngine_WrapperJNI.Plan_REPEAT_ONCE_get());
    public final static RepeatType REPEAT_WEEK = new RepeatType("REPEAT_WEEK", COEngine_WrapperJNI.Plan_REPEAT_WEEK_get());
    public final static RepeatType REPEAT_TWO_WEEKS = new RepeatType("REPEAT_TWO_WEEKS", COEngine_WrapperJNI.Plan_REPEAT_TWO_WEEKS_get());
    public final static RepeatType REPEAT_HALF_MONTH = new RepeatType("REPEAT_HALF_MONTH", COEngine_WrapperJNI.Plan_REPEAT_HALF_MONTH_get());
    public final static RepeatType REPEAT_FOUR_WEEKS = new RepeatType("REPEAT_FOUR_WEEKS", COEngine_WrapperJNI.Plan_REPEAT_FOUR_WEEKS_get());
    public final static RepeatType REPEAT_MONTH = new RepeatType("REPEAT_MONTH", COEngine_WrapperJNI.Plan_REPEAT_MONTH_get());
    public final static RepeatType REPEAT_LAST_DAY_MONTH = new RepeatType("REPEAT_LAST_DAY_MONTH", COEngine_WrapperJNI.Plan_REPEAT_LAST_DAY_MONTH_get());
    public final static RepeatType REPEAT_TWO_MONTHS = new RepeatType("REPEAT_TWO_MONTHS", COEngine_WrapperJNI.Plan_REPEAT_TWO_MONTHS_get());
    public final static RepeatType REPEAT_QUARTER = new RepeatType("REPEAT_QUARTER", COEngine_WrapperJNI.Plan_REPEAT_QUARTER_get());
    public final static RepeatType REPEAT_HALF_YEAR = new RepeatType("REPEAT_HALF_YEAR", COEngine_WrapperJNI.Plan_REPEAT_HALF_YEAR_get());
    public final static RepeatType REPEAT_YEAR = new RepeatType("REPEAT_YEAR", COEngine_WrapperJNI.Plan_REPEAT_YEAR_get());
    public final static RepeatType REPEAT_DAY = new RepeatType("REPEAT_DAY", COEngine_WrapperJNI.Plan_REPEAT_DAY_get());
    public final static RepeatType REPEAT_N_DAYS = new RepeatType("REPEAT_N_DAYS", COEngine_WrapperJNI.Plan_REPEAT_N_DAYS_get());
    public final static RepeatType REPEAT_TWO_YEAR = new RepeatType("REPEAT_TWO_YEAR", COEngine_WrapperJNI.Plan_REPEAT_TWO_YEAR_get());

    /**
     * Returns the native value stored at construction, not the constant's position in VALUES.
     */
    public final int getOrdinal() {
      return ordinal;
    }

    public String toString() {
      return name;
    }

    /**
     * Finds the constant whose native value equals value, and throws IllegalArgumentException when
     * none does.
     */
    public static RepeatType fromValue(int value) {
      // The range checks run first, so VALUES[value] is only read for an index from 0 to 13. The
      // fast path applies when the constant at that index has that same value; otherwise the loop
      // scans all 14. For example, if REPEAT_DAY had value 20, fromValue(20) fails the length
      // check and the loop returns REPEAT_DAY. fromValue(-1) also scans, and throws unless some
      // constant has value -1.
      if (value >= VALUES.length || value < 0 || VALUES[value].ordinal != value) {
        for (int i = 0; i < VALUES.length; i++)
          if (VALUES[i].ordinal == value)
            return VALUES[i];
        throw new IllegalArgumentException("No enum " + RepeatType.class + " with value " + value);
      }
      // Direct hit: the constant at this index carries this value, so no scan is needed.
      return VALUES[value];
    }

    /**
     * The order here drives the fast path in fromValue, which hits only when a constant sits at
     * the index equal to its value. The array is built after the constants above, so no entry is
     * null.
     */
    private static RepeatType[] VALUES = { REPEAT_ONCE, REPEAT_WEEK, REPEAT_TWO_WEEKS, REPEAT_HALF_MONTH, REPEAT_FOUR_WEEKS, REPEAT_MONTH, REPEAT_LAST_DAY_MONTH, REPEAT_TWO_MONTHS, REPEAT_QUARTER, REPEAT_HALF_YEAR, REPEAT_YEAR, REPEAT_DAY, REPEAT_N_DAYS, REPEAT_TWO_YEAR };
    private static int nextOrdinal = 0;
    private final int ordinal;
    private final String name;

    private RepeatType(String name, int ordinal) {
      this.name = name;
      this.ordinal = ordinal;
      nextOrdinal = ordinal +1;
    }

  }

}
