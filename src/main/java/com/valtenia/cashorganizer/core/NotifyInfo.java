/*
 * Wraps a native notification record holding a long time and a message string. Instances from
 * NotifyInfoVector.get don't own their record, while the public constructor creates an owned one.
 */
package com.valtenia.cashorganizer.core;

public class NotifyInfo {
  private transient long nativePtr;
  protected transient boolean ownsMemory;
  /**
   * NotifyInfoVector.get calls this with isMemOwner false, so those wrappers never free their
   * record.
   */
  protected NotifyInfo(long ptr, boolean isMemOwner) {
    this.ownsMemory = isMemOwner;
    this.nativePtr = ptr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.nativePtr != 0L) {
      if (this.ownsMemory) {
        this.ownsMemory = false;
        COEngine_WrapperJNI.delete_NotifyInfo(this.nativePtr);
      }
      this.nativePtr = 0L;
    }
  }

  public long getTime() {
    return COEngine_WrapperJNI.NotifyInfo_time_get(this.nativePtr, this);
  }

  /**
   * Returns a non-owning Str, or null when the native address is 0.
   */
  public Str getMsg() {
    long ptr = COEngine_WrapperJNI.NotifyInfo_msg_get(this.nativePtr, this);
    return ptr == 0L ? null : new Str(ptr, false);
  }

  /**
   * Creates a native record owned by this wrapper.
   */
  public NotifyInfo() {
    this(COEngine_WrapperJNI.new_NotifyInfo__SWIG_0(), true);
  }
}
