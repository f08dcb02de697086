/*
 * Provides static entry points for registration state. Each method forwards its arguments to
 * COEngine_WrapperJNI, turning Str, RegData and RegInfo into their long values and RegType into
 * its int. No method reads instance state; the instance fields serve only delete.
 */
package com.valtenia.cashorganizer.core;

public class RegHelper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_RegHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  static public void appInit(Str desc, Str guid) {
    COEngine_WrapperJNI.RegHelper_AppInit(Str.getCPtr(desc), desc, Str.getCPtr(guid), guid);
  }

  /**
   * regData goes over through RegData.getCPtr, so null arrives as 0.
   */
  static public void appSetData(RegData regData, Str errorMsg) {
    COEngine_WrapperJNI.RegHelper_AppSetData(RegData.getCPtr(regData), regData, Str.getCPtr(errorMsg), errorMsg);
  }

  /**
   * type.getValue() runs in Java first, so a null type throws NullPointerException before
   * COEngine_WrapperJNI is reached.
   */
  static public void appPurchase(RegType type, long time, Str msg, Str msg2) {
    COEngine_WrapperJNI.RegHelper_AppPurchase(type.getValue(), time, Str.getCPtr(msg), msg, Str.getCPtr(msg2), msg2);
  }

  static public void appUpdateToServer(Str errMsg) {
    COEngine_WrapperJNI.RegHelper_AppUpdateToServer(Str.getCPtr(errMsg), errMsg);
  }

  static public void getRegInfo(RegInfo reginfo) {
    COEngine_WrapperJNI.RegHelper_GetRegInfo(RegInfo.getCPtr(reginfo), reginfo);
  }

  static public boolean isCurrTrialRestricted(int type) {
    return COEngine_WrapperJNI.RegHelper_IsCurrTrialRestricted(type);
  }

  static public boolean isSyncEnabled() {
    return COEngine_WrapperJNI.RegHelper_IsSyncEnabled();
  }

  static public boolean isTrial() {
    return COEngine_WrapperJNI.RegHelper_IsTrial();
  }

  static public boolean isSyncLoginEnabled(int sync_type) {
    return COEngine_WrapperJNI.RegHelper_IsSyncLoginEnabled(sync_type);
  }
}
