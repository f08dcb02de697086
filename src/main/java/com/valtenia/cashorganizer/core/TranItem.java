/*
 * Wraps a native transaction list item whose fields are read-only from Java; the getters read each
 * one from the native object through COEngine_WrapperJNI. A caller creates an owned empty item
 * with the public constructor and hands it, through getHandle, to native code that fills it, such
 * as TranListHelper.getItem.
 */
package com.valtenia.cashorganizer.core;

public class TranItem {
  /**
   * Type constants are read from the native side when the class loads; they are long while getType
   * returns int, so comparisons widen the int.
   */
  public final static long typeGeneric = COEngine_WrapperJNI.TranItem_GENERIC_get();

  public final static long typeSaltedge = COEngine_WrapperJNI.TranItem_SALTEDGE_get();

  public final static long typeTransfer = COEngine_WrapperJNI.TranItem_TRANSFER_get();

  public final static long typePending = COEngine_WrapperJNI.TranItem_PENDING_get();

  public final static long typePendingManual = COEngine_WrapperJNI.TranItem_PENDING_MANUAL_get();

  public final static long typeServicePayment = COEngine_WrapperJNI.TranItem_SERVICE_PAYMENT_get();

  protected transient boolean owned;

  protected TranItem(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativeHandle = cPtr;
  }

  private transient long nativeHandle;

  /**
   * Yields 0 for null, so callers can pass an absent item to native code without a separate check.
   */
  protected static long getHandle(TranItem obj) {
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
        COEngine_WrapperJNI.delete_TranItem(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public int getId() {
    return COEngine_WrapperJNI.TranItem_id_get(nativeHandle, this);
  }

  public Str getDesc1() {
    long cPtr = COEngine_WrapperJNI.TranItem_desc1_get(nativeHandle, this);
    // Non-owning Str over the item's native text, or null for a zero pointer.
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public Str getDesc2() {
    long cPtr = COEngine_WrapperJNI.TranItem_desc2_get(nativeHandle, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public Amount getAmount() {
    long cPtr = COEngine_WrapperJNI.TranItem_amount_get(nativeHandle, this);
    return (cPtr == 0) ? null : new Amount(cPtr, false);
  }

  public Str getInfo() {
    long cPtr = COEngine_WrapperJNI.TranItem_info_get(nativeHandle, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public int getType() {
    return COEngine_WrapperJNI.TranItem_type_get(nativeHandle, this);
  }

  public IntVector getTagArr() {
    long cPtr = COEngine_WrapperJNI.TranItem_tag_arr_get(nativeHandle, this);
    return (cPtr == 0) ? null : new IntVector(cPtr, false);
  }

  public int getCleared() {
    return COEngine_WrapperJNI.TranItem_cleared_get(nativeHandle, this);
  }

  public TranItem() {
    // Allocates a fresh native item and takes ownership, so release() or finalization frees it.
    this(COEngine_WrapperJNI.new_TranItem(), true);
  }

}
