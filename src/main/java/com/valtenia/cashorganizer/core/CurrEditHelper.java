/*
 * Wraps one native currency-editing object behind a long handle and forwards each call to
 * COEngine_WrapperJNI, passing the handle together with this object. The handle is released by
 * dispose, either explicitly or from finalize, and the native object is deleted only when memOwned
 * is true. Error codes and view constants are fetched from the native side once, during class
 * initialization. String and vector results come back as new wrapper objects, while getRateArr and
 * getRateItem take objects the caller supplies.
 */
package com.valtenia.cashorganizer.core;

public class CurrEditHelper {
  /**
   * True when this wrapper must delete the native object; dispose clears it before the delete so
   * that a second call cannot delete the object again.
   */
  protected transient boolean memOwned;
  private transient long nativeHandle;

  /**
   * Wraps an existing handle; pass ownsHandle as false when something else deletes the native
   * object.
   */
  protected CurrEditHelper(long handle, boolean ownsHandle) {
    memOwned = ownsHandle;
    nativeHandle = handle;
  }

  @Override
  protected void finalize() {
    dispose();
  }

  /**
   * Synchronized and idempotent: after the first call the handle is 0, so later calls, including
   * the one from finalize, do nothing. Any method called afterwards passes a handle of 0 to the
   * native side.
   */
  public synchronized void dispose() {
    if (nativeHandle != 0) {
      if (memOwned) {
        memOwned = false;
        COEngine_WrapperJNI.delete_CurrEditHelper(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public static final long ERROR_NONE = COEngine_WrapperJNI.CurrEditHelper_ERROR_NONE_get();
  public static final long ERROR_UNKNOWN = COEngine_WrapperJNI.CurrEditHelper_ERROR_UNKNOWN_get();
  public static final long ERROR_LOAD_DATABASE = COEngine_WrapperJNI.CurrEditHelper_ERROR_LOAD_DATABASE_get();
  public static final long ERROR_SAVE_DESC_EMPTY = COEngine_WrapperJNI.CurrEditHelper_ERROR_SAVE_DESC_EMPTY_get();

  public CurrEditHelper() {
    this(COEngine_WrapperJNI.new_CurrEditHelper(), true);
  }

  /**
   * errInfo may be null, in which case ErrorInfo.handleOf passes 0 as its handle; indexOfCurrency
   * relies on this.
   */
  public boolean startEdit(int cur_id, ErrorInfo errInfo) {
    return COEngine_WrapperJNI.CurrEditHelper_StartEdit(nativeHandle, this, cur_id, ErrorInfo.handleOf(errInfo), errInfo);
  }

  public boolean save(ErrorInfo errInfo) {
    return COEngine_WrapperJNI.CurrEditHelper_Save(nativeHandle, this, ErrorInfo.handleOf(errInfo), errInfo);
  }

  public int setSuffix(String suffix) {
    return COEngine_WrapperJNI.CurrEditHelper_SetSuffix(nativeHandle, this, suffix);
  }

  public int setRateToCurr(int curr_id) {
    return COEngine_WrapperJNI.CurrEditHelper_SetRateToCurr(nativeHandle, this, curr_id);
  }

  public int getId() {
    return COEngine_WrapperJNI.CurrEditHelper_GetId(nativeHandle, this);
  }

  /**
   * Each Str getter wraps the returned pointer with the flag true, as the public constructor does
   * for a handle it owns; indexOfCurrency deletes such a Str once it is done with it.
   */
  public Str getDesc() {
    return new Str(COEngine_WrapperJNI.CurrEditHelper_GetDesc(nativeHandle, this), true);
  }

  public Str getIso() {
    return new Str(COEngine_WrapperJNI.CurrEditHelper_GetIso(nativeHandle, this), true);
  }

  public Str getSuffix() {
    return new Str(COEngine_WrapperJNI.CurrEditHelper_GetSuffix(nativeHandle, this), true);
  }

  /**
   * Uses the caller's items vector, whereas getRateToCurrArr returns a new IntVector of its own.
   */
  public void getRateArr(IntVector items) {
    COEngine_WrapperJNI.CurrEditHelper_GetRateArr(nativeHandle, this, IntVector.getPointer(items), items);
  }

  public void getRateItem(int curr_id, Str desc, Str iso, Str suffix) {
    COEngine_WrapperJNI.CurrEditHelper_GetRateItem(nativeHandle, this, curr_id, Str.getCPtr(desc), desc, Str.getCPtr(iso), iso, Str.getCPtr(suffix), suffix);
  }

  public int getRateToCurr() {
    return COEngine_WrapperJNI.CurrEditHelper_GetRateToCurr(nativeHandle, this);
  }

  public IntVector getRateToCurrArr() {
    return new IntVector(COEngine_WrapperJNI.CurrEditHelper_GetRateToCurrArr(nativeHandle, this), true);
  }

  public Str getRateToCurrItem(int curr_id) {
    return new Str(COEngine_WrapperJNI.CurrEditHelper_GetRateToCurrItem(nativeHandle, this, curr_id), true);
  }

  public Str getRateHeader() {
    return new Str(COEngine_WrapperJNI.CurrEditHelper_GetRateHeader(nativeHandle, this), true);
  }

  public boolean getShowRates() {
    return COEngine_WrapperJNI.CurrEditHelper_GetShowRates(nativeHandle, this);
  }

  /**
   * Like the ERROR_* values, these are read from the native library at class initialization, so
   * they are not compile-time constants and cannot be used as switch case labels.
   */
  public static final long VIEW_DESC = COEngine_WrapperJNI.CurrEditHelper_VIEW_DESC_get();
  public static final long VIEW_ISO = COEngine_WrapperJNI.CurrEditHelper_VIEW_ISO_get();
  public static final long VIEW_SUFFIX = COEngine_WrapperJNI.CurrEditHelper_VIEW_SUFFIX_get();
  public static final long VIEW_SHOW_DECIMAL = COEngine_WrapperJNI.CurrEditHelper_VIEW_SHOW_DECIMAL_get();
  public static final long VIEW_RATE = COEngine_WrapperJNI.CurrEditHelper_VIEW_RATE_get();
}
