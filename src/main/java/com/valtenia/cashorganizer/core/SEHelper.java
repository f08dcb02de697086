/*
 * Gives static access to native functions for customers, providers, countries and bank logins.
 * Methods that fill lists take an IntVector or StrVector from the caller and return nothing, so
 * results arrive through those containers. The login operations take an SEData whose pointer is
 * read with getPointer, so a null SEData is sent as a zero pointer. Name, code, info and country
 * lookups each return a newly owned Str. The instance fields and release() come into play only for
 * an instance holding a pointer; the static methods never use them.
 */
package com.valtenia.cashorganizer.core;

public class SEHelper {
  protected transient boolean owned;
  private transient long nativePointer;

  @Override
  protected void finalize() {
    release();
  }

  /**
   * Deletes only when owned, then zeroes the pointer so repeated calls do nothing.
   */
  public synchronized void release() {
    if (nativePointer != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_SEHelper(nativePointer);
      }
      nativePointer = 0;
    }
  }

  public static boolean customerExists() {
    return COEngine_WrapperJNI.SEHelper_CustomerExist();
  }

  public static int createSeCustomerId() {
    return COEngine_WrapperJNI.SEHelper_CreateSeCustomerId();
  }

  public static int updateProviders() {
    return COEngine_WrapperJNI.SEHelper_UpdateProviders();
  }

  /**
   * Passes the country and region strings and the target vector with their pointers; any results
   * must come back through values, as nothing is returned.
   */
  public static void getMobProviderList(IntVector values, Str country, Str region) {
    COEngine_WrapperJNI.SEHelper_GetMobProviderList__SWIG_0(IntVector.getPointer(values), values, Str.getCPtr(country), country, Str.getCPtr(region), region);
  }

  public static void getSeProviderList(IntVector values, Str country, Str region) {
    COEngine_WrapperJNI.SEHelper_GetSeProviderList__SWIG_0(IntVector.getPointer(values), values, Str.getCPtr(country), country, Str.getCPtr(region), region);
  }

  /**
   * The Str is built with owned true, so the caller's wrapper frees the native string; this
   * differs from struct-field getters, which return non-owning views.
   */
  public static Str providerIdToName(int id) {
    return new Str(COEngine_WrapperJNI.SEHelper_ProviderIdToName__SWIG_1(id), true);
  }

  public static Str providerIdToCode(int id) {
    return new Str(COEngine_WrapperJNI.SEHelper_ProviderIdToCode(id), true);
  }

  public static Str providerIdToInfo(int id) {
    return new Str(COEngine_WrapperJNI.SEHelper_ProviderIdToInfo(id), true);
  }

  public static void getCountryCodeList(StrVector values, Str country) {
    COEngine_WrapperJNI.SEHelper_GetCountryCodeList__SWIG_0(StrVector.getCPtr(values), values, Str.getCPtr(country), country);
  }

  /**
   * Takes a plain Java String, unlike the other lookups, which take Str wrappers.
   */
  public static Str getCountryName(String code) {
    return new Str(COEngine_WrapperJNI.SEHelper_GetCountryName(code), true);
  }

  public static void getLoginList(IntVector values) {
    COEngine_WrapperJNI.SEHelper_GetLoginList(IntVector.getPointer(values), values);
  }

  /**
   * Fills the caller's SELoginItem for the given login id; a null item is passed as a zero
   * pointer.
   */
  public static void getLoginItem(int id, SELoginItem item) {
    COEngine_WrapperJNI.SEHelper_GetLoginItem(id, SELoginItem.getPointer(item), item);
  }

  /**
   * Each login operation passes the SEData pointer and the SEData object together; the int result
   * is returned unchanged from native.
   */
  public static int addLogin(int id, SEData data) {
    return COEngine_WrapperJNI.SEHelper_AddLogin(id, SEData.getPointer(data), data);
  }

  public static int reconnectLogin(int id, SEData data) {
    return COEngine_WrapperJNI.SEHelper_ReconnectLogin(id, SEData.getPointer(data), data);
  }

  /**
   * Same as updateManual but adds the step flag, which is passed through as is.
   */
  public static int updateAuto(int id, SEData data, boolean step) {
    return COEngine_WrapperJNI.SEHelper_UpdateAuto(id, SEData.getPointer(data), data, step);
  }

  public static int updateManual(int id, SEData data) {
    return COEngine_WrapperJNI.SEHelper_UpdateManual(id, SEData.getPointer(data), data);
  }

  public static int updateManualAccount(int id, SEData data) {
    return COEngine_WrapperJNI.SEHelper_UpdateManualAccount(id, SEData.getPointer(data), data);
  }

  public static int authorize(SEData data) {
    return COEngine_WrapperJNI.SEHelper_Authorize(SEData.getPointer(data), data);
  }

  /**
   * Takes the same SEData that was given to authorize and returns no status.
   */
  public static void authorizeCancel(SEData data) {
    COEngine_WrapperJNI.SEHelper_AuthorizeCancel(SEData.getPointer(data), data);
  }

  public static int deleteLogin(int id) {
    return COEngine_WrapperJNI.SEHelper_DeleteLogin(id);
  }

  public static int setAccountClosed(int id, boolean closed) {
    return COEngine_WrapperJNI.SEHelper_SetAccountClosed(id, closed);
  }

  public static int getSyncLoginCount() {
    return COEngine_WrapperJNI.SEHelper_GetSyncLoginCount();
  }

  public static boolean loginIdToSyncNow(int idlogin) {
    return COEngine_WrapperJNI.SEHelper_LoginIdToSyncNow(idlogin);
  }

}
