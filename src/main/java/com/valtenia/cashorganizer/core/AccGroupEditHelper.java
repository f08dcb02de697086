/*
 * Wraps one native account-group editor. Instance methods pass nativeHandle and the instance to
 * COEngine_WrapperJNI, so startEdit or startNew, the getters, setDesc, setAccountArr and save all
 * share that one native object. delete is static and works by id and err alone. Error and view
 * codes are read from the native library when the class is initialized.
 */
package com.valtenia.cashorganizer.core;

public class AccGroupEditHelper {
  /**
   * owned and nativeHandle follow the same rules as in AccEditHelper: release frees the native
   * object at most once and only when owned, then zeroes the handle.
   */
  protected transient boolean owned;
  private transient long nativeHandle;

  protected AccGroupEditHelper(long handle, boolean ownObject) {
    this.owned = ownObject;
    this.nativeHandle = handle;
  }

  @Override
  protected void finalize() {
    release();
  }

  public synchronized void release() {
    if (this.nativeHandle != 0) {
      if (this.owned) {
        this.owned = false;
        COEngine_WrapperJNI.delete_AccGroupEditHelper(this.nativeHandle);
      }
      this.nativeHandle = 0;
    }
  }
  /**
   * Each value comes from a native getter call, so none is a compile-time constant; use == rather
   * than switch labels.
   */
  public final static long errorNone = COEngine_WrapperJNI.AccGroupEditHelper_ERROR_NONE_get();
  public final static long errorUnknown = COEngine_WrapperJNI.AccGroupEditHelper_ERROR_UNKNOWN_get();
  public final static long errorLoadDatabase = COEngine_WrapperJNI.AccGroupEditHelper_ERROR_LOAD_DATABASE_get();
  public final static long errorDeleteDatabase = COEngine_WrapperJNI.AccGroupEditHelper_ERROR_DELETE_DATABASE_get();
  public final static long errorDescEmpty = COEngine_WrapperJNI.AccGroupEditHelper_ERROR_DESC_EMPTY_get();
  public final static long errorDescExist = COEngine_WrapperJNI.AccGroupEditHelper_ERROR_DESC_EXIST_get();
  public final static long errorSaveDatabase = COEngine_WrapperJNI.AccGroupEditHelper_ERROR_SAVE_DATABASE_get();
  public final static long viewDesc = COEngine_WrapperJNI.AccGroupEditHelper_VIEW_DESC_get();
  public final static long viewIcon = COEngine_WrapperJNI.AccGroupEditHelper_VIEW_ICON_get();
  public final static long viewAccArr = COEngine_WrapperJNI.AccGroupEditHelper_VIEW_ACC_ARR_get();

  public AccGroupEditHelper() {
    this(COEngine_WrapperJNI.new_AccGroupEditHelper(), true);
  }

  /**
   * err is passed both as a pointer and as the object, so it stays reachable during the native
   * call.
   */
  public boolean startEdit(int id, ErrorInfo err) {
    return COEngine_WrapperJNI.AccGroupEditHelper_StartEdit(nativeHandle, this, id, ErrorInfo.handleOf(err), err);
  }

  public boolean startNew(ErrorInfo err) {
    return COEngine_WrapperJNI.AccGroupEditHelper_StartNew(nativeHandle, this, ErrorInfo.handleOf(err), err);
  }

  public boolean save(ErrorInfo err) {
    return COEngine_WrapperJNI.AccGroupEditHelper_Save(nativeHandle, this, ErrorInfo.handleOf(err), err);
  }

  /**
   * Static, so it needs no editor instance; it takes only the id and err.
   */
  public static boolean delete(int id, ErrorInfo err) {
    return COEngine_WrapperJNI.AccGroupEditHelper_Delete(id, ErrorInfo.handleOf(err), err);
  }

  public int getId() {
    return COEngine_WrapperJNI.AccGroupEditHelper_GetId(nativeHandle, this);
  }

  public Str getDesc() {
    return new Str(COEngine_WrapperJNI.AccGroupEditHelper_GetDesc(nativeHandle, this), true);
  }

  /**
   * Out-parameter form: the caller owns out and the ids are written into it; setAccountArr takes a
   * list in the same IntVector type.
   */
  public void getAccountArr(IntVector out) {
    COEngine_WrapperJNI.AccGroupEditHelper_GetAccountArr__SWIG_1(nativeHandle, this, IntVector.getPointer(out), out);
  }

  /**
   * Returns the native int result unchanged; the Java side does no check for empty or repeated
   * text.
   */
  public int setDesc(Str desc) {
    return COEngine_WrapperJNI.AccGroupEditHelper_SetDesc(nativeHandle, this, Str.getCPtr(desc), desc);
  }

  public int setAccountArr(IntVector accArr) {
    return COEngine_WrapperJNI.AccGroupEditHelper_SetAccountArr(nativeHandle, this, IntVector.getPointer(accArr), accArr);
  }

}
