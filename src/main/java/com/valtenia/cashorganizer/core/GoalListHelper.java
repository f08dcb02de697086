/*
 * Extends Report with goal-list calls backed by nativePtr2, the derived native address, while
 * Report is built with the address after GoalListHelper_SWIGUpcast. getList, getItem and the total
 * methods take caller-owned IntVector, GoalListItem, Str, Amount and int-array arguments and pass
 * them by address. delete frees this level's native object and then always runs Report's delete.
 */
package com.valtenia.cashorganizer.core;

public class GoalListHelper extends Report {
  /**
   * Unconverted native address used by every method in this class; Report keeps the converted one.
   */
  private transient long nativePtr2;
  protected GoalListHelper(long ptr, boolean isMemOwner) {
    // Report receives the address converted by GoalListHelper_SWIGUpcast, while nativePtr2 keeps
    // the original for this class's calls.
    super(COEngine_WrapperJNI.GoalListHelper_SWIGUpcast(ptr), isMemOwner);
    this.nativePtr2 = ptr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Zeroes nativePtr2 whether or not it freed the object, then always calls super.delete(), so a
   * second call reaches only Report's delete.
   */
  @Override
  public synchronized void delete() {
    if (this.nativePtr2 != 0L) {
      // swigCMemOwn is the inherited ownership flag, and one flag covers both pointers.
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        COEngine_WrapperJNI.delete_GoalListHelper(this.nativePtr2);
      }
      this.nativePtr2 = 0L;
    }
    super.delete();
  }

  public GoalListHelper() {
    this(COEngine_WrapperJNI.new_GoalListHelper(), true);
  }

  public void getList(IntVector idArr) {
    COEngine_WrapperJNI.GoalListHelper_GetList__SWIG_1(this.nativePtr2, this, IntVector.getPointer(idArr), idArr);
  }

  /**
   * The item travels by address from GoalListItem.getPointer, so a null item becomes address 0.
   */
  public boolean getItem(int id, GoalListItem item) {
    return COEngine_WrapperJNI.GoalListHelper_GetItem(this.nativePtr2, this, id, GoalListItem.getPointer(item), item);
  }

  /**
   * Java can't pass an int by reference, so the count array is how native code can hand an int
   * back to the caller.
   */
  public void getTotalInfo(Str text1, Amount am1, Str text2, Amount am2, Str text3, Amount am3, int[] count) {
    COEngine_WrapperJNI.GoalListHelper_GetTotalInfo(this.nativePtr2, this, Str.getCPtr(text1), text1, Amount.getCPtr(am1), am1, Str.getCPtr(text2), text2, Amount.getCPtr(am2), am2, Str.getCPtr(text3), text3, Amount.getCPtr(am3), am3, count);
  }

  /**
   * flags and arrGoals are plain int arrays passed directly, while amount and strAmount go by
   * address.
   */
  public void getOverviewTotalInfo(int[] flags, Amount amount, int[] arrGoals, Str strAmount) {
    COEngine_WrapperJNI.GoalListHelper_GetOverviewTotalInfo(this.nativePtr2, this, flags, Amount.getCPtr(amount), amount, arrGoals, Str.getCPtr(strAmount), strAmount);
  }

  /**
   * F_ constants are fetched from native code when the class initializes.
   */
  public static final long F_ALL = COEngine_WrapperJNI.GoalListHelper_F_ALL_get();
  public static final long F_DESC = COEngine_WrapperJNI.GoalListHelper_F_DESC_get();
  public static final long F_PICTURE = COEngine_WrapperJNI.GoalListHelper_F_PICTURE_get();
  public static final long F_AMOUNT = COEngine_WrapperJNI.GoalListHelper_F_AMOUNT_get();
  public static final long F_DATE_END = COEngine_WrapperJNI.GoalListHelper_F_DATE_END_get();
  public static final long F_DATE_PROJECTED = COEngine_WrapperJNI.GoalListHelper_F_DATE_PROJECTED_get();
  public static final long F_STATE = COEngine_WrapperJNI.GoalListHelper_F_STATE_get();
  public static final long F_TIME_PERCENT = COEngine_WrapperJNI.GoalListHelper_F_TIME_PERCENT_get();
}
