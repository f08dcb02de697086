/*
 * Gives a read-only view of one budget list row held in native memory;
 * BudgetListHelper.getListItem fills the row through its handle. The amount and text getters wrap
 * native pointers with the ownership flag false, or return null when the pointer is zero. The
 * remaining getters return ints and a boolean directly. The no-argument constructor allocates and
 * owns a native row that can be passed to getListItem.
 */
package com.valtenia.cashorganizer.core;

public class BudgetListItem {
  protected transient boolean owned;
  
  protected BudgetListItem(long cPtr, boolean bOwn) {
    owned = bOwn;
    cPtr_ = cPtr;
  }
  
  /**
   * Returns 0 for a null item, so BudgetListHelper.getListItem can hand native code a zero handle.
   */
  protected static long getCPtr(BudgetListItem obj) {
    return (obj == null) ? 0 : obj.cPtr_;
  }
  
  @Override
  protected void finalize() {
    release();
  }
  
  /**
   * The native row is deleted only if this wrapper owns it. The handle is always zeroed, so a
   * second call or a later finalize does nothing.
   */
  public synchronized void release() {
    if (cPtr_ != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_BudgetListItem(cPtr_);
      }
      cPtr_ = 0;
    }
  }
  
  public int getId() {
    return COEngine_WrapperJNI.BudgetListItem_id_get(cPtr_, this);
  }
  
  public Str getDesc1() {
    long cPtr = COEngine_WrapperJNI.BudgetListItem_desc1_get(cPtr_, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }
  
  public Str getDesc2() {
    long cPtr = COEngine_WrapperJNI.BudgetListItem_desc2_get(cPtr_, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }
  
  /**
   * actual, limit and left amounts each get their own Amount wrapper built with the ownership flag
   * false. A zero pointer gives null.
   */
  public Amount getActualAmount() {
    long cPtr = COEngine_WrapperJNI.BudgetListItem_actual_amount_get(cPtr_, this);
    return (cPtr == 0) ? null : new Amount(cPtr, false);
  }
  
  public Amount getLimitAmount() {
    long cPtr = COEngine_WrapperJNI.BudgetListItem_limit_amount_get(cPtr_, this);
    return (cPtr == 0) ? null : new Amount(cPtr, false);
  }
  
  public Amount getLeftAmount() {
    long cPtr = COEngine_WrapperJNI.BudgetListItem_left_amount_get(cPtr_, this);
    return (cPtr == 0) ? null : new Amount(cPtr, false);
  }
  
  /**
   * This is the int form of the progress. getProgressPercentStr returns the same field as text, or
   * null when that pointer is zero.
   */
  public int getProgressPercent() {
    return COEngine_WrapperJNI.BudgetListItem_progress_percent_get(cPtr_, this);
  }
  
  public Str getProgressPercentStr() {
    long cPtr = COEngine_WrapperJNI.BudgetListItem_progress_percent_str_get(cPtr_, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }
  
  /**
   * The colour is an int meant to be compared with the PROGRESS_COLOR_ constants of
   * BudgetListHelper.
   */
  public int getProgressColor() {
    return COEngine_WrapperJNI.BudgetListItem_progress_color_get(cPtr_, this);
  }
  
  public int getLevel() {
    return COEngine_WrapperJNI.BudgetListItem_level_get(cPtr_, this);
  }
  
  public int getParentId() {
    return COEngine_WrapperJNI.BudgetListItem_parent_id_get(cPtr_, this);
  }
  
  public int getType() {
    return COEngine_WrapperJNI.BudgetListItem_type_get(cPtr_, this);
  }
  
  public boolean getChild() {
    return COEngine_WrapperJNI.BudgetListItem_child_get(cPtr_, this);
  }
  
  
  /**
   * This wrapper owns the row it creates, so release or finalize deletes it. The wrappers that the
   * getters return, built with false, never do.
   */
  public BudgetListItem() {
    this(COEngine_WrapperJNI.new_BudgetListItem(), true);
  }
  
  
  private transient long cPtr_;
}
