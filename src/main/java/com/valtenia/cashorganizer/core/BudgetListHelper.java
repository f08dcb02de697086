/*
 * Lists budgets through a native helper. getList fills an IntVector, getListItem fills a
 * BudgetListItem for one record number, and prepareTranHelper sets up a TranListHelper for a
 * group. The setters store a date range and an include-scheduled flag, and the getters read them
 * back. The F_ masks and progress colour values are fetched from native code when the class
 * initializes.
 */
package com.valtenia.cashorganizer.core;

public class BudgetListHelper {
  protected transient boolean owned;
  
  protected BudgetListHelper(long cPtr, boolean bOwn) {
    owned = bOwn;
    cPtr_ = cPtr;
  }
  
  @Override
  protected void finalize() {
    release();
  }
  
  public synchronized void release() {
    if (cPtr_ != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_BudgetListHelper(cPtr_);
      }
      cPtr_ = 0;
    }
  }
  
  /**
   * The caller's vector is filled in place; nothing is returned.
   */
  public void getList(IntVector list) {
    COEngine_WrapperJNI.BudgetListHelper_GetList__SWIG_1(cPtr_, this, IntVector.getPointer(list), list);
  }
  
  /**
   * record is filled in place through its handle, and getCPtr yields 0 for a null record. options
   * is a long passed through unchanged, the same type as the F_ constants below. The boolean is
   * the native result.
   */
  public boolean getListItem(BudgetListItem record, long options, int recNo) {
    return COEngine_WrapperJNI.BudgetListHelper_GetListItem(cPtr_, this, BudgetListItem.getCPtr(record), record, options, recNo);
  }
  
  /**
   * The TranListHelper is configured through its handle. Passing the object as well keeps it
   * reachable during the call.
   */
  public boolean prepareTranHelper(int groupId, TranListHelper listHelper) {
    return COEngine_WrapperJNI.BudgetListHelper_PrepareTranHelper(cPtr_, this, groupId, TranListHelper.getHandle(listHelper), listHelper);
  }
  
  public void setFilterDate(long date1, long date2) {
    COEngine_WrapperJNI.BudgetListHelper_SetFilterDate(cPtr_, this, date1, date2);
  }
  
  public void setFilterIncludeScheduled(boolean val) {
    COEngine_WrapperJNI.BudgetListHelper_SetFilterIncludeScheduled(cPtr_, this, val);
  }
  
  /**
   * Java has no out parameters, so the two dates come back through the arrays' elements instead of
   * a return value.
   */
  public void getFilterDate(long[] date1, long[] date2) {
    COEngine_WrapperJNI.BudgetListHelper_GetFilterDate(cPtr_, this, date1, date2);
  }
  
  public boolean getFilterIncludeScheduled() {
    return COEngine_WrapperJNI.BudgetListHelper_GetFilterIncludeScheduled(cPtr_, this);
  }
  
  
  public BudgetListHelper() {
    this(COEngine_WrapperJNI.new_BudgetListHelper(), true);
  }
  
  
  private transient long cPtr_;
  
  public static final long F_ALL = COEngine_WrapperJNI.BudgetListHelper_F_ALL_get();
  public static final long F_DESC1 = COEngine_WrapperJNI.BudgetListHelper_F_DESC1_get();
  public static final long F_DESC2 = COEngine_WrapperJNI.BudgetListHelper_F_DESC2_get();
  public static final long F_AMOUNT = COEngine_WrapperJNI.BudgetListHelper_F_AMOUNT_get();
  public static final long F_LEVEL = COEngine_WrapperJNI.BudgetListHelper_F_LEVEL_get();
  public static final long F_PARENT = COEngine_WrapperJNI.BudgetListHelper_F_PARENT_get();
  public static final long F_TYPE = COEngine_WrapperJNI.BudgetListHelper_F_TYPE_get();
  public static final long F_CHILD = COEngine_WrapperJNI.BudgetListHelper_F_CHILD_get();
  /**
   * Compare these long constants with BudgetListItem.getProgressColor; its int widens to long for
   * the comparison.
   */
  public static final long PROGRESS_COLOR_GREEN = COEngine_WrapperJNI.BudgetListHelper_PROGRESS_COLOR_GREEN_get();
  public static final long PROGRESS_COLOR_YELLOW = COEngine_WrapperJNI.BudgetListHelper_PROGRESS_COLOR_YELLOW_get();
  public static final long PROGRESS_COLOR_RED = COEngine_WrapperJNI.BudgetListHelper_PROGRESS_COLOR_RED_get();
}
