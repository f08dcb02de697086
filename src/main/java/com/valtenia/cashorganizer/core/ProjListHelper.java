/*
 * Gives static access to project lists: getList and getItem forward straight to
 * COEngine_WrapperJNI, and the F_ field codes are read from there at class initialization.
 * Instances carry only a long and an ownership flag, which delete or finalize release.
 */
package com.valtenia.cashorganizer.core;

public class ProjListHelper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before the release call and zeroes the value after it, so repeat calls do
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_ProjListHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

    static public final long F_ALL          = COEngine_WrapperJNI.ProjListHelper_F_ALL_get();
    static public final long F_DESC         = COEngine_WrapperJNI.ProjListHelper_F_DESC_get();
    static public final long F_PARENT_ID    = COEngine_WrapperJNI.ProjListHelper_F_PARENT_ID_get();
    static public final long F_LEVEL        = COEngine_WrapperJNI.ProjListHelper_F_LEVEL_get();
  
  static public void getList(IntVector resIdList, Str name) {
    COEngine_WrapperJNI.ProjListHelper_GetList__SWIG_0(IntVector.getPointer(resIdList), resIdList, Str.getCPtr(name), name);
  }
  static public boolean getItem( ProjListItem inoutItem, long requestedFields, int sortType )
  {
    return COEngine_WrapperJNI.ProjListHelper_GetItem( ProjListItem.getCPtr(inoutItem), inoutItem, requestedFields, sortType );
  }
}
