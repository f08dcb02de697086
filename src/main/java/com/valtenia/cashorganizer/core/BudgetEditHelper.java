/*
 * Drives the editing of one budget held in a native helper object. startEdit loads a budget by id
 * or startNew starts a new one; the setters then change category, type and amount, and save is
 * called last, each step handing an ErrorInfo to native code. Deletion is static and needs only an
 * id. The getters read the helper's current values, and the category methods fill containers that
 * the caller supplies. The ERROR_ and VIEW_ constants are fetched from native code at class
 * initialization.
 */
package com.valtenia.cashorganizer.core;

public class BudgetEditHelper {
  protected transient boolean owned;
  
  protected BudgetEditHelper(long cPtr, boolean bOwn) {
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
        COEngine_WrapperJNI.delete_BudgetEditHelper(cPtr_);
      }
      cPtr_ = 0;
    }
  }
  
  /**
   * Both the ErrorInfo handle and the object itself are passed, so err stays reachable for the
   * whole native call. The boolean returned is the native result.
   */
  public boolean startEdit(int budgetId, ErrorInfo err) {
    return COEngine_WrapperJNI.BudgetEditHelper_StartEdit(cPtr_, this, budgetId, ErrorInfo.handleOf(err), err);
  }
  
  public boolean startNew(ErrorInfo err) {
    return COEngine_WrapperJNI.BudgetEditHelper_StartNew(cPtr_, this, ErrorInfo.handleOf(err), err);
  }
  
  /**
   * This method is static: it needs no helper instance and no prior startEdit, only the budget id.
   */
  public static boolean delete(int budgetId, ErrorInfo err) {
    return COEngine_WrapperJNI.BudgetEditHelper_Delete(budgetId, ErrorInfo.handleOf(err), err);
  }
  
  /**
   * dateArr and errView are Java arrays handed to native code, which can write into their elements
   * for the caller to read after the call returns.
   */
  public boolean save(ErrorInfo err, long[] dateArr, int[] errView) {
    return COEngine_WrapperJNI.BudgetEditHelper_Save(cPtr_, this, ErrorInfo.handleOf(err), err, dateArr, errView);
  }
  
  public int setCatId(int catId) {
    return COEngine_WrapperJNI.BudgetEditHelper_SetCatId(cPtr_, this, catId);
  }
  
  /**
   * type must not be null, because getValue is called on it before the native call and would throw
   * a NullPointerException.
   */
  public int setType(Budget.Type type) {
    return COEngine_WrapperJNI.BudgetEditHelper_SetType(cPtr_, this, type.getValue());
  }
  
  /**
   * The two overloads map to separate native functions. This one passes curId explicitly and the
   * other leaves it out.
   */
  public int setAmount(long amount, int curId) {
    return COEngine_WrapperJNI.BudgetEditHelper_SetAmount__SWIG_0(cPtr_, this, amount, curId);
  }
  
  public int setAmount(long amount) {
    return COEngine_WrapperJNI.BudgetEditHelper_SetAmount__SWIG_1(cPtr_, this, amount);
  }
  
  public int getId() {
    return COEngine_WrapperJNI.BudgetEditHelper_GetId(cPtr_, this);
  }
  
  public int getGroupId() {
    return COEngine_WrapperJNI.BudgetEditHelper_GetGroupId(cPtr_, this);
  }
  
  public int getCatId() {
    return COEngine_WrapperJNI.BudgetEditHelper_GetCatId(cPtr_, this);
  }
  
  /**
   * The native integer is mapped back through Budget.Type.valueOf, which throws
   * IllegalArgumentException if no Type holds that value.
   */
  public Budget.Type getType() {
    return Budget.Type.valueOf(COEngine_WrapperJNI.BudgetEditHelper_GetType(cPtr_, this));
  }
  
  public long getAmount(int curId) {
    return COEngine_WrapperJNI.BudgetEditHelper_GetAmount__SWIG_0(cPtr_, this, curId);
  }
  
  public long getAmount() {
    return COEngine_WrapperJNI.BudgetEditHelper_GetAmount__SWIG_1(cPtr_, this);
  }
  
  /**
   * catArr is filled in place rather than returned as a new vector. groupId and typeFilter reach
   * native code unchanged.
   */
  public void getCategoryList(int groupId, IntVector catArr, Str typeFilter) {
    COEngine_WrapperJNI.BudgetEditHelper_GetCategoryList__SWIG_0(cPtr_, this, groupId, IntVector.getPointer(catArr), catArr, Str.getCPtr(typeFilter), typeFilter);
  }
  
  public void getCategoryItem(BudgetCatListItem catItem, int catId) {
    COEngine_WrapperJNI.BudgetEditHelper_GetCategoryItem(cPtr_, this, BudgetCatListItem.getCPtr(catItem), catItem, catId);
  }
  
  
  public BudgetEditHelper() {
    this(COEngine_WrapperJNI.new_BudgetEditHelper(), true);
  }
  
  
  private transient long cPtr_;
  
  public static final long ERROR_NONE = COEngine_WrapperJNI.BudgetEditHelper_ERROR_NONE_get();
  public static final long ERROR_UNKNOWN = COEngine_WrapperJNI.BudgetEditHelper_ERROR_UNKNOWN_get();
  public static final long ERROR_DATABASE = COEngine_WrapperJNI.BudgetEditHelper_ERROR_DATABASE_get();
  public static final long ERROR_GROUP = COEngine_WrapperJNI.BudgetEditHelper_ERROR_GROUP_get();
  public static final long ERROR_AMOUNT = COEngine_WrapperJNI.BudgetEditHelper_ERROR_AMOUNT_get();
  public static final long ERROR_CATEGORY = COEngine_WrapperJNI.BudgetEditHelper_ERROR_CATEGORY_get();
  public static final long VIEW_GROUP = COEngine_WrapperJNI.BudgetEditHelper_VIEW_GROUP_get();
  public static final long VIEW_CAT = COEngine_WrapperJNI.BudgetEditHelper_VIEW_CAT_get();
  public static final long VIEW_TYPE = COEngine_WrapperJNI.BudgetEditHelper_VIEW_TYPE_get();
  public static final long VIEW_AMOUNT = COEngine_WrapperJNI.BudgetEditHelper_VIEW_AMOUNT_get();
}
