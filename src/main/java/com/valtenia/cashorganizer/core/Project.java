/*
 * Holds constants for projects, each fetched from COEngine_WrapperJNI once when the class
 * initializes: a char separator, F_ field codes, SORT_ orders and REASON_ codes. Instances carry
 * only a long and an ownership flag, which delete releases.
 */
package com.valtenia.cashorganizer.core;

public class Project {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the release call and the value is zeroed after it, so delete
   * followed by finalize releases at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_Project(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Because these values come from method calls, none is a compile-time constant. They cannot be
   * case labels, and other classes read them at run time instead of inlining them.
   */
  static public final char FULL_DESC_SEPARATOR = COEngine_WrapperJNI.Project_FULL_DESC_SEPARATOR_get();
  static public final long F_ALL = COEngine_WrapperJNI.Project_F_ALL_get();
  static public final long F_ID = COEngine_WrapperJNI.Project_F_ID_get();
  static public final long F_GUID = COEngine_WrapperJNI.Project_F_GUID_get();
  static public final long F_DESC = COEngine_WrapperJNI.Project_F_DESC_get();
  static public final long F_PARENT_ID = COEngine_WrapperJNI.Project_F_PARENT_ID_get();
  static public final long F_FULL_DESC = COEngine_WrapperJNI.Project_F_FULL_DESC_get();
  static public final long F_LEVEL = COEngine_WrapperJNI.Project_F_LEVEL_get();
  static public final long SORT_FULL_DESC = COEngine_WrapperJNI.Project_SORT_FULL_DESC_get();
  static public final long SORT_LEVEL = COEngine_WrapperJNI.Project_SORT_LEVEL_get();
  static public final long REASON_DONT_EXIST = COEngine_WrapperJNI.Project_REASON_DONT_EXIST_get();
  static public final long REASON_HAS_CHILDS = COEngine_WrapperJNI.Project_REASON_HAS_CHILDS_get();
  static public final long REASON_SHARE_PERMISSION = COEngine_WrapperJNI.Project_REASON_SHARE_PERMISSION_get();
}
