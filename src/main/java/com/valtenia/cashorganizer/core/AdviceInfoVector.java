/*
 * Native list of AdviceInfo entries, the type AdviceHelper.getList receives; get wraps an element
 * without taking ownership, so the vector keeps responsibility for its storage.
 */
package com.valtenia.cashorganizer.core;

public class AdviceInfoVector {
  private transient long cPtr;
  protected transient boolean cMemOwn;

  protected AdviceInfoVector(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  /**
   * Yields 0 for null, so callers such as AdviceHelper.getList can pass a null vector through to
   * native code without an exception here.
   */
  protected static long getCPtr(AdviceInfoVector obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        COEngine_WrapperJNI.delete_AdviceInfoVector(cPtr);
      }
      cPtr = 0;
    }
  }

  public AdviceInfoVector() {
    this(COEngine_WrapperJNI.new_AdviceInfoVector__SWIG_0(), true);
  }

  public long size() {
    return COEngine_WrapperJNI.AdviceInfoVector_size(cPtr, this);
  }

  public AdviceInfo get(int index) {
    return new AdviceInfo(COEngine_WrapperJNI.AdviceInfoVector_get(cPtr, this, index), false);
  }

}
