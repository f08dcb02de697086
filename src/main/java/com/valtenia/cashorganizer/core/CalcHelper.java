/*
 * Drives a native calculator for entering amounts, where the Java object holds only a handle to a
 * native instance and forwards every call with that handle and itself. Callers build it through a
 * constructor and init, send key codes from the KEY_* constants to keyPress, and read the state
 * back with getText, getAmount, getDouble and isNegative. The native instance is freed at most
 * once, by delete called explicitly or from finalize.
 */
package com.valtenia.cashorganizer.core;

public class CalcHelper {
  /**
   * Address of the native instance; zero means none or already released, which makes later delete
   * calls do nothing.
   */
  private transient long swigCPtr;
  /**
   * Whether this wrapper must free the native object; delete clears it before freeing, so the free
   * happens only once.
   */
  protected transient boolean swigCMemOwn;

  protected CalcHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit call and the finalizer thread cannot both free one pointer; a
   * non-owning wrapper just drops its pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_CalcHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CalcHelper(int fraction_digits) {
    this(COEngine_WrapperJNI.new_CalcHelper__SWIG_0(fraction_digits), true);
  }

  public CalcHelper() {
    this(COEngine_WrapperJNI.new_CalcHelper__SWIG_1(), true);
  }

  /**
   * An int argument picks this overload: init(2, false) binds here because long widens to double
   * and so is more specific, while 2.0 reaches the double form.
   */
  public void init(long fraction_digits, boolean amount_str_with_sign) {
    COEngine_WrapperJNI.CalcHelper_Init__SWIG_0(swigCPtr, this, fraction_digits, amount_str_with_sign);
  }

  public void init(double dbl_value, boolean amount_str_with_sign) {
    COEngine_WrapperJNI.CalcHelper_Init__SWIG_2(swigCPtr, this, dbl_value, amount_str_with_sign);
  }

  public void keyPress(char key) {
    COEngine_WrapperJNI.CalcHelper_KeyPress(swigCPtr, this, key);
  }

  public Str getText() {
    return new Str(COEngine_WrapperJNI.CalcHelper_GetText(swigCPtr, this), true);
  }

  public long getAmount() {
    return COEngine_WrapperJNI.CalcHelper_GetAmount(swigCPtr, this);
  }

  public double getDouble() {
    return COEngine_WrapperJNI.CalcHelper_GetDouble(swigCPtr, this);
  }

  public boolean isNegative() {
    return COEngine_WrapperJNI.CalcHelper_IsNegative(swigCPtr, this);
  }

  public Str getCurrBtnText(int btn_idx) {
    return new Str(COEngine_WrapperJNI.CalcHelper_GetCurrBtnText(swigCPtr, this, btn_idx), true);
  }

  /**
   * Key codes are fetched from native code at class initialisation, so they cannot serve as switch
   * case labels.
   */
  public final static char KEY_0 = COEngine_WrapperJNI.CalcHelper_KEY_0_get();
  public final static char KEY_1 = COEngine_WrapperJNI.CalcHelper_KEY_1_get();
  public final static char KEY_2 = COEngine_WrapperJNI.CalcHelper_KEY_2_get();
  public final static char KEY_3 = COEngine_WrapperJNI.CalcHelper_KEY_3_get();
  public final static char KEY_4 = COEngine_WrapperJNI.CalcHelper_KEY_4_get();
  public final static char KEY_5 = COEngine_WrapperJNI.CalcHelper_KEY_5_get();
  public final static char KEY_6 = COEngine_WrapperJNI.CalcHelper_KEY_6_get();
  public final static char KEY_7 = COEngine_WrapperJNI.CalcHelper_KEY_7_get();
  public final static char KEY_8 = COEngine_WrapperJNI.CalcHelper_KEY_8_get();
  public final static char KEY_9 = COEngine_WrapperJNI.CalcHelper_KEY_9_get();
  public final static char KEY_ADD = COEngine_WrapperJNI.CalcHelper_KEY_ADD_get();
  public final static char KEY_SUB = COEngine_WrapperJNI.CalcHelper_KEY_SUB_get();
  public final static char KEY_MUL = COEngine_WrapperJNI.CalcHelper_KEY_MUL_get();
  public final static char KEY_DIV = COEngine_WrapperJNI.CalcHelper_KEY_DIV_get();
  public final static char KEY_PERCENT = COEngine_WrapperJNI.CalcHelper_KEY_PERCENT_get();
  public final static char KEY_DOT = COEngine_WrapperJNI.CalcHelper_KEY_DOT_get();
  public final static char KEY_SIGN = COEngine_WrapperJNI.CalcHelper_KEY_SIGN_get();
  public final static char KEY_BACK = COEngine_WrapperJNI.CalcHelper_KEY_BACK_get();
  public final static char KEY_CLEAR = COEngine_WrapperJNI.CalcHelper_KEY_CLEAR_get();
  public final static char KEY_EQUAL = COEngine_WrapperJNI.CalcHelper_KEY_EQUAL_get();
  public final static char KEY_NONE = COEngine_WrapperJNI.CalcHelper_KEY_NONE_get();
}
