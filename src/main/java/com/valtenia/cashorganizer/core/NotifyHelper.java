/*
 * Offers getNotify as a static call that passes a NotifyInfoVector to native code by address. The
 * instance field, finalize and delete follow the same free-once pattern as the other wrappers.
 */
package com.valtenia.cashorganizer.core;

public class NotifyHelper {
  private transient long nativePtr;
  protected transient boolean ownsMemory;
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.nativePtr != 0L) {
      if (this.ownsMemory) {
        this.ownsMemory = false;
        COEngine_WrapperJNI.delete_NotifyHelper(this.nativePtr);
      }
      this.nativePtr = 0L;
    }
  }

  /**
   * Static, so no helper instance is needed; NotifyInfoVector.getPointer turns a null vector into
   * address 0.
   */
  public static void getNotify(NotifyInfoVector arr) {
    COEngine_WrapperJNI.NotifyHelper_GetNotify(NotifyInfoVector.getPointer(arr), arr);
  }
}
