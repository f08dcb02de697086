/*
 * Wraps native internal state, read through SEData.getInternal, that exposes the login id of an
 * operation. Views from SEData are non-owning; only the public constructor allocates and owns a
 * native object.
 */
package com.valtenia.cashorganizer.core;

public class SEInternalData {
  protected transient boolean owned;
  private transient long nativePointer;

  protected SEInternalData(long pointer, boolean owned) {
    this.owned = owned;
    this.nativePointer = pointer;
  }

  @Override
  protected void finalize() {
    release();
  }

  public synchronized void release() {
    if (nativePointer != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_SEInternalData(nativePointer);
      }
      nativePointer = 0;
    }
  }

  /**
   * Reads the id field through this object's pointer; it is only meaningful while the pointer is
   * non-zero.
   */
  public int getLoginId() {
    return COEngine_WrapperJNI.SEInternalData_mLoginId_get(nativePointer, this);
  }

  public SEInternalData() {
    this(COEngine_WrapperJNI.new_SEInternalData(), true);
  }

}
