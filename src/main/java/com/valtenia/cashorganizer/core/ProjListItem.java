/*
 * Wraps one project list entry; each getter reads one field through the long in swigCPtr. An item
 * built with the public constructor owns its object and releases it on delete or finalize.
 */
package com.valtenia.cashorganizer.core;

public class ProjListItem {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ProjListItem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ProjListItem obj) {
    // Maps null to 0, so passing no item sends a zero value to the call.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_ProjListItem(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getId() {
    return COEngine_WrapperJNI.ProjListItem_id_get(swigCPtr, this);
  }

  public Str getDesc() {
    long cPtr = COEngine_WrapperJNI.ProjListItem_desc_get(swigCPtr, this);
    // A zero result becomes null. Otherwise the Str is built without ownership, so deleting it
    // never releases the description.
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public int getParentId() {
    return COEngine_WrapperJNI.ProjListItem_parent_id_get(swigCPtr, this);
  }

  public int getLevel() {
    return COEngine_WrapperJNI.ProjListItem_level_get(swigCPtr, this);
  }

  public boolean isTrialRestricted() {
    return COEngine_WrapperJNI.ProjListItem_trial_restricted_get(swigCPtr, this);
  }

  public ProjListItem() {
    this(COEngine_WrapperJNI.new_ProjListItem(), true);
  }
}
