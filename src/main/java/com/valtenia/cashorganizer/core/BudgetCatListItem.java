/*
 * Extends the report category item with two budget fields, a used-in-budget flag and a full
 * description, each read through a JNI getter on this class's own handle. The constructor converts
 * the handle to the base-class handle for the superclass and keeps the original handle for its own
 * calls. delete frees this level and then calls the superclass delete to clear its part.
 */
package com.valtenia.cashorganizer.core;

public class BudgetCatListItem extends ReportCatItem {
  protected BudgetCatListItem(long cPtr, boolean bOwn) {
    super(COEngine_WrapperJNI.BudgetCatListItem_SWIGUpcast(cPtr), bOwn);
    cPtr_ = cPtr;
  }
  
  protected static long getCPtr(BudgetCatListItem obj) {
    return (obj == null) ? 0 : obj.cPtr_;
  }
  
  @Override
  protected void finalize() {
    delete();
  }
  
  /**
   * delete runs on explicit calls and from finalize. Because cPtr_ is cleared, a repeat call skips
   * the native delete and only reaches super.delete.
   */
  @Override
  public synchronized void delete() {
    if (cPtr_ != 0) {
      // the ownership flag is shared with the base class, so the base part is not freed twice
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_BudgetCatListItem(cPtr_);
      }
      cPtr_ = 0;
    }
    super.delete();
  }
  
  public boolean isUsedInBudget() {
    return COEngine_WrapperJNI.BudgetCatListItem_used_in_budget_get(cPtr_, this);
  }
  
  public Str getFullDesc() {
    long cPtr = COEngine_WrapperJNI.BudgetCatListItem_full_desc_get(cPtr_, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }
  
  
  public BudgetCatListItem() {
    this(COEngine_WrapperJNI.new_BudgetCatListItem(), true);
  }
  
  
  private transient long cPtr_;
}
