/*
 * Holds a handle to a native category, freed through delete, and defines category constants
 * without exposing any category data to Java. FULL_DESC_SEPARATOR is a char, and the F_*, SORT_*
 * and REASON_* values are longs; all are read from native getters at class initialisation. Type is
 * a hand-built enum of two values whose ints come from native code. getValue gives the int that
 * native calls expect, and swigToEnum maps a native int back.
 */
package com.valtenia.cashorganizer.core;

public class Category {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_Category(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Final, with a private constructor, so INCOME and EXPENSE are the only instances and can be
   * compared with ==.
   */
  public final static class Type {
    public final static Type INCOME = new Type("INCOME", COEngine_WrapperJNI.Category_INCOME_get());
    public final static Type EXPENSE = new Type("EXPENSE", COEngine_WrapperJNI.Category_EXPENSE_get());

    public final int getValue() { 
    return swigValue; 
    }

    @Override
    public String toString() { 
    return swigName; 
    }

    /**
     * Tries the value as an index first: if INCOME's native value were 0 and EXPENSE's 1,
     * swigToEnum(1) returns swigValues[1] at once. Otherwise both entries are scanned, and a value
     * matching neither, such as -1, throws IllegalArgumentException.
     */
    public static Type swigToEnum(int swigValue) {
      // The range checks come before the array access, so values like -1 or 2 fall through to the
      // scan instead of throwing ArrayIndexOutOfBoundsException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int idx = 0; idx < swigValues.length; idx++)
        if (swigValues[idx].swigValue == swigValue)
          return swigValues[idx];
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }

    private Type(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    /**
     * Static fields initialise in textual order, so this must stay below INCOME and EXPENSE; moved
     * above them, the array would hold nulls.
     */
    private static Type[] swigValues = { INCOME, EXPENSE };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  public final static char FULL_DESC_SEPARATOR = COEngine_WrapperJNI.Category_FULL_DESC_SEPARATOR_get();
  public final static long F_ALL = COEngine_WrapperJNI.Category_F_ALL_get();
  public final static long F_ID = COEngine_WrapperJNI.Category_F_ID_get();
  public final static long F_GUID = COEngine_WrapperJNI.Category_F_GUID_get();
  public final static long F_DESC = COEngine_WrapperJNI.Category_F_DESC_get();
  public final static long F_TYPE = COEngine_WrapperJNI.Category_F_TYPE_get();
  public final static long F_PARENT_ID = COEngine_WrapperJNI.Category_F_PARENT_ID_get();
  public final static long F_FULL_DESC = COEngine_WrapperJNI.Category_F_FULL_DESC_get();
  public final static long F_LEVEL = COEngine_WrapperJNI.Category_F_LEVEL_get();
  public final static long F_DEFAULT_CODE = COEngine_WrapperJNI.Category_F_DEFAULT_CODE_get();
  public final static long F_KEY_GOOGLE = COEngine_WrapperJNI.Category_F_KEY_GOOGLE_get();
  public final static long F_KEY_SALTEDGE = COEngine_WrapperJNI.Category_F_KEY_SALTEDGE_get();
  public final static long F_KEY_ALIAS = COEngine_WrapperJNI.Category_F_KEY_ALIAS_get();
  public final static long SORT_TYPE = COEngine_WrapperJNI.Category_SORT_TYPE_get();
  public final static long SORT_FULL_DESC = COEngine_WrapperJNI.Category_SORT_FULL_DESC_get();
  public final static long SORT_LEVEL = COEngine_WrapperJNI.Category_SORT_LEVEL_get();
  public final static long REASON_DONT_EXIST = COEngine_WrapperJNI.Category_REASON_DONT_EXIST_get();
  public final static long REASON_DEFAULT_CAT = COEngine_WrapperJNI.Category_REASON_DEFAULT_CAT_get();
  public final static long REASON_HAS_CHILDS = COEngine_WrapperJNI.Category_REASON_HAS_CHILDS_get();
  public final static long REASON_SHARE_PERMISSION = COEngine_WrapperJNI.Category_REASON_SHARE_PERMISSION_get();
}
