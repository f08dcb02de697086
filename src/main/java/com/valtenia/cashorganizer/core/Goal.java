/*
 * Wraps a native goal record handle and defines two enum-like classes, State and Type, which map
 * to native integers through getValue and fromValue. State takes every value from the native
 * library. Type takes only its first value from there and numbers the rest in sequence. The F_*
 * constants are likewise read from the native library when Goal is initialized.
 */
package com.valtenia.cashorganizer.core;

public class Goal {
  protected transient boolean memOwned;
  private transient long nativeHandle;

  @Override
  protected void finalize() {
    dispose();
  }

  /**
   * Synchronized and idempotent, because the handle is zeroed, so a later call from finalize does
   * nothing.
   */
  public synchronized void dispose() {
    if (nativeHandle != 0) {
      if (memOwned) {
        memOwned = false;
        COEngine_WrapperJNI.delete_Goal(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public static final class State {
    public final int getValue() { return value; }
    public String toString() { return name; }
    /**
     * Takes the fast path when the value also works as an index into values. Otherwise it scans
     * every entry and throws IllegalArgumentException if none matches. For example, if ACTIVE's
     * native value were 5, the bound check fails since 5 >= 3, and the scan returns ACTIVE.
     */
    public static State fromValue(int value) {
      if (value >= values.length || value < 0 || values[value].value != value) {
        for (int i = 0; i < values.length; i++)
          if (values[i].value == value)
            return values[i];
        throw new IllegalArgumentException("No enum " + State.class + " with value " + value);
      }
      return values[value];
    }
    private State(String s, int v) {
      name = s;
      value = v;
      // State only uses this two-argument constructor, so each of its values comes from a native
      // getter.
      nextValue = v+1;
    }
    private final String name;
    private final int value;
    public static final State UNDEFINED = new State("UNDEFINED", COEngine_WrapperJNI.Goal_UNDEFINED_get());
    public static final State ACTIVE = new State("ACTIVE", COEngine_WrapperJNI.Goal_ACTIVE_get());
    public static final State INACTIVE = new State("INACTIVE", COEngine_WrapperJNI.Goal_INACTIVE_get());
    private static State[] values = { UNDEFINED, ACTIVE, INACTIVE };
    private static int nextValue = 0;
  }

  public static final class Type {
    public final int getValue() { return value; }
    public String toString() { return name; }
    public static Type fromValue(int value) {
      if (value >= values.length || value < 0 || values[value].value != value) {
        for (int i = 0; i < values.length; i++)
          if (values[i].value == value)
            return values[i];
        throw new IllegalArgumentException("No enum " + Type.class + " with value " + value);
      }
      return values[value];
    }
    private Type(String s) {
      name = s;
      // Each one-argument Type takes the number after the previous constant's, so the order of
      // declaration fixes the values.
      value = nextValue++;
    }
    private Type(String s, int v) {
      name = s;
      value = v;
      nextValue = v+1;
    }
    private final String name;
    private final int value;
    /**
     * CREDIT_CARD seeds the counter: if its native value is 0, DEBT gets 1 and OTHER gets 9, and
     * fromValue(4) returns HOUSE by the fast path.
     */
    public static final Type CREDIT_CARD = new Type("CREDIT_CARD", COEngine_WrapperJNI.Goal_CREDIT_CARD_get());
    public static final Type DEBT = new Type("DEBT");
    public static final Type EMERGENCY = new Type("EMERGENCY");
    public static final Type PENSION = new Type("PENSION");
    public static final Type HOUSE = new Type("HOUSE");
    public static final Type CAR = new Type("CAR");
    public static final Type EDUCATION = new Type("EDUCATION");
    public static final Type JOURNEY = new Type("JOURNEY");
    public static final Type REPAIR_HOUSE = new Type("REPAIR_HOUSE");
    public static final Type OTHER = new Type("OTHER");
    /**
     * Listed in declaration order, so when numbering starts at 0 each index equals its value and
     * fromValue takes the fast path.
     */
    private static Type[] values = { CREDIT_CARD, DEBT, EMERGENCY, PENSION, HOUSE, CAR, EDUCATION, JOURNEY, REPAIR_HOUSE, OTHER };
    /**
     * Static initializers run in textual order, so this reset to 0 happens after every constant
     * above is built and does not change their values.
     */
    private static int nextValue = 0;
  }

  public static final long F_ALL = COEngine_WrapperJNI.Goal_F_ALL_get();
  public static final long F_ID = COEngine_WrapperJNI.Goal_F_ID_get();
  public static final long F_GUID = COEngine_WrapperJNI.Goal_F_GUID_get();
  public static final long F_DESC = COEngine_WrapperJNI.Goal_F_DESC_get();
  public static final long F_NOTE = COEngine_WrapperJNI.Goal_F_NOTE_get();
  public static final long F_TYPE = COEngine_WrapperJNI.Goal_F_TYPE_get();
  public static final long F_AMOUNT = COEngine_WrapperJNI.Goal_F_AMOUNT_get();
  public static final long F_CURR = COEngine_WrapperJNI.Goal_F_CURR_get();
  public static final long F_DATE_START = COEngine_WrapperJNI.Goal_F_DATE_START_get();
  public static final long F_DATE_END = COEngine_WrapperJNI.Goal_F_DATE_END_get();
  public static final long F_STATE = COEngine_WrapperJNI.Goal_F_STATE_get();
  public static final long F_SORT_INDEX = COEngine_WrapperJNI.Goal_F_SORT_INDEX_get();
  public static final long F_PIC_INDEX = COEngine_WrapperJNI.Goal_F_PIC_INDEX_get();
  public static final long F_PIC_BIG = COEngine_WrapperJNI.Goal_F_PIC_BIG_get();
  public static final long F_ACC_ARR = COEngine_WrapperJNI.Goal_F_ACC_ARR_get();
}
