/*
 * Static date helpers, plus millisecond constants read from the native side at class load. Each
 * method passes its arguments unchanged to COEngine_WrapperJNI and returns the native result, so
 * every value here is computed natively.
 */
package com.valtenia.cashorganizer.core;

public class UtilDate {
  /**
   * Unit constants are longs fixed when the class loads; their values come from the native side,
   * not from Java arithmetic.
   */
  public final static long millisInWeek = COEngine_WrapperJNI.UtilDate_MILLISECONDS_IN_WEEK_get();

  public final static long millisInDay = COEngine_WrapperJNI.UtilDate_MILLISECONDS_IN_DAY_get();

  public final static long millisInHour = COEngine_WrapperJNI.UtilDate_MILLISECONDS_IN_HOUR_get();

  public final static long millisInMinute = COEngine_WrapperJNI.UtilDate_MILLISECONDS_IN_MINUTE_get();

  public final static long millisInSecond = COEngine_WrapperJNI.UtilDate_MILLISECONDS_IN_SECOND_get();

  /**
   * As in the other wrappers, release() frees a native object only when owned is set; the static
   * helpers never use nativeHandle.
   */
  protected transient boolean owned;

  private transient long nativeHandle;

  @Override
  protected void finalize() {
    release();
  }

  public synchronized void release() {
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_UtilDate(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public static long GetLocalDate() {
    return COEngine_WrapperJNI.UtilDate_GetLocalDate();
  }

  public static long UtcToLocal(long utcTime) {
    return COEngine_WrapperJNI.UtilDate_UtcToLocal(utcTime);
  }

  public static long GetDateStart(long timeLocal) {
    return COEngine_WrapperJNI.UtilDate_GetDateStart(timeLocal);
  }

  public static long GetDateEnd(long timeLocal) {
    return COEngine_WrapperJNI.UtilDate_GetDateEnd(timeLocal);
  }

  public static long GetMonthStart(long timeLocal) {
    return COEngine_WrapperJNI.UtilDate_GetMonthStart(timeLocal);
  }

  public static long GetMonthEnd(long timeLocal) {
    return COEngine_WrapperJNI.UtilDate_GetMonthEnd(timeLocal);
  }

  public static int GetWeekOfYear(long timeLocal) {
    return COEngine_WrapperJNI.UtilDate_GetWeekOfYear(timeLocal);
  }

  public static int GetMonth(long timeLocal) {
    return COEngine_WrapperJNI.UtilDate_GetMonth(timeLocal);
  }

  public static int GetYear(long timeLocal) {
    return COEngine_WrapperJNI.UtilDate_GetYear(timeLocal);
  }

  /**
   * The three offsets are forwarded as separate ints, so one call can pass offsets for years,
   * months and days at once.
   */
  public static long CalcDate(long date, int yearOffset, int monthOffset, int dayOffset) {
    return COEngine_WrapperJNI.UtilDate_CalcDate(date, yearOffset, monthOffset, dayOffset);
  }

  public static void CalcMonthPeriod(long time, int monthOffset, long[] start, long[] end) {
    // Returns void, so the computed bounds can reach the caller only through writes into the start
    // and end arrays.
    COEngine_WrapperJNI.UtilDate_CalcMonthPeriod(time, monthOffset, start, end);
  }

}
