/*
 * Wraps a native sequence of user records: size reports the count and get wraps one element as a
 * non-owning AccUserObj, so deleting that element never frees the vector's storage.
 */
package com.valtenia.cashorganizer.core;

public class AccUserObjVector {
  private transient long cPtr;
  protected transient boolean cMemOwn;

  protected AccUserObjVector(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        COEngine_WrapperJNI.delete_AccUserObjVector(cPtr);
      }
      cPtr = 0;
    }
  }

  public AccUserObjVector() {
    this(COEngine_WrapperJNI.new_AccUserObjVector__SWIG_0(), true);
  }

  public long size() {
    return COEngine_WrapperJNI.AccUserObjVector_size(cPtr, this);
  }

  /**
   * The index is an int while size returns a long; each call builds a fresh wrapper around the
   * same element.
   */
  public AccUserObj get(int index) {
    return new AccUserObj(COEngine_WrapperJNI.AccUserObjVector_get(cPtr, this, index), false);
  }

}
