/*
 * Holds a native sync callback record and defines Msg, a fixed set of four named message codes.
 * NONE and SYNC_STARTED read their codes from native code, and the next two count on from the last
 * code assigned.
 */
package com.valtenia.cashorganizer.core;

public class SyncCallbackInfo {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
  protected void finalize() { delete(); }
  
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        COEngine_WrapperJNI.delete_SyncCallbackInfo(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public static final class Msg
  {
    public static final Msg NONE = new Msg("None", COEngine_WrapperJNI.SyncCallbackInfo_None_get());
    public static final Msg SYNC_STARTED = new Msg("SyncStarted", COEngine_WrapperJNI.SyncCallbackInfo_SyncStarted_get());
    /**
     * Takes the code after SYNC_STARTED's. For example, if native code gives SyncStarted 1, this
     * gets 2 and SYNC_DONE gets 3, so these four lines must stay in this order.
     */
    public static final Msg SYNC_PROGRESS = new Msg("SyncProgress");
    public static final Msg SYNC_DONE = new Msg("SyncDone");
    
    public final int getCode() { return this.code; } 
    public String toString() { return this.name;}    
    /**
     * Declared after the constants, so it is built once all four exist and holds them in
     * declaration order.
     */
    private static Msg[] values = { NONE, SYNC_STARTED, SYNC_PROGRESS, SYNC_DONE };
    /**
     * Static fields initialize in text order, so the constructors above write this counter first
     * and this line then sets it back to 0.
     */
    private static int nextCode = 0;
    private final String name;
    private final int code;
    
    private Msg(String name) {
      this.name = name;
      this.code = (nextCode++);
    }
    
    private Msg(String name, int code) {
      this.name = name;
      this.code = code;
      // Resets the counter so that a following code-less constant continues from this native
      // value.
      nextCode = code + 1;
    }
  }
}
