/*
 * Adds a native payee report item on top of PayeeListItem. It overrides the amount getters so they
 * read through this class's own native pointer rather than the upcast one that PayeeListItem
 * holds.
 */
package com.valtenia.cashorganizer.core;

public class ReportPayeeItem extends PayeeListItem {
  private transient long nativePtr;

  protected ReportPayeeItem(long cPtr, boolean cMemoryOwn) {
super(COEngine_WrapperJNI.ReportPayeeItem_SWIGUpcast(cPtr), cMemoryOwn);
nativePtr = cPtr;
}

  protected static long getCPtr(ReportPayeeItem obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_ReportPayeeItem(nativePtr);
      }
      nativePtr = 0;
    }
    super.delete();
  }

  @Override
  public Str getAmount() {
    long cPtr = COEngine_WrapperJNI.ReportPayeeItem_amount_get(nativePtr, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  @Override
  public boolean isAmountNegative() {
    return COEngine_WrapperJNI.ReportPayeeItem_amount_negative_get(nativePtr, this);
  }

  public ReportPayeeItem() {
    this(COEngine_WrapperJNI.new_ReportPayeeItem(), true);
  }

}
