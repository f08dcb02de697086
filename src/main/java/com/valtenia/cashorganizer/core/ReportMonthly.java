/*
 * Java handle on a native monthly report built on Report, whose filter can be set or reset. Its
 * data is read through getList, which takes an IntVector, and getItem, which takes a
 * ReportMonthlyItem and an int date. Each call forwards nativePtr, the pointer to the derived
 * native object, while Report keeps the upcast pointer.
 */
package com.valtenia.cashorganizer.core;

public class ReportMonthly extends Report {
  private transient long nativePtr;

  protected ReportMonthly(long cPtr, boolean cMemoryOwn) {
super(COEngine_WrapperJNI.ReportMonthly_SWIGUpcast(cPtr), cMemoryOwn);
nativePtr = cPtr;
}

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Deletes through this class's own native destructor first. swigCMemOwn is cleared before
   * Report.delete runs, so that call frees nothing more.
   */
  @Override
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_ReportMonthly(nativePtr);
      }
      nativePtr = 0;
    }
    super.delete();
  }

  public ReportMonthly() {
    this(COEngine_WrapperJNI.new_ReportMonthly(), true);
  }

  public void getList(IntVector dateList) {
    COEngine_WrapperJNI.ReportMonthly_GetList(nativePtr, this, IntVector.getPointer(dateList), dateList);
  }

  /**
   * Hands the caller's item to the native side by pointer, along with an int date, the same
   * element type as the IntVector that getList takes. The boolean result comes straight from the
   * native call.
   */
  public boolean getItem(ReportMonthlyItem item, int date) {
    return COEngine_WrapperJNI.ReportMonthly_GetItem(nativePtr, this, ReportMonthlyItem.getCPtr(item), item, date);
  }

  @Override
  public void resetFilter() {
    COEngine_WrapperJNI.ReportMonthly_ResetFilter(nativePtr, this);
  }

  @Override
  public void setFilter(ReportFilter filter) {
    COEngine_WrapperJNI.ReportMonthly_SetFilter(nativePtr, this, ReportFilter.getCPtr(filter), filter);
  }

  public boolean isEmpty() {
    return COEngine_WrapperJNI.ReportMonthly_IsEmpty(nativePtr, this);
  }
}
