/*
 * Wraps a native date period built by default, from a Period.Type preset, or from two dates, and
 * reads back its real and value bounds as longs. Period.Type is a class-based enum whose ordinals
 * go to the native constructor, so its numbering must match the native side. periodToStr formats a
 * from/to pair without an instance.
 */
package com.valtenia.cashorganizer.core;

public class Period {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Period(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Period obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_Period(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Only ALL takes its ordinal from the native side; each later constant takes the next one in
   * declaration order. For example, if Period_ALL_get returned 5, TODAY would get 6 and
   * LAST_30_DAYS 18. Inserting or reordering constants therefore shifts every later ordinal sent
   * to native code.
   */
  public static final class Type {
    public final static Type ALL = new Type("ALL", COEngine_WrapperJNI.Period_ALL_get());
    public final static Type TODAY = new Type("TODAY");
    public final static Type YESTERDAY = new Type("YESTERDAY");
    public final static Type TOMORROW = new Type("TOMORROW");
    public final static Type CURR_WEEK = new Type("CURR_WEEK");
    public final static Type PREV_WEEK = new Type("PREV_WEEK");
    public final static Type NEXT_WEEK = new Type("NEXT_WEEK");
    public final static Type CURR_MONTH = new Type("CURR_MONTH");
    public final static Type PREV_MONTH = new Type("PREV_MONTH");
    public final static Type NEXT_MONTH = new Type("NEXT_MONTH");
    public final static Type CURR_YEAR = new Type("CURR_YEAR");
    public final static Type PREV_YEAR = new Type("PREV_YEAR");
    public final static Type NEXT_YEAR = new Type("NEXT_YEAR");
    public final static Type LAST_30_DAYS = new Type("LAST_30_DAYS");

    public final int getOrdinal() {
      return ordinal;
    }

    public String toString() {
      return name;
    }

    private static Type[] VALUES = { ALL, TODAY, YESTERDAY, TOMORROW, CURR_WEEK, PREV_WEEK, NEXT_WEEK, CURR_MONTH, PREV_MONTH, NEXT_MONTH, CURR_YEAR, PREV_YEAR, NEXT_YEAR, LAST_30_DAYS };
    /**
     * Its zero initializer runs only after every constant above has been built, so it does not
     * change their ordinals.
     */
    private static int nextOrdinal = 0;
    private final int ordinal;
    private final String name;

    private Type(String name) {
      this.name = name;
      ordinal = nextOrdinal++;
    }

    private Type(String name, int ordinal) {
      this.name = name;
      this.ordinal = ordinal;
      // Sets the counter so the next name-only constant continues one past this value.
      nextOrdinal = ordinal +1;
    }

  }

  public Period() {
    this(COEngine_WrapperJNI.new_Period__SWIG_0(), true);
  }

  public Period(Period.Type type) {
    // The native side receives the type's ordinal, not the Java object.
    this(COEngine_WrapperJNI.new_Period__SWIG_1(type.getOrdinal()), true);
  }

  public Period(long date1, long date2) {
    this(COEngine_WrapperJNI.new_Period__SWIG_3(date1, date2), true);
  }

  public long getRealDateFrom() {
    return(COEngine_WrapperJNI.Period_GetRealDateFrom(swigCPtr, this));
  }

  public long getRealDateTo() {
    return(COEngine_WrapperJNI.Period_GetRealDateTo(swigCPtr, this));
  }

  public long getValueFrom() {
    return(COEngine_WrapperJNI.Period_GetValueFrom(swigCPtr, this));
  }

  public long getValueTo() {
    return(COEngine_WrapperJNI.Period_GetValueTo(swigCPtr, this));
  }

  public static Str periodToStr(long from, long to) {
    return(new Str(COEngine_WrapperJNI.Period_PeriodToStr__SWIG_1(from, to), true));
  }

}
