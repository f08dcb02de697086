/*
 * Exposes the native engine's global functions as static Java methods, and each one forwards its
 * arguments to one COEngine_WrapperJNI native call and returns that call's result. Results that
 * arrive as native handles are wrapped in new Str or StrVector objects with the ownership flag set
 * to true. Str arguments go across both as a handle from Str.getCPtr and as the object itself. The
 * class keeps no state of its own, so any call order the engine requires is enforced only on the
 * native side; implementing the constants interface lets the constant names be used here
 * unqualified.
 */
package com.valtenia.cashorganizer.core;

public class COEngine_Wrapper implements COEngine_WrapperConstants {
  public static void initEngine(String db_path, String locale) {
    COEngine_WrapperJNI.InitEngine(db_path, locale);
}

  public static StrVector getLocalIds() {
    // The true flag marks the returned vector as owning its native storage, the same flag the
    // wrapper classes here check before freeing in delete.
    return new StrVector(COEngine_WrapperJNI.GetLocalIdArr(), true);
}

  public static Str getLocalDesc(Str localId) {
    // Passing localId as well as its handle keeps the Java object reachable while the native call
    // reads through the handle.
    return new Str(COEngine_WrapperJNI.GetLocalDesc(Str.getCPtr(localId), localId), true);
}

  public static Str getLocalDefaultId(Str defIdList) {
    return new Str(COEngine_WrapperJNI.GetLocalDefaultId(Str.getCPtr(defIdList), defIdList), true);
}

  public static void setScheduledDate(long l) {
    COEngine_WrapperJNI.SetScheduledDate(l);
}

  public static int getDefaultCurr() {
    return COEngine_WrapperJNI.GetDefaultCurr();
}

  public static void setDefaultCurr(int db_id) {
    // The int id here and the code string in setDefaultCurrCode reach separate native overloads,
    // SWIG_0 and SWIG_1.
    COEngine_WrapperJNI.SetDefaultCurr__SWIG_0(db_id);
}

  public static void setDefaultCurrCode(String default_curr_code) {
    COEngine_WrapperJNI.SetDefaultCurr__SWIG_1(default_curr_code);
}

  public static boolean getAutoUpdateRates() {
    return COEngine_WrapperJNI.GetAutoUpdateRates();
}

  public static void setAutoUpdateRates(boolean val) {
    COEngine_WrapperJNI.SetAutoUpdateRates(val);
}

  public static boolean setLocal(String new_local) {
    return COEngine_WrapperJNI.LocalSet(new_local);
}

  public static String getLocalStr(String str) {
    return COEngine_WrapperJNI.LocalStr__SWIG_0(str);
}

  public static Str getLocalStr(String arrName, int idx) {
    return new Str(COEngine_WrapperJNI.LocalStr__SWIG_1(arrName, idx), true);
}

  public static Str formatStr(Str format, String str1, String str2) {
    return new Str(COEngine_WrapperJNI.FormatStr__SWIG_3(Str.getCPtr(format), format, str1, str2), true);
}

  public static Str formatStr(Str format, String str1) {
    return new Str(COEngine_WrapperJNI.FormatStr__SWIG_4(Str.getCPtr(format), format, str1), true);
}

  public static int openDb() {
    return COEngine_WrapperJNI.DB_Open__SWIG_2();
}

  public static void closeDb() {
    COEngine_WrapperJNI.DB_Close();
}

  public static boolean deleteDb() {
    return COEngine_WrapperJNI.DB_Delete__SWIG_1();
}

  public static boolean isDbOpen() {
    return COEngine_WrapperJNI.DB_IsOpen();
}

  public static boolean updateWebRates(boolean reopen_db) {
    return COEngine_WrapperJNI.UpdateWebRates(reopen_db);
}

  public static long getWebRateUpdateDate() {
    return COEngine_WrapperJNI.GetWebRateUpdateDate();
}

  public static boolean compressDbToFile(String target_file) {
    return COEngine_WrapperJNI.CompressDBToFile(target_file);
}

  public static boolean decompressDbFromFile(String target_file) {
    return COEngine_WrapperJNI.DecompressDBFromFile(target_file);
}

  public static boolean importFileIca(String filename, Str errors) {
    // errors crosses as its native handle, so anything the native side writes there shows up in
    // the caller's Str after the call.
    return COEngine_WrapperJNI.ImportFileICA__SWIG_1(filename, Str.getCPtr(errors), errors);
}

  public static void updateBackupDate() {
    COEngine_WrapperJNI.UpdateBackupDate();
}

  public static Str getLogErrors(String in_folder) {
    return new Str(COEngine_WrapperJNI.GetLogErrors(in_folder), true);
}

  public static void setupNotifyChangedCallback() {
    COEngine_WrapperJNI.setupNotifyChangedCallback();
}

  public static void plSendTrace(String name, String value) {
    COEngine_WrapperJNI.pl_send_trace(name, value);
}

  public static String getDbFolder() {
    return COEngine_WrapperJNI.pl_get_db_folder();
}

  public static int getFirstDayWeek() {
    return COEngine_WrapperJNI.pl_get_first_day_week();
}

}
