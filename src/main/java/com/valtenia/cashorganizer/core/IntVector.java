/*
 * Wraps a native int vector, forwarding size, isEmpty, add and get by address. Other wrappers pass
 * it to native code through getPointer, and getters such as GoalEditHelper.getAccArr return new
 * owning instances.
 */
package com.valtenia.cashorganizer.core;

public class IntVector {
  private transient long nativePtr;
  protected transient boolean ownsMemory;
  protected IntVector(long ptr, boolean isMemOwner) {
    this.ownsMemory = isMemOwner;
    this.nativePtr = ptr;
  }

  /**
   * Null maps to address 0, so callers can pass a null vector into native calls.
   */
  protected static long getPointer(IntVector obj) {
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
        COEngine_WrapperJNI.delete_IntVector(this.nativePtr);
      }
      this.nativePtr = 0L;
    }
  }

  public IntVector() {
    this(COEngine_WrapperJNI.new_IntVector__SWIG_0(), true);
  }

  /**
   * Size arrives as a long from native code.
   */
  public long size() {
    return COEngine_WrapperJNI.IntVector_size(this.nativePtr, this);
  }

  public boolean isEmpty() {
    return COEngine_WrapperJNI.IntVector_isEmpty(this.nativePtr, this);
  }

  public void add(int val) {
    COEngine_WrapperJNI.IntVector_add(this.nativePtr, this, val);
  }

  /**
   * Takes an int index even though size returns a long.
   */
  public int get(int index) {
    return COEngine_WrapperJNI.IntVector_get(this.nativePtr, this, index);
  }
}
