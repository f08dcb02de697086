/*
 * Wraps a native project report item layered on ProjListItem. It adds an amount and its sign to
 * the inherited fields, read through this class's own native pointer.
 */
package com.valtenia.cashorganizer.core;

public class ReportProjItem extends ProjListItem {
  private transient long nativePtr;

  protected ReportProjItem(long cPtr, boolean cMemoryOwn) {
super(COEngine_WrapperJNI.ReportProjItem_SWIGUpcast(cPtr), cMemoryOwn);
nativePtr = cPtr;
}

  /**
   * Null maps to 0, so callers such as ReportProj.getItem can pass a null item through.
   */
  protected static long getCPtr(ReportProjItem obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * swigCMemOwn is cleared before deleting, so ProjListItem.delete does not free the object again.
   */
  @Override
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_ReportProjItem(nativePtr);
      }
      nativePtr = 0;
    }
    super.delete();
  }

  /**
   * Returns null for a zero native pointer. Otherwise the Str is wrapped with false as its
   * ownership argument.
   */
  public Str getAmount() {
    long cPtr = COEngine_WrapperJNI.ReportProjItem_amount_get(nativePtr, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public boolean isAmountNegative() {
    return COEngine_WrapperJNI.ReportProjItem_amount_negative_get(nativePtr, this);
  }

  public ReportProjItem() {
    this(COEngine_WrapperJNI.new_ReportProjItem(), true);
  }

}
