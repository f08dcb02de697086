/*
 * Implements a category report on top of Report. It keeps its own pointer in swigCPtr3 and hands
 * Report the upcast value, so inherited methods act on the base part. The list, item, total and
 * subreport methods all use swigCPtr3. resetFilter and setFilter are overridden, so calls through
 * a Report reference also reach this class's versions. F_ and SORT_ codes are fetched at class
 * initialization.
 */
package com.valtenia.cashorganizer.core;

public class ReportCat extends Report {
  private transient long swigCPtr3;

  /**
   * The base class gets the upcast of cPtr while swigCPtr3 keeps the original; both share the one
   * swigCMemOwn flag.
   */
  protected ReportCat(long cPtr, boolean cMemoryOwn) {
    super(COEngine_WrapperJNI.ReportCat_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr3 = cPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The release goes through the category call while ownership is still set, and clearing the flag
   * first means super.delete finds it false and only zeroes the base value, so the object is
   * released once.
   */
  public synchronized void delete() {
    if (swigCPtr3 != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_ReportCat(swigCPtr3);
      }
      swigCPtr3 = 0;
    }
    super.delete();
  }

  public ReportCat() {
    this(COEngine_WrapperJNI.new_ReportCat(), true);
  }

  static public final long F_ALL = COEngine_WrapperJNI.ReportCat_F_ALL_get();
  static public final long F_TYPE = COEngine_WrapperJNI.ReportCat_F_TYPE_get();
  static public final long F_DESC = COEngine_WrapperJNI.ReportCat_F_DESC_get();
  static public final long F_PARENT_ID = COEngine_WrapperJNI.ReportCat_F_PARENT_ID_get();
  static public final long F_LEVEL = COEngine_WrapperJNI.ReportCat_F_LEVEL_get();
  static public final long F_TYPE_STR = COEngine_WrapperJNI.ReportCat_F_TYPE_STR_get();
  static public final long F_AMOUNT = COEngine_WrapperJNI.ReportCat_F_AMOUNT_get();
  static public final long SORT_TYPE = COEngine_WrapperJNI.ReportCat_SORT_TYPE_get();

  public void getList(IntVector resIdList, int filterFlags, boolean groupByType, boolean addSubcat) {
    COEngine_WrapperJNI.ReportCat_GetList__SWIG_1(swigCPtr3, this, IntVector.getPointer(resIdList), resIdList, filterFlags, groupByType, addSubcat);
  }

  public boolean getItem(ReportCatItem inoutItem, long requestedFields, int sortType) {
    // Passes ReportCatItem.getPtr, the item's own pointer, not its base one.
    return COEngine_WrapperJNI.ReportCat_GetItem(swigCPtr3, this, ReportCatItem.getPtr(inoutItem), inoutItem, requestedFields, sortType);
  }

  public void getTotalAmount(IntVector resIdList, Str amount, boolean[] amountNegative) {
    // The boolean array lets the call return a flag next to the Str argument, since Java passes
    // booleans by value.
    COEngine_WrapperJNI.ReportCat_GetTotalAmount(swigCPtr3, this, IntVector.getPointer(resIdList), resIdList, Str.getCPtr(amount), amount, amountNegative);
  }

  public ReportFilter getTranReportFilter() {
    // Each call wraps a new owning ReportFilter.
    return new ReportFilter(COEngine_WrapperJNI.ReportCat_GetReportFilterForTranReport__SWIG_0(swigCPtr3, this), true);
  }

  public ReportFilter getTranReportFilterAt(int position) {
    return new ReportFilter(COEngine_WrapperJNI.ReportCat_GetReportFilterForTranReport__SWIG_1(swigCPtr3, this, position), true);
  }

  public boolean getSubreportFilter(int position, ReportFilter inoutFilter) {
    return COEngine_WrapperJNI.ReportCat_GetSubreportFilter(swigCPtr3, this, position, ReportFilter.getCPtr(inoutFilter), inoutFilter);
  }

  public void getSubreportList(int position, IntVector resIdList, boolean addSubcat) {
    COEngine_WrapperJNI.ReportCat_GetSubreportList__SWIG_0(swigCPtr3, this, position, IntVector.getPointer(resIdList), resIdList, addSubcat);
  }

  public void resetFilter() {
    COEngine_WrapperJNI.ReportCat_ResetFilter(swigCPtr3, this);
  }

  public void setFilter(ReportFilter filter) {
    COEngine_WrapperJNI.ReportCat_SetFilter(swigCPtr3, this, ReportFilter.getCPtr(filter), filter);
  }

  public boolean shouldShowHint() {
    return COEngine_WrapperJNI.ReportCat_ShouldShowHint(swigCPtr3, this);
  }
}
