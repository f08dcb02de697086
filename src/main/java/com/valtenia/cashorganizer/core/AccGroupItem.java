/*
 * Wraps one native account-group record and exposes its id, description and icon as read-only
 * values. AccGroupListHelper.getItem writes into such a record, reaching it through handleOf.
 */
package com.valtenia.cashorganizer.core;

public class AccGroupItem {
  protected transient boolean owned;
  private transient long nativeHandle;

  protected AccGroupItem(long handle, boolean ownObject) {
    this.owned = ownObject;
    this.nativeHandle = handle;
  }

  // Native pointer of the item, or 0 for null.
  protected static long handleOf(AccGroupItem obj) {
    return (obj == null) ? 0 : obj.nativeHandle;
  }

  @Override
  protected void finalize() {
    release();
  }

  public synchronized void release() {
    if (this.nativeHandle != 0) {
      if (this.owned) {
        this.owned = false;
        COEngine_WrapperJNI.delete_AccGroupItem(this.nativeHandle);
      }
      this.nativeHandle = 0;
    }
  }

  public int getId() {
    return COEngine_WrapperJNI.AccGroupItem_id_get(nativeHandle, this);
  }

  /**
   * Returns null when the native pointer is 0. Otherwise it wraps the pointer with false as the
   * Str's second argument, unlike the getters in the editor classes, which pass true.
   */
  public Str getDesc() {
    long handle = COEngine_WrapperJNI.AccGroupItem_desc_get(nativeHandle, this);
    return (handle == 0) ? null : new Str(handle, false);
  }

  public int getIcon() {
    return COEngine_WrapperJNI.AccGroupItem_icon_get(nativeHandle, this);
  }

  public AccGroupItem() {
    this(COEngine_WrapperJNI.new_AccGroupItem(), true);
  }

}
