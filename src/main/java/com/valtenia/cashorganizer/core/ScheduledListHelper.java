/*
 * Wraps a native helper for browsing scheduled entries. A caller sets date and text filters, fills
 * an IntVector with getList or getListFiltered, and reads entries with getItem. It can also delete
 * entries or plans, map dates to indexes, and test whether an index can be expanded or selected.
 * The filter setters act on this instance's own native object, so each helper keeps its own filter
 * settings. The F_ constants are read from native once, when the class is initialized.
 */
package com.valtenia.cashorganizer.core;

public class ScheduledListHelper {
  /**
   * Read from native when the class is initialized; their values are not fixed in Java.
   */
  public final static long F_ALL = COEngine_WrapperJNI.ScheduledListHelper_F_ALL_get();
  public final static long F_DESC1 = COEngine_WrapperJNI.ScheduledListHelper_F_DESC1_get();
  public final static long F_DESC2 = COEngine_WrapperJNI.ScheduledListHelper_F_DESC2_get();
  public final static long F_AMOUNT = COEngine_WrapperJNI.ScheduledListHelper_F_AMOUNT_get();
  public final static long F_INFO = COEngine_WrapperJNI.ScheduledListHelper_F_INFO_get();
  public final static long F_TYPE = COEngine_WrapperJNI.ScheduledListHelper_F_TYPE_get();
  public final static long F_TAGS = COEngine_WrapperJNI.ScheduledListHelper_F_TAGS_get();
  public final static long F_DESC3 = COEngine_WrapperJNI.ScheduledListHelper_F_DESC3_get();
  protected transient boolean owned;
  private transient long nativePointer;

  protected ScheduledListHelper(long pointer, boolean owned) {
    this.owned = owned;
    this.nativePointer = pointer;
  }

  @Override
  protected void finalize() {
    release();
  }

  /**
   * Synchronized; deletes the owned helper once, then zeroes the pointer.
   */
  public synchronized void release() {
    if (nativePointer != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_ScheduledListHelper(nativePointer);
      }
      nativePointer = 0;
    }
  }

  /**
   * Allocates and owns a native helper; every instance method needs this pointer.
   */
  public ScheduledListHelper() {
    this(COEngine_WrapperJNI.new_ScheduledListHelper(), true);
  }

  /**
   * Calls a different native overload from getList, with the padding flag added; both write into
   * the caller's IntVector.
   */
  public void getListFiltered(IntVector indexes, boolean padding) {
    COEngine_WrapperJNI.ScheduledListHelper_GetList__SWIG_0(nativePointer, this, IntVector.getPointer(indexes), indexes, padding);
  }

  public void getList(IntVector indexes) {
    COEngine_WrapperJNI.ScheduledListHelper_GetList__SWIG_1(nativePointer, this, IntVector.getPointer(indexes), indexes);
  }

  /**
   * Fills the caller's ScheduledItem and returns native's boolean; a null item is passed as a zero
   * pointer.
   */
  public boolean getItem(ScheduledItem item, int plan_id) {
    return COEngine_WrapperJNI.ScheduledListHelper_GetItem__SWIG_1(nativePointer, this, ScheduledItem.getPointer(item), item, plan_id);
  }

  /**
   * deleteItem and deletePlan take the same plan_id but call different native functions; each
   * returns native's boolean.
   */
  public boolean deleteItem(int plan_id) {
    return COEngine_WrapperJNI.ScheduledListHelper_DeleteItem(nativePointer, this, plan_id);
  }

  public boolean deletePlan(int plan_id) {
    return COEngine_WrapperJNI.ScheduledListHelper_DeletePlan(nativePointer, this, plan_id);
  }

  /**
   * getIndexByDate maps a date to an index, and getDate maps an index back to a date; both pass
   * the value through unchanged.
   */
  public int getIndexByDate(long d) {
    return COEngine_WrapperJNI.ScheduledListHelper_GetIndexByDate(nativePointer, this, d);
  }

  public long getDate(int i) {
    return COEngine_WrapperJNI.ScheduledListHelper_GetDate(nativePointer, this, i);
  }

  /**
   * The date bounds, the text filter and resetFilter all act on this helper's own pointer.
   */
  public void setFilterDateFrom(long d_from) {
    COEngine_WrapperJNI.ScheduledListHelper_SetFilterDateFrom(nativePointer, this, d_from);
  }

  public void setFilterDateTo(long d_to) {
    COEngine_WrapperJNI.ScheduledListHelper_SetFilterDateTo(nativePointer, this, d_to);
  }

  /**
   * Passes both the pointer and the Str, which keeps the Str reachable during the call.
   */
  public void setFilterText(Str text) {
    COEngine_WrapperJNI.ScheduledListHelper_SetFilterText(nativePointer, this, Str.getCPtr(text), text);
  }

  public void resetFilter() {
    COEngine_WrapperJNI.ScheduledListHelper_ResetFilter(nativePointer, this);
  }

  /**
   * Queries the native helper by index, likely an index obtained from getList.
   */
  public boolean isExpandable(int index) {
    return COEngine_WrapperJNI.ScheduledListHelper_IsExpandable(nativePointer, this, index);
  }

  public boolean isSelectable(int index) {
    return COEngine_WrapperJNI.ScheduledListHelper_IsSelectable(nativePointer, this, index);
  }
}
