/*
 * Wraps one native scheduled entry: id, two descriptions, amount, info text, integer type and tag
 * list. ScheduledListHelper.getItem fills such an item through the pointer from getPointer. Object
 * getters return non-owning views, or null on a zero pointer. The long constants are read from the
 * native library once, when the class is initialized.
 */
package com.valtenia.cashorganizer.core;

public class ScheduledItem {
  /**
   * Read from native at class initialization; their meaning comes from the native side.
   */
  public final static long GENERIC = COEngine_WrapperJNI.ScheduledItem_GENERIC_get();
  public final static long SALTEDGE = COEngine_WrapperJNI.ScheduledItem_SALTEDGE_get();
  public final static long TRANSFER = COEngine_WrapperJNI.ScheduledItem_TRANSFER_get();
  public final static long OVERDUE = COEngine_WrapperJNI.ScheduledItem_OVERDUE_get();
  public final static long REPEAT_ONCE = COEngine_WrapperJNI.ScheduledItem_REPEAT_ONCE_get();
  protected transient boolean owned;
  private transient long nativePointer;

  protected ScheduledItem(long pointer, boolean owned) {
    this.owned = owned;
    this.nativePointer = pointer;
  }

  /**
   * Zero for null, which ScheduledListHelper.getItem passes straight to native.
   */
  protected static long getPointer(ScheduledItem o) { return (o == null) ? 0 : o.nativePointer; }

  @Override
  protected void finalize() {
    release();
  }

  public synchronized void release() {
    if (nativePointer != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_ScheduledItem(nativePointer);
      }
      nativePointer = 0;
    }
  }

  /**
   * Built with owned false, so the returned id does not free native memory.
   */
  public ScheduledTranId getId() {
    long ret = COEngine_WrapperJNI.ScheduledItem_id_get(nativePointer, this);
    return (ret == 0 ? null : new ScheduledTranId(ret, false));
  }

  public Str getDesc1() {
    long ret = COEngine_WrapperJNI.ScheduledItem_desc1_get(nativePointer, this);
    return (ret == 0 ? null : new Str(ret, false));
  }

  public Str getDesc2() {
    long ret = COEngine_WrapperJNI.ScheduledItem_desc2_get(nativePointer, this);
    return (ret == 0 ? null : new Str(ret, false));
  }

  /**
   * A non-owning Amount, or null on a zero pointer.
   */
  public Amount getAmount() {
    long ret = COEngine_WrapperJNI.ScheduledItem_amount_get(nativePointer, this);
    return (ret == 0 ? null : new Amount(ret, false));
  }

  public Str getInfo() {
    long ret = COEngine_WrapperJNI.ScheduledItem_info_get(nativePointer, this);
    return (ret == 0 ? null : new Str(ret, false));
  }

  /**
   * Returned as an int, while the class constants are long values.
   */
  public int getType() {
    return COEngine_WrapperJNI.ScheduledItem_type_get(nativePointer, this);
  }

  /**
   * Non-owning IntVector; null when native returns a zero pointer.
   */
  public IntVector getTags() {
    long ret = COEngine_WrapperJNI.ScheduledItem_tag_arr_get(nativePointer, this);
    return (ret == 0 ? null : new IntVector(ret, false));
  }

  /**
   * Allocates and owns a native item, ready to pass to ScheduledListHelper.getItem.
   */
  public ScheduledItem() {
    this(COEngine_WrapperJNI.new_ScheduledItem(), true);
  }

}
