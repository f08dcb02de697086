/*
 * Wraps a report object that keeps a filter. Instance methods reset the filter, add id entries
 * tagged with a FilterType, set text, a date range or the scheduled flag, and read these back.
 * Every call forwards the long in swigCPtr together with this to COEngine_WrapperJNI. ReportCat
 * builds on it and overrides resetFilter and setFilter with its own pointer.
 */
package com.valtenia.cashorganizer.core;

public class Report {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Protected so ReportCat can pass the value from its upcast call. Subclasses share and clear
   * swigCMemOwn.
   */
  protected Report(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is dropped before the release call and the value is zeroed after, so a second call
   * does nothing. ReportCat.delete clears swigCMemOwn before calling this, so for such objects
   * only the zeroing runs here.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_Report(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void resetFilter() {
    COEngine_WrapperJNI.Report_ResetFilter(swigCPtr, this);
  }

  public void addFilterArrayItem(int id, Report.FilterType filter) {
    // filter.getValue() is read in Java, so a null FilterType throws NullPointerException.
    COEngine_WrapperJNI.Report_AddFilterArrayItem__SWIG_1(swigCPtr, this, id, filter.getValue());
  }

  public void setFilterText(Str text) {
    COEngine_WrapperJNI.Report_SetFilterText(swigCPtr, this, Str.getCPtr(text), text);
  }

  public void setFilterDate(Period.Type type) {
    // Sends type.getOrdinal(), not a getValue result.
    COEngine_WrapperJNI.Report_SetFilterDate__SWIG_0(swigCPtr, this, type.getOrdinal());
  }

  public void setFilterDate(long dtBegin, long dtEnd) {
    COEngine_WrapperJNI.Report_SetFilterDate__SWIG_1(swigCPtr, this, dtBegin, dtEnd);
  }

  /**
   * The two arrays are how this call hands back two longs, since Java passes primitives by value.
   */
  public void getFilterDateReal(long[] dtBegin, long[] dtEnd) {
    COEngine_WrapperJNI.Report_GetFilterDateReal(swigCPtr, this, dtBegin, dtEnd);
  }

  public void moveFilterDate(boolean next) {
    COEngine_WrapperJNI.Report_MoveFilterDate(swigCPtr, this, next);
  }

  public Str getFilterDateStr() {
    // The Str is created as owner, so the caller's wrapper releases it on delete or collection.
    return new Str(COEngine_WrapperJNI.Report_FilterDateToStr(swigCPtr, this), true);
  }

  public void setFilterIncludeScheduled(boolean newVal) {
    COEngine_WrapperJNI.Report_SetFilterIncludeScheduled(swigCPtr, this, newVal);
  }

  public boolean isFilterIncludeScheduled() {
    return COEngine_WrapperJNI.Report_GetFilterIncludeScheduled(swigCPtr, this);
  }

  public void setFilter(ReportFilter filter) {
    COEngine_WrapperJNI.Report_SetFilter(swigCPtr, this, ReportFilter.getCPtr(filter), filter);
  }

  public ReportFilter getReportFilter() {
    // Each call returns a new owning ReportFilter wrapper.
    return new ReportFilter(COEngine_WrapperJNI.Report_GetReportFilter(swigCPtr, this), true);
  }

  public boolean isFilterIncludeAllCatExceptTransfer() {
    return COEngine_WrapperJNI.Report_IsFilterIncludeAllCatExceptTransfer(swigCPtr, this);
  }

  /**
   * Enum-like tags for addFilterArrayItem; each value comes from COEngine_WrapperJNI and is sent
   * through getValue.
   */
  public final static class FilterType {
    public final static Report.FilterType TEXT = new Report.FilterType("TEXT", COEngine_WrapperJNI.Report_TEXT_get());
    public final static Report.FilterType ACCOUNT = new Report.FilterType("ACCOUNT", COEngine_WrapperJNI.Report_ACCOUNT_get());
    public final static Report.FilterType ACCOUNT_GROUP = new Report.FilterType("ACCOUNT_GROUP", COEngine_WrapperJNI.Report_ACCOUNT_GROUP_get());
    public final static Report.FilterType CATEGORY = new Report.FilterType("CATEGORY", COEngine_WrapperJNI.Report_CATEGORY_get());
    public final static Report.FilterType TRANSFER = new Report.FilterType("TRANSFER", COEngine_WrapperJNI.Report_TRANSFER_get());
    public final static Report.FilterType PROJECT = new Report.FilterType("PROJECT", COEngine_WrapperJNI.Report_PROJECT_get());
    public final static Report.FilterType PAYEE = new Report.FilterType("PAYEE", COEngine_WrapperJNI.Report_PAYEE_get());
    public final static Report.FilterType CLEARED = new Report.FilterType("CLEARED", COEngine_WrapperJNI.Report_CLEARED_get());
    public final static Report.FilterType TRAN_TYPE = new Report.FilterType("TRAN_TYPE", COEngine_WrapperJNI.Report_TRAN_TYPE_get());
    public final static Report.FilterType TAG = new Report.FilterType("TAG", COEngine_WrapperJNI.Report_TAG_get());

    public final int getValue() { return value; }
    public String toString() { return name; }
    public static Report.FilterType fromValue(int value) {
      // Uses the int as an index only when VALUES at that position holds the same value; otherwise
      // it scans all ten entries. An int that matches none throws IllegalArgumentException.
      if (value >= VALUES.length || value < 0 || VALUES[value].value != value) {
        for (int i = 0; i < VALUES.length; i++)
          if (VALUES[i].value == value)
            return VALUES[i];
        throw new IllegalArgumentException("No enum " + Report.FilterType.class + " with value " + value);
      }
      return VALUES[value];
    }

    private FilterType(String name, int value) {
      this.name = name;
      this.value = value;
      nextOrdinal = (value+1);
    }

    private final String name;
    private final int value;
    /**
     * Must follow the constants, since statics initialize top to bottom and an earlier array would
     * be filled with nulls.
     */
    private static Report.FilterType[] VALUES = { TEXT, ACCOUNT, ACCOUNT_GROUP, CATEGORY, TRANSFER, PROJECT, PAYEE, CLEARED, TRAN_TYPE, TAG,  };
    private static int nextOrdinal = 0;
  }

}
