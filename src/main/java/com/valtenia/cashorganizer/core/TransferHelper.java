/*
 * Offers static lookups for transfers that need no instance: getItem fills a TransferItem by id,
 * and getList works on an account IntVector and a Str.
 */
package com.valtenia.cashorganizer.core;

public class TransferHelper {
  protected transient boolean owned;

  private transient long nativeHandle;

  @Override
  protected void finalize() {
    release();
  }

  public synchronized void release() {
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_TransferHelper(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public static boolean getItem(TransferItem item, int id) {
    // A null item is passed as handle 0; the result is the native success flag.
    return COEngine_WrapperJNI.TransferHelper_GetItem(TransferItem.getHandle(item), item, id);
  }

  public static int getList(IntVector accArr, Str listView) {
    return COEngine_WrapperJNI.TransferHelper_GetList__SWIG_1(IntVector.getPointer(accArr), accArr, Str.getCPtr(listView), listView);
  }

}
