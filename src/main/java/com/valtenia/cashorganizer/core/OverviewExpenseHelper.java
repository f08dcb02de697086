/*
 * Extends ReportCat with an expense overview backed by nativePtr4, while ReportCat is built with
 * the address after OverviewExpenseHelper_SWIGUpcast. Every method forwards nativePtr4, and some
 * pass caller-supplied IntVector, Str, ReportFilter or boolean arrays by address. Several override
 * ReportCat methods, so code holding a ReportCat reference reaches these native functions.
 * getHeader is static and returns an owning Str.
 */
package com.valtenia.cashorganizer.core;

public class OverviewExpenseHelper extends ReportCat {
  /**
   * Unconverted native address used by all methods here; ReportCat keeps the converted one.
   */
  private transient long nativePtr4;
  protected OverviewExpenseHelper(long ptr, boolean isMemOwner) {
    super(COEngine_WrapperJNI.OverviewExpenseHelper_SWIGUpcast(ptr), isMemOwner);
    this.nativePtr4 = ptr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Zeroes nativePtr4 even when nothing was freed, then always calls super.delete().
   */
  @Override
  public synchronized void delete() {
    if (this.nativePtr4 != 0L) {
      // Shares the inherited swigCMemOwn flag and clears it before super.delete() runs.
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        COEngine_WrapperJNI.delete_OverviewExpenseHelper(this.nativePtr4);
      }
      this.nativePtr4 = 0L;
    }
    super.delete();
  }

  public OverviewExpenseHelper() {
    this(COEngine_WrapperJNI.new_OverviewExpenseHelper(), true);
  }

  /**
   * Static, so it needs no instance; the new Str is owned and freed by its own delete or finalize.
   */
  public static Str getHeader() {
    return new Str(COEngine_WrapperJNI.OverviewExpenseHelper_GetHeaderStatic(), true);
  }

  /**
   * Both vectors are passed by address, and a null one becomes address 0.
   */
  public void getExpenseGroupList(IntVector arrGroups, IntVector arrSub) {
    COEngine_WrapperJNI.OverviewExpenseHelper_GetExpenseGroupList__SWIG_2(this.nativePtr4, this, IntVector.getPointer(arrGroups), arrGroups, IntVector.getPointer(arrSub), arrSub);
  }

  /**
   * The item goes first and groupId second, the reverse of GoalListHelper.getItem.
   */
  public boolean getItem(OverviewExpenseItem item, int groupId) {
    return COEngine_WrapperJNI.OverviewExpenseHelper_GetItem(this.nativePtr4, this, OverviewExpenseItem.getPointer(item), item, groupId);
  }

  /**
   * The one-element-or-more boolean array is how native code can return a flag alongside the Str.
   */
  @Override
  public void getTotalAmount(IntVector arrGroups, Str strAmount, boolean[] positive) {
    COEngine_WrapperJNI.OverviewExpenseHelper_GetTotalAmount(this.nativePtr4, this, IntVector.getPointer(arrGroups), arrGroups, Str.getCPtr(strAmount), strAmount, positive);
  }

  /**
   * Returns a new owning ReportFilter on each call, so each result is freed by its own delete or
   * finalize.
   */
  @Override
  public ReportFilter getTranReportFilter() {
    return new ReportFilter(COEngine_WrapperJNI.OverviewExpenseHelper_GetReportFilterForTranReport__SWIG_0(this.nativePtr4, this), true);
  }

  /**
   * groundId is forwarded unchanged to the native overload that takes a group id.
   */
  @Override
  public ReportFilter getTranReportFilterAt(int groundId) {
    return new ReportFilter(COEngine_WrapperJNI.OverviewExpenseHelper_GetReportFilterForTranReport__SWIG_1(this.nativePtr4, this, groundId), true);
  }

  /**
   * Writes into the caller's filter through its address and returns the native boolean.
   */
  @Override
  public boolean getSubreportFilter(int groundId, ReportFilter reportFilter) {
    return COEngine_WrapperJNI.OverviewExpenseHelper_GetSubreportFilter(this.nativePtr4, this, groundId, ReportFilter.getCPtr(reportFilter), reportFilter);
  }

  public void getSubreportGroupList(int groundId, IntVector arrGroups, IntVector arrSub) {
    COEngine_WrapperJNI.OverviewExpenseHelper_GetSubreportGroupList__SWIG_1(this.nativePtr4, this, groundId, IntVector.getPointer(arrGroups), arrGroups, IntVector.getPointer(arrSub), arrSub);
  }

  @Override
  public void resetFilter() {
    COEngine_WrapperJNI.OverviewExpenseHelper_ResetFilter(this.nativePtr4, this);
  }

  /**
   * The filter is passed by address from ReportFilter.getCPtr together with the object itself.
   */
  @Override
  public void setFilter(ReportFilter filter) {
    COEngine_WrapperJNI.OverviewExpenseHelper_SetFilter(this.nativePtr4, this, ReportFilter.getCPtr(filter), filter);
  }

  /**
   * Reads nativePtr4 directly, the same address the other methods use through this.
   */
  public boolean isShowLegend() {
    return COEngine_WrapperJNI.OverviewExpenseHelper_IsShowLegend(nativePtr4, this);
  }

  public void setShowLegend(boolean show) {
    COEngine_WrapperJNI.OverviewExpenseHelper_SetShowLegend(nativePtr4, this, show);
  }

  public boolean isHintVisible() {
    return COEngine_WrapperJNI.OverviewExpenseHelper_IsHintVisible(nativePtr4, this);
  }
}
