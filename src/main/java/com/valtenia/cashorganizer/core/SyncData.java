/*
 * Bundles the input for SyncHelper.sync in a native record: a list of shared-account user records
 * and a resync-storage flag. The list is set by passing a ShareAccUserInfoVector's address and is
 * read back as a non-owning vector view, or as null when native code returns 0.
 */
package com.valtenia.cashorganizer.core;

public class SyncData {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
  protected SyncData(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  protected static long getCPtr(SyncData obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        COEngine_WrapperJNI.delete_SyncData(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public void setAccInfo(ShareAccUserInfoVector value)
  {
    // Hands over the vector's address and object; the caller's vector keeps its ownership flag
    // unchanged.
    COEngine_WrapperJNI.SyncData_acc_info_set(this.swigCPtr, this, ShareAccUserInfoVector.getCPtr(value), value);
  }
  
  public ShareAccUserInfoVector getAccInfo()
  {
    // Builds a new non-owning wrapper on each call, so deleting the result never frees the list.
    long cPtr = COEngine_WrapperJNI.SyncData_acc_info_get(this.swigCPtr, this);return cPtr == 0L ? null : new ShareAccUserInfoVector(cPtr, false);
  }
  
  public void setResyncStorage(boolean value)
  {
    COEngine_WrapperJNI.SyncData_resync_storage_set(this.swigCPtr, this, value);
  }
  
  public boolean getResyncStorage()
  {
    return COEngine_WrapperJNI.SyncData_resync_storage_get(this.swigCPtr, this);
  }
  
  public SyncData()
  {
    // Owning constructor: the native record is freed when this wrapper is deleted or finalized.
    this(COEngine_WrapperJNI.new_SyncData(), true);
  }
}
