/*
 * Gives static lookups of a login's auto-fetch setting, update date and auto-disabled flag by
 * login id, plus an enum-like State type. The State codes start from a native value and rise by
 * one per constant in declaration order. SELoginItem.getState turns native codes into these
 * constants with fromCode.
 */
package com.valtenia.cashorganizer.core;

public class SELogin {
  protected transient boolean owned;
  private transient long nativePointer;

  @Override
  protected void finalize() {
    release();
  }

  public synchronized void release() {
    if (nativePointer != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_SELogin(nativePointer);
      }
      nativePointer = 0;
    }
  }

  /**
   * Static; every lookup goes by login id, not through this object's pointer.
   */
  public static boolean isAutoFetch(int id) {
    return COEngine_WrapperJNI.SELogin_IdToAutoFetch(id);
  }

  /**
   * Returns the native long as is; its unit is defined by the native side.
   */
  public static long getUpdateDate(int id) {
    return COEngine_WrapperJNI.SELogin_IdToUpdateDate(id);
  }

  public static boolean isAutoDisabled(int id) {
    return COEngine_WrapperJNI.SELogin_IdToAutoDisabled(id);
  }

  /**
   * COMPLETE takes its code from native; each later constant takes the previous code plus one.
   */
  public final static class State {
    public final static SELogin.State COMPLETE = new SELogin.State("StateComplete", COEngine_WrapperJNI.SELogin_StateComplete_get());
    public final static SELogin.State CREATING = new SELogin.State("StateCreating");
    public final static SELogin.State UPDATING = new SELogin.State("StateUpdating");
    public final static SELogin.State CREATED_WITH_ERR = new SELogin.State("StateCreatedWithErr");
    public final static SELogin.State UPDATED_WITH_ERR = new SELogin.State("StateUpdatedWithErr");

    @Override
    public String toString() { return name; }

    /**
     * Uses the code as an index when the stored entry matches, otherwise scans. With COMPLETE at
     * c, code c+2 finds UPDATING by scan unless c is 0, where index 2 hits it directly; a code
     * matching none throws.
     */
    public static SELogin.State fromCode(int code) {
      if ((code >= values.length) || (code < 0) || (values[code].code != code)) {
        for (int i = 0; i < values.length; i++) {
          if (values[i].code == code) {
            return values[i];
          }
        }
        throw new IllegalArgumentException("No enum " + SELogin.State.class + " with value " + code);
      }
      return values[code];
    }

    /**
     * Assigns the next code and advances the counter, so moving a declaration changes its code.
     */
    private State(String name) {
      this.name = name;
      this.code = nextCode++;
    }

    /**
     * Used for COMPLETE so that the counter continues from the native value.
     */
    private State(String name, int code) {
      this.name = name;
      this.code = code;
      nextCode = code+1;
    }

    private final String name ;
    private final int code ;
    /**
     * Built after all five constants, so no entry is null; the order follows the codes.
     */
    private static SELogin.State[] values = { COMPLETE, CREATING, UPDATING, CREATED_WITH_ERR, UPDATED_WITH_ERR };
    private static int nextCode = 0;
  }

}
