/*
 * Native record holding a user's first and last name, which SyncHelper.getUserData and
 * changeUserData exchange. Setters pass a Str's native address into the record. Getters wrap the
 * stored field in a non-owning Str, or return null for address 0.
 */
package com.valtenia.cashorganizer.core;

public class SyncUserData {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
  /**
   * Takes ownership from the caller; with false, delete only drops the address and frees nothing.
   */
  protected SyncUserData(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  protected static long getCPtr(SyncUserData obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * The owner flag is cleared before the native free and the address after it, so a second delete
   * or the finalizer is a no-op.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        COEngine_WrapperJNI.delete_SyncUserData(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public void setFirstName(Str value)
  {
    COEngine_WrapperJNI.SyncUserData_first_name_set(this.swigCPtr, this, Str.getCPtr(value), value);
  }
  
  public Str getFirstName()
  {
    // Returns a new non-owning wrapper on each call, which holds no Java reference to this record.
    long cPtr = COEngine_WrapperJNI.SyncUserData_first_name_get(this.swigCPtr, this);return cPtr == 0L ? null : new Str(cPtr, false);
  }
  
  public void setLastName(Str value)
  {
    COEngine_WrapperJNI.SyncUserData_last_name_set(this.swigCPtr, this, Str.getCPtr(value), value);
  }
  
  public Str getLastName()
  {
    long cPtr = COEngine_WrapperJNI.SyncUserData_last_name_get(this.swigCPtr, this);return cPtr == 0L ? null : new Str(cPtr, false);
  }
  
  public SyncUserData()
  {
    // The only constructor that allocates; the wrapper owns the result.
    this(COEngine_WrapperJNI.new_SyncUserData(), true);
  }
}
