/*
 * Holds static queries over account groups. Every public method is static, takes no instance
 * handle and answers through a caller-supplied out object, and getList also returns an int. Sort,
 * group-id and icon codes are read from the native library when the class is initialized.
 */
package com.valtenia.cashorganizer.core;

public class AccGroupListHelper {
  protected transient boolean owned;
  private transient long nativeHandle;

  @Override
  protected void finalize() {
    release();
  }

  public synchronized void release() {
    if (this.nativeHandle != 0) {
      if (this.owned) {
        this.owned = false;
        COEngine_WrapperJNI.delete_AccGroupListHelper(this.nativeHandle);
      }
      this.nativeHandle = 0;
    }
  }
  /**
   * sortManual and sortDesc are longs, the same type as the sort parameter of getList and
   * getGroupAccounts.
   */
  public final static long sortManual = COEngine_WrapperJNI.AccGroupListHelper_SORT_MANUAL_get();
  public final static long sortDesc = COEngine_WrapperJNI.AccGroupListHelper_SORT_DESC_get();
  public final static long groupIdBank = COEngine_WrapperJNI.AccGroupListHelper_GROUP_ID_BANK_get();
  public final static long groupIdCreditCard = COEngine_WrapperJNI.AccGroupListHelper_GROUP_ID_CREDIT_CARD_get();
  public final static long groupIdCash = COEngine_WrapperJNI.AccGroupListHelper_GROUP_ID_CASH_get();
  public final static long iconBank = COEngine_WrapperJNI.AccGroupListHelper_ICON_BANK_get();
  public final static long iconCreditCard = COEngine_WrapperJNI.AccGroupListHelper_ICON_CREDIT_CARD_get();
  public final static long iconCash = COEngine_WrapperJNI.AccGroupListHelper_ICON_CASH_get();
  public final static long iconUser1 = COEngine_WrapperJNI.AccGroupListHelper_ICON_USER1_get();
  public final static long iconUser2 = COEngine_WrapperJNI.AccGroupListHelper_ICON_USER2_get();
  public final static long iconUser3 = COEngine_WrapperJNI.AccGroupListHelper_ICON_USER3_get();
  public final static long iconUser4 = COEngine_WrapperJNI.AccGroupListHelper_ICON_USER4_get();
  public final static long iconUser5 = COEngine_WrapperJNI.AccGroupListHelper_ICON_USER5_get();
  public final static long iconUser6 = COEngine_WrapperJNI.AccGroupListHelper_ICON_USER6_get();

  /**
   * Writes the record at idx into out and returns nothing, so no result tells the caller whether
   * idx matched; a null out reaches the native side as pointer 0 through handleOf.
   */
  public static void getItem(AccGroupItem out, int idx) {
    COEngine_WrapperJNI.AccGroupListHelper_GetItem(AccGroupItem.handleOf(out), out, idx);
  }

  /**
   * Unlike the other calls here, this one returns an int from the native side as well as filling
   * out.
   */
  public static int getList(IntVector out, Str filter, boolean visible, long sort) {
    return COEngine_WrapperJNI.AccGroupListHelper_GetList__SWIG_1(IntVector.getPointer(out), out, Str.getCPtr(filter), filter, visible, sort);
  }

  public static void getGroupBalance(Amount out, int groupId, boolean keepVisible) {
    COEngine_WrapperJNI.AccGroupListHelper_GetGroupBalance__SWIG_0(Amount.getCPtr(out), out, groupId, keepVisible);
  }

  public static void getGroupAccounts(IntVector out, int groupId, Str desc, long sort, boolean keepVisible) {
    COEngine_WrapperJNI.AccGroupListHelper_GetGroupAccounts__SWIG_1(IntVector.getPointer(out), out, groupId, Str.getCPtr(desc), desc, sort, keepVisible);
  }

  /**
   * Calls another overload of the same native GetGroupAccounts family, one that takes only the
   * group id, with no description, sort or visibility arguments.
   */
  public static void getGroupAccountIds(IntVector out, int groupId) {
    COEngine_WrapperJNI.AccGroupListHelper_GetGroupAccounts__SWIG_4(IntVector.getPointer(out), out, groupId);
  }

  /**
   * Fills a caller-supplied Amount; no group id is passed, unlike getGroupBalance.
   */
  public static void getTotalBalance(Amount out) {
    COEngine_WrapperJNI.AccGroupListHelper_GetTotalBalance(Amount.getCPtr(out), out);
  }

}
