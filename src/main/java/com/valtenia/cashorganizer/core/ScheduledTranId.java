/*
 * Wraps one native scheduled-transaction record as a Java object that holds the record's native
 * address. The record carries a plan id, a date, an amount, a mirror index and an auto-save flag.
 * Each accessor hands that address and the object itself to COEngine_WrapperJNI, which reads or
 * writes the matching native field. No value is cached on the Java side.
 */
package com.valtenia.cashorganizer.core;

public class ScheduledTranId {
  /**
   * True only when this wrapper must free the native record; the public constructor sets it, while
   * the protected one takes it from the caller.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ScheduledTranId(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ScheduledTranId obj)
  {
    // A null wrapper maps to address 0 instead of throwing.
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * Frees the native record at most once: the owner flag is cleared before the native free and the
   * address is zeroed after it, so a second call or the finalizer finds 0 and does nothing. A
   * non-owning wrapper only drops its address.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        COEngine_WrapperJNI.delete_ScheduledTranId(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public void setPlanId(int value)
  {
    COEngine_WrapperJNI.ScheduledTranId_plan_id_set(this.swigCPtr, this, value);
  }
  
  public int getPlanId()
  {
    return COEngine_WrapperJNI.ScheduledTranId_plan_id_get(this.swigCPtr, this);
  }
  
  public void setDate(long value)
  {
    COEngine_WrapperJNI.ScheduledTranId_date_set(this.swigCPtr, this, value);
  }
  
  public long getDate()
  {
    return COEngine_WrapperJNI.ScheduledTranId_date_get(this.swigCPtr, this);
  }
  
  public void setAmount(long value)
  {
    COEngine_WrapperJNI.ScheduledTranId_amount_set(this.swigCPtr, this, value);
  }
  
  public long getAmount()
  {
    return COEngine_WrapperJNI.ScheduledTranId_amount_get(this.swigCPtr, this);
  }
  
  public void setMirrorIndex(int value)
  {
    COEngine_WrapperJNI.ScheduledTranId_mirror_index_set(this.swigCPtr, this, value);
  }
  
  public int getMirrorIndex()
  {
    return COEngine_WrapperJNI.ScheduledTranId_mirror_index_get(this.swigCPtr, this);
  }
  
  public void setAutoSave(boolean value)
  {
    COEngine_WrapperJNI.ScheduledTranId_auto_save_set(this.swigCPtr, this, value);
  }
  
  public boolean getAutoSave()
  {
    return COEngine_WrapperJNI.ScheduledTranId_auto_save_get(this.swigCPtr, this);
  }
  
  public ScheduledTranId()
  {
    // Allocates a new native record and takes ownership of it, so delete() or finalization frees
    // it.
    this(COEngine_WrapperJNI.new_ScheduledTranId(), true);
  }
}
