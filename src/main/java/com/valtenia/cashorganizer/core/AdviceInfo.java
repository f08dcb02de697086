/*
 * Mutable wrapper over a native advice record: type, title, long and short messages, button text
 * and a numeric parameter are each read or written through COEngine_WrapperJNI with this wrapper's
 * pointer. Entries taken from AdviceInfoVector.get are non-owning, while new AdviceInfo()
 * allocates and owns its own native record.
 */
package com.valtenia.cashorganizer.core;

public class AdviceInfo {
  private transient long cPtr;
  protected transient boolean cMemOwn;

  protected AdviceInfo(long cPtr, boolean cMemoryOwn) {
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
        COEngine_WrapperJNI.delete_AdviceInfo(cPtr);
      }
      cPtr = 0;
    }
  }

  public void setType(AdviceType value) {
    // A null type throws NullPointerException from getValue before native code is reached.
    COEngine_WrapperJNI.AdviceInfo_type_set(cPtr, this, value.getValue());
  }

  public AdviceType getType() {
    // Throws IllegalArgumentException if the stored integer matches no AdviceType constant.
    return AdviceType.fromValue(COEngine_WrapperJNI.AdviceInfo_type_get(cPtr, this));
  }

  public void setTitle(Str value) {
    // Both the pointer and the Str itself are passed, which keeps value reachable until the native
    // setter returns.
    COEngine_WrapperJNI.AdviceInfo_title_set(cPtr, this, Str.getCPtr(value), value);
  }

  public Str getTitle() {
    // Non-owning result, null on a zero pointer; deleting it only clears its own pointer.
    long cPtr = COEngine_WrapperJNI.AdviceInfo_title_get(this.cPtr, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public void setMsgLong(Str value) {
    COEngine_WrapperJNI.AdviceInfo_msg_long_set(cPtr, this, Str.getCPtr(value), value);
  }

  public Str getMsgLong() {
    long cPtr = COEngine_WrapperJNI.AdviceInfo_msg_long_get(this.cPtr, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public void setMsgShort(Str value) {
    COEngine_WrapperJNI.AdviceInfo_msg_short_set(cPtr, this, Str.getCPtr(value), value);
  }

  public Str getMsgShort() {
    long cPtr = COEngine_WrapperJNI.AdviceInfo_msg_short_get(this.cPtr, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public void setBtn(Str value) {
    COEngine_WrapperJNI.AdviceInfo_btn_set(cPtr, this, Str.getCPtr(value), value);
  }

  public Str getBtn() {
    long cPtr = COEngine_WrapperJNI.AdviceInfo_btn_get(this.cPtr, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public void setParam1(long value) {
    COEngine_WrapperJNI.AdviceInfo_param1_set(cPtr, this, value);
  }

  public long getParam1() {
    return COEngine_WrapperJNI.AdviceInfo_param1_get(cPtr, this);
  }

  public AdviceInfo() {
    this(COEngine_WrapperJNI.new_AdviceInfo(), true);
  }

}
