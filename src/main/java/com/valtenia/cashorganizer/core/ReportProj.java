/*
 * Java handle on a native project report, built on Report the same way as the payee and tag
 * reports. getList works with a parent project id, and getItem, getTotalAmount and the subreport
 * calls take int project ids and caller-supplied containers passed by pointer. There are two ways
 * to get a filter. getTranReportFilter returns a new owned ReportFilter, while getSubreportFilter
 * passes a filter the caller already holds.
 */
package com.valtenia.cashorganizer.core;

public class ReportProj extends Report {
  private transient long nativePtr;

  protected ReportProj(long cPtr, boolean cMemoryOwn) {
super(COEngine_WrapperJNI.ReportProj_SWIGUpcast(cPtr), cMemoryOwn);
nativePtr = cPtr;
}

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * swigCMemOwn is cleared before the native delete, so Report.delete frees nothing more.
   */
  @Override
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_ReportProj(nativePtr);
      }
      nativePtr = 0;
    }
    super.delete();
  }

  public ReportProj() {
    this(COEngine_WrapperJNI.new_ReportProj(), true);
  }

  /**
   * The caller's IntVector goes to the native call by pointer, together with parentProjId and the
   * two flags, unchanged.
   */
  public void getList(IntVector list, int parentProjId, boolean includedOnly, boolean totalsOnly) {
    COEngine_WrapperJNI.ReportProj_GetList__SWIG_1(nativePtr, this, IntVector.getPointer(list), list, parentProjId, includedOnly, totalsOnly);
  }

  public boolean getItem(ReportProjItem item, long flags, int projId) {
    return COEngine_WrapperJNI.ReportProj_GetItem(nativePtr, this, ReportProjItem.getCPtr(item), item, flags, projId);
  }

  public void getTotalAmount(IntVector payeeList, Str amountTotal, boolean[] amountNegative) {
    COEngine_WrapperJNI.ReportProj_GetTotalAmount(nativePtr, this, IntVector.getPointer(payeeList), payeeList, Str.getCPtr(amountTotal), amountTotal, amountNegative);
  }

  public ReportFilter getTranReportFilter() {
    return new ReportFilter(COEngine_WrapperJNI.ReportProj_GetReportFilterForTranReport__SWIG_0(nativePtr, this), true);
  }

  /**
   * Like the no-argument form, the result is constructed with cMemoryOwn true, so releasing it is
   * the caller's job.
   */
  public ReportFilter getTranReportFilter(int projId) {
    return new ReportFilter(COEngine_WrapperJNI.ReportProj_GetReportFilterForTranReport__SWIG_1(nativePtr, this, projId), true);
  }

  /**
   * No new filter is made here, unlike getTranReportFilter. The caller's ReportFilter goes in by
   * pointer, a null one as 0, and the boolean is the native result.
   */
  public boolean getSubreportFilter(int projId, ReportFilter subreportFilter) {
    return COEngine_WrapperJNI.ReportProj_GetSubreportFilter(nativePtr, this, projId, ReportFilter.getCPtr(subreportFilter), subreportFilter);
  }

  public void getSubreportList(int projId, IntVector subreportList, boolean subreportInclude) {
    COEngine_WrapperJNI.ReportProj_GetSubreportList__SWIG_0(nativePtr, this, projId, IntVector.getPointer(subreportList), subreportList, subreportInclude);
  }

  @Override
  public void resetFilter() {
    COEngine_WrapperJNI.ReportProj_ResetFilter(nativePtr, this);
  }

  public final static long flagAll = COEngine_WrapperJNI.ReportProj_F_ALL_get();
  public final static long flagDesc = COEngine_WrapperJNI.ReportProj_F_DESC_get();
  public final static long flagParentId = COEngine_WrapperJNI.ReportProj_F_PARENT_ID_get();
  public final static long flagLevel = COEngine_WrapperJNI.ReportProj_F_LEVEL_get();
  public final static long flagAmount = COEngine_WrapperJNI.ReportProj_F_AMOUNT_get();
}
