/*
 * Wraps a native report filter so Java code can read and set its fields and read a set of long
 * constants. The constructor hands the upcast pointer to TranFilter and keeps the original pointer
 * in nativePtr. Every accessor passes nativePtr to COEngine_WrapperJNI together with this object.
 * release, which finalize also runs, frees the native object once when it is owned and then lets
 * TranFilter release its part. ReportMonthly, ReportProj and ReportSetting get the raw pointer
 * through getCPtr when they must pass a filter to native calls.
 */
package com.valtenia.cashorganizer.core;

public class ReportFilter extends TranFilter {
  /**
   * Pointer to the native ReportFilter itself, kept apart from the upcast pointer given to
   * TranFilter. It is zero after release, and from then on the accessors below pass zero to the
   * native side.
   */
  private transient long nativePtr;

  protected ReportFilter(long cPtr, boolean cMemoryOwn) {
super(COEngine_WrapperJNI.ReportFilter_SWIGUpcast(cPtr), cMemoryOwn);
nativePtr = cPtr;
}

  /**
   * A null filter becomes pointer 0, so the callers above can pass null straight through to native
   * calls.
   */
  protected static long getCPtr(ReportFilter obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    release();
  }

  @Override
  public synchronized void release() {
    if (nativePtr != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_ReportFilter(nativePtr);
      }
      nativePtr = 0;
    }
    super.release();
  }

  public ReportFilter() {
    this(COEngine_WrapperJNI.new_ReportFilter(), true);
  }

  public void setIncludeNormal(boolean mIncludeNormal) {
    COEngine_WrapperJNI.ReportFilter_mIncludeNormal_set(nativePtr, this, mIncludeNormal);
  }

  public boolean getIncludeNormal() {
    return COEngine_WrapperJNI.ReportFilter_mIncludeNormal_get(nativePtr, this);
  }

  public void setIncludeScheduled(boolean mIncludeScheduled) {
    COEngine_WrapperJNI.ReportFilter_mIncludeScheduled_set(nativePtr, this, mIncludeScheduled);
  }

  public boolean getIncludeScheduled() {
    return COEngine_WrapperJNI.ReportFilter_mIncludeScheduled_get(nativePtr, this);
  }

  public void setCurrId(int mCurrID) {
    COEngine_WrapperJNI.ReportFilter_mCurrID_set(nativePtr, this, mCurrID);
  }

  public int getCurrId() {
    return COEngine_WrapperJNI.ReportFilter_mCurrID_get(nativePtr, this);
  }

  public void setScheduledDateFrom(long mScheduledDateFrom) {
    COEngine_WrapperJNI.ReportFilter_mScheduledDateFrom_set(nativePtr, this, mScheduledDateFrom);
  }

  public long getScheduledDateFrom() {
    return COEngine_WrapperJNI.ReportFilter_mScheduledDateFrom_get(nativePtr, this);
  }

  public void setScheduledDateTo(long mScheduledDateTo) {
    COEngine_WrapperJNI.ReportFilter_mScheduledDateTo_set(nativePtr, this, mScheduledDateTo);
  }

  public long getScheduledDateTo() {
    return COEngine_WrapperJNI.ReportFilter_mScheduledDateTo_get(nativePtr, this);
  }

  public void setScheduledRemind(boolean mScheduledRemind) {
    COEngine_WrapperJNI.ReportFilter_mScheduledRemind_set(nativePtr, this, mScheduledRemind);
  }

  public boolean getScheduledRemind() {
    return COEngine_WrapperJNI.ReportFilter_mScheduledRemind_get(nativePtr, this);
  }

  public void setScheduledOriginal(boolean mScheduledOriginal) {
    COEngine_WrapperJNI.ReportFilter_mScheduledOriginal_set(nativePtr, this, mScheduledOriginal);
  }

  public boolean getScheduledOriginal() {
    return COEngine_WrapperJNI.ReportFilter_mScheduledOriginal_get(nativePtr, this);
  }

  /**
   * These are read from COEngine_WrapperJNI when the class initializes, so these longs are not
   * compile-time constants and cannot be used as case labels in a switch.
   */
  public final static long reportExpense = COEngine_WrapperJNI.ReportFilter_REPORT_EXPENSE_get();
  public final static long reportPayee = COEngine_WrapperJNI.ReportFilter_REPORT_PAYEE_get();
  public final static long reportCat = COEngine_WrapperJNI.ReportFilter_REPORT_CAT_get();
  public final static long reportProj = COEngine_WrapperJNI.ReportFilter_REPORT_PROJ_get();
  public final static long reportTag = COEngine_WrapperJNI.ReportFilter_REPORT_TAG_get();
  public final static long reportBudget = COEngine_WrapperJNI.ReportFilter_REPORT_BUDGET_get();
  public final static long reportMonthlyCat = COEngine_WrapperJNI.ReportFilter_REPORT_MONTHLY_CAT_get();
  public final static long reportMonthBalance = COEngine_WrapperJNI.ReportFilter_REPORT_MONTHBALANCE_get();
  public final static long reportTransaction = COEngine_WrapperJNI.ReportFilter_REPORT_TRANSACTION_get();
}
