/*
 * Wraps one native currency list entry, and each getter reads the field from the native object on
 * every call.
 */
package com.valtenia.cashorganizer.core;

public class CurrListItem {
  protected transient boolean memOwned;
  private transient long nativeHandle;

  protected CurrListItem(long handle, boolean ownsHandle) {
    memOwned = ownsHandle;
    nativeHandle = handle;
  }

  /**
   * Lets static calls such as CurrListHelper.getListItem accept a null item, which becomes handle
   * 0.
   */
  protected static long handleOf(CurrListItem obj) {
    return (obj == null) ? 0 : obj.nativeHandle;
  }

  @Override
  protected void finalize() {
    dispose();
  }

  public synchronized void dispose() {
    if (nativeHandle != 0) {
      if (memOwned) {
        memOwned = false;
        COEngine_WrapperJNI.delete_CurrListItem(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public int getId() {
    return COEngine_WrapperJNI.CurrListItem_id_get(nativeHandle, this);
  }

  public Str getDesc() {
    // Returns null when the native field pointer is 0. Otherwise the pointer is wrapped with the
    // flag false, unlike the true that CurrEditHelper uses for the strings it returns; getRate1
    // and getRate2 follow the same rule.
    long cPtr = COEngine_WrapperJNI.CurrListItem_desc_get(nativeHandle, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public double getRate() {
    return COEngine_WrapperJNI.CurrListItem_rate_get(nativeHandle, this);
  }

  public Str getRate1() {
    long cPtr = COEngine_WrapperJNI.CurrListItem_rate1_get(nativeHandle, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public Str getRate2() {
    long cPtr = COEngine_WrapperJNI.CurrListItem_rate2_get(nativeHandle, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public boolean isDefault() {
    return COEngine_WrapperJNI.CurrListItem_is_default_get(nativeHandle, this);
  }

  public CurrListItem() {
    this(COEngine_WrapperJNI.new_CurrListItem(), true);
  }

}
