/*
 * Wraps the native account-list queries. getList runs on an instance and passes nativeHandle. The
 * item, currency, provider and bank lookups are static and need no instance. Results come back
 * through caller-supplied out objects or as new Str wrappers. Filter and sort codes are read from
 * the native library when the class is initialized.
 */
package com.valtenia.cashorganizer.core;

public class AccListHelper {
  protected transient boolean owned;
  private transient long nativeHandle;

  protected AccListHelper(long handle, boolean ownObject) {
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
        COEngine_WrapperJNI.delete_AccListHelper(this.nativeHandle);
      }
      this.nativeHandle = 0;
    }
  }
  /**
   * The filter codes are longs, the same type as the flags parameter of getList.
   */
  public final static long filterAll = COEngine_WrapperJNI.AccListHelper_F_ALL_get();
  public final static long filterDesc1 = COEngine_WrapperJNI.AccListHelper_F_DESC1_get();
  public final static long filterDesc2 = COEngine_WrapperJNI.AccListHelper_F_DESC2_get();
  public final static long filterBalance = COEngine_WrapperJNI.AccListHelper_F_BALANCE_get();
  public final static long filterInfo = COEngine_WrapperJNI.AccListHelper_F_INFO_get();
  public final static long filterType = COEngine_WrapperJNI.AccListHelper_F_TYPE_get();
  public final static long sortManual = COEngine_WrapperJNI.AccListHelper_SORT_MANUAL_get();
  public final static long sortDesc = COEngine_WrapperJNI.AccListHelper_SORT_DESC_get();

  public AccListHelper() {
    this(COEngine_WrapperJNI.new_AccListHelper(), true);
  }

  /**
   * Fills obj for the given account id and returns the native boolean; AccListItem.getCPtr
   * supplies the pointer.
   */
  public static boolean getItem(AccListItem obj, int accountId) {
    return COEngine_WrapperJNI.AccListHelper_GetItem__SWIG_1(AccListItem.getCPtr(obj), obj, accountId);
  }

  /**
   * Both overloads fill out through this instance's native list helper. This one adds flags and a
   * visibility switch; the other passes neither.
   */
  public void getList(IntVector out, long flags, boolean visible) {
    COEngine_WrapperJNI.AccListHelper_GetList__SWIG_0(nativeHandle, this, IntVector.getPointer(out), out, flags, visible);
  }

  public void getList(IntVector out) {
    COEngine_WrapperJNI.AccListHelper_GetList__SWIG_2(nativeHandle, this, IntVector.getPointer(out), out);
  }

  /**
   * Static lookups by account id: each returns a new Str built with true, or an int for getCurrId.
   */
  public static Str getProviderName(int accountId) {
    return new Str(COEngine_WrapperJNI.AccListHelper_GetProviderName(accountId), true);
  }

  public static Str getCurrIso(int accountId) {
    return new Str(COEngine_WrapperJNI.AccListHelper_GetCurrIso(accountId), true);
  }

  public static int getCurrId(int accountId) {
    return COEngine_WrapperJNI.AccListHelper_GetCurrId(accountId);
  }

  public static void getBankList(IntVector out, boolean visible) {
    COEngine_WrapperJNI.AccListHelper_GetBankList__SWIG_0(IntVector.getPointer(out), out, visible);
  }

  public static void getBankAccounts(IntVector out, int bankId) {
    COEngine_WrapperJNI.AccListHelper_GetBankAccounts(IntVector.getPointer(out), out, bankId);
  }

  /**
   * Out-parameter lookups: the caller allocates the BankItem or BankAccountItem, and the native
   * call writes into it through its pointer.
   */
  public static void getBankItem(BankItem out, int bankId) {
    COEngine_WrapperJNI.AccListHelper_GetBankItem(BankItem.getCPtr(out), out, bankId);
  }

  public static void getBankAccountItem(BankAccountItem out, int accountId) {
    COEngine_WrapperJNI.AccListHelper_GetBankAccountItem(BankAccountItem.getCPtr(out), out, accountId);
  }

}
