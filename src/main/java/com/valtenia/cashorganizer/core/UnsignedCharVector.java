/*
 * Wraps a native growable array whose elements cross into Java as short values, with size, append
 * and indexed read.
 */
package com.valtenia.cashorganizer.core;

public class UnsignedCharVector {
  protected transient boolean owned;

  protected UnsignedCharVector(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativeHandle = cPtr;
  }

  private transient long nativeHandle;

  protected static long getHandle(UnsignedCharVector obj) {
    return (obj == null) ? 0 : obj.nativeHandle;
  }

  @Override
  protected void finalize() {
    release();
  }

  public synchronized void release() {
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_UnsignedCharVector(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  /**
   * Starts empty and owned, so release() frees it.
   */
  public UnsignedCharVector() {
    this(COEngine_WrapperJNI.new_UnsignedCharVector__SWIG_0(), true);
  }

  /**
   * Size is a long but get takes an int index, so positions beyond Integer.MAX_VALUE cannot be
   * read.
   */
  public long size() {
    return COEngine_WrapperJNI.UnsignedCharVector_size(nativeHandle, this);
  }

  public void add(short val) {
    COEngine_WrapperJNI.UnsignedCharVector_add(nativeHandle, this, val);
  }

  public short get(int index) {
    return COEngine_WrapperJNI.UnsignedCharVector_get(nativeHandle, this, index);
  }

}
