/*
 * Wraps a native bank record behind a long handle and reads its id, two descriptions, info text
 * and type through JNI getters. The constructor that takes a handle records whether this wrapper
 * owns the native record. The no-argument constructor creates a record and always owns it.
 * release, also run by finalize, deletes an owned record once and then zeroes the handle.
 */
package com.valtenia.cashorganizer.core;

public class BankItem {
  protected transient boolean owned;
  
  protected BankItem(long cPtr, boolean bOwn) {
    owned = bOwn;
    cPtr_ = cPtr;
  }
  
  protected static long getCPtr(BankItem obj) {
    return (obj == null) ? 0 : obj.cPtr_;
  }
  
  @Override
  protected void finalize() {
    release();
  }
  
  /**
   * Repeat calls are harmless: the handle is zeroed after the first call, so later calls and the
   * finalizer do nothing. owned is also cleared before the native delete, so the record is deleted
   * at most once.
   */
  public synchronized void release() {
    if (cPtr_ != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_BankItem(cPtr_);
      }
      cPtr_ = 0;
    }
  }
  
  /**
   * Passing this along with the handle keeps the wrapper reachable for the whole native call, so
   * finalize cannot free the record during it. Call getters before release, because release sets
   * cPtr_ to 0.
   */
  public int getId() {
    return COEngine_WrapperJNI.BankItem_id_get(cPtr_, this);
  }
  
  public Str getDesc1() {
    long cPtr = COEngine_WrapperJNI.BankItem_desc1_get(cPtr_, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }
  
  public Str getDesc2() {
    long cPtr = COEngine_WrapperJNI.BankItem_desc2_get(cPtr_, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }
  
  public Str getInfo() {
    long cPtr = COEngine_WrapperJNI.BankItem_info_get(cPtr_, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }
  
  public int getType() {
    return COEngine_WrapperJNI.BankItem_type_get(cPtr_, this);
  }
  
  
  /**
   * Each of the five constants is fetched from native code at class initialization.
   */
  public static final long GENERIC = COEngine_WrapperJNI.BankItem_GENERIC_get();
  public static final long SALTEDGE = COEngine_WrapperJNI.BankItem_SALTEDGE_get();
  public static final long SYNC_NOW = COEngine_WrapperJNI.BankItem_SYNC_NOW_get();
  public static final long INACTIVE = COEngine_WrapperJNI.BankItem_INACTIVE_get();
  public static final long CREATING = COEngine_WrapperJNI.BankItem_CREATING_get();
  
  public BankItem() {
    this(COEngine_WrapperJNI.new_BankItem(), true);
  }
  
  
  private transient long cPtr_;
}
