/*
 * Holds a pointer to a native callback-info object and an enum-like set of message kinds for
 * engine callbacks. With no constructor that sets a pointer, a new instance holds zero and
 * release() does nothing. The message constants take consecutive integer codes in declaration
 * order, starting from the native value of NONE. Reordering or inserting constants therefore
 * shifts the codes of every constant after the change.
 */
package com.valtenia.cashorganizer.core;

public class SECallbackInfo {
  protected transient boolean owned;
  private transient long nativePointer;

  @Override
  protected void finalize() {
    release();
  }

  /**
   * Synchronized; it deletes the native object only while owned, and zeroes the pointer so later
   * calls return at once.
   */
  public synchronized void release() {
    if (nativePointer != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_SECallbackInfo(nativePointer);
      }
      nativePointer = 0;
    }
  }

  public final static class Msg {
    /**
     * The starting code is read from the native library; each following constant counts up from
     * it.
     */
    public final static Msg NONE = new Msg("MsgNone", COEngine_WrapperJNI.SECallbackInfo_MsgNone_get());
    /**
     * Gets NONE's code plus one. If NONE were n, START_OPERATION would end up as n plus 10.
     */
    public final static Msg LOGIN_ADDED = new Msg("Msg_LoginAdded");
    public final static Msg ACCOUNTS_UPDATED = new Msg("Msg_AccountsUpdated");
    public final static Msg TRANSACTIONS_UPDATED = new Msg("Msg_TransactionsUpdated");
    public final static Msg AUTORIZE_DONE = new Msg("Msg_AutorizeDone");
    public final static Msg CREATE_COMPLETED = new Msg("Msg_Create_Completed");
    public final static Msg RECONNECT_COMPLETED = new Msg("Msg_Reconnect_Completed");
    public final static Msg MANUAL_UPDATE_COMPLETED = new Msg("Msg_ManualUpdate_Completed");
    public final static Msg AUTO_UPDATE_COMPLETED = new Msg("Msg_AutoUpdate_Completed");
    public final static Msg WAITING_SALTEDGE = new Msg("Msg_WaitingSaltedge");
    public final static Msg START_OPERATION = new Msg("Msg_Start_Operation");

    public final int getCode() { return code; }
    @Override
    public String toString() { return name; }

    /**
     * Takes the next free code and moves the counter on, so the code depends on where the constant
     * is declared.
     */
    private Msg(String name) {
      this.name = name;
      this.code = nextCode++;
    }

    /**
     * Used for the first constant; setting nextCode to code + 1 makes the following constants
     * continue from the native value.
     */
    private Msg(String name, int code) {
      this.name = name;
      this.code = code;
      nextCode = code+1;
    }

    private final String name ;
    private final int code ;
    /**
     * Lists all eleven constants in code order.
     */
    private static SECallbackInfo.Msg[] values = { NONE, LOGIN_ADDED, ACCOUNTS_UPDATED, TRANSACTIONS_UPDATED, AUTORIZE_DONE, CREATE_COMPLETED, RECONNECT_COMPLETED, MANUAL_UPDATE_COMPLETED, AUTO_UPDATE_COMPLETED, WAITING_SALTEDGE, START_OPERATION };
    private static int nextCode = 0;
  }

}
