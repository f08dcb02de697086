/*
 * Wraps a native transfer entry holding an id and a description; new TransferItem() creates an
 * owned one for TransferHelper.getItem to fill.
 */
package com.valtenia.cashorganizer.core;

public class TransferItem {
  protected transient boolean owned;

  protected TransferItem(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativeHandle = cPtr;
  }

  private transient long nativeHandle;

  /**
   * Maps null to 0 for native calls.
   */
  protected static long getHandle(TransferItem obj) {
    return (obj == null) ? 0 : obj.nativeHandle;
  }

  @Override
  protected void finalize() {
    release();
  }

  public synchronized void release() {
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_TransferItem(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public int getId() {
    return COEngine_WrapperJNI.TransferItem_id_get(nativeHandle, this);
  }

  public Str getDesc() {
    long cPtr = COEngine_WrapperJNI.TransferItem_desc_get(nativeHandle, this);
    // The description is a non-owning Str, or null for a zero pointer.
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public TransferItem() {
    this(COEngine_WrapperJNI.new_TransferItem(), true);
  }

}
