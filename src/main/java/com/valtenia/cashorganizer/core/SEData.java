/*
 * Wraps the native object that carries one login operation's state. SEHelper passes it to its add,
 * reconnect, update and authorize calls. The authorization record and internal data come back as
 * views that this object does not hand over ownership of. Only the public constructor allocates
 * and owns a native object.
 */
package com.valtenia.cashorganizer.core;

public class SEData {
  protected transient boolean owned;
  private transient long nativePointer;

  protected SEData(long pointer, boolean owned) {
    this.owned = owned;
    this.nativePointer = pointer;
  }

  /**
   * A null argument yields a zero pointer, which SEHelper then passes straight to native.
   */
  protected static long getPointer(SEData o) { return (o == null) ? 0 : o.nativePointer; }

  @Override
  protected void finalize() {
    release();
  }

  public synchronized void release() {
    if (nativePointer != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_SEData(nativePointer);
      }
      nativePointer = 0;
    }
  }

  /**
   * Returns a non-owning SEAutorizeData, or null when native reports a zero pointer.
   */
  public SEAutorizeData getAutorize() {
    long ret = COEngine_WrapperJNI.SEData_mAutorize_get(nativePointer, this);
    return (ret == 0 ? null : new SEAutorizeData(ret, false));
  }

  public void setCallbackParam2(int value) {
    COEngine_WrapperJNI.SEData_mCallbackParam2_set(nativePointer, this, value);
  }

  public int getCallbackParam2() {
    return COEngine_WrapperJNI.SEData_mCallbackParam2_get(nativePointer, this);
  }

  /**
   * Returns a non-owning view; this is where SEInternalData.getLoginId is read from.
   */
  public SEInternalData getInternal() {
    long ret = COEngine_WrapperJNI.SEData_mInternal_get(nativePointer, this);
    return (ret == 0 ? null : new SEInternalData(ret, false));
  }

  /**
   * Allocates a native object and owns it, so release or finalization deletes it.
   */
  public SEData() {
    this(COEngine_WrapperJNI.new_SEData(), true);
  }

}
