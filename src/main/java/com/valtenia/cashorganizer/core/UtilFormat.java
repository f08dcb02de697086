/*
 * Offers static formatters for currency, short and long dates, relative time, and weekday or month
 * names. Each forwards its arguments to one native call and wraps the returned pointer in a new
 * Str. dispose follows the same pattern as the other native wrappers and frees an owned native
 * object once.
 */
package com.valtenia.cashorganizer.core;

public class UtilFormat {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  @SuppressWarnings("deprecation")
  protected void finalize() {
    dispose();
  }

  /**
   * Clearing the ownership flag before the native delete and zeroing the pointer after it make a
   * second call, such as the one from finalize, do nothing.
   */
  public synchronized void dispose() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_UtilFormat(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static Str formatCurrency(long value, int curId, boolean withSign, boolean withSymbol, boolean withMinusInBrackets) {
    // The true argument hands ownership of the native string to the new Str.
    return new Str(COEngine_WrapperJNI.UtilFormat_FormatCurrency__SWIG_5(value, curId, withSign, withSymbol, withMinusInBrackets), true);
  }

  public static Str formatDateShort(long date) {
    return new Str(COEngine_WrapperJNI.UtilFormat_FormatDateShort__SWIG_4(date), true);
  }

  public static Str formatDateLong(long date, boolean usePrepositions, boolean withYear) {
    return new Str(COEngine_WrapperJNI.UtilFormat_FormatDateLong__SWIG_0(date, usePrepositions, withYear), true);
  }

  public static Str formatDateLong(long date, boolean withYear) {
    return new Str(COEngine_WrapperJNI.UtilFormat_FormatDateLong__SWIG_1(date, withYear), true);
  }

  public static Str formatDateMonthYearLong(long date, boolean usePrepositions) {
    return new Str(COEngine_WrapperJNI.UtilFormat_FormatDateMYLong__SWIG_0(date, usePrepositions), true);
  }

  public static Str formatTimeAgo(long epochLimit) {
    return new Str(COEngine_WrapperJNI.UtilFormat_FormatTimeAgoFromNow(epochLimit), true);
  }

  public static Str getWeekDayShortByIndex(int index) {
    return new Str(COEngine_WrapperJNI.UtilFormat_GetWeekDayShortByIndex(index), true);
  }

  public static Str getMonthLongByIndex(int index) {
    return new Str(COEngine_WrapperJNI.UtilFormat_GetMonthLongByIndex(index), true);
  }


}
