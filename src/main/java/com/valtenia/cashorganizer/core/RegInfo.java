/*
 * Exposes registration details through read-only getters, each reading one field through the long
 * in swigCPtr; RegHelper.getRegInfo takes an instance of it. The date getters return longs as
 * supplied, with no conversion in Java.
 */
package com.valtenia.cashorganizer.core;

public class RegInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected RegInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RegInfo obj) {
    // Null maps to 0, which is what RegHelper.getRegInfo sends for a missing object.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_RegInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long getDate_end_premium() {
    return COEngine_WrapperJNI.RegInfo_date_end_premium_get(swigCPtr, this);
  }

  public long getDate_end_pro() {
    return COEngine_WrapperJNI.RegInfo_date_end_pro_get(swigCPtr, this);
  }

  public long getDate_end_bank() {
    return COEngine_WrapperJNI.RegInfo_date_end_bank_get(swigCPtr, this);
  }

  public boolean isReg_personal() {
    return COEngine_WrapperJNI.RegInfo_reg_personal_get(swigCPtr, this);
  }

  public RegInfo() {
    this(COEngine_WrapperJNI.new_RegInfo(), true);
  }
}
