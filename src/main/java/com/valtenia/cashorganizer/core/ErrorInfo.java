/*
 * Wraps a native error record whose handle the edit helpers pass along with their start, save and
 * delete calls, and whose getters read back the title, message and code.
 */
package com.valtenia.cashorganizer.core;

/** Container for error information */
public class ErrorInfo {
  protected transient boolean memOwned;
  private transient long nativeHandle;

  protected ErrorInfo(long handle, boolean ownsHandle) {
    memOwned = ownsHandle;
    nativeHandle = handle;
  }

  /**
   * Null yields handle 0, which the helpers pass on when the caller supplies no ErrorInfo.
   */
  protected static long handleOf(ErrorInfo in) {
    return (in == null) ? 0 : in.nativeHandle;
  }

  @Override
  protected void finalize() {
    dispose();
  }

  public synchronized void dispose() {
    if (nativeHandle != 0) {
      if (memOwned) {
        memOwned = false;
        COEngine_WrapperJNI.delete_ErrorInfo(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public Str getTitle() {
    long cPtr = COEngine_WrapperJNI.ErrorInfo_title_get(nativeHandle, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public Str getMsg() {
    long cPtr = COEngine_WrapperJNI.ErrorInfo_msg_get(nativeHandle, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public int getError() {
    return COEngine_WrapperJNI.ErrorInfo_err_get(nativeHandle, this);
  }

  public ErrorInfo() {
    this(COEngine_WrapperJNI.new_ErrorInfo(), true);
  }

}
