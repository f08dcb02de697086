/*
 * Wraps a native payee editor that the public constructor creates and owns. The instance methods
 * forward through swigCPtr to start a new entry, set the description and category id, save, and
 * read the id. The ERROR_* codes and VIEW_DESC are longs read from the native side when the class
 * loads. descToId is static and needs no instance.
 */
package com.valtenia.cashorganizer.core;

public class PayeeEditHelper {
  public final static long ERROR_NONE = COEngine_WrapperJNI.PayeeEditHelper_ERROR_NONE_get();
  public final static long ERROR_UNKNOWN = COEngine_WrapperJNI.PayeeEditHelper_ERROR_UNKNOWN_get();
  public final static long ERROR_LOAD_DATABASE = COEngine_WrapperJNI.PayeeEditHelper_ERROR_LOAD_DATABASE_get();
  public final static long ERROR_SAVE_DESC_EMPTY = COEngine_WrapperJNI.PayeeEditHelper_ERROR_SAVE_DESC_EMPTY_get();
  public final static long ERROR_SAVE_DESC_EXIST = COEngine_WrapperJNI.PayeeEditHelper_ERROR_SAVE_DESC_EXIST_get();
  public final static long ERROR_SAVE_DATABASE = COEngine_WrapperJNI.PayeeEditHelper_ERROR_SAVE_DATABASE_get();
  public final static long ERROR_DELETE_DATABASE = COEngine_WrapperJNI.PayeeEditHelper_ERROR_DELETE_DATABASE_get();
  public final static long ERROR_DELETE_ID_EMPTY = COEngine_WrapperJNI.PayeeEditHelper_ERROR_DELETE_ID_EMPTY_get();
  public final static long VIEW_DESC = COEngine_WrapperJNI.PayeeEditHelper_VIEW_DESC_get();
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Stores the native pointer and whether this wrapper owns it. Only an owning wrapper frees the
   * native object in delete, and the public constructor always passes true.
   */
  protected PayeeEditHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before delete_PayeeEditHelper and the pointer is zeroed afterwards, so a
   * finalize call after an explicit delete does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_PayeeEditHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PayeeEditHelper() {
    this(COEngine_WrapperJNI.new_PayeeEditHelper(), true);
  }

  public int startNew() {
    return(COEngine_WrapperJNI.PayeeEditHelper_StartNew(swigCPtr, this));
  }

  public int save() {
    return(COEngine_WrapperJNI.PayeeEditHelper_Save(swigCPtr, this));
  }

  public static int descToId(Str desc, boolean for_save) {
    return(COEngine_WrapperJNI.PayeeEditHelper_DescToId__SWIG_0(Str.getCPtr(desc), desc, for_save));
  }

  public int setDesc(Str desc) {
    return(COEngine_WrapperJNI.PayeeEditHelper_SetDesc(swigCPtr, this, Str.getCPtr(desc), desc));
  }

  public void setCatId(int cat_id) {
    COEngine_WrapperJNI.PayeeEditHelper_SetCatId(swigCPtr, this, cat_id);
  }

  public int getId() {
    return(COEngine_WrapperJNI.PayeeEditHelper_GetId(swigCPtr, this));
  }

}
