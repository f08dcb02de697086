/*
 * Wraps a native tag report item on top of TagListItem. It adds amount and sign getters that read
 * through this class's own native pointer.
 */
package com.valtenia.cashorganizer.core;

public class ReportTagItem extends TagListItem {
  private transient long nativePtr;

  protected ReportTagItem(long cPtr, boolean cMemoryOwn) {
super(COEngine_WrapperJNI.ReportTagItem_SWIGUpcast(cPtr), cMemoryOwn);
nativePtr = cPtr;
}

  protected static long getCPtr(ReportTagItem obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    release();
  }

  @Override
  public synchronized void release() {
    if (nativePtr != 0) {
      if (ownsNative) {
        ownsNative = false;
        COEngine_WrapperJNI.delete_ReportTagItem(nativePtr);
      }
      nativePtr = 0;
    }
    super.release();
  }

  /**
   * Returns null for a zero pointer. Otherwise it returns a Str wrapped with false as its
   * ownership argument.
   */
  public Str getAmount() {
    long cPtr = COEngine_WrapperJNI.ReportTagItem_amount_get(nativePtr, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public boolean isAmountNegative() {
    return COEngine_WrapperJNI.ReportTagItem_amount_negative_get(nativePtr, this);
  }

  public ReportTagItem() {
    this(COEngine_WrapperJNI.new_ReportTagItem(), true);
  }

}
