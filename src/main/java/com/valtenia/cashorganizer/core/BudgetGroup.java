/*
 * Holds constants for budget groups read from native code: a two-value Type enumeration and
 * field-mask longs. Alongside them is handle and release logic that matches the other wrappers.
 * release deletes the native object only when owned is set, and zeroes the handle so repeated
 * calls and finalize do nothing further.
 */
package com.valtenia.cashorganizer.core;

public class BudgetGroup {
  protected transient boolean owned;
  
  @Override
  protected void finalize() {
    release();
  }
  
  public synchronized void release() {
    if (cPtr_ != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_BudgetGroup(cPtr_);
      }
      cPtr_ = 0;
    }
  }
  
  
  public static final class Type {
    public static final Type INCOME = new Type("INCOME", COEngine_WrapperJNI.BudgetGroup_INCOME_get());
    public static final Type EXPENSE = new Type("EXPENSE", COEngine_WrapperJNI.BudgetGroup_EXPENSE_get());
    public final int getValue() { return value; }
    @Override
    public String toString() { return label; }
    private Type(String label, int value) {
      this.label = label;
      this.value = value;
      nextOrdinal = value+1;
    }
    /**
     * Each constant's position here is the index that the fast path in valueOf tries.
     */
    private static Type[] VALUES = { INCOME, EXPENSE, };
    /**
     * For example, if EXPENSE holds 1, VALUES[1] matches and is returned directly. A value held by
     * neither constant falls through the scan and throws IllegalArgumentException.
     */
    public static Type valueOf(int value) {
      if (value < VALUES.length && value >= 0 && VALUES[value].value == value)
        return VALUES[value];
      for (int i = 0; i < VALUES.length; i++)
        if (VALUES[i].value == value)
          return VALUES[i];
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + value);
    }
    private final int value;
    private final String label;
    private static int nextOrdinal = 0;
  }
  
  
  public static final long F_ALL = COEngine_WrapperJNI.BudgetGroup_F_ALL_get();
  public static final long F_ID = COEngine_WrapperJNI.BudgetGroup_F_ID_get();
  public static final long F_GUID = COEngine_WrapperJNI.BudgetGroup_F_GUID_get();
  public static final long F_DESC = COEngine_WrapperJNI.BudgetGroup_F_DESC_get();
  public static final long F_TYPE = COEngine_WrapperJNI.BudgetGroup_F_TYPE_get();
  public static final long F_ACCOUNT_ARR = COEngine_WrapperJNI.BudgetGroup_F_ACCOUNT_ARR_get();
  
  
  private transient long cPtr_;
}
