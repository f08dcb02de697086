/*
 * Java handle on a native payee report, layered on Report like the other report wrappers. getList
 * and getTotalAmount take caller-supplied containers that are passed by pointer to the native
 * side. getItem passes a ReportPayeeItem with a long flags value and a payee id. Both
 * getTranReportFilter forms return a new ReportFilter, and the caller is responsible for releasing
 * it.
 */
package com.valtenia.cashorganizer.core;

public class ReportPayee extends Report {
  private transient long nativePtr;

  protected ReportPayee(long cPtr, boolean cMemoryOwn) {
super(COEngine_WrapperJNI.ReportPayee_SWIGUpcast(cPtr), cMemoryOwn);
nativePtr = cPtr;
}

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_ReportPayee(nativePtr);
      }
      nativePtr = 0;
    }
    super.delete();
  }

  public ReportPayee() {
    this(COEngine_WrapperJNI.new_ReportPayee(), true);
  }

  public void getList(IntVector payeeList, boolean includedOnly, boolean totalsOnly) {
    COEngine_WrapperJNI.ReportPayee_GetList__SWIG_0(nativePtr, this, IntVector.getPointer(payeeList), payeeList, includedOnly, totalsOnly);
  }

  public boolean getItem(ReportPayeeItem item, long flags, int payeeId) {
    return COEngine_WrapperJNI.ReportPayee_GetItem(nativePtr, this, ReportPayeeItem.getCPtr(item), item, flags, payeeId);
  }

  /**
   * amountNegative is a boolean[] so that the native side can write a value back into it.
   * amountTotal is likewise a caller-owned Str passed by pointer.
   */
  public void getTotalAmount(IntVector payeeList, Str amountTotal, boolean[] amountNegative) {
    COEngine_WrapperJNI.ReportPayee_GetTotalAmount(nativePtr, this, IntVector.getPointer(payeeList), payeeList, Str.getCPtr(amountTotal), amountTotal, amountNegative);
  }

  /**
   * The result is built with cMemoryOwn true, so the Java object is marked as the owner of the new
   * native filter. Call release when done with it rather than relying on finalize.
   */
  public ReportFilter getTranReportFilter() {
    return new ReportFilter(COEngine_WrapperJNI.ReportPayee_GetReportFilterForTranReport__SWIG_0(nativePtr, this), true);
  }

  public ReportFilter getTranReportFilter(int payeeId) {
    return new ReportFilter(COEngine_WrapperJNI.ReportPayee_GetReportFilterForTranReport__SWIG_1(nativePtr, this, payeeId), true);
  }

  @Override
  public void resetFilter() {
    COEngine_WrapperJNI.ReportPayee_ResetFilter(nativePtr, this);
  }

  /**
   * The flags parameter of getItem is a long, the same type as these constants.
   */
  public final static long flagAll = COEngine_WrapperJNI.ReportPayee_F_ALL_get();
  public final static long flagDesc1 = COEngine_WrapperJNI.ReportPayee_F_DESC1_get();
  public final static long flagDesc2 = COEngine_WrapperJNI.ReportPayee_F_DESC2_get();
  public final static long flagAmount = COEngine_WrapperJNI.ReportPayee_F_AMOUNT_get();
}
