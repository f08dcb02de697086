/*
 * Bundles four registration records, each set from a RegRecord through its own COEngine_WrapperJNI
 * setter; RegHelper.appSetData takes an instance of it. The public constructor creates an owned
 * object that delete or finalize releases.
 */
package com.valtenia.cashorganizer.core;

public class RegData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected RegData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RegData obj) {
    // Returns 0 for null. The RegRecord setters turn a null record into 0 the same way through
    // RegRecord.getCPtr.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_RegData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setRec_premium(RegRecord value) {
    COEngine_WrapperJNI.RegData_rec_premium_set(swigCPtr, this, RegRecord.getCPtr(value), value);
  }

  public void setRec_personal(RegRecord value) {
    COEngine_WrapperJNI.RegData_rec_personal_set(swigCPtr, this, RegRecord.getCPtr(value), value);
  }

  public void setRec_pro(RegRecord value) {
    COEngine_WrapperJNI.RegData_rec_pro_set(swigCPtr, this, RegRecord.getCPtr(value), value);
  }

  public void setRec_bank(RegRecord value) {
    COEngine_WrapperJNI.RegData_rec_bank_set(swigCPtr, this, RegRecord.getCPtr(value), value);
  }

  public RegData() {
    this(COEngine_WrapperJNI.new_RegData(), true);
  }
}
