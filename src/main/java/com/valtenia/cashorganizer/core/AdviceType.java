/*
 * Enum-like set of advice kinds where only none takes its value from native code; every later
 * constant is numbered by the constructor as the previous value plus one. getValue and fromValue
 * convert between constants and those integers for AdviceInfo and AdviceHelper.
 */
package com.valtenia.cashorganizer.core;

public final class AdviceType {
  public final static AdviceType none = new AdviceType("advNone", COEngine_WrapperJNI.advNone_get());
  public final static AdviceType backup = new AdviceType("advBackup");
  public final static AdviceType creditLimit = new AdviceType("advCreditLimit");
  public final static AdviceType tag = new AdviceType("advTag");
  public final static AdviceType syncBank = new AdviceType("advSyncBank");
  public final static AdviceType reportMonth = new AdviceType("advReportMonth");
  public final static AdviceType uncategory = new AdviceType("advUncategory");
  public final static AdviceType accGroup = new AdviceType("advAccGroup");
  public final static AdviceType budget = new AdviceType("advBudget");
  public final static AdviceType desktop = new AdviceType("advDesktop");
  public final static AdviceType bankTrial = new AdviceType("advBankTrial");

  public final int getValue() {
    return swigValue;
  }

  @Override
  public String toString() {
    return swigName;
  }

  // Fast path by index, otherwise linear search by value
  public static AdviceType fromValue(int swigValue) {
    // With consecutive values starting at 0, every lookup takes the index path; if none were 5,
    // fromValue(6) would find uncategory, value 11, at index 6, fail the check and scan on to
    // backup.
    if (swigValue >= swigValues.length || swigValue < 0 || swigValues[swigValue].swigValue != swigValue) {
      for (int _i = 0; _i < swigValues.length; _i++)
        if (swigValues[_i].swigValue == swigValue)
          return swigValues[_i];
      throw new IllegalArgumentException("No enum " + AdviceType.class + " with value " + swigValue);
    }
    return swigValues[swigValue];
  }

  private AdviceType(String swigName) {
    this.swigName = swigName;
    // swigNext was set by the previous constructor, so if advNone_get returns 0, backup gets 1,
    // creditLimit 2 and bankTrial 10; inserting or moving a constant shifts every later value.
    this.swigValue = swigNext++;
  }

  private AdviceType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private final String swigName;
  private final int swigValue;
  private static int swigNext = 0;
  private static AdviceType[] swigValues = { none, backup, creditLimit, tag, syncBank, reportMonth, uncategory, accGroup, budget, desktop, bankTrial };
}
