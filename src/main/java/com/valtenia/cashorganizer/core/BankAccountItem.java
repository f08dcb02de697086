/*
 * Wraps a native bank account record behind a long handle and exposes read-only getters, each of
 * which forwards the handle and this object to a JNI call. The owned flag decides whether release,
 * called directly or from finalize, deletes the native record. The no-argument constructor creates
 * a record and owns it. Text and balance fields come back as Str and Amount wrappers built with
 * the ownership flag false, or as null when the native side returns a zero handle.
 */
package com.valtenia.cashorganizer.core;

public class BankAccountItem {
  protected transient boolean owned;
  
  protected BankAccountItem(long cPtr, boolean bOwn) {
    owned = bOwn;
    cPtr_ = cPtr;
  }
  
  /**
   * Returns 0 for a null object, so callers can pass a missing item straight into a native call.
   */
  protected static long getCPtr(BankAccountItem obj) {
    return (obj == null) ? 0 : obj.cPtr_;
  }
  
  @Override
  protected void finalize() {
    release();
  }
  
  public synchronized void release() {
    if (cPtr_ != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_BankAccountItem(cPtr_);
      }
      cPtr_ = 0;
    }
  }
  
  public int getId() {
    return COEngine_WrapperJNI.BankAccountItem_id_get(cPtr_, this);
  }
  
  public Str getDesc1() {
    long cPtr = COEngine_WrapperJNI.BankAccountItem_desc1_get(cPtr_, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }
  
  public Str getDesc2() {
    long cPtr = COEngine_WrapperJNI.BankAccountItem_desc2_get(cPtr_, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }
  
  public Amount getBalance() {
    long cPtr = COEngine_WrapperJNI.BankAccountItem_balance_get(cPtr_, this);
    return (cPtr == 0) ? null : new Amount(cPtr, false);
  }
  
  public int getType() {
    return COEngine_WrapperJNI.BankAccountItem_type_get(cPtr_, this);
  }
  
  
  /**
   * These values are read from native code once, when the class initializes; compare getType's int
   * against them.
   */
  public static final long GENERIC = COEngine_WrapperJNI.BankAccountItem_GENERIC_get();
  public static final long SALTEDGE = COEngine_WrapperJNI.BankAccountItem_SALTEDGE_get();
  
  public BankAccountItem() {
    this(COEngine_WrapperJNI.new_BankAccountItem(), true);
  }
  
  
  private transient long cPtr_;
}
