/*
 * Gives a Java view of one native payee row, such as the object passed to PayeeListHelper.getItem.
 * On each getter call, the id, two description strings, an amount string and its sign flag are
 * read from native memory.
 */
package com.valtenia.cashorganizer.core;

public class PayeeListItem {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PayeeListItem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so a static caller can pass a missing item as a null native pointer.
   */
  protected static long getCPtr(PayeeListItem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_PayeeListItem(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getId() {
    return COEngine_WrapperJNI.PayeeListItem_id_get(swigCPtr, this);
  }

  /**
   * A 0 pointer from the native side yields null. Otherwise the Str is built with the flag false,
   * unlike the Str results of OverviewHelper and Period, which pass true.
   */
  public Str getDesc1() {
    long cPtr = COEngine_WrapperJNI.PayeeListItem_desc1_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public Str getDesc2() {
    long cPtr = COEngine_WrapperJNI.PayeeListItem_desc2_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public Str getAmount() {
    long cPtr = COEngine_WrapperJNI.PayeeListItem_amount_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public boolean isAmountNegative() {
    return COEngine_WrapperJNI.PayeeListItem_amount_negative_get(swigCPtr, this);
  }

  public PayeeListItem() {
    this(COEngine_WrapperJNI.new_PayeeListItem(), true);
  }

}
