/*
 * Static front end to report settings on the native side. No static method takes a pointer to a
 * ReportSetting, so what they read and change is not tied to any instance. Callers add criteria
 * with the add methods, set per-setting flags with setTranInclude and setTranMark, and read values
 * back by an int setNum with getDate, the get...Arr methods and the getTran... methods. Settings
 * are grouped by an int type, which getTypeArr, getSettingArr, getTypeName, getDefaultSetting and
 * setDefault list or take. readReportFilter and saveReportFilter pass a ReportFilter pointer
 * across.
 */
package com.valtenia.cashorganizer.core;

public class ReportSetting {
  /**
   * Pointer and ownership flag used only by delete. The static methods below never read them.
   */
  private transient long nativePtr;
  protected transient boolean owned;

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object once when it is owned, then zeroes nativePtr, so finalize after an
   * explicit delete does nothing more.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_ReportSetting(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * The two longs are passed through as given, and no ordering of dateFrom and dateTo is checked
   * here.
   */
  public static void addDate(long dateFrom, long dateTo) {
    COEngine_WrapperJNI.ReportSetting_AddDate__SWIG_1(dateFrom, dateTo);
  }

  public static void addAccArr(IntVector accArr) {
    COEngine_WrapperJNI.ReportSetting_AddAccArr__SWIG_1(IntVector.getPointer(accArr), accArr);
  }

  public static void addTagArr(IntVector tagArr) {
    COEngine_WrapperJNI.ReportSetting_AddTagArr__SWIG_1(IntVector.getPointer(tagArr), tagArr);
  }

  /**
   * Both vectors go by pointer in a single native call.
   */
  public static void addCatArr(IntVector includeArr, IntVector transferArr) {
    COEngine_WrapperJNI.ReportSetting_AddCatArr__SWIG_1(IntVector.getPointer(includeArr), includeArr, IntVector.getPointer(transferArr), transferArr);
  }

  public static void addProjArr(IntVector projArr) {
    COEngine_WrapperJNI.ReportSetting_AddProjArr__SWIG_1(IntVector.getPointer(projArr), projArr);
  }

  public static void addPayeeArr(IntVector payeeArr) {
    COEngine_WrapperJNI.ReportSetting_AddPayeeArr__SWIG_1(IntVector.getPointer(payeeArr), payeeArr);
  }

  /**
   * setNum is passed along with the flag, and getTranInclude and getTranMark read the flags back
   * by the same int.
   */
  public static void setTranInclude(int setNum, boolean tranInclude) {
    COEngine_WrapperJNI.ReportSetting_SetTranInclude__SWIG_1(setNum, tranInclude);
  }

  public static void setTranMark(int setNum, boolean tranMark) {
    COEngine_WrapperJNI.ReportSetting_SetTranMark__SWIG_1(setNum, tranMark);
  }

  /**
   * type is an int while the type constants below are long, so passing one needs a cast such as
   * (int) ReportSetting.typeDate. A value outside int range would be truncated by that cast.
   */
  public static void setDefault(int type) {
    COEngine_WrapperJNI.ReportSetting_SetDefault(type);
  }

  /**
   * This form also passes a type and a Str tranType, while the next form passes only the vector.
   */
  public static void getAccList(IntVector accList, int type, Str tranType) {
    COEngine_WrapperJNI.ReportSetting_GetAccList__SWIG_2(IntVector.getPointer(accList), accList, type, Str.getCPtr(tranType), tranType);
  }

  public static void getAccList(IntVector accList) {
    COEngine_WrapperJNI.ReportSetting_GetAccList__SWIG_4(IntVector.getPointer(accList), accList);
  }

  public static void getAccGroupList(IntVector accList) {
    COEngine_WrapperJNI.ReportSetting_GetAccGroupList(IntVector.getPointer(accList), accList);
  }

  public static void getTransferList(IntVector transferList, Str tranType) {
    COEngine_WrapperJNI.ReportSetting_GetTransferList__SWIG_0(IntVector.getPointer(transferList), transferList, Str.getCPtr(tranType), tranType);
  }

  public static void getTagList(IntVector tagList, Str tranType) {
    COEngine_WrapperJNI.ReportSetting_GetTagList__SWIG_0(IntVector.getPointer(tagList), tagList, Str.getCPtr(tranType), tranType);
  }

  public static void getTagList(IntVector tagList) {
    COEngine_WrapperJNI.ReportSetting_GetTagList__SWIG_1(IntVector.getPointer(tagList), tagList);
  }

  public static void getCatList(IntVector catList, int type, Str tranType) {
    COEngine_WrapperJNI.ReportSetting_GetCatList__SWIG_0(IntVector.getPointer(catList), catList, type, Str.getCPtr(tranType), tranType);
  }

  public static void getProjList(IntVector projList, Str tranType) {
    COEngine_WrapperJNI.ReportSetting_GetProjList__SWIG_0(IntVector.getPointer(projList), projList, Str.getCPtr(tranType), tranType);
  }

  public static void getProjList(IntVector projList) {
    COEngine_WrapperJNI.ReportSetting_GetProjList__SWIG_1(IntVector.getPointer(projList), projList);
  }

  public static void getPayeeList(IntVector payeeList, Str tranType) {
    COEngine_WrapperJNI.ReportSetting_GetPayeeList__SWIG_0(IntVector.getPointer(payeeList), payeeList, Str.getCPtr(tranType), tranType);
  }

  public static void getPayeeList(IntVector payeeList) {
    COEngine_WrapperJNI.ReportSetting_GetPayeeList__SWIG_1(IntVector.getPointer(payeeList), payeeList);
  }

  /**
   * A null filter reaches the native call as pointer 0 through ReportFilter.getCPtr.
   */
  public static void readReportFilter(ReportFilter filter) {
    COEngine_WrapperJNI.ReportSetting_ReadReportFilter__SWIG_1(ReportFilter.getCPtr(filter), filter);
  }

  public static void saveReportFilter(ReportFilter filter) {
    COEngine_WrapperJNI.ReportSetting_SaveReportFilter__SWIG_1(ReportFilter.getCPtr(filter), filter);
  }

  public static void getTypeArr(IntVector typeArr) {
    COEngine_WrapperJNI.ReportSetting_GetTypeArr(IntVector.getPointer(typeArr), typeArr);
  }

  /**
   * The item getters wrap their Str with false, but here the Str is wrapped with true as its
   * ownership argument.
   */
  public static Str getTypeName(int type) {
    return new Str(COEngine_WrapperJNI.ReportSetting_GetTypeName(type), true);
  }

  /**
   * Takes the type first and the vector second, the reverse of the get...List methods above.
   */
  public static void getSettingArr(int type, IntVector settingArr) {
    COEngine_WrapperJNI.ReportSetting_GetSettingArr__SWIG_2(type, IntVector.getPointer(settingArr), settingArr);
  }

  public static Str getSettingName(int setNum) {
    return new Str(COEngine_WrapperJNI.ReportSetting_GetSettingName(setNum), true);
  }

  public static boolean isSettingDefault(int setNum) {
    return COEngine_WrapperJNI.ReportSetting_IsSettingDefault(setNum);
  }

  public static int getDefaultSetting(int type) {
    return COEngine_WrapperJNI.ReportSetting_GetDefaultSetting(type);
  }

  /**
   * dateFrom and dateTo are long arrays so the native call can write values back into them. The
   * add flag goes in unchanged and the boolean result comes straight back.
   */
  public static boolean getDate(int setNum, long[] dateFrom, long[] dateTo, boolean add) {
    return COEngine_WrapperJNI.ReportSetting_GetDate__SWIG_0(setNum, dateFrom, dateTo, add);
  }

  /**
   * Each get...Arr call passes the caller's IntVector by pointer with the setNum and returns the
   * native boolean unchanged.
   */
  public static boolean getAccArr(int setNum, IntVector accArr) {
    return COEngine_WrapperJNI.ReportSetting_GetAccArr__SWIG_2(setNum, IntVector.getPointer(accArr), accArr);
  }

  public static boolean getTagArr(int setNum, IntVector tagArr) {
    return COEngine_WrapperJNI.ReportSetting_GetTagArr__SWIG_1(setNum, IntVector.getPointer(tagArr), tagArr);
  }

  public static boolean getCatArr(int setNum, IntVector catArr) {
    return COEngine_WrapperJNI.ReportSetting_GetCatArr__SWIG_2(setNum, IntVector.getPointer(catArr), catArr);
  }

  public static boolean getTransferArr(int setNum, IntVector transferArr) {
    return COEngine_WrapperJNI.ReportSetting_GetTransferArr__SWIG_1(setNum, IntVector.getPointer(transferArr), transferArr);
  }

  public static boolean getProjArr(int setNum, IntVector projArr) {
    return COEngine_WrapperJNI.ReportSetting_GetProjArr__SWIG_1(setNum, IntVector.getPointer(projArr), projArr);
  }

  public static boolean getPayeeArr(int setNum, IntVector payeeArr) {
    return COEngine_WrapperJNI.ReportSetting_GetPayeeArr__SWIG_1(setNum, IntVector.getPointer(payeeArr), payeeArr);
  }

  public static boolean getTranInclude(int setNum) {
    return COEngine_WrapperJNI.ReportSetting_GetTranInclude__SWIG_1(setNum);
  }

  public static boolean getTranMark(int setNum) {
    return COEngine_WrapperJNI.ReportSetting_GetTranMark__SWIG_1(setNum);
  }

  /**
   * These longs are read through COEngine_WrapperJNI when the class initializes. The methods here
   * take an int type, so each must be cast, and none can be a switch case label.
   */
  public final static long typeDate = COEngine_WrapperJNI.ReportSetting_TYPE_DATE_get();
  public final static long typeAccount = COEngine_WrapperJNI.ReportSetting_TYPE_ACCOUNT_get();
  public final static long typeTag = COEngine_WrapperJNI.ReportSetting_TYPE_TAG_get();
  public final static long typeCategory = COEngine_WrapperJNI.ReportSetting_TYPE_CATEGORY_get();
  public final static long typePayee = COEngine_WrapperJNI.ReportSetting_TYPE_PAYEE_get();
  public final static long typeCurrency = COEngine_WrapperJNI.ReportSetting_TYPE_CURRENCY_get();
  public final static long typeTran = COEngine_WrapperJNI.ReportSetting_TYPE_TRAN_get();
  public final static long typeProject = COEngine_WrapperJNI.ReportSetting_TYPE_PROJECT_get();
  public final static long typeMark = COEngine_WrapperJNI.ReportSetting_TYPE_MARK_get();
  public final static long typeSaveDesc = COEngine_WrapperJNI.ReportSetting_TYPE_SAVEDESC_get();
  public final static long typeSaveNote = COEngine_WrapperJNI.ReportSetting_TYPE_SAVENOTE_get();
  public final static long typeSaveType = COEngine_WrapperJNI.ReportSetting_TYPE_SAVETYPE_get();
  public final static long typeSaveInternal = COEngine_WrapperJNI.ReportSetting_TYPE_SAVEINTERNAL_get();
  public final static long typeSaveOrder = COEngine_WrapperJNI.ReportSetting_TYPE_SAVEORDER_get();
}
