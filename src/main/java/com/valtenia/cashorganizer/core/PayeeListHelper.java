/*
 * Gives static access to the native payee list. getList passes a caller-supplied IntVector and a
 * Str text to the native side. getItem fills the given PayeeListItem for an index, taking cols as
 * a long like the F_* constants read from native at class load, and returns the native boolean
 * result.
 */
package com.valtenia.cashorganizer.core;

public class PayeeListHelper {
  public final static long F_ALL = COEngine_WrapperJNI.PayeeListHelper_F_ALL_get();
  public final static long F_DESC1 = COEngine_WrapperJNI.PayeeListHelper_F_DESC1_get();
  public final static long F_DESC2 = COEngine_WrapperJNI.PayeeListHelper_F_DESC2_get();
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public static void getList(IntVector list, Str text) {
    COEngine_WrapperJNI.PayeeListHelper_GetList__SWIG_0(IntVector.getPointer(list), list, Str.getCPtr(text), text);
  }

  public static boolean getItem(PayeeListItem pi, long cols, int index) {
    return(COEngine_WrapperJNI.PayeeListHelper_GetItem(PayeeListItem.getCPtr(pi), pi, cols, index));
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_PayeeListHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
