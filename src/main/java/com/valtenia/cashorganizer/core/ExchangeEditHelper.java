/*
 * Wraps a native editor for an exchange between two currencies, identified by a from and a to
 * currency id. startEdit and startNew both take that pair and an optional ErrorInfo, and save
 * takes the ErrorInfo alone. The static delete removes an entry by id without needing an instance.
 * Getters return the amounts as doubles and, through the *Str methods, as new Str objects, while
 * setters return an int from the native call. The handle follows the same ownership and dispose
 * rules as the other wrappers, and all constants are read from the native library at class
 * initialization.
 */
package com.valtenia.cashorganizer.core;

public class ExchangeEditHelper {
  protected transient boolean memOwned;
  private transient long nativeHandle;

  /**
   * Pass ownsHandle as false to leave deletion of the native object to whoever else holds it.
   */
  protected ExchangeEditHelper(long handle, boolean ownsHandle) {
    memOwned = ownsHandle;
    nativeHandle = handle;
  }

  @Override
  protected void finalize() {
    dispose();
  }

  /**
   * Clearing memOwned and the handle inside the synchronized block stops finalize and an explicit
   * call from deleting the native object twice.
   */
  public synchronized void dispose() {
    if (nativeHandle != 0) {
      if (memOwned) {
        memOwned = false;
        COEngine_WrapperJNI.delete_ExchangeEditHelper(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  /**
   * These are read at runtime, so they are not compile-time constants and cannot appear as case
   * labels in a switch.
   */
  public static final long ERROR_NONE = COEngine_WrapperJNI.ExchangeEditHelper_ERROR_NONE_get();
  public static final long ERROR_UNKNOWN = COEngine_WrapperJNI.ExchangeEditHelper_ERROR_UNKNOWN_get();
  public static final long ERROR_LOAD_DATABASE = COEngine_WrapperJNI.ExchangeEditHelper_ERROR_LOAD_DATABASE_get();
  public static final long ERROR_SAVE_RATE = COEngine_WrapperJNI.ExchangeEditHelper_ERROR_SAVE_RATE_get();
  public static final long ERROR_SAVE_CURR = COEngine_WrapperJNI.ExchangeEditHelper_ERROR_SAVE_CURR_get();

  public ExchangeEditHelper() {
    this(COEngine_WrapperJNI.new_ExchangeEditHelper(), true);
  }

  public boolean startEdit(int curr_id_from, int curr_id_to, ErrorInfo errInfo) {
    return COEngine_WrapperJNI.ExchangeEditHelper_StartEdit(nativeHandle, this, curr_id_from, curr_id_to, ErrorInfo.handleOf(errInfo), errInfo);
  }

  public boolean startNew(int curr_id_from, int curr_id_to, ErrorInfo errInfo) {
    return COEngine_WrapperJNI.ExchangeEditHelper_StartNew(nativeHandle, this, curr_id_from, curr_id_to, ErrorInfo.handleOf(errInfo), errInfo);
  }

  public boolean save(ErrorInfo errInfo) {
    return COEngine_WrapperJNI.ExchangeEditHelper_Save(nativeHandle, this, ErrorInfo.handleOf(errInfo), errInfo);
  }

  /**
   * Static, so it works on a stored entry by id and needs no startEdit or startNew first. A null
   * errInfo is passed as handle 0.
   */
  public static boolean delete(int id, ErrorInfo errInfo) {
    return COEngine_WrapperJNI.ExchangeEditHelper_Delete(id, ErrorInfo.handleOf(errInfo), errInfo);
  }

  /**
   * The date is a long here and in getDate, while getDateStr returns it as text.
   */
  public int setDate(long value) {
    return COEngine_WrapperJNI.ExchangeEditHelper_SetDate(nativeHandle, this, value);
  }

  public int getId() {
    return COEngine_WrapperJNI.ExchangeEditHelper_GetId(nativeHandle, this);
  }

  public long getDate() {
    return COEngine_WrapperJNI.ExchangeEditHelper_GetDate(nativeHandle, this);
  }

  public int getCurrFrom() {
    return COEngine_WrapperJNI.ExchangeEditHelper_GetCurrFrom(nativeHandle, this);
  }

  public int getCurrTo() {
    return COEngine_WrapperJNI.ExchangeEditHelper_GetCurrTo(nativeHandle, this);
  }

  public double getAmountFrom() {
    return COEngine_WrapperJNI.ExchangeEditHelper_GetAmountFrom(nativeHandle, this);
  }

  public double getAmountTo() {
    return COEngine_WrapperJNI.ExchangeEditHelper_GetAmountTo(nativeHandle, this);
  }

  public int setAmountFrom(double value) {
    return COEngine_WrapperJNI.ExchangeEditHelper_SetAmountFrom(nativeHandle, this, value);
  }

  public int setAmountTo(double value) {
    return COEngine_WrapperJNI.ExchangeEditHelper_SetAmountTo(nativeHandle, this, value);
  }

  /**
   * Each *Str getter returns a newly wrapped Str with the flag true, the same pattern as
   * CurrEditHelper.getIso, whose result indexOfCurrency deletes after use.
   */
  public Str getAmountFromStr() {
    return new Str(COEngine_WrapperJNI.ExchangeEditHelper_GetAmountFromStr(nativeHandle, this), true);
  }

  public Str getAmountToStr() {
    return new Str(COEngine_WrapperJNI.ExchangeEditHelper_GetAmountToStr(nativeHandle, this), true);
  }

  public Str getDateStr() {
    return new Str(COEngine_WrapperJNI.ExchangeEditHelper_GetDateStr(nativeHandle, this), true);
  }

  public Str getCurrFromStr() {
    return new Str(COEngine_WrapperJNI.ExchangeEditHelper_GetCurrFromStr(nativeHandle, this), true);
  }

  public Str getCurrToStr() {
    return new Str(COEngine_WrapperJNI.ExchangeEditHelper_GetCurrToStr(nativeHandle, this), true);
  }

  public static final long VIEW_DATE = COEngine_WrapperJNI.ExchangeEditHelper_VIEW_DATE_get();
  public static final long VIEW_CURR_FROM = COEngine_WrapperJNI.ExchangeEditHelper_VIEW_CURR_FROM_get();
  public static final long VIEW_CURR_TO = COEngine_WrapperJNI.ExchangeEditHelper_VIEW_CURR_TO_get();
  public static final long VIEW_RATE = COEngine_WrapperJNI.ExchangeEditHelper_VIEW_RATE_get();
  public static final long VIEW_AMOUNT_FROM = COEngine_WrapperJNI.ExchangeEditHelper_VIEW_AMOUNT_FROM_get();
  public static final long VIEW_AMOUNT_TO = COEngine_WrapperJNI.ExchangeEditHelper_VIEW_AMOUNT_TO_get();
}
