/*
 * Native sequence of SEAutorizeField entries read by size and get; each get returns a fresh
 * non-owning wrapper, so deleting it leaves the vector's storage alone.
 */
package com.valtenia.cashorganizer.core;

public class AutorizeFieldVector {
  private transient long cPtr;
  protected transient boolean cMemOwn;

  protected AutorizeFieldVector(long cPtr, boolean cMemoryOwn) {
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
        COEngine_WrapperJNI.delete_AutorizeFieldVector(cPtr);
      }
      cPtr = 0;
    }
  }

  public AutorizeFieldVector() {
    this(COEngine_WrapperJNI.new_AutorizeFieldVector__SWIG_0(), true);
  }

  public long size() {
    return COEngine_WrapperJNI.AutorizeFieldVector_size(cPtr, this);
  }

  /**
   * The int index contrasts with the long size, and the Java side does no bounds check before the
   * native call.
   */
  public SEAutorizeField get(int index) {
    return new SEAutorizeField(COEngine_WrapperJNI.AutorizeFieldVector_get(cPtr, this, index), false);
  }

}
