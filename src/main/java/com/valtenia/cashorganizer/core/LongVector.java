/*
 * Wraps a native vector of long values with size, add and get forwarded by address. It has no
 * getPointer, so nothing shown passes it into another native call.
 */
package com.valtenia.cashorganizer.core;

public class LongVector {
  private transient long nativePtr;
  protected transient boolean ownsMemory;
  protected LongVector(long ptr, boolean isMemOwner) {
    this.ownsMemory = isMemOwner;
    this.nativePtr = ptr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Same release rule as the other wrappers: free only when owned, and always zero the address.
   */
  public synchronized void delete() {
    if (this.nativePtr != 0L) {
      if (this.ownsMemory) {
        this.ownsMemory = false;
        COEngine_WrapperJNI.delete_LongVector(this.nativePtr);
      }
      this.nativePtr = 0L;
    }
  }

  public LongVector() {
    this(COEngine_WrapperJNI.new_LongVector__SWIG_0(), true);
  }

  public long size() {
    return COEngine_WrapperJNI.LongVector_size(this.nativePtr, this);
  }

  public void add(long val) {
    COEngine_WrapperJNI.LongVector_add(this.nativePtr, this, val);
  }

  /**
   * Index is an int, while size returns a long.
   */
  public long get(int index) {
    return COEngine_WrapperJNI.LongVector_get(this.nativePtr, this, index);
  }
}
