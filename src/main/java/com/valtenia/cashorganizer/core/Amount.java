/*
 * Wraps a native amount with a long value, a display string and a negative flag, all read-only
 * from Java; wrappers from AccListItem.getBalance do not own their memory, while new Amount()
 * does.
 */
package com.valtenia.cashorganizer.core;

public class Amount {
  private transient long cPtr;
  protected transient boolean cMemOwn;

  protected Amount(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(Amount obj) {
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
        COEngine_WrapperJNI.delete_Amount(cPtr);
      }
      cPtr = 0;
    }
  }

  public long getVal() {
    return COEngine_WrapperJNI.Amount_val_get(cPtr, this);
  }

  public Str getStr() {
    long cPtr = COEngine_WrapperJNI.Amount_str_get(this.cPtr, this);
    // Null when native code returns a zero pointer; the returned Str never owns that memory.
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public boolean getNegative() {
    return COEngine_WrapperJNI.Amount_negative_get(cPtr, this);
  }

  public Amount() {
    this(COEngine_WrapperJNI.new_Amount(), true);
  }

}
