/*
 * Java handle on a native tag report over Report, shaped like the payee report. Its getItem takes
 * no flags, and it adds a shouldShowHint query. getList and getTotalAmount work on caller-supplied
 * IntVector and Str objects passed by pointer. getTranReportFilter returns a new owned
 * ReportFilter.
 */
package com.valtenia.cashorganizer.core;

public class ReportTag extends Report {
  private transient long nativePtr;

  protected ReportTag(long cPtr, boolean cMemoryOwn) {
super(COEngine_WrapperJNI.ReportTag_SWIGUpcast(cPtr), cMemoryOwn);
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
        COEngine_WrapperJNI.delete_ReportTag(nativePtr);
      }
      nativePtr = 0;
    }
    super.delete();
  }

  public ReportTag() {
    this(COEngine_WrapperJNI.new_ReportTag(), true);
  }

  public void getList(IntVector tagList, boolean includedOnly, boolean totalsOnly) {
    COEngine_WrapperJNI.ReportTag_GetList__SWIG_0(nativePtr, this, IntVector.getPointer(tagList), tagList, includedOnly, totalsOnly);
  }

  /**
   * The item is requested with only a tag id. Unlike ReportPayee and ReportProj, there is no flags
   * argument.
   */
  public boolean getItem(ReportTagItem item, int tagId) {
    return COEngine_WrapperJNI.ReportTag_GetItem(nativePtr, this, ReportTagItem.getCPtr(item), item, tagId);
  }

  /**
   * amountNegative is a boolean array so the native side can write a value back. amountTotal is a
   * caller-owned Str passed by pointer.
   */
  public void getTotalAmount(IntVector tagList, Str amountTotal, boolean[] amountNegative) {
    COEngine_WrapperJNI.ReportTag_GetTotalAmount(nativePtr, this, IntVector.getPointer(tagList), tagList, Str.getCPtr(amountTotal), amountTotal, amountNegative);
  }

  public ReportFilter getTranReportFilter() {
    return new ReportFilter(COEngine_WrapperJNI.ReportTag_GetReportFilterForTranReport__SWIG_0(nativePtr, this), true);
  }

  public ReportFilter getTranReportFilter(int tagId) {
    return new ReportFilter(COEngine_WrapperJNI.ReportTag_GetReportFilterForTranReport__SWIG_1(nativePtr, this, tagId), true);
  }

  @Override
  public void resetFilter() {
    COEngine_WrapperJNI.ReportTag_ResetFilter(nativePtr, this);
  }

  public boolean shouldShowHint() {
    return COEngine_WrapperJNI.ReportTag_ShouldShowHint(nativePtr, this);
  }
}
