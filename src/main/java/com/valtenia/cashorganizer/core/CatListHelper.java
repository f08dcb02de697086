/*
 * Gives static access to a native category list. getList passes an IntVector, a filter and a
 * description filter, and getItem passes a caller's CatListItem with a fields value and a type and
 * returns a boolean. The F_* and SORT_TYPE longs are read from native getters when the class
 * initialises.
 */
package com.valtenia.cashorganizer.core;

public class CatListHelper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_CatListHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static void getList(IntVector binds, int filter, Str FullDescFilter) {
    // binds and FullDescFilter each cross as handle plus object, which keeps both reachable during
    // the native call.
    COEngine_WrapperJNI.CatListHelper_GetList__SWIG_1(IntVector.getPointer(binds), binds, filter, Str.getCPtr(FullDescFilter), FullDescFilter);
  }

  public static boolean getItem(CatListItem item, long fields, int type) {
    // CatListItem.getCPtr turns a null item into handle 0.
    return COEngine_WrapperJNI.CatListHelper_GetItem(CatListItem.getCPtr(item), item, fields, type);
  }

  public final static long F_ALL = COEngine_WrapperJNI.CatListHelper_F_ALL_get();
  public final static long F_TYPE = COEngine_WrapperJNI.CatListHelper_F_TYPE_get();
  public final static long F_DESC = COEngine_WrapperJNI.CatListHelper_F_DESC_get();
  public final static long F_PARENT_ID = COEngine_WrapperJNI.CatListHelper_F_PARENT_ID_get();
  public final static long F_LEVEL = COEngine_WrapperJNI.CatListHelper_F_LEVEL_get();
  public final static long F_TYPE_STR = COEngine_WrapperJNI.CatListHelper_F_TYPE_STR_get();
  public final static long SORT_TYPE = COEngine_WrapperJNI.CatListHelper_SORT_TYPE_get();
}
