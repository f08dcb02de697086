/*
 * Enum-like class with five fixed instances whose int values come from COEngine_WrapperJNI;
 * getValue hands them out and fromValue maps an int back.
 */
package com.valtenia.cashorganizer.core;

public  final class RegType {
  public final static RegType TRIAL = new RegType("REG_TRIAL", COEngine_WrapperJNI.REG_TRIAL_get());
  public final static RegType PREMIUM = new RegType("REG_PREMIUM", COEngine_WrapperJNI.REG_PREMIUM_get());
  public final static RegType PERSONAL = new RegType("REG_PERSONAL", COEngine_WrapperJNI.REG_PERSONAL_get());
  public final static RegType PRO = new RegType("REG_PRO", COEngine_WrapperJNI.REG_PRO_get());
  public final static RegType BANK = new RegType("REG_BANK", COEngine_WrapperJNI.REG_BANK_get());

  public final int getValue() { return value; }
  public String toString() { return name; }
  public static RegType fromValue(int value) {
    // The bounds tests come first, so the array is never indexed out of range. Example: if PRO
    // were 7, fromValue(7) fails the length test and the scan finds it at index 3.
    if (value >= VALUES.length || value < 0 || VALUES[value].value != value) {
      for (int i = 0; i < VALUES.length; i++)
        if (VALUES[i].value == value)
          return VALUES[i];
      throw new IllegalArgumentException("No enum " + RegType.class + " with value " + value);
    }
    return VALUES[value];
  }

  private RegType(String name, int value) {
    this.name = name;
    this.value = value;
    nextOrdinal = (value+1);
  }

  private final String name;
  private final int value;
  /**
   * Must stay below the five constants, because static fields initialize in textual order; placed
   * earlier, the array would hold nulls.
   */
  private static RegType[] VALUES = { TRIAL, PREMIUM, PERSONAL, PRO, BANK,  };
  private static int nextOrdinal = 0;
}
