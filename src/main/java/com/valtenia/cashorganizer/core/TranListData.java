/*
 * Wraps a native result record of a transaction list query: id, date and scheduled-id arrays plus
 * several totals and display values, all read-only from Java. TranListHelper.fetchList receives it
 * through getHandle and fills it natively. The getters then return wrappers over fields of that
 * record whose ownership flag is false, so releasing those wrappers leaves the record intact.
 */
package com.valtenia.cashorganizer.core;

public class TranListData {
  /**
   * Only an owning wrapper, such as one from the public constructor, deletes the native record in
   * release().
   */
  protected transient boolean owned;

  protected TranListData(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativeHandle = cPtr;
  }

  private transient long nativeHandle;

  /**
   * Returns 0 for null; fetchList and exportToCSV use it to pass the record to native code.
   */
  protected static long getHandle(TranListData obj) {
    return (obj == null) ? 0 : obj.nativeHandle;
  }

  @Override
  protected void finalize() {
    release();
  }

  public synchronized void release() {
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_TranListData(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public IntVector getTranIdArr() {
    long cPtr = COEngine_WrapperJNI.TranListData_tran_id_arr_get(nativeHandle, this);
    return (cPtr == 0) ? null : new IntVector(cPtr, false);
  }

  /**
   * Dates come back as a LongVector, unlike the int id arrays.
   */
  public LongVector getTranDateArr() {
    long cPtr = COEngine_WrapperJNI.TranListData_tran_date_arr_get(nativeHandle, this);
    return (cPtr == 0) ? null : new LongVector(cPtr, false);
  }

  public IntVector getScheduledIdArr() {
    long cPtr = COEngine_WrapperJNI.TranListData_scheduled_id_arr_get(nativeHandle, this);
    return (cPtr == 0) ? null : new IntVector(cPtr, false);
  }

  public Amount getTotal() {
    long cPtr = COEngine_WrapperJNI.TranListData_total_get(nativeHandle, this);
    return (cPtr == 0) ? null : new Amount(cPtr, false);
  }

  public Amount getTotalIncome() {
    long cPtr = COEngine_WrapperJNI.TranListData_total_income_get(nativeHandle, this);
    return (cPtr == 0) ? null : new Amount(cPtr, false);
  }

  public Amount getTotalExpense() {
    long cPtr = COEngine_WrapperJNI.TranListData_total_expense_get(nativeHandle, this);
    return (cPtr == 0) ? null : new Amount(cPtr, false);
  }

  public Amount getTotalAvailable() {
    long cPtr = COEngine_WrapperJNI.TranListData_total_available_get(nativeHandle, this);
    return (cPtr == 0) ? null : new Amount(cPtr, false);
  }

  public Amount getTotalScheduled() {
    long cPtr = COEngine_WrapperJNI.TranListData_total_scheduled_get(nativeHandle, this);
    return (cPtr == 0) ? null : new Amount(cPtr, false);
  }

  /**
   * Primitive boolean copied by value from the native record.
   */
  public boolean getShowBalanceAvailable() {
    return COEngine_WrapperJNI.TranListData_show_balance_available_get(nativeHandle, this);
  }

  public Str getScheduledTitle() {
    long cPtr = COEngine_WrapperJNI.TranListData_scheduled_title_get(nativeHandle, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public TranListData() {
    // Allocates an empty owned record for fetchList to fill.
    this(COEngine_WrapperJNI.new_TranListData(), true);
  }

}
