/*
 * Wraps a native file helper: dispose deletes the native object at most once and only when this
 * wrapper owns it, and removeFile passes a path straight to the native call.
 */
package com.valtenia.cashorganizer.core;

public class UtilFile {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  @SuppressWarnings("deprecation")
  protected void finalize() {
    dispose();
  }

  public synchronized void dispose() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_UtilFile(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static boolean removeFile(String path) {
    return COEngine_WrapperJNI.UtilFile_RemoveFile(path);
  }

}
