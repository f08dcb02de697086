/*
 * Wraps a native overview group with an id, an icon int, a balance Amount and a description Str.
 * The object getters return non-owning wrappers, or null when the native address is 0, and
 * getPointer passes the group to native code by address.
 */
package com.valtenia.cashorganizer.core;

public class OverviewGroup {
  private transient long nativePtr;
  protected transient boolean ownsMemory;
  protected OverviewGroup(long ptr, boolean isMemOwner) {
    this.ownsMemory = isMemOwner;
    this.nativePtr = ptr;
  }

  /**
   * Null maps to address 0.
   */
  protected static long getPointer(OverviewGroup obj) {
    return obj == null ? 0L : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.nativePtr != 0L) {
      if (this.ownsMemory) {
        this.ownsMemory = false;
        COEngine_WrapperJNI.delete_OverviewGroup(this.nativePtr);
      }
      this.nativePtr = 0L;
    }
  }

  public int getId() {
    return COEngine_WrapperJNI.OverviewGroup_id_get(this.nativePtr, this);
  }

  /**
   * Wraps without ownership, so deleting the returned Amount frees nothing; a 0 address gives
   * null.
   */
  public Amount getBalance() {
    long ptr = COEngine_WrapperJNI.OverviewGroup_balance_get(this.nativePtr, this);
    return ptr == 0L ? null : new Amount(ptr, false);
  }

  public Str getDesc() {
    long ptr = COEngine_WrapperJNI.OverviewGroup_desc_get(this.nativePtr, this);
    return ptr == 0L ? null : new Str(ptr, false);
  }

  public int getIcon() {
    return COEngine_WrapperJNI.OverviewGroup_icon_get(this.nativePtr, this);
  }

  /**
   * Creates a native group owned by this wrapper, which delete or finalize frees.
   */
  public OverviewGroup() {
    this(COEngine_WrapperJNI.new_OverviewGroup(), true);
  }
}
