/*
 * Wraps a native goal list record whose fields are read one at a time by getters.
 * GoalListHelper.getItem takes an instance by address via getPointer. The Str and
 * UnsignedCharVector getters return non-owning wrappers, or null when the native field address is
 * 0; the int and enum getters return values directly.
 */
package com.valtenia.cashorganizer.core;

public class GoalListItem {
  private transient long nativePtr;
  protected transient boolean ownsMemory;
  protected GoalListItem(long ptr, boolean isMemOwner) {
    this.ownsMemory = isMemOwner;
    this.nativePtr = ptr;
  }

  /**
   * Gives other wrappers in the package the native address; a null item maps to 0.
   */
  protected static long getPointer(GoalListItem obj) {
    return obj == null ? 0L : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Zeroes the address after an owning or non-owning release, so later getters forward 0.
   */
  public synchronized void delete() {
    if (this.nativePtr != 0L) {
      if (this.ownsMemory) {
        this.ownsMemory = false;
        COEngine_WrapperJNI.delete_GoalListItem(this.nativePtr);
      }
      this.nativePtr = 0L;
    }
  }

  public int getId() {
    return COEngine_WrapperJNI.GoalListItem_id_get(this.nativePtr, this);
  }

  /**
   * The int field is converted through Goal.Type.fromValue.
   */
  public Goal.Type getType() {
    return Goal.Type.fromValue(COEngine_WrapperJNI.GoalListItem_type_get(this.nativePtr, this));
  }

  /**
   * Wraps without ownership, so deleting the returned Str never frees the native string; a 0
   * address gives null instead of a wrapper.
   */
  public Str getDesc() {
    long ptr = COEngine_WrapperJNI.GoalListItem_desc_get(this.nativePtr, this);
    return ptr == 0L ? null : new Str(ptr, false);
  }

  public Str getDesc2() {
    long ptr = COEngine_WrapperJNI.GoalListItem_desc2_get(this.nativePtr, this);
    return ptr == 0L ? null : new Str(ptr, false);
  }

  public Str getRight1() {
    long ptr = COEngine_WrapperJNI.GoalListItem_right1_get(this.nativePtr, this);
    return ptr == 0L ? null : new Str(ptr, false);
  }

  public Str getRight2() {
    long ptr = COEngine_WrapperJNI.GoalListItem_right2_get(this.nativePtr, this);
    return ptr == 0L ? null : new Str(ptr, false);
  }

  public Goal.State getState() {
    return Goal.State.fromValue(COEngine_WrapperJNI.GoalListItem_state_get(this.nativePtr, this));
  }

  public int getPicIndex() {
    return COEngine_WrapperJNI.GoalListItem_pic_index_get(this.nativePtr, this);
  }

  /**
   * Same non-owning rule as the Str getters: deleting the result frees nothing, and a 0 address
   * gives null.
   */
  public UnsignedCharVector getPicData() {
    long ptr = COEngine_WrapperJNI.GoalListItem_pic_data_get(this.nativePtr, this);
    return ptr == 0L ? null : new UnsignedCharVector(ptr, false);
  }

  public int getDonePercent() {
    return COEngine_WrapperJNI.GoalListItem_done_percent_get(this.nativePtr, this);
  }

  public int getTimePercent() {
    return COEngine_WrapperJNI.GoalListItem_time_percent_get(this.nativePtr, this);
  }

  /**
   * Creates a native record owned by this wrapper, ready to pass to GoalListHelper.getItem.
   */
  public GoalListItem() {
    this(COEngine_WrapperJNI.new_GoalListItem(), true);
  }
}
