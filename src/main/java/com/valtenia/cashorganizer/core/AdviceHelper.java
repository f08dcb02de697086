/*
 * Exposes native advice operations as static calls: getList works on a caller-supplied
 * AdviceInfoVector, adviceDone takes an AdviceType and a number, and the two filter factories
 * return ReportFilter objects the caller owns. Instances carry only a pointer and delete logic,
 * and none of the static methods use them.
 */
package com.valtenia.cashorganizer.core;

public class AdviceHelper {
  private transient long cPtr;
  protected transient boolean cMemOwn;

  protected AdviceHelper(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        COEngine_WrapperJNI.delete_AdviceHelper(cPtr);
      }
      cPtr = 0;
    }
  }

  public AdviceHelper() {
    this(COEngine_WrapperJNI.new_AdviceHelper(), true);
  }

  /**
   * Returns nothing, so whatever the call produces can reach Java only through the vector passed
   * in.
   */
  public static void getList(AdviceInfoVector info, boolean wizardCompleted) {
    COEngine_WrapperJNI.AdviceHelper_GetList(AdviceInfoVector.getCPtr(info), info, wizardCompleted);
  }

  public static void adviceDone(AdviceType adv, long valStart2) {
    COEngine_WrapperJNI.AdviceHelper_AdviceDone__SWIG_0(adv.getValue(), valStart2);
  }

  public static void createBudget() {
    COEngine_WrapperJNI.AdviceHelper_CreateBudget();
  }

  public static void createTags() {
    COEngine_WrapperJNI.AdviceHelper_CreateTags();
  }

  public static ReportFilter getFilterUncategory() {
    // Wrapped as owning, so deleting or finalizing the ReportFilter frees its native object.
    return new ReportFilter(COEngine_WrapperJNI.AdviceHelper_GetFilterUncategory(), true);
  }

  public static ReportFilter getFilterReportMonth() {
    return new ReportFilter(COEngine_WrapperJNI.AdviceHelper_GetFilterReportMonth(), true);
  }

}
