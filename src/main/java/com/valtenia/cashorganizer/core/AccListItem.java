/*
 * Wraps a native record behind a raw pointer, exposing read-only getters that each pass that
 * pointer to COEngine_WrapperJNI. Ownership decides cleanup: the public constructor allocates
 * natively and owns the result, while wrappers built with cMemoryOwn false only clear their
 * pointer on delete. The Str and Amount getters return non-owning wrappers, or null when native
 * code returns a zero pointer.
 */
package com.valtenia.cashorganizer.core;

public class AccListItem {
  private transient long cPtr;
  protected transient boolean cMemOwn;

  protected AccListItem(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  /**
   * Returns 0 for null, so native calls receive a zero pointer instead of a NullPointerException
   * being thrown here.
   */
  protected static long getCPtr(AccListItem obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Clearing cMemOwn before the native delete and zeroing cPtr afterwards means repeated calls,
   * including the later finalize, free the native object at most once.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        COEngine_WrapperJNI.delete_AccListItem(cPtr);
      }
      cPtr = 0;
    }
  }

  public int getId() {
    // Passing this alongside the pointer keeps the wrapper reachable during the native call, so
    // its finalizer cannot free the object while the call runs.
    return COEngine_WrapperJNI.AccListItem_id_get(cPtr, this);
  }

  public Str getDesc1() {
    long cPtr = COEngine_WrapperJNI.AccListItem_desc1_get(this.cPtr, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public Str getDesc2() {
    long cPtr = COEngine_WrapperJNI.AccListItem_desc2_get(this.cPtr, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public Amount getBalance() {
    long cPtr = COEngine_WrapperJNI.AccListItem_balance_get(this.cPtr, this);
    return (cPtr == 0) ? null : new Amount(cPtr, false);
  }

  public Str getInfo() {
    long cPtr = COEngine_WrapperJNI.AccListItem_info_get(this.cPtr, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public int getType() {
    return COEngine_WrapperJNI.AccListItem_type_get(cPtr, this);
  }

  public AccListItem() {
    this(COEngine_WrapperJNI.new_AccListItem(), true);
  }

  /**
   * These values are read through native calls while the class initializes, so the first use of
   * AccListItem already needs the native library behind COEngine_WrapperJNI.
   */
  public final static long flagGeneric = COEngine_WrapperJNI.AccListItem_GENERIC_get();
  public final static long flagSaltedge = COEngine_WrapperJNI.AccListItem_SALTEDGE_get();
  public final static long flagSyncNow = COEngine_WrapperJNI.AccListItem_SYNC_NOW_get();
  public final static long flagInactive = COEngine_WrapperJNI.AccListItem_INACTIVE_get();
  public final static long flagUnbalanced = COEngine_WrapperJNI.AccListItem_UNBALANCED_get();
  public final static long flagClosed = COEngine_WrapperJNI.AccListItem_CLOSED_get();
  public final static long flagCreditCard = COEngine_WrapperJNI.AccListItem_CREDIT_CARD_get();
  public final static long flagCreditLimitEmpty = COEngine_WrapperJNI.AccListItem_CREDIT_LIMIT_EMPTY_get();
  public final static long flagShared = COEngine_WrapperJNI.AccListItem_SHARED_get();

}
