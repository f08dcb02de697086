/*
 * Wraps a native transaction filter record and exposes its fields as getters and setters. Every
 * accessor hands the stored handle and this object to a static call on COEngine_WrapperJNI, so the
 * field values live on the native side and the Java object keeps only the handle and an ownership
 * flag. List criteria are IntVector values, the text is a Str and the range is a Period, while the
 * type flag and the exclusion switches are primitives.
 */
package com.valtenia.cashorganizer.core;

public class TranFilter {
  /**
   * Set when release() must free the native record; it is cleared before the native delete, so the
   * delete runs at most once.
   */
  protected transient boolean owned;

  /**
   * cMemoryOwn decides whether release() will later free cPtr.
   */
  protected TranFilter(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativeHandle = cPtr;
  }

  /**
   * Native record address; it becomes zero after release(), which turns later release() calls into
   * no-ops.
   */
  private transient long nativeHandle;

  @Override
  protected void finalize() {
    release();
  }

  /**
   * Synchronized so an explicit call and the finalizer cannot both delete the record; a non-owning
   * wrapper only has its handle zeroed.
   */
  public synchronized void release() {
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_TranFilter(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public void setText(Str value) {
    // Passes the native pointer of value along with value itself; the field is stored on the
    // native record.
    COEngine_WrapperJNI.TranFilter_mText_set(nativeHandle, this, Str.getCPtr(value), value);
  }

  public Str getText() {
    // A zero pointer becomes null; otherwise the Str is built with ownership false, so releasing
    // it never frees the filter's text.
    long cPtr = COEngine_WrapperJNI.TranFilter_mText_get(nativeHandle, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public void setPeriod(Period value) {
    COEngine_WrapperJNI.TranFilter_mPeriod_set(nativeHandle, this, Period.getCPtr(value), value);
  }

  public Period getPeriod() {
    long cPtr = COEngine_WrapperJNI.TranFilter_mPeriod_get(nativeHandle, this);
    return (cPtr == 0) ? null : new Period(cPtr, false);
  }

  public void setClearedArr(IntVector value) {
    COEngine_WrapperJNI.TranFilter_mClearedArr_set(nativeHandle, this, IntVector.getPointer(value), value);
  }

  public IntVector getClearedArr() {
    // Like every array getter here, returns a non-owning IntVector over the filter's native array,
    // or null for a zero pointer.
    long cPtr = COEngine_WrapperJNI.TranFilter_mClearedArr_get(nativeHandle, this);
    return (cPtr == 0) ? null : new IntVector(cPtr, false);
  }

  public void setAccArr(IntVector value) {
    COEngine_WrapperJNI.TranFilter_mAccArr_set(nativeHandle, this, IntVector.getPointer(value), value);
  }

  public IntVector getAccArr() {
    long cPtr = COEngine_WrapperJNI.TranFilter_mAccArr_get(nativeHandle, this);
    return (cPtr == 0) ? null : new IntVector(cPtr, false);
  }

  public void setCatArr(IntVector value) {
    COEngine_WrapperJNI.TranFilter_mCatArr_set(nativeHandle, this, IntVector.getPointer(value), value);
  }

  public IntVector getCatArr() {
    long cPtr = COEngine_WrapperJNI.TranFilter_mCatArr_get(nativeHandle, this);
    return (cPtr == 0) ? null : new IntVector(cPtr, false);
  }

  public void setTransferArr(IntVector value) {
    COEngine_WrapperJNI.TranFilter_mTransferArr_set(nativeHandle, this, IntVector.getPointer(value), value);
  }

  public IntVector getTransferArr() {
    long cPtr = COEngine_WrapperJNI.TranFilter_mTransferArr_get(nativeHandle, this);
    return (cPtr == 0) ? null : new IntVector(cPtr, false);
  }

  public void setProjArr(IntVector value) {
    COEngine_WrapperJNI.TranFilter_mProjArr_set(nativeHandle, this, IntVector.getPointer(value), value);
  }

  public IntVector getProjArr() {
    long cPtr = COEngine_WrapperJNI.TranFilter_mProjArr_get(nativeHandle, this);
    return (cPtr == 0) ? null : new IntVector(cPtr, false);
  }

  public void setPayeeArr(IntVector value) {
    COEngine_WrapperJNI.TranFilter_mPayeeArr_set(nativeHandle, this, IntVector.getPointer(value), value);
  }

  public IntVector getPayeeArr() {
    long cPtr = COEngine_WrapperJNI.TranFilter_mPayeeArr_get(nativeHandle, this);
    return (cPtr == 0) ? null : new IntVector(cPtr, false);
  }

  public void setTypeFlag(int value) {
    COEngine_WrapperJNI.TranFilter_mTypeFlag_set(nativeHandle, this, value);
  }

  public int getTypeFlag() {
    return COEngine_WrapperJNI.TranFilter_mTypeFlag_get(nativeHandle, this);
  }

  public void setTagArr(IntVector value) {
    COEngine_WrapperJNI.TranFilter_mTagArr_set(nativeHandle, this, IntVector.getPointer(value), value);
  }

  public IntVector getTagArr() {
    long cPtr = COEngine_WrapperJNI.TranFilter_mTagArr_get(nativeHandle, this);
    return (cPtr == 0) ? null : new IntVector(cPtr, false);
  }

  /**
   * The exclusion switches are booleans read and written directly on the native record.
   */
  public void setExcludeUnbalanced(boolean value) {
    COEngine_WrapperJNI.TranFilter_mExcludeUnbalanced_set(nativeHandle, this, value);
  }

  public boolean getExcludeUnbalanced() {
    return COEngine_WrapperJNI.TranFilter_mExcludeUnbalanced_get(nativeHandle, this);
  }

  public void setExcludeTransfers(boolean value) {
    COEngine_WrapperJNI.TranFilter_mExcludeTransfers_set(nativeHandle, this, value);
  }

  public boolean getExcludeTransfers() {
    return COEngine_WrapperJNI.TranFilter_mExcludeTransfers_get(nativeHandle, this);
  }

  public void setExcludeSplits(boolean value) {
    COEngine_WrapperJNI.TranFilter_mExcludeSplits_set(nativeHandle, this, value);
  }

  public boolean getExcludeSplits() {
    return COEngine_WrapperJNI.TranFilter_mExcludeSplits_get(nativeHandle, this);
  }

}
