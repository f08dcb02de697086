/*
 * Java face of a native transaction list builder that is also a Report. The constructor hands an
 * upcast pointer to Report and keeps the derived pointer here, so the methods of this class use
 * nativeHandle while inherited ones use Report's pointer. A typical sequence creates a
 * TranListData, calls fetchList with list and filter values to fill it, then reads its arrays or
 * passes it to exportToCSV. getItem fills a TranItem for one transaction id. The long constants
 * are read from the native side at class load.
 */
package com.valtenia.cashorganizer.core;

public class TranListHelper extends Report {
  public final static long listAll = COEngine_WrapperJNI.TranListHelper_L_ALL_get();

  public final static long listTransaction = COEngine_WrapperJNI.TranListHelper_L_TRANSACTION_get();

  public final static long listScheduled = COEngine_WrapperJNI.TranListHelper_L_SCHEDULED_get();

  public final static long listDate = COEngine_WrapperJNI.TranListHelper_L_DATE_get();

  public final static long listTotal = COEngine_WrapperJNI.TranListHelper_L_TOTAL_get();

  public final static long filterAll = COEngine_WrapperJNI.TranListHelper_F_ALL_get();

  public final static long filterDesc1 = COEngine_WrapperJNI.TranListHelper_F_DESC1_get();

  public final static long filterDesc2 = COEngine_WrapperJNI.TranListHelper_F_DESC2_get();

  public final static long filterAmount = COEngine_WrapperJNI.TranListHelper_F_AMOUNT_get();

  public final static long filterInfo = COEngine_WrapperJNI.TranListHelper_F_INFO_get();

  public final static long filterType = COEngine_WrapperJNI.TranListHelper_F_TYPE_get();

  public final static long filterTags = COEngine_WrapperJNI.TranListHelper_F_TAGS_get();

  public final static long filterCleared = COEngine_WrapperJNI.TranListHelper_F_CLEARED_get();

  public final static long rangeToday = COEngine_WrapperJNI.TranListHelper_S_TODAY_get();

  public final static long rangeMonth = COEngine_WrapperJNI.TranListHelper_S_MONTH_get();

  public final static long sortDate = COEngine_WrapperJNI.TranListHelper_SORT_DATE_get();

  public final static long sortCategory = COEngine_WrapperJNI.TranListHelper_SORT_CATEGORY_get();

  public final static long sortProject = COEngine_WrapperJNI.TranListHelper_SORT_PROJECT_get();

  public final static long sortPayee = COEngine_WrapperJNI.TranListHelper_SORT_PAYEE_get();

  public final static long sortAccount = COEngine_WrapperJNI.TranListHelper_SORT_ACCOUNT_get();

  public final static long sortNote = COEngine_WrapperJNI.TranListHelper_SORT_NOTE_get();

  public final static long sortNumber = COEngine_WrapperJNI.TranListHelper_SORT_NUMBER_get();

  private transient long nativeHandle;

  protected TranListHelper(long cPtr, boolean cMemoryOwn) {
    // Report receives the pointer converted by TranListHelper_SWIGUpcast, which need not equal
    // cPtr; this class keeps cPtr for its own calls.
    super(COEngine_WrapperJNI.TranListHelper_SWIGUpcast(cPtr), cMemoryOwn);
    nativeHandle = cPtr;
  }

  protected static long getHandle(TranListHelper obj) {
    return (obj == null) ? 0 : obj.nativeHandle;
  }

  @Override
  protected void finalize() {
    // Finalization takes the same path as an explicit delete().
    delete();
  }

  /**
   * swigCMemOwn is shared with Report and is cleared before the native delete, so super.delete() does
   * not free the same object a second time. The derived handle is cleared first, then Report
   * clears its own.
   */
  @Override
  public synchronized void delete() {
    if (nativeHandle != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_TranListHelper(nativeHandle);
      }
      nativeHandle = 0;
    }
    super.delete();
  }

  public TranListHelper() {
    this(COEngine_WrapperJNI.new_TranListHelper(), true);
  }

  public void fetchList(TranListData dataList, long delimiters, long filter, boolean fSort) {
    // Fills dataList on the native side, and a null dataList is passed as handle 0; delimiters and
    // filter are forwarded unchanged and fSort is a plain flag.
    COEngine_WrapperJNI.TranListHelper_GetList__SWIG_0(nativeHandle, this, TranListData.getHandle(dataList), dataList, delimiters, filter, fSort);
  }

  public Str exportToCSV(TranListData itemList, String cvsFilePath, String columnSpec) {
    // The returned Str is built with ownership true, so the caller's wrapper frees the native
    // string, unlike the non-owning Str values from item getters.
    return new Str(COEngine_WrapperJNI.TranListHelper_ExportToCSV__SWIG_0(nativeHandle, this, TranListData.getHandle(itemList), itemList, cvsFilePath, columnSpec), true);
  }

  public boolean getItem(TranItem item, int tranId, int scheduledDate) {
    // item is passed by its handle, so a null item reaches native code as 0; the boolean is the
    // native result.
    return COEngine_WrapperJNI.TranListHelper_GetItem__SWIG_0(nativeHandle, this, TranItem.getHandle(item), item, tranId, scheduledDate);
  }

  public boolean getScheduledItem(ScheduledItem item, int scheduledId) {
    return COEngine_WrapperJNI.TranListHelper_GetScheduledItem__SWIG_1(nativeHandle, this, ScheduledItem.getPointer(item), item, scheduledId);
  }

  public void getDateAmount(Amount am, long date) {
    // The method returns nothing, so its result can come back only through am or through native
    // state.
    COEngine_WrapperJNI.TranListHelper_GetDateAmount(nativeHandle, this, Amount.getCPtr(am), am, date);
  }

  public boolean deleteScheduled(int scheduledId) {
    // Both delete calls return the native boolean result unchanged.
    return COEngine_WrapperJNI.TranListHelper_DeleteScheduled(nativeHandle, this, scheduledId);
  }

  public boolean deletePlan(int planId) {
    return COEngine_WrapperJNI.TranListHelper_DeletePlan(nativeHandle, this, planId);
  }

}
