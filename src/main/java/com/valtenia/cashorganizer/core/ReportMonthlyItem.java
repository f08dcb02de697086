/*
 * Wraps one native monthly report item and exposes its description, two amounts and a from/to date
 * pair through read-only getters. It owns the native object only when built with cMemoryOwn true,
 * as the public constructor does. delete, which finalize also runs, frees that object once.
 */
package com.valtenia.cashorganizer.core;

public class ReportMonthlyItem {
  private transient long nativePtr;
  protected transient boolean owned;

  protected ReportMonthlyItem(long cPtr, boolean cMemoryOwn) {
owned = cMemoryOwn;
nativePtr = cPtr;
}

  protected static long getCPtr(ReportMonthlyItem obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_ReportMonthlyItem(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * Returns null when the native getter yields pointer 0. Otherwise it wraps the pointer with
   * false as the ownership argument, unlike ReportSetting.getTypeName, which passes true.
   */
  public Str getDesc() {
    long cPtr = COEngine_WrapperJNI.ReportMonthlyItem_desc_get(nativePtr, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public Amount getTotalAmount() {
    long cPtr = COEngine_WrapperJNI.ReportMonthlyItem_total_amount_get(nativePtr, this);
    return (cPtr == 0) ? null : new Amount(cPtr, false);
  }

  public Amount getExpenseAmount() {
    long cPtr = COEngine_WrapperJNI.ReportMonthlyItem_expense_amount_get(nativePtr, this);
    return (cPtr == 0) ? null : new Amount(cPtr, false);
  }

  public long getDateFrom() {
    return COEngine_WrapperJNI.ReportMonthlyItem_date_from_get(nativePtr, this);
  }

  public long getDateTo() {
    return COEngine_WrapperJNI.ReportMonthlyItem_date_to_get(nativePtr, this);
  }

  public ReportMonthlyItem() {
    this(COEngine_WrapperJNI.new_ReportMonthlyItem(), true);
  }

}
