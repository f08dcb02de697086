/*
 * Gives Java code static access to native overview data through COEngine_WrapperJNI: group lists
 * and items, total balance, budget progress, headers, overrun counts, group descriptions,
 * current-month amounts and scheduled counts. The void getters hand a caller-built object
 * (IntVector, OverviewGroup, Amount, BudgetListItem) to the native side along with its pointer.
 * The other getters return an int or a new Str. The default budget group id is passed to and from
 * the native side, and no Java state is kept.
 */
package com.valtenia.cashorganizer.core;

public class OverviewHelper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public static void getGroupList(IntVector groups) {
    COEngine_WrapperJNI.OverviewHelper_GetGroupList(IntVector.getPointer(groups), groups);
  }

  public static void getGroupItem(OverviewGroup group, int index) {
    COEngine_WrapperJNI.OverviewHelper_GetGroupItem(OverviewGroup.getPointer(group), group, index);
  }

  public static void getTotalBalance(Amount total) {
    COEngine_WrapperJNI.OverviewHelper_GetTotalBalance(Amount.getCPtr(total), total);
  }

  public static void getBudgetItem(BudgetListItem item) {
    COEngine_WrapperJNI.OverviewHelper_GetBudgetItem(BudgetListItem.getCPtr(item), item);
  }

  public static int getBudgetProgress() {
    return(COEngine_WrapperJNI.OverviewHelper_GetBudgetProgress());
  }

  public static Str getBudgetHeader() {
    return(new Str(COEngine_WrapperJNI.OverviewHelper_GetBudgetHeader(), true));
  }

  public static int getBudgetOverrunCount() {
    return(COEngine_WrapperJNI.OverviewHelper_GetBudgetOverrunCount());
  }

  public static void getBudgetGroupList(IntVector list) {
    COEngine_WrapperJNI.OverviewHelper_GetBudgetGroupList(IntVector.getPointer(list), list);
  }

  public static Str getBudgetGroupDesc(int group_id) {
    return(new Str(COEngine_WrapperJNI.OverviewHelper_GetBudgetGroupDesc(group_id), true));
  }

  public static void setBudgetDefaultGroup(int group_id) {
    COEngine_WrapperJNI.OverviewHelper_SetBudgetDefaultGroup(group_id);
  }

  public static int getBudgetDefaultGroup() {
    return(COEngine_WrapperJNI.OverviewHelper_GetBudgetDefaultGroup());
  }

  /**
   * All three Amount arguments go out in a single native call, each as a pointer and its object.
   */
  public static void getCurrMonthAmount(Amount month_total, Amount month_income, Amount month_expense) {
    COEngine_WrapperJNI.OverviewHelper_GetCurrMonthAmount(Amount.getCPtr(month_total), month_total, Amount.getCPtr(month_income), month_income, Amount.getCPtr(month_expense), month_expense);
  }

  public static Str getCashflowHeader() {
    return(new Str(COEngine_WrapperJNI.OverviewHelper_GetCashflowHeader(), true));
  }

  public static int getScheduledCount(Str title, long date1, long date2) {
    return(COEngine_WrapperJNI.OverviewHelper_GetScheduledCount__SWIG_0(Str.getCPtr(title), title, date1, date2));
  }

  /**
   * Calls a different native overload from getScheduledCount: only the title is sent, with no date
   * bounds.
   */
  public static int getScheduledCountAll(Str title) {
    return(COEngine_WrapperJNI.OverviewHelper_GetScheduledCount__SWIG_2(Str.getCPtr(title), title));
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so the finalizer and an explicit call cannot both free the native object.
   * swigCMemOwn is cleared before delete_OverviewHelper runs, so a repeated call never frees
   * twice. swigCPtr is zeroed even when not owned, so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_OverviewHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
