/*
 * Wraps a native expense overview row read through per-field getters.
 * OverviewExpenseHelper.getItem takes it by address via getPointer. The amount appears three ways,
 * as a non-owning Str, a sign flag and a long, and the Str getters return null when the native
 * address is 0.
 */
package com.valtenia.cashorganizer.core;

public class OverviewExpenseItem {
  private transient long nativePtr;
  protected transient boolean ownsMemory;
  protected OverviewExpenseItem(long ptr, boolean isMemOwner) {
    this.ownsMemory = isMemOwner;
    this.nativePtr = ptr;
  }

  /**
   * Used to pass this item to native code; null maps to 0.
   */
  protected static long getPointer(OverviewExpenseItem obj) {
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
        COEngine_WrapperJNI.delete_OverviewExpenseItem(this.nativePtr);
      }
      this.nativePtr = 0L;
    }
  }

  public int getId() {
    return COEngine_WrapperJNI.OverviewExpenseItem_id_get(this.nativePtr, this);
  }

  public Str getDesc() {
    long ptr = COEngine_WrapperJNI.OverviewExpenseItem_desc_get(this.nativePtr, this);
    return ptr == 0L ? null : new Str(ptr, false);
  }

  public int getLevel() {
    return COEngine_WrapperJNI.OverviewExpenseItem_level_get(this.nativePtr, this);
  }

  /**
   * Non-owning Str of the amount; isAmountNegative and getAmountVal read separate native fields.
   */
  public Str getAmount() {
    long ptr = COEngine_WrapperJNI.OverviewExpenseItem_amount_get(this.nativePtr, this);
    return ptr == 0L ? null : new Str(ptr, false);
  }

  public boolean isAmountNegative() {
    return COEngine_WrapperJNI.OverviewExpenseItem_amount_negative_get(this.nativePtr, this);
  }

  public long getAmountVal() {
    return COEngine_WrapperJNI.OverviewExpenseItem_amount_val_get(this.nativePtr, this);
  }

  /**
   * Creates an owned native item, ready to pass to OverviewExpenseHelper.getItem.
   */
  public OverviewExpenseItem() {
    this(COEngine_WrapperJNI.new_OverviewExpenseItem(), true);
  }
}
