/*
 * Wraps a native vector of notification records, filled by NotifyHelper.getNotify through
 * getPointer. size and get forward the address, and get wraps each element without ownership.
 */
package com.valtenia.cashorganizer.core;

public class NotifyInfoVector {
  private transient long nativePtr;
  protected transient boolean ownsMemory;
  protected NotifyInfoVector(long ptr, boolean isMemOwner) {
    this.ownsMemory = isMemOwner;
    this.nativePtr = ptr;
  }

  /**
   * Null maps to address 0 for native calls.
   */
  protected static long getPointer(NotifyInfoVector obj) {
    return obj == null ? 0L : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.nativePtr != 0L) {
      if (this.ownsMemory) {
        this.ownsMemory = false;
        COEngine_WrapperJNI.delete_NotifyInfoVector(this.nativePtr);
      }
      this.nativePtr = 0L;
    }
  }

  public NotifyInfoVector() {
    this(COEngine_WrapperJNI.new_NotifyInfoVector__SWIG_0(), true);
  }

  public long size() {
    return COEngine_WrapperJNI.NotifyInfoVector_size(this.nativePtr, this);
  }

  /**
   * Each call builds a new NotifyInfo with ownership false, so deleting it never frees native
   * memory; two calls with the same index give two wrappers over the same address.
   */
  public NotifyInfo get(int index) {
    return new NotifyInfo(COEngine_WrapperJNI.NotifyInfoVector_get(this.nativePtr, this, index), false);
  }
}
