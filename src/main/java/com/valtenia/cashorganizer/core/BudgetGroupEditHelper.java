/*
 * Edits one budget group through a native helper. startEdit loads a group by id or startNew starts
 * a new one; setters then change the description, type, account list and category list, and save
 * is called last, each step handing an ErrorInfo to native code. Deletion is static and takes only
 * an id. Unlike the item getters elsewhere, which pass false, the getters here that return text or
 * id lists build a new wrapper with the ownership flag true on every call.
 */
package com.valtenia.cashorganizer.core;

public class BudgetGroupEditHelper {
  protected transient boolean owned;
  
  protected BudgetGroupEditHelper(long cPtr, boolean bOwn) {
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
        COEngine_WrapperJNI.delete_BudgetGroupEditHelper(cPtr_);
      }
      cPtr_ = 0;
    }
  }
  
  public boolean startEdit(int groupId, ErrorInfo err) {
    return COEngine_WrapperJNI.BudgetGroupEditHelper_StartEdit(cPtr_, this, groupId, ErrorInfo.handleOf(err), err);
  }
  
  public boolean startNew(ErrorInfo err) {
    return COEngine_WrapperJNI.BudgetGroupEditHelper_StartNew(cPtr_, this, ErrorInfo.handleOf(err), err);
  }
  
  /**
   * This method is static, so no startEdit is needed; it acts on the given group id alone.
   */
  public static boolean delete(int groupId, ErrorInfo err) {
    return COEngine_WrapperJNI.BudgetGroupEditHelper_Delete(groupId, ErrorInfo.handleOf(err), err);
  }
  
  public boolean save(ErrorInfo err) {
    return COEngine_WrapperJNI.BudgetGroupEditHelper_Save(cPtr_, this, ErrorInfo.handleOf(err), err);
  }
  
  /**
   * Each call wraps a fresh native result with the ownership flag true, so two calls give two
   * separate Str objects.
   */
  public Str getAccInfo() {
    return new Str(COEngine_WrapperJNI.BudgetGroupEditHelper_GetAccInfoStr(cPtr_, this), true);
  }
  
  public void setDesc(Str val) {
    COEngine_WrapperJNI.BudgetGroupEditHelper_SetDesc(cPtr_, this, Str.getCPtr(val), val);
  }
  
  /**
   * val must not be null, because val.getValue() runs before the native call.
   */
  public void setType(BudgetGroup.Type val) {
    COEngine_WrapperJNI.BudgetGroupEditHelper_SetType(cPtr_, this, val.getValue());
  }
  
  /**
   * The vector's handle and the object itself are both passed, so val stays reachable during the
   * call.
   */
  public void setAccArr(IntVector val) {
    COEngine_WrapperJNI.BudgetGroupEditHelper_SetAccArr(cPtr_, this, IntVector.getPointer(val), val);
  }
  
  public void setCatArr(IntVector val) {
    COEngine_WrapperJNI.BudgetGroupEditHelper_SetCatArr(cPtr_, this, IntVector.getPointer(val), val);
  }
  
  public int getId() {
    return COEngine_WrapperJNI.BudgetGroupEditHelper_GetId(cPtr_, this);
  }
  
  public Str getDesc() {
    return new Str(COEngine_WrapperJNI.BudgetGroupEditHelper_GetDesc(cPtr_, this), true);
  }
  
  /**
   * valueOf throws IllegalArgumentException if native code returns a number that is neither INCOME
   * nor EXPENSE.
   */
  public BudgetGroup.Type getType() {
    return BudgetGroup.Type.valueOf(COEngine_WrapperJNI.BudgetGroupEditHelper_GetType(cPtr_, this));
  }
  
  /**
   * A new IntVector with the ownership flag true is built on each call. Changing it does not reach
   * the helper unless it is passed back through setAccArr.
   */
  public IntVector getAccArr() {
    return new IntVector(COEngine_WrapperJNI.BudgetGroupEditHelper_GetAccArr(cPtr_, this), true);
  }
  
  public IntVector getCatArr() {
    return new IntVector(COEngine_WrapperJNI.BudgetGroupEditHelper_GetCatArr(cPtr_, this), true);
  }
  
  
  public BudgetGroupEditHelper() {
    this(COEngine_WrapperJNI.new_BudgetGroupEditHelper(), true);
  }
  
  
  private transient long cPtr_;
  
  public static final long ERROR_NONE = COEngine_WrapperJNI.BudgetGroupEditHelper_ERROR_NONE_get();
  public static final long ERROR_DESC_EMPTY = COEngine_WrapperJNI.BudgetGroupEditHelper_ERROR_DESC_EMPTY_get();
  public static final long ERROR_DATABASE = COEngine_WrapperJNI.BudgetGroupEditHelper_ERROR_DATABASE_get();
  public static final long ERROR_UNKNOWN = COEngine_WrapperJNI.BudgetGroupEditHelper_ERROR_UNKNOWN_get();
}
