/*
 * Wraps a native list record with id, type, type text, description, parent id, level and a
 * trial-restricted flag. Every field is read through a native getter, but only id, description,
 * parent id and level also have setters. The public constructor creates and owns a new native
 * record, while the protected one wraps an existing handle. The helpers hand the record to native
 * code through getCPtr so it can be filled in. The TYPE_* codes are ints read from native getters
 * at class initialisation.
 */
package com.valtenia.cashorganizer.core;

public class CatListItem {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CatListItem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null item maps to handle 0, so callers such as the list helpers need no null check before
   * passing one.
   */
  protected static long getCPtr(CatListItem obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_CatListItem(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setId(int value) {
    COEngine_WrapperJNI.CatListItem_id_set(swigCPtr, this, value);
  }

  public int getId() {
    return COEngine_WrapperJNI.CatListItem_id_get(swigCPtr, this);
  }

  public int getType() {
    return COEngine_WrapperJNI.CatListItem_type_get(swigCPtr, this);
  }

  public Str getTypeStr() {
    long cPtr = COEngine_WrapperJNI.CatListItem_type_str_get(swigCPtr, this);
    // Built with ownership false, unlike the owning Str results of the helpers, so it refers to
    // storage held by this record instead of owning its own; a zero handle gives null.
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public void setDesc(Str value) {
    COEngine_WrapperJNI.CatListItem_desc_set(swigCPtr, this, Str.getCPtr(value), value);
  }

  public Str getDesc() {
    long cPtr = COEngine_WrapperJNI.CatListItem_desc_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public void setParentId(int value) {
    COEngine_WrapperJNI.CatListItem_parent_id_set(swigCPtr, this, value);
  }

  public int getParentId() {
    return COEngine_WrapperJNI.CatListItem_parent_id_get(swigCPtr, this);
  }

  public void setLevel(int value) {
    COEngine_WrapperJNI.CatListItem_level_set(swigCPtr, this, value);
  }

  public int getLevel() {
    return COEngine_WrapperJNI.CatListItem_level_get(swigCPtr, this);
  }

  public boolean getTrialRestricted() {
    return COEngine_WrapperJNI.CatListItem_trial_restricted_get(swigCPtr, this);
  }

  public CatListItem() {
    this(COEngine_WrapperJNI.new_CatListItem(), true);
  }

  public final static int TYPE_WITHOUT_CATEGORY = COEngine_WrapperJNI.CatListItem_TYPE_WITHOUT_CATEGORY_get();
  public final static int TYPE_CATEGORY_INCOME = COEngine_WrapperJNI.CatListItem_TYPE_CATEGORY_INCOME_get();
  public final static int TYPE_CATEGORY_EXPENSE = COEngine_WrapperJNI.CatListItem_TYPE_CATEGORY_EXPENSE_get();
  public final static int TYPE_TRANSFER = COEngine_WrapperJNI.CatListItem_TYPE_TRANSFER_get();
}
